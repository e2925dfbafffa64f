/*
 * A text view that works as a drop-down. A tap opens a modal ListPopupWindow, anchored under the
 * view, over the current adapter, and the picked row's item text becomes the view's text. Its only
 * state is the adapter, the selected position and the listener. setAdapter and setSelection both
 * go through one rule that keeps the text and the position in step. Only a tap on a popup row
 * notifies the listener; setSelection called from code changes the text silently.
 */
package com.valrelia.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;

/**
 * A drop-down chooser shown as a text: tapping it lists the adapter's items; the chosen item's text
 * is shown and reported to the listener.
 */
public class ESP_LIB_MaterialSpinner extends AppCompatTextView {

    public interface OnItemSelectedListener {
        void onItemSelected(ESP_LIB_MaterialSpinner spinner, View view, int position, long id);

        void onNothingSelected(ESP_LIB_MaterialSpinner spinner);
    }

    private ListAdapter adapter;
    /**
     * -1 means nothing chosen, and every out-of-range position collapses to it.
     */
    private int selection = -1;
    private OnItemSelectedListener onItemSelectedListener;

    public ESP_LIB_MaterialSpinner(Context context) {
        this(context, null);
    }

    public ESP_LIB_MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showPopup());
    }

    private void showPopup() {
        if (adapter == null || !isEnabled()) return;
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(adapter);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            // The selection is stored before dismiss, so the dismiss listener sees a position of 0
            // or more and does not report nothing-selected.
            setSelection(position);
            if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(this, view, position, id);
            popup.dismiss();
        });
        popup.setOnDismissListener(() -> {
            if (selection < 0 && onItemSelectedListener != null) onItemSelectedListener.onNothingSelected(this);
        });
        popup.show();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // Re-applies the old position to the new adapter. Selection 5 with a 3-item adapter, or a
        // null adapter, clears back to -1 and empty text.
        setSelection(selection);
    }

    public int getSelection() {
        return selection;
    }

    /** Shows the item at position; -1 or a position out of range clears the choice. */
    public void setSelection(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            selection = -1;
            setText("");
            return;
        }
        selection = position;
        // String.valueOf turns a null item into the text "null".
        setText(String.valueOf(adapter.getItem(position)));
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }
}
