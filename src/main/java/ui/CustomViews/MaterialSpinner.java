/*
 * Text view that works as a spinner. A click opens the adapter's items in a modal ListPopupWindow
 * anchored to the view, and the chosen position is stored as the selection and reported to the
 * listener. A selection never changes the shown text; callers set it with setSelectedText.
 */
package ui.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text field that opens its adapter's items in a drop-down list; the chosen item becomes the
 * selection and is reported to the listener. The shown text is set by the caller.
 */
public class MaterialSpinner extends AppCompatTextView {

    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner view, View view1, int position, long id);

        void onNothingSelected(MaterialSpinner view);
    }

    private ListAdapter adapter;
    private OnItemSelectedListener listener;
    /**
     * -1 means nothing is selected, and the value stays -1 until an item is chosen or setSelection
     * is called.
     */
    private int selection = -1;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showList());
    }

    private void showList() {
        // With no adapter, or an empty one, a click does nothing and no callback fires.
        if (adapter == null || adapter.getCount() == 0) return;
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(adapter);
        popup.setModal(true);
        popup.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // The selection is stored before dismiss(), so the dismiss listener sees it set and
            // does not also report onNothingSelected.
            selection = position;
            popup.dismiss();
            if (listener != null) listener.onItemSelected(this, view, position, id);
        });
        popup.setOnDismissListener(() -> {
            // This fires only while the selection is still negative. After any selection, closing
            // the list without a choice reports nothing.
            if (selection < 0 && listener != null) listener.onNothingSelected(this);
        });
        popup.show();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the item at position; -1 clears the selection.
     */
    public void setSelection(int position) {
        // The index is not checked against the adapter, but getSelectedItem returns null for
        // out-of-range values.
        selection = position;
    }

    public int getSelection() {
        return selection;
    }

    public Object getSelectedItem() {
        if (adapter == null || selection < 0 || selection >= adapter.getCount()) return null;
        return adapter.getItem(selection);
    }

    public void setSelectedText(String text) {
        setText(text);
    }
}
