/*
 * Binds AddEditChannelActivity's view fields to views found under a root, and routes clicks on the
 * three type buttons and the Add button, plus text changes in the link field, into the activity.
 * Each clickable view gets a ButterKnife debouncing listener that hands the clicked view to
 * onClickListener, where the activity switches on its id. Views that carry listeners are also held
 * in private fields so unbind can detach them after nulling the activity's fields. Unbind works
 * once; a second call throws.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddEditChannelActivity_ViewBinding implements Unbinder {
    private AddEditChannelActivity target;

    private View view2131362733;

    private View view2131362806;

    private View view2131362803;

    private View view2131363758;

    private TextWatcher view2131363758TextWatcher;

    private View view2131362613;

    public AddEditChannelActivity_ViewBinding(AddEditChannelActivity target) {
        // The one-argument form uses the activity window's decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    public AddEditChannelActivity_ViewBinding(final AddEditChannelActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; writing straight into the fields requires them to be visible from this package.
        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
        // llParent and ibToolbarBack take their ids from the imported R class, while the other
        // views use the fully qualified com.belralor.lormetra.R.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        // A single lookup serves both the typed field and the click listener; castView checks the
        // type for the field.
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnOneDrive, "field 'btnOneDrive' and method 'onClickListener'");
        target.btnOneDrive = Utils.castView(view, com.belralor.lormetra.R.id.btnOneDrive, "field 'btnOneDrive'", TextView.class);
        view2131362733 = view;
        // The debouncing listener drops repeated taps that come in quick succession, so one burst
        // of clicks reaches onClickListener once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged; the activity tells the buttons apart by
                // getId.
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnYoutube, "field 'btnYoutube' and method 'onClickListener'");
        target.btnYoutube = Utils.castView(view, com.belralor.lormetra.R.id.btnYoutube, "field 'btnYoutube'", TextView.class);
        view2131362806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnVimeo, "field 'btnVimeo' and method 'onClickListener'");
        target.btnVimeo = Utils.castView(view, com.belralor.lormetra.R.id.btnVimeo, "field 'btnVimeo'", TextView.class);
        view2131362803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        target.tilLink = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tilLink, "field 'tilLink'", TextInputLayout.class);
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etLink, "field 'etLink' and method 'onTextChanged'");
        target.etLink = Utils.castView(view, com.belralor.lormetra.R.id.etLink, "field 'etLink'", TextInputEditText.class);
        view2131363758 = view;
        // Forwards only the new text to the activity; the watcher is kept so unbind can remove
        // this exact instance.
        view2131363758TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131363758TextWatcher);
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAdd, "field 'btnAdd' and method 'onClickListener'");
        target.btnAdd = Utils.castView(view, com.belralor.lormetra.R.id.btnAdd, "field 'btnAdd'", Button.class);
        view2131362613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddEditChannelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are cleared before the listeners are detached, releasing its
        // references to the views.
        target.llParent = null;
        target.tvToolbarTitle = null;
        target.ibToolbarBack = null;
        target.btnOneDrive = null;
        target.btnYoutube = null;
        target.btnVimeo = null;
        target.tilLink = null;
        target.etLink = null;
        target.btnAdd = null;

        view2131362733.setOnClickListener(null);
        view2131362733 = null;
        view2131362806.setOnClickListener(null);
        view2131362806 = null;
        view2131362803.setOnClickListener(null);
        view2131362803 = null;
        ((TextView) view2131363758).removeTextChangedListener(view2131363758TextWatcher);
        view2131363758TextWatcher = null;
        view2131363758 = null;
        view2131362613.setOnClickListener(null);
        view2131362613 = null;
    }
}
