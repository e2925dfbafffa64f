/*
 * Lists a group's file attachments, showing each file's type or a download icon, its size and its
 * live download progress. A tap either opens the local file or starts or resumes its download. The
 * holder's click handler sends requests through FetchManager under a group derived from groupId.
 * Progress events come back through updateDownload, which stores the latest Download on the
 * matching attachment and redraws just that row, and showFilesView rebuilds a row's icon and
 * progress widgets from that stored state on every bind.
 */
package com.belralor.lormetra.features.main.news.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.model.Attachment;
import com.belralor.lormetra.core.managers.FetchManager;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;

import java.util.ArrayList;

public class FilesDownloadAbleRecyclerAdapter extends RecyclerView.Adapter<FilesDownloadAbleRecyclerAdapter.RecyclerItemViewHolder> {
    private ArrayList<Attachment> arrayList = new ArrayList<>();
    /**
     * context and ca are filled in onCreateViewHolder, so they hold the last parent's values and
     * are set before any bind or click uses them.
     */
    private Context context;
    /**
     * Must be set before a tap on a file that isn't stored locally, since onClick hashes it to
     * pick the download group.
     */
    private String groupId;
    private CommonActions ca;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setRefreshList(ArrayList<Attachment> arrayList) {
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
        FilesDownloadAbleRecyclerAdapter.this.notifyDataSetChanged();
    }

    /**
     * Checks each attachment in order, matching first on the id of the Download it already holds
     * and otherwise on its download URL, and stops at the first hit. The URL match covers
     * attachments that don't yet hold a Download, for example right after setRefreshList. Each
     * attachment's download URL must be non-null for the equals call.
     */
    public void updateDownload(com.tonyodev.fetch2.Download download) {
        for (int i = 0; i < this.arrayList.size(); i++) {
            if (this.arrayList.get(i).download != null && this.arrayList.get(i).download.getId() == download.getId()) {
                this.arrayList.get(i).download = download;
                // Redraws only this row, unlike setRefreshList, which rebinds every row.
                notifyItemChanged(i);
                break;
            } else if (this.arrayList.get(i).getDownloadUrl().equals(download.getUrl())) {
                this.arrayList.get(i).download = download;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ca = new CommonActions(context);
        View viewItem = LayoutInflater.from(context).inflate(R.layout.item_announcement_attachment_file, parent, false);
        return new RecyclerItemViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(final RecyclerItemViewHolder holder, int position) {
        final Attachment asset = arrayList.get(position);
        holder.itemView.setTag(asset);

        // Hides the divider under the last row: with three files, position 2 has no separator, and
        // positions 0 and 1 show one.
        if (position == getItemCount() - 1) {
            holder.separatorLine.setVisibility(View.GONE);
        } else {
            holder.separatorLine.setVisibility(View.VISIBLE);
        }

        showFilesView(holder, asset);
    }

    private void showFilesView(RecyclerItemViewHolder holder, Attachment asset) {
        // All three indicators are reset first because holders are recycled and may still show a
        // previous row's progress.
        holder.ivFile.setVisibility(View.VISIBLE);
        holder.progressBarFile.setVisibility(View.GONE);
        holder.circularProgressBarFile.setVisibility(View.GONE);

        // Files not yet on the device show a download icon; stored files get an icon chosen by
        // MIME type, and unrecognised types fall back to a generic file icon.
        if (!asset.isFileExistLocally()) {
            holder.ivFile.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_download_file));
        } else {
            switch (asset.getContentType()) {
                case "application/pdf":
                    holder.ivFile.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_attach_upload_pdf));
                    break;
                case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                case "application/msexcel":
                    holder.ivFile.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_attach_upload_excel));
                    break;
                case "application/msword":
                case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                    holder.ivFile.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_attach_upload_word));
                    break;
                default:
                    holder.ivFile.setImageDrawable(ca.getResourceDrawable(R.drawable.unknownfile));
                    break;
            }
        }
        holder.tvFileName.setText(asset.getFileName());
        holder.tvFileSize.setText(CommonObjects.getHumanReadableFileSize(false, asset.getFileSize()));


        // QUEUED and ADDED show the indeterminate bar, and DOWNLOADING shows the circular bar set
        // to download.getProgress(). Every other status leaves the icon set above.
        if (asset.download != null) {
            com.tonyodev.fetch2.Download download = asset.download;
            switch (download.getStatus()) {
                case QUEUED:
                case ADDED:
                    holder.ivFile.setVisibility(View.GONE);
                    holder.progressBarFile.setVisibility(View.VISIBLE);
                    break;
                case DOWNLOADING: {
                    holder.ivFile.setVisibility(View.GONE);
                    holder.circularProgressBarFile.setVisibility(View.VISIBLE);
                    holder.circularProgressBarFile.setProgress(download.getProgress());
                    break;
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return (arrayList == null) ? 0 : arrayList.size();
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ll_file_cont)
        LinearLayout llFileCont;
        @BindView(R.id.iv_file)
        ImageView ivFile;
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.tv_file_size)
        TextView tvFileSize;
        @BindView(R.id.progress_bar_file)
        ProgressBar progressBarFile;
        @BindView(R.id.cpr_downloading_file)
        CircularProgressBar circularProgressBarFile;
        @BindView(R.id.view_separator_line)
        View separatorLine;


        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Attachment attachment = (Attachment) v.getTag();
            // A local file is opened. Otherwise a PAUSED or DOWNLOADING download is resumed by id,
            // and any other status, or no download yet, enqueues a new request that saves to the
            // attachment's file path.
            if (!attachment.isFileExistLocally()) {
                if (attachment.download != null) {
                    switch (attachment.download.getStatus()) {
                        case PAUSED:
                        case DOWNLOADING: {
                            FetchManager.getInstance().resume(attachment.download.getId());
                            break;
                        }
                        default: {
                            // The group number is groupId's hashCode, so all attachments of one
                            // group share a download group; equal strings always give the same
                            // int.
                            Request request = FetchManager.getInstance().getRequestByGroup(groupId.hashCode(), attachment.getDownloadUrl(), attachment.getFileStreamPath().getPath());
                            FetchManager.getInstance().enqueueRequest(request);
                            break;
                        }
                    }
                } else {
                    Request request = FetchManager.getInstance().getRequestByGroup(groupId.hashCode(), attachment.getDownloadUrl(), attachment.getFileStreamPath().getPath());
                    FetchManager.getInstance().enqueueRequest(request);
                }
            } else {
                CommonObjects.openFile(context, attachment.getFileStreamPath());
            }
        }
    }
}
