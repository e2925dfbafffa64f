// Stand-in for com.android.jmaxime.adapter.RecyclerAdapter (generic adapters library): a RecyclerView
// adapter over a list of items (the caller's own list, so its changes show after notify...). Each view
// type has a view holder class, built through its (ViewGroup) constructor, and a listener that the
// holder gets as its communication; the optional ViewTypeStrategy chooses each row's view type.
package com.android.jmaxime.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder<T>> {

    private static final int DEFAULT_VIEW_TYPE = 0;

    private final List<T> mItems;
    private final SparseArray<KClass<? extends RecyclerViewHolder<?>>> mHolders = new SparseArray<>();
    private final SparseArray<RecyclerViewListener> mListeners = new SparseArray<>();
    private ViewTypeStrategy<T> mViewTypeStrategy;

    public RecyclerAdapter(@Nullable List<T> items, @NonNull KClass<? extends RecyclerViewHolder<?>> holder) {
        this(items, holder, null);
    }

    public RecyclerAdapter(@Nullable List<T> items, @NonNull KClass<? extends RecyclerViewHolder<?>> holder,
                           @Nullable RecyclerViewListener listener) {
        mItems = items != null ? items : new ArrayList<>();
        registerViewHolder(DEFAULT_VIEW_TYPE, holder, listener);
    }

    /** Registers the view holder (and its listener) of a view type that the ViewTypeStrategy returns. */
    public void registerViewHolder(int viewType, @NonNull KClass<? extends RecyclerViewHolder<?>> holder,
                                   @Nullable RecyclerViewListener listener) {
        mHolders.put(viewType, holder);
        mListeners.put(viewType, listener);
    }

    public void setItemViewTypeStrategy(@Nullable ViewTypeStrategy<T> strategy) {
        mViewTypeStrategy = strategy;
    }

    public List<T> getItems() {
        return mItems;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeStrategy != null ? mViewTypeStrategy.getItemViewType(position, mItems.get(position)) : DEFAULT_VIEW_TYPE;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        KClass<? extends RecyclerViewHolder<?>> holder = mHolders.get(viewType);
        if (holder == null) {
            throw new IllegalStateException("No view holder registered for view type " + viewType);
        }
        try {
            Constructor<?> constructor = JvmClassMappingKt.getJavaClass(holder).getDeclaredConstructor(ViewGroup.class);
            constructor.setAccessible(true);
            return (RecyclerViewHolder<T>) constructor.newInstance(parent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holder, e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder<T> holder, int position) {
        holder.bind(mItems.get(position), mListeners.get(getItemViewType(position)));
    }
}
