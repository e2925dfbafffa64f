/*
 * Shows a list of tags in a RecyclerView. Each holder inflates the tag row once, and
 * onBindViewHolder writes the trimmed tag text into it. The list given to the constructor is kept
 * by reference, so the caller changes its contents and must notify the adapter before rows update.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.simplestrataactivites.Tag;

import java.util.ArrayList;

public class ItemDetailsTagsAdapter extends RecyclerView.Adapter<ItemDetailsTagsAdapter.TagViewHolder> {
    public Context context = null;
    public ArrayList<Tag> tagModels;

    RecyclerView recyclerView;
    /**
     * The highest position bound so far. Starting at -1 means position 0 counts as new on the
     * first bind, and the value never goes back down when the list scrolls up.
     */
    int lastPosition = -1;

    public ItemDetailsTagsAdapter(ArrayList<Tag> tagModels) {
        this.tagModels = tagModels;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }


    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.all_item_detail_tags_single_row, parent, false);
        return new TagViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final TagViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        int adapterPosition = position;
        if (adapterPosition > lastPosition) {
            lastPosition = adapterPosition;
        }

        Tag model =
                getItem(position);

        // Null text is shown as an empty string so that a recycled holder does not keep the
        // previous tag's text; other text is trimmed, so "  urgent " shows as "urgent".
        if(model.getText()!=null)
        {
            String text = model.getText().trim();
            holder.tagName.setText(text);
        }
        else
        {
            holder.tagName.setText("");
        }

    }


    /**
     * Reads straight from the shared list, so if the caller shrinks it without notifying, a stale
     * position throws IndexOutOfBoundsException.
     */
    private Tag getItem(int position) {
        return tagModels.get(position);
    }

    @Override
    public int getItemCount() {
        return tagModels.size();
    }

    private void animate(View view, int position) {
        view.animate().cancel();

        view.setTranslationX(0);
        float itemHeight = 120;
        int y = Math.round(((float)position / 2)*itemHeight);
    }


    public class TagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView  tagName;
        LinearLayout tagContainer;

        /**
         * Finds both child views once, when the holder is created, so each bind only sets text.
         */
        TagViewHolder(View itemView) {
            super(itemView);

            tagName =
                    (TextView) itemView.findViewById(R.id.tag_container_text_view);
            tagContainer =
                    (LinearLayout) itemView.findViewById(R.id.linear_layout_tag_container);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
