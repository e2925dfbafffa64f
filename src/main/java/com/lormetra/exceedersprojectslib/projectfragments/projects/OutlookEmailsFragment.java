/*
 * Shows a paged list of mail messages for the account whose access token arrives in the fragment
 * arguments, and lets the user refresh it or disconnect the account. Every load goes through
 * getOutlookMailApi: a fresh load resets the paging state, and a load-more call moves the offset
 * forward by one page of 10. The async callback appends each page to actual_emails and the
 * adapter, then installs the scroll listener that asks for the next page. The fields loadingMore
 * and noMorePages are shared between the callback and that listener and stop overlapping or
 * useless requests. The menu's disconnect choice opens a bottom sheet wired to mHandler, and
 * mHandler announces the disconnect on EventBus and closes the host activity.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.outlook.OutlookUserEmailsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.outlook.OutlookEmailsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.outlook.OutlookMainResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.profiler.ProfilerSingleton;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectEmailCreditalsPostDAO;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OutlookEmailsFragment extends Fragment {


    public OutlookEmailsFragment() {
        // Required empty public constructor
    }

    /**
     * Host activity, captured in onCreateView; later code uses it for resources, Retrofit setup
     * and the popup menu.
     */
    Activity bContext;
    /**
     * Credentials read in onCreate; their access token authorizes each request. Without arguments
     * this stays null, so building the request in getOutlookMailApi throws inside its try and the
     * empty state is shown.
     */
    ProjectEmailCreditalsPostDAO entity;
    ViewHolder holder;
    /**
     * Created in onCreateView and handed to the disconnect bottom sheet so that the sheet can
     * report back a status string.
     */
    Handler mHandler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entity =(ProjectEmailCreditalsPostDAO) getArguments().getSerializable(ProjectEmailCreditalsPostDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception ex) {

        }
        View v_globale=inflater.inflate(R.layout.fragment_outlook_emails, container, false);
        holder=new ViewHolder(v_globale);
        if(ProjectConstants.ThemeId>0)
        {
            ProjectsShared.getInstance().SetTheme(bContext, new OutlookEmailsFragment(), ProjectConstants.ThemeId);
        }
        // The first page is requested only on Wi-Fi; otherwise the layout stays as inflated until
        // the user refreshes or uses the menu.
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            getOutlookMailApi(false);
        }
        holder.swipeRefreshLayout.setOnRefreshListener(
                () -> {
                    // The swipe spinner is stopped at once and the fragment's own progress overlay
                    // is shown instead; getOutlookMailApi(false) hides that overlay again in its
                    // callback.
                    holder.swipeRefreshLayout.setRefreshing(false);
                    holder.progressbar.setVisibility(View.VISIBLE);
                    //clear data first
                    getOutlookMailApi(false);

                }
        );

        holder.tvToolbarTitle.setText(bContext.getString(R.string.outlook_emails));
        holder.ibToolbarRight.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_nav_more_white));
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMenu(v);
            }
        });
        // Bound to the main looper so that EventBus posting and finishing the activity happen on
        // the UI thread. The message object is expected to be a String status.
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                try {
                    String status = (String) inputMessage.obj;
                    // "Disconnect" is the same tag ShowMenu passes as the last argument of
                    // SetHandler; any other status is ignored.
                    if (status != null && status.equals("Disconnect")) {
                        EventMessage mMessage = new EventMessage();
                        mMessage.setOutLookDisconnected(true);
                        EventBus.getDefault().post(mMessage);
                        // getActivity() is null once the fragment is detached, so the activity is
                        // finished only while the fragment is added.
                        if(isAdded())
                        {
                            getActivity().finish();
                        }
                    }

                }  catch (Exception ex) {
                }
            }
        };
        return v_globale;
    }

    /**
     * Paging state shared by getOutlookMailApi, its callback and the scroll listener:
     * actual_emails accumulates all pages, skip is the offset of the last requested page,
     * loadingMore blocks overlapping load-more calls, and noMorePages is set once an empty page
     * arrives.
     */
    List<OutlookEmailsDAO> actual_emails=null;
    OutlookUserEmailsAdapter adapter=null;
    int skip=0;
    boolean loadingMore=false;
    boolean noMorePages=false;
    private void ShowMenu(View v) {
        PopupMenu popup = new PopupMenu(bContext, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.action_sprint) {
                    ConfirmDeleteFragmentBottomSheet sheet = new ConfirmDeleteFragmentBottomSheet(bContext);
                    // The handler and the "Disconnect" tag let the sheet route the user's answer
                    // back to mHandler.
                    sheet.SetHandler(mHandler, bContext.getString(R.string.disconnect_email_outlook), bContext.getString(R.string.are_you_sure_to_disconnect), "disconnect", bContext.getString(R.string.yes), bContext.getString(R.string.cancel_), "Disconnect");
                    sheet.show();
                } else if (id == R.id.action_board) {
                    holder.progressbar.setVisibility(View.VISIBLE);
                    // Same as a swipe refresh: paging is reset and page one is fetched again.
                    getOutlookMailApi(false);
                }
                return false;
            }
        });
        popup.inflate(R.menu.email_view_menu);
        popup.show();
    }

    /**
     * With isLoadingMore false, the list, adapter, offset and end flag are reset and page one is
     * requested. With true, the offset grows by 10. Example: the first call uses skip 0, the first
     * scroll to the bottom uses skip 10, and if that second request fails the offset is rolled
     * back to 0 so that the next scroll asks for skip 10 again.
     */
    public void getOutlookMailApi(boolean isLoadingMore)
    {
        if (isLoadingMore == false) {
            actual_emails = null;
            adapter=null;
            skip = 0;
            noMorePages = false;
            holder.progressbar.setVisibility(View.VISIBLE);
        }else {
            // The step of 10 must equal the page size passed to getOutlookMails below. loadingMore
            // is set before the request so that further scroll events cannot start a second
            // load-more meanwhile.
            skip=skip+10;
            loadingMore = true;
            holder. search_loader.setVisibility(View.VISIBLE);
        }
        if (ProjectConstants.IS_PROFILER_ENABLED) {
            ProfilerSingleton.getInstace().SetContext(bContext);
            ProfilerSingleton.getInstace().InitialProfiler();
            ProfilerSingleton.getInstace().SetFeature("Deliverables");

        }
        try {


            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext, "https://graph.microsoft.com/v1.0/", entity.getAccessToken());
            ProjectAPI projectsAPI = retrofit.create(ProjectAPI.class);
            // Arguments: sort newest received first, a page size of 10, and the current offset.
            Call<JsonObject> call = projectsAPI.getOutlookMails("receivedDateTime desc",10,skip);
            if (ProjectConstants.IS_PROFILER_ENABLED) {
                ProfilerSingleton.getInstace().AddActionToLog(0, "GetBacklogDeliverablesV1");
            }
            // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
            // main thread, so views can be touched directly.
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Both loaders are hidden whichever one was shown, and loadingMore is cleared
                    // so that scrolling can trigger the next page.
                    holder.progressbar.setVisibility(View.GONE);
                    holder.search_loader.setVisibility(View.GONE);
                    loadingMore = false;
                    if (response.isSuccessful()) {
                        if(response!=null && response.body()!=null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null) {
                            OutlookMainResponseDAO emailResponceData= new Gson().fromJson(response.body(), OutlookMainResponseDAO.class);
                            if(actual_emails==null) {
                                actual_emails = new ArrayList<>();
                            }
                            // A missing or empty page marks the end, and the scroll listener then
                            // stops requesting. Example: with 23 messages the pages at skip 0, 10
                            // and 20 return 10, 10 and 3 items; skip 30 returns none and sets
                            // noMorePages.
                            if(emailResponceData.getValue()!=null && emailResponceData.getValue().size() != 0) {
                                actual_emails.addAll(emailResponceData.getValue());
                            } else {
                                noMorePages = true;
                            }

                            // The adapter is null right after a reset, so the first page creates
                            // it with that page's list; later pages are appended through AddAll.
                            if(adapter==null) {
                                adapter = new OutlookUserEmailsAdapter(emailResponceData.getValue(), bContext);
                                holder.rvOutlookEmails.setAdapter(adapter);
                            }else {
                                adapter.AddAll(emailResponceData.getValue());
                            }
                            // setOnScrollChangeListener replaces any earlier listener, so
                            // installing it after each success leaves exactly one listener in
                            // place.
                            AddScroller();
                            SuccessContact();
                        }  else {
                            // A successful reply with no body shows the empty state on a first
                            // load. On a load-more it undoes the offset step, so the same page is
                            // asked for again.
                            if (isLoadingMore == false) {
                                UnSuccessContact();
                            } else {
                                skip = skip - 10;
                            }
                            if (ProjectConstants.IS_PROFILER_ENABLED) {
                                ProfilerSingleton.getInstace().AddActionEndTime(0);
                                ProfilerSingleton.getInstace().AddActionNoOfRecords(0, 0);
                                ProfilerSingleton.getInstace().AddActionDetail(0, "issue in loading from server");
                                ProjectsShared.getInstance().ShowPrettyProfiler(ProfilerSingleton.getInstace().GetLogDAO());
                                ProfilerSingleton.getInstace().ClearProfiling();

                            }
                        }
                    } else {
                        // On an HTTP error status a first load shows the empty state; then, for
                        // first loads and load-more alike, the error body is shown and the host
                        // activity is finished.
                        if (isLoadingMore == false) {
                            UnSuccessContact();
                        }
                        if (ProjectConstants.IS_PROFILER_ENABLED) {
                            ProfilerSingleton.getInstace().AddActionEndTime(0);
                            ProfilerSingleton.getInstace().AddActionNoOfRecords(0, 0);
                            ProfilerSingleton.getInstace().AddActionDetail(0, "issue in loading from server");
                            ProjectsShared.getInstance().ShowPrettyProfiler(ProfilerSingleton.getInstace().GetLogDAO());
                            ProfilerSingleton.getInstace().ClearProfiling();
                        }
                        ProjectsShared.getInstance().ErrorHandlingMessaage(response.errorBody(), bContext);
                        if(isAdded()) {
                            getActivity().finish();
                        }
                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    holder.progressbar.setVisibility(View.GONE);
                    holder.search_loader.setVisibility(View.GONE);
                    loadingMore = false;
                    if (isLoadingMore == false) {
                        UnSuccessContact();
                    } else {
                        skip = skip - 10;
                    }

                    if (ProjectConstants.IS_PROFILER_ENABLED) {
                        ProfilerSingleton.getInstace().AddActionEndTime(0);
                        ProfilerSingleton.getInstace().AddActionNoOfRecords(0, 0);
                        ProfilerSingleton.getInstace().AddActionDetail(0, "on Failure issue in loading from server");
                        ProjectsShared.getInstance().ShowPrettyProfiler(ProfilerSingleton.getInstace().GetLogDAO());
                        ProfilerSingleton.getInstace().ClearProfiling();

                    }
                }
            });

        } catch (Exception ex) {
            // Reached when building the request throws, for example when there are no credentials;
            // the loaders are hidden and a first load shows the empty state.
            holder.progressbar.setVisibility(View.GONE);
            holder.search_loader.setVisibility(View.GONE);
            loadingMore = false;
            if (isLoadingMore == false) {
                UnSuccessContact();
            }
            if (ProjectConstants.IS_PROFILER_ENABLED) {
                ProfilerSingleton.getInstace().AddActionEndTime(0);
                ProfilerSingleton.getInstace().AddActionNoOfRecords(0, 0);
                ProfilerSingleton.getInstace().AddActionDetail(0, "Exception issue in loading from server");
                ProjectsShared.getInstance().ShowPrettyProfiler(ProfilerSingleton.getInstace().GetLogDAO());
                ProfilerSingleton.getInstace().ClearProfiling();

            }

        }
    }

    /**
     * Loads the next page when the list is scrolled down to its end.
     */
    private void AddScroller() {
        holder.project_nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The last child of the scroll view is its content, so the check needs it to
                // exist.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // Bottom reached when scrollY is at least the content height minus the
                    // viewport height. Example: content 3000 and viewport 1200 trigger at scrollY
                    // 1800 or more, only while scrolling downward, with no load running and pages
                    // still left.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                            scrollY > oldScrollY && !loadingMore && !noMorePages) {

                        getOutlookMailApi(true);
                    }


                }
            }
        });
    }


    /**
     * Shows the no-record card in place of the results area.
     */
    private void UnSuccessContact() {
        holder.no_record.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
    }

    private void SuccessContact() {
        holder.no_record.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the layout's views once. The constructor also wires the back button to finish the
     * host activity and sets which toolbar buttons are visible.
     */
    class ViewHolder{
        LinearLayout progressbar;
        CardView no_record;
        LinearLayout results_box;
        ProgressBar search_loader;
        NestedScrollView project_nested;
        RecyclerView rvOutlookEmails;
        SwipeRefreshLayout swipeRefreshLayout;
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack;
        ImageButton ibToolbarRight;
        ImageButton switchRight;

        public ViewHolder(View v)
        {
            progressbar = (LinearLayout) v.findViewById(R.id.progressbar);
            no_record = (CardView)v.findViewById(R.id.no_record);
            results_box = (LinearLayout)v.findViewById(R.id.results_box);
            search_loader = (ProgressBar)v.findViewById(R.id.search_loader);
            project_nested = (NestedScrollView)v.findViewById(R.id.project_nested);
            rvOutlookEmails = (RecyclerView)v.findViewById(R.id.rvOutlookEmails);
            swipeRefreshLayout = (SwipeRefreshLayout)v.findViewById(R.id.swipeRefreshLayout);
            toolbar = (Toolbar) v.findViewById(R.id.toolbar);
            tvToolbarTitle = (TextView) v.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = (ImageButton) v.findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);
            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guarded because getActivity() returns null after detach, and
                    // Objects.requireNonNull would then throw.
                    if(isAdded()) {
                        Objects.requireNonNull(getActivity()).finish();
                    }
                }
            });
            ibToolbarRight = (ImageButton) v.findViewById(R.id.ibToolbarRight);
            ibToolbarRight.setVisibility(View.VISIBLE);

            switchRight = (ImageButton) v.findViewById(R.id.switchRight);
            // The switch button is hidden for this screen.
            switchRight.setVisibility(View.GONE);

        }
    }

}
