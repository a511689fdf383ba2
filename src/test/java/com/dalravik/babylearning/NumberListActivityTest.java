/*
 * Checks the counting list: its title and ten rows, and what tapping a row does. A row tap opens
 * the number screen at that row's index in the same language. The list also has an A link to
 * English letters and an up button that closes it.
 */
package com.dalravik.babylearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberListActivityTest {

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void hindiCountListsNumbersAndOpensTheTappedOne() {
        NumberListActivity list = Screens.open("Hindi Count", NumberListActivity.class);
        assertEquals("Hindi Count", list.getSupportActionBar().getTitle());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(10, rows.getAdapter().getItemCount());
        // Child 2 is the third row, so it shows ३ and तीन and sends index 2.
        View row = rows.getChildAt(2);
        assertEquals("३", rowText(row, R.id.number));
        assertEquals("तीन", rowText(row, R.id.title));
        // The whole width of a row answers a tap, not just its text.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.getLayoutParams().width);
        // The two widths can only match once layout has run, which setup() in Screens.open does.
        assertEquals(rows.getWidth(), row.getWidth());
        row.performClick();
        Intent intent = Screens.started(list, PracticeNumberActivity.class);
        assertEquals(2, intent.getIntExtra("index", -1));
        assertEquals("H", intent.getStringExtra("LANG"));

        // Any view whose text is exactly "A" in this screen is the link that is tapped.
        Screens.click(list, "A");
        intent = Screens.started(list, PracticeActivity.class);
        assertEquals("english_letter", intent.getStringExtra("type"));
        assertEquals("A", intent.getStringExtra("content"));

        // Pressing home, the action bar's up button, must finish the list.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    /**
     * The English list shows its words in capitals, "ONE" for the numeral 1.
     */
    @Test
    public void englishCountShowsUpperCasedWords() {
        NumberListActivity list = Screens.open("English Count", NumberListActivity.class);
        assertEquals("English Count", list.getSupportActionBar().getTitle());
        View row = ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("1", rowText(row, R.id.number));
        assertEquals("ONE", rowText(row, R.id.title));
    }
}
