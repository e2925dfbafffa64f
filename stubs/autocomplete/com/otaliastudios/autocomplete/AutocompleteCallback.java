// Stands in for otaliastudios autocomplete's AutocompleteCallback: told when an item is picked
// (returning true closes the popup) and when the popup opens or closes.
package com.otaliastudios.autocomplete;

import android.text.Editable;

public interface AutocompleteCallback<T> {
    boolean onPopupItemClicked(Editable editable, T item);

    void onPopupVisibilityChanged(boolean shown);
}
