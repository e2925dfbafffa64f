/*
 * Shows one project or template in a detail screen: a toolbar with back, chat and overflow-menu
 * buttons, a header with the name and a colored status, and two tabs that place either
 * ProjectMainDetailFragment or ProjectSecondDetailFragment into R.id.request_fragment. On the
 * first view creation it fetches the full project over Retrofit when Wi-Fi is connected. It then
 * replaces mProject with the result, reports it to the host activity through UpdateProjectListener
 * and shows the details tab. The overflow menu is trimmed to the actions that fit the project's
 * template status, signatures and closed state. Chosen actions open bottom sheets that are given
 * mHandler, and messages arriving on that handler are routed to the details fragment.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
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

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AddProjectActivity;
import com.lormetra.exceedersprojectslib.projectactivities.ShareProjectActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectChageStateFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSignFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.trackers.AllProjectTrackersFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.menu.IconMenuAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectCloseStateChangePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectDeletePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectSignPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.TemplateStatusPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.chat.ChatRequestDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.chat.ChatResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.menu.IconPowerMenuItem;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.InputTrackerPostDAO;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectParentMainDetailFragment extends Fragment {
	/**
	 * Host activity, captured in onCreateView; every string, color, drawable and dialog here is
	 * built from it, so it must be set before the toolbar, tabs or menu are set up.
	 */
	Activity bContext;
	/**
	 * Project being shown: first read from the arguments, then replaced by the server result in
	 * GetProjectDetails or by UpdateProject; most methods dereference it without a null check.
	 */
	ProjectsDAO mProject;
	/**
	 * Root view kept across onCreateView calls, so a recreated view hierarchy reuses the same
	 * widgets, holder and selected tab instead of inflating again.
	 */
	View v_globale = null;
	public UpdateProjectListener listener;
	ViewHolder holder;
	/**
	 * Selected tab: 0 highlights the details tab and 1 the dashboard tab; any other value leaves
	 * both tabs gray.
	 */
	int index = 0;
	/**
	 * Receives the results of the bottom sheets opened from the menu; it is rebuilt on each
	 * SetUpTabs call, so sheets opened afterwards get the newest instance.
	 */
	Handler mHandler;
	CustomPowerMenu iconMenu = null;
	/**
	 * Null until ShowDetail runs; the handler and the Publish, Draft and Inactive menu actions do
	 * nothing while it is null.
	 */
	ProjectMainDetailFragment projectDetailsFragment;
	ProjectSecondDetailFragment dashobardFragment;
	Retrofit retrofit = null;
	Call < ProjectDetailResultDAO > call_detail = null;
	
	public ProjectParentMainDetailFragment() {
	
	}
	
	/**
	 * Use this factory: onCreate reads the project back from the same ProjectsDAO.BUNDLE_KEY, and
	 * without it mProject stays null and SetUpToolbar fails on mProject.isTemplate().
	 */
	public static ProjectParentMainDetailFragment newInstance(ProjectsDAO obj) {
		ProjectParentMainDetailFragment fragment = new ProjectParentMainDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, obj);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
		}
	}
	
	/**
	 * onActivityCreated runs after onCreateView, so bContext is already set here; if the activity
	 * does not implement UpdateProjectListener the cast throws, the exception is swallowed and
	 * listener stays null, which GetProjectDetails checks before calling it.
	 */
	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try {
			listener = (UpdateProjectListener) bContext;
		} catch (Exception ex) {
		}
	}
	
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try {
			if (this.getActivity() != null) {
				bContext = this.getActivity();
			}
		} catch (Exception ex) {
		}
		// Reuse the already inflated view instead of inflating it again
		if (v_globale != null) {
			// On reuse the theme is applied after the toolbar and tabs are set up, while on the
			// first inflation it is applied before them.
			SetUpToolbar();
			if (ProjectConstants.ThemeId > 0) {
				SetTheme(ProjectConstants.ThemeId);
			}
			SetUpTabs();
			// The same access check drives both the tab bar, which is removed with GONE, and the
			// overflow button, which is hidden with INVISIBLE so it keeps its toolbar space.
			if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "menu")) {
				holder.tabs_view.setVisibility(View.VISIBLE);
			} else {
				holder.tabs_view.setVisibility(View.GONE);
			}
			if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "menu")) {
				holder.ibToolbarRight.setVisibility(View.VISIBLE);
			} else {
				holder.ibToolbarRight.setVisibility(View.INVISIBLE);
			}
			return v_globale;
		} else {
			// First creation: the holder is built once from this view and is then shared by every
			// later reuse.
			v_globale = inflater.inflate(R.layout.fragment__parent_main_project_detail, container, false);
			holder = new ViewHolder(v_globale);
			
			if (ProjectConstants.ThemeId > 0) {
				SetTheme(ProjectConstants.ThemeId);
			}
			SetUpToolbar();
			SetUpTabs();
			// Without Wi-Fi no fetch starts, and in this file the details fragment is then only
			// added when the user taps the details tab.
			if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
				GetProjectDetails();
			}
			// Only the tab bar is set here; the overflow button's visibility is set when the fetch
			// succeeds or when the view is reused.
			if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "menu")) {
				holder.tabs_view.setVisibility(View.VISIBLE);
			} else {
				holder.tabs_view.setVisibility(View.GONE);
			}
			
			return v_globale;
		}
	}
	
	/**
	 * Builds a new ProjectMainDetailFragment on every call, passing it the current mProject, and
	 * keeps the reference so the handler and menu can forward actions to it.
	 */
	public void ShowDetail() {
		Bundle bundle = new Bundle();
		bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, (ProjectsDAO) mProject);
		projectDetailsFragment = new ProjectMainDetailFragment();
		ProjectsShared.getInstance()
				.AddSubFragmentWithBundle(projectDetailsFragment, bundle, this, R.id.request_fragment);
	}
	
	private void ShowTrackers() {
		Bundle bundle = new Bundle();
		InputTrackerPostDAO tracker_obj = new InputTrackerPostDAO();
		tracker_obj.setEntityId(mProject.getProjectId());
		tracker_obj.setEntityName(mProject.getProjectName());
		tracker_obj.setEntityType("project");
		tracker_obj.setPlaceHolder("Fix");
		tracker_obj.setProjectId(mProject.getProjectId());
		if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "")) {
			tracker_obj.setCanAdd(true);
			tracker_obj.setCanEdit(true);
		}
		bundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, tracker_obj);
		AllProjectTrackersFragment fragment = new AllProjectTrackersFragment();
		ProjectsShared.getInstance().AddSubFragmentWithBundle(fragment, bundle, this, R.id.request_fragment);
	}
	
	/**
	 * Same as ShowDetail but for the dashboard fragment; the stored reference lets UpdateProject
	 * push later project changes to it.
	 */
	public void ShowDashboard() {
		Bundle bundle = new Bundle();
		bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, (ProjectsDAO) mProject);
		dashobardFragment = new ProjectSecondDetailFragment();
		ProjectsShared.getInstance()
				.AddSubFragmentWithBundle(dashobardFragment, bundle, this, R.id.request_fragment);
	}
	
	/**
	 * Applies the style to the activity's theme with force set to true, so its attributes override
	 * the current ones, and stores the id in the shared ProjectConstants.ThemeId; it is skipped
	 * when the fragment has no activity or is not added.
	 */
	public void SetTheme(int themeId) {
		if (bContext != null && isAdded()) {
			getActivity().getTheme().applyStyle(themeId, true);
			ProjectConstants.ThemeId = themeId;
		}
	}
	
	/**
	 * Wires all toolbar and tab clicks; it is called on every onCreateView, so the listeners are
	 * replaced each time rather than stacked.
	 */
	private void SetUpToolbar() {
		holder.toolbar.setVisibility(View.VISIBLE);
		// Templates get the template title; only projects turn the chat icon visible, yet the
		// click listener below is attached in both cases.
		if (mProject.isTemplate()) {
			holder.tvToolbarTitle.setText(bContext.getString(R.string.template_details));
		} else {
			// setting the project chat icon bar visibility visible here
			holder.ivChatIcon.setVisibility(View.VISIBLE);
			holder.tvToolbarTitle.setText(bContext.getString(R.string.project_details));
		}
		//setting the click event on chat icon
		holder.ivChatIcon.setOnClickListener(view -> {
			
			getChatUrlByProjectIdApi();
		});
		
		holder.ibToolbarRight.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_nav_more_white));
		holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				ShowMenu_(view);
			}
		});
		holder.ibToolbarBack.setVisibility(View.VISIBLE);
		holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				// Back finishes the whole host activity instead of popping a fragment.
				getActivity().finish();
			}
		});
		
		holder.requirement_tabs.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				// The tab index is updated before SetUpTabs so that the highlight follows the tab
				// just tapped, and only then is the matching child fragment added.
				index = 0;
				SetUpTabs();
				ShowDetail();
			}
		});
		
		holder.sprint_tabs.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				index = 1;
				SetUpTabs();
				ShowDashboard();
			}
		});
	}
	
	/**
	 * Refreshes the header from mProject, paints both tabs gray and then highlights the one chosen
	 * by index, and rebuilds mHandler.
	 */
	private void SetUpTabs() {
		if (mProject != null) {
			holder.projectName.setText(mProject.getProjectName());
			// UpdateStatus needs mProject non-null, which the check above ensures here.
			UpdateStatus(mProject);
		}
		holder.requirement_tabs_bar.setVisibility(View.INVISIBLE);
		holder.requirement_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));
		holder.sprint_tabs_bar.setVisibility(View.INVISIBLE);
		holder.sprint_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));
		if (index == 0) {
			holder.requirement_tabs_bar.setVisibility(View.VISIBLE);
			holder.requirement_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));
		} else if (index == 1) {
			holder.sprint_tabs_bar.setVisibility(View.VISIBLE);
			holder.sprint_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));
		}
		// Each block tries one payload type sent back by the action sheets
		mHandler = new Handler(Looper.getMainLooper()) {
			// Runs on the main thread. Each block casts msg.obj to one payload type; a mismatched
			// cast throws ClassCastException, which is swallowed, so only the block matching the
			// object's type acts. A null obj passes the first three blocks silently and then makes
			// the Boolean and String blocks throw, which is also swallowed.
			@Override public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					ProjectSignPostDAO data_sign_project = (ProjectSignPostDAO) msg.obj;
					if (data_sign_project != null && projectDetailsFragment != null) {
						projectDetailsFragment.SignRevokeProject(data_sign_project);
					}
				} catch (Exception ex) {
				}
				try {
					ProjectDeletePostDAO data_delete_project = (ProjectDeletePostDAO) msg.obj;
					if (data_delete_project != null && projectDetailsFragment != null) {
						projectDetailsFragment.DeleteProject(data_delete_project);
					}
				} catch (Exception ex) {
				}
				try {
					ProjectCloseStateChangePostDAO data_change_state_project = (ProjectCloseStateChangePostDAO) msg.obj;
					if (data_change_state_project != null) {
						// Both close and reopen requests go to CloseOpenProject; only a payload
						// with neither flag set goes to ChangeStateProject.
						if (data_change_state_project.isClosed() == true) {
							if (projectDetailsFragment != null) {
								projectDetailsFragment.CloseOpenProject(data_change_state_project);
							}
						} else if (data_change_state_project.isReopen() == true) {
							if (projectDetailsFragment != null) {
								projectDetailsFragment.CloseOpenProject(data_change_state_project);
							}
						} else {
							if (projectDetailsFragment != null) {
								projectDetailsFragment.ChangeStateProject(data_change_state_project);
							}
						}
					}
				} catch (Exception ex) {
				}
				try {
					Boolean updated = (Boolean) msg.obj;
					// A true flag asks the project list to reload through EventBus and, if the
					// details fragment exists, refetches its project details and category list;
					// false does nothing.
					if (updated) {
						EventMessage mEvent = new EventMessage();
						mEvent.setReloadProjectList(true);
						EventBus.getDefault().post(mEvent);
						if (projectDetailsFragment != null) {
							projectDetailsFragment.GetProjectDetails();
							projectDetailsFragment.GetProjectAssCategoryList();
						}
					}
				} catch (Exception ex) {
				}
				try {
					String description = (String) msg.obj;
					// An empty string is ignored; a non-empty one replaces the description shown
					// by the details fragment.
					if (description.length() > 0) {
						if (projectDetailsFragment != null) {
							projectDetailsFragment.UpdateProjectDescriptionValueFromInnerScreen(description);
						}
					}
				} catch (Exception ex) {
				}
			}
		};
	}
	
	/**
	 * Builds all eleven items each time and then removes the ones that do not apply, so the menu
	 * always mirrors the current mProject.
	 */
	private void ShowMenu_(View view) {
		if (iconMenu != null) {
			iconMenu = null;
		}
		IconPowerMenuItem publish_item = new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_change_state), bContext.getString(R.string.publish));
		IconPowerMenuItem draft_item = new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_edit_project), bContext.getString(R.string.draft));
		IconPowerMenuItem inactive_item = new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_close_project), bContext.getString(R.string.inactive));
		IconPowerMenuItem share_item = new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_share_project_icon_), bContext.getString(R.string.share));
		IconPowerMenuItem edit_item = new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_edit_project), bContext.getString(R.string.edit_));
		IconPowerMenuItem sign_item = new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.sign_));
		IconPowerMenuItem revoke_item = new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.revoke));
		IconPowerMenuItem changestate_item = new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_change_state), bContext.getString(R.string.change_state));
		IconPowerMenuItem close_item = new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_close_project), bContext.getString(R.string.close));
		IconPowerMenuItem open_item = new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_change_state), bContext.getString(R.string.open__));
		IconPowerMenuItem delete_item = new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_delete_project), bContext.getString(R.string.delete_));
		iconMenu = new CustomPowerMenu.Builder <>(bContext, new IconMenuAdapter()).addItem(
				publish_item).addItem(draft_item).addItem(inactive_item).addItem(share_item).addItem(edit_item).
				addItem(sign_item).addItem(revoke_item).addItem(changestate_item).addItem(close_item)
				.addItem(open_item).addItem(delete_item).setOnMenuItemClickListener(onIconMenuItemClickListener)
				.setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT).setMenuRadius(5f).setMenuShadow(10f).build();
		// Template status items only apply to templates
		if (mProject.isTemplate()) {
			if (mProject.getTemplateStatus() != null && mProject.getTemplateStatus().equalsIgnoreCase("draft")) {
				iconMenu.removeItem(draft_item);
			} else if (mProject.getTemplateStatus() != null && mProject.getTemplateStatus().equalsIgnoreCase("published")) {
				iconMenu.removeItem(publish_item);
				iconMenu.removeItem(draft_item);
			} else if (mProject.getTemplateStatus() != null && mProject.getTemplateStatus().equalsIgnoreCase("inactive")) {
				iconMenu.removeItem(inactive_item);
				iconMenu.removeItem(publish_item);
			}
		} else {
			// Regular projects never show the template status items.
			iconMenu.removeItem(publish_item);
			iconMenu.removeItem(draft_item);
			iconMenu.removeItem(inactive_item);
		}
		// When the current user's id is in signedByUsers, Revoke stays and Sign is hidden for admins
		// and for the project owner. Otherwise Revoke is hidden.
		if (mProject != null && mProject.getSignedByUsers() != null && mProject.getSignedByUsers()
				.contains(ProjectApplication.getInstance().getProjectUser().getUserId())) {
			if (ProjectApplication.getInstance().getProjectUser().isUserIsAdmin() || ProjectApplication.getInstance()
					.getProjectUser().getUserId() == mProject.getProjectOwnerId()) {
				iconMenu.removeItem(sign_item);
			}
		} else {
			iconMenu.removeItem(revoke_item);
		}
		// A status name of "closed", in any case, leaves Open and removes Close; any other or null
		// status leaves Close and removes Open.
		if (mProject != null && mProject.getProjectStatusName() != null && mProject.getProjectStatusName()
				.equalsIgnoreCase("closed")) {
			iconMenu.removeItem(close_item);
		} else {
			iconMenu.removeItem(open_item);
		}
		iconMenu.setWidth(800);
		// The menu is anchored under the view that was tapped, which is the overflow toolbar
		// button.
		iconMenu.showAsDropDown(view);
	}
	
	/**
	 * Dispatches on the item's title compared with the same localized strings used to build the
	 * menu, so if two items had the same title, the first matching branch here would handle both.
	 * The menu is dismissed after any click.
	 */
	private final OnMenuItemClickListener < IconPowerMenuItem > onIconMenuItemClickListener = new OnMenuItemClickListener < IconPowerMenuItem >() {
		@Override public void onItemClick(int position, IconPowerMenuItem item) {
			if (item.getTitle().equals(bContext.getString(R.string.share))) {
				Intent share_intent = new Intent(bContext, ShareProjectActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, (ProjectsDAO) mProject);
				share_intent.putExtras(bundle);
				// Uses the activity's startActivityForResult with request code 1, so the result is
				// delivered to the host activity, not to this fragment.
				bContext.startActivityForResult(share_intent, 1);
			} else if (item.getTitle().equals(bContext.getString(R.string.change_state))) {
				// The change-state, close and open actions all use the same sheet class and differ
				// only in the title and confirmation text; the template or project wording is
				// picked by isTemplate.
				ProjectChageStateFragmentBottomSheet change_state_projectwithtemplate_sheet = new ProjectChageStateFragmentBottomSheet(bContext);
				if (mProject.isTemplate()) {
					change_state_projectwithtemplate_sheet.SetHandler(mProject, bContext.getString(R.string.change_state), bContext.getString(R.string.sure_change_template_state), mHandler);
				} else {
					change_state_projectwithtemplate_sheet.SetHandler(mProject, bContext.getString(R.string.change_state), bContext.getString(R.string.sure_change_project_state), mHandler);
				}
				change_state_projectwithtemplate_sheet.show();
			} else if (item.getTitle().equals(bContext.getString(R.string.close))) {
				ProjectChageStateFragmentBottomSheet close_projectwithtemplate_sheet = new ProjectChageStateFragmentBottomSheet(bContext);
				if (mProject.isTemplate()) {
					close_projectwithtemplate_sheet.SetHandler(mProject, bContext.getString(R.string.close_template), bContext.getString(R.string.sure_close_template), mHandler);
				} else {
					close_projectwithtemplate_sheet.SetHandler(mProject, bContext.getString(R.string.close_project), bContext.getString(R.string.sure_close_project), mHandler);
				}
				close_projectwithtemplate_sheet.show();
			} else if (item.getTitle().equals(bContext.getString(R.string.open__))) {
				ProjectChageStateFragmentBottomSheet open_projectwithtemplate_sheet = new ProjectChageStateFragmentBottomSheet(bContext);
				if (mProject.isTemplate()) {
					open_projectwithtemplate_sheet.SetHandler(mProject, bContext.getString(R.string.reopen_template), bContext.getString(R.string.sure_reopen_template), mHandler);
				} else {
					open_projectwithtemplate_sheet.SetHandler(mProject, bContext.getString(R.string.reopen_project), bContext.getString(R.string.sure_reopen_project), mHandler);
				}
				open_projectwithtemplate_sheet.show();
			} else if (item.getTitle().equals(bContext.getString(R.string.delete_))) {
				ProjectDeleteFragmentBottomSheet delete_projectwithtemplate_sheet = new ProjectDeleteFragmentBottomSheet(bContext);
				// The sheet is given mHandler, so its result arrives in the ProjectDeletePostDAO
				// block of handleMessage.
				delete_projectwithtemplate_sheet.SetHandler(mHandler, mProject);
				delete_projectwithtemplate_sheet.show();
			} else if (item.getTitle().equals(bContext.getString(R.string.edit_))) {
				Intent add_project_intent = new Intent(bContext, AddProjectActivity.class);
				Bundle bundle = new Bundle();
				bundle.putBoolean("isTemplate", mProject.isTemplate());
				bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, (ProjectsDAO) mProject);
				add_project_intent.putExtras(bundle);
				bContext.startActivityForResult(add_project_intent, 1);
			} else if (item.getTitle().equals(bContext.getString(R.string.sign_))) {
				ProjectSignFragmentBottomSheet sign_projectwithtemplate_sheet = new ProjectSignFragmentBottomSheet(bContext);
				// The third argument is true for Sign and false for Revoke; both sheets report
				// back through mHandler.
				sign_projectwithtemplate_sheet.SetHandler(mHandler, mProject, true);
				sign_projectwithtemplate_sheet.show();
			} else if (item.getTitle().equals(bContext.getString(R.string.revoke))) {
				ProjectSignFragmentBottomSheet revoke_projectwithtemplate_sheet = new ProjectSignFragmentBottomSheet(bContext);
				revoke_projectwithtemplate_sheet.SetHandler(mHandler, mProject, false);
				revoke_projectwithtemplate_sheet.show();
			} else if (item.getTitle().equals(bContext.getString(R.string.publish))) {
				// The template status actions send the new status straight to the details fragment
				// without a confirmation sheet; the status strings are capitalized here, while
				// ShowMenu_ compares them ignoring case.
				if (projectDetailsFragment != null) {
					TemplateStatusPostDAO changestate_obj = new TemplateStatusPostDAO();
					changestate_obj.setProjectId(mProject.getProjectId());
					changestate_obj.setStatus("Published");
					projectDetailsFragment.UpdateTemplateStatus(changestate_obj);
				}
			} else if (item.getTitle().equals(bContext.getString(R.string.draft))) {
				if (projectDetailsFragment != null) {
					TemplateStatusPostDAO changestate_obj = new TemplateStatusPostDAO();
					changestate_obj.setProjectId(mProject.getProjectId());
					changestate_obj.setStatus("Draft");
					projectDetailsFragment.UpdateTemplateStatus(changestate_obj);
				}
			} else if (item.getTitle().equals(bContext.getString(R.string.inactive))) {
				if (projectDetailsFragment != null) {
					TemplateStatusPostDAO changestate_obj = new TemplateStatusPostDAO();
					changestate_obj.setProjectId(mProject.getProjectId());
					changestate_obj.setStatus("Inactive");
					projectDetailsFragment.UpdateTemplateStatus(changestate_obj);
				}
			}
			if (iconMenu != null) {
				iconMenu.dismiss();
			}
		}
	};
	
	private void UpdateViewAccordingly() {
	}
	
	/**
	 * Replaces the project and shows tabs only to admins or the owner; this differs from the
	 * UserHasProjectAccess check used elsewhere, and the header name and status are not refreshed
	 * here. It needs the view to exist, since holder is used.
	 */
	public void UpdateProject(ProjectsDAO upated_project) {
		mProject = upated_project;
		if (!ProjectApplication.getInstance().getProjectUser().isUserIsAdmin() && ProjectApplication.getInstance()
				.getProjectUser().getUserId() != mProject.getProjectOwnerId()) {
			holder.tabs_view.setVisibility(View.GONE);
		} else {
			holder.tabs_view.setVisibility(View.VISIBLE);
		}
		if (dashobardFragment != null) {
			dashobardFragment.UpdatedProject(mProject);
		}
	}
	/**
	 * EventBus subscriber: an event carrying a project updates only the header name and status,
	 * and an event without one is ignored.
	 */
	@Subscribe
	public void onOpenProjectFilterApplied(EventMessage pEvent) {
		if (pEvent.getmProject() != null) {
			holder.projectName.setText(pEvent.getmProject().getProjectName());
			UpdateStatus(pEvent.getmProject());
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters in onDestroy, not onStop, so events still arrive while the fragment is
		// stopped.
		EventBus.getDefault().unregister(this);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// onStart can run many times; EventBus throws when the same subscriber is registered
		// twice, so registration is guarded.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
		
	}
	
	/**
	 * Templates use their template status and color and projects use their state name and color. A
	 * color lacking '#' gets one prefixed, e.g. "FF0000" becomes "#FF0000". A null or empty
	 * template color falls back to gray, and the result is applied to the text and, with SRC_IN,
	 * to the background drawable.
	 */
	private void UpdateStatus(ProjectsDAO pProject) {
		if (pProject.isTemplate()) {
			holder.projectStatusName.setText(pProject.getTemplateStatus());
			String status_color;
			if (pProject.getTemplateStatusColor() != null && pProject.getTemplateStatusColor()
					.length() > 0 && pProject.getTemplateStatusColor().contains("#")) {
				status_color = pProject.getTemplateStatusColor();
			} else if (pProject.getTemplateStatusColor() != null && pProject.getTemplateStatusColor()
					.length() > 0) {
				status_color = "#" + pProject.getTemplateStatusColor();
			} else {
				status_color = "#86878B";
			}
			holder.projectStatusName.setTextColor(Color.parseColor(status_color));
			holder.projectStatusName.getBackground().setColorFilter(Color.parseColor(status_color), PorterDuff.Mode.SRC_IN);
		} else {
			holder.projectStatusName.setText(pProject.getProjectStateName());
			String status_color;
			// Unlike the template branch, this needs a non-null state color; Color.parseColor
			// throws on any text it cannot parse.
			if (pProject.getStateColor().contains("#")) {
				status_color = pProject.getStateColor();
			} else {
				status_color = "#" + pProject.getStateColor();
			}
			holder.projectStatusName.setTextColor(Color.parseColor(status_color));
			holder.projectStatusName.getBackground().setColorFilter(Color.parseColor(status_color), PorterDuff.Mode.SRC_IN);
		}
	}
	
	/**
	 * Implemented by the host activity to receive the project returned by GetProjectDetails.
	 */
	public interface UpdateProjectListener {
		void UploadProject(ProjectsDAO updated_project);
	}
	
	/**
	 * Shows the loader and posts the project id, the user's organization id, the module "project"
	 * and the current date-time with "Z" appended. Every path, including exceptions thrown while
	 * building the call, stops the loader.
	 */
	public void GetProjectDetails() {
		StartLoader();
		try {
			retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
			ProjectAPI api_detail = retrofit.create(ProjectAPI.class);
			ProjectsPostDAO param_detail = new ProjectsPostDAO();
			param_detail.setProjectId(mProject.getProjectId());
			param_detail.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
			param_detail.setModule("project");
			param_detail.setCurrentDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
			call_detail = api_detail.GetProjectById(param_detail);
			call_detail.enqueue(new Callback < ProjectDetailResultDAO >() {
				@Override public void onResponse(Call < ProjectDetailResultDAO > call, Response < ProjectDetailResultDAO > response) {
					StopLoader();
					if (response.isSuccessful()) {
						// A successful response without a body or result only stops the loader and
						// leaves mProject unchanged.
						if (response != null && response.body() != null && response.body().getResult() != null) {
							if (response != null && response.body() != null) {
								ProjectsShared.getInstance().ShowPrettyJson(response.body());
							}
							if (response != null && response.body() != null && response.body().getResult() != null) {
								// Shorten each tag for display
								List < String > tags_list_sub = new ArrayList <>();
								if (response.body().getResult() != null && response.body().getResult().getTags() != null && response.body().getResult().getTags().size() > 0) {
									// Each tag is passed through toSubStrTag with a limit of 20,
									// and the result's tag list is replaced only when at least one
									// tag was processed.
									for (String temp : response.body().getResult().getTags()) {
										temp = ProjectsShared.getInstance().toSubStrTag(temp, 20);
										tags_list_sub.add(temp);
									}
									if (tags_list_sub.size() > 0) {
										response.body().getResult().setTags(tags_list_sub);
									}
								}
							}
							// The fetched project replaces the one from the arguments before the
							// listener, the visibility checks and the new details fragment see it.
							mProject = response.body().getResult();
							if (listener != null) {
								listener.UploadProject(mProject);
							}
							if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "menu")) {
								holder.tabs_view.setVisibility(View.VISIBLE);
							} else {
								holder.tabs_view.setVisibility(View.GONE);
							}
							if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "menu")) {
								holder.ibToolbarRight.setVisibility(View.VISIBLE);
							} else {
								holder.ibToolbarRight.setVisibility(View.INVISIBLE);
							}
							// Adds a fresh details fragment built from the fetched project, so a
							// second successful fetch adds another one.
							ShowDetail();
						}
					} else if (response != null && response.errorBody() != null) {
						// Any error response shows a message and then finishes the host activity
						// if the fragment is still added, because the screen cannot run without
						// project data.
						ProjectsShared.getInstance().ErrorMessage(response.errorBody(), bContext);
						if (isAdded()) {
							getActivity().finish();
						}
					} else {
						ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
						if (isAdded()) {
							getActivity().finish();
						}
					}
				}
				
				// A network failure only stops the loader; no message is shown and the activity
				// stays open.
				@Override public void onFailure(Call < ProjectDetailResultDAO > call, Throwable t) {
					StopLoader();
				}
			});
		} catch (Exception ex) {
			StopLoader();
		}
	}
	
	/**
	 * Asks the server for the chat address of this project and opens the returned text with an
	 * ACTION_VIEW intent; failures only stop the loader or show a message, and the screen stays
	 * open.
	 */
	public void getChatUrlByProjectIdApi() {
		
		StartLoader();
		try {
			
			retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
			
			ProjectAPI api_detail = retrofit.create(ProjectAPI.class);
			
			ChatRequestDAO param_detail = new ChatRequestDAO();
			param_detail.setProjectid(mProject.getProjectId());
			
			
			api_detail.GetChatUrlById(param_detail).enqueue(new Callback<ChatResponseDAO>() {
				@Override
				public void onResponse(Call<ChatResponseDAO> call, Response<ChatResponseDAO> response) {
					StopLoader();
					if (response.isSuccessful()) {
						// Open the returned chat address externally
						if (isAdded() && response.body() != null && response.body().getResult() != null) {
							Intent i= new Intent(Intent.ACTION_VIEW,
									Uri.parse(response.body().getResult()));
							startActivity(i);
						}
					}
					else if (response != null && response.errorBody() != null) {
						ProjectsShared.getInstance().ErrorMessage(response.errorBody(), bContext);
					} else {
						ProjectsShared.getInstance().
								messageBox(bContext.getString(R.string.some_thing), bContext);
					}
				}
				
				@Override
				public void onFailure(Call<ChatResponseDAO> call, Throwable t) {
					StopLoader();
				}
			});
		} catch (Exception ex) {
			StopLoader();
		}
	}
	
	/**
	 * While the progress bar shows, the back button is removed with GONE, and StopLoader restores
	 * it; both need holder, so they can only run after onCreateView has inflated the view.
	 */
	public void StartLoader() {
		holder.progressbar.setVisibility(View.VISIBLE);
		holder.ibToolbarBack.setVisibility(View.GONE);
	}
	
	public void StopLoader() {
		holder.progressbar.setVisibility(View.GONE);
		holder.ibToolbarBack.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Looks up every widget once for the inflated root; since the root is reused, these references
	 * stay valid across view recreation.
	 */
	class ViewHolder {
		TextView projectName;
		TextView projectStatusName;
		Toolbar toolbar;
		TextView tvToolbarTitle;
		ImageButton ibToolbarBack;
		ImageButton ibToolbarRight;
		LinearLayout tabs_view, requirement_tabs, sprint_tabs, requirement_tabs_bar, sprint_tabs_bar;
		TextView requirement_tabs_text, sprint_tabs_text;
		LinearLayout progressbar;
		AppCompatImageButton ivChatIcon;
		
		
		public ViewHolder(View v) {
			ivChatIcon = v.findViewById(R.id.ivChatIcon);
			projectName = v.findViewById(R.id.projectName);
			projectStatusName = v.findViewById(R.id.projectStatusName);
			toolbar = v.findViewById(R.id.toolbar);
			tvToolbarTitle = v.findViewById(R.id.tvToolbarTitle);
			ibToolbarBack = v.findViewById(R.id.ibToolbarBack);
			ibToolbarRight = v.findViewById(R.id.ibToolbarRight);
			tabs_view = v.findViewById(R.id.tabs_view);
			requirement_tabs = v.findViewById(R.id.requirement_tabs);
			sprint_tabs = v.findViewById(R.id.sprint_tabs);
			requirement_tabs_bar = v.findViewById(R.id.requirement_tabs_bar);
			sprint_tabs_bar = v.findViewById(R.id.sprint_tabs_bar);
			requirement_tabs_text = v.findViewById(R.id.requirement_tabs_text);
			sprint_tabs_text = v.findViewById(R.id.sprint_tabs_text);
			progressbar = v.findViewById(R.id.progressbar);
		}
	}
	
}
