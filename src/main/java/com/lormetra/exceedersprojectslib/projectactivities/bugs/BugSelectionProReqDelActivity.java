/*
 * Lets the user pick a project or template, a requirement or a deliverable for a bug, chosen by
 * the type_selection string in the launch extras. onCreate sets the toolbar title and button
 * labels for that level and adds the matching list fragment, giving it the whole extras bundle.
 * The OK button reads the fragment's selection as an EntityBugCreateDAO, checks that the current
 * level is filled, posts it in an EventMessage on the default EventBus and finishes. The second
 * button drills down instead: it writes the chosen items into the same bundle, restarts this
 * activity one level deeper and finishes this one.
 */
package com.lormetra.exceedersprojectslib.projectactivities.bugs;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.AllInOneProjectFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.AllProjectRequirementsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.deliverables.AllDeliverablesFromRequirementDetailFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;

import org.greenrobot.eventbus.EventBus;

public class BugSelectionProReqDelActivity extends LocalizationActivity {
    ViewHolder holder;
    Activity bContext;
    /**
     * Launch extras, kept so the drill-down button can add the chosen project or requirement and
     * forward the same bundle to the next level.
     */
    Bundle bundle = null;
    boolean isTemplate = false;
    boolean isOnlySelectRequirement = false;

    protected void onCreate(final Bundle savedInstanceState) {
        // Runs before super.onCreate; the theme overlay below is applied before setContentView, so
        // the inflated layout uses it.
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);

        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        this.setContentView(R.layout.activity_bugs_selection_project);
        // Must follow setContentView, because the holder looks up its views in the inflated
        // layout.
        this.holder = new ViewHolder(); //---------------- do not remove this

        bundle = this.getIntent().getExtras();
        final String type_selection = bundle.getString("type_selection");
        // Read into final locals so the click listeners below can capture them.
        final boolean isTemplate = bundle.getBoolean("isTemplate");
        // check this if project is select but do not need other selection
        final boolean isOnlySelectRequirement = bundle.getBoolean("isOnlySelectRequirement");

        // With a missing or unknown type_selection no fragment is added and both buttons do
        // nothing, since their handlers test the same three strings.
        if (type_selection != null) {
            if (type_selection.equals("project")) {
                // Template mode reuses project selection: the title asks for a template, OK is
                // relabelled as create, and the drill-down button is hidden further down.
                if (isTemplate) {
                    holder.tvToolbarTitle.setText(getString(R.string.select_template));
                    holder.ok_btn.setText(getString(R.string.create));
                } else {
                    holder.tvToolbarTitle.setText(getString(R.string.select_project));
                }
                projects = new AllInOneProjectFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(projects, this.bundle, this, R.id.request_fragment);
            } else if (type_selection.equals("requirement")) {
                holder.tvToolbarTitle.setText(getString(R.string.select_requirement));
                // Here the second button becomes the step to deliverables; it is hidden when the
                // caller only wants a requirement.
                holder.cancel_btn.setText(getString(R.string.select_deliverable));
                holder.cancel_btn.setVisibility(View.VISIBLE);
                if (isOnlySelectRequirement) {
                    holder.cancel_btn.setVisibility(View.GONE);
                }
                requirments = new AllProjectRequirementsFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(requirments, this.bundle, this, R.id.request_fragment);
            } else if (type_selection.equals("deliverable")) {
                holder.tvToolbarTitle.setText(getString(R.string.select_deliverable));
                // Deliverable is the last level, so there is nothing to drill down to.
                holder.cancel_btn.setVisibility(View.GONE);
                deliverables = new AllDeliverablesFromRequirementDetailFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(deliverables, this.bundle, this, R.id.request_fragment);
            }
        }

