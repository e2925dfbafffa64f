/*
 * Binds AllAttachmentsFragment's RecyclerView field from a root view on construction and clears it
 * on unbind.
 */
package com.lormetra.indicators.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;

public class AllAttachmentsFragment_ViewBinding implements Unbinder {
    private AllAttachmentsFragment target;

    public AllAttachmentsFragment_ViewBinding(AllAttachmentsFragment target, View source) {
        this.target = target;

        // Throws if the view with this id is missing from source.
        target.attachmentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.notes_attachments_recyler_view, "field 'attachmentsRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllAttachmentsFragment target = this.target;
        // unbind may run once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.attachmentsRecyclerView = null;
    }
}
