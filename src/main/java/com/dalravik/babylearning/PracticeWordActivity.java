/*
 * A tracing screen for whole words, with separate Hindi and English word lists from Constants
 * chosen by the "LANG" extra. The position in each list is stored in TLStorage under its own key,
 * so the screen reopens at the last word reached. moveNext clears the canvas, advances with
 * wrap-around, saves the new index and speaks the uppercased word. The speech engine lives from
 * onResume to onPause.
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

public class PracticeWordActivity extends AppCompatActivity {

    /**
     * The word list for the chosen language, loaded once in onCreate.
     */
    ArrayList<String> lettermaster;
    String currentText;
    /**
     * Index into lettermaster, loaded from and saved to TLStorage separately for each language.
     */
    int currentIndex=0;
    private TextToSpeech textToSpeech;
    DrawingView dv;
    private Paint mPaint;
    ViewGroup v;
    TextView sampleText;
    TLStorage sto;
    String language = "H";
    Boolean adShow=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_word);
        adShow=false;
        v = ((ViewGroup) this.findViewById(R.id.drawing_view));
        sampleText = (TextView) this.findViewById(R.id.sampleText);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        int color = ContextCompat.getColor(PracticeWordActivity.this, R.color.white);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(8);
        dv = new DrawingView(this);
        dv.setPaint(mPaint);
        v.addView(dv);

        Bundle bundle = getIntent().getExtras();
        sto=new TLStorage(this);
        language = bundle.getString("LANG");
        if(language.equalsIgnoreCase("H")) {
            // getValueInt returns 0 for a key never saved, so the first visit starts at the first
            // word. A stored index must stay below the list size, or get throws.
            currentIndex =sto.getValueInt("currentIndexHindi");
            lettermaster = new Constants().getWordsHindi(PracticeWordActivity.this);
        }
        else{
            currentIndex =sto.getValueInt("currentIndexEnglish");
            lettermaster = new Constants().getWordsEnglish(PracticeWordActivity.this);
        }

        // The uppercased form is both shown and spoken. Uppercasing leaves Devanagari unchanged
        // because that script has no case.
        currentText = lettermaster.get(currentIndex).toUpperCase();
        if(language.equalsIgnoreCase("H")) {
            sampleText.setText(currentText);
        }
        else{
            sampleText.setText(currentText);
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
        currentIndex++;
        // Wraps at the end: with n words, index n-1 goes to n and then resets to 0.
        if(currentIndex==lettermaster.size()){
            currentIndex=0;
        }
        currentText = lettermaster.get(currentIndex).toUpperCase();

        if(language.equalsIgnoreCase("H")) {
            // The index is saved only here, on each step, and onCreate only reads it back.
            sto.setValueInt("currentIndexHindi",currentIndex);
            sampleText.setText(currentText);
        }
        else{
            sto.setValueInt("currentIndexEnglish",currentIndex);
            sampleText.setText(currentText);
        }
        playSound();
    }

    public void playSound(View v) {
        playSound();
    }

    public void playSound() {
        if (language.equalsIgnoreCase("H")){
            // Here the Hindi tag is set after the speak request, the reverse of the order on the
            // letter and number screens.
            loadSpeakingLanguages(currentText);
            setLangTag();
        }
        else {
            loadSpeakingLanguages(currentText);
        }
    }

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
            // QUEUE_FLUSH drops earlier speech; any exception, such as a null engine, is
            // swallowed.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, map);
        } catch (Exception e) {
        }
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    private void ttsGreater21(String text) {
        String utteranceId = this.hashCode() + "";
        try {
            // All utterances on this screen share one id taken from the activity's hash code.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {

        // A new engine is made on each resume. Unlike the other practice screens, onInit here only
        // sets the language and speaks nothing, so speech comes from playSound calls.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.ENGLISH);
                    if (language.equalsIgnoreCase("H")){
                        setLangTag();
                    }
                }
            }
        });
        super.onResume();
    }
    @Override
    public void onPause() {
        // Releases the engine and nulls it, so setLangTag skips it until the next resume.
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