        // Confirms the selection for the current level. If the fragment returns no entity the
        // click is ignored; a message box appears only when an entity exists but the level asked
        // for is still empty.
        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type_selection != null) {
                    if (type_selection.equals("project")) {
                        if (projects != null) {
                            EntityBugCreateDAO createObject = projects.getSelectedProject();
                            if (createObject != null) {
                                if (createObject.getmProject() != null) {

                                    EventMessage event_msg = new EventMessage();
                                    // In template mode only the project is posted, as the selected
                                    // template; otherwise the whole entity goes out, so receivers
                                    // also get any requirement or deliverable it holds.
                                    if (isTemplate) {
                                        event_msg.setSelectedTemaplate(createObject.getmProject());
                                    } else {
                                        event_msg.setSelectionBugEntity(createObject);
                                    }
                                    // The selection leaves through EventBus rather than an
                                    // activity result, so whoever should react must be registered
                                    // on the default bus when this is posted.
                                    EventBus.getDefault().post(event_msg);
                                    finish();

                                } else {
                                    ProjectsShared.getInstance().messageBox(getString(R.string.plz_select_project), bContext);
                                }
                            }
                        }
                    } else if (type_selection.equals("requirement")) {
                        if (requirments != null) {
                            EntityBugCreateDAO entity = requirments.getSelectedProject();
                            if (entity != null) {
                                // A requirement selection must carry a requirement; a project
                                // alone is not enough to confirm.
                                if (entity.getmRequirement() != null) {
                                    EventMessage event_msg = new EventMessage();
                                    event_msg.setSelectionBugEntity(entity);
                                    EventBus.getDefault().post(event_msg);
                                    finish();
                                } else {
                                    ProjectsShared.getInstance().messageBox(getString(R.string.plz_select_requirement), bContext);
                                }
                            }
                        }
                    } else if (type_selection.equals("deliverable")) {
                        if (deliverables != null) {
                            EntityBugCreateDAO entity = deliverables.getSelectedProject();
                            if (entity != null) {
                                if (entity.getmDeliverable() != null) {
                                    EventMessage event_msg = new EventMessage();
                                    event_msg.setSelectionBugEntity(entity);
                                    EventBus.getDefault().post(event_msg);
                                    finish();
                                } else {
                                    ProjectsShared.getInstance().messageBox(getString(R.string.plz_select_deliverable), bContext);
                                }
                            }
                        }
                    }
                }
            }
        });
        // Drill-down: carries the current selection to the next level by restarting this activity
        // with an updated bundle.
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type_selection != null) {
                    if (type_selection.equals("project")) {
                        // From the project level the next step opens even when no project is
                        // picked; the project goes into the bundle only when one is.
                        if (projects != null) {
                            EntityBugCreateDAO entity = projects.getSelectedProject();
                            if (entity != null) {
                                if (entity.getmProject() != null) {
                                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, entity.getmProject());
                                }
                            }
                        }
                        Intent intent = new Intent(bContext, BugSelectionProReqDelActivity.class);
                        // Overwrites type_selection in the reused bundle, so the new instance
                        // builds the requirement screen.
                        bundle.putString("type_selection", "requirement");
                        intent.putExtras(bundle);
                        // Request code 5 is passed, and this instance then finishes, so back from
                        // the next level does not return here.
                        bContext.startActivityForResult(intent, 5);
                        finish();
                    } else if (type_selection.equals("requirement")) {
                        if (requirments != null) {
                            EntityBugCreateDAO entity = requirments.getSelectedProject();
                            if (entity != null) {
                                if (entity.getmRequirement() != null) {
                                    // Both project and requirement are stored so the deliverable
                                    // level has its full parent chain.
                                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, entity.getmProject());
                                    bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, entity.getmRequirement());
                                    Intent intent = new Intent(bContext, BugSelectionProReqDelActivity.class);
                                    bundle.putString("type_selection", "deliverable");
                                    intent.putExtras(bundle);
                                    bContext.startActivityForResult(intent, 5);
                                    finish();
                                } else {
                                    ProjectsShared.getInstance().messageBox(getString(R.string.plz_select_requirement), bContext);
                                }
                            }
                        }
                    }
                }
            }
        });

        // Placed after the branches above, so in template mode the drill-down to requirements is
        // hidden whatever the layout default.
        if (isTemplate) {
            if (type_selection != null) {
                if (type_selection.equals("project")) {

                    holder.cancel_btn.setVisibility(View.GONE);

                }
            }
        }


    }

    /**
     * applyStyle with force true overlays the style on this activity's theme.
     */
    public void SetTheme(int ThemeValue) {
        Resources.Theme theme = this.getTheme();
        theme.applyStyle(ThemeValue, true);
    }

    /**
     * Binds the toolbar and the two action buttons and sets bContext; the back arrow closes the
     * activity without posting anything.
     */
    private class ViewHolder {
        Toolbar toolbar;
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;
        Button ok_btn;
        Button cancel_btn;

        ViewHolder() {
            bContext = BugSelectionProReqDelActivity.this;
            this.toolbar = findViewById(R.id.toolbar);

            this.ibToolbarBack = findViewById(R.id.ibToolbarBack);
            this.ibToolbarBack.setVisibility(View.VISIBLE);
            // For the Arabic language code the back arrow is turned 180 degrees so it points the
            // right-to-left way.
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
                ibToolbarBack.setRotation(180f);
            }
            this.ibToolbarBack.setOnClickListener(view -> {
                finish();
            });
            this.tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
            this.ok_btn = findViewById(R.id.ok_btn);
            this.cancel_btn = findViewById(R.id.cancel_btn);

        }
    }

    /**
     * Finishing after super.onBackPressed also ends the activity without posting a selection.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    //---- project
    AllInOneProjectFragment projects;
    /**
     * Only the fragment matching type_selection is created in onCreate; the other two stay null,
     * which the button handlers test.
     */
    AllProjectRequirementsFragment requirments;
    AllDeliverablesFromRequirementDetailFragment deliverables;

    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        // Below API 21 nothing changes; above it the layout may extend under a transparent status
        // bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        }
    }
    //------------------------------------------------
}
