/*
 * Binds each Constants.numberValues entry to a row showing its numeral and word in the chosen
 * language. Tapping a row opens PracticeNumberActivity with the same language and the row position
 * as "index", so practice starts at that entry. The list is read, never changed, and a null list
 * shows no rows.
 */
package com.dalravik.babylearning;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class NumberListAdapter extends RecyclerView.Adapter<NumberListAdapter.CustomViewHolder> {
    private ArrayList<Constants.numberValues> items;
    private Context mContext;
    private String language;

    public NumberListAdapter(Context context, ArrayList<Constants.numberValues> items, String language) {
        this.items = items;
        this.mContext = context;
        this.language = language;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent, not attached, keeps the row's layout_ attributes.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items_number, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        // Rows are recycled, so every view field is set again on each bind, and stale text from
        // the row's previous item is overwritten.
        final Constants.numberValues mItem = items.get(position);
        View view = holder.v;
        // "H", in any case, selects the Hindi numeral and word. Anything else uses the English
        // fields, with the word uppercased for display only.
        if (language.equalsIgnoreCase("H")) {
            ((TextView) view.findViewById(R.id.number)).setText(mItem.num_hindi);
            ((TextView) view.findViewById(R.id.title)).setText(mItem.text_hindi);
        } else {
            ((TextView) view.findViewById(R.id.number)).setText(mItem.num_eng);
            ((TextView) view.findViewById(R.id.title)).setText(mItem.text_eng.toUpperCase());
        }
        view.setClickable(true);
        // A new listener replaces the old one on every bind, so a recycled row always opens the
        // position it currently shows.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent nextScreen = new Intent(mContext, PracticeNumberActivity.class);
                        nextScreen.putExtra("LANG", language);
                        // PracticeNumberActivity reads this as an index into its own getNumbers
                        // list, so the two lists must line up entry for entry.
                        nextScreen.putExtra("index", position);
                        mContext.startActivity(nextScreen);
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return (null != items ? items.size() : 0);
    }

    /**
     * Keeps only the row's root view; the two TextViews are looked up again on every bind.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        private View v;

        public CustomViewHolder(View view) {
            super(view);
            this.v = view;
        }
    }
}
