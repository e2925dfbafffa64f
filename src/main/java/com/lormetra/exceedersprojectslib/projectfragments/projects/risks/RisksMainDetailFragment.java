/*
 * Shows one risk of a project as a screen with a toolbar, a status header and a row of tabs, where
 * each tab swaps a child fragment into R.id.request_fragment. The project and risk arrive in the
 * arguments bundle. On first view creation, if Wi-Fi is up, a fresh copy of the risk is fetched;
 * the callback replaces mRisk, recolours the header and reloads the child for the tab held in
 * index. The toolbar menu leads to edit, close, delete and convert-to-issue; delete and convert
 * open a confirmation sheet that is handed mHandler and the model, and handleMessage dispatches on
 * the model's user action. After a delete or convert request gets a response, an EventBus message
 * with reloadRisks set makes the screen fetch the risk again.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.risks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.CloseRisksActivity;
import com.lormetra.exceedersprojectslib.projectactivities.risks.AddRisksActivity;
import com.lormetra.exceedersprojectslib.projectactivities.risks.RisksDetailActivity;
import com.lormetra.exceedersprojectslib.projectfragments.bugs.AllProjectBugsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseGuidelinesFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseQAFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.trackers.AllProjectTrackersFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventAppDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.ResponseRisksDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksConvertIssueDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockPostDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.InputTrackerPostDAO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RisksMainDetailFragment extends Fragment {

    /**
     * Root view kept across onCreateView calls. When it is already set, onCreateView returns it
     * instead of inflating again, so the holder, the tab state and the loaded child stay as they
     * were.
     */
    View v_globale = null;

    ProjectsDAO mProject;
    /**
     * The risk being shown. It starts as the argument copy and is replaced by the server copy once
     * RoadBlockDetail succeeds, so later menu actions and tab builds use the fetched data.
     */
    RisksDAO mRisk;

    ViewHolder holder;
    Activity bContext;
    /**
     * Main-thread handler built in onCreateView. It is handed to the confirmation sheets and to
     * the shared EventAppDAO, and onDestroy compares against it so that only this fragment's own
     * registration is released.
     */
    Handler mHandler;

    /**
     * Content of the activities tab. It stays null until a Fragment arrives through mHandler, and
     * while it is null that tab shows nothing.
     */
    Fragment activity_fragment = null;
    /**
     * Selected tab: 0 details, 1 activities, 2 deliverables, 3 bugs, 4 Q&A, 6 notes, 7 trackers.
     * SetUpTabs highlights by this value and RoadBlockDetail reloads the child by it; 5 matches no
     * tab.
     */
    int index = 0;
    Retrofit retrofit = null;
    /**
     * Pending detail request, kept so ClosingView can cancel it when the user backs out.
     */
    Call<ResponseRisksDetailDAO> call_detail = null;

    /**
     * Both objects go into the arguments as Serializable, so they are kept with the fragment's
     * arguments across recreation. The risk must not be null, because SetUpToolbar reads its
     * status without a check.
     */
    public static RisksMainDetailFragment newInstance(ProjectsDAO project, RisksDAO risk) {
        RisksMainDetailFragment fragment = new RisksMainDetailFragment();

        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, project);
        args.putSerializable(RisksDAO.BUNDLE_KEY, risk);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mProject and mRisk stay null, and SetUpToolbar then fails on mRisk,
        // so a risk is required.
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mRisk = (RisksDAO) getArguments().getSerializable(RisksDAO.BUNDLE_KEY);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bContext is only set while the fragment is attached. The rest of onCreateView and
        // SetUpToolbar use it without a null check.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception ex) {

        }

        // Bound to the main looper, so the dispatch and the UI work it triggers run on the UI
        // thread whatever thread sends the message.
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // A message carries either a confirmed risk action or the activities fragment
                try {
                    // Each cast sits in its own try, so a failed cast in one block is swallowed
                    // and does not stop the other. A null obj passes both casts and is skipped by
                    // the null checks. The action strings are the ones mSelected sets before
                    // opening the sheet.
                    RisksDAO resultDAO = (RisksDAO) msg.obj;
                    if (resultDAO != null) {
                        // A model whose user action is null throws here, and the catch drops the
                        // message.
                        if (resultDAO.getUserAction().equals("delete")) {
                            DeleteComments(resultDAO);
                        } else if (resultDAO.getUserAction().equals("convert")) {
                            ConvertIntoIssue(resultDAO);
                        }
                    }
                } catch (Exception ex) {

                }
                // A Fragment sent to this handler only becomes the activities tab content. It is
                // shown later, on an activities tab click or when a detail fetch returns while
                // index is 1.
                try {
                    Fragment fr_main = (Fragment) msg.obj;
                    if (fr_main != null) {
                        activity_fragment = fr_main;
                    }
                }catch (Exception ex) {

                }
            }

        };
        // On later calls, with the view cached, only the toolbar, the theme and the token
        // registration are redone. No fetch, tab reset or child reload happens, and the cached
        // view is returned as it is.
        if (v_globale != null) {
            SetUpToolbar();
            if (ProjectConstants.ThemeId > 0) {
                SetTheme(ProjectConstants.ThemeId);
            }


            GetSSToken();
            return v_globale;
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        v_globale = inflater.inflate(R.layout.fragment_risk_main_detail, container, false);

        holder = new ViewHolder(v_globale);
        // The theme is applied only for a positive stored id; 0 leaves the activity theme
        // untouched.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        SetUpToolbar();
        // The detail is fetched only on Wi-Fi. Otherwise the status label and the child area stay
        // unfilled, since ShowDetail and UpdateViewAccordingly are reached only from the fetch
        // callback or from tab clicks.
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            RoadBlockDetail();
        }

        // SetUpToolbar has already run SetUpTabs, so this call repeats the same highlight for the
        // current index.
        SetUpTabs();
        GetSSToken();

        // Every branch here hides the activities tab. A null project leaves the tab at its layout
        // visibility.
        if (mProject != null) {
            if (mProject.isActivitiesTabAvailable()) {
                if(ProjectApplication.getInstance().getProjectUser().isActivitiesConfigrured()) {
                    holder.activity_tabs.setVisibility(View.GONE);
                }else{
                    holder.activity_tabs.setVisibility(View.GONE);
                }
            }else{
                holder.activity_tabs.setVisibility(View.GONE);
            }
        }

        return v_globale;
    }

    /**
     * applyStyle with force set to true overrides attributes already in the activity theme. The id
     * is also stored in ProjectConstants.ThemeId, which onCreateView reads on every call. Nothing
     * happens before attach or while bContext is null.
     */
    public void SetTheme(int ThemeId){
        if(bContext != null) if(isAdded()){
            getActivity().getTheme().applyStyle(ThemeId,true);
            ProjectConstants.ThemeId = ThemeId;
        }
    }

    /**
     * Child for the details tab: a new RisksDetailsFragment is built on each call with the current
     * mProject and mRisk.
     */
    private void ShowDetail() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        bundle.putSerializable(RisksDAO.BUNDLE_KEY, mRisk);

        RisksDetailsFragment allprojectsFragment = new RisksDetailsFragment();
        // Every tab loads into the same container, R.id.request_fragment, through
        // AddSubFragmentWithBundle, with this fragment as host.
        ProjectsShared.getInstance().AddSubFragmentWithBundle(allprojectsFragment, bundle, RisksMainDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Wraps the risk as a generic tracker entity for AllProjectTrackersFragment: its id, its
     * title, the type "risk" and the project id.
     */
    private void ShowTrackers() {
        Bundle bundle = new Bundle();
        InputTrackerPostDAO mPost = new InputTrackerPostDAO();
        mPost.setEntityId(mRisk.getRiskId());
        mPost.setEntityName(mRisk.getRiskTitle());
        mPost.setEntityType("risk");
        mPost.setPlaceHolder("Response");
        mPost.setProjectId(mProject.getProjectId());
        // Add and edit are switched on only when the access check passes with an empty key.
        // Otherwise they keep the values the DAO starts with.
        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "")) {
            mPost.setCanAdd(true);
            mPost.setCanEdit(true);
        }
        bundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, mPost);

        AllProjectTrackersFragment allprojectsFragment = new AllProjectTrackersFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(allprojectsFragment, bundle, RisksMainDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Reuses the single stored fragment instance each time. With none stored, the click only moves
     * the highlight.
     */
    private void ShowActivities() {
        if (activity_fragment != null) {
            ProjectsShared.getInstance().AddSubFragmentWithBundle(activity_fragment, null, RisksMainDetailFragment.this, R.id.request_fragment);
        }
    }

    /**
     * Presents the risk to AllPhaseQAFragment in phase form. The risk id is passed as the phase
     * id, and entity behaviour is set with module "risk". The section has phase section id 4,
     * title Q&A, project section id 0 and an empty committed list. The header title is refreshed
     * along the way.
     */
    private void ShowQA() {
        AllPhaseQAFragment qaFragment = new AllPhaseQAFragment();

        PhasesDAO mPhase = new PhasesDAO();
        mPhase.setProjectPhaseId(mRisk.getRiskId());

        if (mRisk.getRiskTitle() != null && mRisk.getRiskTitle().length() > 0) {
            holder.projectName.setText(mRisk.getRiskTitle());
            mPhase.setTitle(mRisk.getRiskTitle());
        }
        mPhase.setProjectId(mProject.getProjectId());
        mPhase.setBehaveLikeEntity(true);
        mPhase.setBehaveLikeModule("risk");

        PhasesSectionsDAO mSection = new PhasesSectionsDAO();
        mSection.setCommittedItemsInThisSection(new ArrayList<>());
        mSection.setProjectPhaseSectionId(0);
        mSection.setPhaseSectionId(4);
        mSection.setPhaseSectionTitle("Q&A");
        mSection.setProjectPhaseId(mRisk.getRiskId());

        Bundle bundle = new Bundle();
        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        bundle.putSerializable(PhasesDAO.BUNDLE_KEY, mPhase);
        bundle.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, mSection);

        ProjectsShared.getInstance().AddSubFragmentWithBundle(qaFragment, bundle, RisksMainDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Same phase-shaped wrapping as ShowQA, but with section id 8 titled Notes, shown in
     * AllPhaseGuidelinesFragment.
     */
    private void ShowNotes() {

        PhasesDAO mPhase = new PhasesDAO();
        mPhase.setProjectPhaseId(mRisk.getRiskId());

        if (mRisk.getRiskTitle() != null && mRisk.getRiskTitle().length() > 0) {
            holder.projectName.setText(mRisk.getRiskTitle());
            mPhase.setTitle(mRisk.getRiskTitle());
        }
        mPhase.setProjectId(mProject.getProjectId());
        mPhase.setBehaveLikeEntity(true);
        mPhase.setBehaveLikeModule("risk");

        PhasesSectionsDAO mSection = new PhasesSectionsDAO();
        mSection.setCommittedItemsInThisSection(new ArrayList<>());
        mSection.setProjectPhaseSectionId(0);
        mSection.setPhaseSectionId(8);
        mSection.setPhaseSectionTitle("Notes");
        mSection.setProjectPhaseId(mRisk.getRiskId());

        Bundle bundle = new Bundle();
        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        bundle.putSerializable(PhasesDAO.BUNDLE_KEY, mPhase);
        bundle.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, mSection);


        AllPhaseGuidelinesFragment GuidelineFragment = new AllPhaseGuidelinesFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(GuidelineFragment, bundle, RisksMainDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Child for the bug list tab: the project and risk travel in one EntityBugCreateDAO with
     * selection type "risk", under that DAO's bundle key.
     */
    private void ShowBugs() {
        AllProjectBugsFragment fixesfragment = new AllProjectBugsFragment();

        EntityBugCreateDAO entityObj = new EntityBugCreateDAO();

        Bundle bundlea = new Bundle();
        entityObj.setmProject(mProject);
        entityObj.setmRisk(mRisk);
        entityObj.setSelectioType("risk");
        bundlea.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, entityObj);
        ProjectsShared.getInstance().AddSubFragmentWithBundle(fixesfragment, bundlea, RisksMainDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Wires the toolbar and every tab click. Each click sets index first, repaints through
     * SetUpTabs, then swaps the child, so the highlight and the content stay in step.
     */
    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.risk_details));
        // Without this access, the more button keeps its layout visibility; the status check below
        // can still hide it.
        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "deliv_detail_menu")) {
            holder.ibToolbarRight.setVisibility(View.VISIBLE);
        }
        holder.ibToolbarRight.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_nav_more_white));
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mRisk is read when the button is tapped, not when the listener is made, so the
                // menu acts on the latest fetched risk.
                ShowMenu(view, mRisk);
            }
        });

        // Status ids 2, 3 and 4 hide the menu button. In UpdateViewAccordingly these ids take the
        // colours of Cancelled, Closed and Converted To Issue. This check runs only when the
        // toolbar is set up, not after a later fetch changes the status.
        if (mRisk.getStatusId() == 2 || mRisk.getStatusId() == 3 || mRisk.getStatusId() == 4) {
            holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        }

        ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar");
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels the pending detail fetch, then finishes the host activity.
                if (isAdded()) {
                    ClosingView();
                    getActivity().finish();
                }
            }
        });

        SetUpTabs();

        holder.detail_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 0;
                SetUpTabs();
                ShowDetail();
            }
        });

        holder.tracker_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 7;
                SetUpTabs();
                ShowTrackers();
            }
        });

        holder.fixes_tabs.setOnClickListener(view -> {
            index = 3;
            SetUpTabs();
            ShowBugs();
        });

        holder.qa_tabs.setOnClickListener(view -> {
            index = 4;
            SetUpTabs();
            ShowQA();
        });

        holder.notes_tabs.setOnClickListener(view -> {
            index = 6;
            SetUpTabs();
            ShowNotes();
        });

        holder.activity_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 1;
                SetUpTabs();
                ShowActivities();
            }
        });

        // A deliverables click moves the highlight only and swaps no child. The tab itself is
        // hidden in ViewHolder.
        holder.deliverables_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 2;
                SetUpTabs();
            }
        });
    }

    /**
     * Resets all seven tabs to a hidden bar and gray text, then gives the one matching index a
     * visible bar and black text. An index with no match leaves all tabs cleared. Example: with
     * index 6, notes_tab_bar becomes visible and notes_text turns black.
     */
    private void SetUpTabs() {
        holder.tracker_tabs_bar.setVisibility(View.INVISIBLE);
        holder.tracker_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.details_tab_bar.setVisibility(View.INVISIBLE);
        holder.detail_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.activity_tab_bar.setVisibility(View.INVISIBLE);
        holder.activity_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.fixes_tab_bar.setVisibility(View.INVISIBLE);
        holder.fixes_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.deliverables_tab_bar.setVisibility(View.INVISIBLE);
        holder.deliverables_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.qa_tab_bar.setVisibility(View.INVISIBLE);
        holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.notes_tab_bar.setVisibility(View.INVISIBLE);
        holder.notes_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        if (index == 0) {
            holder.details_tab_bar.setVisibility(View.VISIBLE);
            holder.detail_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 1) {
            holder.activity_tab_bar.setVisibility(View.VISIBLE);
            holder.activity_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 3) {
            holder.fixes_tab_bar.setVisibility(View.VISIBLE);
            holder.fixes_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 2) {
            holder.deliverables_tab_bar.setVisibility(View.VISIBLE);
            holder.deliverables_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 4) {
            holder.qa_tab_bar.setVisibility(View.VISIBLE);
            holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 6) {
            holder.notes_tab_bar.setVisibility(View.VISIBLE);
            holder.notes_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }else if (index == 7) {
            holder.tracker_tabs_bar.setVisibility(View.VISIBLE);
            holder.tracker_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * Sets the title when it is non-empty, plus the status label text and colour. Two switches run
     * in order: the first colours by status name, the second by status id. Every case of the
     * second sets a colour, so the id always decides what is shown. Example: status "Closed" with
     * id 1 ends up in the Open colour.
     */
    private void UpdateViewAccordingly() {
        if (mRisk != null) {

            if (mRisk.getRiskTitle() != null && mRisk.getRiskTitle().length() > 0) {
                holder.projectName.setText(mRisk.getRiskTitle());
            }

            holder.projectStatusName.setText(mRisk.getStatus());
            String statusName = mRisk.getStatus();
            switch (statusName) {
                case "New": {

                    holder.projectStatusName.setTextColor(Color.parseColor("#1da9e7"));
                    // SRC_IN keeps the background's shape (its alpha) and fills it with the same
                    // colour as the text.
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#1da9e7"), PorterDuff.Mode.SRC_IN);
                    break;
                }
                case "Open": {

                    holder.projectStatusName.setTextColor(Color.parseColor("#7AA7EA"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#7AA7EA"), PorterDuff.Mode.SRC_IN);

                    break;
                }
                case "Cancelled": {

                    holder.projectStatusName.setTextColor(Color.parseColor("#e21b24"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#e21b24"), PorterDuff.Mode.SRC_IN);

                    break;
                }
                case "Closed": {

                    holder.projectStatusName.setTextColor(Color.parseColor("#86c04f"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#86c04f"), PorterDuff.Mode.SRC_IN);

                    break;


                }

                case "Converted To Issue": {

                    holder.projectStatusName.setTextColor(Color.parseColor("#1da9e7"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#1da9e7"), PorterDuff.Mode.SRC_IN);
                    break;
                }
                default: {

                    holder.projectStatusName.setTextColor(Color.parseColor("#1da9e7"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#1da9e7"), PorterDuff.Mode.SRC_IN);
                    break;
                }

            }


            // The status id switch runs last, so its colour is the one left on screen.
            switch (mRisk.getStatusId()) {
                case 0: {

                    holder.projectStatusName.setTextColor(Color.parseColor("#1da9e7"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#1da9e7"), PorterDuff.Mode.SRC_IN);

                    break;
                }
                case 1: {

                    holder.projectStatusName.setTextColor(Color.parseColor("#7AA7EA"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#7AA7EA"), PorterDuff.Mode.SRC_IN);

                    break;
                }
                case 2: {

                    holder.projectStatusName.setTextColor(Color.parseColor("#e21b24"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#e21b24"), PorterDuff.Mode.SRC_IN);

                    break;
                }
                case 3: {
                    holder.projectStatusName.setTextColor(Color.parseColor("#86c04f"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#86c04f"), PorterDuff.Mode.SRC_IN);

                    break;

                }
                case 4: {

                    holder.projectStatusName.setTextColor(Color.parseColor("#1da9e7"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#1da9e7"), PorterDuff.Mode.SRC_IN);
                    break;
                }
                default: {

                    holder.projectStatusName.setTextColor(Color.parseColor("#1da9e7"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#1da9e7"), PorterDuff.Mode.SRC_IN);
                    break;
                }

            }
        }
    }

    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Only the detail fetch is tracked here; delete and convert calls are not cancelled.
     */
    public void ClosingView() {
        if (call_detail != null) {
            call_detail.cancel();
        }
    }

    /**
     * Sends a RoadBlockPostDetailDAO carrying only the risk id to GetRiskById and keeps the call
     * in call_detail. The loader is shown first and hidden on every outcome.
     */
    public void RoadBlockDetail() {
        StartLoader();
        try {

            // A new Retrofit and a new API instance are made on each call. Any exception while
            // building or enqueuing hides the loader and drops the request.
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api_interface = retrofit.create(ProjectAPI.class);

            RoadBlockPostDetailDAO roaddetail = new RoadBlockPostDetailDAO();
            roaddetail.setRiskId(mRisk.getRiskId());

            call_detail = api_interface.GetRiskById(roaddetail);

            call_detail.enqueue(new retrofit2.Callback<ResponseRisksDetailDAO>() {
                @Override
                public void onResponse(Call<ResponseRisksDetailDAO> call, Response<ResponseRisksDetailDAO> response) {
                    // The screen changes only for a 2xx response with a non-null result; other
                    // responses only hide the loader.
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {

                            if (response != null && response.body() != null && response.body().getResult() != null) {

                                // The server copy replaces mRisk before the child is rebuilt, so
                                // the child gets the fresh data. Index 2 and index 7 rebuild
                                // nothing and leave the current child in place.
                                mRisk = response.body().getResult();
                                UpdateViewAccordingly();

                                if (index == 0) {
                                    ShowDetail();
                                } else if (index == 1) {
                                    ShowActivities();
                                } else if (index == 2) {

                                } else if (index == 3) {
                                    ShowBugs();
                                } else if (index == 4) {
                                    ShowQA();
                                } else if (index == 6) {
                                    ShowNotes();
                                }

                            }
                        }
                    }
                }

                // A call cancelled through ClosingView also ends here, as Retrofit reports
                // cancellation as a failure.
                @Override
                public void onFailure(Call<ResponseRisksDetailDAO> call, Throwable t) {
                    StopLoader();
                }
            });

        } catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Registers this risk with the app-wide EventAppDAO: type "risk", the title when non-empty,
     * the id and this fragment's handler. It then passes the DAO to the application's handler as a
     * message, when that handler exists. It sets doNeedCallSSFromProjectDetail on each run that
     * finds a DAO, and does nothing when getAppDAO returns null.
     */
    public void GetSSToken(){

        EventAppDAO appDAO = ProjectApplication.getInstance().getAppDAO();
        if( appDAO != null ) {
            appDAO.setEntityType("risk");

            if( mRisk != null ) {

                if( mRisk.getRiskTitle() != null && mRisk.getRiskTitle().length() > 0 ){
                    holder.projectName.setText(mRisk.getRiskTitle());
                    appDAO.setEntityName(mRisk.getRiskTitle());
                }
                appDAO.setEntityId(mRisk.getRiskId());
            }
            // The shared DAO keeps this handler until onDestroy clears it. Each call here points
            // it at the current mHandler again.
            appDAO.setmHandler(mHandler);

            Handler mAppHandler = ProjectApplication.getInstance().getmHandler();
            if( mAppHandler != null ) {
                Message msg = new Message();
                msg.obj = appDAO;
                mAppHandler.sendMessage(msg);
            }

            ProjectConstants.doNeedCallSSFromProjectDetail = true;
        }
    }

    /**
     * Menu for the given risk. Delete, close and convert go through mSelected, while edit opens
     * AddRisksActivity directly. The listener returns false for every item.
     */
    private void ShowMenu(View view, final RisksDAO mSelected) {

        PopupMenu popup = new PopupMenu(bContext, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                int itemId = item.getItemId();
                if (itemId == R.id.action_delete) {
                    mSelected(mSelected, "delete");
                } else if (itemId == R.id.close_action) {
                    mSelected(mSelected, "close");
                } else if (itemId == R.id.addfix_action) {
                    mSelected(mSelected, "addfix");
                } else if (itemId == R.id.action_edit) {
                    Intent deliverableIntent = new Intent(bContext, AddRisksActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    bundle.putSerializable(RisksDAO.BUNDLE_KEY, mRisk);
                    deliverableIntent.putExtras(bundle);
                    // Started on the host activity, so request code 5 comes back to that
                    // activity's onActivityResult, not to this fragment's.
                    bContext.startActivityForResult(deliverableIntent, 5);
                }
                return false;
            }
        });

        // Convert is hidden for status id 4. The null check covers a menu resource without that
        // item.
        popup.inflate(R.menu.project_risks_menu);
        if (mSelected.getStatusId() == 4) {
            if (popup.getMenu().findItem(R.id.addfix_action) != null) {
                popup.getMenu().findItem(R.id.addfix_action).setVisible(false);
            }
        }


        popup.show();
    }

    /**
     * Routes a choice by type string. Delete and addfix tag the model with the action
     * handleMessage checks ("delete" or "convert") and open the same confirmation sheet with
     * mHandler and the model. Close and detail open activities on the host. Any other type does
     * nothing. The model is changed in place; from the toolbar it is the mRisk object itself.
     */
    public void mSelected(RisksDAO mModel, String type) {
        if (type.equals("delete")) {
            mModel.setUserAction("delete");
            ConfirmDeleteFragmentBottomSheet mConfirmfragment = new ConfirmDeleteFragmentBottomSheet(bContext);
            mConfirmfragment.SetHandler(mHandler,bContext.getString(R.string.delete_),bContext.getString(R.string.are_you_sure_to_delete),"risk",bContext.getString(R.string.delete_),bContext.getString(R.string.cancel_),mModel);
            mConfirmfragment.show();
        } else if (type.equals("close")) {
            Intent deliverableIntent = new Intent(bContext, CloseRisksActivity.class);

            Bundle bundle = new Bundle();
            bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            bundle.putSerializable(RisksDAO.BUNDLE_KEY, mModel);
            deliverableIntent.putExtras(bundle);
            // Close uses request code 11, distinct from the 5 used by edit and detail, so the host
            // activity can tell the results apart.
            bContext.startActivityForResult(deliverableIntent, 11);
        } else if (type.equals("addfix")) {
            mModel.setUserAction("convert");
            ConfirmDeleteFragmentBottomSheet mConfirmfragment = new ConfirmDeleteFragmentBottomSheet(bContext);
            mConfirmfragment.SetHandler(mHandler,bContext.getString(R.string.add_convert_issue),bContext.getString(R.string.are_you_sure_to_convert),"risk",bContext.getString(R.string.yes),bContext.getString(R.string.cancel_),mModel);
            mConfirmfragment.show();
        } else if (type.equals("detail")) {
            Intent deliverableIntent = new Intent(bContext, RisksDetailActivity.class);

            Bundle bundle = new Bundle();
            bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            bundle.putSerializable(RisksDAO.BUNDLE_KEY, mModel);
            deliverableIntent.putExtras(bundle);
            bContext.startActivityForResult(deliverableIntent, 5);

        }



    }

    /**
     * EventBus calls this while the fragment is registered. With the default thread mode it runs
     * on the poster's thread. When the event asks for a risk reload and Wi-Fi is up, the risk is
     * fetched again.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage plan) {
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            if (plan.isReloadRisks()) {
                RoadBlockDetail();
            }
        }
    }

    /**
     * Unregisters from EventBus and clears the shared DAO's handler only if it is still this
     * fragment's. A newer screen that has already put its own handler there keeps it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EventAppDAO appDAO = ProjectApplication.getInstance().getAppDAO();
        if (appDAO != null && appDAO.getmHandler() == mHandler) {
            appDAO.setmHandler(null);
        }
    }

    /**
     * The check stops a second register after a stop and start, which EventBus would reject as a
     * duplicate subscriber.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Deletes the risk by its id. Any response, success or error status alike, posts a reload
     * event that reaches onOpenProjectFilterApplied here and any other subscriber. A network
     * failure posts nothing.
     */
    public void DeleteComments(RisksDAO mModel) {
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api_interface = retrofit.create(ProjectAPI.class);

            Call<ResponseDAO> calla = api_interface.DeleteRisk(mModel.getRiskId());
            calla.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {

                    EventMessage message = new EventMessage();
                    message.setReloadRisks(true);
                    EventBus.getDefault().post(message);
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                }
            });

        } catch (Exception ex) {

        }
    }

    /**
     * Response handling is the same as in DeleteComments: any response posts the reload event, and
     * a failure posts nothing.
     */
    public void ConvertIntoIssue(RisksDAO mModel) {
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api_interface = retrofit.create(ProjectAPI.class);


            RisksConvertIssueDAO convertDAO = new RisksConvertIssueDAO();
            // The convert endpoint takes a list of risk ids, so the single id goes in a one-item
            // list.
            List<Integer> iIds = new ArrayList<>();
            iIds.add(mModel.getRiskId());

            convertDAO.setRiskIds(iIds);

            Call<ResponseDAO> calla = api_interface.ConvertRiskToIssue(convertDAO);
            calla.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {

                    EventMessage message = new EventMessage();
                    message.setReloadRisks(true);
                    EventBus.getDefault().post(message);
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                }
            });

        } catch (Exception ex) {

        }
    }

    /**
     * Looks up every view once from the inflated root. deliverables_tabs is hidden here, so that
     * tab cannot be tapped, though SetUpTabs still handles index 2.
     */
    class ViewHolder {
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack;
        ImageButton ibToolbarRight;
        LinearLayout progressbar;

        TextView projectName;
        TextView lastSignedDate;
        TextView projectStatusName;
        LinearLayout lastSignDateRow;

        LinearLayout detail_tabs;
        LinearLayout details_tab_bar;
        LinearLayout activity_tabs;
        LinearLayout activity_tab_bar;
        TextView activity_text;
        TextView detail_text;
        LinearLayout deliverables_tabs;
        LinearLayout deliverables_tab_bar;
        TextView deliverables_text;
        LinearLayout fixes_tabs;
        LinearLayout fixes_tab_bar;
        TextView fixes_text;
        LinearLayout qa_tabs;
        LinearLayout qa_tab_bar;
        TextView qa_text;
        LinearLayout notes_tabs;
        LinearLayout notes_tab_bar;
        TextView notes_text;

        LinearLayout tracker_tabs;
        LinearLayout tracker_tabs_bar;
        TextView tracker_text;
        public ViewHolder(View mView) {
            tracker_tabs = (LinearLayout) mView.findViewById(R.id.tracker_tabs);
            tracker_tabs_bar = (LinearLayout) mView.findViewById(R.id.tracker_tabs_bar);
            tracker_text = (TextView) mView.findViewById(R.id.tracker_text);

            qa_tabs = (LinearLayout) mView.findViewById(R.id.qa_tabs);
            qa_tab_bar = (LinearLayout) mView.findViewById(R.id.qa_tab_bar);
            qa_text = (TextView) mView.findViewById(R.id.qa_text);

            notes_tabs = (LinearLayout) mView.findViewById(R.id.notes_tabs);
            notes_tab_bar = (LinearLayout) mView.findViewById(R.id.notes_tab_bar);
            notes_text = (TextView) mView.findViewById(R.id.notes_text);


            toolbar = (Toolbar) mView.findViewById(R.id.toolbar);
            tvToolbarTitle = (TextView) mView.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = (ImageButton) mView.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = (ImageButton) mView.findViewById(R.id.ibToolbarRight);

            progressbar = (LinearLayout) mView.findViewById(R.id.progressbar);

            projectName = (TextView) mView.findViewById(R.id.projectName);
            lastSignedDate = (TextView) mView.findViewById(R.id.lastSignedDate);
            projectStatusName = (TextView) mView.findViewById(R.id.projectStatusName);
            lastSignDateRow = (LinearLayout) mView.findViewById(R.id.lastSignDateRow);

            detail_tabs = (LinearLayout) mView.findViewById(R.id.detail_tabs);
            details_tab_bar = (LinearLayout) mView.findViewById(R.id.details_tab_bar);
            activity_tabs = (LinearLayout) mView.findViewById(R.id.activity_tabs);
            activity_tab_bar = (LinearLayout) mView.findViewById(R.id.activity_tab_bar);
            activity_text = (TextView) mView.findViewById(R.id.activity_text);
            detail_text = (TextView) mView.findViewById(R.id.detail_text);
            deliverables_tabs = (LinearLayout) mView.findViewById(R.id.deliverables_tabs);
            deliverables_tabs.setVisibility(View.GONE);
            deliverables_tab_bar = (LinearLayout) mView.findViewById(R.id.deliverables_tab_bar);
            deliverables_text = (TextView) mView.findViewById(R.id.deliverables_text);
            fixes_tabs = (LinearLayout) mView.findViewById(R.id.fixes_tabs);
            fixes_tab_bar = (LinearLayout) mView.findViewById(R.id.fixes_tab_bar);
            fixes_text = (TextView) mView.findViewById(R.id.fixes_text);
        }
    }

}
