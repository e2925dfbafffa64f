package com.lormetra.exceedersprojectslib.projectutility.projectadapters.history;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.ProjectsTagsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentMetaDataDAO;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

/**
 * Row adapter for attachment share history: one row per AttachmentMetaDataDAO, showing uploader,
 * upload time and a wrapped list of recipient email tags.
 */
public class AttachmentSharedHistoryAdapter extends RecyclerView.Adapter<AttachmentSharedHistoryAdapter.ViewHolder> {
    private static String LOG_TAG = "CreateProjectListShowAdapter";
    InputMethodManager imm = null;
    /**
     * The activity passed to this adapter's constructor, used by this adapter's ViewHolders.
     */
    private Activity context;
    private List<AttachmentMetaDataDAO> mHistory;

    public AttachmentSharedHistoryAdapter(List<AttachmentMetaDataDAO> mHistory, Activity context) {
        // The caller's list is kept by reference, not copied, so AddAll and outside edits act on
        // the same list.
        this.mHistory = mHistory;
        this.context = context;
        imm = (InputMethodManager) (context).getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_attachment_history, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.shareby.setText(ProjectsShared.getInstance().toSubStrTag(mHistory.get(position).getUploadedBy(), 100));
        holder.sharedon.setText(ProjectsShared.getInstance().getDisplayDateTime(mHistory.get(position).getUploadedon(), true));
        // The nested tag list gets an adapter only when the entry has at least one email.
        if (mHistory.get(position).getListOfEmails().size() > 0) {
            holder.projectAdapter = new ProjectsTagsAdapter(mHistory.get(position).getListOfEmails(), context);
            holder.project_list.setAdapter(holder.projectAdapter);
        } else {
            holder.projectAdapter = null;
            holder.project_list.setAdapter(null);
        }


    }

    @Override
    public int getItemCount() {
        return mHistory.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Return the view type of the item at <code>position</code> for the purposes of view recycling.
     * <p>
     * <p>The default implementation of this method returns 0, making the assumption of
     * a single view type for the adapter. Unlike ListView adapters, types need not
     * be contiguous. Consider using id resources to uniquely identify item view types.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * <code>position</code>. Type codes need not be contiguous.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private void RefreshList() {
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<AttachmentMetaDataDAO> getAllItemList() {
        return mHistory;
    }

    /**
     * Appends in place to the list given to the constructor and redraws every row. When that list
     * is null, this does nothing.
     */
    public void AddAll(List<AttachmentMetaDataDAO> mAllItemList) {
        if (mHistory != null) {
            mHistory.addAll(mAllItemList);
            RefreshList();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ProjectsTagsAdapter projectAdapter;
        FlexboxLayoutManager mProjectsLayout;
        RecyclerView project_list;
        TextView shareby, sharedon;

        public ViewHolder(View v) {
            super(v);
            shareby = v.findViewById(R.id.shareby);
            sharedon = v.findViewById(R.id.sharedon);

            project_list = (RecyclerView) v.findViewById(R.id.project_list);
            // Tags flow in rows starting from the leading edge.
            mProjectsLayout = new FlexboxLayoutManager(AttachmentSharedHistoryAdapter.this.context);
            mProjectsLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsLayout.setJustifyContent(JustifyContent.FLEX_START);
            project_list.setLayoutManager(mProjectsLayout);
        }
    }

}
