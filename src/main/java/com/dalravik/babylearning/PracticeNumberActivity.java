/*
 * A tracing screen for numbers. It shows a numeral and its word above a DrawingView canvas and
 * speaks the word. The starting entry comes from the "index" extra and the list from
 * Constants().getNumbers. "LANG" picks Hindi or English fields for display and speech. moveNext
 * clears the canvas, advances with wrap-around and speaks. The speech engine lives from onResume
 * to onPause, as on the letter screen.
 */
package com.dalravik.babylearning;

import android.annotation.TargetApi;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class PracticeNumberActivity extends AppCompatActivity {

    /**
     * The whole number list, loaded once in onCreate and stepped through by currentIndex.
     */
    ArrayList<Constants.numberValues> lettermaster;
    Constants.numberValues currentText;
    /**
     * Position in lettermaster. It stays between 0 and size-1 because moveNext wraps it.
     */
    int currentIndex=0;
    private TextToSpeech textToSpeech;
    DrawingView dv;
    private Paint mPaint;
    ViewGroup v;
    TextView sampleText,sampleLabel;
    /**
     * Overwritten by the "LANG" extra in onCreate; "H" in any case means Hindi.
     */
    String language = "H";
    Boolean adShow=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_count);
        adShow=false;
        v = ((ViewGroup) this.findViewById(R.id.drawing_view));
        sampleText = (TextView) this.findViewById(R.id.sampleText);
        sampleLabel = (TextView) this.findViewById(R.id.sampleLabel);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        int color = ContextCompat.getColor(PracticeNumberActivity.this, R.color.white);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // 8-pixel strokes, slightly thinner than the 9 used on the letter screen.
        mPaint.setStrokeWidth(8);
        dv = new DrawingView(this);
        dv.setPaint(mPaint);
        v.addView(dv);

        Bundle bundle = getIntent().getExtras();
        // This screen needs extras on its intent. A missing "index" reads as 0 from Bundle.getInt,
        // which starts at the first entry.
        currentIndex = bundle.getInt("index");
        language = bundle.getString("LANG");
        lettermaster = new Constants().getNumbers(PracticeNumberActivity.this);
        // The index must be below the list size, or get throws.
        currentText = lettermaster.get(currentIndex);
        // Hindi shows the Hindi numeral and word. Otherwise the English numeral and the uppercased
        // English word are shown.
        if(language.equalsIgnoreCase("H")) {
            sampleText.setText(currentText.num_hindi);
            sampleLabel.setText(currentText.text_hindi);
        }
        else{
            sampleText.setText(currentText.num_eng);
            sampleLabel.setText(currentText.text_eng.toUpperCase());
        }
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playSound();
            }
        },1000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void clearBoard(View view) {
        dv = new DrawingView(this);
        dv.setPaint(mPaint);
        v.removeAllViews();
        v.addView(dv);

    }

    public void moveNext(View view) {
        clearBoard(view);
        // Wraps past the end: with n entries, index n-1 becomes n and then resets to 0.
        currentIndex++;
        if(currentIndex==lettermaster.size()){
            currentIndex=0;
        }
        currentText = lettermaster.get(currentIndex);
        if(language.equalsIgnoreCase("H")) {
            sampleText.setText(currentText.num_hindi);
            sampleLabel.setText(currentText.text_hindi);
        }
        else{
            sampleText.setText(currentText.num_eng);
            sampleLabel.setText(currentText.text_eng.toUpperCase());
        }
        playSound();
    }

    public void playSound(View v) {
        playSound();
    }

    public void playSound() {
        if (language.equalsIgnoreCase("H")){
            // Hindi speech applies the Hindi tag, then reads the word text, not the numeral.
            setLangTag();
            loadSpeakingLanguages(currentText.text_hindi);
        }
        else {
            // Speaks text_eng as stored; uppercasing is only applied to the on-screen label.
            loadSpeakingLanguages(currentText.text_eng);
        }
    }

    /**
     * Locale.forLanguageTag needs API 21. textToSpeech is null after onPause, and the tag is then
     * passed over.
     */
    public void setLangTag() {
        if (textToSpeech != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.setLanguage(Locale.forLanguageTag("hin"));
        }
    }

    /**
     * Chooses the speak overload that fits the device API level.
     */
    private void loadSpeakingLanguages(String text) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ttsGreater21(text);
        } else {
            ttsUnder20(text);
        }
    }

    private void ttsUnder20(String text) {
        HashMap<String, String> map = new HashMap<>();
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
        try {
            // QUEUE_FLUSH interrupts whatever is still being spoken, so only the latest number is
            // heard.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, map);
        } catch (Exception e) {
        }
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    private void ttsGreater21(String text) {
        String utteranceId = this.hashCode() + "";
        try {
            // Any exception, including a null engine after onPause, is swallowed, so the call then
            // makes no sound.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        } catch (Exception e) {
        }
    }
    @Override
    protected void onResume() {

        // A new engine is made on every resume because onPause shuts the old one down. After an
        // async init the language is set to English, and on the Hindi path the Hindi tag is
        // applied and the current word spoken.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.ENGLISH);
                    if (language.equalsIgnoreCase("H")){
                        setLangTag();
                        loadSpeakingLanguages(currentText.text_hindi);
                    }
                }
            }
        });

        super.onResume();
    }
    @Override
    public void onPause() {
        // Shutting down releases the engine; null tells setLangTag to skip it until the next
        // resume.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
