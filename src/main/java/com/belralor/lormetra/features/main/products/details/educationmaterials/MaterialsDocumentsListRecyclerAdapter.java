/*
 * Displays education-material documents in a RecyclerView, one row per model, with name, optional
 * description, file type with an icon and size, and a download or view control whose state follows
 * the model's attached Fetch download. Rows are filled in onBindViewHolder from the shared list
 * plus the flags, search text and document count set through the setters. The owner and
 * chat-sharing flags are read when a holder is created, so they need to be set before rows are
 * inflated. Download events are matched to models by URL or download id, and every click is
 * forwarded with the row's model to one AdapterListener.
 */
package com.belralor.lormetra.features.main.products.details.educationmaterials;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.FileUtils;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialDocumentsModel;
import com.tonyodev.fetch2.Download;

import java.util.ArrayList;

public class MaterialsDocumentsListRecyclerAdapter extends RecyclerView.Adapter<MaterialsDocumentsListRecyclerAdapter.RecyclerItemViewHolder> {

    /**
     * Receives row interactions; each callback gets the adapter position and the model taken from
     * the row's tag.
     */
    public interface AdapterListener {
        void onRowClicked(int row, TechnadoptMaterialDocumentsModel feedsListModel);
        void onDownloadClicked(int row, TechnadoptMaterialDocumentsModel feedsListModel);
        void onShareClicked(int row, TechnadoptMaterialDocumentsModel feedsListModel);
        void onOptionsClicked(int row, TechnadoptMaterialDocumentsModel feedsListModel);
    }
    /**
     * Backing list; setRefreshList replaces it with the caller's list object itself, and
     * loadMoreList, the download methods and removal all work on that same object.
     */
    private ArrayList<TechnadoptMaterialDocumentsModel> arrayList = new ArrayList<>();
    /**
     * Both are taken from the parent in onCreateViewHolder, so they stay null until the first
     * holder is created.
     */
    private Context context;
    private String searchValue;
    private CommonActions ca;
    private MaterialsDocumentsListRecyclerAdapter.AdapterListener adapterListener;
    /**
     * Read in the holder constructor: either flag hides the footer view, and the owner flag also
     * shows and wires the options button.
     */
    private boolean isCameForProductOwner, isCameForSharingProductMaterialsFromChat;
    /**
     * Total shown above the first row only; it is set independently of the list size and lowered
     * by one on each removal.
     */
    private int documentsCount;
    public void setCameForProductOwner(boolean cameForProductOwner) {
        isCameForProductOwner = cameForProductOwner;
    }

    public void setCameForSharingProductMaterialsFromChat(boolean cameForSharingProductMaterialsFromChat) {
        isCameForSharingProductMaterialsFromChat = cameForSharingProductMaterialsFromChat;
    }

    public void setDocumentsCount(int documentsCount) {
        this.documentsCount = documentsCount;
    }

    /**
     * Picks the plural label only above one: a count of 3 gives "3" plus the plural label, while a
     * count of 1 gives "1" plus the singular one.
     */
    private String getFormattedDocumentsCount() {
        String strPartDocument = ca.getResourceString(R.string.label_document);
        return documentsCount + " " + (documentsCount > 1 ? ca.getResourceString(R.string.label_documents) : strPartDocument);
    }

