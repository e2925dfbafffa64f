/*
 * Connects AddEditWebsiteContactActivity's annotated fields and handlers to the views under a root
 * view, and undoes that on unbind. The constructor looks up each required view, attaches a text
 * watcher that forwards only onTextChanged from the website field, and a debounced click listener
 * on Save that calls onClickListener. unbind clears the fields, detaches both listeners and may
 * run only once per instance.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddEditWebsiteContactActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private AddEditWebsiteContactActivity target;

    /**
     * The website view and its watcher are kept so that unbind can remove the watcher from the
     * same view instance it was added to.
     */
    private View etWebsiteView;
    private TextWatcher etWebsiteTextWatcher;
    private View btnSaveView;

    public AddEditWebsiteContactActivity_ViewBinding(AddEditWebsiteContactActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddEditWebsiteContactActivity_ViewBinding(AddEditWebsiteContactActivity target,
                                                     View source) {
        this.target = target;

        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.actLabel = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.actLabel, "field 'actLabel'", AppCompatAutoCompleteTextView.class);
        target.iplWebsite = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplWebsite, "field 'iplWebsite'", TextInputLayout.class);

        View view;
        // findRequiredView throws if the id is absent; the description names both the field and
        // the bound method for that message.
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etWebsite, "field 'etWebsite' and method 'onTextChanged'");
        target.etWebsite = Utils.castView(view, com.belralor.lormetra.R.id.etWebsite, "field 'etWebsite'", TextInputEditText.class);
        etWebsiteView = view;
        // Only onTextChanged is forwarded to the activity; the before and after callbacks do
        // nothing.
        etWebsiteTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(etWebsiteTextWatcher);

        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnSave, "field 'btnSave' and method 'onClickListener'");
        target.btnSave = Utils.castView(view, com.belralor.lormetra.R.id.btnSave, "field 'btnSave'", Button.class);
        btnSaveView = view;
        // ButterKnife's debouncing listener keeps rapid repeated taps on Save from each reaching
        // onClickListener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddEditWebsiteContactActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity no longer holds these views after unbind.
        target.llParent = null;
        target.tvToolbarTitle = null;
        target.ibToolbarBack = null;
        target.actLabel = null;
        target.iplWebsite = null;
        target.etWebsite = null;
        target.btnSave = null;

        ((TextView) etWebsiteView).removeTextChangedListener(etWebsiteTextWatcher);
        etWebsiteTextWatcher = null;
        etWebsiteView = null;

        // Removing the click listener also drops the anonymous listener's reference to the target
        // activity.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
