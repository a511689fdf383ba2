/*
 * Checks the tracing board by drawing it into a bitmap and reading one pixel. The pixel starts
 * transparent, turns white under a drag, and is transparent again after Clear and after Next.
 */
package com.dalravik.babylearning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Robolectric draw real pixels, which the bitmap reads depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingViewTest {

    /** The colour that the board shows at (x, y). */
    private static int pixel(PracticeActivity screen, int x, int y) {
        // Running the main looper's pending work first lets layout and posted redraws finish, so
        // the board has a size and shows its current strokes.
        shadowOf(Looper.getMainLooper()).idle();
        // The board is the first child of the drawing_view container.
        View board = ((ViewGroup) screen.findViewById(R.id.drawing_view)).getChildAt(0);
        // createBitmap throws on a zero width or height, so the board must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /**
     * A horizontal drag from (20, 40) to (120, 40); the probed point (70, 40) lies halfway along
     * it.
     */
    private static void drag(PracticeActivity screen) {
        View board = ((ViewGroup) screen.findViewById(R.id.drawing_view)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 120, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 120, 40, 0));
    }

    @Test
    public void dragDrawsAWhiteStrokeThatClearAndNextWipe() {
        PracticeActivity screen = Screens.open("English Letters", PracticeActivity.class);
        assertEquals(Color.TRANSPARENT, pixel(screen, 70, 40));
        drag(screen);
        assertEquals(Color.WHITE, pixel(screen, 70, 40));
        Screens.click(screen, "Clear");
        assertEquals(Color.TRANSPARENT, pixel(screen, 70, 40));
        drag(screen);
        Screens.click(screen, "Next");
        assertEquals(Color.TRANSPARENT, pixel(screen, 70, 40));
    }
}
