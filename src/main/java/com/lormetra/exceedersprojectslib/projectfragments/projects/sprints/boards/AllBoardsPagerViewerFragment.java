/*
 * Shows a project's sprint boards as a swipeable pager with one page per board entry returned by
 * the server, and lets the user switch the project's "sprint_is_sequential" setting on or off.
 * onCreateView inflates the layout, wires the listeners, loads the board list only when Wi-Fi is
 * connected, and always requests the setting. GetBoardsList stores the response in result,
 * installs a fresh DeliverablePageViewer that builds one child fragment per entry, and jumps to
 * the remembered page PV_NO. The setting flow runs in a loop: GetGeneralSettingByKey fills
 * settingResult and copies its value into mProject, and a successful toggle or add calls it again.
 * EventBus events, received between onStart and onDestroy, can trigger a reload and show or hide
 * the add button.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.boards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.sprints.AddProjectSprintActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.GeneralSettingByKeyDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.GeneralSettingByToggleDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PostGeneralSettingByKeyDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseIsGetGeneralSettingByKeyDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.boards.BaordPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.boards.BoardsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.boards.ResponseBoardsSprintDAO;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Depends on the ProjectsDAO placed under ProjectsDAO.BUNDLE_KEY in its arguments, because every
 * request reads mProject.getProjectId().
 */
public class AllBoardsPagerViewerFragment extends Fragment {

    /**
     * Static, so one value is shared by every instance of this fragment. It is set from the
     * "position" argument in onCreate and updated on each page selection, and it picks the page
     * shown after each board load.
     */
    private static int PV_NO;
    private static int TOTAL_COLUMS;
    Retrofit retrofit;

    ViewHolder holder;
    Handler mHandler;
    /**
     * Board entries from the last non-empty response, each with its index set to its list
     * position. It stays null until the first such load, and the adapter reads it directly.
     */
    List<BoardsSprintDAO> result;
    ProjectsDAO mProject;
    DeliverablePageViewer deliverablePageViewer;
    View v_globale = null;
    InputMethodManager imm = null;
    /**
     * Only the first load shows the progress bar; once a non-empty list has arrived, reloads
     * triggered by events run without it.
     */
    boolean isFirstTime = true;
    FragmentManager fm = null;
    Activity bContext;
    /**
     * Setting key sent with every read, edit and add request for the sequential flag.
     */
    String SequenceKey = "sprint_is_sequential";
    /**
     * Last setting fetched from the server, or null before one arrives. The icon click uses it to
     * choose between editing the existing value and adding a new setting.
     */
    GeneralSettingByKeyDAO settingResult = null;

