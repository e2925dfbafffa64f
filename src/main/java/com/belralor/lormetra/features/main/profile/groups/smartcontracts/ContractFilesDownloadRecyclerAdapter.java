/*
 * Shows a contract's attachments as a list of rows, each with a file-type or download icon, a
 * name, a size and download progress, and reacts to taps. A tap starts or resumes a download,
 * opens the local file, or passes the remove button to a listener. setRefreshList replaces the
 * whole list, while updateDownload stores a fresh Download on the matching attachment and redraws
 * only that row. hideRemoveFileOption picks the row layout and the icon colour, and contractId
 * groups download requests, so both should be set before rows are created or tapped.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.belralor.lormetra.core.helper.utils.FileUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.model.Attachment;
import com.belralor.lormetra.core.managers.FetchManager;
import com.belralor.lormetra.features.others.ImageViewActivity;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;

import java.util.ArrayList;

public class ContractFilesDownloadRecyclerAdapter extends RecyclerView.Adapter<ContractFilesDownloadRecyclerAdapter.RecyclerItemViewHolder>{

    /**
     * Taken from the parent in onCreateViewHolder and later used by click handling to start
     * activities. It stays null until the first row is created.
     */
    private Context context;
    private final ArrayList<Attachment> arrayList ;
    private AdapterListener adapterListener;
    /**
     * When true, rows hide the remove button, use green icons and show the full file name. When
     * false, the remove button is shown, icons are gray, and the name loses its extension, which
     * moves into the size text.
     */
    private boolean hideRemoveFileOption;
    private CommonActions commonActions;
    /**
     * Its hashCode is the group id of every download request queued from a row, so it has to be
     * set before a row is tapped to download.
     */
    private String contractId;

    public ContractFilesDownloadRecyclerAdapter(){
        this.arrayList = new ArrayList<>();
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public boolean isHideRemoveFileOption() {
        return hideRemoveFileOption;
    }

    public void setHideRemoveFileOption(boolean hideRemoveFileOption) {
        this.hideRemoveFileOption = hideRemoveFileOption;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to attachmentList do
     * not reach the adapter; every row is redrawn.
     */
    public void setRefreshList(ArrayList<Attachment> attachmentList){
        arrayList.clear();
        arrayList.addAll(attachmentList);
        notifyDataSetChanged();
    }

    /**
     * Walks the rows in order and takes the first one whose stored Download has the same id or
     * whose download URL equals the Download's URL. It stores the new Download there and redraws
     * only that row. Example: a row with no Download yet is matched by URL on its first progress
     * event, and later events can match by id. If no row matches, nothing changes.
     */
    public void updateDownload(Download download){
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).download != null && arrayList.get(i).download.getId() == download.getId()) {
                arrayList.get(i).download = download;
                notifyItemChanged(i);
                break;
            }else{
                if (arrayList.get(i).getDownloadUrl().equals(download.getUrl())) {
                    arrayList.get(i).download = download;
                    notifyItemChanged(i);
                    break;
                }

            }
        }
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and CommonActions are refreshed from each new row's parent, since binding and
        // clicks rely on them.
        context = parent.getContext();
        commonActions = new CommonActions(context);

        // The layout is fixed when the holder is created, so changing hideRemoveFileOption later
        // changes the layout only of newly created rows.
        View itemView = LayoutInflater.from(context)
                .inflate( hideRemoveFileOption ? R.layout.row_smart_contract_download_attachment_file : R.layout.row_clone_smart_contract_download_attachment_file,
                        parent, false);
        return new RecyclerItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        Attachment attachment = arrayList.get(position);
        // The tag carries the attachment to the click handler, which reads it back instead of
        // looking up the position.
        holder.itemView.setTag(attachment);
        showFilesView(holder,attachment);
    }

    private void showFilesView(RecyclerItemViewHolder holder, Attachment attachment) {

        // Holders are reused, so visibility left over from a previous row's download state is
        // reset before the new state is applied.
        holder.ivFile.setVisibility(View.VISIBLE);
        holder.progressBarFile.setVisibility(View.GONE);
        holder.circularProgressBarFile.setVisibility(View.GONE);

        if(isHideRemoveFileOption()){
            holder.ibRemoveFile.setVisibility(View.GONE);
        }else{
            holder.ibRemoveFile.setVisibility(View.VISIBLE);
        }

        // Files not yet on the device show the download icon whatever their type.
        if (!attachment.isFileExistLocally()){
            holder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_download_file));
        }else{
            // Each known type first gets its green icon, then the gray one when the remove button
            // is shown.
            switch (attachment.getContentType()){
                case "application/pdf":
                    holder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_pdf_green));
                    if(!isHideRemoveFileOption()){
                        holder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_pdf_gray));
                    }
                    break;

                case "application/msexcel":
                case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                    holder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_xls_green));
                    if(!isHideRemoveFileOption()){
                        holder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_xls_gray));
                    }
                    break;

                case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                case "application/msword":
                    holder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_docx_green));
                    if(!isHideRemoveFileOption()){
                        holder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_docx_gray));
                    }
                    break;

                default:
                    holder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_unknown_green));
                    if(!isHideRemoveFileOption()){
                        holder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_unknown_gray));
                    }
                    break;

            }

            // Image types fall to the default case above, so this check then replaces the
            // unknown-type icon. For example, image/png ends with the image icon.
            if(attachment.getContentType().toLowerCase().contains("image/")){
                holder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_img_green));
                if(!isHideRemoveFileOption()){
                    holder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_img_gray));
                }
            }
        }

        holder.tvFileName.setText(attachment.getFileName());
        holder.tvFileSize.setText(CommonObjects.getHumanReadableFileSize(false,attachment.getFileSize()));

        // With the remove button shown, report.pdf appears as report, and the size text starts
        // with the extension returned by FileUtils, followed by a comma and the readable size.
        if(!isHideRemoveFileOption()){
            String extension = FileUtils.getFileExtensionByMimeTypeOrFileName(attachment.getContentType(),attachment.getFileName(), false);
            String onlyName = FileUtils.getFileNameWithOutExtension(attachment.getFileName());
            holder.tvFileName.setText(onlyName);
            holder.tvFileSize.setText(String.format("%s, %s", extension , CommonObjects.getHumanReadableFileSize(false,attachment.getFileSize())));
        }

        // Only DOWNLOADING and QUEUED/ADDED change the view; any other status keeps the file icon
        // set above.
        if (attachment.download!=null){
            Download download = attachment.download;
            Status status = download.getStatus();
            switch(status){

                case DOWNLOADING:
                    holder.ivFile.setVisibility(View.GONE);
                    holder.circularProgressBarFile.setVisibility(View.VISIBLE);
                    holder.circularProgressBarFile.setProgress(download.getProgress());
                    break;

                case QUEUED:
                case ADDED:
                    holder.ivFile.setVisibility(View.GONE);
                    holder.progressBarFile.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * index must be a valid position, since ArrayList.remove throws otherwise. All rows are
     * redrawn so the following positions are renumbered.
     */
    public void removeAttachment(int index){
        arrayList.remove(index);
        notifyDataSetChanged();
    }

    public ArrayList<String> getAllAttachmentsUrls(){
        ArrayList<String> downloadUrls = new ArrayList<>();
        for(Attachment attachment : arrayList){
            downloadUrls.add(attachment.getDownloadUrl());
        }
        return downloadUrls;
    }

    /**
     * Matches by substring, not equality: isFileExist("a.pdf") is true when a stored name is
     * data.pdf.
     */
    public boolean isFileExist(String fileName){
        for(Attachment attachment : arrayList){
            if(attachment.getFileName().contains(fileName)){
                return true;
            }
        }
        return false;
    }

    public interface AdapterListener{
        void onMoreOptionsClicked(int index, Attachment attachment);
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0: arrayList.size();
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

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

        @BindView(R.id.ib_remove_file)
        ImageButton ibRemoveFile;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The remove button and the whole row share one listener, and onClick tells them apart
            // by view id.
            ibRemoveFile.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Attachment attachment = (Attachment)itemView.getTag();

            switch (v.getId()) {
                case R.id.ib_remove_file: {
                    if(adapterListener != null){
                        // getAdapterPosition returns RecyclerView.NO_POSITION if the row is being
                        // removed or rebound when the click arrives.
                        adapterListener.onMoreOptionsClicked(getAdapterPosition(),attachment);
                    }
                    break;
                }
                default: {
                    // For a file not on the device, a downloading or paused Download is resumed by
                    // id. Any other stored status, or no Download at all, enqueues a new request
                    // in the group derived from contractId, aimed at the attachment's local file
                    // path.
                    if(!attachment.isFileExistLocally()){
                        if (attachment.download != null) {
                            Download download = attachment.download;
                            Request request;
                            switch(download.getStatus()){
                                case DOWNLOADING:
                                case PAUSED:
                                    FetchManager.getInstance().resume(download.getId());
                                    break;

                                default:
                                    request = FetchManager.getInstance().getRequestByGroup(contractId.hashCode(),
                                            attachment.getDownloadUrl(), attachment.getFileStreamPath().getPath());
                                    FetchManager.getInstance().enqueueRequest(request);
                                    break;
                            }

                        }else {
                            Request request = FetchManager.getInstance().getRequestByGroup(contractId.hashCode(),
                                    attachment.getDownloadUrl(), attachment.getFileStreamPath().getPath());
                            FetchManager.getInstance().enqueueRequest(request);
                        }
                    }else{
                        // Images open in ImageViewActivity by their download URL rather than by
                        // the local file. Other types are handed to CommonObjects.openFile with
                        // the local file.
                        if (attachment.getContentType().toLowerCase().contains("image/")) {
                            Intent intent = new Intent(context, ImageViewActivity.class);
                            intent.putExtra(IdenediEnums.KEY_IMAGE_URL, attachment.getDownloadUrl());
                            context.startActivity(intent);
                        } else {
                            CommonObjects.openFile(context, attachment.getFileStreamPath());
                        }
                    }
                    break;
                }
            }
        }
    }
}
