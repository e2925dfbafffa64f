/*
 * Shows a list of tags as single text rows in a RecyclerView, one row per entry of the list passed
 * to the constructor. Each bind writes the tag's trimmed text, or an empty string when the tag has
 * no text, so a reused row never keeps an earlier tag's text.
 */
package com.lormetra.indicators.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.data.models.Tag;

import java.util.ArrayList;

public class ItemDetailsTagsAdapter extends RecyclerView.Adapter<ItemDetailsTagsAdapter.TagViewHolder> {
    public Context context = null;
    int lastPosition = -1;
    public ArrayList<Tag> tagModels = new ArrayList<>();
    RecyclerView recyclerView;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show once the
     * adapter is notified.
     */
    public ItemDetailsTagsAdapter( ArrayList<Tag> tagModels) {
        this.tagModels = tagModels;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Remembers the RecyclerView this adapter is attached to.
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_item_detail_tags_single_row, parent, false);
        return new TagViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TagViewHolder cell0ViewHolder, int position) {
        if (cell0ViewHolder != null) {
            // Tracks the highest position bound so far.
            if (position > lastPosition) {
                lastPosition = position;
            }
            Tag tagModel = getItem(position);
            if (tagModel.getText() != null) {
                cell0ViewHolder.tagName.setText(tagModel.getText().trim());
            } else{
                cell0ViewHolder.tagName.setText("");
            }
        }
    }

    private Tag getItem(int position) {
        return tagModels.get(position);
    }

    @Override
    public int getItemCount() {
        return tagModels.size();
    }

    public class TagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tagName;
        LinearLayout tagContainer;
        TagViewHolder(View v) {
            super(v);
            tagName = (TextView) v.findViewById(R.id.tag_container_text_view);
            tagContainer = (LinearLayout) v.findViewById(R.id.linear_layout_tag_container);
        }

        @Override
        public void onClick(View view) {
        }
    }


    /**
     * Cancels any running animation and resets the horizontal offset, then derives a distance of
     * position / 2 * 120, rounded; e.g. position 3 gives 180.
     */
    private void animate(View v, int position) {
        v.animate().cancel();
        v.setTranslationX(0);
        float distanceToTranslate = position;
        float multiplier = distanceToTranslate / 2;
        float translation = (float) Math.round(multiplier * 120);
    }
}
