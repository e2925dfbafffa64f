/*
 * Shows the detail screen of one set within a project: a header with the set title, a toolbar, and
 * four tabs that swap sub-fragments into the request_fragment container. newInstance stores the
 * project and set as arguments, onCreate reads them back, and onCreateView inflates the layout
 * once and reuses it afterwards. Deleting runs in several steps: toolbar menu, then a confirmation
 * bottom sheet that replies through mHandler, then DeleteSet's REST call, which on success posts a
 * reload event and closes the host activity. While registered on the default EventBus, the
 * fragment also updates the header title from set-reload events.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.sets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.sets.AddSetActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseGuidelinesFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseQAFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.menu.IconMenuAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.menu.IconPowerMenuItem;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseRequirementDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.AddRemoveSetsFromRequirementDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetsDAO;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The project and set come from arguments and are used without null checks by the Notes and Q&A
 * tabs, so create this fragment through newInstance.
 */
public class SetsMainDetailFragment extends Fragment {

    /**
     * Created once together with v_globale and reused when the cached view is returned again.
     */
    ViewHolder holder;

    ProjectsDAO mProject;
    SetsDAO mSet;
    /**
     * Runs on the main looper and receives the confirm-delete answer from the bottom sheet, or a
     * Fragment to hold for ShowActivities.
     */
    Handler mHandler;
    /**
     * Root view kept across onCreateView calls so the layout and tab state are built only once per
     * fragment instance.
     */
    View v_globale = null;
    /**
     * Host activity captured in onCreateView; most view and resource code assumes it is already
     * set.
     */
    Activity bContext;
    Fragment activity_fragment = null;
    CustomPowerMenu iconMenu = null;
    /**
     * Selected tab: 0 is details, 4 is Q&A, 5 is fixes and 6 is notes. SetUpTabs reads it to
     * choose which tab to highlight.
     */
    int index = 0;
    Retrofit retrofit = null;
    /**
     * Cancelled by the back button when non-null, before the activity finishes.
     */
    Call<ResponseRequirementDetailResultDAO> call_detail = null;
    List<AddRemoveSetsFromRequirementDAO> multiplelist;

    public SetsMainDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Both objects must be Serializable, because they travel in the fragment's argument Bundle
     * under their classes' BUNDLE_KEY constants.
     */
    public static SetsMainDetailFragment newInstance(ProjectsDAO projectsDAO, SetsDAO setsDAO) {
        SetsMainDetailFragment fragment = new SetsMainDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, projectsDAO);
        args.putSerializable(SetsDAO.BUNDLE_KEY, setsDAO);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only if the fragment was built with the empty constructor. In that
        // case mProject and mSet stay null.
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mSet = (SetsDAO) getArguments().getSerializable(SetsDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Any exception while reading the activity is swallowed, which leaves bContext null and
        // makes SetTheme a no-op.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception e) {

        }
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                try {
                    // The cast throws if obj is not a SetsDAO, such as a Fragment. The empty catch
                    // absorbs that, so only a set whose user action is "delete" triggers deletion.
                    SetsDAO d = (SetsDAO) inputMessage.obj;
                    if (d != null) {
                        if (d.getUserAction().equals("delete")) {
                            // The delete request carries only the set id, copied from the
                            // confirmed set.
                            SetCreateDAO dao = new SetCreateDAO();
                            dao.setSetId(d.getSetId());
                            DeleteSet(dao);
                        }
                    }
                } catch (Exception e) {
                }

