/*
 * Wires the seven views of a comment row into the holder's fields and clears them again. The
 * constructor looks up each id in source and casts it, throwing with the field's name if a view is
 * missing or of the wrong type. unbind may run only once, because a second call finds target
 * already cleared and throws IllegalStateException.
 */
package com.belralor.lormetra.features.main.news.details;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class CommentsRecyclerAdapter$ItemHolder_ViewBinding implements Unbinder {
    private CommentsRecyclerAdapter.ItemHolder target;

    public CommentsRecyclerAdapter$ItemHolder_ViewBinding(CommentsRecyclerAdapter.ItemHolder target, View source) {
        this.target = target;

        target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
        target.llNameCont = Utils.findRequiredViewAsType(source, R.id.llNameCont, "field 'llNameCont'", ConstraintLayout.class);
        target.tvPostedBy = Utils.findRequiredViewAsType(source, R.id.tvPostedBy, "field 'tvPostedBy'", TextView.class);
        target.tvTitleInGroup = Utils.findRequiredViewAsType(source, R.id.tvTitleInGroup, "field 'tvTitleInGroup'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.ibMore = Utils.findRequiredViewAsType(source, R.id.ibMore, "field 'ibMore'", ImageButton.class);
    }

    @Override
    public void unbind() {
        CommentsRecyclerAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind call throw instead of
        // silently running again.
        this.target = null;

        // Nulling the view references lets the holder outlive its layout without keeping those
        // views reachable.
        target.ivUser = null;
        target.llNameCont = null;
        target.tvPostedBy = null;
        target.tvTitleInGroup = null;
        target.tvMessage = null;
        target.tvTime = null;
        target.ibMore = null;
    }
}
