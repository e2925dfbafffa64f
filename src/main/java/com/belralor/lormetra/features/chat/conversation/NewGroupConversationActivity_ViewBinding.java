/*
 * Connects NewGroupConversationActivity's annotated view fields to views found under a source view
 * and wires its listeners. Text changes in the name field go to target.onTextChanged, and clicks
 * on the create button and the image container go to target.onClickListener through debouncing
 * listeners. The constructor does every lookup and throws if a required view is missing, and it
 * keeps the views that carry listeners so unbind can detach them. unbind clears the target's
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.belralor.lormetra.features.chat.conversation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class NewGroupConversationActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private NewGroupConversationActivity target;

    /**
     * These views and the watcher are kept because their listeners must be removed in unbind,
     * after the target's own fields have been nulled.
     */
    private View etGroupNameView;
    private TextWatcher etGroupNameTextWatcher;
    private View btnCreateGroupConversationView;
    private View flImageContView;

    public NewGroupConversationActivity_ViewBinding(NewGroupConversationActivity target) {
        // The single-argument form searches the window's decor view, so lookups cover the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public NewGroupConversationActivity_ViewBinding(final NewGroupConversationActivity target, View source) {
        this.target = target;

        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.ivGroupConversation = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivGroupConversation, "field 'ivGroupConversation'", ImageView.class);
        target.ivCamera = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivCamera, "field 'ivCamera'", ImageView.class);
        target.iplGroupName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplGroupName, "field 'iplGroupName'", TextInputLayout.class);

        etGroupNameView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etGroupName, "field 'etGroupName' and method 'onTextChanged'");
        target.etGroupName = Utils.castView(etGroupNameView, com.belralor.lormetra.R.id.etGroupName, "field 'etGroupName'", TextInputEditText.class);
        // Only onTextChanged forwards, passing the text and dropping the index arguments; the
        // before and after callbacks do nothing.
        etGroupNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) etGroupNameView).addTextChangedListener(etGroupNameTextWatcher);

        target.rvGroupMembersList = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvGroupMembersList, "field 'rvGroupMembersList'", RecyclerView.class);

        btnCreateGroupConversationView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnCreateGroupConversation, "field 'btnCreateGroupConversation' and method 'onClickListener'");
        target.btnCreateGroupConversation = Utils.castView(btnCreateGroupConversationView, com.belralor.lormetra.R.id.btnCreateGroupConversation, "field 'btnCreateGroupConversation'", Button.class);
        // The debouncing listener drops rapid repeat clicks, so a quick double tap on create
        // reaches onClickListener once.
        btnCreateGroupConversationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });

        // The image container has no field in the target; only its click is bound, sharing the
        // same onClickListener as the create button.
        flImageContView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.flImageCont, "method 'onClickListener'");
        flImageContView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NewGroupConversationActivity target = this.target;
        // Guards against a second unbind, since the target reference is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llParent = null;
        target.tvToolbarTitle = null;
        target.ibToolbarBack = null;
        target.ivGroupConversation = null;
        target.ivCamera = null;
        target.iplGroupName = null;
        target.etGroupName = null;
        target.rvGroupMembersList = null;
        target.btnCreateGroupConversation = null;

        ((TextView) etGroupNameView).removeTextChangedListener(etGroupNameTextWatcher);
        etGroupNameTextWatcher = null;
        etGroupNameView = null;
        btnCreateGroupConversationView.setOnClickListener(null);
        btnCreateGroupConversationView = null;
        flImageContView.setOnClickListener(null);
        flImageContView = null;
    }
}
