/*
 * Turns the app's string-array resources into fresh lists on each call: four parallel arrays are
 * zipped into one numberValues entry per position, and two word arrays are copied as they are.
 */
package com.dalravik.babylearning;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The numbers and words that the practice screens step through, read from res/values/arrays.xml.
 * Every call returns them in the same order, so a list position stays valid across screens.
 */
public class Constants {

    /**
     * One entry of the counting lists, holding the Hindi and English numeral and the Hindi and
     * English word for the same position.
     */
    public static class numberValues {
        public String num_hindi, num_eng, text_hindi, text_eng;
    }

    /**
     * The loop runs to the length of num_hindi, so the other three arrays must be at least that
     * long or the read throws ArrayIndexOutOfBoundsException; entry i always joins the four
     * arrays' i-th items.
     */
    public ArrayList<numberValues> getNumbers(Context context) {
        Resources res = context.getResources();
        String[] numHindi = res.getStringArray(R.array.num_hindi);
        String[] numEng = res.getStringArray(R.array.num_eng);
        String[] textHindi = res.getStringArray(R.array.text_hindi);
        String[] textEng = res.getStringArray(R.array.text_eng);
        ArrayList<numberValues> numbers = new ArrayList<>();
        for (int i = 0; i < numHindi.length; i++) {
            numberValues value = new numberValues();
            value.num_hindi = numHindi[i];
            value.num_eng = numEng[i];
            value.text_hindi = textHindi[i];
            value.text_eng = textEng[i];
            numbers.add(value);
        }
        return numbers;
    }

    /**
     * The copy into a new ArrayList gives a resizable list, where Arrays.asList alone would give a
     * fixed-size view of the resource array.
     */
    public ArrayList<String> getWordsHindi(Context context) {
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.words_hindi)));
    }

    public ArrayList<String> getWordsEnglish(Context context) {
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.words_english)));
    }
}
