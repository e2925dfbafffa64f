/*
 * Shows a bottom sheet that loads project states from the server and lists them so one can be
 * picked. It then hands the choice back through a Handler. The title passed to newInstance drives
 * most behaviour. If it equals the close_project string, the sheet uses the close layout and keeps
 * only the final states. If it equals the change_state string, it keeps the other states. The
 * title also sets the icon, button label, peek height and expansion. The flow runs from
 * newInstance to onCreate, which reads the arguments. onCreateView then builds the views and
 * starts the request. The callback filters the states and fills the adapter. The OK button posts a
 * ProjectCloseStateChangePostDAO to the handler given by SetHandler.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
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

public class ProjectChageStateFragmentDialog extends SuperBottomSheetFragment
{
    /**
     * Created inside the ViewHolder constructor rather than here, so it exists only after
     * onCreateView.
     */
    private RecyclerView.LayoutManager mProjectsLayout;
    private ProjectsChangeStateAdapter mAdapter;

    /**
     * Receives the built post data as Message.obj; while it is null, OK only dismisses the sheet.
     */
    Handler mHandler;
    /**
     * Assigned in onCreateView; StartLoader, StopLoader and the result helpers dereference it, so
     * they must not run before the view exists.
     */
    ViewHolder holder;
    /**
     * Set as a side effect of the ViewHolder constructor and used by the list's scroll listener.
     */
    InputMethodManager imm = null;
    Activity bContext;
    /**
     * Must be non-null once onCreateView runs, because every mode check calls equals on it.
     */
    String title_display;
    String description;
    ProjectsDAO mProject;

    /**
     * The keys written here must match the ones onCreate reads back. Keeping the values in the
     * arguments Bundle, not in fields, lets Android restore them when it recreates the fragment.
     */
    public static ProjectChageStateFragmentDialog newInstance(ProjectsDAO project,String title_display,String description)
    {
        ProjectChageStateFragmentDialog f = new ProjectChageStateFragmentDialog();

        Bundle args = new Bundle();
        args.putString("title", title_display);
        args.putString("description", description);
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, project);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for string and drawable lookups and for building the Retrofit client and list
        // layout manager.
        bContext=  getActivity();
        if (getArguments() != null)
        {
            title_display = getArguments().getString("title");
            description = getArguments().getString("description");
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);

        }
    }

    /**
     * Call this before the user presses OK, or the selection is never delivered.
     */
    public void SetHandler(Handler handler)
    {
        mHandler=handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root;
        // Only the close_project title gets the close layout; any other title, including unknown
        // ones, gets the change-state layout.
        if(title_display.equals(bContext.getString(R.string.close_project))) {
            root = inflater.inflate(R.layout.fragment_projects_close_dialog, container, false);
        }
        else {
            root = inflater.inflate(R.layout.fragment_projects_change_state, container, false);
        }
        holder = new ViewHolder(root);
        holder.title.setText(title_display);
        holder.description.setText(description);
        // Icon and button text are set only for the two known titles; any other title keeps the
        // layout's defaults.
        if(title_display.equals(bContext.getString(R.string.close_project))) {
            holder.image.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_close_project));
            holder.ok_btn.setText(bContext.getString(R.string.close));
        }
        else if(title_display.equals(bContext.getString(R.string.change_state))) {
            holder.image.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_change_state));
            holder.ok_btn.setText(bContext.getString(R.string.change));
        }
        // Only the fifth argument is filled; "ProjectStates" must match the form type that
        // RespectiveLoadDataObject looks up in the response.
        LoadCreateProjectPostDAO loadpost = ProjectApplication.getInstance().GetCreatePostDataPost(
                "",
                "",
                "",
                "",
                "ProjectStates",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "");
        // The request must start after the ViewHolder exists, because StartLoader and the
        // callbacks use holder.
        GetProjectList(loadpost);
        return root;
    }
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Besides binding views, the constructor sets the outer fields mProjectsLayout and imm and
     * wires the list, Cancel and OK listeners.
     */
    class  ViewHolder
    {
        View top_shadow_layout;
        LinearLayout button_row;
        ImageView image;
        LinearLayout progressbar;
        LinearLayout results_box;
        LinearLayout no_record;
        RecyclerView project_list;
        TextView title;
        TextView description;
        Button ok_btn;
        Button cancel_btn;

        public  ViewHolder(View view)
        {
            top_shadow_layout = view.findViewById(R.id.top_shadow_layout);
            button_row = (LinearLayout)view.findViewById(R.id.button_row);
            image=(ImageView)view.findViewById(R.id.image);
            progressbar=(LinearLayout)view.findViewById(R.id.progressbar);
            imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            results_box = (LinearLayout)view.findViewById( R.id.results_box);
            no_record = (LinearLayout)view.findViewById(R.id.no_record);
            project_list = (RecyclerView)view.findViewById(R.id.project_list);
            mProjectsLayout = new LinearLayoutManager(bContext);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            // Any change in scroll state hides the soft keyboard using the fragment's root view
            // token. getView can still be null while onCreateView is running, hence the check.
            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState)
                {
                    super.onScrollStateChanged(recyclerView, newState);
                    View v = ProjectChageStateFragmentDialog.this.getView();
                    if(v!=null)
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            });

            title = (TextView)view.findViewById(R.id.title);
            description = (TextView)view.findViewById(R.id.description);
            ok_btn = (Button)view.findViewById(R.id.ok_btn);
            cancel_btn = (Button)view.findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Nothing is posted unless a handler and an adapter both exist. With an empty
            // selection the click returns early and the sheet stays open. Only the first selected
            // item's id and name are sent.
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mHandler != null && mAdapter!=null)
                    {
                        List<LoadResultDAO>result=mAdapter.getAllSelectedItemList();
                        if(result==null || result.size()==0)
                            return;
                        //form the post data
                        ProjectCloseStateChangePostDAO postData=new ProjectCloseStateChangePostDAO();
                        // A "Z" suffix is appended to the shared current date-time string.
                        postData.setCurrentDate(ProjectsShared.getInstance().GetCurrentDateTime()+ "Z");
                        postData.setProjectId(mProject.getProjectId());
                        // The closed flag is set only in close mode; in change mode it keeps the
                        // DAO's default.
                        if(title_display.equals(bContext.getString(R.string.close_project))) {
                            postData.setClosed(true);
                        }
                        postData.setStateId(result.get(0).getId());
                        postData.setStateName(result.get(0).getName());
                        int user_id=ProjectApplication.getInstance().getProjectUser().getUserId();
                        // First and last name are joined with one space, e.g. "A" and "B" give "A
                        // B".
                        postData.setUserName(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                        postData.setUserId(user_id);
                        Message msg = new Message();
                        msg.obj =postData;
                        mHandler.sendMessage(msg);
                    }
                    // Runs after posting, and also when the handler or adapter is missing.
                    dismiss();
                }
            });
        }
    }

    /**
     * A non-empty list gets a new adapter and shows the results box; an empty list shows the
     * no-record view instead.
     */
    private void initAdapter(List<LoadResultDAO> list) {
        if(list.size()>0) {
            mAdapter = new ProjectsChangeStateAdapter(list, bContext);
            holder.project_list.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            SuccessContact();
            SuccessContact();
        }
        else {
            UnSuccessContact();
        }
    }
    private void SuccessContact()
    {
        holder.no_record.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
    }
    private void UnSuccessContact()
    {
        holder.no_record.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
    }
    /**
     * Hides the results box along with the shadow and button row. StopLoader restores only the
     * shadow and button row, so showing results is left to SuccessContact or UnSuccessContact.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
        holder.top_shadow_layout.setVisibility(View.GONE);
        holder.button_row.setVisibility(View.GONE);
    }
    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        holder.button_row.setVisibility(View.VISIBLE);
    }
    /**
     * Close mode uses a fixed peek height of 1430; change mode keeps the library default.
     */
    @Override
    public int getPeekHeight() {
        if(title_display.equals(bContext.getString(R.string.close_project))) {
            return 1430;
        }
        return super.getPeekHeight();
    }
    /**
     * These overrides return the library's values unchanged.
     */
    @Override
    public float getDim() {
        return super.getDim();
    }

    @Override
    public int getBackgroundColor() {
        return super.getBackgroundColor();
    }

    @Override
    public int getStatusBarColor() {
        return super.getStatusBarColor();
    }

    @Override
    public float getCornerRadius() {
        return super.getCornerRadius();
    }

    /**
     * The cases are inverted: close mode defers to the library default, while change mode and any
     * other title always expand.
     */
    @Override
    public boolean isSheetAlwaysExpanded() {
        if(title_display.equals(bContext.getString(R.string.close_project))) {
            return super.isSheetAlwaysExpanded();
        }
        return true;
    }

    @Override
    public boolean isSheetCancelableOnTouchOutside() {
        return super.isSheetCancelableOnTouchOutside();
    }

    @Override
    public int getExpandedHeight() {
        return super.getExpandedHeight();
    }

    /**
     * Shows the loader, then enqueues the request asynchronously. If building the client or
     * enqueuing throws, only the loader is stopped, and results_box and no_record keep their
     * current visibility.
     */
    public  void GetProjectList(LoadCreateProjectPostDAO loadpost)
    {
        StartLoader();
        try {
            ProjectAPI apiClient = ProjectsShared.getInstance()
                    .GetHttpRetrofit(bContext).create(ProjectAPI.class);
            apiClient.GetAllOptionSetsForAForm(loadpost).enqueue(new Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response)
                {
                    // The loader stops before the status check. On an unsuccessful response or an
                    // empty state list, no_record is shown and results_box stays hidden.
                    StopLoader();
                    if (response.isSuccessful())
                    {
                        // The body is only logged when present; a null body still flows into
                        // RespectiveLoadDataObject, which returns an empty list for it.
                        if (response != null && response.body() != null)
                        {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        List<LoadResultDAO> projectprelist= RespectiveLoadDataObject("ProjectStates",response.body());
                        if(projectprelist!=null && projectprelist.size()>0)
                        {
                            initAdapter(projectprelist);
                        }
                        else
                        {
                            UnSuccessContact();
                        }
                    }
                    else
                    {
                        UnSuccessContact();
                    }
                }
                @Override
                public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t)
                {
                    StopLoader();
                    UnSuccessContact();
                }
            });
        }
        catch (Exception ex)
        {
            StopLoader();
        }
    }
    /**
     * Returns a new list that is never null. It takes the result list of the first response group
     * whose form type equals form_type, then filters it by mode. Close mode keeps only
     * "Completed", "Partially Completed" and "Cancelled"; change mode keeps every other state.
     * Each kept item is marked selected only if its id equals the project's current state id.
     * Example: states 1 Open, 2 Completed and 3 Cancelled, with the project at state 2. Close mode
     * returns Completed (selected) and Cancelled; change mode returns Open (unselected).
     */
    private List<LoadResultDAO>  RespectiveLoadDataObject(String form_type,ProjectPreLoadResultDAO response)
    {
        List<LoadResultDAO> prelist_result = null;
        if(response!=null && response.getResult()!=null && response.getResult().size()>0)
        {
            for(PreLoadResultDAO preload:response.getResult())
            {
                // The first matching group wins; later groups with the same form type are ignored.
                if(preload.getFormType().equals(form_type))
                {
                    prelist_result=preload.getResult();
                    break;
                }
            }
        }
        //Apply in the case of close and change state
        List<LoadResultDAO> new_result=new ArrayList<>();
        if(prelist_result!=null && prelist_result.size()>0)
        {
            for(LoadResultDAO stateObj:prelist_result)
            {
               // The selected flag is written onto the response objects themselves, so the adapter
               // sees the current state preselected.
               if(title_display.equals(bContext.getString(R.string.close_project)) && stateObj!=null && (stateObj.getName().equals("Completed") || stateObj.getName().equals("Partially Completed") || stateObj.getName().equals("Cancelled"))){
                   if(stateObj.getId()==mProject.getProjectStateId())
                       stateObj.setSelected(true);
                   else
                       stateObj.setSelected(false);
                   new_result.add(stateObj);
               }
                if(title_display.equals(bContext.getString(R.string.change_state)) && stateObj!=null && (!stateObj.getName().equals("Completed") && !stateObj.getName().equals("Partially Completed") && !stateObj.getName().equals("Cancelled"))){
                    if(stateObj.getId()==mProject.getProjectStateId())
                        stateObj.setSelected(true);
                    else
                        stateObj.setSelected(false);
                    new_result.add(stateObj);
                }
            }
        }
        return  new_result;
    }
}
