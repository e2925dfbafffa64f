/*
 * Keeps the attached files in one list that it owns and hands out by reference. addFile and
 * removeAttachment change that list and notify only the affected row. Each bound row's remove
 * button reports its current position and file to the listener, and the listener decides whether
 * to call removeAttachment.
 */
package com.belralor.lormetra.features.main.news.createpost;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.databinding.RowCreatePostFileAttachementBinding;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.util.ArrayList;

/**
 * The documents attached to a post being written: name, type and size, and a button that asks
 * the listener to remove one.
 */
public class CreatePostFilesAttachmentRecyclerAdapter extends RecyclerView.Adapter<CreatePostFilesAttachmentRecyclerAdapter.FileViewHolder> {

    /**
     * Called with the row's position at click time and the file at that position; the adapter does
     * not remove the file itself.
     */
    public interface AdapterListener {
        void onRemoveClicked(int position, ChosenFile item);
    }

    private final ArrayList<ChosenFile> arrayList = new ArrayList<>();
    private AdapterListener adapterListener;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public ArrayList<ChosenFile> getArrayList() {
        return arrayList;
    }

    public void addFile(ChosenFile file) {
        arrayList.add(file);
        notifyItemInserted(arrayList.size() - 1);
    }

    public void removeAttachment(int position) {
        // Positions outside 0 to size-1 are ignored, so a stale or repeated remove request does
        // nothing instead of throwing.
        if (position < 0 || position >= arrayList.size()) return;
        arrayList.remove(position);
        notifyItemRemoved(position);
    }

    /** Whether a file with the same path is attached already. */
    public boolean isFileExist(ChosenFile file) {
        for (ChosenFile attached : arrayList) {
            // The comparison uses the original path only. An attached file with a null path never
            // matches, and neither does an argument whose path is null.
            if (attached.getOriginalPath() != null && attached.getOriginalPath().equals(file.getOriginalPath())) return true;
        }
        return false;
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileViewHolder(RowCreatePostFileAttachementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        ChosenFile file = arrayList.get(position);
        holder.binding.tvFileName.setText(file.getDisplayName());
        // Keeps the part after the first slash, upper-cased: application/pdf gives PDF. A type
        // with no slash gives indexOf -1, so the whole type is kept, and a missing type gives an
        // empty label.
        String type = file.getMimeType() == null ? "" : file.getMimeType().substring(file.getMimeType().indexOf('/') + 1).toUpperCase();
        // A size of 0 or less shows the type alone, without the separator and size.
        holder.binding.tvFileTypeAndSize.setText(file.getSize() > 0 ? type + " • " + file.getHumanReadableSize(false) : type);
        holder.binding.ivFileType.setImageResource(R.drawable.ic_attach_multiple_files);
        holder.binding.ibRemovePostAttachment.setOnClickListener(v -> {
            // The position is read when the button is clicked, not captured at bind, so it is
            // still right after rows above were removed. NO_POSITION means the row is leaving, and
            // the click is dropped.
            int at = holder.getBindingAdapterPosition();
            if (adapterListener != null && at != RecyclerView.NO_POSITION) adapterListener.onRemoveClicked(at, arrayList.get(at));
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {
        final RowCreatePostFileAttachementBinding binding;

        FileViewHolder(RowCreatePostFileAttachementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
