/*
 * Connects the four views of one attachment row (icon, name, size and close button) to the
 * matching fields of a RecyclerItemViewHolder, and clears them again in unbind. Each view is
 * looked up by id under the row view and checked against its type. A row layout missing one of
 * these ids, or holding a view of another type, therefore fails in the constructor instead of
 * leaving a null field.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class FilesAttachmentRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
    private FilesAttachmentRecyclerAdapter.RecyclerItemViewHolder target;

    @UiThread
    public FilesAttachmentRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(FilesAttachmentRecyclerAdapter.RecyclerItemViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivImage'", ImageView.class);
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
        target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
        target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close_file, "field 'ibClose'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilesAttachmentRecyclerAdapter.RecyclerItemViewHolder target = this.target;
        // The target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvFileName = null;
        target.tvFileSize = null;
        target.ibClose = null;
    }
}
