/*
 * Shows labels as tappable chips and tracks which ones the user has chosen. Each tap flips the
 * item's selected flag and redraws, so the list items themselves hold the choice. The getters then
 * compare those flags with each label's association id: selected labels with id 0 form one list,
 * and unselected labels with an id above 0 form another. Every getter returns null when the list
 * is null or empty, and otherwise a new list that may be empty.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.ProjectSelectionFragmentDialog;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.AllLabelsDAO;

import java.util.ArrayList;
import java.util.List;

public class ProjectsAssoLabelsAdapter extends RecyclerView.Adapter<ProjectsAssoLabelsAdapter.ViewHolder> {

    /**
     * The caller's list, changed in place by taps and by AddAll.
     */
    private List<AllLabelsDAO> mSelection;
    private Activity context;

    InputMethodManager imm = null;
    ProjectSelectionFragmentDialog dialog;

    private static String LOG_TAG = "ProjectsSelectionAdapter";
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

    public ProjectsAssoLabelsAdapter(List<AllLabelsDAO> pProjects, Activity pContext) {
        mSelection = pProjects;
        context  = pContext;

        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contactView = inflater.inflate(R.layout.row_projects_ass_labels, parent, false);
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(mSelection.get(position).getTagText());

        // Selected chips get the selected background tinted with the theme color and white text;
        // others get the unselected background and gray-blue text.
        if(mSelection.get(position).isSelected()){
            holder.title.setBackground(context.getResources().getDrawable(R.drawable.draw_bg_project_selected_tags));
            holder.title.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(context), PorterDuff.Mode.SRC_IN);
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            holder.title.setBackground(context.getResources().getDrawable(R.drawable.draw_bg_project_unselected_label));
            holder.title.setTextColor(context.getResources().getColor(R.color.grayBlue_colorPrimary));
        }

        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the item at the bound position and redraws all rows so the
                // chip style updates.
                if (mSelection.get(position).isSelected()){
                    mSelection.get(position).setSelected(false);
                }else{
                    mSelection.get(position).setSelected(true);
                }

                RefreshList();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mSelection.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    private void RefreshList(){
        notifyDataSetChanged();
    }

    public List<AllLabelsDAO> getAllItemList(){
        return mSelection;
    }


    /**
     * Every selected label, whatever its association id.
     */
    public List<AllLabelsDAO> getAllSelectedItemList(){
        List<AllLabelsDAO> mTempoalLabes = null;
        if (mSelection != null && mSelection.size() > 0) {
            mTempoalLabes = new ArrayList<>();
            for (AllLabelsDAO s:mSelection){
                if (s.isSelected()) {
                    mTempoalLabes.add(s);
                }
            }
        }

        return mTempoalLabes;
    }

    /**
     * Selected labels whose association id is 0; a tapped label with id 0 is included, one with id
     * 12 is not.
     */
    public List<AllLabelsDAO> getAllAssSelectedItemList(){
        List<AllLabelsDAO> mTempoalLabes = null;
        if (mSelection != null && mSelection.size() > 0) {
            mTempoalLabes = new ArrayList<>();
            for (AllLabelsDAO s:mSelection){
                if (s.isSelected() && s.getTagAssociationId()==0) {
                    mTempoalLabes.add(s);
                }
            }
        }

        return mTempoalLabes;
    }

    /**
     * Unselected labels whose association id is above 0, e.g. a label with id 12 that was tapped
     * off.
     */
    public List<AllLabelsDAO> getAllDeAssSelectedItemList(){
        List<AllLabelsDAO> mTempoalLabes = null;
        if (mSelection != null && mSelection.size() > 0) {
            mTempoalLabes = new ArrayList<>();
            for (AllLabelsDAO s:mSelection){
                if (!s.isSelected() && s.getTagAssociationId() >0) {
                    mTempoalLabes.add(s);
                }
            }
        }

        return mTempoalLabes;
    }

    /**
     * Appends and redraws; a null list makes this do nothing.
     */
    public void AddAll(List<AllLabelsDAO> mList){
        if (mSelection != null) {
            mSelection.addAll(mList);
            RefreshList();
        }
    }
}
