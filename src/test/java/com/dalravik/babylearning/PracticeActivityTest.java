/*
 * Drives the letter screens by their Next and Speak buttons and reads the letter shown. A letter
 * wraps back to the first after the last. Speech uses Hindi or English to match the area. Screens
 * left before their first speech must not crash.
 */
package com.dalravik.babylearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PracticeActivityTest {

    /**
     * Taps Next the given number of times, then returns the letter shown.
     */
    private static String nextTimes(PracticeActivity screen, int times) {
        for (int i = 0; i < times; i++) {
            Screens.click(screen, "Next");
        }
        return Screens.text(screen, R.id.sampleText);
    }

    @Test
    @Config(shadows = Screens.Voices.class)
    public void hindiLettersStepWrapSpeakAndGoBack() {
        PracticeActivity screen = Screens.open("Hindi Letters", PracticeActivity.class);
        assertEquals("अ", Screens.text(screen, R.id.sampleText));
        ShadowTextToSpeech tts = Screens.speech();
        // Voices records the locale with each text, so this shows that the first letter was spoken
        // in Hindi.
        assertEquals("[hin अ]", ((Screens.Voices) tts).spoken.toString());
        // From index 0, 1 tap gives index 1 and 47 more give index 48 (ज्ञ); the next tap wraps to
        // अ, so the list has 49 letters.
        assertEquals("आ", nextTimes(screen, 1));
        assertEquals("ज्ञ", nextTimes(screen, 47));
        assertEquals("अ", nextTimes(screen, 1));
        // Clearing first makes the next check see only what the Speak tap said.
        tts.clearLastSpokenText();
        Screens.click(screen, "Speak");
        assertEquals("अ", tts.getLastSpokenText());
        assertEquals(Locale.forLanguageTag("hin"), tts.getCurrentLanguage());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void englishLettersWrapCaseByCaseAndSpeakInEnglish() {
        PracticeActivity screen = Screens.open("English Letters", PracticeActivity.class);
        ShadowTextToSpeech tts = Screens.speech();
        // Straight after the engine reports a successful start, nothing has been spoken yet on
        // this screen.
        assertTrue(tts.getSpokenTextList().isEmpty());
        // 25 taps reach Z, one more gives a, 25 more give z, and one more wraps to A: 52 letters,
        // capitals first.
        assertEquals("Z", nextTimes(screen, 25));
        assertEquals("a", nextTimes(screen, 1));
        assertEquals("z", nextTimes(screen, 25));
        assertEquals("A", nextTimes(screen, 1));
        Screens.click(screen, "Speak");
        assertEquals("A", tts.getLastSpokenText());
        assertEquals(Locale.ENGLISH, tts.getCurrentLanguage());
    }

    @Test
    public void leavingBeforeTheFirstSpeakDoesNotCrash() {
        // Each screen is set up and then paused at once, before the speech it scheduled has run.
        Robolectric.buildActivity(PracticeActivity.class,
                Screens.fromStart("Hindi Letters", PracticeActivity.class)).setup().pause();
        Robolectric.buildActivity(PracticeWordActivity.class,
                Screens.fromStart("Hindi Words", PracticeWordActivity.class)).setup().pause();
        NumberListActivity list = Screens.open("Hindi Count", NumberListActivity.class);
        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Robolectric.buildActivity(PracticeNumberActivity.class,
                Screens.started(list, PracticeNumberActivity.class)).setup().pause();
        // Each screen was left within a second; the speak that each posted in onCreate now runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
