/*
 * Turns a Material text field into a drop-down: the constructor adds a read-only TextInputEditText
 * and a modal ListPopupWindow anchored to the layout. A tap on the field reaches performClick,
 * which opens the popup only when the view is enabled and the adapter has items. A row tap goes
 * through select, which records the position, writes the item's text into the field and notifies
 * the listener, then closes the popup. setSelection uses the same select path, or clears the field
 * and reports nothing selected when the position is out of range.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.SpinnerAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A drop-down in a text field: the field shows the chosen item, a tap opens the adapter's items in a popup, and the
 * listener hears which one was chosen.
 */
public class MaterialSpinnerxxx extends TextInputLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinnerxxx view, View item, int position, long id);

        void onNothingSelected(MaterialSpinnerxxx view);
    }

    private final TextInputEditText textField;
    private final ListPopupWindow popup;
    private ListAdapter adapter;
    private OnItemSelectedListener listener;
    /**
     * Holds INVALID_POSITION (-1) until a row is tapped or setSelection gets a valid index.
     * getSelectedItem checks it against the adapter's current count, so a shrunken adapter yields
     * null.
     */
    private int selectedPosition = AdapterView.INVALID_POSITION;

    public MaterialSpinnerxxx(Context context) {
        this(context, null);
    }

    public MaterialSpinnerxxx(Context context, AttributeSet attrs) {
        super(context, attrs);
        textField = new TextInputEditText(getContext());
        // No input type, no focus and no cursor keep the keyboard away, so the field serves only
        // as a label and a tap target.
        textField.setInputType(InputType.TYPE_NULL);
        textField.setFocusable(false);
        textField.setCursorVisible(false);
        addView(textField, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // newPopup is an override hook, and it runs here inside the constructor.
        popup = newPopup(context);
        popup.setAnchorView(this);
        popup.setModal(true);
        // select runs before dismiss, so the listener is called while the popup is still showing.
        popup.setOnItemClickListener((parent, view, position, id) -> {
            select(position, view, id);
            popup.dismiss();
        });
        textField.setOnClickListener(v -> {
            // The edit text consumes its own clicks, so they are forwarded to this layout's
            // performClick. Taps are dropped while the view is disabled.
            if (isEnabled()) performClick();
        });
    }

    protected ListPopupWindow newPopup(Context context) {
        return new ListPopupWindow(context);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // A missing or empty adapter opens nothing, yet the click is still reported as handled.
        if (isEnabled() && adapter != null && adapter.getCount() > 0) popup.show();
        return true;
    }

    public ListPopupWindow getPopup() {
        return popup;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // the list shows the adapter's drop-down rows, as a spinner's list does
        popup.setAdapter(adapter instanceof SpinnerAdapter ? new DropDownRows((SpinnerAdapter) adapter) : adapter);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setSelection(int position) {
        // With 3 items, setSelection(2) selects the third and hands the listener a null row view.
        // setSelection(3) or setSelection(-1) empties the field and calls onNothingSelected.
        if (adapter != null && position >= 0 && position < adapter.getCount()) {
            select(position, null, adapter.getItemId(position));
        } else {
            selectedPosition = AdapterView.INVALID_POSITION;
            textField.setText("");
            if (listener != null) listener.onNothingSelected(this);
        }
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public Object getSelectedItem() {
        return adapter != null && selectedPosition >= 0 && selectedPosition < adapter.getCount() ? adapter.getItem(selectedPosition) : null;
    }

    /**
     * Callers have already ensured the adapter is set and the position is in range.
     */
    private void select(int position, View view, long id) {
        selectedPosition = position;
        Object item = adapter.getItem(position);
        // A null item shows as an empty field rather than the text "null".
        textField.setText(item == null ? "" : item.toString());
        if (listener != null) listener.onItemSelected(this, view, position, id);
    }

    /**
     * The arrow at the field's end, or none.
     */
    public void setDrawable(Drawable drawable, boolean isVisibility) {
        textField.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, isVisibility ? drawable : null, null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // textField is null only while the superclass constructor runs, so this check guards calls
        // made from there.
        if (textField != null) textField.setEnabled(enabled);
    }

    /**
     * A spinner adapter's drop-down rows (getDropDownView) as the rows of the popup's list, which asks for getView.
     */
    private static class DropDownRows extends BaseAdapter {
        /**
         * ListPopupWindow's list asks for getView, so getView returns the drop-down row. The
         * observer calls pass through so the popup refreshes when the wrapped adapter changes.
         */
        private final SpinnerAdapter rows;

        DropDownRows(SpinnerAdapter rows) {
            this.rows = rows;
        }

        @Override public int getCount() { return rows.getCount(); }
        @Override public Object getItem(int position) { return rows.getItem(position); }
        @Override public long getItemId(int position) { return rows.getItemId(position); }
        @Override public View getView(int position, View convertView, ViewGroup parent) { return rows.getDropDownView(position, convertView, parent); }
        @Override public void registerDataSetObserver(DataSetObserver observer) { rows.registerDataSetObserver(observer); }
        @Override public void unregisterDataSetObserver(DataSetObserver observer) { rows.unregisterDataSetObserver(observer); }
    }
}
