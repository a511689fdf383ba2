/*
 * Taps each start-screen button in turn and checks the screen it opens and the exact set of extras
 * it sends.
 */
package com.dalravik.babylearning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsAreaWithItsExtras() {
        // Each row holds the button label, the simple class name of the target, then key, value
        // pairs of expected extras.
        String[][] areas = {
                {"Hindi Letters", "PracticeActivity", "type", "hindi_letter", "content", "अ"},
                {"English Letters", "PracticeActivity", "type", "english_letter", "content", "A"},
                {"Hindi Count", "NumberListActivity", "LANG", "H"},
                {"English Count", "NumberListActivity", "LANG", "E"},
                {"Hindi Words", "PracticeWordActivity", "LANG", "H"},
                {"English Words", "PracticeWordActivity", "LANG", "E"},
        };
        // One start screen serves all six taps; getNextStartedActivity takes each intent off the
        // queue, so each check sees only its own tap.
        MainActivity main = Screens.launcher();
        for (String[] area : areas) {
            Screens.click(main, area[0]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(area[0], "com.dalravik.babylearning." + area[1], intent.getComponent().getClassName());
            // Two leading fields plus one pair per extra: 6 entries give 2 extras, 4 entries give
            // 1.
            assertEquals(area.length / 2 - 1, intent.getExtras().size());
            for (int i = 2; i < area.length; i += 2) {
                assertEquals(area[i + 1], intent.getStringExtra(area[i]));
            }
        }
    }
}
