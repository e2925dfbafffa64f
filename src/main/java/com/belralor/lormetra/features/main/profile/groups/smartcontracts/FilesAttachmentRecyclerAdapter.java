/*
 * Shows chosen files as rows, each with a type icon, a name, an extension-and-size line and an
 * optional close button. setRefreshList, addFile and removeAttachment change the list and redraw
 * every row. isFileExist lets callers check for duplicates first. onCreateViewHolder must run
 * before binding, since it creates the CommonActions used to load icons. Taps on a row or its
 * close button go to a caller-set AdapterListener with the row position and the file stored as the
 * row's tag.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.util.ArrayList;

public class FilesAttachmentRecyclerAdapter extends RecyclerView.Adapter<FilesAttachmentRecyclerAdapter.RecyclerItemViewHolder> {

    private ArrayList<ChosenFile> arrayList = new ArrayList<>();
    private Context context;
    /**
     * When true, every bound row hides its close button; the setter redraws all rows so rows
     * already on screen update at once.
     */
    private boolean hideRemoveFileOption;
    public boolean isHideRemoveFileOption() {
        return hideRemoveFileOption;
    }

    public void setHideRemoveFileOption(boolean hideRemoveFileOption) {
        this.hideRemoveFileOption = hideRemoveFileOption;
        notifyDataSetChanged();
    }

    /**
     * Copies the given items into the existing list instead of keeping the caller's list, so later
     * changes to fileNameList do not reach the adapter.
     */
    public void setRefreshList(ArrayList<ChosenFile> fileNameList) {
        this.arrayList.clear();
        this.arrayList.addAll(fileNameList);
        notifyDataSetChanged();
    }

    public void addFile(ChosenFile fileNames) {
        // Normalise the legacy Excel MIME type so the row icon matches
        String mimeType = fileNames.getMimeType();
        // A null MIME type makes this switch throw a NullPointerException. Only the old Excel type
        // is rewritten: application/vnd.ms-excel becomes application/msexcel, which
        // onBindViewHolder maps to the spreadsheet icon. The pdf case and all other types keep
        // their value.
        switch (fileNames.getMimeType()) {
            case "application/pdf":
                mimeType = fileNames.getMimeType();
                break;
            case "application/vnd.ms-excel":
                mimeType = "application/msexcel";
                break;
        }
        fileNames.setMimeType(mimeType);
        arrayList.add(fileNames);
        notifyDataSetChanged();
    }

    /**
     * pos must be a valid index into the list, otherwise remove throws IndexOutOfBoundsException.
     */
    public void removeAttachment(int pos) {
        arrayList.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Two files count as the same when their original paths are equal strings, whatever their
     * names or MIME types.
     */
    public boolean isFileExist(ChosenFile chosenFile) {
        return arrayList.stream().anyMatch(chosenFile1 -> chosenFile1.getOriginalPath().equals(chosenFile.getOriginalPath()));
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ib_close_file)
        ImageButton ibClose;
        @BindView(R.id.iv_file)
        ImageView ivImage;
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.tv_file_size)
        TextView tvFileSize;

        public RecyclerItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ibClose.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks are ignored while no listener is set, and getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) for a row being removed. For a row tap the view is
            // itemView, so both branches pass the tag set in onBindViewHolder.
            if (adapterListener != null) {
                switch (view.getId()) {
                    case R.id.ib_close_file:
                        adapterListener.onOptionsClicked(getAdapterPosition(), (ChosenFile) itemView.getTag());
                        break;
                    default:
                        adapterListener.onRowClicked(getAdapterPosition(), (ChosenFile) view.getTag());
                        break;
                }
            }
        }

    }

    /**
     * Returns the live list, so changes made through it are not followed by a redraw.
     */
    public ArrayList<ChosenFile> getArrayList() {
        return arrayList;
    }

    @NonNull
    @Override
    public FilesAttachmentRecyclerAdapter.RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                                    int viewType) {
        // CommonActions is rebuilt from the parent's context each time a holder is created;
        // onBindViewHolder depends on it being set.
        context = parent.getContext();
        commonActions = new CommonActions(context);
        View view = LayoutInflater.from(context).inflate(R.layout.row_contract_attachement_file, parent, false);
        return new FilesAttachmentRecyclerAdapter.RecyclerItemViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull FilesAttachmentRecyclerAdapter.RecyclerItemViewHolder holder, int position) {
        ChosenFile chosenFile = arrayList.get(position);
        // Tagging the row on every bind means a recycled holder reports its current file, not one
        // from a previous position.
        holder.itemView.setTag(chosenFile);
        if (chosenFile != null) {
            switch (chosenFile.getMimeType()) {
                case "application/pdf":
                    holder.ivImage.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_pdf_gray));
                    break;
                case "application/msexcel":
                case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                    holder.ivImage.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_xls_gray));
                    break;
                case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                case "application/msword":
                    holder.ivImage.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_docx_gray));
                    break;
                default:
                    holder.ivImage.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_unknown_gray));
                    break;
            }
            // This runs after the switch, so any image type, matched case-insensitively, replaces
            // the icon chosen there. For example, image/png first gets the unknown icon and then
            // the image icon.
            if (chosenFile.getMimeType().toLowerCase().contains("image/")) {
                holder.ivImage.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_img_gray));
            }

            String extn = chosenFile.getSpecificFileTypeExtensionWithoutDot();
            holder.tvFileName.setText(chosenFile.getDisplayNameWithOutExtension());
            // The extension without its dot, then a comma and space, then the readable size from
            // getHumanReadableSize(false).
            holder.tvFileSize.setText(String.format("%s, %s", extn, chosenFile.getHumanReadableSize(false)));
            // Both branches set visibility because a recycled holder keeps whatever state its
            // previous row left.
            if (isHideRemoveFileOption()) {
                holder.ibClose.setVisibility(View.GONE);
            } else {
                holder.ibClose.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    private FilesAttachmentRecyclerAdapter.AdapterListener adapterListener;
    private CommonActions commonActions;

    public void setAdapterListener(FilesAttachmentRecyclerAdapter.AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * onOptionsClicked fires for the close button, onRowClicked for any other tap on the row.
     */
    public interface AdapterListener {
        void onOptionsClicked(int position, ChosenFile chosenFile);

        void onRowClicked(int position, ChosenFile chosenFile);
    }

}
