package com.dalravik.babylearning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

/** Test helper: drives the app as a user does, by the words on its views. */
class Screens {

    /** Taps the view that shows exactly this text. */
    static void click(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(label)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + label);
    }

    /** The intent of the screen that the last click in from opened, checked to be the expected one. */
    static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen that the last click in from opened. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** Starts the app as a launcher does, from its MAIN/LAUNCHER entry in the manifest. */
    static MainActivity launcher() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** The intent that a button of the start screen sends. */
    static Intent fromStart(String label, Class<?> screen) {
        MainActivity main = launcher();
        click(main, label);
        return started(main, screen);
    }

    /** Presses a button of the start screen and returns the screen that it opens. */
    static <T extends Activity> T open(String label, Class<T> screen) {
        return Robolectric.buildActivity(screen, fromStart(label, screen)).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The speech engine of the screen in front, after it reports a successful start. */
    static ShadowTextToSpeech speech() {
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    /** Speech engine that also notes the language that each text was spoken in. */
    @Implements(TextToSpeech.class)
    public static class Voices extends ShadowTextToSpeech {
        final List<String> spoken = new ArrayList<>();

        @Implementation
        @Override
        protected int speak(CharSequence text, int queueMode, Bundle params, String utteranceId) {
            spoken.add(getCurrentLanguage() + " " + text);
            return super.speak(text, queueMode, params, utteranceId);
        }
    }
}
