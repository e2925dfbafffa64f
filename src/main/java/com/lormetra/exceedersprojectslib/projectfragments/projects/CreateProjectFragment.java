package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.AlertFragmentDialog;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.StagesPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectContainersListShowAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectListShowAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectStagesAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.AllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.CategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DeliverableOwnerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectHistoryPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectGroupsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssCategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

public class CreateProjectFragment extends Fragment
        implements ProjectsCreateLabelsAdapter.ActionLabels, ItemTouchHelperInterface {

    ProjectsDAO mProject;
    ProjectPreLoadResultDAO datafilled;
    ViewHolder holder;
    List<ListProjectDAO> settings;

    Calendar calendar;
    int year;
    int month;
    int day;
    int mHour, mMinute;

    boolean DoLikeWeb = true;

    View v_globale = null;

    boolean isTemplate = false;
    boolean isCreatingProjectFromTemplate = false;
    Retrofit retrofit = null;

    Call<ProjectListResultDAO> call = null;
    InputMethodManager imm = null;

    List<Integer> alrady_associated_types_ids = new ArrayList<>();
    List<ProjectsAssCategoriesDAO> alrady_associated_types;
    String associated_type = "";
    List<String> base_relative_progress = new ArrayList<>();
    List<String> base_statics_progress = new ArrayList<>();

    Handler mHandler;
    CreateNewProjectPostDAO post = new CreateNewProjectPostDAO();
    List<DeliverableOwnerDAO> all_last_post = new ArrayList<>();

    private FlexboxLayoutManager mProjectsLayout;

    List<CategoriesDAO> categories;
    List<ProjectGroupsDAO> groups;
    SelectionDAO selection_types;

    CreateNewProjectPostDAO edit_post = null;
    CreateNewProjectHistoryPostDAO edit_history = null;
    Activity bContext;


    // Systems labels adapters
    private ProjectsCreateLabelsAdapter mSystemAdapter;
    private ProjectsCreateLabelsAdapter mdetailAdapter;
    private ProjectsCreateLabelsAdapter mAssociatedAdapter;

    double total_percentage = 0.0;

    int EntityId = 0;


    private StagesPlatformAdapter stagesplatformAdapter;


    List<AllLabelsDAO> system_labeles = null;

    private CreateProjectStagesAdapter projectListStageAdapter;

    private CreateProjectStagesAdapter projectListPlatformAdapter;

    private CreateProjectListShowAdapter projectListShownAdapter;
    private CreateProjectContainersListShowAdapter projectContainerListShownAdapter;

    private RecyclerView.LayoutManager mProjectsListShownLayout;
    private RecyclerView.LayoutManager mProjectsContainerListShownLayout;
    private RecyclerView.LayoutManager mProjectsStageShownLayout;
    private RecyclerView.LayoutManager mProjectsPlatformLayout;




    private RecyclerView.LayoutManager mProjectsOwnerLayout;

    AlertFragmentDialog alertFragmentDialog = null;

    List<AllLabelsDAO> deassicated_tags = new ArrayList<AllLabelsDAO>();

    ArrayAdapter<String> base_relaive_progress_adapter = null;
    ArrayAdapter<String> base_statics_adapter = null;

    boolean isGenCompleted = false;
    boolean isCalculationCompleted = false;
    boolean isLabelsCompleted = false;
    boolean isStagesCompleted = false;
    boolean isOwnerCompleted = false;

    DeliverableOwnerDAO selected_owner = null;

    public void onStartDateSet(String sdate) {

        // The text shows the formatted date, while the tag keeps the raw string passed in.
        holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(sdate, false));
        holder.startDate.setTag(sdate);


    }

    public void onDueDateSet(String sdate) {

        // As with the start date, the text shows the display form and the tag keeps the raw
        // string.
        holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(sdate, false));
        holder.dueDate.setTag(sdate);


    }

    @Override
    public void onItemMove(int fromPosition, int toPosition, String position) {
        // The position string picks which list moves. Only "stage" and "platform" act; any other
        // value changes nothing. The string must not be null while the matching adapter exists.
        if (projectListStageAdapter != null && position.equals("stage")) {

            List<LoadResultDAO> all_items_stage = projectListStageAdapter.getAllItemList();
            if (all_items_stage != null && all_items_stage.size() > 0) {

                // The list is reordered in place and then the adapter is notified. Removing first
                // and then inserting at toPosition leaves the item at exactly toPosition: moving
                // index 0 to 2 in [A,B,C,D] gives [B,C,D] and then [B,C,A,D]. Both positions must
                // be valid indexes of the list.
                LoadResultDAO low_priority = all_items_stage.get(fromPosition);
                if (low_priority != null) {
                    all_items_stage.remove(low_priority);
                    all_items_stage.add(toPosition, low_priority);
                }


            }

            // With a loaded project, only the single move is animated. Without one, every row is
            // rebound.
            if(mProject!=null) {
                projectListStageAdapter.notifyItemMoved(fromPosition, toPosition);
            }
            else{
                projectListStageAdapter.notifyDataSetChanged();
            }
        }


        // This uses the same remove-then-insert rule as the stage list, applied to the platform
        // list.
        if (projectListPlatformAdapter != null && position.equals("platform")) {

            List<LoadResultDAO> all_items_platform = projectListPlatformAdapter.getAllItemList();
            if (all_items_platform != null && all_items_platform.size() > 0) {

                LoadResultDAO low_priority = all_items_platform.get(fromPosition);
                if (low_priority != null) {
                    all_items_platform.remove(low_priority);
                    all_items_platform.add(toPosition, low_priority);
                }


            }

            if(mProject!=null) {
                projectListPlatformAdapter.notifyItemMoved(fromPosition, toPosition);
            }
            else{
                projectListPlatformAdapter.notifyDataSetChanged();
            }
        }


    }

    /**
     * Only "type" is stored here. The project and template flags read in onCreate must be added to
     * the same arguments bundle by the caller.
     */
    public static CreateProjectFragment newInstance(String type) {
        CreateProjectFragment fragment = new CreateProjectFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This is null when the bundle holds no project under ProjectsDAO.BUNDLE_KEY. The null
            // check in onItemMove depends on that.
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            // A missing key reads as false, so both template flags default to off.
            isTemplate = getArguments().getBoolean("isTemplate");
            isCreatingProjectFromTemplate = getArguments().getBoolean("isCreatingProjectFromTemplate");
        }
    }


}