    /**
     * The empty Bundle makes getArguments() non-null, so onCreate reads from it. Values absent
     * from it give a null project and page 0, since Bundle.getInt defaults to 0.
     */
    public static AllBoardsPagerViewerFragment newInstance() {
        AllBoardsPagerViewerFragment fragment = new AllBoardsPagerViewerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The project read here is used by every request this fragment makes and is passed on
            // to each page.
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            PV_NO = getArguments().getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        try {
            if (getActivity() != null) {
                // The activity is kept as the Context for Retrofit clients, the Wi-Fi check and
                // drawable lookups.
                bContext = getActivity();
            }
        } catch (Exception ex) {
        }

        v_globale = inflater.inflate(R.layout.fragment_all_boards_pageviewer, container, false);
        // The ViewHolder looks up all views and sets their starting visibility, so it must exist
        // before any listener or request below runs.
        holder = new ViewHolder(v_globale);

        // A positive stored ThemeId means a theme was chosen earlier, so it is reapplied to the
        // activity before the views are used.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        holder.addRequirement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddProjectSprintActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                intent.putExtras(bundle);
                // Opens the sprint-creation screen for the current project with request code 2.
                startActivityForResult(intent, 2);
            }
        });

        // Without Wi-Fi no board request is made here, so the pager gets no adapter until an event
        // triggers a reload.
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            GetBoardsList();
        }
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message picMsg) {
                super.handleMessage(picMsg);

                try {
                    MyDeliverablesDAO responseObj = (MyDeliverablesDAO) picMsg.obj;
                } catch (Exception ex) {
                }
                try {
                    String responseObjt = (String) picMsg.obj;
                    if (responseObjt != null) {
                        if (responseObjt.equals("reload")) {
                        }
                    }
                } catch (Exception ex) {
                }
            }
        };

        // The setting is requested whatever the connection state, and its response decides whether
        // the toolbar button and the search bar become visible.
        GetGeneralSettingByKey();

        // Each click first sets the icon from the current value ("1" shows the "on" drawable,
        // anything else the "off" drawable), then opens or closes the row that holds the icon.
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (settingResult.getSettingValue().equals("0")) {
                    holder.isSequtialEnabled.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_sequence_off));
                } else if (settingResult.getSettingValue().equals("1")) {
                    holder.isSequtialEnabled.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_sequence_on));
                } else {
                    holder.isSequtialEnabled.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_sequence_off));
                }

                // The row's tag holds its open state, starting as "hidden" in ViewHolder. A first
                // click gives "shown" and VISIBLE, and the next click gives "hidden" and GONE.
                String value = (String) holder.sequential_row.getTag();
                if (value.equals("hidden")) {
                    holder.sequential_row.setTag("shown");
                    holder.sequential_row.setVisibility(View.VISIBLE);
                } else if (value.equals("shown")) {
                    holder.sequential_row.setTag("hidden");
                    holder.sequential_row.setVisibility(View.GONE);

                }

            }
        });
        holder.isSequtialEnabled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the icon flips the row's open state the same way the toolbar button
                // does before it changes the setting.
                String value = (String) holder.sequential_row.getTag();
                if (value.equals("hidden")) {
                    holder.sequential_row.setTag("shown");
                    holder.sequential_row.setVisibility(View.VISIBLE);
                } else if (value.equals("shown")) {
                    holder.sequential_row.setTag("hidden");
                    holder.sequential_row.setVisibility(View.GONE);

                }
                // The toolbar button stays hidden while the request runs. After a successful toggle
                // or add, the access check in GetGeneralSettingByKey shows it again; otherwise it
                // is shown straight away.
                holder.ibToolbarRight.setVisibility(View.INVISIBLE);

                // This branch runs when a setting with a non-empty value is loaded. "1" sends "0"
                // and "0" sends "1"; any other value only shows the toolbar button again. With no
                // setting loaded, or an empty value, a new setting is added with value "1".
                if (settingResult != null && (settingResult == null || settingResult.getSettingValue().length() != 0)) {
                    if (settingResult.getSettingValue().equals("1")) {
                        GeneralSettingToggle("0");
                    } else if (settingResult.getSettingValue().equals("0")) {
                        GeneralSettingToggle("1");
                    } else {
                        holder.ibToolbarRight.setVisibility(View.VISIBLE);
                    }
                } else {
                    AddGeneralSetting();
                }
            }
        });
        return v_globale;
    }

    /**
     * Fetches the board entries for mProject and rebuilds the pager from them. UnSuccessContact
     * runs on an error response, a missing or empty result, a network failure or an exception
     * while building the call.
     */
    public void GetBoardsList() {
        if (isFirstTime) {
            StartLoader();
        }
        try {
            ProjectAPI service = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            BaordPostDAO postDAO = new BaordPostDAO();

            postDAO.setProjectId(mProject.getProjectId());
            // The request carries the current device time with "Z" appended.
            postDAO.setCurrentDateTimeObj(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");


            Call<ResponseBoardsSprintDAO> result = service.GetSprintBoardColumnInfo(postDAO);
            result.enqueue(new Callback<ResponseBoardsSprintDAO>() {
                @Override
                public void onResponse(Call<ResponseBoardsSprintDAO> call, Response<ResponseBoardsSprintDAO> response) {
                    // StopLoader runs on every response even when StartLoader was skipped; it only
                    // sets the bar to GONE.
                    StopLoader();
                    if (response.isSuccessful()) {
                        try {
                            if (response != null && response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                            if (response.body() != null && response.body().getResult() != null) {

                                // An empty list counts as unsuccessful, so the adapter and the
                                // earlier result stay as they were.
                                if (response.body().getResult() != null && response.body().getResult().size() > 0) {

                                    TOTAL_COLUMS = response.body().getResult().size();
                                    // Each entry learns its own position; with three entries they
                                    // get indexes 0, 1 and 2, in response order.
                                    for (int index = 0; index < response.body().getResult().size(); index++) {
                                        response.body().getResult().get(index).setIndex(index);
                                    }
                                    AllBoardsPagerViewerFragment.this.result = response.body().getResult();

                                    // A new adapter is built on every successful load. It uses the
                                    // child fragment manager because the pages are fragments
                                    // nested inside this one.
                                    deliverablePageViewer = new DeliverablePageViewer(getChildFragmentManager());
                                    holder.view_page.setAdapter(deliverablePageViewer);

                                    // The pager goes back to the remembered page after a reload.
                                    // ViewPager clamps a page past the end to the last page, so
                                    // PV_NO 5 with three entries lands on page 2.
                                    holder.view_page.setCurrentItem(PV_NO, true);
                                    // From here on, reloads run without the progress bar.
                                    isFirstTime = false;
                                    SuccessContact();
                                } else {
                                    UnSuccessContact();
                                }
                            } else {
                                UnSuccessContact();
                            }

                        } catch (Exception ex) {
                        }
                    } else {
                        UnSuccessContact();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBoardsSprintDAO> call, Throwable t) {
                    StopLoader();
                    UnSuccessContact();
                }
            });
        } catch (Exception ex) {
            StopLoader();
            UnSuccessContact();
        }

    }

    private void SuccessContact() {
    }

    private void UnSuccessContact() {
    }

    /**
     * Does nothing until the fragment is attached and has an activity. Otherwise it forces the
     * style onto the activity's theme and stores the id so later views reapply it.
     */
    public void SetTheme(int themeId) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(themeId, true);
            ProjectConstants.ThemeId = themeId;
        }
    }


    /**
     * Holds the views of fragment_all_boards_pageviewer. The search bar, filter sections, filter
     * buttons and search view start hidden, and the sequential row starts closed with tag
     * "hidden", which both toggle listeners rely on.
     */
    class ViewHolder {
        LinearLayout search_bar;
        LinearLayout filter_action_section;
        LinearLayout filter_type_section;
        LinearLayout sequential_row;


        ImageView isSequtialEnabled;
        ImageButton ibToolbarRight;
        ImageButton ibTypeFilter;
        ImageButton ibFilter;

        LinearLayout search_view;
        LinearLayout progressbar;

        ViewPager view_page;
        FrameLayout frameLayout;
        FloatingActionButton addRequirement;

        public ViewHolder(View v) {
            search_bar = (LinearLayout) v.findViewById(R.id.search_bar);
            // The search bar stays hidden until the setting response shows that the user has
            // project access.
            search_bar.setVisibility(View.GONE);
            filter_action_section = (LinearLayout) v.findViewById(R.id.filter_action_section);
            filter_type_section = (LinearLayout) v.findViewById(R.id.filter_type_section);

            filter_action_section.setVisibility(View.GONE);
            filter_type_section.setVisibility(View.GONE);

            sequential_row = (LinearLayout) v.findViewById(R.id.sequential_row);
            sequential_row.setTag("hidden");

            isSequtialEnabled = (ImageView) v.findViewById(R.id.isSequtialEnabled);


            ibToolbarRight = (ImageButton) v.findViewById(R.id.ibToolbarRight);
            ibTypeFilter = (ImageButton) v.findViewById(R.id.ibTypeFilter);
            ibTypeFilter.setVisibility(View.GONE);
            ibFilter = (ImageButton) v.findViewById(R.id.ibFilter);
            ibFilter.setVisibility(View.GONE);
            ibFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            search_view = (LinearLayout) v.findViewById(R.id.search_view);
            search_view.setVisibility(View.INVISIBLE);

            progressbar = (LinearLayout) v.findViewById(R.id.progressbar);
            view_page = (ViewPager) v.findViewById(R.id.PageViewer);
            frameLayout = (FrameLayout) v.findViewById(R.id.request_fragment);
            addRequirement = (FloatingActionButton) v.findViewById(R.id.addRequirement);
            // The input method manager is taken from the activity here, so the holder must be
            // built while the fragment is attached, as it is in onCreateView.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            view_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // remember the selected page so a reload returns to it
                    PV_NO = position;
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

        }
    }

    /**
     * Supplies one page per entry in result and builds the page fragments on demand;
     * FragmentStatePagerAdapter saves and destroys pages that move out of range.
     */
    public class DeliverablePageViewer extends FragmentStatePagerAdapter {
        public DeliverablePageViewer(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Each page gets a ProjectsSprintDAO holding the entry's sprint id, title, signers and
            // status, plus the project and the full board entry.
            AllBoardsDeliverablesFragment fragment = new AllBoardsDeliverablesFragment();
            Bundle args = new Bundle();
            ProjectsSprintDAO daoValue = new ProjectsSprintDAO();
            daoValue.setSprintId(result.get(position).getSprintId());
            daoValue.setTitle(result.get(position).getSprintTitle());
            daoValue.setSignedByUsers(result.get(position).getSignedByUsers());
            daoValue.setSprintStatus(result.get(position).getSprintStatus());
            args.putSerializable(ProjectsSprintDAO.BUNDLE_KEY, daoValue);
            args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            args.putSerializable(BoardsSprintDAO.BUNDLE_KEY, result.get(position));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // Reads result directly; the adapter is only installed after result has been set to a
            // non-empty list.
            return result.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are one-based; position 0 gives "OBJECT 1".
            return "OBJECT " + (position + 1);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * POSITION_NONE marks every page as stale when the data set changes, so the pager rebuilds
         * the pages from result instead of keeping the old fragments.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Shows the progress bar; callers pair it with StopLoader in each response and failure path.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Handles EventMessage events only while on Wi-Fi. isReloadSprints refetches the boards, and
     * isShowHideAddBoard true hides the add button while false shows it.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage event) {
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            if (event.isReloadSprints()) {
                GetBoardsList();
            }
            if (event.isShowHideAddBoard()) {
                holder.addRequirement.setVisibility(View.GONE);
            } else {
                holder.addRequirement.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy rather than onStop, so events still arrive while the fragment
        // is stopped but not destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops a second registration when onStart runs again after the
        // fragment was stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sends the new value for the sequential key to the server. On success it refetches the
     * setting so settingResult and mProject match the server; on error or failure it only shows
     * the toolbar button again.
     */
    public void GeneralSettingToggle(String isTrueValue) {

        StartLoader();
        try {
            GeneralSettingByToggleDAO body = new GeneralSettingByToggleDAO();

            body.setModule("Projects");
            body.setModuleId(mProject.getProjectId());
            // The organization id comes from the signed-in project user, so a user must be set on
            // ProjectApplication before this runs.
            body.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            body.setSettingKey(SequenceKey);
            body.setSettingValue(isTrueValue);


            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);

            Call<ResponseIsGetGeneralSettingByKeyDAO> result = service.EditGeneralSetting(body);
            result.enqueue(new Callback<ResponseIsGetGeneralSettingByKeyDAO>() {
                                       @Override
                                       public void onResponse(Call<ResponseIsGetGeneralSettingByKeyDAO> call,
                                                              Response<ResponseIsGetGeneralSettingByKeyDAO> response) {
                                           StopLoader();
                                           if (response.isSuccessful()) {
                                               GetGeneralSettingByKey();
                                           } else {
                                               holder.ibToolbarRight.setVisibility(View.VISIBLE);
                                           }
                                       }

                                       @Override
                                       public void onFailure(Call<ResponseIsGetGeneralSettingByKeyDAO> call, Throwable t) {
                                           StopLoader();
                                           holder.ibToolbarRight.setVisibility(View.VISIBLE);
                                       }
                                   }
            );
        } catch (Exception e) {
            StopLoader();
            holder.ibToolbarRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the sequential setting for this project. It does not start the loader, but it stops it
     * on each response, which ends the spinner left by a toggle or add. Failures and exceptions
     * are dropped, leaving settingResult unchanged.
     */
    public void GetGeneralSettingByKey() {
        PostGeneralSettingByKeyDAO postObj = new PostGeneralSettingByKeyDAO();
        postObj.setModule("Projects");
        postObj.setModuleId(mProject.getProjectId());
        postObj.setSettingKey(SequenceKey);

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

            ProjectAPI service = retrofit.create(ProjectAPI.class);

            Call<ResponseIsGetGeneralSettingByKeyDAO> result = service.GetGeneralSettingByKey(postObj);
            result.enqueue(new Callback<ResponseIsGetGeneralSettingByKeyDAO>() {
                @Override
                public void onResponse(Call<ResponseIsGetGeneralSettingByKeyDAO> call,
                                       Response<ResponseIsGetGeneralSettingByKeyDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null && response.body().getResult() != null) {
                            // A returned setting replaces settingResult, and its value is written
                            // into mProject so pages and later screens see the current sequential
                            // flag.
                            settingResult = response.body().getResult();
                            mProject.setIsProjectSprintSequential(settingResult.getSettingValue());
                            UpdateProjectSprintSequence(settingResult.getSettingValue());

                            // Only users with project access get the toolbar button and the search
                            // bar. For others the search bar becomes INVISIBLE and the button
                            // keeps whatever visibility it had.
                            if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "")) {

                                holder.ibToolbarRight.setVisibility(View.VISIBLE);
                                holder.search_bar.setVisibility(View.VISIBLE);
                            } else {
                                holder.search_bar.setVisibility(View.INVISIBLE);
                            }
                        } else if (response != null && response.body() != null) {
                            response.body().getResult();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseIsGetGeneralSettingByKeyDAO> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Creates the sequential setting with value "1", so the first icon click on a project without
     * the setting turns it on. CreatedBy is the user's first and last name joined by a space, and
     * both dates are the device time with "Z" appended.
     */
    public void AddGeneralSetting() {
        StartLoader();
        try {
            GeneralSettingByKeyDAO sendData = new GeneralSettingByKeyDAO();

            sendData.setSettingType("");
            sendData.setModule("Projects");
            sendData.setModuleId(mProject.getProjectId());
            sendData.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            sendData.setSettingKey(SequenceKey);
            sendData.setSettingValue("1");
            sendData.setNote("");
            sendData.setDescription("");
            sendData.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
            sendData.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
            sendData.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            sendData.setLastModifiedDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");


            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);

            Call<ResponseDAO> result = service.AddGeneralSetting(sendData);
            result.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call,
                                       Response<ResponseDAO> response) {
                    StopLoader();
                    // Success needs both a 2xx status and a body; then the setting is refetched to
                    // fill settingResult. Any other result only shows the toolbar button again.
                    if (response.isSuccessful() && response != null && response.body() != null) {
                        GetGeneralSettingByKey();
                    } else {
                        holder.ibToolbarRight.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    holder.ibToolbarRight.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            StopLoader();
            holder.ibToolbarRight.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Writes the given value onto the project's sequential flag; GetGeneralSettingByKey calls it
     * with the value just fetched.
     */
    public void UpdateProjectSprintSequence(String isTrueValue){
        mProject.setIsProjectSprintSequential(isTrueValue);
    }


}
