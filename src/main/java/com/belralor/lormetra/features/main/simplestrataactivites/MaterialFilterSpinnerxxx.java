/*
 * Drop-down for a filter condition that differs from the base field in two ways: its popup is
 * built as a DropdownPopup through the newPopup hook, and selection callbacks reach a listener
 * typed on this class. The base constructor calls newPopup, so the override takes effect during
 * construction, before this class's constructor body runs.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListPopupWindow;

/**
 * The drop-down of a dynamic filter's condition; its popup is a DropdownPopup whose height the list can cap.
 */
public class MaterialFilterSpinnerxxx extends MaterialSpinnerxxx {

    public interface OnItemSelectedListener {
        void onItemSelected(MaterialFilterSpinnerxxx view, View item, int position, long id);

        void onNothingSelected(MaterialFilterSpinnerxxx view);
    }

    /**
     * The list of choices under the field.
     */
    public static class DropdownPopup extends ListPopupWindow {
        public DropdownPopup(Context context) {
            super(context);
        }
    }

    public MaterialFilterSpinnerxxx(Context context) {
        super(context);
    }

    public MaterialFilterSpinnerxxx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListPopupWindow newPopup(Context context) {
        // This runs from inside the base constructor, so it must not depend on any state this
        // subclass sets in its own constructor.
        return new DropdownPopup(context);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        // Each base callback is forwarded with this view as its first argument, so handlers need
        // no cast. Null clears the base listener.
        setOnItemSelectedListener(listener == null ? null : new MaterialSpinnerxxx.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinnerxxx view, View item, int position, long id) {
                listener.onItemSelected(MaterialFilterSpinnerxxx.this, item, position, id);
            }

            @Override
            public void onNothingSelected(MaterialSpinnerxxx view) {
                listener.onNothingSelected(MaterialFilterSpinnerxxx.this);
            }
        });
    }
}