                try {
                    // The second cast works the same way in reverse: a SetsDAO message fails here
                    // and is ignored, while a Fragment becomes the one that ShowActivities later
                    // shows.
                    Fragment f = (Fragment) inputMessage.obj;
                    if (f != null) {
                        activity_fragment = f;
                    }
                } catch (Exception e) {

                }
            }
        };

        // On a repeat call the cached view is returned with its toolbar listeners rebound and the
        // theme reapplied. Tabs and content keep their previous state and are not reloaded.
        if (v_globale != null) {
            SetUpToolbar();
            if (ProjectConstants.ThemeId > 0) {
                SetTheme(ProjectConstants.ThemeId);
            }
            return v_globale;
        } else {
            v_globale = inflater.inflate(R.layout.fragment_sets_main_detail, container, false);
            holder = new ViewHolder(v_globale);
            // A ThemeId of 0 or less means no theme has been recorded, so the activity theme is
            // left unchanged.
            if (ProjectConstants.ThemeId > 0) {
                SetTheme(ProjectConstants.ThemeId);
            }
            SetUpToolbar();
            // Order matters here. SetUpToolbar wires the tab clicks, and ShowDetail loads the
            // default tab content that matches index 0.
            UpdateViewAccordingly();
            SetUpTabs();
            ShowDetail();
        }
        return v_globale;
    }

    /**
     * Records the id in the shared static ProjectConstants.ThemeId, so later screens that read it
     * apply the same style. Nothing happens when the activity is unknown or the fragment is
     * detached.
     */
    public void SetTheme(int id) { //Applies the given theme style to the activity
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(id, true);
            ProjectConstants.ThemeId = id;
        }
    }

    /**
     * Passes the same project and set objects on to SetDetailsFragment, which replaces whatever
     * currently sits in request_fragment.
     */
    private void ShowDetail() {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        mBundle.putSerializable(SetsDAO.BUNDLE_KEY, mSet);

        SetDetailsFragment newFragment = new SetDetailsFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(newFragment, mBundle, SetsMainDetailFragment.this, R.id.request_fragment);
    }

    private void ShowNotes() {
        // Wraps the set as a phase so the phase-based guidelines fragment can serve it. The set id
        // stands in as the phase id, and the entity flag with module "sets" marks the phase as one
        // standing in for a set.
        PhasesDAO mItem = new PhasesDAO();
        mItem.setProjectPhaseId(mSet.getSetId());
        mItem.setTitle(mSet.getSetTitle());
        mItem.setProjectId(mProject.getProjectId());
        mItem.setBehaveLikeEntity(true);
        mItem.setBehaveLikeModule("sets");


        // A single synthetic section with no committed items and section id 0. The section type id
        // 8 and title "Notes" are passed through as given.
        PhasesSectionsDAO mSection = new PhasesSectionsDAO();
        mSection.setCommittedItemsInThisSection(new ArrayList<>());
        mSection.setProjectPhaseSectionId(0);
        mSection.setPhaseSectionId(8);
        mSection.setPhaseSectionTitle("Notes");
        mSection.setProjectPhaseId(mSet.getSetId());

        Bundle mBundle = new Bundle();
        mBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        mBundle.putSerializable(PhasesDAO.BUNDLE_KEY, mItem);
        mBundle.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, mSection);

        AllPhaseGuidelinesFragment newFragment = new AllPhaseGuidelinesFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(newFragment, mBundle, SetsMainDetailFragment.this, R.id.request_fragment);
    }

    private void ShowQA() {
        AllPhaseQAFragment newFragment = new AllPhaseQAFragment();

        // Same wrapping as ShowNotes, but with section type id 4 and title "Q&A", so
        // AllPhaseQAFragment shows the set's questions.
        PhasesDAO mItem = new PhasesDAO();
        mItem.setProjectPhaseId(mSet.getSetId());
        mItem.setTitle(mSet.getSetTitle());
        mItem.setProjectId(mProject.getProjectId());
        mItem.setBehaveLikeEntity(true);
        mItem.setBehaveLikeModule("sets");


        PhasesSectionsDAO mSection = new PhasesSectionsDAO();
        mSection.setCommittedItemsInThisSection(new ArrayList<>());
        mSection.setProjectPhaseSectionId(0);
        mSection.setPhaseSectionId(4);
        mSection.setPhaseSectionTitle("Q&A");
        mSection.setProjectPhaseId(mSet.getSetId());


        Bundle mBundle = new Bundle();
        mBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        mBundle.putSerializable(PhasesDAO.BUNDLE_KEY, mItem);
        mBundle.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, mSection);

        ProjectsShared.getInstance().AddSubFragmentWithBundle(newFragment, mBundle, SetsMainDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Does nothing until mHandler has received a Fragment, and passes no bundle because that
     * fragment arrives already built.
     */
    private void ShowActivities() {
        if (activity_fragment != null) {
            ProjectsShared.getInstance().AddSubFragmentWithBundle(activity_fragment, null, SetsMainDetailFragment.this, R.id.request_fragment);
        }
    }

    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        // Default sets never show the overflow menu. Other sets show it only when the user has
        // "sort" access on the project. INVISIBLE keeps the button's space in the toolbar layout.
        if (mSet != null && mSet.isDefault()) {
            holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        } else {
            if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "sort")) {
                holder.ibToolbarRight.setVisibility(View.VISIBLE);
            } else {
                holder.ibToolbarRight.setVisibility(View.INVISIBLE);
            }
        }
        holder.ibToolbarRight.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_nav_more_white));
        holder.ibToolbarRight.setOnClickListener((v) -> {
            ShowMenu_(v);
        });


        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar");
        // Back closes the whole host activity, not just this fragment, after cancelling any
        // pending detail request.
        holder.ibToolbarBack.setOnClickListener((v) -> {
            if (isAdded()) {
                if (call_detail != null) {
                    call_detail.cancel();
                }
                getActivity().finish();
            }
        });

        SetUpTabs();

        holder.detail_tabs.setOnClickListener((v) -> {
            index = 0;
            SetUpTabs();
            ShowDetail();
        });

        holder.qa_tabs.setOnClickListener((v) -> {
            index = 4;
            SetUpTabs();
            ShowQA();
        });

        // Selecting fixes only moves the highlight. No sub-fragment is loaded, so request_fragment
        // keeps showing the previous tab's content.
        holder.fixes_tabs.setOnClickListener((v) -> {
            index = 5;
            SetUpTabs();
        });

        holder.notes_tabs.setOnClickListener((v) -> {
            index = 6;
            SetUpTabs();
            ShowNotes();
        });
    }

    /**
     * Resets all four tabs to gray with hidden underline bars, then highlights only the tab that
     * matches index. For example, index 4 makes qa_tab_bar visible and qa_text black. A value
     * outside 0, 4, 5 and 6 leaves every tab unhighlighted.
     */
    private void SetUpTabs() {
        holder.details_tab_bar.setVisibility(View.INVISIBLE);
        holder.detail_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.qa_tab_bar.setVisibility(View.INVISIBLE);
        holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.fixes_tab_bar.setVisibility(View.INVISIBLE);
        holder.fixes_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.notes_tab_bar.setVisibility(View.INVISIBLE);
        holder.notes_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.tvToolbarTitle.setText(bContext.getString(R.string.set_details));

        if (index == 0) {
            holder.details_tab_bar.setVisibility(View.VISIBLE);
            holder.detail_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 4) {
            holder.qa_tab_bar.setVisibility(View.VISIBLE);
            holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 5) {
            holder.fixes_tab_bar.setVisibility(View.VISIBLE);
            holder.fixes_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 6) {
            holder.notes_tab_bar.setVisibility(View.VISIBLE);
            holder.notes_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * Fills the header with the set title. The title can later change through
     * onOpenProjectFilterApplied.
     */
    private void UpdateViewAccordingly(){
        if(mSet != null){
            holder.projectName.setText(mSet.getSetTitle());
        }
    }

    /**
     * StartLoader and StopLoader toggle the overlay that DeleteSet uses while its request is in
     * flight. GONE removes the overlay from layout entirely.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Looks up every view once from fragment_sets_main_detail. Each id must exist in that layout,
     * or the field is null and the first use throws.
     */
    class  ViewHolder {
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack, ibToolbarRight;
        LinearLayout progressbar;
        TextView projectName;
        LinearLayout detail_tabs;
        LinearLayout details_tab_bar;
        LinearLayout qa_tabs;
        LinearLayout qa_tab_bar;
        LinearLayout fixes_tabs;
        LinearLayout fixes_tab_bar;
        LinearLayout notes_tabs;
        LinearLayout notes_tab_bar;
        TextView notes_text, fixes_text, qa_text, detail_text;

        public ViewHolder(View itemView) {
            toolbar = (Toolbar) itemView.findViewById(R.id.toolbar);
            tvToolbarTitle = (TextView) itemView.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = (ImageButton) itemView.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = (ImageButton) itemView.findViewById(R.id.ibToolbarRight);

            progressbar = (LinearLayout) itemView.findViewById(R.id.progressbar);

            projectName = (TextView) itemView.findViewById(R.id.projectName);

            detail_tabs = (LinearLayout) itemView.findViewById(R.id.detail_tabs);
            details_tab_bar = (LinearLayout) itemView.findViewById(R.id.details_tab_bar);
            qa_tabs = (LinearLayout) itemView.findViewById(R.id.qa_tabs);
            qa_tab_bar = (LinearLayout) itemView.findViewById(R.id.qa_tab_bar);
            fixes_tabs = (LinearLayout) itemView.findViewById(R.id.fixes_tabs);
            fixes_tab_bar = (LinearLayout) itemView.findViewById(R.id.fixes_tab_bar);
            notes_tabs = (LinearLayout) itemView.findViewById(R.id.notes_tabs);
            notes_tab_bar = (LinearLayout) itemView.findViewById(R.id.notes_tab_bar);
            notes_text = (TextView) itemView.findViewById(R.id.notes_text);
            fixes_text = (TextView) itemView.findViewById(R.id.fixes_text);
            qa_text = (TextView) itemView.findViewById(R.id.qa_text);
            detail_text = (TextView) itemView.findViewById(R.id.detail_text);
        }
    }

    //Function to Delete Set
    public void DeleteSet(SetCreateDAO mSet) {
        // The loader is stopped on every exit path: a server response, a network failure, or an
        // exception while building the call.
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            service.DeleteSet(mSet).enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse( Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    // Only a 2xx response whose body code equals ProjectConstants.SUCCESS counts
                    // as deleted. Any other reply just hides the loader and keeps the screen open.
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }

                        if (response.body() != null && response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            // Tells subscribers to reload their sets before the activity closes,
                            // so list screens drop the deleted set.
                            EventMessage mEvent = new EventMessage();
                            mEvent.setReloadSets(true);
                            EventBus.getDefault().post(mEvent);
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure( Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }

    //Function to Show Menu
    private void ShowMenu_(View view) {
        // Drops the reference to any earlier menu and builds a fresh one on each tap, using the
        // current activity for drawables and strings.
        if (iconMenu != null) {
            iconMenu = null;
        }
        iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_edit_project), bContext.getString(R.string.edit_)))
                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_delete_project), bContext.getString(R.string.delete_)))
                .setOnMenuItemClickListener(onIconMenuItemClickListener)
                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                .setMenuRadius(5f)
                .setMenuShadow(10f)
                .build();
        // The menu is 800 wide and drops down from the toolbar button that was tapped.
        iconMenu.setWidth(800);
        iconMenu.showAsDropDown(view);
    }

    private final OnMenuItemClickListener<IconPowerMenuItem> onIconMenuItemClickListener = new OnMenuItemClickListener<IconPowerMenuItem>() {
        @Override
        public void onItemClick(int position, IconPowerMenuItem item) {
            // Items are matched by localized title rather than position, so the titles compared
            // here must be the same strings used to build the menu.
            if (item.getTitle().equals(bContext.getString(R.string.delete_))) {
                // Ask for confirmation; the answer comes back through mHandler
                ConfirmDeleteFragmentBottomSheet mBottomSheet = new ConfirmDeleteFragmentBottomSheet(bContext);
                // Marks the set for deletion. The bottom sheet hands this same object back to
                // mHandler, whose "delete" check then calls DeleteSet.
                mSet.setUserAction("delete");
                mBottomSheet.SetHandler(mHandler, bContext.getString(R.string.delete_set), bContext.getString(R.string.are_you_sure_to_delete), "set", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), mSet);
                mBottomSheet.show();
            } else if (item.getTitle().equals(bContext.getString(R.string.edit_))) {
                Intent i = new Intent(bContext, AddSetActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                mBundle.putSerializable(SetsDAO.BUNDLE_KEY, mSet);
                i.putExtras(mBundle);
                // Started from the activity with request code 10, so the edit result goes to the
                // activity's onActivityResult, not to this fragment.
                bContext.startActivityForResult(i, 10);
            }
            if (iconMenu != null) {
                iconMenu.dismiss();
            }
        }
    };

    /**
     * Changes the header title only when Wi-Fi is connected, the event asks for a set reload, and
     * the event carries a set.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage messagex) {
        if (ProjectsShared.getInstance().isWifiConnected(bContext) != false) {
            if (messagex.isReloadSets() != false) {
                if (messagex.getmSet() != null) {
                    holder.projectName.setText(messagex.getmSet().getSetTitle());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only in onDestroy, so events keep arriving while the fragment is stopped but
        // not yet destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The registration check prevents EventBus from throwing on a second register call when
        // onStart runs again without onDestroy in between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

}
