/*
 * Connects an IssueContractActivity to the views of its window. Each required view is looked up by
 * id, checked against its expected type and stored in the activity's field. The attachment card
 * and the issue button get click handlers that forward to the activity's onClickListener. Ids come
 * from three different R classes, so each lookup must name the package that defines that id.
 * unbind reverses this once, clearing the fields and removing the two listeners; a second call
 * throws.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class IssueContractActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; unbind uses null to detect a repeat
     * call.
     */
    private IssueContractActivity target;

    /**
     * Kept so unbind can still remove the card's click listener after the activity field has been
     * cleared.
     */
    private View cvUploadAnAttachmentView;

    /**
     * Held for the same reason, for the issue button.
     */
    private View btnSaveView;

    @UiThread
    public IssueContractActivity_ViewBinding(IssueContractActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IssueContractActivity_ViewBinding(final IssueContractActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type, naming the field in the message.
        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
        // The toolbar id comes from the com.valrelia R class, unlike the ids on either side of it.
        target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
        target.llMemberTopVew = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ll_member_top_view, "field 'llMemberTopVew'", LinearLayout.class);
        target.ivMember = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iv_member, "field 'ivMember'", ImageView.class);
        target.tvFullName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tv_name, "field 'tvFullName'", TextView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.tvContractId = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tv_contract_id, "field 'tvContractId'", TextView.class);
        target.etMemberId = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.etMemberId, "field 'etMemberId'", TextInputEditText.class);
        target.etGroupId = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.etGroupId, "field 'etGroupId'", TextInputEditText.class);
        target.llNonMemberTopVew = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ll_non_member_top_view, "field 'llNonMemberTopVew'", LinearLayout.class);
        target.iLetFullName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.et_input_layout_name, "field 'iLetFullName'", TextInputLayout.class);
        target.etFullName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.et_full_name, "field 'etFullName'", TextInputEditText.class);
        target.etMemberTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.et_member_title, "field 'etMemberTitle'", TextInputEditText.class);
        target.iLetMemberTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.et_input_layout_title, "field 'iLetMemberTitle'", TextInputLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rv_issue_contract_fields, "field 'recyclerView'", RecyclerView.class);
        View view;
        // The card is both a field and a click target, so it is found untyped first, then cast,
        // and the raw view is saved for unbind.
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.cvUploadAnAttachment, "field 'cvUploadAnAttachment' and method 'onClickListener'");
        target.cvUploadAnAttachment = Utils.castView(view, com.belralor.lormetra.R.id.cvUploadAnAttachment, "field 'cvUploadAnAttachment'", CardView.class);
        cvUploadAnAttachmentView = view;
        // DebouncingOnClickListener lets one click through and ignores further clicks until the
        // main thread has run once more, which keeps a double tap from reaching the activity
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        target.rvFiles = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rv_attachments, "field 'rvFiles'", RecyclerView.class);
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnIssue, "field 'btnSave' and method 'onClickListener'");
        target.btnSave = Utils.castView(view, com.belralor.lormetra.R.id.btnIssue, "field 'btnSave'", Button.class);
        btnSaveView = view;
        // The issue button shares the card's handler, so onClickListener has to tell them apart by
        // the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        target.rvCloneAttachedFiles = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rv_clone_attachments, "field 'rvCloneAttachedFiles'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IssueContractActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the views can no longer be reached
        // through the activity after unbind.
        target.llParent = null;
        target.toolbar = null;
        target.tvToolbarTitle = null;
        target.ibToolbarBack = null;
        target.ibToolbarRight = null;
        target.llMemberTopVew = null;
        target.ivMember = null;
        target.tvFullName = null;
        target.tvGroupName = null;
        target.tvContractId = null;
        target.etMemberId = null;
        target.etGroupId = null;
        target.llNonMemberTopVew = null;
        target.iLetFullName = null;
        target.etFullName = null;
        target.etMemberTitle = null;
        target.iLetMemberTitle = null;
        target.nestedScrollView = null;
        target.recyclerView = null;
        target.cvUploadAnAttachment = null;
        target.rvFiles = null;
        target.btnSave = null;
        target.rvCloneAttachedFiles = null;

        // Removing the listeners drops the anonymous classes' references to the activity, which
        // they captured as the final target.
        cvUploadAnAttachmentView.setOnClickListener(null);
        cvUploadAnAttachmentView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
