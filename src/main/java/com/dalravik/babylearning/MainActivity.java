/*
 * Start screen whose six handlers each open a practice screen through one helper that turns a flat
 * list of strings into intent extras. The letter areas go to PracticeActivity with a type and a
 * starting letter. The count and word areas go to their own screens with only a LANG of "H" or
 * "E".
 */
package com.dalravik.babylearning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Start screen: one button for each practice area, each opening its screen with the extras it
 * reads.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void openHindiLetters(View view) {
        // The content extra is the letter that the practice screen shows first.
        open(PracticeActivity.class, "type", "hindi_letter", "content", "अ");
    }

    public void openEnglishLetters(View view) {
        open(PracticeActivity.class, "type", "english_letter", "content", "A");
    }

    public void openHindiCount(View view) {
        open(NumberListActivity.class, "LANG", "H");
    }

    public void openEnglishCount(View view) {
        open(NumberListActivity.class, "LANG", "E");
    }

    public void openHindiWords(View view) {
        open(PracticeWordActivity.class, "LANG", "H");
    }

    public void openEnglishWords(View view) {
        open(PracticeWordActivity.class, "LANG", "E");
    }

    /**
     * Extras come as key, value pairs, so the count must be even; an odd count makes extras[i + 1]
     * throw. For ("LANG", "H") the loop puts LANG=H at i=0 and stops at i=2.
     */
    private void open(Class<?> screen, String... extras) {
        Intent nextScreen = new Intent(MainActivity.this, screen);
        for (int i = 0; i < extras.length; i += 2) {
            nextScreen.putExtra(extras[i], extras[i + 1]);
        }
        startActivity(nextScreen);
    }
}
