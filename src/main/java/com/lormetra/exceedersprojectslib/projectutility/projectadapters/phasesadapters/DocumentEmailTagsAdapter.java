/*
 * Binds each address to the shared tag row layout with its progress bar hidden and its delete
 * button live. A delete tap changes nothing here; the list only shrinks when DeleteItem is called,
 * and both it and AddNew redraw every row.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.EmailTagsDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * The e-mail addresses a document is shared with, one tag each. Tapping a tag's delete button
 * hands its EmailTagsDAO to the handler; the screen then calls DeleteItem.
 */
public class DocumentEmailTagsAdapter extends RecyclerView.Adapter<DocumentEmailTagsAdapter.ViewHolder> {

    private final List<EmailTagsDAO> mEmails;
    private final Activity context;
    private final Handler mHandler;

    public DocumentEmailTagsAdapter(Activity context, List<EmailTagsDAO> emails, Handler handler) {
        this.context = context;
        // A null list becomes an empty one; a given list is used directly, so AddNew and
        // DeleteItem also change the caller's list.
        this.mEmails = emails != null ? emails : new ArrayList<>();
        this.mHandler = handler;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_project_tags, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EmailTagsDAO email = mEmails.get(position);
        holder.title.setText(email.getEmail());
        holder.delete_tag.setOnClickListener(v -> {
            // With no handler a delete tap does nothing.
            if (mHandler != null) {
                Message msg = new Message();
                msg.obj = email;
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mEmails.size();
    }

    public void AddNew(EmailTagsDAO email) {
        // Appends at the end without checking whether the address is already shown.
        mEmails.add(email);
        notifyDataSetChanged();
    }

    public void DeleteItem(EmailTagsDAO email) {
        // List.remove drops only the first element equal to the argument; an item not in the list
        // leaves it unchanged, though all rows are still redrawn.
        mEmails.remove(email);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageButton delete_tag;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            delete_tag = itemView.findViewById(R.id.delete_tag);
            // The shared layout's progress bar is hidden once per holder.
            itemView.findViewById(R.id.progressbar).setVisibility(View.GONE);
        }
    }
}
