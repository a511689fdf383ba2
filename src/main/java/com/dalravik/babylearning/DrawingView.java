package com.dalravik.babylearning;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * Transparent board laid over the sample text. A finger drag draws its stroke with the given
 * paint; the strokes stay until the view is replaced.
 */
public class DrawingView extends View {

    private Path mPath = new Path();
    private Paint mPaint;

    public DrawingView(Context context) {
        super(context);
    }

    public void setPaint(Paint paint) {
        mPaint = paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mPath.moveTo(event.getX(), event.getY());
        } else {
            mPath.lineTo(event.getX(), event.getY());
        }
        invalidate();
        return true;
    }
}
