/*
 * Shows a bottom sheet that lets the user close a project or template, change its state, or
 * re-open it, and hands the user's choice back through an Android Handler. The mode is not a flag:
 * it is inferred each time by comparing title_display with the close, change-state and re-open
 * titles. After construction, onCreateSheetContentView must build the ViewHolder before SetHandler
 * runs, because SetHandler writes into the holder's views. SetHandler also starts a Retrofit
 * request for the project states. The reply is filtered for the current mode and shown in a
 * RecyclerView. Pressing OK packs the chosen state, project and user into a
 * ProjectCloseStateChangePostDAO, posts it as Message.obj and dismisses.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthurivanets.bottomsheets.BaseBottomSheet;
import com.arthurivanets.bottomsheets.config.BaseConfig;
import com.arthurivanets.bottomsheets.config.Config;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.ProjectsChangeStateAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectCloseStateChangePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadCreateProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.PreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProjectChageStateFragmentBottomSheet extends BaseBottomSheet {

    /**
     * Created in onCreateSheetContentView; every method that touches views dereferences it, so
     * none may run before the content view is built.
     */
    ViewHolder holder;
    /**
     * Receives the result message from the OK button; while it is null, OK only dismisses the
     * sheet.
     */
    Handler mHandler;
    /**
     * Decides the mode: it is compared with string resources and literal titles in SetHandler, the
     * filter and the OK handler.
     */
    String title_display;
    String description;
    /**
     * Supplies the project id for the outgoing message and the current state id used to pre-select
     * a row.
     */
    ProjectsDAO mProject;
    Activity bContext;

    private RecyclerView.LayoutManager mProjectsLayout;
    private ProjectsChangeStateAdapter mAdapter;

    /**
     * Uses the bottom-sheet library's default Config built from the same activity.
     */
    public ProjectChageStateFragmentBottomSheet(final Activity context)
    {
        this(context, new Config.Builder(context).build());
    }

    public ProjectChageStateFragmentBottomSheet(final Activity context, final BaseConfig config) {
        super(context, config);
        this.bContext = context;
    }

    //region Handle
    public void SetHandler(ProjectsDAO project,String display_title,String display_message,Handler h){
        mHandler  =h;
        title_display = display_title;
        description = display_message;
        mProject = project;

        // The title and message are shown as passed; only the icon and OK label depend on the mode
        // matched below.
        holder.title.setText(title_display);
        holder.description.setText(description);
        if(isCloseMode()) {
            holder.image.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_close_project));
            holder.ok_btn.setText(bContext.getString(R.string.close));
        } else if(title_display.equals(bContext.getString(R.string.change_state))){
            holder.image.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_change_state));
            holder.ok_btn.setText(bContext.getString(R.string.change));
        }
        else if(title_display.equals("Re-open Project") || title_display.equals("Re-open Template")){
            holder.image.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_change_state));
            holder.ok_btn.setText("Re-open");
        }
        // Requests the ProjectStates option set, with every other field of the post left empty;
        // RespectiveLoadDataObject then narrows the reply to the current mode.
        if(!title_display.equals("Re-open Project") || !title_display.equals("Re-open Template"))
            GetProjectList(ProjectApplication.getInstance().GetCreatePostDataPost("","","","", "ProjectStates","","","","","","","","","","","","","","","","","","","","","","",""));
    }
    //endregion

    @Override
    public final View onCreateSheetContentView(final Context context) {
        // Inflated with this sheet as layout parent but not attached, so the base sheet can place
        // the returned root itself.
        final View root = LayoutInflater.from(context).inflate(R.layout.fragment_projects_close_dialog, this, false);
        holder = new ViewHolder(root);
        return root;
    }

    /**
     * An empty list shows the no-record panel instead of the results box, so the user sees why
     * nothing can be picked.
     */
    private void initAdapter(List<LoadResultDAO> items){
        if(items.size() > 0){
            mAdapter = new ProjectsChangeStateAdapter(items, bContext);
            holder.project_list.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            SuccessContact();
            SuccessContact();
        }else{
            UnSuccessContact();
        }
    }
    private void SuccessContact(){
        holder.no_record.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
    }
    private void UnSuccessContact(){
        holder.no_record.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
    }
    /**
     * Hides the results and the button row while a request runs, so OK cannot be pressed against a
     * list that has not loaded.
     */
    public void StartLoader(){
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
        holder.top_shadow_layout.setVisibility(View.GONE);
        holder.button_row.setVisibility(View.GONE);
    }
    /**
     * Restores the buttons but leaves results_box hidden; only SuccessContact, reached through
     * initAdapter, shows it again.
     */
    public void StopLoader(){
        holder.progressbar.setVisibility(View.GONE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        holder.button_row.setVisibility(View.VISIBLE);
    }

    //region Apis Call
    public void GetProjectList(LoadCreateProjectPostDAO projects) {
        StartLoader();
        try {

            final ProjectAPI request = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            final Call<ProjectPreLoadResultDAO> call = request.GetAllOptionSetsForAForm(projects);

            call.enqueue(new Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        // The filter always returns a list, possibly empty, never null.
                        List<LoadResultDAO> projects = RespectiveLoadDataObject("ProjectStates",response.body());
                        // An empty result still reaches initAdapter in close or change-state mode
                        // and shows the no-record panel. In any other mode it is dropped, mAdapter
                        // stays null, and OK takes the fixed Open branch.
                        if (projects != null && (projects.size() > 0 || isCloseMode() || title_display.equals(bContext.getString(R.string.change_state)))) {
                            initAdapter(projects);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            // Catches failures while building or enqueuing the call, so the spinner does not stay
            // up.
            StopLoader();
        }
    }

    /**
     * Takes the inner list of the first result group whose form type equals FormType, then keeps
     * rows by mode. Close mode keeps only Completed, Partially Completed and Cancelled.
     * Change-state mode keeps every other name. Any other mode keeps nothing. Each kept row is
     * marked selected only when its id matches the project's current state: if the project is in
     * state 4, the kept row with id 4 becomes selected and the others are cleared.
     */
    private List<LoadResultDAO> RespectiveLoadDataObject(final String FormType,ProjectPreLoadResultDAO postCreateResultDAO){
        List<LoadResultDAO> list = null;
        if(postCreateResultDAO != null && postCreateResultDAO.getResult()!=null && postCreateResultDAO.getResult().size()>0){
            for (PreLoadResultDAO obj:postCreateResultDAO.getResult()
                 ) {
                if(obj.getFormType().equals(FormType)){
                    list = obj.getResult();
                    break;
                }
            }
        }
        List<LoadResultDAO> rlist = new ArrayList<>();
        if(list != null && list.size()>0){
            for (LoadResultDAO obj:list)
            {
                // The selected flag is set on the response's own objects, and the adapter reads
                // that flag when it builds the selected list.
                if(isCloseMode() && obj != null && (obj.getName().equals("Completed") || obj.getName().equals("Partially Completed") || obj.getName().equals("Cancelled") )){
                    if(obj.getId() == mProject.getProjectStateId())
                        obj.setSelected(true);
                    else
                        obj.setSelected(false);
                    rlist.add(obj);
                }if(title_display.equals(bContext.getString(R.string.change_state)) && obj != null && (!obj.getName().equals("Completed") && !obj.getName().equals("Partially Completed") && !obj.getName().equals("Cancelled") )){
                    if(obj.getId() == mProject.getProjectStateId())
                        obj.setSelected(true);
                    else
                        obj.setSelected(false);
                    rlist.add(obj);
                }
            }
        }
        return rlist;
    }

    // Close mode: the sheet was opened to close a project or a template.
    private boolean isCloseMode() {
        // Compares with localized string resources, so callers must pass a title taken from those
        // same resources for close mode to be recognised.
        return title_display.equals(bContext.getString(R.string.close_project)) || title_display.equals(bContext.getString(R.string.close_template));
    }
    //endregion

    //region View Holder
    class ViewHolder {

        View top_shadow_layout;

        LinearLayout button_row;
        ImageView image;
        //progressbar
        LinearLayout progressbar;
        LinearLayout results_box;
        LinearLayout no_record;
        RecyclerView project_list;
        TextView title,description;
        Button ok_btn,cancel_btn;

        /**
         * Being an inner class, the holder also sets the sheet's mProjectsLayout and calls the
         * sheet's dismiss from its button listeners.
         */
        public ViewHolder(View view) {
            top_shadow_layout = view.findViewById(R.id.top_shadow_layout);
            button_row =  view.findViewById(R.id.button_row);
            image =  view.findViewById(R.id.image);
            progressbar =  view.findViewById(R.id.progressbar);
            results_box =  view.findViewById(R.id.results_box);
            no_record =  view.findViewById(R.id.no_record);
            project_list =  view.findViewById(R.id.project_list);

            //Declare Layout Manager for Recycler View.
            mProjectsLayout = new LinearLayoutManager(bContext);
            // Row changes do not resize the RecyclerView itself, which lets it skip relayout of
            // the sheet when the adapter is swapped.
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);

            project_list.setItemAnimator(new DefaultItemAnimator());

            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
            title = view.findViewById(R.id.title);
            description =  view.findViewById(R.id.description);
            ok_btn =  view.findViewById(R.id.ok_btn);
            cancel_btn =  view.findViewById(R.id.cancel_btn);

            // Cancel closes without sending any message to the handler.
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mHandler != null){
                        // No adapter means no state list was ever shown, as in re-open mode. The
                        // message then carries state 1 named "Open", except in close and
                        // change-state modes, where nothing is sent.
                        if(mAdapter != null) {
                            // Only the first selected item is sent, so the adapter is expected to
                            // allow a single selection.
                            List<LoadResultDAO> items = mAdapter.getAllSelectedItemList();
                            // Returns before dismiss, so the sheet stays open until the user picks
                            // a state.
                            if (items == null || items.size() == 0)
                                return;
                            ProjectCloseStateChangePostDAO projectCloseStateChangePostDAO = new ProjectCloseStateChangePostDAO();
                            // Appends Z, the ISO 8601 marker for UTC, to the text from
                            // GetCurrentDateTime.
                            projectCloseStateChangePostDAO.setCurrentDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                            projectCloseStateChangePostDAO.setProjectId(mProject.getProjectId());
                            // The closed flag is set only in close mode; a state change leaves it
                            // at the DAO's default.
                            if (isCloseMode())
                                projectCloseStateChangePostDAO.setClosed(true);
                            projectCloseStateChangePostDAO.setStateId(items.get(0).getId());
                            projectCloseStateChangePostDAO.setStateName(items.get(0).getName());

                            // The sender's id and full name come from the application's current
                            // user, joined as first name, a space and the last name.
                            int userId = ProjectApplication.getInstance().getProjectUser().getUserId();
                            projectCloseStateChangePostDAO.setUserName(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());

                            projectCloseStateChangePostDAO.setUserId(userId);
                            // The receiver gets the DAO in obj with what left at 0, so it must
                            // tell results apart by the object's type.
                            Message msg = new Message();
                            msg.obj = projectCloseStateChangePostDAO;
                            mHandler.sendMessage(msg);
                        }else if(!isCloseMode() && !title_display.equals(bContext.getString(R.string.change_state)))
                        {
                            ProjectCloseStateChangePostDAO projectCloseStateChangePostDAO = new ProjectCloseStateChangePostDAO();
                            projectCloseStateChangePostDAO.setCurrentDate(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
                            projectCloseStateChangePostDAO.setProjectId(mProject.getProjectId());
                            // Only the project title sets the reopen flag; re-opening a template
                            // sends state Open without it.
                            if(title_display.equals("Re-open Project"))
                                projectCloseStateChangePostDAO.setReopen(true);
                            projectCloseStateChangePostDAO.setStateId(1);
                            projectCloseStateChangePostDAO.setStateName("Open");

                            int userId = ProjectApplication.getInstance().getProjectUser().getUserId();
                            projectCloseStateChangePostDAO.setUserName(ProjectApplication.getInstance().getProjectUser().getFirstName() +" "+ProjectApplication.getInstance().getProjectUser().getLastName());

                            projectCloseStateChangePostDAO.setUserId(userId);
                            Message msg = new Message();
                            msg.obj = projectCloseStateChangePostDAO;
                            mHandler.sendMessage(msg);
                        }
                    }

                    // Reached on every path except the empty-selection return, including when no
                    // handler was set.
                    dismiss();
                }
            });

        }

    }
    //endregion
}
