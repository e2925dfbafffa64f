/*
 * Shows a paged, searchable list of trackers for one project entity, loading pages from ProjectAPI
 * through Retrofit into a ProjectsTrackersAdapter. The field filter holds the paging state: page
 * number, count loaded so far and the server total. ResetFilter zeroes it, GetAllBugsList posts it
 * and advances it on each non-empty page, and the nested scroll listener requests the next page
 * while fewer than the total are loaded. Typing in the search box sends a separate one-shot
 * search; clearing the box rebuilds the list from the pages gathered in project_actuals. Row
 * actions arrive as Messages on mHandler and either open detail or edit screens or send status and
 * delete requests, and a successful request posts an EventMessage that this fragment also receives
 * through EventBus.
 */
package com.lormetra.exceedersprojectslib.projectfragments.trackers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.ProjectFiltersActivity;
import com.lormetra.exceedersprojectslib.projectactivities.trackers.AddEditTrackersActivity;
import com.lormetra.exceedersprojectslib.projectactivities.trackers.TrackerDetailActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.trackers.ProjectsTrackersAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.InputTrackerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.ProjectTrackersFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.ProjectTrackersListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.ResponseTrackerDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.TrackerActionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.TrackerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.TrackerDetailPOST;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AllProjectTrackersFragment extends Fragment {

	
	/**
	 * View references built in onCreateView; every UI method dereferences it, so none may run
	 * before the view is created.
	 */
	ViewHolder holder;
	/**
	 * Host activity captured in onCreateView; used as the Context for Retrofit and intents, and to
	 * start sub-screens for result with request code 5.
	 */
	Activity bContext;
	View v_globale = null;
	boolean isSearching = false;
	/**
	 * In-flight requests are kept so ClosingView can cancel them; each new request of a kind
	 * overwrites its field, so only the latest one of each kind can be cancelled.
	 */
	Call<ResponseTrackerDetailDAO> call_detail = null;
	Retrofit retrofit = null;
	Call<ProjectTrackersListResultDAO> call = null;
	Call<ProjectTrackersListResultDAO> call_search = null;
	Call<ResponseDAO> call_action = null;
	/**
	 * Entity whose trackers are listed; supplies the module and entity id for the filter and the
	 * isCanAdd flag.
	 */
	InputTrackerPostDAO entitySelection;
	
	
	/**
	 * Setting this to null makes the next initAdapter build a fresh adapter instead of appending
	 * to the current one.
	 */
	private ProjectsTrackersAdapter reqAdapter;
	InputMethodManager imm = null;
	/**
	 * Every tracker loaded by paging since the last ResetFilter; it is null until the first
	 * non-empty page arrives, and it is used to restore the list when a search is cleared.
	 */
	List<TrackerDAO> project_actuals = null;
	/**
	 * Server record count from the latest page response, passed along when the list is rebuilt
	 * from project_actuals.
	 */
	int project_actuals_totals = 0;
	/**
	 * Set from outside through setHandler; separate from mHandler, which receives row actions and
	 * reload requests.
	 */
	Handler handler = null;
	
	/**
	 * Cancels whichever requests have been started; Retrofit reports a cancelled call through
	 * onFailure, so the list callbacks still hide their loaders.
	 */
	public void ClosingView() {
		if (call_detail != null)
			call_detail.cancel();

		if (call != null)
			call.cancel();
		
		if (call_search != null)
			call_search.cancel();
		
		if (call_action != null)
			call_action.cancel();		
		
	}	
	
	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	/**
	 * Only the entity selection goes into the arguments; the details action also reads
	 * ProjectsDAO.BUNDLE_KEY from them, which comes back null unless the caller adds that entry.
	 */
	public static AllProjectTrackersFragment newInstance (InputTrackerPostDAO entitySelection){
		AllProjectTrackersFragment fragement = new AllProjectTrackersFragment();
        Bundle args = new Bundle();
        args.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, entitySelection);
        fragement.setArguments(args);
        return fragement;
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// The arguments must carry an InputTrackerPostDAO under BUNDLE_KEY, as newInstance puts
			// it: onCreateView, ResetFilter and the handler all dereference entitySelection.
			entitySelection = (InputTrackerPostDAO) this.getArguments().getSerializable(InputTrackerPostDAO.BUNDLE_KEY);
		}
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		
		try {
			if (getActivity() != null) {
				bContext = getActivity();
			}
		} catch (Exception e) {
		}
		
		// The holder's constructor uses bContext for its layout manager and getActivity for the
		// keyboard service, so both must be available before this point.
		v_globale = inflater.inflate(R.layout.fragment_all_projects_trackers, container, false);
		holder = new ViewHolder(v_globale);  
		// A positive ThemeId means a theme has been chosen; it is applied to the activity theme
		// before the list is shown.
		if(ProjectConstants.ThemeId>0){
			SetTheme(ProjectConstants.ThemeId);						
		}		
		// Pull-to-refresh hides its own spinner at once, because the list's progress bar shows the
		// load, then restarts from page 0 with the accumulated list and adapter dropped.
		holder.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				holder.swipeRefreshLayout.setRefreshing(false);
				ResetFilter();
				GetAllBugsList(false);
			}
		});
		
		// The filter is fetched from the application only when none is held yet, so a filter set
		// earlier by an event survives a recreated view.
		if (filter == null) {
			filter = ProjectApplication.getInstance().GetProjectTrackersPost();
		}
		
		// The first load happens only on Wifi; otherwise the list stays empty until a refresh, a
		// reload message or a reload event.
		if((ProjectsShared.getInstance()).isWifiConnected(bContext)){
			ResetFilter();
			GetAllBugsList(false);	
		}
		// Receives two kinds of message on the main thread: a String "reload" or a TrackerDAO
		// carrying a user action. Each try block casts msg.obj to one kind, and the cast fails
		// with a swallowed exception for the other kind, so a message reaches only its matching
		// branch; a null obj passes through both blocks without effect.
		mHandler = new Handler(Looper.getMainLooper()){
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					String fromSubActvity  = (String) msg.obj;
					if(fromSubActvity!=null && fromSubActvity.equals("reload")){
						if((ProjectsShared.getInstance()).isWifiConnected(bContext)){
							ResetFilter();
							GetAllBugsList(false);	
						}							
					}
				} catch (Exception e) {
					
				}
				
				try {
					TrackerDAO sel = (TrackerDAO) msg.obj;
					// Opens the detail screen with the entity, the chosen tracker and the project
					// entry from this fragment's arguments.
					if(sel.getUserAction().equals("details")){
						Intent myIntent = new Intent(bContext, TrackerDetailActivity.class);
						Bundle mbundle = new Bundle();
						mbundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, entitySelection);
						mbundle.putSerializable(TrackerDAO.BUNDLE_KEY, sel);
						mbundle.putSerializable(ProjectsDAO.BUNDLE_KEY, getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY));
		        		myIntent.putExtras(mbundle);		        		
		        		bContext.startActivityForResult(myIntent,5);
						
					} else if(sel.getUserAction().equals("edit")){
						Intent myIntent = new Intent(bContext, AddEditTrackersActivity.class);
						Bundle mbundle = new Bundle();
						mbundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, entitySelection);
						mbundle.putSerializable(TrackerDAO.BUNDLE_KEY, sel);
		        		myIntent.putExtras(mbundle);
		        		bContext.startActivityForResult(myIntent,5);				
						
					} else if(sel.getUserAction().equals("delete")){
						// Deletion needs only the tracker id; the action string passed along tells
						// SingleBugActions which endpoint to call.
						TrackerActionsDAO input = new TrackerActionsDAO();
						input.setTrackerId(sel.getTrackerId());						
						SingleBugActions(input,sel.getUserAction());
						
					} else if(sel.getUserAction().equals("cancelled")){
						// Cancelling sends status id 2 with its name, while confirming below sends
						// status id 3; both go to the same status update endpoint.
						TrackerActionsDAO input = new TrackerActionsDAO();						
						input.setTrackerId(sel.getTrackerId());
						input.setStatusId(2);
						input.setStatusName("Cancelled");
						SingleBugActions(input,sel.getUserAction());
						
					} else if(sel.getUserAction().equals("confirmed")){
						TrackerActionsDAO input = new TrackerActionsDAO();						
						input.setTrackerId(sel.getTrackerId());
						input.setStatusId(3);
						input.setStatusName("Confirmed");
						SingleBugActions(input,sel.getUserAction());
						
					}
				} catch (Exception e) {
					
				}
			}
		};
		
		// The commit button is tagged "notselection" and greyed, so it starts in its inactive
		// look.
		holder.ibCommit.setTag("notselection");	    		
		holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
		// At creation the type indicator reflects the user filter; later filter events update
		// ivFilterActiveIndicator instead.
		if (filter.isUserFilterApplied()) {
			holder.ivTypeFilterActiveIndicator.setVisibility(View.VISIBLE);
		} else {
			holder.ivTypeFilterActiveIndicator.setVisibility(View.GONE);
		}
		// Both the floating button and the create button open the editor with only the entity,
		// without a TrackerDAO, unlike the edit action.
		holder.addRequirement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(bContext, AddEditTrackersActivity.class);
				Bundle mbundle = new Bundle();
				mbundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, entitySelection);					
        		myIntent.putExtras(mbundle);
        		bContext.startActivityForResult(myIntent,5);				
				
			}
		});
		
		holder.create_bug.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(bContext, AddEditTrackersActivity.class);
				Bundle mbundle = new Bundle();
				mbundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, entitySelection);
        		myIntent.putExtras(mbundle);
        		bContext.startActivityForResult(myIntent,5);
						
			}
		});
		// When the entity does not allow adding, both add entry points are hidden; entitySelection
		// must be non-null by now.
		if(!entitySelection.isCanAdd()){
			holder.create_bug.setVisibility(View.GONE);
			holder.addRequirement.setVisibility(View.GONE);
		}
		return v_globale;
	}
	
	/**
	 * Scopes the filter to the entity and restarts paging: page 0, zero loaded, zero total,
	 * default page size, empty search; other filter criteria are kept. Dropping project_actuals
	 * and the adapter makes the next page build a new list instead of appending to the old one.
	 */
	public void ResetFilter() {
		
		filter.setModule(entitySelection.getEntityType());
		filter.setEntityId(entitySelection.getEntityId());
		filter.setPageNum(0);
		filter.setAvailable(0);
		filter.setTotalSize(0);
		filter.setPageSize(ProjectConstants.PAGE_SIZE);
		filter.setSearch("");
		
		if (project_actuals != null) {
			project_actuals.clear();
			project_actuals = null;
		}
		if (reqAdapter != null) {
			reqAdapter = null;
		}
	}
	/**
	 * Applies the style only while attached, and stores the id globally so later views reuse it.
	 */
	public void SetTheme(int ThemeId){
		if(bContext!=null && isAdded()){
			getActivity().getTheme().applyStyle(ThemeId, true);
			ProjectConstants.ThemeId=ThemeId;
		}			
	}	
	/**
	 * An inner class, so its listeners can read the fragment's filter, entitySelection, mHandler
	 * and adapter fields.
	 */
	class ViewHolder {
		
		Button create_bug;
		TextView deliverable_found;
		LinearLayout multiply_selection_action;
		ImageView ivTypeFilterActiveIndicator;
		LinearLayout search_bar;
		ImageView ivFilterActiveIndicator;
		NestedScrollView project_nested;
		ImageButton ibFilter;
		ImageButton ibTypeFilter;
		ImageButton ibCommit;
		ImageButton ibClear;
		LinearLayout progressbar;
		LinearLayout filter_action_commit;
		LinearLayout filter_type_section;
		LinearLayout filter_action_section;
		EditText etSearch;
		SwipeRefreshLayout swipeRefreshLayout;
		LinearLayout results_box;
		CardView no_record;
		ProgressBar search_loader;
		
		RecyclerView project_list;
		FloatingActionButton addRequirement;
		public ViewHolder(View v) {
			
			this.create_bug = (Button) v.findViewById(R.id.create_bug);
			addRequirement = (FloatingActionButton) v.findViewById(R.id.addRequirement);
			this.deliverable_found = (TextView) v.findViewById(R.id.deliverable_found);			
			this.multiply_selection_action = (LinearLayout) v.findViewById(R.id.multiply_selection_action);
			this.multiply_selection_action.setOnClickListener(null);						
			this.ivTypeFilterActiveIndicator = (ImageView) v.findViewById(R.id.ivTypeFilterActiveIndicator);
			this.search_bar = (LinearLayout) v.findViewById(R.id.search_bar);
			this.search_loader = (ProgressBar)  v.findViewById(R.id.search_loader);
			this.search_loader.setVisibility(View.GONE);
			this.ivFilterActiveIndicator = (ImageView) v.findViewById(R.id.ivFilterActiveIndicator);			
			this.project_nested = (NestedScrollView) v.findViewById(R.id.project_nested);
			this.ibFilter = (ImageButton) v.findViewById(R.id.ibFilter);
			// Opens the filters screen with the current filter and entity via startActivity, so no
			// result comes back here; a changed filter arrives through onOpenProjectFilterApplied
			// instead.
			this.ibFilter.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {					
					
					Intent myIntent  = new Intent(getActivity(), ProjectFiltersActivity.class);
					Bundle mbundle = new Bundle();
					mbundle.putSerializable(ProjectTrackersFilterPostDAO.BUNDLE_KEY, filter);
					mbundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, entitySelection);
					myIntent.putExtras(mbundle);
					myIntent.putExtras(mbundle);
					startActivity(myIntent);
				}
			});
			this.ibTypeFilter = (ImageButton) v.findViewById(R.id.ibTypeFilter);
			this.ibCommit = (ImageButton) v.findViewById(R.id.ibCommit);
			this.ibClear = (ImageButton) v.findViewById(R.id.ibClear);
			// Cancels any pending search, drops the adapter and rebuilds the list from
			// project_actuals with no search term. If SetUpSearch has attached its watcher, the
			// setText call below also runs that watcher's empty-text branch, which rebuilds the
			// list once more.
			this.ibClear.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (call_search != null)
						call_search.cancel();
					isSearching=false;
					if (reqAdapter != null) {
						reqAdapter = null;
					}
					initAdapter(project_actuals,project_actuals_totals,mHandler,true,"");
					etSearch.setText("");
					
					if (v != null)
						imm.hideSoftInputFromWindow(v.getWindowToken(),0);
				}
			});
			this.progressbar = (LinearLayout) v.findViewById(R.id.progressbar);
			this.filter_action_commit = (LinearLayout) v.findViewById(R.id.filter_action_commit);
			this.filter_action_commit.setVisibility(View.GONE);
			this.filter_type_section = (LinearLayout) v.findViewById(R.id.filter_type_section);
			this.filter_type_section.setVisibility(View.GONE);
			this.filter_action_section = (LinearLayout) v.findViewById(R.id.filter_action_section);
			this.etSearch = (EditText) v.findViewById(R.id.etSearch);
			this.etSearch.setEnabled(true);
			
			swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
			
			// Keyboard service used by the clear button, the list scroll listener and the search
			// watcher to hide the soft keyboard.
			imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			this.results_box = (LinearLayout) v.findViewById(R.id.results_box);
			no_record = (CardView) v.findViewById(R.id.no_record);
			
			project_list = (RecyclerView) v.findViewById(R.id.project_list);
			mRequirementLayout = new LinearLayoutManager(bContext);
			project_list.setHasFixedSize(true);
			project_list.setLayoutManager(mRequirementLayout);
			project_list.setItemAnimator(new DefaultItemAnimator());
			// This listener only hides the keyboard when scrolling starts or stops; loading more
			// pages is driven by the nested scroll view in AddScroller.
			project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
				}
				@Override
				public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);
					
					View view = getView();					
					if (view != null)
						imm.hideSoftInputFromWindow(view.getWindowToken(),0);
				}
			});
			
		}
	}		
	private RecyclerView.LayoutManager mRequirementLayout;
	/**
	 * SuccessContact and UnSuccessContact switch between the results box and the no-record card;
	 * the failure case also hides the found-count label.
	 */
	private void SuccessContact() {
		holder.no_record.setVisibility(View.GONE);
		holder.results_box.setVisibility(View.VISIBLE);
		
	}
	private void UnSuccessContact() {
		holder.no_record.setVisibility(View.VISIBLE);
		holder.results_box.setVisibility(View.GONE);
		holder.deliverable_found.setVisibility(View.GONE);
	}
	
	/**
	 * Restarts paging and reloads the first page.
	 */
	public void SetFilter(int region) {
		ResetFilter();
		
		GetAllBugsList(false);
	}
	
	ProjectTrackersFilterPostDAO filter;
	
	Handler mHandler;
	/**
	 * With isLoadingMore false the full progress bar replaces the results and any failure shows
	 * the no-record card; with true only the small loader shows, and a failure leaves the list
	 * already shown untouched. Example with pages of 20 and 45 records: page 1 gives available 20
	 * and total 45, page 2 gives 40, and page 3 brings 5 more to reach 45, so scrolling stops
	 * asking for more.
	 */
	public void GetAllBugsList(final boolean isLoadingMore) {
		
		if(!isLoadingMore){
			StartLoader(); 
		} else {
			
			holder.search_loader.setVisibility(View.VISIBLE);
		}
		
		try {
			retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
			ProjectAPI f_plist = retrofit.create(ProjectAPI.class);
			call = f_plist.GetAllTracker(filter);			
			call.enqueue(new Callback<ProjectTrackersListResultDAO>() {
				
				@Override
				public void onFailure(Call<ProjectTrackersListResultDAO> call, Throwable t) {
					StopLoader();											
					if (!isLoadingMore)
						UnSuccessContact();
				}
				@Override
				public void onResponse(Call<ProjectTrackersListResultDAO> call, Response<ProjectTrackersListResultDAO> response) {

					StopLoader();
					if (response.isSuccessful()) {
					if (response != null && response.body() != null) {
						ProjectsShared.getInstance().ShowPrettyJson(response.body());
					}
					if (response.body() != null && response.body().getResult() != null) {
						if (response.body() != null && response.body().getResult() != null)
							if (response.body().getResult() != null && response.body().getResult().size() > 0) {
								// Paging advances only on a non-empty page, so an empty reply
								// leaves the page number unchanged for the next request.
								filter.setPageNum(filter.getPageNum() + 1);
								int pageCount =	response.body().getResult().size();
								filter.setAvailable(filter.getAvailable() + pageCount);
								filter.setTotalSize(response.body().getRecordCount());
								project_actuals_totals=filter.getTotalSize();
								if (response.body().getResult() != null && response.body().getResult().size() > 0){
									if (project_actuals == null) {
										project_actuals = new ArrayList<>();
									}
									// project_actuals accumulates every page, while initAdapter
									// receives only this page and appends it when an adapter
									// already exists.
									project_actuals.addAll(response.body().getResult());
									SuccessContact();
								} else {
									if (!isLoadingMore)
										UnSuccessContact();
								}
								initAdapter(response.body().getResult(), response.body().getRecordCount(), mHandler, true,"");
							} else {

								if (!isLoadingMore)
									UnSuccessContact();
							}
						} else {
							if (!isLoadingMore)
								UnSuccessContact();
						}
					} else {
						if (!isLoadingMore)
							UnSuccessContact();
					}
				}
			});
		} catch (Exception e) {
			
			StopLoader();											
			if (!isLoadingMore)
				UnSuccessContact();
		}
	}	
	/**
	 * Sends one large request: page size 5000, module "project", the entity id and the search
	 * text, built on the object that GetProjectTrackersPost returns, and tracked in call_search so
	 * a newer search or the clear button can cancel it.
	 */
	public void GetProjectSearchList(String search) {
	
		holder.search_loader.setVisibility(View.VISIBLE);
		try {
			retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
			ProjectAPI f_plist = retrofit.create(ProjectAPI.class);			
			ProjectTrackersFilterPostDAO input = ProjectApplication.getInstance().GetProjectTrackersPost();
			input.setPageSize(5000);
			input.setModule("project");
			input.setEntityId(entitySelection.getEntityId());
			input.setSearch(search);
			
			call_search = f_plist.GetAllTracker(input);			
			call_search.enqueue(new Callback<ProjectTrackersListResultDAO>() {
				@Override
				public void onResponse(Call<ProjectTrackersListResultDAO> call, Response<ProjectTrackersListResultDAO> response) {
					holder.search_loader.setVisibility(View.GONE);
					if (response.isSuccessful()) {
						if (response != null && response.body() != null) {
							ProjectsShared.getInstance().ShowPrettyJson(response.body());
						}					
						if (response.body() != null && response.body().getResult() != null) {   
							if (response.body() != null && response.body().getResult() != null)
								if (response.body().getResult() != null && response.body().getResult().size() > 0) {
									// Search results replace the list: dropping the adapter makes
									// initAdapter build a new one that carries the search term. An
									// empty result shows the no-record card.
									if (reqAdapter != null) {
										reqAdapter = null;
									}
									initAdapter(response.body().getResult(), filter.getTotalSize(), mHandler, false,search);
									SuccessContact();
									AddScroller();
								} else {
									UnSuccessContact();
								}
						}
					}
				}
				@Override
				public void onFailure(Call<ProjectTrackersListResultDAO> call, Throwable t) {
					
					holder.search_loader.setVisibility(View.GONE);
				}
			});
		} catch (Exception e) {
			StopLoader();
			UnSuccessContact();
			holder.search_loader.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Loads the next page when the view is scrolled to the bottom while moving down. Example:
	 * content 3000 high in a 1200 high viewport triggers once scrollY reaches 1800, and only while
	 * the loaded count is below the server total. It is attached only from the search response.
	 */
	private void AddScroller() {
		holder.project_nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				if (v.getChildAt(v.getChildCount() - 1) != null) {
					if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) && scrollY > oldScrollY) {

						int available = filter.getAvailable();
						int total = filter.getTotalSize();

						if (available < total) {
							
							GetAllBugsList(true);
						}
					}
				}
			}
		});
	}
	/**
	 * Appends to the current adapter when one exists; otherwise builds an adapter only for a
	 * non-empty list, attaches it and sets up the search watcher. With no adapter, all must be
	 * non-null, since its size is read.
	 */
	private void initAdapter(List<TrackerDAO> all, int totalRecords, Handler myHandler, boolean isNewAdapter,String search) {
		
		if (reqAdapter != null) {
			reqAdapter.AddAll(all);
			SuccessContact();
		} else {
			if (all.size() > 0) {
				reqAdapter = new ProjectsTrackersAdapter(all,bContext,search,entitySelection,myHandler);
				holder.project_list.setAdapter(reqAdapter);
				reqAdapter.notifyDataSetChanged();
				SuccessContact();
				SetUpSearch();
				SuccessContact();
			} else {
				UnSuccessContact();
				holder.deliverable_found.setVisibility(View.GONE);
			}
		}
		
	}
	
	/**
	 * StartLoader hides both results and the no-record card; StopLoader only hides the spinners,
	 * so callers follow it with SuccessContact or UnSuccessContact.
	 */
	public void StartLoader() {
		holder.progressbar.setVisibility(View.VISIBLE);
		holder.results_box.setVisibility(View.GONE);
		holder.no_record.setVisibility(View.GONE);
	}

	public void StopLoader() {
		holder.search_loader.setVisibility(View.GONE);
		holder.progressbar.setVisibility(View.GONE);

	}
	
	/**
	 * Every keystroke that leaves text schedules its own search run 1000 ms later, and each run
	 * cancels the search started before it. Typing "a" then "ab" therefore sends a search for "a"
	 * and then one for "ab", cancelling the first if it is still pending.
	 */
	private void SetUpSearch() {

		holder.etSearch.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				final String search = s.toString();
				if (search != null && search.length() > 0) {
					// A Handler built on the UI thread, where onTextChanged runs, so the delayed
					// run also touches views on that thread.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							
							holder.ibClear.setVisibility(View.VISIBLE);
						
							if (reqAdapter != null)
								reqAdapter = null;
							
							isSearching = true;
							if (reqAdapter != null)
								reqAdapter = null;
							if (call_search != null)
								call_search.cancel();
							
							GetProjectSearchList(search);
						}
					}, 1000);
				} else {
					
					// Emptying the box ends the search, hides the keyboard and clear button, and
					// rebuilds the list from the accumulated pages with no search term.
					isSearching=false;
					View view = getView();
					if (view != null)
						imm.hideSoftInputFromWindow(view.getWindowToken(),0);

					holder.ibClear.setVisibility(View.GONE);
					if (call_search != null)
						call_search.cancel();
					
					if (reqAdapter != null) {
						reqAdapter = null;
					}
					initAdapter(project_actuals,project_actuals_totals,mHandler,false,"");
				}
			}
		});
	}
		
	/**
	 * Acts only on Wifi. A reload flag restarts paging from scratch; a carried tracker filter
	 * replaces the field filter, updates the filter indicator and reloads from page 0 with a fresh
	 * adapter. An event with both sets runs two loads, and the second overwrites call.
	 */
	@Subscribe
	public void onOpenProjectFilterApplied(EventMessage event) {
		
		if(ProjectsShared.getInstance().isWifiConnected(bContext)){
			if(event.isReloadTrackers()){
				ResetFilter();
				GetAllBugsList(false);
			}
			if (event.getTracker_fitler() != null) {
				filter = event.getTracker_fitler();
				
				if (filter.isUserFilterApplied())
					holder.ivFilterActiveIndicator.setVisibility(View.VISIBLE);
				else
					holder.ivFilterActiveIndicator.setVisibility(View.GONE);
				
				if (reqAdapter != null) {
					reqAdapter = null;
				}
				filter.setPageNum(0);
				GetAllBugsList(false);
			}
		}
	}
	
	/**
	 * Registration lasts from onStart to onDestroy, so events still arrive while the fragment is
	 * stopped.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		// EventBus throws if the same subscriber registers twice, so each later onStart checks
		// first.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}
	/**
	 * Chooses the endpoint from the action string: "confirmed" and "cancelled" go to
	 * UpdateTrackerStatus, "delete" goes to DeleteTracker; mHandler calls this only with those
	 * three. The full loader shows until the reply arrives.
	 */
	public void SingleBugActions(final TrackerActionsDAO input,final String action){ 
		
		StartLoader();
		try {					
			
			ProjectAPI f_task = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
			if(action.equals("confirmed")){
				call_action = f_task.UpdateTrackerStatus(input);
				
			} else if(action.equals("cancelled")){
				call_action = f_task.UpdateTrackerStatus(input);
				
			} else if(action.equals("delete")){
				call_action = f_task.DeleteTracker(input);
			}			
			call_action.enqueue(new Callback<ResponseDAO>() {
				
				@Override
				public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
					StopLoader();
					if (response.isSuccessful()) {
						
						if (response != null && response.body() != null) {
							ProjectsShared.getInstance().ShowPrettyJson(response.body());
						}					
						
						// Success asks trackers, sprints and the project list to reload; this
						// fragment handles the tracker reload itself through
						// onOpenProjectFilterApplied while registered.
						EventMessage msg = new EventMessage();
						msg.setReloadTrackers(true);
						msg.setReloadSprints(true);
                        msg.setReloadProjectList(true);
                        EventBus.getDefault().post(msg);
						
						if(action.equals("delete")){
							
						}
					} else {
						
						// A failed reply's error body goes to ErrorHandling with the host
						// activity.
						if(response!=null && response.errorBody()!=null){
							ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);
						}
					}
				}
				@Override
				public void onFailure(Call<ResponseDAO> call, Throwable t) {
					StopLoader();					
				}
			});
		} catch (Exception e) {
			StopLoader();	
		}	
	}
	/**
	 * Fetches the full tracker by id; for "edit" it opens the editor with the fetched tracker
	 * instead of the list row, and for any other value it only hides the loader.
	 */
	public void GetBugDetails(TrackerDAO mTrack, String what_to_do) {
		holder.search_loader.setVisibility(View.VISIBLE);
		try {
			retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
			ProjectAPI f_detail = retrofit.create(ProjectAPI.class);
			TrackerDetailPOST mbug = new TrackerDetailPOST();
			mbug.setTrackerId(mTrack.getTrackerId());
			call_detail = f_detail.GetTrackerById(mbug);
			call_detail.enqueue(new Callback<ResponseTrackerDetailDAO>() {
				
				@Override
				public void onFailure(Call<ResponseTrackerDetailDAO> call_detail, Throwable t) {
				
					holder.search_loader.setVisibility(View.GONE);
				}
				@Override
				public void onResponse(Call<ResponseTrackerDetailDAO> call_detail, Response<ResponseTrackerDetailDAO> response) {
					
					holder.search_loader.setVisibility(View.GONE);
					if (response.isSuccessful()) {
						
						if (response != null && response.body() != null) {
							ProjectsShared.getInstance().ShowPrettyJson(response.body());
						}					
						
						if (response.body() != null && response.body().getResult() != null ){
						
							if (response != null && response.body() != null && response.body().getResult() != null ){
								
								if(what_to_do.equals("edit")){
									Intent myIntent = new Intent(bContext, AddEditTrackersActivity.class);
									Bundle mbundle = new Bundle();
									mbundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, entitySelection);
									mbundle.putSerializable(TrackerDAO.BUNDLE_KEY, response.body().getResult());
					        		myIntent.putExtras(mbundle);
					        		bContext.startActivityForResult(myIntent,5);
								} else if(what_to_do.equals("details")){
									
								}
							}
						}
					}
				}
			});
		} catch (Exception e) {
			holder.search_loader.setVisibility(View.GONE);
		}
	}	
}