    /**
     * Text highlighted in names and descriptions and passed to the summary ellipsizing; null or
     * empty turns highlighting off.
     */
    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setAdapterListener(MaterialsDocumentsListRecyclerAdapter.AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @NonNull
    @Override
    public MaterialsDocumentsListRecyclerAdapter.RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context and CommonActions are refreshed from each new parent before any row is bound.
        context = parent.getContext();
        ca = new CommonActions(context);
        View view = LayoutInflater.from(context).inflate(R.layout.row_product_material_documents, parent, false);
        return new MaterialsDocumentsListRecyclerAdapter.RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialsDocumentsListRecyclerAdapter.RecyclerItemViewHolder holder, int position) {
        // The model is stored as the row tag so that onClick can hand the same object to the
        // listener.
        TechnadoptMaterialDocumentsModel data = arrayList.get(position);
        String strHumanReadableFileSize;
        holder.itemView.setTag(data);

        if (data != null) {
            // Holders are reused, so the header is hidden first and shown again only on position 0
            // with a positive count.
            holder.tvDocumentsCount.setVisibility(View.GONE);
            if(position == 0 && documentsCount > 0) {
                holder.tvDocumentsCount.setVisibility(View.VISIBLE);
                holder.tvDocumentsCount.setText(getFormattedDocumentsCount());
            }
            holder.tvName.setText(data.getName());
            holder.tvSummery.setVisibility(View.GONE);
            // The summary stays hidden when the description is empty.
            if(!CommonObjects.testEmpty(data.getDescription())){
                holder.tvSummery.setVisibility(View.VISIBLE);
                holder.tvSummery.setText(data.getDescription());
                ca.applyCustomEllipsizeSpanning(3,holder.tvSummery, false, searchValue, 1);
            }

            // The type line combines extension and size; for instance, extension pdf and size 2 MB
            // show as PDF, 2 MB.
            strHumanReadableFileSize = data.getFileExtension() + ", " + data.getFileSize();
            holder.tvDocumentType.setText(strHumanReadableFileSize.toUpperCase());
            Drawable drawable = ca.getResourceDrawable(R.drawable.ic_documents_unknown_gray);

            // Extension matching uses contains and the first matching branch wins, so xlsx
            // lowercases and matches xls, docx matches doc, and anything unmatched keeps the
            // unknown-document icon.
            if (!CommonObjects.testEmpty(data.getFileExtension())) {
                String strFileExtension = data.getFileExtension().toLowerCase();
                if(strFileExtension.contains("pdf")) {
                    drawable = ca.getResourceDrawable(R.drawable.ic_pdf_gray);
                } else if(strFileExtension.contains("jpg") || strFileExtension.contains("png")) {
                    drawable = ca.getResourceDrawable(R.drawable.ic_documents_img);
                } else if(strFileExtension.contains("xls")) {
                    drawable = ca.getResourceDrawable(R.drawable.ic_document_xls);
                } else if(strFileExtension.contains("doc") || strFileExtension.contains("docx")) {
                    drawable = ca.getResourceDrawable(R.drawable.ic_docx_gray);
                } else if(strFileExtension.contains("ppt")) {
                    drawable = ca.getResourceDrawable(R.drawable.ic_pptx_gray);
                }
            }
            holder.tvDocumentType.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

            // Always set to default
            holder.flImageProgressCont.setVisibility(View.VISIBLE);
            holder.pbLoading.setVisibility(View.GONE);
            holder.ivDownload.setVisibility(View.VISIBLE);
            holder.ivDownload.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_actions_download_green));
            holder.tvDownload.setText(ca.getResourceString(R.string.btn_download));
            holder.tvDownload.setVisibility(View.VISIBLE);
            holder.llDownloadCont.setEnabled(true);

            // A file already on the device hides the icon and progress area and relabels the
            // control as view.
            if(data.isFileExistLocally()) {
                holder.flImageProgressCont.setVisibility(View.GONE);
                holder.tvDownload.setText(ca.getResourceString(R.string.btn_view));
                holder.llDownloadCont.setEnabled(true);
            }

