/*
 * Connects three text fields, looked up by id under a root view, to the activity's onTextChanged
 * callback, and detaches them again on unbind. The constructor finds each view and builds a
 * TextWatcher for it that forwards only the new text to target.onTextChanged. Each view and its
 * watcher are kept in paired fields so that unbind can remove the same watcher instance. Unbind
 * works once; a second call throws.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public final class AddGroupSlideActivity_ViewBinding implements Unbinder {

    private AddGroupSlideActivity target;

    private View view2131363886;

    private TextWatcher view2131363886TextWatcher;

    private View view2131363887;

    private TextWatcher view2131363887TextWatcher;

    private View view2131363787;

    private TextWatcher view2131363787TextWatcher;

    public AddGroupSlideActivity_ViewBinding(AddGroupSlideActivity target) {
        // The one-argument form uses the window's decor view as the root, so all three ids must be
        // in the activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public AddGroupSlideActivity_ViewBinding(final AddGroupSlideActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source; the quoted text names the
        // binding in that error.
        view = Utils.findRequiredView(source, R.id.etslidegrouptitle, "method 'onTextChanged'");
        view2131363886 = view;
        // The watcher is stored in a field because removeTextChangedListener needs the very
        // instance that was added.
        view2131363886TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Only the text is passed on; start, before and count are dropped, and all three
                // fields call the same method, so the activity cannot tell from the argument which
                // field changed.
                target.onTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131363886TextWatcher);
        view = Utils.findRequiredView(source, R.id.etslidenumber, "method 'onTextChanged'");
        view2131363887 = view;
        view2131363887TextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(view2131363887TextWatcher);
        view = Utils.findRequiredView(source, R.id.etQuickLink, "method 'onTextChanged'");
        view2131363787 = view;
        view2131363787TextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(view2131363787TextWatcher);
    }

    @Override
    public void unbind() {
        AddGroupSlideActivity target = this.target;
        // target doubles as the "still bound" flag: it is cleared first, so a repeated unbind
        // fails here before touching the already nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        ((TextView) view2131363886).removeTextChangedListener(view2131363886TextWatcher);
        // Dropping the watcher and view references after removal lets the views be released with
        // the activity.
        view2131363886TextWatcher = null;
        view2131363886 = null;
        ((TextView) view2131363887).removeTextChangedListener(view2131363887TextWatcher);
        view2131363887TextWatcher = null;
        view2131363887 = null;
        ((TextView) view2131363787).removeTextChangedListener(view2131363787TextWatcher);
        view2131363787TextWatcher = null;
        view2131363787 = null;
    }
}
