/*
 * Gives the base drop-down's selection callbacks a listener typed on this class.
 * setOnItemSelectedListener wraps the caller's listener in a base-class listener that forwards
 * each call, passing this view in place of the base view it receives. Passing null clears the base
 * listener rather than wrapping a null.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The drop-down of the call and proposal screens (channel, application); its listener names this type.
 */
public class MaterialApplicationSpinner extends MaterialSpinnerxxx {

    public interface OnItemSelectedListener {
        void onItemSelected(MaterialApplicationSpinner view, View item, int position, long id);

        void onNothingSelected(MaterialApplicationSpinner view);
    }

    public MaterialApplicationSpinner(Context context) {
        super(context);
    }

    public MaterialApplicationSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        // This overloads the base method rather than overriding it, since the argument types
        // differ. A listener typed on the base class passed here binds straight to the base
        // method.
        setOnItemSelectedListener(listener == null ? null : new MaterialSpinnerxxx.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinnerxxx view, View item, int position, long id) {
                listener.onItemSelected(MaterialApplicationSpinner.this, item, position, id);
            }

            @Override
            public void onNothingSelected(MaterialSpinnerxxx view) {
                listener.onNothingSelected(MaterialApplicationSpinner.this);
            }
        });
    }
}
