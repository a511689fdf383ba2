/*
 * A tracing screen for single letters. It shows a letter above a DrawingView canvas drawn with a
 * white, round-stroked paint, and reads the letter aloud with TextToSpeech. The "type" extra picks
 * the Hindi or the English alphabet. moveNext clears the canvas, steps to the next letter with
 * wrap-around and speaks it. A speech engine exists only between onResume and onPause, and speak
 * calls made without one are swallowed inside the try blocks.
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

import java.util.HashMap;
import java.util.Locale;

public class PracticeActivity extends AppCompatActivity {

    /**
     * The letter on screen and the one spoken. moveNext can only advance it when it matches an
     * entry of lettermaster exactly.
     */
    String currentText = "";
    String type = "hindi_letter";
    /**
     * Filled only for the two known types, "hindi_letter" and "english_letter".
     */
    String lettermaster[];
    private TextToSpeech textToSpeech;
    DrawingView dv;
    private Paint mPaint;
    ViewGroup v;
    TextView sampleText;
    Boolean adShow=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);
        adShow=false;
        v = ((ViewGroup) this.findViewById(R.id.drawing_view));
        sampleText = (TextView) this.findViewById(R.id.sampleText);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        int color = ContextCompat.getColor(PracticeActivity.this, R.color.white);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width is in pixels, so lines look thinner on denser screens.
        mPaint.setStrokeWidth(9);
        dv = new DrawingView(this);
        dv.setPaint(mPaint);
        v.addView(dv);
        // The default used when the intent has no extras; type then keeps its "hindi_letter"
        // default.
        this.currentText = "अ";

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra chooses the letter set and is kept in "type" for playSound and onInit.
            type = bundle.getString("type");
            // If this text is not in the chosen alphabet it is still shown, but moveNext leaves it
            // unchanged because the search finds no match.
            currentText = bundle.getString("content");
            if (type.equalsIgnoreCase("hindi_letter")) {
                String letters = "अ,आ,इ,ई,उ,ऊ,ऋ,ए,ऐ,ओ,औ,अं,अः,क,ख,ग,घ,ङ,च,छ,ज,झ,ञ,ट,ठ,ड,ढ,ण,त,थ,द,ध,न,प,फ,ब,भ,म,य,र,ल,व,श,ष,स,ह,क्ष,त्र,ज्ञ";
                // Splitting on commas keeps multi-character conjuncts such as "क्ष" as single
                // entries.
                lettermaster = letters.split(",");
            }
            if(type.equalsIgnoreCase("english_letter")){

                String lettersEnglish = "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,a,b,c,d,e,f,g,h,i,j,k,l,m,n,o,p,q,r,s,t,u,v,w,x,y,z";
                // Uppercase letters come before lowercase, so "Z" is followed by "a", and "z"
                // wraps back to "A".
                lettermaster = lettersEnglish.split(",");
            }

        }
        sampleText.setText(currentText);
        // The Handler posts to the main thread, so the first letter is spoken about one second
        // after creation, once onResume has started the engine. If init is still running, the
        // speak is lost inside the catch.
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

    /**
     * Swapping in a new DrawingView throws away every stroke. The view argument is ignored, which
     * lets a layout onClick call this.
     */
    public void clearBoard(View view) {
        dv = new DrawingView(this);
        dv.setPaint(mPaint);
        v.removeAllViews();
        v.addView(dv);
    }

    public void moveNext(View view) {
        clearBoard(view);
        // i follows the loop position. For example, at "अ" (index 0) the next letter is
        // lettermaster[1], "आ", and a match on the last index wraps to index 0.
        int i = 0;
        for (String letter : lettermaster) {
            if (currentText.equals(letter)) {
                if (i == lettermaster.length - 1) {
                    currentText = lettermaster[0];
                } else {
                    currentText = lettermaster[i + 1];
                }
                sampleText.setText(currentText);

                break;
            }
            i++;
        }
        // Speaks even when no match was found, repeating the current letter.
        playSound();
    }

    public void playSound(View v) {
        playSound();
    }

    public void playSound() {
        // The Hindi tag is applied before Hindi letters are spoken; English letters are only
        // spoken.
        if (type.equalsIgnoreCase("hindi_letter")){
            setLangTag();
            loadSpeakingLanguages(currentText);
        }
        else {
            loadSpeakingLanguages(currentText);
        }
    }

    /**
     * Below API 21 nothing is set, so Hindi letters are spoken in the English language that onInit
     * chose.
     */
    public void setLangTag() {
        if (textToSpeech != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // textToSpeech is null after onPause; the tag is then passed over, like a failed speak.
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
        // QUEUE_FLUSH drops any speech still queued, so a quick second tap cuts off the previous
        // letter.
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
        try {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, map);
        } catch (Exception e) {
        }
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    private void ttsGreater21(String text) {
        // The utterance id comes from this activity's hash code, so every utterance on this screen
        // shares one id.
        String utteranceId = this.hashCode() + "";
        try {
            // Any exception, including a null engine between onPause and the next init, is
            // swallowed, so the call then simply makes no sound.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {

        // A new engine is created on each resume because onPause shuts the old one down. Init is
        // asynchronous. On success the language is set to English, and on the Hindi path the
        // Hindi tag is applied before the current letter is spoken.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Any status other than ERROR counts as success.
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.ENGLISH);
                    // On the English path nothing is spoken here; speech comes only from the
                    // delayed call and from taps.
                    if (type.equalsIgnoreCase("hindi_letter")){
                        setLangTag();
                        loadSpeakingLanguages(currentText);
                    }
                }
            }
        });
        super.onResume();
    }
    @Override
    public void onPause() {
        // Stopping and shutting down releases the engine, and setting it to null makes setLangTag
        // skip it until onResume builds a new one.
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
