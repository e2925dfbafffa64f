// Stand-in for com.android.jmaxime.adapter.RecyclerViewListener (generic adapters library): the marker
// type of the callbacks a RecyclerAdapter hands to its view holders (each holder casts it to the
// listener interface it reports clicks through).
package com.android.jmaxime.adapter;

public interface RecyclerViewListener {
}
