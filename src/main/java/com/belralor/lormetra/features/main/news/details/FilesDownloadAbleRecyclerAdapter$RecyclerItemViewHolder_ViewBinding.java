/*
 * Wires the seven views of an attachment row into the holder's fields and clears them on unbind.
 * Six lookups cast to their declared widget type, while separatorLine is fetched as a plain View,
 * so any view type is accepted for it. A missing id throws, naming the field in the message.
 * unbind clears target before the fields, so calling it twice throws IllegalStateException.
 */
package com.belralor.lormetra.features.main.news.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.belralor.lormetra.R;

public class FilesDownloadAbleRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
    private FilesDownloadAbleRecyclerAdapter.RecyclerItemViewHolder target;

    public FilesDownloadAbleRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(FilesDownloadAbleRecyclerAdapter.RecyclerItemViewHolder target, View source) {
        this.target = target;

        // Layout ids are snake case while the fields are camel case; error messages name the
        // field, not the id.
        target.llFileCont = Utils.findRequiredViewAsType(source, R.id.ll_file_cont, "field 'llFileCont'", LinearLayout.class);
        target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
        target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
        target.progressBarFile = Utils.findRequiredViewAsType(source, R.id.progress_bar_file, "field 'progressBarFile'", ProgressBar.class);
        target.circularProgressBarFile = Utils.findRequiredViewAsType(source, R.id.cpr_downloading_file, "field 'circularProgressBarFile'", CircularProgressBar.class);
        target.separatorLine = Utils.findRequiredView(source, R.id.view_separator_line, "field 'separatorLine'");
    }

    @Override
    public void unbind() {
        FilesDownloadAbleRecyclerAdapter.RecyclerItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llFileCont = null;
        target.ivFile = null;
        target.tvFileName = null;
        target.tvFileSize = null;
        target.progressBarFile = null;
        target.circularProgressBarFile = null;
        target.separatorLine = null;
    }
}
