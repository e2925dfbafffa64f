/*
 * Shows a list of tag labels as rows, each with a shortened title and a delete button. Tapping
 * delete reports the item to the ActionTags listener with the action "delete", marks the item
 * selected and redraws the list. A selected item then shows a progress bar where its delete button
 * was. The list passed in is the one AddAll, AddNew and DeleteItem change in place, and each of
 * them is followed by a full redraw.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.AllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectTagstInputDAO;
import com.skydoves.powermenu.CustomPowerMenu;

import java.util.List;

public class ProjectTagsAdapter extends RecyclerView.Adapter<ProjectTagsAdapter.ViewHolder>  {
    /**
     * Because this field is static, every instance of this adapter shares the Activity from
     * whichever constructor ran last.
     */
    private static Activity context;
    private final List<AllLabelsDAO> mComments;
    String searched_text;

    private static final String LOG_TAG = "AcceptanceAdapter";
    InputMethodManager imm = null;
    boolean isPlatform = false;
    boolean isUserChecked = false;
    ProjectTagstInputDAO entity;
    CustomPowerMenu iconMenu = null;
    ActionTags mUserListner;


    /**
     * The list is kept by reference, so the caller and this adapter see each other's changes to
     * it.
     */
    public ProjectTagsAdapter(@NonNull List<AllLabelsDAO> mItems, Activity context, String searched_text, ProjectTagstInputDAO entity, ActionTags mUserListner) {
        this.mComments = mItems;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.entity = entity;
        this.mUserListner = mUserListner;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_project_tags, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.title.setText(ProjectsShared.getInstance().toSubStr(mComments.get(position).getTagText(), 30));
        // The listener is optional, but the item is still marked and redrawn when no listener is
        // set.
        holder.delete_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserListner != null) {
                    mUserListner.mSelected(mComments.get(position), "delete");
                }
                // Here "selected" means a delete is pending: after the redraw, the check below
                // hides the button and shows the progress bar, so the same tag cannot be deleted
                // twice.
                mComments.get(position).setSelected(true);
                RefreshList();
            }
        });


        // Both branches set both views because a recycled holder keeps the visibility from the
        // item it last showed.
        if (mComments.get(position).isSelected()) {
            holder.delete_tag.setVisibility(View.GONE);
            holder.progressbar.setVisibility(View.VISIBLE);
        } else {
            holder.delete_tag.setVisibility(View.VISIBLE);
            holder.progressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mComments.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    private void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * The new items are appended after the existing ones, and the whole list is then redrawn.
     */
    public void AddAll(List<AllLabelsDAO> datas) {
        if (mComments != null) {
            mComments.addAll(datas);
            RefreshList();
        }

    }

    public void AddNew(AllLabelsDAO data) {
        if (mComments != null) {
            mComments.add(data);
            RefreshList();
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageButton delete_tag;
        TextView title;
        ProgressBar progressbar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            delete_tag = itemView.findViewById(R.id.delete_tag);
            progressbar = itemView.findViewById(R.id.progressbar);

        }
    }

    public interface ActionTags {
        void mSelected(AllLabelsDAO mItem, String action);
    }

    /**
     * Only an empty list is guarded against; adapterPosition must be between 0 and size minus 1,
     * or remove throws IndexOutOfBoundsException.
     */
    public void DeleteItem(int adapterPosition) {
        if (mComments != null && mComments.size() > 0) {
            mComments.remove(adapterPosition);
            RefreshList();
        }
    }
}
