// Stand-in for com.android.jmaxime.adapter.ViewTypeStrategy (generic adapters library): picks the view
// type, and so the registered view holder, of each row of a RecyclerAdapter.
package com.android.jmaxime.adapter;

public interface ViewTypeStrategy<T> {

    int getItemViewType(int position, T item);
}
