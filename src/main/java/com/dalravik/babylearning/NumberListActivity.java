/*
 * Shows a scrolling list of numbers in Hindi or English, chosen by the "LANG" extra from the
 * starting intent. The list comes from Constants().getNumbers and is shown through
 * NumberListAdapter, whose rows open the number practice screen. selectWord instead opens the
 * letter practice screen with the tapped text.
 */
package com.dalravik.babylearning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class NumberListActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    NumberListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_list);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The starting intent must carry extras with a "LANG" string. Only "H", in any case, gives
        // Hindi; every other value gets the English title here and English rows in the adapter.
        String lang = getIntent().getExtras().getString("LANG");
        if(lang.equalsIgnoreCase("H"))
            getSupportActionBar().setTitle("Hindi Count");
        else
            getSupportActionBar().setTitle("English Count");
        // The language code goes to the adapter as it is, so its rows make the same Hindi or
        // English choice as the title.
        adapter = new NumberListAdapter(this,new Constants().getNumbers(this),lang);
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Expects the clicked view to be a TextView. Its text becomes the starting letter, and the
     * "english_letter" type makes PracticeActivity step through the English alphabet from there.
     */
    public void selectWord(View view) {
        Intent nextScreen = new Intent(NumberListActivity.this, PracticeActivity.class);
        nextScreen.putExtra("type", "english_letter");
        CharSequence text = ((TextView) view).getText();
        nextScreen.putExtra("content", text);
        NumberListActivity.this.startActivity(nextScreen);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes this screen instead of going to a parent activity.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
