/*
 * A RecyclerView adapter that shows ListShowlResultDAO items as rows with a title and an on/off
 * toggle, much like the container adapter. Here, items whose getListSelectedByDefault is 1 are
 * locked on: bind and collection both force them checked, their icon is drawn almost transparent,
 * and taps on them are ignored. Other rows toggle isUserChecked on tap, gated by two module flags
 * on the project user, and each change rebinds the whole list.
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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListShowlResultDAO;

import java.util.ArrayList;
import java.util.List;

public class CreateProjectListShowAdapter extends RecyclerView.Adapter<CreateProjectListShowAdapter.ViewHolder> {


    private List<ListShowlResultDAO> mProjects;
    InputMethodManager imm = null;
    private Activity context;
    private static String LOG_TAG = "CreateProjectListShowAdapter";
    String searched_text;


    public CreateProjectListShowAdapter(List<ListShowlResultDAO> projects_list, Activity mContext, String searched_text) {
        mProjects = projects_list;
        context = mContext;
        this.searched_text = searched_text;
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_projects_list_show, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // For "ar" the row shows getListNameAr as is, and for any other language code it shows
        // getListName, each prefixed with two spaces.
        if(ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.listTitle.setText("  " + mProjects.get(position).getListNameAr());
        }
        else {
            holder.listTitle.setText("  " + mProjects.get(position).getListName());
        }

        // The checked flag of a default row is written here at bind time and again when the
        // checked items are collected, so it is counted as checked even if its row was never bound.
        holder.image_checkbox_.setAlpha(255);
        // The alpha was reset to 255 just above because holders are recycled. A default row then
        // gets alpha 7 out of 255, so its on drawable is nearly invisible, though it is still
        // tinted with the theme colour like a user-checked row.
        if(mProjects.get(position).getListSelectedByDefault() == 1){
            mProjects.get(position).setUserChecked(true);
            holder.image_checkbox_.setBackground(null);
            holder.image_checkbox_.setBackground(context.getResources().getDrawable(R.drawable.ic_toggle_on));
            holder.checkbox_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(context), PorterDuff.Mode.SRC_IN);
            holder.image_checkbox_.setAlpha(7);
        }
        else if(mProjects.get(position).isUserChecked()){
            holder.image_checkbox_.setBackground(null);
            holder.image_checkbox_.setBackground(context.getResources().getDrawable(R.drawable.ic_toggle_on));
            holder.checkbox_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(context), PorterDuff.Mode.SRC_IN);

        }else {
            holder.image_checkbox_.setBackground(null);
            holder.image_checkbox_.setBackground(context.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
            holder.checkbox_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
        }

        holder.row_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps on a default row return at once, with no change to the flag and no refresh.
                if(mProjects.get(position).getListSelectedByDefault() == 1){
                    return;
                }

                else {
                    // Only "requests" and "activities" are gated here, compared in lower case. A
                    // false flag shows a dialog and returns before checking the item or refreshing
                    // the list.
                    if (mProjects.get(position).isUserChecked()) {
                        mProjects.get(position).setUserChecked(false);
                    } else {
                        // if module is not configured to show Alert to user


                        if (mProjects.get(position).getListName().toLowerCase().equals("requests")) {
                            if(!ProjectApplication.getInstance().getProjectUser().isESPRequestConfigured()){
                                ProjectsShared.getInstance().DialogForAllInOne("Requests","For more information about Requests, talk to your administrator about connecting ESP.",context.getString(R.string.ok),"",false,"",context);
                                return;
                            }
                        }

                        if (mProjects.get(position).getListName().toLowerCase().equals("activities")) {
                            if(!ProjectApplication.getInstance().getProjectUser().isActivitiesConfigrured()){
                                ProjectsShared.getInstance().DialogForAllInOne("Activities","Activities module is not connected yet",context.getString(R.string.ok),"",false,"",context);
                                return;
                            }
                        }


                        mProjects.get(position).setUserChecked(true);
                    }
                }

                // Rebinds every row so the changed toggle is redrawn.
                RefreshList();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Calls size() on the list without a null check, so the list must be non-null once the
        // adapter is attached.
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

    private void RefreshList(){ notifyDataSetChanged(); }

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
     * Returns the held list itself, including any flags forced on for default rows.
     */
    public List<ListShowlResultDAO> getAllItemList(){ return  mProjects; }
    /**
     * Returns null for a null or empty list. Otherwise it first forces each default row checked,
     * then collects the checked items in list order. For example, default row A, unchecked B and
     * user-checked C give [A, C].
     */
    public List<ListShowlResultDAO> getAllICheckedtemList(){
       if(mProjects != null && mProjects.size() > 0 ) {
           List<ListShowlResultDAO> selectedList = new ArrayList<>();
           for(ListShowlResultDAO listShowlResultDAO : mProjects){
               if(listShowlResultDAO.getListSelectedByDefault() == 1){
                   listShowlResultDAO.setUserChecked(true);
               }
               if(listShowlResultDAO.isUserChecked()){
                   selectedList.add(listShowlResultDAO);
               }
           }
           return selectedList;
       }
        return null; }

    /**
     * Appends to the caller's list and rebinds. It does nothing when the list is null.
     */
    public void AddAll(List<ListShowlResultDAO> additionalItems){
        if(mProjects!= null) {
            mProjects.addAll(additionalItems);
            RefreshList();
        }
    }
}
