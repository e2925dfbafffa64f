/*
 * A RecyclerView adapter that shows a list of ContainersListShowlResultDAO items as rows, each
 * with a title and an on/off toggle. Tapping a row flips the item's isUserChecked flag. Before an
 * item can be switched on, its name is checked against a few module names that depend on flags of
 * the current project user. Every change triggers a full rebind. Callers read the selection back
 * through getAllICheckedtemList, or append rows with AddAll.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ContainersListShowlResultDAO;

import java.util.ArrayList;
import java.util.List;

public class CreateProjectContainersListShowAdapter extends  RecyclerView.Adapter<CreateProjectContainersListShowAdapter.ViewHolder> {


    /**
     * Holds the caller's list by reference, so toggles made here change the caller's items in
     * place, and AddAll grows the caller's own list.
     */
    private List<ContainersListShowlResultDAO> mProjects;
    InputMethodManager imm = null;
    /**
     * Per instance: resources and dialogs use the activity passed to this adapter.
     */
    private Activity context;
    private static String LOG_TAG = "CreateProjectListShowAdapter";
    String searched_text;


    public CreateProjectContainersListShowAdapter(List<ContainersListShowlResultDAO> projects_list, Activity mContext, String searched_text) {
        mProjects = projects_list;
        context = mContext;
        this.searched_text = searched_text;
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_create_projects_list_show, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // For any language code other than "ar", the row shows getName. For "ar" it shows
        // getArName when that is non-null and falls back to getName otherwise. In both cases the
        // text is passed through toSubStr with 8 and prefixed with two spaces.
        if(!ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.listTitle.setText("  " + ProjectsShared.getInstance().toSubStr(mProjects.get(position).getName(),8));
        }
        else {
            if(mProjects.get(position).getArName()!=null)
                holder.listTitle.setText("  " + ProjectsShared.getInstance().toSubStr(mProjects.get(position).getArName(),8));
            else
                holder.listTitle.setText("  " + ProjectsShared.getInstance().toSubStr(mProjects.get(position).getName(),8));
        }

        // Both branches set the icon and the tint because row holders are recycled. An on row gets
        // the on drawable and the theme colour on checkbox_box, and an off row gets the off
        // drawable and white.
        if(mProjects.get(position).isUserChecked()){
            holder.image_checkbox_.setBackground(null);
            holder.image_checkbox_.setBackground(context.getResources().getDrawable(R.drawable.ic_toggle_on));
            holder.checkbox_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(context), PorterDuff.Mode.SRC_IN);

        }else {
            holder.image_checkbox_.setBackground(null);
            holder.image_checkbox_.setBackground(context.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
            holder.checkbox_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
        }

        // Tapping a checked item always unchecks it. Tapping an unchecked item checks it only if
        // it passes the module checks below, whose names are compared in lower case, so "Risks"
        // matches "risks". When a module flag is false, a dialog is shown and the return skips
        // both setUserChecked and RefreshList, leaving the row off.
        holder.row_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    if (mProjects.get(position).isUserChecked()) {
                        mProjects.get(position).setUserChecked(false);
                    } else {
                        // if module is not configured to show Alert to user


                          if (mProjects.get(position).getName().toLowerCase().equals("requests")) {
                                    if(!ProjectApplication.getInstance().getProjectUser().isESPRequestConfigured()){
                                        ProjectsShared.getInstance().DialogForAllInOne("Requests","For more information about Requests, talk to your administrator about connecting ESP.",context.getString(R.string.ok),"",false,"",context);
                                        return;
                                    }
                           }

                           if (mProjects.get(position).getName().toLowerCase().equals("risks")) {
                                    if (!ProjectApplication.getInstance().getProjectUser().isESPRiskConfigured()) {
                                        ProjectsShared.getInstance().DialogForAllInOne("Risks", "For more information about Open Risks, talk to your administrator about connecting ESP.", "Ok", "", false, "", context);
                                    return;
                                }
                            }

                            if (mProjects.get(position).getName().toLowerCase().equals("issues")) {
                                    if (!ProjectApplication.getInstance().getProjectUser().isESPIssueConfigured()) {
                                        ProjectsShared.getInstance().DialogForAllInOne("Issues", "For more information about Issues, talk to your administrator about connecting ESP.", context.getString(R.string.ok), "", false, "", context);
                                    return;
                                }
                            }

                            if (mProjects.get(position).getName().toLowerCase().equals("activities")) {
                                    if (!ProjectApplication.getInstance().getProjectUser().isActivitiesConfigrured()) {
                                        ProjectsShared.getInstance().DialogForAllInOne("Activities", "Activities module is not connected yet", context.getString(R.string.ok), "", false, "", context);
                                        return;
                                    }
                            }


                        mProjects.get(position).setUserChecked(true);
                    }

                // The flag lives only on the item, so a rebind is what redraws the tapped row's
                // toggle.
                RefreshList();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null once the adapter is attached, since size() is called on it
        // directly.
        return mProjects.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not just the one that changed.
     */
    private void RefreshList(){ notifyDataSetChanged(); }

    /**
     * Looks up the four row views once per inflated row, so onBindViewHolder only sets their
     * content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView listTitle;
        LinearLayout row_selection, checkbox_box;
        ImageView image_checkbox_;

        public ViewHolder(View itemView) {
            super(itemView);
            row_selection = itemView.findViewById(R.id.row_selection);
            checkbox_box = itemView.findViewById(R.id.checkbox_box);
            image_checkbox_ = itemView.findViewById(R.id.image_checkbox);
            listTitle= itemView.findViewById(R.id.listTitle);
        }
    }



    /**
     * Returns the held list itself rather than a copy.
     */
    public List<ContainersListShowlResultDAO> getAllItemList(){ return  mProjects; }
    /**
     * Returns null when the list is null or empty. Otherwise it returns a new list of the checked
     * items in list order, which is empty when none are checked. For example, items A, B and C
     * with only B checked give [B].
     */
    public List<ContainersListShowlResultDAO> getAllICheckedtemList(){
       if(mProjects != null && mProjects.size() > 0 ) {
           List<ContainersListShowlResultDAO> selectedList = new ArrayList<>();
           for(ContainersListShowlResultDAO containersListShowlResultDAO: mProjects){
               if(containersListShowlResultDAO.isUserChecked()){
                   selectedList.add(containersListShowlResultDAO);
               }
           }
           return selectedList;
       }
        return null; }

    /**
     * Appends to the shared list and rebinds. It does nothing when the list is null.
     */
    public void AddAll(List<ContainersListShowlResultDAO> additionalItems){
        if(mProjects!= null) {
            mProjects.addAll(additionalItems);
            RefreshList();
        }
    }
}
