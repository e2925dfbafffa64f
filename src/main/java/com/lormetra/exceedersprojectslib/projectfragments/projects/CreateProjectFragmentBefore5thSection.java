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
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectListShowAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectStagesAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.AllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.CategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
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

public class CreateProjectFragmentBefore5thSection extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels ,
        ItemTouchHelperInterface
{
    Activity bContext;
    private static final String TYPE = "type";
    int year;
    int month;
    int day;
    int mHour;
    int mMinute;
    Calendar calendar;
    ProjectPreLoadResultDAO datafilled;
    View v_globale = null;
    Retrofit retrofit = null;
    //Call
    Call<ProjectListResultDAO> call = null;
    InputMethodManager imm = null;
    private RecyclerView.LayoutManager mProjectsListShownLayout;

    //RVAdapters
    private CreateProjectListShowAdapter projectListShownAdapter;
    //Stages ST
    private RecyclerView.LayoutManager mProjectsStageShownLayout;
    private CreateProjectStagesAdapter projectListStageAdapter;

    List<ProjectsAssCategoriesDAO> alrady_associated_types;
    List<Integer> alrady_associated_types_ids = new ArrayList<>();
    String associated_type = "";
    SelectionDAO selection_types;
    List<ProjectGroupsDAO> groups;
    List<ListProjectDAO> settings;

    // Account for base relative progress
    List<String> base_relative_progress = new ArrayList<>();

    private StagesPlatformAdapter stagesplatformAdapter;

    CreateNewProjectPostDAO post = new CreateNewProjectPostDAO();
    int EntityId = 0;
    //Holder Every Thing For Easier
    ViewHolder holder;
    private FlexboxLayoutManager mProjectsLayout;
    // Labels
    //RVAdapters
    private ProjectsCreateLabelsAdapter mAssociatedAdapter;
    private ProjectsCreateLabelsAdapter mdetailAdapter;
    private ProjectsCreateLabelsAdapter mSystemAdapter;
    //List Of All System Detail
    List<CategoriesDAO> categories;

    // Platform
    private RecyclerView.LayoutManager mProjectsPlatformLayout;
    private CreateProjectStagesAdapter projectListPlatformAdapter;

    List<AllLabelsDAO> system_labeles = null;
    // Project passed in through the arguments when editing
    ProjectsDAO mProject;
    AlertFragmentDialog alertFragmentDialog = null;
    Handler mHandler;

    List<AllLabelsDAO> deassicated_tags = new ArrayList<>();

    ArrayAdapter<String> base_relaive_progress_adapter = null;

    boolean isGenCompleted = false;
    boolean isCalculationCompleted = false;
    boolean isLabelsCompleted = false;
    boolean isStagesCompleted = false;

    /**
     * The formatted text is only for display, and the raw date string is kept in the tag. The
     * holder must already be set before either callback runs.
     */
    public void onStartDateSet(String date) {
        holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(date, false));
        holder.startDate.setTag(date);
    }

    /**
     * This follows the same display-and-tag split as the start date.
     */
    public void onDueDateSet(String date) {
        holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(date, false));
        holder.dueDate.setTag(date);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition, String itemType) {
        // Each drag names its own list through itemType. Only "stage" and "platform" are handled,
        // and any other value changes nothing.
        if (projectListStageAdapter != null && itemType.equals("stage")) {
            List<LoadResultDAO> listCopy = projectListStageAdapter.getAllItemList();
            if (listCopy != null && listCopy.size() > 0) {
                // fromPosition must be a valid index, or get throws IndexOutOfBoundsException.
                // Removing and then inserting shifts the rest, e.g. [A,B,C] moved from 0 to 2
                // becomes [B,C] and then [B,C,A].
                final LoadResultDAO obj = listCopy.get(fromPosition);

                // A null entry is left where it is, but the adapter below is still notified.
                if (obj != null) {
                    listCopy.remove(obj);
                    listCopy.add(toPosition, obj);
                }
            }

            // When a project is being edited, only the moved row is animated; otherwise every row
            // is rebound.
            if (mProject != null){
                projectListStageAdapter.notifyItemMoved(fromPosition, toPosition);
            } else {
                projectListStageAdapter.notifyDataSetChanged();
            }
        }

        // This mirrors the stage branch, but applies to the platform list.
        if (projectListPlatformAdapter != null && itemType.equals("platform")) {
            List<LoadResultDAO> listCopy = projectListPlatformAdapter.getAllItemList();
            if (listCopy != null && listCopy.size() > 0) {
                final LoadResultDAO obj = listCopy.get(fromPosition);

                if (obj != null) {
                    listCopy.remove(obj);
                    listCopy.add(toPosition, obj);
                }
            }

            if (mProject != null){
                projectListPlatformAdapter.notifyItemMoved(fromPosition, toPosition);
            } else {
                projectListPlatformAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The type goes into the arguments, so it survives when the fragment is recreated. This
     * factory never adds a project, so mProject stays null unless the caller adds one to the
     * arguments.
     */
    public static CreateProjectFragmentBefore5thSection newInstance(String type) {
        CreateProjectFragmentBefore5thSection fragment = new CreateProjectFragmentBefore5thSection();

        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If no project is stored under this key, mProject stays null. onItemMove then falls
            // back to full list refreshes.
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
        }
    }

}
