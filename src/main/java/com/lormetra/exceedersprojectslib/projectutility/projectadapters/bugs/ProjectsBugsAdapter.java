/*
 * Binds bug records (BugDAO) into RecyclerView rows, either as a flat list of bug cards or as
 * group rows that each hold a nested ProjectsBugsAdapter over the group's child list. Row taps,
 * checkbox toggles and menu choices never act directly. They tag the BugDAO with an action word
 * and setFromMenu(true) and post it to the Handler given at construction, post a selected-count
 * Integer, or hand the bug and that Handler to a confirmation bottom sheet. In group view, every
 * nested adapter built during binding is registered in allAdapters, and the bulk methods for
 * selection, counting and applying server results walk that set instead of the group list itself.
 * Those result methods (sprint moves, closing, status changes) find bugs by bug id, change them in
 * place and call notifyDataSetChanged, so the next bind redraws them.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.bugs;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.tagslibrary.EditTag;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.menu.IconMenuAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.ChangeStatusBugPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.CloseBugPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.RemoveAddToSprintBugDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.menu.IconPowerMenuItem;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Group rows and bug rows share this class: the constructor flags decide which role an instance
 * plays, and a group instance creates child instances of the same class for the rows under it.
 */
public class ProjectsBugsAdapter extends RecyclerView.Adapter<ProjectsBugsAdapter.ViewHolder> {
    /**
     * Each instance, nested ones included, uses the Activity passed to its own constructor.
     */
    private Activity context;
    /**
     * Set only on a nested adapter, to the group adapter that bound it, so a checkbox tap inside a
     * group reports the total selected across all groups rather than this child's own count.
     */
    private ProjectsBugsAdapter parentAdapter;
    private static String LOG_TAG = "ProjectsAdapter";
    /**
     * Held by reference to the list passed in, not copied. AddAll, RemoveAll and the result
     * methods change the caller's list too, and getAllItemList hands out this same object.
     */
    private List<BugDAO> mBugs;
    /**
     * When non-empty, flat-row titles are passed with it to getSearchedTextHighlight instead of
     * toSubStr. onBindViewHolder reads its length in flat view, so it must not be null there;
     * nested adapters receive an empty string.
     */
    String searched_text;
    /**
     * Project checked by UserHasProjectAccess for the edit_bug and change_assign_sprint rights,
     * and passed on to nested adapters.
     */
    ProjectsDAO mProject;
    /**
     * Receiver of every outgoing message; it may be null, in which case each post is skipped.
     * message.obj is either a BugDAO tagged with setUserActions, a group BugDAO to load, or an
     * Integer selected count, so the receiver has to check its type.
     */
    Handler mHandler;
    /**
     * Obtained from the Activity in the constructor and used after a card tap to close the soft
     * keyboard of whichever view holds focus.
     */
    InputMethodManager imm = null;
    /**
     * When true, onCreateViewHolder always inflates the bug card layout, even if isGroupView is
     * also true; nested adapters are built with true here.
     */
    boolean isExpanedView = false;
    /**
     * Puts the adapter in group mode. Rows use the group layout unless isExpanedView is set, and
     * they show a title and record count. Card taps expand a group or ask for its children, and
     * the bulk methods work over allAdapters instead of mBugs.
     */
    boolean isGroupView = false;
    /**
     * Picks the ID prefix in onBindViewHolder: "roadblock" gives "#RES", "risk" gives "#RS", and
     * any other value gives "#B". It must not be null, since equals is called on it.
     */
    String type = "fix";
    /**
     * Most recent sprint menu from ShowMenu_, kept in a field so the item click listener, created
     * before build() returns, can dismiss the very menu it belongs to.
     */
    CustomPowerMenu iconMenu = null;
    /**
     * Nested adapters registered while binding group rows, in the order they were added. The
     * LinkedHashSet keeps one entry per adapter object, and removeChildAdapters keeps one per
     * child list.
     */
    Set<ProjectsBugsAdapter> allAdapters = null;

    /**
     * context must not be null. projects is kept as the backing list, and type stays "fix".
     */
    public ProjectsBugsAdapter(List<BugDAO> projects, Activity context, String searched_text, ProjectsDAO mProject, Handler mHandler, boolean isExpanedView, boolean isGroupView) {
        this.mBugs = projects;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        this.mProject = mProject;
        this.mHandler = mHandler;
        this.isExpanedView = isExpanedView;
        this.isGroupView = isGroupView;
        if (allAdapters != null) {
            allAdapters.clear();
            allAdapters = null;
        }
        // Each instance, nested ones included, gets its own empty set; only a group-view instance
        // ever adds to it.
        allAdapters = new LinkedHashSet<>();
    }

    /**
     * Same setup as the seven-argument constructor, plus the type that selects the ID prefix.
     * Passing null for type makes every bind throw inside its large try block, so the rest of that
     * block is skipped.
     */
    public ProjectsBugsAdapter(List<BugDAO> projects, Activity context, String searched_text, ProjectsDAO mProject, Handler mHandler, boolean isExpanedView, boolean isGroupView, String type) {
        this.mBugs = projects;
        this.context = context;
        this.searched_text = searched_text;
        this.imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        this.mProject = mProject;
        this.mHandler = mHandler;
        this.isExpanedView = isExpanedView;
        this.isGroupView = isGroupView;
        this.type = type;
        if (allAdapters != null) {
            allAdapters.clear();
            allAdapters = null;
        }
        allAdapters = new LinkedHashSet<>();
    }

