/*
 * Opens a number screen by tapping a counting row, then checks the numeral and word shown, Next
 * with its wrap from ten back to one, and that speech says the word in Hindi.
 */
package com.dalravik.babylearning;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PracticeNumberActivityTest {

    @Test
    @Config(shadows = Screens.Voices.class)
    public void tappedNumberShowsStepsWrapsAndSpeaksItsWord() {
        NumberListActivity list = Screens.open("Hindi Count", NumberListActivity.class);
        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        PracticeNumberActivity screen = Screens.next(list, PracticeNumberActivity.class);
        assertEquals("२", Screens.text(screen, R.id.sampleText));
        assertEquals("दो", Screens.text(screen, R.id.sampleLabel));
        ShadowTextToSpeech tts = Screens.speech();
        // The word, not the numeral, is spoken, and in the hin locale.
        assertEquals("[hin दो]", ((Screens.Voices) tts).spoken.toString());
        // Eight taps move from index 1 to index 9 (१०); the ninth tap wraps to index 0 (१).
        for (int i = 0; i < 8; i++) {
            Screens.click(screen, "Next");
        }
        assertEquals("१०", Screens.text(screen, R.id.sampleText));
        Screens.click(screen, "Next");
        assertEquals("१", Screens.text(screen, R.id.sampleText));
        assertEquals("एक", Screens.text(screen, R.id.sampleLabel));
        tts.clearLastSpokenText();
        Screens.click(screen, "Speak");
        assertEquals("एक", tts.getLastSpokenText());
        assertEquals(Locale.forLanguageTag("hin"), tts.getCurrentLanguage());
    }
}
