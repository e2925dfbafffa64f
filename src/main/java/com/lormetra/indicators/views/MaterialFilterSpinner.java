package com.lormetra.indicators.views;

import android.content.Context;
import android.database.DataSetObserver;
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
 * The drop-down of a dynamic filter's condition: the field shows the chosen item, a tap opens the adapter's
 * items in a DropdownPopup (whose height the list can cap), and the listener hears which one was chosen.
 */
public class MaterialFilterSpinner extends TextInputLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(MaterialFilterSpinner spinner, View view, int position, long id);

        void onNothingSelected(MaterialFilterSpinner spinner);
    }

    /**
     * The list of choices under the field.
     */
    public static class DropdownPopup extends ListPopupWindow {
        public DropdownPopup(Context context) {
            super(context);
        }
    }

    private final TextInputEditText textField;
    private final DropdownPopup popup;
    private ListAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int selectedItemPosition = AdapterView.INVALID_POSITION;

    public MaterialFilterSpinner(Context context) {
        this(context, null);
    }

    public MaterialFilterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        textField = new TextInputEditText(getContext());
        textField.setInputType(InputType.TYPE_NULL);
        textField.setFocusable(false);
        textField.setCursorVisible(false);
        addView(textField, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textField.setOnClickListener(v -> {
            if (isEnabled()) {
                performClick();
            }
        });
        popup = new DropdownPopup(context);
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            selectedItemPosition = position;
            textField.setText(String.valueOf(adapter.getItem(position)));
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, view, position, id);
            }
            popup.dismiss();
        });
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (isEnabled() && adapter != null && adapter.getCount() > 0) {
            popup.show();
        }
        return true;
    }

    public ListPopupWindow getPopup() {
        return popup;
    }

    /**
     * A new list clears the shown choice; a listener already set hears that nothing is selected.
     */
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // the list shows the adapter's drop-down rows, as a spinner's list does
        popup.setAdapter(adapter instanceof SpinnerAdapter ? new DropDownRows((SpinnerAdapter) adapter) : adapter);
        textField.setText("");
        if (selectedItemPosition != AdapterView.INVALID_POSITION) {
            selectedItemPosition = AdapterView.INVALID_POSITION;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onNothingSelected(this);
            }
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // TextInputLayout's constructor sets the state before the field exists.
        if (textField != null) {
            textField.setEnabled(enabled);
        }
    }

    /**
     * A spinner adapter's drop-down rows (getDropDownView) as the rows of the popup's list, which asks for getView.
     */
    private static class DropDownRows extends BaseAdapter {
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
