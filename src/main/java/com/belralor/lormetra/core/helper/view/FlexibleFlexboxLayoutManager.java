package com.belralor.lormetra.core.helper.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * A flexbox layout manager (the filter chips and selected-member rows) that takes rows whatever layout params
 * they were inflated with: plain RecyclerView or margin params are turned into flexbox params instead of
 * failing the cast in the flexbox layout.
 */
public class FlexibleFlexboxLayoutManager extends FlexboxLayoutManager {

    public FlexibleFlexboxLayoutManager(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof FlexboxLayoutManager.LayoutParams) {
            return new FlexboxLayoutManager.LayoutParams((FlexboxLayoutManager.LayoutParams) lp);
        } else if (lp instanceof RecyclerView.LayoutParams) {
            return new FlexboxLayoutManager.LayoutParams((RecyclerView.LayoutParams) lp);
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new FlexboxLayoutManager.LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new FlexboxLayoutManager.LayoutParams(lp);
    }
}
