// Stand-in for com.android.jmaxime.adapter.RecyclerViewHolder (generic adapters library): a view holder
// that inflates its own layout into the RecyclerView, gets its item and the adapter's listener
// ("communication") from the adapter, and shows the item in onBind().
package com.android.jmaxime.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    private T mItem;
    private RecyclerViewListener mCommunication;

    public RecyclerViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /** Shows getItem() in the views. */
    public abstract void onBind();

    public T getItem() {
        return mItem;
    }

    public RecyclerViewListener getCommunication() {
        return mCommunication;
    }

    void bind(T item, RecyclerViewListener communication) {
        mItem = item;
        mCommunication = communication;
        onBind();
    }
}