    /**
     * Ignores viewType, since getItemViewType returns the default for every row. Flat and nested
     * adapters get the bug card, and only a group adapter with isExpanedView false gets the group
     * layout. Whichever layout is inflated must contain image_group and project_list, because the
     * ViewHolder constructor calls methods on them without null checks.
     */
    @NonNull
    @Override
    public ProjectsBugsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItemView = null;
        if (isExpanedView) {
            listItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bugs_card_listing_new, parent, false);
        } else {
            if (isGroupView) {
                listItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_card_baklog_groups, parent, false);
            } else {
                listItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bugs_card_listing_new, parent, false);
            }
        }
        ProjectsBugsAdapter.ViewHolder viewHolder = new ProjectsBugsAdapter.ViewHolder(listItemView);
        return viewHolder;
    }

    /**
     * Fills one row from mBugs.get(position) and wires its listeners. Views are recycled, so any
     * branch that sets nothing leaves the state from the row's previous bind. Listeners capture
     * position and look the bug up again when tapped. In group view, a row with children also gets
     * a fresh nested adapter here, which is then registered in allAdapters.
     */
    @Override
    public void onBindViewHolder(@NonNull ProjectsBugsAdapter.ViewHolder viewHolder, int position) {
        // Get the data model based on position
        if (isGroupView) {
            // Group rows use getTitle and flat rows getBugTitle; a null group title leaves the
            // text from the previous bind in place.
            if (mBugs.get(position).getTitle() != null) {
                viewHolder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mBugs.get(position).getTitle(), 33));
            }
            try {
                // Shown as the count in parentheses; for example, a record count of 12 gives
                // "(12)". Any exception here is swallowed and the count text stays as it was.
                viewHolder.count.setText("(" + mBugs.get(position).getRecordCount() + ")");
            } catch (Exception e) {
            }
        } else {
            // Tags are shown read-only only for a non-empty list; otherwise the widget is set GONE
            // so a recycled row does not keep another bug's tags.
            if (mBugs.get(position).getTags() != null && mBugs.get(position).getTags().size() > 0) {
                viewHolder.tags_tags.setTagList(mBugs.get(position).getTags());
                viewHolder.tags_tags.setVisibility(View.VISIBLE);
                viewHolder.tags_tags.setEditable(false);
            } else {
                viewHolder.tags_tags.setVisibility(View.GONE);
            }
            // searched_text is dereferenced here, so it must be non-null for flat rows. A
            // non-empty search shows the full title through the highlighter; otherwise the title
            // passes through toSubStr with 33, as group titles do.
            if (searched_text.length() > 0)
                viewHolder.projectRequirementName.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, mBugs.get(position).getBugTitle()));
            else
                viewHolder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mBugs.get(position).getBugTitle(), 33));
        }

        // Any exception in this block silently skips every remaining step in it, including
        // attaching the checkbox listener.
        try {
            // Selection mode shows the checkbox. For a closed bug, the end of this method hides
            // the checkbox again whatever is set here.
            if (mBugs.get(position).isSelectionAvailable()) {
                viewHolder.image_checkbox.setVisibility(View.VISIBLE);
                viewHolder.menu_3_dots.setVisibility(View.GONE);
            } else {
                viewHolder.image_checkbox.setVisibility(View.GONE);
                viewHolder.menu_3_dots.setVisibility(View.VISIBLE);
            }
            // The selected background is drawn only for open bugs. A selected closed bug gets a
            // null background, and an unselected row clears it so a recycled row loses an old
            // highlight.
            if (mBugs.get(position).isSelected()) {
                viewHolder.image_checkbox.setChecked(true);
                if (mBugs.get(position).isClosed()) {
                    viewHolder.cvProjectCard.setBackgroundDrawable(null);
                } else {
                    viewHolder.cvProjectCard.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));
                }
            } else {
                viewHolder.image_checkbox.setChecked(false);
                viewHolder.cvProjectCard.setBackgroundDrawable(null);
            }
            // Reset to "0%" on each bind; no value from the bug is used.
            viewHolder.percentage.setText("0%");

            // The sprint title replaces requirement_title only when the bug has a positive sprint
            // id and a non-empty title; otherwise the view keeps the text it already had.
            if (mBugs.get(position).getSprintId() > 0) {
                if (mBugs.get(position).getSprintTitle() != null && mBugs.get(position).getSprintTitle().length() > 0) {
                    viewHolder.requirement_title.setText(mBugs.get(position).getSprintTitle());
                }
            }

            // Example: with type "roadblock" and bug id 42 the label is "#RES42"; with the default
            // type it would be "#B42".
            if (type.equals("roadblock")) {
                viewHolder.bugID.setText("#RES" + mBugs.get(position).getBugId());
            } else {
                if (type.equals("risk")) {
                    viewHolder.bugID.setText("#RS" + mBugs.get(position).getBugId());
                } else {
                    viewHolder.bugID.setText("#B" + mBugs.get(position).getBugId());
                }
            }

            // Shows the bug's own type string, which is unrelated to the adapter's type field.
            viewHolder.plateform_name.setText(mBugs.get(position).getType());
            // Relates-to codes "1", "2", "3", "5" and "6" are handled. Any other code, or none,
            // leaves the label from the previous bind of this view. The tooltip listener is
            // attached only when extra info is present.
            viewHolder.stage_name.setOnClickListener(null);
            viewHolder.stage_name.setClickable(false);
            switch (String.valueOf(mBugs.get(position).getRelatesTo())) {
                // With extra info present, the label is a fixed English word passed through
                // Html.fromHtml. Without it, cases 1 to 3 use a string resource, while 5 and 6 use
                // the same fixed word.
                case "1": {
                    if (mBugs.get(position).getExtraInfo1() != null && mBugs.get(position).getExtraInfo1().length() > 0) {
                        viewHolder.stage_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The tooltip text is read when the label is tapped, through the
                                // captured position, not at bind time.
                                ProjectsShared.getInstance().ToolTip(mBugs.get(position).getExtraInfo1(), context);
                            }
                        });
                        viewHolder.stage_name.setText(Html.fromHtml("Project"));
                    } else {
                        viewHolder.stage_name.setText(context.getString(R.string.project_));
                    }
                    break;
                }
                case "2": {
                    if (mBugs.get(position).getExtraInfo1() != null && mBugs.get(position).getExtraInfo1().length() > 0) {
                        viewHolder.stage_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ProjectsShared.getInstance().ToolTip(mBugs.get(position).getExtraInfo1(), context);
                            }
                        });
                        viewHolder.stage_name.setText(Html.fromHtml("Requirement"));
                    } else {
                        viewHolder.stage_name.setText(context.getString(R.string.requirement_));
                    }
                    break;
                }
                case "3": {
                    if (mBugs.get(position).getExtraInfo1() != null && mBugs.get(position).getExtraInfo1().length() > 0) {
                        viewHolder.stage_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ProjectsShared.getInstance().ToolTip(mBugs.get(position).getExtraInfo1(), context);
                            }
                        });
                        viewHolder.stage_name.setText(Html.fromHtml("Deliverable"));
                    } else {
                        viewHolder.stage_name.setText(context.getString(R.string.deliverable_));
                    }
                    break;
                }
                case "5": {
                    if (mBugs.get(position).getExtraInfo1() != null && mBugs.get(position).getExtraInfo1().length() > 0) {
                        viewHolder.stage_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ProjectsShared.getInstance().ToolTip(mBugs.get(position).getExtraInfo1(), context);
                            }
                        });
                        viewHolder.stage_name.setText(Html.fromHtml("Issue"));
                    } else {
                        viewHolder.stage_name.setText("Issue");
                    }
                    break;
                }
                case "6": {
                    if (mBugs.get(position).getExtraInfo1() != null && mBugs.get(position).getExtraInfo1().length() > 0) {
                        viewHolder.stage_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ProjectsShared.getInstance().ToolTip(mBugs.get(position).getExtraInfo1(), context);
                            }
                        });
                        viewHolder.stage_name.setText(Html.fromHtml("Risk"));
                    } else {
                        viewHolder.stage_name.setText("Risk");
                    }
                    break;
                }

            }
            try {
                // The priority arrives as a string and is parsed here; 1 to 4 pick the ic_low,
                // ic_medium, ic_high and ic_critical drawables. A null or non-numeric value throws
                // and the catch leaves the background unchanged, as does any number outside 1 to
                // 4.
                switch (Integer.parseInt(mBugs.get(position).getPriority())) {
                    case 1: {
                        viewHolder.iscompleted.setBackground(context.getDrawable(R.drawable.ic_low));
                        break;
                    }
                    case 2: {
                        viewHolder.iscompleted.setBackground(context.getDrawable(R.drawable.ic_medium));
                        break;
                    }
                    case 3: {
                        viewHolder.iscompleted.setBackground(context.getDrawable(R.drawable.ic_high));
                        break;
                    }
                    case 4: {
                        viewHolder.iscompleted.setBackground(context.getDrawable(R.drawable.ic_critical));
                        break;
                    }
                }
            } catch (Exception e) {
            }
            viewHolder.AssigneeName.setText(mBugs.get(position).getAssignedTo());

            // The status id picks a text color and tints the badge background with SRC_IN; ids
            // other than 1 to 5 keep the colors from the previous bind. getBackground() must be
            // non-null, or the exception ends the try block here.
            switch (mBugs.get(position).getStatusId()) {
                case 1: {
                    viewHolder.tv_status.setText(context.getString(R.string.new_));
                    viewHolder.tv_status.setTextColor(Color.parseColor("#1DA9E7"));
                    viewHolder.tv_status.getBackground().setColorFilter(Color.parseColor("#1DA9E7"), PorterDuff.Mode.SRC_IN);
                    break;
                }
                case 2: {
                    viewHolder.tv_status.setText(context.getString(R.string.committed));
                    viewHolder.tv_status.setTextColor(Color.parseColor("#15B555"));
                    viewHolder.tv_status.getBackground().setColorFilter(Color.parseColor("#15B555"), PorterDuff.Mode.SRC_IN);
                    break;
                }
                case 3:
                    viewHolder.tv_status.setText(context.getString(R.string.done_));
                    viewHolder.tv_status.setTextColor(Color.parseColor("#5BAA15"));
                    viewHolder.tv_status.getBackground().setColorFilter(Color.parseColor("#5BAA15"), PorterDuff.Mode.SRC_IN);
                    break;
                case 4:
                    viewHolder.tv_status.setText(context.getString(R.string.cancelled));
                    viewHolder.tv_status.setTextColor(Color.parseColor("#F46666"));
                    viewHolder.tv_status.getBackground().setColorFilter(Color.parseColor("#F46666"), PorterDuff.Mode.SRC_IN);
                    break;

                case 5:
                    viewHolder.tv_status.setText(context.getString(R.string.not_a_bug));
                    viewHolder.tv_status.setTextColor(Color.parseColor("#97a3a9"));
                    viewHolder.tv_status.getBackground().setColorFilter(Color.parseColor("#97a3a9"), PorterDuff.Mode.SRC_IN);
                    break;
            }
            // The label shown is the bug's own status string, set after the switch, so the switch
            // above ends up deciding only the colors.
            viewHolder.tv_status.setText(mBugs.get(position).getStatus());
            // Passes the rolled-up AE and PE values to SetUpRollUp, paired with the act_status and
            // planned_status views.
            ProjectsShared.getInstance().SetUpRollUp(mBugs.get(position).getRolledUpAE(), viewHolder.act_status, mBugs.get(position).getRolledUpPE(), viewHolder.planned_status);
            // Toggles this bug's selection and reports the new total selected count to the handler
            // as an Integer in message.obj; inside a group, the total of the group view adapter
            // that registered this nested adapter. It then rebinds every row. Nothing is sent when
            // no handler was given.
            viewHolder.image_checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the stored flag rather than reading the CheckBox; the refresh at the
                    // end rebinds the row and sets the CheckBox from this flag.
                    if (mBugs.get(position).isSelected()) {
                        mBugs.get(position).setSelected(false);
                    } else {
                        mBugs.get(position).setSelected(true);
                    }
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = parentAdapter != null ? parentAdapter.GetAllSelectedCount() : GetAllSelectedCount();
                        mHandler.sendMessage(message);
                    }
                    RefreshList();
                }
            });
        } catch (Exception e) {
        }
        // Set outside the try block, so a card tap still works when that block failed partway. In
        // group view a tap toggles the row open or closed. In flat view it posts the bug tagged
        // "details", except in selection mode. The keyboard is hidden only on paths that do not
        // return early.
        viewHolder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isGroupView) {
                    // ResetList flips isExpanded and refreshes first, so a group whose children
                    // are already loaded just opens or closes. The return then skips hiding the
                    // keyboard.
                    ResetList(mBugs.get(position));
                    if (mBugs.get(position).getBugDAOList() != null && mBugs.get(position).getBugDAOList().size() > 0) {
                        return;
                    } else {
                        if (mHandler != null) {
                            // Example: a group with getRecordCount() of 5 and no child list is
                            // posted to the Handler as a BugDAO; a group with a count of 0 only
                            // toggles and posts nothing.
                            if (mBugs.get(position).getRecordCount() > 0) {
                                Message message = new Message();
                                message.obj = mBugs.get(position);
                                mHandler.sendMessage(message);
                            }
                        }
                    }
                } else {
                    try {
                        // In selection mode a card tap does nothing and toggling is left to the
                        // checkbox; if this check throws, the tap falls through and opens details.
                        if (mBugs.get(position).isSelectionAvailable()) {
                            return;
                        }
                    } catch (Exception e) {
                    }
                    // The action word and fromMenu flag are written onto the BugDAO before it is
                    // posted, so the receiver reads them from message.obj.
                    mBugs.get(position).setUserActions("details");
                    mBugs.get(position).setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mBugs.get(position);
                        mHandler.sendMessage(message);
                    }
                }

                // getCurrentFocus returns null when no view has focus, and then there is no window
                // token to close a keyboard for.
                View view1 = context.getCurrentFocus();
                if (view1 != null) {
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
            }
        });
        // The expand arrow only appears on group rows.
        if (isGroupView) {
            viewHolder.image_group.setVisibility(View.VISIBLE);
        } else {
            viewHolder.image_group.setVisibility(View.GONE);
        }
        // A row with children gets a new nested adapter on every bind, with an empty search text,
        // the expanded layout and flat mode. It shares this adapter's Activity, project and
        // Handler, so child taps reach the same receiver.
        if (mBugs.get(position).getBugDAOList() != null && mBugs.get(position).getBugDAOList().size() > 0) {
            viewHolder.projectAdapter = new ProjectsBugsAdapter(mBugs.get(position).getBugDAOList(), context, "", mProject, mHandler, true, false);
            viewHolder.project_list.setAdapter(viewHolder.projectAdapter);
            // The progress bar is hidden once children exist; rows without children leave it as it
            // was.
            viewHolder.progressbar.setVisibility(View.GONE);
            if (isGroupView) {
                // Links the child adapter to this group adapter for the checkbox count, then
                // replaces any earlier child adapter over the same list object. Example: a group
                // row bound three times still leaves one adapter for its list in allAdapters, so
                // getItemsCount and GetAllSelectedCount count its bugs once.
                viewHolder.projectAdapter.parentAdapter = this;
                try {
                    removeChildAdapters(mBugs.get(position).getBugDAOList());
                    if (allAdapters != null && !allAdapters.contains(viewHolder.projectAdapter))
                        allAdapters.add(viewHolder.projectAdapter);
                } catch (Exception e) {
                }
            }
        }
        // Expanded rows show the nested list with the arrow at 90 degrees. Collapsed rows hide it
        // and turn the arrow to 270, the same angle the ViewHolder starts with.
        if (mBugs.get(position).isExpanded()) {
            viewHolder.projects_list_view.setVisibility(View.VISIBLE);
            viewHolder.image_group.setRotation(90);
        } else {
            viewHolder.projects_list_view.setVisibility(View.GONE);
            viewHolder.image_group.setRotation(270);
        }
        // Without the edit_bug right, the menu still shows when the current user initiated,
        // created or is assigned to the bug; otherwise it is INVISIBLE and keeps its space in the
        // row. getProjectUser() must be non-null on that path.
        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "edit_bug")) {
            viewHolder.menu_3_dots.setVisibility(View.VISIBLE);
        } else {
            if (ProjectApplication.getInstance().getProjectUser().getUserId() == mBugs.get(position).getInitiatedById() || ProjectApplication.getInstance().getProjectUser().getUserId() == mBugs.get(position).getCreatedById() ||
                    ProjectApplication.getInstance().getProjectUser().getUserId() == mBugs.get(position).getAssignedToId()) {
                viewHolder.menu_3_dots.setVisibility(View.VISIBLE);
            } else {
                viewHolder.menu_3_dots.setVisibility(View.INVISIBLE);
            }

        }
        // Looks the bug up again at tap time through the captured position and opens its action
        // menu.
        viewHolder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowMenu(view, mBugs.get(position));
            }
        });

        try {
            // Only users with change_assign_sprint get the arrow and the sprint menu on the
            // requirement row. With no else branch, other users see the arrow as the layout or an
            // earlier bind left it, and exceptions from the check are ignored.
            if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "change_assign_sprint")) {
                viewHolder.commit_to_sprint_arrow.setVisibility(View.VISIBLE);
                viewHolder.requirement_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowMenu_(view, mBugs.get(position));
                    }
                });
            }
        } catch (Exception e) {
        }
        // Runs last, so it overrides the selection, access and sprint settings above: a closed bug
        // shows no checkbox or sprint arrow, and its requirement row does nothing when tapped.
        if (mBugs.get(position).isClosed()) {
            viewHolder.image_checkbox.setVisibility(View.GONE);
            viewHolder.commit_to_sprint_arrow.setVisibility(View.INVISIBLE);
            viewHolder.requirement_row.setOnClickListener(null);
        }
    }

    /**
     * Builds a fresh sprint menu for one bug each time it is opened. A bug already in a sprint
     * gets both plan and remove entries; one without a sprint gets only plan. Plan posts the bug
     * tagged "movesprint". Remove tags it "removesprint" and opens a confirmation sheet holding
     * the Handler and the bug, which takes over from there.
     */
    private void ShowMenu_(View view, BugDAO dileverable) {
        if (dileverable.getSprintId() > 0) {
            iconMenu = new CustomPowerMenu.Builder<>(context, new IconMenuAdapter())
                    .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(context, R.drawable.ic_change_to_sprint_), context.getString(R.string.plan_))) // add an item.
                    .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(context, R.drawable.ic_remove_sprint_), context.getString(R.string.remove_sprint))) // add an item.
                    .setOnMenuItemClickListener(new OnMenuItemClickListener<IconPowerMenuItem>() {
                        @Override
                        public void onItemClick(int position, IconPowerMenuItem item) {
                            // Items are told apart by title, compared with the localized strings
                            // they were built from, not by position.
                            if (item.getTitle().equals(context.getString(R.string.plan_))) {
                                dileverable.setUserActions("movesprint");
                                dileverable.setFromMenu(true);
                                if (mHandler != null) {
                                    Message message = new Message();
                                    message.obj = dileverable;
                                    mHandler.sendMessage(message);
                                }
                            } else if (item.getTitle().equals(context.getString(R.string.remove_sprint))) {
                                dileverable.setUserActions("removesprint");
                                dileverable.setFromMenu(true);
                                ConfirmDeleteFragmentBottomSheet confirmDeleteFragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(context);
                                confirmDeleteFragmentBottomSheet.SetHandler(mHandler, context.getString(R.string.remove_sprint), context.getString(R.string.sure_remove_sprint), "bug", context.getString(R.string.remove), context.getString(R.string.cancel), dileverable);
                                confirmDeleteFragmentBottomSheet.show();
                            }
                            // Every item click dismisses the menu, whichever branch ran.
                            if (iconMenu != null) {
                                iconMenu.dismiss();
                            }
                        }
                    })
                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)  // Animation start point (TOP | RIGHT).
                    .setMenuRadius(5f) // sets the corner radius.
                    .setMenuShadow(10f) // sets the shadow.
                    .build();
        } else {
            iconMenu = new CustomPowerMenu.Builder<>(context, new IconMenuAdapter())
                    .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(context, R.drawable.ic_change_to_sprint_), context.getString(R.string.plan_))) // add an item.
                    .setOnMenuItemClickListener(new OnMenuItemClickListener<IconPowerMenuItem>() {
                        @Override
                        public void onItemClick(int position, IconPowerMenuItem item) {
                            if (item.getTitle().equals(context.getString(R.string.plan_))) {
                                dileverable.setUserActions("movesprint");
                                dileverable.setFromMenu(true);
                                if (mHandler != null) {
                                    Message message = new Message();
                                    message.obj = dileverable;
                                    mHandler.sendMessage(message);
                                }
                            }
                            if (iconMenu != null) {
                                iconMenu.dismiss();
                            }
                        }
                    })
                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)  // Animation start point (TOP | RIGHT).
                    .setMenuRadius(5f) // sets the corner radius.
                    .setMenuShadow(10f) // sets the shadow.
                    .build();
        }
        // Both branches above assign iconMenu, so it is non-null here; the menu opens anchored to
        // the tapped view.
        iconMenu.setWidth(600);
        iconMenu.showAsDropDown(view);
    }

    /**
     * Compares with ==, so only an adapter wrapping this exact list object is dropped, not one
     * over an equal copy. Removing through the Iterator avoids a ConcurrentModificationException
     * while walking the set. Nothing happens when the set is null.
     */
    private void removeChildAdapters(List<BugDAO> bugs) {
        if (allAdapters == null) {
            return;
        }
        Iterator<ProjectsBugsAdapter> iterator = allAdapters.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getAllItemList() == bugs) {
                iterator.remove();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mBugs.size();
    }

    /**
     * Counts bugs rather than rows. In group view it sums the children of every registered nested
     * adapter, so groups whose child list was never bound add nothing. Example: two bound groups
     * with 4 and 3 bugs plus one without children give 7, and with none registered the result is
     * 0. In flat view it equals getItemCount().
     */
    public int getItemsCount() {
        if (isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                int size = 0;
                for (ProjectsBugsAdapter itemAdapters : allAdapters) {
                    size = size + itemAdapters.getItemCount();
                }
                return size;
            } else {
                return 0;
            }

        }
        return mBugs.size();
    }

    /**
     * Keeps the default, so no stable ids are reported.
     */
    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    /**
     * Every row reports the default view type, which is why onCreateViewHolder ignores viewType.
     */
    @Override
    public int getItemViewType(int posion) {

        return super.getItemViewType(posion);
    }

    /**
     * A full notifyDataSetChanged: every visible row is rebound, and in group view that also
     * builds new nested adapters for rows with children.
     */
    public void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so callers that change it must refresh the adapter;
     * removeChildAdapters relies on this being the same object that was passed in.
     */
    public List<BugDAO> getAllItemList() {
        return mBugs;
    }

    /**
     * Appends to the backing list, and so to the caller's list, then rebinds everything. mList
     * must be non-null, and nothing happens if the backing list is null.
     */
    public void AddAll(List<BugDAO> mList) {
        if (mBugs != null) {
            mBugs.addAll(mList);
            RefreshList();
        }
    }

    /**
     * position is compared with each row's getId(), not used as an index. The first row with that
     * id gets mList as its children and isExaded as its expanded flag, and the refresh then builds
     * its nested adapter. Example: UpdateProjectlist(7, children, true) opens the group whose id
     * is 7. A null or empty mList or an empty backing list does nothing; a call with no matching
     * row still refreshes, and exceptions are swallowed.
     */
    public void UpdateProjectlist(int position, List<BugDAO> mList, boolean isExaded) {
        try {
            if (mList != null && mList.size() > 0) {
                if (mBugs != null && mBugs.size() > 0) {
                    for (BugDAO projectsDAO : mBugs) {
                        if (projectsDAO.getId() == position) {
                            projectsDAO.setBugDAOList(mList);
                            projectsDAO.setExpanded(isExaded);
                            break;
                        }
                    }
                    RefreshList();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Flips the expanded flag of the given object, whether or not it is in this list, then
     * rebinds. With an empty list nothing is flipped or refreshed; a null bug just refreshes.
     */
    public void ResetList(BugDAO projectsDAO) {
        try {
            if (mBugs != null && mBugs.size() > 0) {
                if (projectsDAO != null) {
                    if (projectsDAO.isExpanded()) {
                        projectsDAO.setExpanded(false);

                    } else {
                        projectsDAO.setExpanded(true);

                    }
                }
                RefreshList();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns a new list on every call. In group view it reads only the registered nested
     * adapters, in insertion order, never mBugs; in flat view it reads mBugs in order.
     */
    public List<BugDAO> GetAllSelected() {
        List<BugDAO> dileverables = new ArrayList<>();
        if (isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsBugsAdapter itemAdapters : allAdapters) {
                    for (BugDAO projectsDAO : itemAdapters.getAllItemList()) {
                        if (projectsDAO.isSelected()) {
                            dileverables.add(projectsDAO);
                        }
                    }
                }
            }
        } else {
            if (mBugs != null && mBugs.size() > 0) {

                for (BugDAO projectsDAO : mBugs) {
                    if (projectsDAO.isSelected()) {
                        dileverables.add(projectsDAO);
                    }
                }
            }
        }
        return dileverables;
    }

    /**
     * Selects or clears every bug and reports the new count to the Handler. In group view only
     * bugs in registered nested adapters change, each of those adapters is refreshed, and the
     * count is posted even when none are registered, as 0. Example: flat view with 5 bugs and
     * status true posts 5, and status false posts 0.
     */
    public void SetSelectition(boolean status) {
        if (isGroupView) {
            int count = 0;
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsBugsAdapter itemAdapters : allAdapters) {
                    for (BugDAO projectsDAO : itemAdapters.getAllItemList()) {
                        projectsDAO.setSelected(status);
                    }
                    itemAdapters.RefreshList();
                }
                for (ProjectsBugsAdapter itemAdapters : allAdapters) {
                    count = count + itemAdapters.GetAllSelectedCount();
                }
            }
            if (mHandler != null) {
                Message message = new Message();
                message.obj = count;
                mHandler.sendMessage(message);
            }
        } else {
            if (mBugs != null && mBugs.size() > 0) {
                for (BugDAO projectsDAO : mBugs) {
                    projectsDAO.setSelected(status);
                }
            }
            if (mHandler != null) {
                Message message = new Message();
                message.obj = GetAllSelectedCount();
                mHandler.sendMessage(message);
            }
            RefreshList();
        }
    }


    /**
     * Same traversal as GetAllSelected, returning only the size; in group view the group rows' own
     * selected flags are not counted.
     */
    public int GetAllSelectedCount() {
        List<BugDAO> dileverables = new ArrayList<>();
        if (isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsBugsAdapter itemAdapters : allAdapters) {
                    for (BugDAO projectsDAO : itemAdapters.getAllItemList()) {
                        if (projectsDAO.isSelected()) {
                            dileverables.add(projectsDAO);
                        }
                    }
                }
            }
        } else {
            if (mBugs != null && mBugs.size() > 0) {

                for (BugDAO projectsDAO : mBugs) {
                    if (projectsDAO.isSelected()) {
                        dileverables.add(projectsDAO);
                    }
                }
            }
        }
        return dileverables.size();
    }

    /**
     * Turns selection mode on or off for every bug. Turning it off also clears each selected flag,
     * so no bug stays selected behind a hidden checkbox. Unlike SetSelectition, it posts nothing
     * to the Handler.
     */
    public void SelectionAvailable(boolean status) {
        if (isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsBugsAdapter itemAdapters : allAdapters) {
                    for (BugDAO projectsDAO : itemAdapters.getAllItemList()) {
                        projectsDAO.setSelectionAvailable(status);
                        if (!status)
                            projectsDAO.setSelected(false);
                    }
                    itemAdapters.RefreshList();
                }
            }
        } else {
            if (mBugs != null && mBugs.size() > 0) {
                for (BugDAO projectsDAO : mBugs) {
                    projectsDAO.setSelectionAvailable(status);
                    if (!status)
                        projectsDAO.setSelected(false);
                }
                RefreshList();
            }
        }
    }

    /**
     * Applies a batch result to every bug whose bug id appears in mlist. "delete" removes the bug,
     * and "removesprint" copies the sprint id and title from the result. "movesprint" and
     * "changesprint" do the same and also set status 2, "Committed". "reopen" sets status 1,
     * "New", and clears closed, while "notabug" sets status 5, "Not a Bug". Any other action
     * changes nothing but still refreshes. Example: bug 42 with sprint 3 and action "movesprint"
     * ends up in sprint 3 as Committed.
     */
    public void SetStatusMultiple(List<RemoveAddToSprintBugDAO> mlist, String action) {
        // Group view walks each registered child adapter's list, removes deletions from that
        // adapter and otherwise refreshes it; the group rows in mBugs are left untouched.
        if (isGroupView) {
            List<BugDAO> dileverables = new ArrayList<>();
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsBugsAdapter itemAdapters : allAdapters) {
                    List<BugDAO> dileverables_all = itemAdapters.getAllItemList();
                    if (dileverables_all != null && dileverables_all.size() > 0) {
                        for (BugDAO dileverable : dileverables_all) {
                            for (RemoveAddToSprintBugDAO removeAddToSprintBugDAO : mlist) {
                                if (dileverable.getBugId() == removeAddToSprintBugDAO.getBugId()) {
                                    if (action.equals("delete")) {
                                        dileverables.add(dileverable);
                                    } else if (action.equals("removesprint")) {
                                        dileverable.setSprintId(removeAddToSprintBugDAO.getSprintId());
                                        dileverable.setSprintTitle(removeAddToSprintBugDAO.getSprint());
                                    } else if (action.equals("movesprint") || action.equals("changesprint")) {
                                        dileverable.setSprintId(removeAddToSprintBugDAO.getSprintId());
                                        dileverable.setSprintTitle(removeAddToSprintBugDAO.getSprint());
                                        dileverable.setStatusId(2);
                                        dileverable.setStatus("Committed");
                                    } else if (action.equals("reopen")) {
                                        dileverable.setStatusId(1);
                                        dileverable.setStatus("New");
                                        dileverable.setClosed(false);
                                    } else if (action.equals("notabug")) {
                                        dileverable.setStatusId(5);
                                        dileverable.setStatus("Not a Bug");
                                    }
                                }
                            }
                        }
                    }
                    if (dileverables.size() > 0) {
                        itemAdapters.RemoveAll(dileverables);
                    } else {
                        itemAdapters.notifyDataSetChanged();
                    }
                }
            }
        } else {
            // Flat view returns silently when either list is null or empty, and the catch ignores
            // any failure during the pass.
            try {
                List<BugDAO> dileverables = new ArrayList<>();
                if (mBugs != null && mBugs.size() > 0) {
                    if (mlist != null && mlist.size() > 0) {
                        for (BugDAO dileverable : mBugs) {
                            for (RemoveAddToSprintBugDAO removeAddToSprintBugDAO : mlist) {
                                if (dileverable.getBugId() == removeAddToSprintBugDAO.getBugId()) {
                                    if (action.equals("delete")) {
                                        dileverables.add(dileverable);
                                    } else if (action.equals("removesprint")) {
                                        dileverable.setSprintId(removeAddToSprintBugDAO.getSprintId());
                                        dileverable.setSprintTitle(removeAddToSprintBugDAO.getSprint());
                                    } else if (action.equals("movesprint") || action.equals("changesprint")) {
                                        dileverable.setSprintId(removeAddToSprintBugDAO.getSprintId());
                                        dileverable.setSprintTitle(removeAddToSprintBugDAO.getSprint());
                                        dileverable.setStatusId(2);
                                        dileverable.setStatus("Committed");
                                    } else if (action.equals("reopen")) {
                                        dileverable.setStatusId(1);
                                        dileverable.setStatus("New");
                                        dileverable.setClosed(false);
                                    } else if (action.equals("notabug")) {
                                        dileverable.setStatusId(5);
                                        dileverable.setStatus("Not a Bug");
                                    }
                                }
                            }
                        }
                        if (dileverables.size() > 0) {
                            mBugs.removeAll(dileverables);
                            notifyDataSetChanged();
                        } else {
                            notifyDataSetChanged();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Copies the closing details from the result onto the bug with the same bug id, including its
     * status id and text, and marks it closed. The next bind therefore hides its checkbox and
     * sprint arrow, and ShowMenu switches to its closed-bug items. Group view does this across
     * registered child adapters and refreshes each one, while flat view scans mBugs; mlist must be
     * non-null.
     */
    public void SetClosedBug(CloseBugPOST mlist) {

        if (isGroupView) {
            List<BugDAO> dileverables = new ArrayList<>();
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsBugsAdapter itemAdapters : allAdapters) {
                    List<BugDAO> dileverables_all = itemAdapters.getAllItemList();
                    if (dileverables_all != null && dileverables_all.size() > 0) {
                        for (BugDAO dileverable : dileverables_all) {
                            if (dileverable.getBugId() == mlist.getBugId()) {
                                dileverable.setClosedStatusId(mlist.getClosedStatusId());
                                dileverable.setClosed(true);
                                dileverable.setClosedStatus(mlist.getClosedStatus());
                                dileverable.setClosedById(mlist.getClosedById());
                                dileverable.setClosedBy(mlist.getClosedBy());
                                dileverable.setClosedOnDate(mlist.getClosedOnDate());
                                dileverable.setReasonToClose(mlist.getReasonToClose());
                                dileverable.setStatusId(mlist.getClosedStatusId());
                                dileverable.setStatus(mlist.getClosedStatus());

                            }
                        }
                    }
                    if (dileverables.size() > 0) {
                        itemAdapters.RemoveAll(dileverables);
                    } else {
                        itemAdapters.notifyDataSetChanged();
                    }
                }
            }
        } else {
            try {
                List<BugDAO> dileverables = new ArrayList<>();
                if (mBugs != null && mBugs.size() > 0) {
                    for (BugDAO dileverable : mBugs) {
                        if (dileverable.getBugId() == mlist.getBugId()) {
                            dileverable.setClosedStatusId(mlist.getClosedStatusId());
                            dileverable.setClosed(true);
                            dileverable.setClosedStatus(mlist.getClosedStatus());
                            dileverable.setClosedById(mlist.getClosedById());
                            dileverable.setClosedBy(mlist.getClosedBy());
                            dileverable.setClosedOnDate(mlist.getClosedOnDate());
                            dileverable.setReasonToClose(mlist.getReasonToClose());
                            dileverable.setStatusId(mlist.getClosedStatusId());
                            dileverable.setStatus(mlist.getClosedStatus());
                        }
                    }
                    if (dileverables.size() > 0) {
                        mBugs.removeAll(dileverables);
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
            }
        }
    }



    /**
     * Copies the new status id and text from the result onto the bug with the matching bug id,
     * then refreshes. At the next bind the row's color comes from the id and its label from the
     * text. mlist must be non-null.
     */
    public void SetChangeStatusBug(ChangeStatusBugPOST mlist) {
        if (isGroupView) {
            List<BugDAO> dileverables = new ArrayList<>();
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsBugsAdapter itemAdapters : allAdapters) {
                    List<BugDAO> dileverables_all = itemAdapters.getAllItemList();
                    if (dileverables_all != null && dileverables_all.size() > 0) {
                        for (BugDAO dileverable : dileverables_all) {
                            if (dileverable.getBugId() == mlist.getBugId()) {
                                dileverable.setStatusId(mlist.getStatusId());
                                dileverable.setStatus(mlist.getStatus());

                            }
                        }
                    }
                    if (dileverables.size() > 0) {
                        itemAdapters.RemoveAll(dileverables);
                    } else {
                        itemAdapters.notifyDataSetChanged();
                    }
                }
            }
        } else {
            try {
                List<BugDAO> dileverables = new ArrayList<>();
                if (mBugs != null && mBugs.size() > 0) {
                    for (BugDAO dileverable : mBugs) {
                        if (dileverable.getBugId() == mlist.getBugId()) {
                            dileverable.setStatusId(mlist.getStatusId());
                            dileverable.setStatus(mlist.getStatus());
                        }
                    }
                    if (dileverables.size() > 0) {
                        mBugs.removeAll(dileverables);
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Removes every element of mlist from the backing list, and so from the caller's list, then
     * rebinds; nothing happens when either list is null or empty. SetStatusMultiple calls it on
     * child adapters for "delete".
     */
    public void RemoveAll(List<BugDAO> mlist) {
        if (mlist != null && mlist.size() > 0)
            if (mBugs != null && mBugs.size() > 0) {
                mBugs.removeAll(mlist);
                notifyDataSetChanged();
            }
    }

    /**
     * Builds the per-bug action menu from R.menu.bugs_menu each time it is opened. Change status,
     * edit, close, reopen and not-a-bug post the bug tagged with the matching action word. Delete
     * tags it "delete" and opens a confirmation sheet holding the Handler and the bug. Visibility
     * is adjusted after inflation, and each item is looked up and skipped when the menu lacks it.
     */
    private void ShowMenu(View view, BugDAO mSelected) {
        PopupMenu popup = new PopupMenu(context, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                final int itemId = item.getItemId();
                if (itemId == R.id.change_status) {
                    mSelected.setUserActions("changestatus");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (itemId == R.id.action_delete) {
                    mSelected.setUserActions("delete");
                    mSelected.setFromMenu(true);
                    ConfirmDeleteFragmentBottomSheet confirmDeleteFragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(context);
                    confirmDeleteFragmentBottomSheet.SetHandler(mHandler, context.getString(R.string.delete_), context.getString(R.string.are_you_sure_to_delete), "deliverable", context.getString(R.string.delete_), context.getString(R.string.cancel), mSelected);
                    confirmDeleteFragmentBottomSheet.show();
                } else if (itemId == R.id.action_edit) {
                    mSelected.setUserActions("edit");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (itemId == R.id.action_close) {
                    mSelected.setUserActions("closebug");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (itemId == R.id.change_reopen) {
                    mSelected.setUserActions("reopen");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (itemId == R.id.change_notabug) {
                    mSelected.setUserActions("notabug");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }
                // Returns false for every item, reporting the click as not consumed.
                return false;
            }
        });
        // change_status is hidden for every bug right after inflation.
        popup.inflate(R.menu.bugs_menu);
        if (popup.getMenu() != null)
            if (popup.getMenu().findItem(R.id.change_status) != null) {
                popup.getMenu().findItem(R.id.change_status).setVisible(false);
            }
        // The id check runs first, so getStatus() may be null only when the status id is 1.
        if (mSelected.getStatusId() == 1 || mSelected.getStatus().equals("New")) {
            if (popup.getMenu() != null)
                if (popup.getMenu().findItem(R.id.change_notabug) != null) {
                    popup.getMenu().findItem(R.id.change_notabug).setVisible(true);
                }
        }
        // For a closed bug, reopen is shown and change status, not a bug, edit, close, delete,
        // move, change and remove sprint are hidden, whatever the menu resource's defaults are.
        if (mSelected.isClosed()) {
            if (popup.getMenu() != null)
                if (popup.getMenu().findItem(R.id.change_reopen) != null) {
                    popup.getMenu().findItem(R.id.change_reopen).setVisible(true);
                }
            if (popup.getMenu() != null)
                if (popup.getMenu().findItem(R.id.change_status) != null) {
                    popup.getMenu().findItem(R.id.change_status).setVisible(false);
                }
            if (popup.getMenu() != null)
                if (popup.getMenu().findItem(R.id.change_notabug) != null) {
                    popup.getMenu().findItem(R.id.change_notabug).setVisible(false);
                }
            if (popup.getMenu() != null)
                if (popup.getMenu().findItem(R.id.action_edit) != null) {
                    popup.getMenu().findItem(R.id.action_edit).setVisible(false);
                }
            if (popup.getMenu() != null)
                if (popup.getMenu().findItem(R.id.action_close) != null) {
                    popup.getMenu().findItem(R.id.action_close).setVisible(false);
                }
            if (popup.getMenu() != null)
                if (popup.getMenu().findItem(R.id.action_delete) != null) {
                    popup.getMenu().findItem(R.id.action_delete).setVisible(false);
                }
            if (popup.getMenu() != null)
                if (popup.getMenu().findItem(R.id.action_move) != null) {
                    popup.getMenu().findItem(R.id.action_move).setVisible(false);
                }
            if (popup.getMenu() != null)
                if (popup.getMenu().findItem(R.id.action_change) != null) {
                    popup.getMenu().findItem(R.id.action_change).setVisible(false);
                }
            if (popup.getMenu() != null)
                if (popup.getMenu().findItem(R.id.action_removesprint) != null) {
                    popup.getMenu().findItem(R.id.action_removesprint).setVisible(false);
                }
        }
        if (popup.getMenu() != null)
            if (popup.getMenu().findItem(R.id.change_notabug) != null) {
                popup.getMenu().findItem(R.id.change_notabug).setVisible(false);
            }
        popup.show();
    }

    /**
     * Holds the row's views, found once per inflated row, plus the nested list, its layout manager
     * and the nested adapter created for the row's children at the latest bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView projectRequirementName;
        TextView bugID;
        TextView planned_status;
        TextView act_status;
        CheckBox image_checkbox;
        TextView stage_name;
        TextView plateform_name;
        TextView percentage;
        ImageView iscompleted;
        TextView tv_status;
        TextView requirement_title;
        LinearLayout cvProjectCard;
        TextView count;
        TextView AssigneeName;
        EditTag tags_tags;
        ImageView image_group;
        ImageView menu_3_dots;
        ImageView commit_to_sprint_arrow;

        LinearLayout projects_list_view;
        RecyclerView project_list;
        ProgressBar progressbar;
        RecyclerView.LayoutManager mProjectsLayout;
        /**
         * Replaced at each bind of a row that has children; it is not cleared for rows without
         * them.
         */
        ProjectsBugsAdapter projectAdapter;
        LinearLayout requirement_row;

        public ViewHolder(View itemView) {
            super(itemView);
            tags_tags=itemView.findViewById(R.id.tags_tags);
            AssigneeName = (TextView) itemView.findViewById(R.id.AssigneeName);
            commit_to_sprint_arrow = (ImageView) itemView.findViewById(R.id.commit_to_sprint_arrow);
            menu_3_dots = (ImageView) itemView.findViewById(R.id.menu_3_dots);
            image_group = (ImageView) itemView.findViewById(R.id.image_group);
            // Starts at 270 degrees, the collapsed angle that onBindViewHolder also uses.
            image_group.setRotation(270);
            progressbar = (ProgressBar) itemView.findViewById(R.id.progressbar);
            projects_list_view = (LinearLayout) itemView.findViewById(R.id.projects_list_view);
            project_list = (RecyclerView) itemView.findViewById(R.id.project_list);
            // Uses the adapter's Activity for the nested list's layout manager.
            mProjectsLayout = new LinearLayoutManager(context);
            // Tells RecyclerView that changes to the nested adapter's content do not change the
            // nested list's own size.
            project_list.setHasFixedSize(true);
            // A LinearLayoutManager can be attached to only one RecyclerView, which is why each
            // holder builds its own.
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            cvProjectCard = (LinearLayout) itemView.findViewById(R.id.cvProjectCard);
            projectRequirementName = (TextView) itemView.findViewById(R.id.projectRequirementName);
            bugID = (TextView) itemView.findViewById(R.id.bugID);
            planned_status = (TextView) itemView.findViewById(R.id.planned_status);
            count = (TextView) itemView.findViewById(R.id.count);
            act_status = (TextView) itemView.findViewById(R.id.act_status);
            image_checkbox = (CheckBox) itemView.findViewById(R.id.image_checkbox);
            stage_name = (TextView) itemView.findViewById(R.id.stage_name);
            plateform_name = (TextView) itemView.findViewById(R.id.plateform_name);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
            iscompleted = (ImageView) itemView.findViewById(R.id.iscompleted);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            requirement_title = (TextView) itemView.findViewById(R.id.requirement_title);
            requirement_row = (LinearLayout) itemView.findViewById(R.id.requirement_row);
        }
    }
}
