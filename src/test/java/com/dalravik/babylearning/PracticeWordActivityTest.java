/*
 * Checks that each word language keeps its own place: a new screen resumes where the last one of
 * that language stopped, and Next wraps back to the first word.
 */
package com.dalravik.babylearning;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PracticeWordActivityTest {

    /**
     * Opens a new screen for the area from the start screen and returns the word it shows first.
     */
    private static String word(String area) {
        return Screens.text(Screens.open(area, PracticeWordActivity.class), R.id.sampleText);
    }

    @Test
    public void eachLanguageResumesAtItsLastWordAndWraps() {
        PracticeWordActivity english = Screens.open("English Words", PracticeWordActivity.class);
        assertEquals("MOTHER", Screens.text(english, R.id.sampleText));
        Screens.click(english, "Next");
        assertEquals("FATHER", Screens.text(english, R.id.sampleText));
        // A new English screen starts on FATHER, while Hindi still starts on its first word, so
        // each language keeps its own place.
        assertEquals("FATHER", word("English Words"));
        assertEquals("माँ", word("Hindi Words"));

        PracticeWordActivity hindi = Screens.open("Hindi Words", PracticeWordActivity.class);
        // Starting from माँ, 20 taps land on माँ again, so 20 is a multiple of the Hindi list's
        // length.
        for (int i = 0; i < 20; i++) {
            Screens.click(hindi, "Next");
        }
        assertEquals("माँ", Screens.text(hindi, R.id.sampleText));
        // Stepping through the Hindi words leaves the English place unchanged.
        assertEquals("FATHER", word("English Words"));
    }
}
