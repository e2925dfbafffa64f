// Stands in for otaliastudios autocomplete's AutocompletePresenter: the view shown in the popup,
// filtered by each query, which reports a picked item through dispatchClick.
package com.otaliastudios.autocomplete;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public abstract class AutocompletePresenter<T> {

    /** The popup's size; ViewGroup.LayoutParams.WRAP_CONTENT or MATCH_PARENT work too. */
    public static class PopupDimensions {
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int maxWidth = Integer.MAX_VALUE;
        public int maxHeight = Integer.MAX_VALUE;
    }

    interface ClickProvider<T> {
        void onItemClicked(T item);
    }

    private final Context context;
    private ClickProvider<T> clickProvider;

    public AutocompletePresenter(Context context) {
        this.context = context;
    }

    protected final Context getContext() {
        return context;
    }

    protected PopupDimensions getPopupDimensions() {
        return new PopupDimensions();
    }

    protected abstract View getView();

    protected void onViewShown() {
    }

    protected void onViewHidden() {
    }

    protected abstract void onQuery(@Nullable CharSequence query);

    void registerClickProvider(ClickProvider<T> provider) {
        clickProvider = provider;
    }

    /** Tells the Autocomplete that item was picked. */
    protected final void dispatchClick(T item) {
        if (clickProvider != null) clickProvider.onItemClicked(item);
    }
}
