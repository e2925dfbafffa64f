// Stands in for otaliastudios autocomplete's RecyclerViewPresenter: a presenter whose popup view is
// a vertical RecyclerView with the adapter the subclass makes.
package com.otaliastudios.autocomplete;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewPresenter<T> extends AutocompletePresenter<T> {
    private RecyclerView recycler;

    public RecyclerViewPresenter(Context context) {
        super(context);
    }

    @Override
    protected View getView() {
        if (recycler == null) {
            recycler = new RecyclerView(getContext());
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler.setAdapter(instantiateAdapter());
        }
        return recycler;
    }

    protected RecyclerView getRecyclerView() {
        return recycler;
    }

    protected abstract RecyclerView.Adapter instantiateAdapter();
}
