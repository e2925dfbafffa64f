/*
 * Binds each AttachmentViewModel of the held list to a row: its name, a size text from sizeText,
 * and a delete icon shown only when canDelete allows it. A row tap reports the attachment to the
 * listener with isAttachment true and the audio or video kind taken from its type. A delete tap
 * reports it to onAttachmentDelete. The list is kept by reference, so the caller changes it and
 * then notifies the adapter.
 */
package com.lormetra.indicators.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.data.models.AttachmentViewModel;
import com.lormetra.indicators.data.models.CreatedBy;
import com.lormetra.indicators.data.preferences.IndicatorPreference;

import java.util.List;
import java.util.Locale;

/**
 * The attachments of an activity: name and size per row; a tap opens the file, the delete icon removes it. On the
 * add-activity form every picked file can be removed; elsewhere only the signed-in user's own uploads, and none
 * once the activity has been reassigned.
 */
public class AllAttachmentsAdapter extends RecyclerView.Adapter<AllAttachmentsAdapter.ViewHolder> {

    public interface OnAttachmentSelection {
        void onAttachmentSelect(AttachmentViewModel attachmentViewModel, boolean isAttachment, String audioOrVideo);

        void onAttachmentDelete(AttachmentViewModel attachmentViewModel);
    }

    /**
     * Uploader used for the ownership check when an attachment carries no createdBy of its own.
     */
    private final CreatedBy owner;
    private final boolean isReassigned;
    private final boolean isFromAddActivity;
    /**
     * May be null; then no attachment outside the add-activity form can be deleted.
     */
    private final IndicatorPreference preferences;
    /**
     * Held by reference; a null list counts as empty in getItemCount.
     */
    private final List<AttachmentViewModel> attachments;
    private final boolean isFromNotes;
    private final boolean isFromChat;
    private final OnAttachmentSelection listener;
    private final boolean isFromScoreBoardDetail;

    public AllAttachmentsAdapter(CreatedBy owner, boolean isReassigned, Activity activity, int appType,
                                 boolean isFromAddActivity, IndicatorPreference preferences,
                                 List<AttachmentViewModel> attachments, boolean isFromNotes, boolean isFromChat,
                                 OnAttachmentSelection listener, boolean isFromScoreBoardDetail) {
        this.owner = owner;
        this.isReassigned = isReassigned;
        this.isFromAddActivity = isFromAddActivity;
        this.preferences = preferences;
        this.attachments = attachments;
        this.isFromNotes = isFromNotes;
        this.isFromChat = isFromChat;
        this.listener = listener;
        this.isFromScoreBoardDetail = isFromScoreBoardDetail;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.all_attachments_single_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AttachmentViewModel attachment = attachments.get(position);
        holder.name.setText(attachment.getName());
        holder.size.setText(sizeText(attachment.getSizeInKB()));
        holder.delete.setVisibility(canDelete(attachment) ? View.VISIBLE : View.GONE);
        // The lambdas capture this position's attachment, so binding a recycled row again replaces
        // them with listeners for its new item.
        holder.itemView.setOnClickListener(v -> listener.onAttachmentSelect(attachment, true, mediaKind(attachment.getType())));
        holder.delete.setOnClickListener(v -> listener.onAttachmentDelete(attachment));
    }

    @Override
    public int getItemCount() {
        return attachments == null ? 0 : attachments.size();
    }

    private boolean canDelete(AttachmentViewModel attachment) {
        // On the add-activity form the delete icon is shown without looking at reassignment,
        // source screen or ownership.
        if (isFromAddActivity) return true;
        // Notes, chat and score board attachments are shown read-only.
        if (isReassigned || isFromNotes || isFromChat || isFromScoreBoardDetail) return false;
        // The signed-in user's id; null when no preferences were given, which hides delete for
        // every attachment here.
        Integer me = preferences == null ? null : preferences.getIntPreference(IndicatorPreference.PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID);
        // The attachment's own uploader wins; the owner passed in is used only when it has none.
        CreatedBy uploader = attachment.getCreatedBy() != null ? attachment.getCreatedBy() : owner;
        // me is unboxed for the comparison, which is why it is checked for null first; e.g.
        // signed-in id 42 and uploader id 42 allow delete.
        return me != null && uploader != null && uploader.getUserId() == me;
    }

    /** "audio" or "video" for media files (played in place), "" for the rest (downloaded). */
    private static String mediaKind(String type) {
        if (type == null) return "";
        // Lowercasing with Locale.ROOT and matching only the prefix maps MIME types such as
        // "audio/mpeg" or "Video/MP4" to "audio" and "video"; "image/png" gives "".
        String t = type.toLowerCase(Locale.ROOT);
        if (t.startsWith("audio")) return "audio";
        if (t.startsWith("video")) return "video";
        return "";
    }

    private static String sizeText(long sizeInKB) {
        // Zero or negative sizes show no text.
        if (sizeInKB <= 0) return "";
        // From 1024 KB up the size is shown in MB with one decimal, e.g. 1536 gives "1.5 MB" while
        // 1023 stays "1023 KB"; Locale.US keeps the decimal point a dot.
        return sizeInKB >= 1024 ? String.format(Locale.US, "%.1f MB", sizeInKB / 1024f) : sizeInKB + " KB";
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView size;
        final ImageView delete;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.attachment_file_name);
            size = itemView.findViewById(R.id.attachment_file_size);
            delete = itemView.findViewById(R.id.view_delete);
        }
    }
}
