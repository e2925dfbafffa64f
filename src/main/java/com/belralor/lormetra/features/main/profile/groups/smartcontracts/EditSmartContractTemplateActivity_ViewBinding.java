/*
 * Connects EditSmartContractTemplateActivity to its layout. It looks up each annotated view,
 * assigns it to the activity's matching field, and routes title text changes and three clicks to
 * the activity's handlers. Lookups go through the required-view helpers, so a missing or wrongly
 * typed view fails at binding time with the quoted field description. unbind reverses this once,
 * clearing the activity's fields and removing the listeners it added.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EditSmartContractTemplateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private EditSmartContractTemplateActivity target;

    /**
     * Each view that received a listener is kept, so unbind can detach exactly those listeners.
     */
    private View view7f0a0798;
    private TextWatcher view7f0a0798TextWatcher;
    private View view7f0a03c9;
    private View view7f0a0dfc;
    private View view7f0a0336;

    public EditSmartContractTemplateActivity_ViewBinding(EditSmartContractTemplateActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be in
        // place when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EditSmartContractTemplateActivity_ViewBinding(final EditSmartContractTemplateActivity target, View source) {
        this.target = target;

        View view;
        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.iplContractTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplContractTitle, "field 'iplContractTitle'", TextInputLayout.class);
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etContractTitle, "field 'etContractTitle' and method 'onTextChanged'");
        target.etContractTitle = Utils.castView(view, com.belralor.lormetra.R.id.etContractTitle, "field 'etContractTitle'", TextInputEditText.class);
        view7f0a0798 = view;
        // Only onTextChanged is forwarded, passing just the new text; the before and after
        // callbacks are empty.
        view7f0a0798TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a0798TextWatcher);
        target.switchActiveInactive = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.switchActiveInactive, "field 'switchActiveInactive'", SwitchCompat.class);
        target.tvActiveInactive = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvActiveInactive, "field 'tvActiveInactive'", TextView.class);
        target.rvAdditionalFields = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvAdditionalFields, "field 'rvAdditionalFields'", RecyclerView.class);
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnSave, "field 'btnSave' and method 'onClickListener'");
        target.btnSave = Utils.castView(view, com.belralor.lormetra.R.id.btnSave, "field 'btnSave'", Button.class);
        view7f0a03c9 = view;
        // DebouncingOnClickListener ignores a repeat click that comes in quick succession, so a
        // fast double tap on save reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        // The switch row has no field in the activity; only its click is bound. It calls the same
        // onClickListener as save, which branches on the view id.
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llSwitchActiveInActive, "method 'onClickListener'");
        view7f0a0dfc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAddAdditionalField, "method 'onClickListener'");
        view7f0a0336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
    }

    @Override
    public void unbind() {
        EditSmartContractTemplateActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llParent = null;
        target.tvToolbarTitle = null;
        target.ibToolbarBack = null;
        target.iplContractTitle = null;
        target.etContractTitle = null;
        target.switchActiveInactive = null;
        target.tvActiveInactive = null;
        target.rvAdditionalFields = null;
        target.btnSave = null;

        ((TextView) view7f0a0798).removeTextChangedListener(view7f0a0798TextWatcher);
        view7f0a0798TextWatcher = null;
        view7f0a0798 = null;
        view7f0a03c9.setOnClickListener(null);
        view7f0a03c9 = null;
        view7f0a0dfc.setOnClickListener(null);
        view7f0a0dfc = null;
        view7f0a0336.setOnClickListener(null);
        view7f0a0336 = null;
    }
}
