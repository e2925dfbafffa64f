/*
 * Binds project requirements into a RecyclerView in one of two modes chosen by viewtype. With
 * "Default", each row is a requirement card. With any other value, each row is a group header
 * whose expandable body holds a nested "Default" instance of this adapter for the group's
 * children. A group instance registers every nested adapter in allAdapters, and its bulk methods
 * for selection, sorting flags, counts and card replacement walk that set. Row state lives on the
 * requirement objects, and each change is followed by a full rebind. Results leave through
 * mHandler messages, bottom sheets, activities started for result and the drag listeners.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.ReShareRequirementActivity;
import com.lormetra.exceedersprojectslib.projectactivities.projectrequirements.AddProjectRequirementActivity;
import com.lormetra.exceedersprojectslib.projectactivities.projectrequirements.ProjectRequirementDetailActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectRequirementChageStateFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSignFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.ProjectsTagsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ItemMoveCallback;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.StartDragListener;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.StopDragListener;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSettingObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSmallDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.SortRequirementPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.AddRemoveSetsFromRequirementDAO;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ProjectsRequirementMultipleAdapter extends RecyclerView.Adapter<ProjectsRequirementMultipleAdapter.ViewHolder>  implements ItemMoveCallback.ItemTouchHelperContract {


    /**
     * Holds the views of both row layouts. It is an inner class so its constructor can build
     * layout managers from the adapter's Activity. Any id a layout lacks leaves the matching field
     * null after findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout cvProjectCard;
        LinearLayout rounder;
        LinearLayout hasbug;
        LinearLayout critical_state;
        LinearLayout high_state;
        LinearLayout medium_state;
        LinearLayout low_state;
        LinearLayout icons_div;

        ImageView arrow;
        ImageView image_group;
        ImageView group_icon;
        ImageView folder_icon;
        ImageView menu_3_dots;
        ImageView drag_drop;

        TextView totals;
        TextView count;
        TextView act_status;
        TextView planned_status;
        TextView signed_by;
        TextView signed_on;
        TextView projectStatusName;
        TextView status_requirement;
        TextView totals_percentage;
        TextView set_title;
        TextView description;
        TextView empty_category;
        TextView projectRequirementName;

        GestureDetector gestureDetector;

        View bar_gourp;
        LinearLayout bottom_elements;
        CardView cvProjectSort;
        LinearLayout bottom_div;
        CheckBox image_checkbox;
        LinearLayout projects_list_view;
        RecyclerView project_list;
        RecyclerView.LayoutManager mProjectsLayout;
        RecyclerView tags_list;
        FlexboxLayoutManager mTagsLayout;

        ProgressBar progressbar;
        ProjectsTagsAdapter mTagsAdapter;
        /**
         * Nested adapter that shows a group's children. It is replaced on each bind of a group row
         * and is null when the group has no children loaded.
         */
        ProjectsRequirementMultipleAdapter projectAdapter;

        /**
         * The viewType argument is not read. image_group, project_list and tags_list are used
         * straight away, so both row layouts inflated by onCreateViewHolder must contain them or
         * construction throws a NullPointerException.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            bottom_elements =  itemView.findViewById(R.id.bottom_elements);
            cvProjectSort=itemView.findViewById(R.id.cvProjectSort);
            image_checkbox=itemView.findViewById(R.id.image_checkbox);
            menu_3_dots =  itemView.findViewById(R.id.menu_3_dots);
            hasbug =  itemView.findViewById(R.id.hasbug);
            set_title =  itemView.findViewById(R.id.set_title);
            description =  itemView.findViewById(R.id.description);
            rounder =  itemView.findViewById(R.id.rounder);
            bar_gourp =  itemView.findViewById(R.id.bar_gourp);
            group_icon =  itemView.findViewById(R.id.group_icon);
            folder_icon =  itemView.findViewById(R.id.folder_icon);
            icons_div =  itemView.findViewById(R.id.icons_div);
            bottom_div =  itemView.findViewById(R.id.bottom_div);
            arrow =  itemView.findViewById(R.id.arrow);
            projectStatusName =  itemView.findViewById(R.id.projectStatusName);
            empty_category =  itemView.findViewById(R.id.empty_category);
            image_group =  itemView.findViewById(R.id.image_group);
            // 270 degrees is the collapsed arrow. onBindViewHolder turns it to 90 for an expanded
            // group and back to 270 otherwise.
            image_group.setRotation(270);
            progressbar =  itemView.findViewById(R.id.progressbar);
            projects_list_view =  itemView.findViewById(R.id.projects_list_view);
            project_list =  itemView.findViewById(R.id.project_list);
            // This uses the adapter's context, which is the Activity passed to its
            // constructor.
            mProjectsLayout = new LinearLayoutManager(context);
            // Declares that the nested list's own size does not depend on its adapter's contents.
            // The DefaultItemAnimator animates the moves that a nested adapter's onRowMoved
            // notifies.
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            signed_by =  itemView.findViewById(R.id.signed_by);
            signed_on =  itemView.findViewById(R.id.signed_on);
            tags_list =  itemView.findViewById(R.id.tags_list);
            // Tags are laid out as a flexbox row starting at the left edge, so they flow left to
            // right and wrap onto new lines.
            mTagsLayout = new FlexboxLayoutManager(context);
            mTagsLayout.setFlexDirection(FlexDirection.ROW);
            mTagsLayout.setJustifyContent(JustifyContent.FLEX_START);
            tags_list.setLayoutManager(mTagsLayout);
            count =  itemView.findViewById(R.id.count);
            cvProjectCard =  itemView.findViewById(R.id.cvProjectCard);
            projectRequirementName =  itemView.findViewById(R.id.projectRequirementName);
            planned_status =  itemView.findViewById(R.id.planned_status);
            act_status =  itemView.findViewById(R.id.act_status);
            status_requirement =  itemView.findViewById(R.id.status_requirement);
            totals =  itemView.findViewById(R.id.totals);
            totals_percentage =  itemView.findViewById(R.id.totals_percentage);
            critical_state =  itemView.findViewById(R.id.critical_state);
            high_state =  itemView.findViewById(R.id.high_state);
            medium_state =  itemView.findViewById(R.id.medium_state);
            low_state =  itemView.findViewById(R.id.low_state);
            drag_drop =  itemView.findViewById(R.id.drag_drop);
        }
    }

    /**
     * Each instance keeps the Activity passed to its own constructor. ViewHolders, menus, bottom
     * sheets and started activities all use this Activity.
     */
    private Activity context;
    /**
     * Backing list, stored as given without a copy, so AddAll, AddCardOnPosition and the other
     * edits also change the caller's list. In a group instance, each element is a group whose
     * getRequirements holds its children.
     */
    private List<ProjectsRequirementsDAO> mRequiemrents;
    /**
     * Fetched once in the constructor and used after a card tap to hide the soft keyboard of
     * whichever view has focus.
     */
    InputMethodManager imm = null;
    /**
     * Must not be null for card rows, because its length is read when titles are bound. Nested
     * adapters are built with an empty string, so their titles take the non-search branch.
     */
    String searched_text;
    private static String LOG_TAG = "ProjectsAdapter";
    ProjectsDAO mProject;
    /**
     * Receives plain Messages whose obj is either an Integer selection count or a
     * ProjectsRequirementsDAO. The requirement can be a tapped group, a single-selection pick or a
     * menu action tagged through setUserAction. It is also handed to the bottom sheets opened from
     * the menu.
     */
    Handler mHandler;
    /**
     * When true, the card layout is inflated whatever viewtype holds. Nested adapters are always
     * created with true.
     */
    boolean isExpanedView = false;
    /**
     * "Default" means card rows, and any other value means group rows. "State" colours a side bar
     * from the group title, and "Priority" or "Pro" pick a group icon. Must be non-null, since
     * equals is called on it.
     */
    String viewtype = "";
    /**
     * Only group instances get a set; it stays null in card instances. With adapters compared by
     * identity, the LinkedHashSet keeps registration order and never holds the same nested adapter
     * twice.
     */
    Set<ProjectsRequirementMultipleAdapter> allAdapters = null;
    // The grouped adapter that hosts this nested adapter, or null.
    ProjectsRequirementMultipleAdapter parentAdapter = null;
    /**
     * A non-empty value changes card taps from opening the detail screen to single selection
     * through ResetAllSelection. It also turns on the rounder highlight for the picked card.
     */
    String type_selection = "";
    /**
     * Requirement to show as already picked. Any bound card with the same requirementId is
     * highlighted and flagged selectedForSelection.
     */
    ProjectsRequirementsDAO mSelected;
    /**
     * Full persona list, passed to highlightDescription together with the personas parsed from
     * each card. UpdatePersonas replaces it.
     */
    List<PersonaDAO> all_personas;
    /**
     * Only the value 3 is checked, in ShowMenu, where it reveals the add_req item for cards not
     * locked by approval.
     */
    int sortType = 0;

    /**
     * Drag bookkeeping. Both values are set to the touched row on ACTION_DOWN, toPosition follows
     * each onRowMoved, and onRowClear compares them. Dragging row 2 to row 5 ends with 2 and 5 and
     * reports requestDrop(2, 5). A drag that returns to row 2 reports nothing.
     */
    public int fromPosition;
    public int toPosition;
    /**
     * Passed unchanged into each nested adapter, so child rows in every group use the same drag
     * listeners as the group instance.
     */
    private final StartDragListener mStartDragListener;
    private final StopDragListener stopDragListener;


    /**
     * Needs a non-null activity and viewtype. No data is copied: the list, project, handler,
     * personas and listeners are kept as references and shared with any nested adapters created
     * later.
     */
    public ProjectsRequirementMultipleAdapter(List<ProjectsRequirementsDAO> data, Activity activity, String searched_text,
                                              ProjectsDAO mProject,
                                              Handler mHandler, boolean isExpanedView, String viewtype,
                                              String type_selection, ProjectsRequirementsDAO mSelected, List<PersonaDAO> all_personas,
                                              int sortType, StartDragListener startDragListener, StopDragListener stopDragListener) {
        mStartDragListener = startDragListener;
        this.stopDragListener = stopDragListener;
        this.mRequiemrents = data;
        this.context = activity;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        this.mProject = mProject;
        this.mHandler = mHandler;
        this.isExpanedView = isExpanedView;
        this.viewtype = viewtype;
        this.type_selection = type_selection;
        this.mSelected = mSelected;
        this.sortType = sortType;
        // A group instance starts with a fresh, empty registry of nested adapters. A card instance
        // needs none, because every bulk method takes its own-list branch when viewtype is
        // "Default".
        if (!viewtype.equals("Default")) {
            if (allAdapters != null) {
                allAdapters.clear();
                allAdapters = null;
            }
            allAdapters = new LinkedHashSet<>();
        }
        this.all_personas = all_personas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (isExpanedView) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_projects_card_requirement_multiple, parent, false);
        } else {
            if (!viewtype.equals("Default")) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_projects_card_requirement_groups, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_projects_card_requirement_multiple, parent, false);
            }
        }
        return new ViewHolder(view, viewType);
    }

    @SuppressLint({"ClickableViewAccessibility", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Records the bind index on the item. Every listener below captures position at bind time.
        // RefreshList rebinds every row, which keeps these captured indexes in step with the list
        // after inserts and removals.
        mRequiemrents.get(position).setPosition(position);
        holder.drag_drop.setTag("Drag_drop");
        // Returning false lets the touch carry on to other handlers. The drag starts through the
        // shared StartDragListener. Both positions are reset here, so a later onRowClear reports a
        // move only if onRowMoved changed toPosition.
        holder.drag_drop.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mStartDragListener.requestDrag(holder);
                fromPosition = position;
                toPosition = position;
            }
            return false;
        });

        // Group row branch: the header title is bound and the group's children are placed in the
        // nested list.
        if (!viewtype.equals("Default")) {
            // The header title always goes through search highlighting with this adapter's search
            // text.
            holder.projectRequirementName.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, mRequiemrents.get(position).getTitle()));
            try {
                if (!viewtype.equals("Default")) {
                    // A group with children gets a new nested adapter on every bind. Any
                    // registered adapter already backed by the same children list instance is
                    // dropped first. Rebinding a group therefore replaces its entry instead of
                    // adding a second one that the bulk methods would also visit.
                    if (mRequiemrents.get(position).getRequirements() != null && mRequiemrents.get(position).getRequirements().size() > 0) {
                        if (allAdapters != null) {
                            removeAdaptersFor(mRequiemrents.get(position).getRequirements());
                        }
                        holder.projectAdapter = new ProjectsRequirementMultipleAdapter(mRequiemrents.get(position).getRequirements(), context,
                                "", mProject, mHandler, true, "Default", type_selection, mSelected, all_personas, sortType, mStartDragListener, stopDragListener);
                        // This back link lets a checkbox tap in a child report the total across
                        // all groups through parentAdapter.GetAllSelectedCount.
                        holder.projectAdapter.parentAdapter = this;
                        holder.project_list.setAdapter(holder.projectAdapter);
                        // The progress bar is hidden once children are present. For a group
                        // without children it is left as it was.
                        holder.progressbar.setVisibility(View.GONE);
                    } else {
                        // Clearing the adapter stops a recycled header from still showing another
                        // group's children.
                        holder.projectAdapter = null;
                        holder.project_list.setAdapter(null);
                    }
                    // holder.projectAdapter is null here when this group has no children yet.
                    // Every loop over allAdapters skips null entries.
                    try {
                        if (allAdapters != null) {
                            // A group without children adds null to the set, and only once,
                            // because a set holds at most one null.
                            if (!allAdapters.contains(holder.projectAdapter)) {
                                allAdapters.add(holder.projectAdapter);
                            }
                        }
                    } catch (Exception e) {
                        ProjectsShared.getInstance().errorLogWrite("CRASHED", "12");
                    }
                }
            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "9");
            }
            try {
                // The expanded flag is toggled by ResetList when a header is tapped and is set by
                // UpdateProjectlist when children are attached.
                if (mRequiemrents.get(position).isExpanded()) {
                    holder.projects_list_view.setVisibility(View.VISIBLE);
                    holder.image_group.setRotation(90);
                } else {
                    holder.projects_list_view.setVisibility(View.GONE);
                    holder.image_group.setRotation(270);
                }
            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "10");
            }
            try {
                // Shows the group's record count in brackets; a count of 12 shows as (12). This
                // count, not the loaded children, decides whether a header tap sends the group to
                // mHandler.
                holder.count.setText("(" + mRequiemrents.get(position).getRecordCount() + ")");
            } catch (Exception e) {

            }
        } else {
            // Card row branch. Each field is bound in its own try block, so one failing field does
            // not stop the rest. Each failure is either logged with a code through errorLogWrite
            // or ignored.
            try {
                // With search text, the full title is highlighted. Without it, titles over 50
                // characters start collapsed to 50 and toggle when tapped.
                if (searched_text.length() > 0) {
                    holder.projectRequirementName.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, mRequiemrents.get(position).getTitle()));
                } else {
                    if (mRequiemrents.get(position).getTitle() != null) {
                        if (mRequiemrents.get(position).getTitle().length() > 50) {
                            holder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mRequiemrents.get(position).getTitle(), 50));
                            // The tag holds the toggle state: col for collapsed and exp for
                            // expanded. A 70-character title first shows the toSubStr cut at 50,
                            // then all 70 after a tap, then the cut again after another tap.
                            holder.projectRequirementName.setTag("col");
                            holder.projectRequirementName.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String mTag = (String) holder.projectRequirementName.getTag();
                                    if (mTag != null) {
                                        if (mTag.equals("col")) {
                                            holder.projectRequirementName.setTag("exp");
                                            holder.projectRequirementName.setText(mRequiemrents.get(position).getTitle());
                                        } else if (mTag.equals("exp")) {
                                            holder.projectRequirementName.setTag("col");
                                            holder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mRequiemrents.get(position).getTitle(), 50));

                                        }
                                    }
                                }
                            });
                        } else {
                            holder.projectRequirementName.setText(mRequiemrents.get(position).getTitle());
                            // Clearing the tag makes any listener left on this recycled view by an
                            // earlier long title do nothing, since that listener acts only on col
                            // or exp.
                            holder.projectRequirementName.setTag(null);
                        }
                    }
                }
            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "0");
            }
            try {


                // A nested child adapter sends the total over all groups of its parent adapter;
                // otherwise the count covers this adapter's list.
                holder.image_checkbox.setOnClickListener(v -> {
                    // Flips the item's selected flag, reports the new count, then rebinds so the
                    // checkbox and card background follow the flag.
                    if (mRequiemrents.get(position).isSelected()) {
                        mRequiemrents.get(position).setSelected(false);
                    } else {
                        mRequiemrents.get(position).setSelected(true);
                    }
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = parentAdapter != null ? parentAdapter.GetAllSelectedCount() : GetAllSelectedCount();
                        mHandler.sendMessage(message);
                    }
                    RefreshList();
                });
                // The checkbox shows only when selection mode is on and nobody has signed the
                // requirement, so signed cards can't be ticked here.
                if (mRequiemrents.get(position).isSelectionAvailable()) {
                    if (mRequiemrents.get(position).getSignedByUsers() != null && mRequiemrents.get(position).getSignedByUsers().size() > 0) {
                        holder.image_checkbox.setVisibility(View.GONE);
                    } else {
                        holder.image_checkbox.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.image_checkbox.setVisibility(View.GONE);
                }
                // The card background marks a ticked card. Setting it to null clears any highlight
                // a recycled view may still carry.
                if (mRequiemrents.get(position).isSelected()) {
                    holder.image_checkbox.setChecked(true);
                    holder.cvProjectCard.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));

                } else {
                    holder.image_checkbox.setChecked(false);
                    holder.cvProjectCard.setBackgroundDrawable(null);
                }
            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "1");
            }
            try {
                // Personas named in the extraInfo1 JSON are collected into td as PersonaDAO
                // records with only id and title set, then passed with all_personas to
                // highlightDescription. A blank or unparsable extraInfo1 leaves td empty, and the
                // description is still shown.
                if (mRequiemrents.get(position).getDescription() != null) {
                    List<PersonaDAO> td = new ArrayList<>();
                    if (mRequiemrents.get(position).getExtraInfo1() != null && mRequiemrents.get(position).getExtraInfo1().length() > 0) {
                        try {
                            // Gson maps the JSON onto PersonaSettingObjectDAO. Malformed JSON
                            // throws and is caught just below.
                            PersonaSettingObjectDAO rf = new Gson().fromJson(mRequiemrents.get(position).getExtraInfo1(), PersonaSettingObjectDAO.class);
                            if (rf != null) {
                                if (rf.getPersonas() != null && rf.getPersonas().size() > 0) {
                                    PersonaDAO record = null;
                                    for (PersonaSmallDAO obj : rf.getPersonas()) {
                                        record = new PersonaDAO();
                                        record.setPersonaId(obj.getPersonaId());
                                        record.setTitle(obj.getTitle());
                                        td.add(record);
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            String res = exception.getLocalizedMessage();
                        }
                    }
                    // Descriptions over 100 characters start collapsed: two dots are appended to
                    // the highlighted text and toSubStr cuts it to 100. Taps swap between that and
                    // the full highlighted text, using the same col and exp tags as the title.
                    if (mRequiemrents.get(position).getDescription().length() > 100) {
                        holder.description.setText(ProjectsShared.getInstance().toSubStr(ProjectsShared.getInstance().highlightDescription(context, all_personas, td, mRequiemrents.get(position).getDescription() + ".."), 100));
                        holder.description.setTag("col");
                        holder.description.setOnClickListener(v -> {
                            String mTag = (String) holder.description.getTag();
                            if (mTag != null) {
                                if (mTag.equals("col")) {
                                    holder.description.setTag("exp");
                                    holder.description.setText(ProjectsShared.getInstance().highlightDescription(context, all_personas, td, mRequiemrents.get(position).getDescription()));
                                } else if (mTag.equals("exp")) {
                                    holder.description.setTag("col");
                                    holder.description.setText(ProjectsShared.getInstance().toSubStr(ProjectsShared.getInstance().highlightDescription(context, all_personas, td, mRequiemrents.get(position).getDescription() + ".."), 100));
                                }
                            }
                        });
                    } else {
                        holder.description.setText(ProjectsShared.getInstance().highlightDescription(context, all_personas, td, mRequiemrents.get(position).getDescription()));
                    }
                }
            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "2");
            }
            try {
                // The bug marker shows only for requirements with open bugs.
                if (mRequiemrents.get(position).isHasOpenBugs()) {
                    holder.hasbug.setVisibility(View.VISIBLE);
                } else {
                    holder.hasbug.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "3");
            }
            try {
                // The folder icon shows for requirements without a deliverable and hides when one
                // exists.
                if (!mRequiemrents.get(position).isWithDeliverable()) {
                    holder.folder_icon.setVisibility(View.VISIBLE);
                } else {
                    holder.folder_icon.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
            try {
                // The set label text is filled only for a positive setId with a non-empty title.
                // The sorting block further down sets the label's final visibility for card rows.
                if (mRequiemrents.get(position).getSetId() > 0) {
                    if (mRequiemrents.get(position).getSetTitle().length() > 0) {
                        holder.set_title.setVisibility(View.VISIBLE);
                        holder.set_title.setText(mRequiemrents.get(position).getSetTitle());
                    }
                }
            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "4");
            }
            try {
                // Status chip: state 1 is Open and state 2 is In Progress. State 3 is split by the
                // cancelled, completed and closed flags, checked in that order, with closed also
                // shown as Completed. Any other state, or state 3 with none of those flags, leaves
                // an empty label in the starting colour.
                String color = "#00aeef";
                String name = "";
                if (mRequiemrents.get(position).getState() == 1) {
                    name = "Open";
                    color = "#0da3e5";
                } else if (mRequiemrents.get(position).getState() == 2) {
                    name = "In Progress";
                    color = "#668cf1";
                } else if (mRequiemrents.get(position).getState() == 3) {
                    if (mRequiemrents.get(position).isCancelled()) {
                        name = "Cancelled";
                        color = "#f35d5d";
                    } else if (mRequiemrents.get(position).isCompleted()) {
                        name = "Completed";
                        color = "#55a70b";
                    } else if (mRequiemrents.get(position).isClosed()) {
                        name = "Completed";
                        color = "#55a70b";
                    }
                }
                holder.projectStatusName.setText(name);
                holder.projectStatusName.setTextColor(Color.parseColor(color));
                // SRC_IN tints the chip's background drawable with the status colour, so the text
                // and the chip share it.
                holder.projectStatusName.getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);

                // The deliverable count and the percentage are shown as plain text; a percentage
                // of 40 shows as 40%.
                holder.totals.setText(mRequiemrents.get(position).getDeliverableCount() + "");
                holder.totals_percentage.setText(mRequiemrents.get(position).getTotalReqPercentage() + "%");
                // A signed requirement shows the signer icons, the last signer and the formatted
                // sign time, and tapping the icons shows the last signer as a tooltip. An unsigned
                // requirement shows the not signed text instead.
                if (mRequiemrents.get(position).getSignedByUsers() != null && mRequiemrents.get(position).getSignedByUsers().size() > 0) {
                    holder.icons_div.setVisibility(View.VISIBLE);
                    holder.icons_div.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProjectsShared.getInstance().ToolTip(mRequiemrents.get(position).getLastSignedBy(), context);
                        }
                    });
                    holder.signed_by.setText(mRequiemrents.get(position).getLastSignedBy());
                    holder.signed_on.setText(ProjectsShared.getInstance().getDisplayDateTime(mRequiemrents.get(position).getLastSignedDate(), false));
                } else {
                    holder.icons_div.setVisibility(View.GONE);
                    holder.signed_by.setText("");
                    holder.signed_on.setText(context.getString(R.string.not_signed));
                }

            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "5");
            }
            try {
                // Priorities 1 to 4 map to low, medium, high and critical, and exactly one
                // matching indicator is shown. Any other value leaves the text and indicators as
                // they were.
                switch (mRequiemrents.get(position).getPriority()) {
                    case 1:
                        holder.status_requirement.setText(context.getString(R.string.low));
                        holder.low_state.setVisibility(View.VISIBLE);
                        holder.medium_state.setVisibility(View.GONE);
                        holder.high_state.setVisibility(View.GONE);
                        holder.critical_state.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.status_requirement.setText(context.getString(R.string.medium));
                        holder.low_state.setVisibility(View.GONE);
                        holder.medium_state.setVisibility(View.VISIBLE);
                        holder.high_state.setVisibility(View.GONE);
                        holder.critical_state.setVisibility(View.GONE);
                        break;
                    case 3:
                        holder.status_requirement.setText(context.getString(R.string.high));
                        holder.low_state.setVisibility(View.GONE);
                        holder.medium_state.setVisibility(View.GONE);
                        holder.high_state.setVisibility(View.VISIBLE);
                        holder.critical_state.setVisibility(View.GONE);
                        break;
                    case 4:
                        holder.status_requirement.setText(context.getString(R.string.critical));
                        holder.low_state.setVisibility(View.GONE);
                        holder.medium_state.setVisibility(View.GONE);
                        holder.high_state.setVisibility(View.GONE);
                        holder.critical_state.setVisibility(View.VISIBLE);
                        break;
                }
                // SetUpRollUp renders the rolled-up actual and planned values into their two
                // status views.
                ProjectsShared.getInstance().SetUpRollUp(mRequiemrents.get(position).getRolledUpAE(), holder.act_status, mRequiemrents.get(position).getRolledUpPE(), holder.planned_status);
            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "6");
            }
            try {
                // Each bind with labels creates a new tag adapter. Without labels, both the tag
                // list and the empty-category text are hidden.
                if (mRequiemrents.get(position).getLabels() != null && mRequiemrents.get(position).getLabels().size() > 0) {
                    holder.mTagsAdapter = new ProjectsTagsAdapter(mRequiemrents.get(position).getLabels(), context);
                    holder.tags_list.setAdapter(holder.mTagsAdapter);
                    holder.tags_list.setVisibility(View.VISIBLE);
                } else {
                    holder.tags_list.setVisibility(View.GONE);
                    holder.empty_category.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "7");
            }
            try {
                // In single-selection mode, the rounder outline marks the card whose
                // selectedForSelection flag is set.
                if (type_selection != null && type_selection.length() > 0) {
                    try {
                        if (mRequiemrents.get(position).isSelectedForSelection()) {
                            holder.rounder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));
                        } else {
                            holder.rounder.setBackgroundDrawable(null);
                        }
                    } catch (Exception e) {
                        ProjectsShared.getInstance().errorLogWrite("CRASHED", "12");
                    }
                }
            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "12");
            }
            try {
                // The menu opens for the item at the bound position. The button shows only for
                // users with edit_doc access on unsigned requirements. Its visibility is set again
                // further down, and the last setting wins.
                holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowMenu(v, mRequiemrents.get(position));
                    }
                });
                if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "edit_doc")) {
                    if (mRequiemrents.get(position).getSignedByUsers().size() > 0) {
                        holder.menu_3_dots.setVisibility(View.GONE);
                    } else {
                        holder.menu_3_dots.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.menu_3_dots.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "12");
            }
        }//default
        // Card rows: in selection mode a tap picks the card and returns; otherwise it opens the
        // detail screen with request code 1. Group rows: a tap toggles expansion and returns if
        // children are loaded; otherwise the group is sent to mHandler. The keyboard is hidden
        // only on paths that reach the end.
        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewtype.equals("Default")) {
                    if (type_selection != null && type_selection.length() > 0) {
                        ResetAllSelection(mRequiemrents.get(position));
                        return;
                    } else {
                        Intent intent = new Intent(context, ProjectRequirementDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                        bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequiemrents.get(position));
                        intent.putExtras(bundle);
                        context.startActivityForResult(intent, 1);
                    }
                } else {
                    ResetList(mRequiemrents.get(position));
                    if (mRequiemrents.get(position).getRequirements() != null) {
                        if (mRequiemrents.get(position).getRequirements().size() > 0) {
                            return;
                        }
                    }
                    if (!viewtype.equals("Default")) {
                        // Only groups with a positive record count are sent; an empty group just
                        // toggles.
                        if (mRequiemrents.get(position).getRecordCount() > 0) {
                            Message message = new Message();
                            message.obj = mRequiemrents.get(position);
                            mHandler.sendMessage(message);
                        }
                    }
                }
                // getCurrentFocus returns null when nothing has focus, so the keyboard is hidden
                // only when a focused view exists.
                View view = context.getCurrentFocus();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
        try {

            // Group headers hide the menu and bottom area and show the expand arrow. For cards,
            // edit_doc access on an unsigned requirement shows the menu. While selection mode is
            // on it is made INVISIBLE instead, which hides it but keeps its space in the row.
            if (!viewtype.equals("Default")) {
                holder.menu_3_dots.setVisibility(View.GONE);
                holder.image_group.setVisibility(View.VISIBLE);
                holder.bottom_div.setVisibility(View.GONE);
            } else {
                if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "edit_doc")) {
                    if (mRequiemrents.get(position).getSignedByUsers().size() > 0) {
                        holder.menu_3_dots.setVisibility(View.GONE);
                    } else {
                        if (mRequiemrents.get(position).isSelectionAvailable()) {
                            holder.menu_3_dots.setVisibility(View.INVISIBLE);
                        } else {
                            holder.menu_3_dots.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    holder.menu_3_dots.setVisibility(View.GONE);
                }
                holder.image_group.setVisibility(View.GONE);
                holder.bottom_div.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ProjectsShared.getInstance().errorLogWrite("CRASHED", "8");
        }
        try {
            // Group decoration follows the group title text. In State mode the side bar is
            // coloured: Open, In Progress, Completed, Cancelled and Closed map to 0 to 4, and
            // Completed and Closed share a colour. Cards in nested adapters take the "Default"
            // branch and hide both decorations.
            if (viewtype != null && viewtype.length() > 0) {
                if (viewtype.equals("State")) {
                    holder.group_icon.setVisibility(View.GONE);
                    holder.bar_gourp.setVisibility(View.VISIBLE);
                    // -1 marks a title matching none of the cases, which falls to the default
                    // branch and gets the Open colour.
                    int val = -1;
                    switch (mRequiemrents.get(position).getTitle()) {
                        case "Open":
                            val = 0;
                            break;
                        case "In Progress":
                            val = 1;
                            break;
                        case "Completed":
                            val = 2;
                            break;
                        case "Cancelled":
                            val = 3;
                            break;
                        case "Closed":
                            val = 4;
                            break;
                    }
                    switch (val) {
                        case 0:
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#1da9e7"));
                            break;
                        case 1:
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#6E92F2"));
                            break;
                        case 2:
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#86c04f"));
                            break;
                        case 3:
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#e21b24"));
                            break;
                        case 4:
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#86c04f"));
                            break;
                        default:
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#1da9e7"));
                            break;
                    }
                } else if (viewtype.equals("Priority") || viewtype.equals("Pro")) {
                    holder.group_icon.setVisibility(View.VISIBLE);
                    holder.bar_gourp.setVisibility(View.GONE);
                    int val = -1;
                    switch (mRequiemrents.get(position).getTitle()) {
                        case "Low":
                            val = 0;
                            break;
                        case "Medium":
                            val = 1;
                            break;
                        case "High":
                            val = 2;
                            break;
                        case "Critical":
                            val = 3;
                            break;
                    }
                    switch (val) {
                        case 0:
                            holder.group_icon.setImageDrawable(context.getDrawable(R.drawable.ic_low));
                            break;
                        case 1:
                            holder.group_icon.setImageDrawable(context.getDrawable(R.drawable.ic_medium));
                            break;
                        case 2:
                            holder.group_icon.setImageDrawable(context.getDrawable(R.drawable.ic_high));
                            break;
                        case 3:
                            holder.group_icon.setImageDrawable(context.getDrawable(R.drawable.ic_critical));
                            break;
                    }
                } else if (viewtype.equals("Default")) {
                    holder.group_icon.setVisibility(View.GONE);
                    holder.bar_gourp.setVisibility(View.GONE);
                }
            } else {
                holder.group_icon.setVisibility(View.GONE);
                holder.bar_gourp.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ProjectsShared.getInstance().errorLogWrite("CRASHED", "11");
        }

        try {
            // Matching is by requirementId. Every rebind sets the flag again on the matching card.
            if (mSelected != null) {
                if (mSelected.getRequirementId() == mRequiemrents.get(position).getRequirementId()) {
                    holder.rounder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));
                    mRequiemrents.get(position).setSelectedForSelection(true);
                }
            }
        } catch (Exception e) {
            ProjectsShared.getInstance().errorLogWrite("CRASHED", "12");
        }
        // Final pass for cards, overriding earlier visibility. Sorting mode swaps the bottom area
        // for the sort handle card. Otherwise the bottom area returns, the set label shows only
        // with a positive setId and a non-empty title, and the menu rule is applied again.
        if (viewtype.equals("Default")) {
            try {
                if (mRequiemrents.get(position).isSortingAvailable()) {
                    holder.cvProjectSort.setVisibility(View.VISIBLE);
                    holder.bottom_elements.setVisibility(View.GONE);
                    holder.bottom_div.setVisibility(View.GONE);
                    holder.set_title.setVisibility(View.GONE);
                } else {
                    holder.cvProjectSort.setVisibility(View.GONE);
                    holder.bottom_elements.setVisibility(View.VISIBLE);
                    holder.bottom_div.setVisibility(View.VISIBLE);
                    holder.set_title.setVisibility(mRequiemrents.get(position).getSetId() > 0 && mRequiemrents.get(position).getSetTitle() != null
                            && mRequiemrents.get(position).getSetTitle().length() > 0 ? View.VISIBLE : View.GONE);
                    if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "edit_doc")) {
                        if (mRequiemrents.get(position).getSignedByUsers().size() > 0) {
                            holder.menu_3_dots.setVisibility(View.GONE);
                        } else {
                            if (mRequiemrents.get(position).isSelectionAvailable()) {
                                holder.menu_3_dots.setVisibility(View.INVISIBLE);
                            } else {
                                holder.menu_3_dots.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        holder.menu_3_dots.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the backing list directly, so a null list passed to the constructor makes this
        // throw.
        return mRequiemrents.size();
    }


    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void RefreshList() {
        // Rebinds every row rather than notifying ranges. The listeners in onBindViewHolder rely
        // on this to keep their captured positions current.
        notifyDataSetChanged();
    }

    public List<ProjectsRequirementsDAO> getAllItemList() {
        // Returns the live backing list, not a copy; group methods edit child lists through it.
        return mRequiemrents;
    }

    /**
     * Matches by list identity (==), not content, so only adapters built over the very same
     * children list are removed. Its only caller runs on group instances, and only when
     * allAdapters is non-null.
     */
    private void removeAdaptersFor(List<ProjectsRequirementsDAO> list) {
        Iterator<ProjectsRequirementMultipleAdapter> it = allAdapters.iterator();
        while (it.hasNext()) {
            ProjectsRequirementMultipleAdapter old = it.next();
            if (old != null && old.getAllItemList() == list) {
                it.remove();
            }
        }
    }

    public void AddAll(List<ProjectsRequirementsDAO> datas) {
        if (mRequiemrents != null) {
            // Appends to the end and rebinds; does nothing when the list is null.
            mRequiemrents.addAll(datas);
            RefreshList();
        }
    }

    /**
     * For each card, the first set record with the same requirementId supplies setId and set
     * title, and cards without a match keep theirs. Nothing is refreshed when the list is empty.
     */
    public void SetSetTitle(List<AddRemoveSetsFromRequirementDAO> sets) {
        if (mRequiemrents != null && mRequiemrents.size() > 0) {
            for (ProjectsRequirementsDAO obj : mRequiemrents) {
                if (sets != null && sets.size() > 0) {
                    for (AddRemoveSetsFromRequirementDAO rec : sets) {
                        // break keeps only the first matching record per card, so later duplicates
                        // in sets are ignored.
                        if (obj.getRequirementId() == rec.getRequirementId()) {
                            obj.setSetId(rec.getSetId());
                            obj.setSetTitle(rec.getSetTitle());
                            break;
                        }
                    }
                }
            }
            RefreshList();
        }
    }

    public void UpdateCardOnPosition(ProjectsRequirementsDAO data, int pos) {
        // Replaces the card at pos: the item found at pos is removed by object and data is
        // inserted at the same index. With the list [A, B, C] and pos 1, B is removed and data
        // goes to index 1, giving [A, data, C]. A pos outside the list throws from get.
        if (viewtype.equals("Default")) {
            if (mRequiemrents != null) {
                ProjectsRequirementsDAO removetRequiremtn = GetCardFromPosition(pos);
                if (removetRequiremtn != null) {
                    mRequiemrents.remove(removetRequiremtn);
                }
                mRequiemrents.add(pos, data);
                RefreshList();
            }
        } else {
            if (allAdapters != null && allAdapters.size() > 0) {
                // Group mode acts only for a positive groupId. Each registered child list is
                // scanned for an item whose id parses to that groupId; ids that don't parse count
                // as 0 and never match. A match triggers the same replacement at pos in that child
                // list. break ends only that list's scan, so other child lists are still checked.
                if (data.getGroupId() > 0) {
                    for (ProjectsRequirementMultipleAdapter aps : allAdapters) {
                        if (aps != null) {
                            List<ProjectsRequirementsDAO> dataAll = aps.getAllItemList();
                            if (dataAll != null) {
                                for (ProjectsRequirementsDAO ll : dataAll) {
                                    int grp = 0;
                                    try {
                                        grp = Integer.parseInt(ll.getId());
                                    } catch (Exception e) {
                                    }
                                    if (data.getGroupId() == grp) {
                                        // Here pos indexes the child list, not the group list.
                                        ProjectsRequirementsDAO removetRequiremtn = aps.GetCardFromPosition(pos);
                                        if (removetRequiremtn != null) {
                                            dataAll.remove(removetRequiremtn);
                                        }
                                        dataAll.add(pos, data);
                                        aps.RefreshList();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void RemoveCardOnPosition(ProjectsRequirementsDAO data) {
        // Removes only the first card with a matching requirementId, and only from this adapter's
        // own list. The list is rebound even when nothing matched.
        ProjectsRequirementsDAO removetRequiremtn = null;
        if (mRequiemrents != null) {
            for (ProjectsRequirementsDAO obj : mRequiemrents) {
                if (obj.getRequirementId() == data.getRequirementId()) {
                    removetRequiremtn = obj;
                    break;
                }
            }
            if (removetRequiremtn != null) {
                mRequiemrents.remove(removetRequiremtn);
            }
            RefreshList();
        }
    }

    public void AddCardOnPosition(ProjectsRequirementsDAO data, int pos) {
        if (mRequiemrents != null) {
            // Inserts at pos and shifts later cards down. pos may range from 0 to the list size;
            // any other value throws.
            mRequiemrents.add(pos, data);
            RefreshList();
        }
    }

    public ProjectsRequirementsDAO GetCardFromPosition(int pos) {
        // List.get throws for an index outside 0 to size minus one; null is returned only when
        // there is no list.
        if (mRequiemrents != null) {
            return mRequiemrents.get(pos);
        }
        return null;
    }


    /**
     * Attaches loaded children to the first group whose id parses to id and marks that group
     * expanded, so the next bind shows them. Group ids that don't parse count as 0. A null or
     * empty data list changes nothing and does not refresh.
     */
    public void UpdateProjectlist(int id, List<ProjectsRequirementsDAO> data) {
        try {
            if (data != null && data.size() > 0) {
                // An empty group list also ignores the data.
                if (mRequiemrents != null && mRequiemrents.size() > 0) {
                    for (ProjectsRequirementsDAO obj : mRequiemrents) {
                        int grp = 0;
                        try {
                            grp = Integer.parseInt(obj.getId());
                        } catch (Exception e) {
                        }
                        if (grp == id) {
                            obj.setRequirements(data);
                            obj.setExpanded(true);
                            break;
                        }
                    }
                    RefreshList();
                }
            }
        } catch (Exception e) {
            ProjectsShared.getInstance().errorLogWrite("CRASHED", "12");
        }
    }

    /**
     * Toggles the given group's expanded flag and rebinds. With a null parent it only rebinds.
     */
    public void ResetList(ProjectsRequirementsDAO parent) {
        try {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                if (parent != null) {
                    if (parent.isExpanded()) {
                        parent.setExpanded(false);
                    } else {
                        parent.setExpanded(true);
                    }
                }
                RefreshList();
            }
        } catch (Exception e) {
            ProjectsShared.getInstance().errorLogWrite("CRASHED", "12");
        }
    }

    /**
     * Single selection: every card's selectedForSelection flag is cleared, then only parent's is
     * set, the list is rebound and parent is sent to mHandler. A null parent clears every flag but
     * neither refreshes nor sends.
     */
    public void ResetAllSelection(ProjectsRequirementsDAO parent) {
        if (mRequiemrents != null && mRequiemrents.size() > 0) {
            for (ProjectsRequirementsDAO obj : mRequiemrents) {
                obj.setSelectedForSelection(false);
            }
            if (parent != null) {
                parent.setSelectedForSelection(true);
                RefreshList();
                if (mHandler != null) {
                    Message message = new Message();
                    message.obj = parent;
                    mHandler.sendMessage(message);
                }
            }
        }
    }

    /**
     * In group mode, the flag is set on every child in every registered nested adapter, and each
     * of those is rebound; the group list itself is not refreshed. In card mode it is set on this
     * adapter's own list. The flag drives the sort handle and the menu items.
     */
    public void SortingAvailable(boolean val) {
        if (!viewtype.equals("Default")) {

            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsRequirementMultipleAdapter adp : allAdapters) {
                    if (adp != null) {
                        List<ProjectsRequirementsDAO> dataAll = adp.getAllItemList();
                        for (ProjectsRequirementsDAO ll : dataAll) {
                            ll.setSortingAvailable(val);
                        }
                        adp.RefreshList();
                    }
                }
            }
        } else {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                if (mRequiemrents != null && mRequiemrents.size() > 0) {
                    for (ProjectsRequirementsDAO rq : mRequiemrents) {
                        rq.setSortingAvailable(val);
                    }
                    RefreshList();
                }
            }
        }
    }

    /**
     * Later binds use the new persona list when highlighting descriptions.
     */
    public void UpdatePersonas(List<PersonaDAO> personas) {
        all_personas = personas;
        RefreshList();
    }

    /**
     * Spreads the flag the same way as SortingAvailable. Turning selection off also clears each
     * card's selected flag, so no stale ticks remain when the mode comes back.
     */
    public void SelectionAvailable(boolean val) {
        if (!viewtype.equals("Default")) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsRequirementMultipleAdapter adp : allAdapters) {
                    if (adp != null) {
                        List<ProjectsRequirementsDAO> dataAll = adp.getAllItemList();
                        for (ProjectsRequirementsDAO ll : dataAll) {
                            ll.setSelectionAvailable(val);
                            if (!val) {
                                ll.setSelected(false);
                            }
                        }
                        adp.RefreshList();
                    }
                }
            }
        } else {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO rq : mRequiemrents) {
                    rq.setSelectionAvailable(val);
                    if (!val) {
                        rq.setSelected(false);
                    }
                }
                RefreshList();
            }
        }
    }

    /**
     * Select all or clear all. Selecting skips cards that have signers, while clearing reaches
     * every card. Group mode then sums GetAllSelectedCount over the registered child adapters and
     * sends that Integer, which is 0 when there is no registry. Card mode sends its own count
     * before rebinding.
     */
    public void SetSelectition(boolean val) {
        if (!viewtype.equals("Default")) {
            int all_selected_count = 0;
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsRequirementMultipleAdapter adp : allAdapters) {
                    if (adp != null) {
                        List<ProjectsRequirementsDAO> dataAll = adp.getAllItemList();
                        for (ProjectsRequirementsDAO ll : dataAll) {
                            if (val) {
                                if (ll.getSignedByUsers() != null && ll.getSignedByUsers().size() > 0) {

                                } else {
                                    ll.setSelected(val);
                                }
                            } else {
                                ll.setSelected(val);
                            }
                        }
                        adp.RefreshList();
                    }
                }
                // Counting runs after every flag has been set, so the sum reflects the finished
                // selection.
                for (ProjectsRequirementMultipleAdapter adp : allAdapters) {
                    if (adp != null) {
                        all_selected_count = all_selected_count + adp.GetAllSelectedCount();
                    }
                }
            }
            if (mHandler != null) {
                Message message = new Message();
                message.obj = all_selected_count;
                mHandler.sendMessage(message);
            }
        } else {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO rq : mRequiemrents) {
                    // signed requirements keep their selection state
                    if (rq.getSignedByUsers() != null && rq.getSignedByUsers().size() > 0) {

                    } else {
                        rq.setSelected(val);
                    }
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
     * Counts selected cards whether or not they have signers. A group instance counts across all
     * its registered nested adapters, and a card instance counts its own list. Nested adapters
     * call their parent's version, so the reported number covers every group.
     */
    public int GetAllSelectedCount() {
        List<ProjectsRequirementsDAO> all_selected = new ArrayList<>();
        if (!viewtype.equals("Default")) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsRequirementMultipleAdapter adp : allAdapters) {
                    if (adp != null) {
                        List<ProjectsRequirementsDAO> dataAll = adp.getAllItemList();
                        for (ProjectsRequirementsDAO ll : dataAll) {
                            if (ll.isSelected()) {
                                all_selected.add(ll);
                            }
                        }
                    }
                }
            }
        } else {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO rq : mRequiemrents) {
                    if (rq.isSelected()) {
                        all_selected.add(rq);
                    }
                }
            }
        }
        return all_selected.size();
    }

    /**
     * Walks the same lists as GetAllSelectedCount but keeps only selected cards whose signer list
     * is non-null and empty. The returned list can therefore be shorter than that count.
     */
    public List<ProjectsRequirementsDAO> GetAllSelected() {
        List<ProjectsRequirementsDAO> all_selected = new ArrayList<>();
        if (!viewtype.equals("Default")) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsRequirementMultipleAdapter adp : allAdapters) {
                    if (adp != null) {
                        List<ProjectsRequirementsDAO> dataAll = adp.getAllItemList();
                        for (ProjectsRequirementsDAO ll : dataAll) {
                            if (ll.isSelected()) {
                                if (ll.getSignedByUsers() != null && ll.getSignedByUsers().size() == 0) {
                                    all_selected.add(ll);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO rq : mRequiemrents) {
                    if (rq.isSelected()) {
                        if (rq.getSignedByUsers() != null && rq.getSignedByUsers().size() == 0) {
                            all_selected.add(rq);
                        }
                    }
                }
            }
        }
        return all_selected;
    }

    /**
     * In group mode the total is every child card in the registered adapters. In card mode only
     * cards whose signer list is non-null and empty are counted; 5 cards with 2 signed give 3.
     */
    public int getItemsCount() {
        int cnt = 0;
        if (!viewtype.equals("Default")) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsRequirementMultipleAdapter adp : allAdapters) {
                    if (adp != null) {
                        cnt = cnt + adp.getItemCount();
                    }
                }
            }
        } else {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO rq : mRequiemrents) {
                    if (rq.getSignedByUsers() != null && rq.getSignedByUsers().size() == 0) {
                        cnt = cnt + 1;
                    }
                }
            }
        }
        return cnt;
    }

    /**
     * Builds the popup for one card. Most actions first tag the requirement through setUserAction,
     * then hand it to a bottom sheet, to mHandler, or to an activity started for result. Edit uses
     * request code 2, and share, send and add_req use 11.
     */
    private void ShowMenu(View v, ProjectsRequirementsDAO mRequirment) {
        PopupMenu popupMenu = new PopupMenu(context, v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int i = item.getItemId();
                if (i == R.id.sign) {
                    // The sign sheet receives mHandler together with the requirement tagged sign.
                    ProjectSignFragmentBottomSheet addNoteBottomSheet = new ProjectSignFragmentBottomSheet(context);
                    mRequirment.setUserAction("sign");
                    addNoteBottomSheet.SetHandler(mHandler, mRequirment, true);
                    addNoteBottomSheet.show();
                } else if (i == R.id.close) {
                    ProjectRequirementChageStateFragmentBottomSheet addNoteBottomSheet = new ProjectRequirementChageStateFragmentBottomSheet(context);
                    addNoteBottomSheet.SetHandler(mRequirment, context.getString(R.string.close_requirement), context.getString(R.string.sure_close_requirement), mHandler);
                    addNoteBottomSheet.show();
                } else if (i == R.id.delete) {
                    mRequirment.setUserAction("delete");
                    ConfirmDeleteFragmentBottomSheet addNoteBottomSheet = new ConfirmDeleteFragmentBottomSheet(context);
                    // Delete asks for confirmation in a bottom sheet, passing the tagged
                    // requirement and mHandler.
                    addNoteBottomSheet.SetHandler(mHandler, context.getString(R.string.delete_requirement), context.getString(R.string.sure_delete_requirement), "requirement", context.getString(R.string.delete_), context.getString(R.string.cancel), mRequirment);
                    addNoteBottomSheet.show();
                } else if (i == R.id.edit) {
                    mRequirment.setUserAction("edit");
                    Intent intent = new Intent(context, AddProjectRequirementActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequirment);
                    intent.putExtras(bundle);
                    context.startActivityForResult(intent, 2);
                } else if (i == R.id.addtoset) {
                    if (mHandler != null) {
                        if (mRequirment != null) {
                            // Add to set does not open a screen here; it only sends the tagged
                            // requirement to mHandler.
                            mRequirment.setUserAction("addtoset");
                            Message message = new Message();
                            message.obj = mRequirment;
                            mHandler.sendMessage(message);
                        }
                    }
                } else if (i == R.id.share) {
                    // Share and send open the same activity and differ only in the
                    // uploaded_file_type extra, shared or send.
                    Intent intent = new Intent(context, ReShareRequirementActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("uploaded_file_type", "shared");
                    bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequirment);
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    intent.putExtras(bundle);
                    context.startActivityForResult(intent, 11);
                } else if (i == R.id.send) {
                    Intent intent = new Intent(context, ReShareRequirementActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("uploaded_file_type", "send");
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequirment);
                    intent.putExtras(bundle);
                    context.startActivityForResult(intent, 11);
                } else if (i == R.id.add_req) {
                    // Insert-after request: the post carries the current sort index as old and one
                    // more as new, so sort index 4 gives old 4 and new 5.
                    SortRequirementPost PostObj = new SortRequirementPost();
                    PostObj.setProjectId(mProject.getProjectId());
                    PostObj.setRequirementId(mRequirment.getRequirementId());
                    PostObj.setNewSortIndex(mRequirment.getSortIndex() + 1);
                    PostObj.setOldSortIndex(mRequirment.getSortIndex());
                    Intent intent = new Intent(context, AddProjectRequirementActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(SortRequirementPost.BUNDLE_KEY, PostObj);
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    intent.putExtras(bundle);
                    context.startActivityForResult(intent, 11);
                }
                // A separate if outside the chain above. Because menu item ids differ, at most one
                // branch acts on a click.
                if (i == R.id.logeffort) {
                    if (mHandler != null) {
                        if (mRequirment != null) {
                            mRequirment.setUserAction("logactual");
                            Message message = new Message();
                            message.obj = mRequirment;
                            mHandler.sendMessage(message);
                        }
                    }
                }
                // Returning false tells PopupMenu the click was not consumed.
                return false;
            }
        });
        // The menu must be inflated before the visibility rules below can find its items.
        popupMenu.inflate(R.menu.requirement_menu);
        // A card locked by approval loses edit, send, addtoset, share, delete and add_req, while
        // sign and close stay. Otherwise, in sorting mode every listed action is hidden except
        // add_req, which is shown.
        if (mRequirment.isLockedByApproval()) {
            if (popupMenu.getMenu().findItem(R.id.edit) != null) {
                popupMenu.getMenu().findItem(R.id.edit).setVisible(false);
            }
            if (popupMenu.getMenu().findItem(R.id.addtoset) != null) {
                popupMenu.getMenu().findItem(R.id.send).setVisible(false);
            }
            if (popupMenu.getMenu().findItem(R.id.addtoset) != null) {
                popupMenu.getMenu().findItem(R.id.addtoset).setVisible(false);
            }
            if (popupMenu.getMenu().findItem(R.id.share) != null) {
                popupMenu.getMenu().findItem(R.id.share).setVisible(false);
            }
            if (popupMenu.getMenu().findItem(R.id.delete) != null) {
                popupMenu.getMenu().findItem(R.id.delete).setVisible(false);
            }
            if (popupMenu.getMenu().findItem(R.id.add_req) != null) {
                popupMenu.getMenu().findItem(R.id.add_req).setVisible(false);
            }
        } else {
            if (mRequirment.isSortingAvailable()) {
                if (popupMenu.getMenu().findItem(R.id.sign) != null) {
                    popupMenu.getMenu().findItem(R.id.sign).setVisible(false);
                }
                if (popupMenu.getMenu().findItem(R.id.close) != null) {
                    popupMenu.getMenu().findItem(R.id.close).setVisible(false);
                }
                if (popupMenu.getMenu().findItem(R.id.edit) != null) {
                    popupMenu.getMenu().findItem(R.id.edit).setVisible(false);
                }
                if (popupMenu.getMenu().findItem(R.id.addtoset) != null) {
                    popupMenu.getMenu().findItem(R.id.send).setVisible(false);
                }
                if (popupMenu.getMenu().findItem(R.id.addtoset) != null) {
                    popupMenu.getMenu().findItem(R.id.addtoset).setVisible(false);
                }
                if (popupMenu.getMenu().findItem(R.id.share) != null) {
                    popupMenu.getMenu().findItem(R.id.share).setVisible(false);
                }
                if (popupMenu.getMenu().findItem(R.id.delete) != null) {
                    popupMenu.getMenu().findItem(R.id.delete).setVisible(false);
                }
                if (popupMenu.getMenu().findItem(R.id.add_req) != null) {
                    popupMenu.getMenu().findItem(R.id.add_req).setVisible(true);
                }
            }
        }

        // sortType 3 also reveals add_req for unlocked cards, even outside sorting mode.
        if (!mRequirment.isLockedByApproval()) {
            if (sortType == 3) {
                if (popupMenu.getMenu().findItem(R.id.add_req) != null) {
                    popupMenu.getMenu().findItem(R.id.add_req).setVisible(true);
                }
            }
        }
        // Log effort shows only when the global flag is on and the card has a deliverable.
        // findItem is used here without a null check, so requirement_menu must define logeffort.
        if (ProjectConstants.IS_DELIVERABLE_LOGEFFORT_ENABLE) {
            if (!mRequirment.isWithDeliverable()) {
                popupMenu.getMenu().findItem(R.id.logeffort).setVisible(false);
            } else {
                popupMenu.getMenu().findItem(R.id.logeffort).setVisible(true);
            }
        } else {
            popupMenu.getMenu().findItem(R.id.logeffort).setVisible(false);
        }
        popupMenu.show();
    }

    public void SetHelper(ItemTouchHelper mTouchHelper) {

    }

    @Override
    public void onRowMoved(int from, int to) {
        // Only the on-screen rows move; the backing list keeps its order, and onRowClear reports
        // the final pair.
        toPosition = to;
        notifyItemMoved(from, to);
    }

    @Override
    public void onRowSelected(RecyclerView.ViewHolder myViewHolder) {

    }

    @Override
    public void onRowClear(RecyclerView.ViewHolder myViewHolder) {
        // A drag that ends where it began reports nothing; otherwise the StopDragListener receives
        // the start and final positions.
        if (fromPosition != toPosition) {
            stopDragListener.requestDrop(fromPosition, toPosition);
        }
    }
}