            // An attached download that is added, queued or running shows the spinner and a
            // downloading label, and disables the control; every other status leaves the state set
            // above.
            if(data.download!=null) {
                Download download = data.download;
                switch (download.getStatus()) {
                    case ADDED:
                    case QUEUED:
                        holder.flImageProgressCont.setVisibility(View.VISIBLE);
                        holder.ivDownload.setVisibility(View.GONE);
                        holder.pbLoading.setVisibility(View.VISIBLE);
                        holder.tvDownload.setText(ca.getResourceString(R.string.label_downloading));
                        holder.llDownloadCont.setEnabled(false);
                        break;
                    case DOWNLOADING:
                        holder.flImageProgressCont.setVisibility(View.VISIBLE);
                        holder.ivDownload.setVisibility(View.GONE);
                        holder.pbLoading.setVisibility(View.VISIBLE);
                        holder.tvDownload.setText(ca.getResourceString(R.string.label_downloading));
                        holder.llDownloadCont.setEnabled(false);
                        break;
                    default:
                        break;
                }
            }
            // Owner rows override the name, icon and type line chosen above with values based on
            // the content type.
            if(isCameForProductOwner){
                handleViewsForProductOwner(holder, data);
            }
            // Highlighting runs last and reads the text already in the views, so it marks the
            // final name, including the owner's extension-free name.
            if(!CommonObjects.testEmpty(searchValue)) {
                if (!CommonObjects.testEmpty(data.getName())) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                            ca.highlightEveryOccurrence(searchValue, holder.tvName.getText().toString(), ca.getResourceColor(R.color.colorSearchHighlight)));
                    holder.tvName.setText(spannableStringBuilder);
                }
                if (data.getDescription() != null && !CommonObjects.testEmpty(data.getDescription())) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                            ca.highlightEveryOccurrence(searchValue, holder.tvSummery.getText().toString(), ca.getResourceColor(R.color.colorSearchHighlight)));
                    holder.tvSummery.setText(spannableStringBuilder);
                }
            }
        }
    }
    private void handleViewsForProductOwner(MaterialsDocumentsListRecyclerAdapter.RecyclerItemViewHolder holder,TechnadoptMaterialDocumentsModel data){
        // The name is shown without its extension. The icon comes from the MIME type: any other
        // image/ type gets the image icon, and the rest keep the unknown icon.
        holder.tvName.setText(FileUtils.getFileNameWithOutExtension(data.getName()));
        Drawable drawable = ca.getResourceDrawable(R.drawable.ic_icons_documents_unknown_gray);
        switch (data.getContentType()){
            case "application/pdf":
                drawable = ca.getResourceDrawable(R.drawable.ic_icons_documents_pdf_gray);
                break;
            case "application/msexcel":
            case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                drawable = ca.getResourceDrawable(R.drawable.ic_icons_documents_xls_gray);
                break;
            case "application/vnd.ms-powerpoint":
            case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                drawable = ca.getResourceDrawable(R.drawable.ic_icons_documents_pptx_gray);
                break;
            case "application/msword":
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                drawable = ca.getResourceDrawable(R.drawable.ic_icons_documents_docx_gray);
                break;
            default:
                if(data.getContentType().contains("image/"))
                    drawable = ca.getResourceDrawable(R.drawable.ic_documents_img);
                break;
        }
        holder.tvDocumentType.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        // The type line is built from the extension resolved from the MIME type or file name plus
        // a readable form of getSize, then uppercased like the non-owner line.
        String strHumanReadableFileSize = String.format("%s, %s",
                FileUtils.getFileExtensionByMimeTypeOrFileName(data.getContentType(),data.getName(),false),
                CommonObjects.getHumanReadableFileSize(false, (int) data.getSize())
                );
        holder.tvDocumentType.setText(strHumanReadableFileSize.toUpperCase());
    }
    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * Returns the live backing list, so changes made by the caller alter what rows show after the
     * next notify.
     */
    public ArrayList<TechnadoptMaterialDocumentsModel> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<TechnadoptMaterialDocumentsModel> arrayListNew) {
        // A null list becomes empty, so the other methods keep a non-null list to work on.
        this.arrayList = arrayListNew == null ? new ArrayList<>() : arrayListNew;
        notifyDataSetChanged();
    }

    public void loadMoreList(ArrayList<TechnadoptMaterialDocumentsModel> arrayListNew) {
        // Null or empty pages are ignored without a refresh; otherwise the page is appended to the
        // same backing list and all rows rebind.
        if (arrayListNew != null && arrayListNew.size() != 0) {
            this.arrayList.addAll(arrayListNew);
            notifyDataSetChanged();
        }
    }

    /**
     * Attaches the download to the first model that matches. A match is either a model with no
     * download yet whose download URL equals the download's URL, or a model already holding a
     * download with the same id. This method doesn't notify, so the row shows the change on its
     * next bind.
     */
    public void addDownload(Download download) {
        if(arrayList!=null && arrayList.size()>0) {
            for (TechnadoptMaterialDocumentsModel model : arrayList) {
                if (model.download == null) {
                    if (download.getUrl().equals(model.getDownloadUrl())) {
                        model.download = download;
                        break;
                    }
                } else if (model.download.getId() == download.getId()) {
                    model.download = download;
                    break;
                }
            }
        }
    }

    /**
     * Replaces the download on the first model holding one with the same id and rebinds all rows;
     * a download not yet attached through addDownload is ignored.
     */
    public void updateDownload(Download download) {
        if(arrayList!=null && arrayList.size()>0) {
            for (int i = 0; i < arrayList.size(); i++) {
                for (TechnadoptMaterialDocumentsModel model : arrayList) {
                    if(model.download!=null && model.download.getId() == download.getId()){
                        model.download = download;
                        notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    public void removeObjectByDocumentId(String documentObjectId) {
        // Finds the first model with that id. When found, it is removed, the header count drops by
        // one and all rows rebind; otherwise nothing changes.
        int objectIndex = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            TechnadoptMaterialDocumentsModel object = arrayList.get(i);
            if (object.getId().equals(documentObjectId)) {
                objectIndex = i;
                break;
            }
        }
        if (objectIndex != -1) {
            arrayList.remove(objectIndex);
            setDocumentsCount(documentsCount-1);
            notifyDataSetChanged();
        }
    }

    /**
     * Non-static inner class, so it reads the adapter's flags and listener directly.
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvDocumentsCount)
        TextView tvDocumentsCount;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ibOptions)
        ImageButton ibOptions;
        @BindView(R.id.tvSummery)
        TextView tvSummery;
        @BindView(R.id.tvDocumentType)
        TextView tvDocumentType;
        @BindView(R.id.tvShare)
        TextView tvShare;
        @BindView(R.id.llFooterView)
        LinearLayoutCompat llFooterView;
        @BindView(R.id.llDownloadCont)
        LinearLayoutCompat llDownloadCont;
        @BindView(R.id.flImageProgressCont)
        FrameLayout flImageProgressCont;
        @BindView(R.id.pbLoading)
        ProgressBar pbLoading;
        @BindView(R.id.ivDownload)
        ImageView ivDownload;
        @BindView(R.id.tvDownload)
        TextView tvDownload;

        public RecyclerItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The row itself, the download control and the share text all route to onClick; the
            // options button is wired only for owners.
            itemView.setOnClickListener(this);
            llDownloadCont.setOnClickListener(this);
            tvShare.setOnClickListener(this);
            // Flags are read once here, so changing them later does not affect holders already
            // created.
            if(isCameForSharingProductMaterialsFromChat|isCameForProductOwner){
                llFooterView.setVisibility(View.GONE);
            }
            ibOptions.setVisibility(View.GONE);
            if(isCameForProductOwner){
                ibOptions.setVisibility(View.VISIBLE);
               ibOptions.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped until a listener is set.
            if (adapterListener == null) {
                return;
            }
            TechnadoptMaterialDocumentsModel data = (TechnadoptMaterialDocumentsModel) itemView.getTag();

            // Any view other than the three controls, namely the row itself, counts as a row
            // click.
            switch (v.getId()) {
                case R.id.llDownloadCont:
                    adapterListener.onDownloadClicked(getAdapterPosition(), data);
                    break;
                case R.id.tvShare:
                    adapterListener.onShareClicked(getAdapterPosition(), data);
                    break;
                case R.id.ibOptions:
                    adapterListener.onOptionsClicked(getAdapterPosition(), data);
                    break;
                default:
                    adapterListener.onRowClicked(getAdapterPosition(), data);
                    break;
            }
        }
    }
}
