/*
 * Binds project requirements into a RecyclerView in one of two modes, chosen by the viewtype
 * string. In "Default" mode each row is a full requirement card. Any other value makes each row a
 * group header that holds a nested adapter of this same class over that group's requirements.
 * Group-mode adapters record the children they create in allAdapters, and the selection, sorting
 * and counting methods walk that set in group mode or the adapter's own list in Default mode.
 * Clicks, checkbox toggles and menu choices are reported outward as Message objects on the shared
 * Handler, or by starting activities for result with request codes 1, 2, 10 and 11. Drag and drop
 * runs from a touch-down on the handle (StartDragListener), through onRowMoved during the drag, to
 * StopDragListener when the row is released at a new index.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.projectsubrequirement;

import android.app.Activity;
import android.content.Context;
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

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AllInOneActivity;
import com.lormetra.exceedersprojectslib.projectactivities.projectrequirements.ProjectRequirementDetailActivity;
import com.lormetra.exceedersprojectslib.projectactivities.projectrequirements.subrequirements.AddProjectSubRequirementActivity;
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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableLogEffortPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.ListDeliverableLogEffortPostsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSettingObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSmallDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.SortRequirementPost;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements ItemTouchHelperContract so an ItemTouchHelper built around ItemMoveCallback can
 * report drag progress through onRowMoved, onRowSelected and onRowClear. The same class serves
 * both as the group-level adapter and as each group's nested card adapter.
 */
public class ProjectSubRequirementsAdapter extends RecyclerView.Adapter<ProjectSubRequirementsAdapter.ViewHolder> implements ItemMoveCallback.ItemTouchHelperContract {
    private static final String LOG_TAG = "ProjectsAdapter";
    /**
     * Backing list, stored by reference from the constructor rather than copied. The add, remove
     * and update methods change the caller's list in place. Binding also writes each row's index
     * into its element through setPosition.
     */
    private final List<ProjectsRequirementsDAO> mRequiemrents;
    private final StartDragListener mStartDragListener;
    /**
     * Kept as an Activity rather than a plain Context because the card and menu actions call
     * startActivityForResult and getCurrentFocus on it.
     */
    private Activity context;
    /**
     * Fetched once in the constructor. It is used only to hide the soft keyboard after a card tap.
     */
    InputMethodManager imm = null;
    /**
     * When true, onCreateViewHolder inflates the card layout whatever viewtype is. Nested child
     * adapters are always created with true.
     */
    boolean isExpanedView = false;
    /**
     * "Default" selects card mode. Any other value selects group-header mode, and "State",
     * "Priority" and "Pro" also pick the header decoration in onBindViewHolder.
     */
    String viewtype = "";
    /**
     * Passed unchanged to every child adapter, and sent as the "parentRequirementId" extra when
     * the add_req menu item opens the add screen.
     */
    int RequirmentparentID = 0;
    /**
     * Holds the nested child adapters of a group-mode adapter. It stays null in Default mode, and
     * every aggregate method then falls back to the adapter's own list. It can also hold a null
     * entry when a group without children is bound, so every loop over it skips nulls.
     */
    Set<ProjectSubRequirementsAdapter> allAdapters = null;
    /**
     * Set by the group adapter on each child it creates. A checkbox toggle inside a child can then
     * report the selected count across all groups instead of only its own rows.
     */
    private ProjectSubRequirementsAdapter parentAdapter = null;
    /**
     * A non-empty value turns on single-pick mode. Tapping a card marks that one requirement
     * through ResetAllSelection instead of opening the detail screen, and the rounder highlight
     * shows the pick.
     */
    String type_selection = "";
    /**
     * Shared with all child adapters. Message.obj is sometimes an Integer selected count and
     * sometimes a ProjectsRequirementsDAO, so the receiver has to tell them apart by type.
     */
    Handler mHandler;
    ProjectsDAO mProject;
    /**
     * Used for highlighting titles. In card mode its length is read directly, so a null value
     * throws inside the title try block and is logged with code "0"; children are given an empty
     * string.
     */
    String searched_text;
    /**
     * Only the value 3 is tested here: it makes the add_req menu entry visible for requirements
     * that are not locked by approval.
     */
    int sortType = 0;
    /**
     * Requirement to pre-highlight, matched by requirementId during binding rather than by object
     * identity.
     */
    ProjectsRequirementsDAO mSelected;
    /**
     * Persona list passed to highlightDescription when rendering descriptions. It can be swapped
     * later through UpdatePersonas, which also rebinds the rows.
     */
    List<PersonaDAO> all_personas;

    private final StopDragListener stopDragListener;
    /**
     * Drag bookkeeping. Example: dragging row 2 down to row 5 sets both values to 2 on touch-down;
     * onRowMoved(2,3), (3,4) and (4,5) then leave toPosition at 5, and onRowClear calls
     * requestDrop(2, 5). A touch without a move leaves them equal, so no drop is requested.
     */
    public int fromPosition, toPosition;
    ItemTouchHelper itemTouchHelper;

    /**
     * Stores every argument as is; the lists and DAOs are shared with the caller, not copied. The
     * context must be non-null because the InputMethodManager is looked up from it immediately,
     * and viewtype must be non-null because equals is called on it.
     */
    public ProjectSubRequirementsAdapter(List<ProjectsRequirementsDAO> mRequiemrents, Activity context, String searched_text,
                                         ProjectsDAO mProject, Handler mHandler, boolean isExpanedView, String viewtype, String type_selection, ProjectsRequirementsDAO mSelected,
                                         List<PersonaDAO> all_personas, int RequirmentparentID, int sortType, StartDragListener mStartDragListener,
                                         StopDragListener stopDragListener) {
        this.mStartDragListener = mStartDragListener;
        this.stopDragListener = stopDragListener;
        this.mRequiemrents = mRequiemrents;
        this.context = context;
        this.searched_text = searched_text;
        this.imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mProject = mProject;
        this.mHandler = mHandler;
        this.isExpanedView = isExpanedView;
        this.viewtype = viewtype;
        this.type_selection = type_selection;
        this.mSelected = mSelected;
        this.RequirmentparentID = RequirmentparentID;
        this.sortType = sortType;
        // Only group-mode adapters get an insertion-ordered set for their children. In Default
        // mode the field stays null, which is how the aggregate methods tell the two modes apart
        // at run time.
        if (!viewtype.equals("Default")) {
            if (allAdapters != null) {
                allAdapters.clear();
                allAdapters = null;
            }
            allAdapters = new LinkedHashSet<>();
        }
        this.all_personas = all_personas;

    }

    /**
     * Picks the row layout from the adapter's fields, not from viewType, since getItemViewType
     * always returns the default. The groups layout is used only when isExpanedView is false and
     * viewtype is not "Default"; every other combination gets the card layout.
     */
    @Override
    public ProjectSubRequirementsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (isExpanedView == true) {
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
        // Both layouts must contain image_group, project_list, tags_list and drag_drop. The
        // ViewHolder constructor calls methods on these views directly and would throw on a
        // missing one; other views are only touched inside try blocks during binding.
        ProjectSubRequirementsAdapter.ViewHolder viewHolder = new ProjectSubRequirementsAdapter.ViewHolder(view);
        return viewHolder;
    }


    /**
     * Runs for every visible row and after every RefreshList. It records the row index, wires the
     * drag handle, and then fills either a group header or a full card. After that it sets shared
     * click handling, menu visibility, header decoration, preselection and sort-mode layout. Each
     * section sits in its own try block, so a failure in one (logged with a numeric code) leaves
     * the other sections bound.
     */
    @Override
    public void onBindViewHolder(final ProjectSubRequirementsAdapter.ViewHolder holder, final int position) {
        // Written on every bind, so the DAO always carries its latest adapter index, including
        // after notifyItemMoved reorders rows on screen.
        mRequiemrents.get(position).setPosition(position);
        // A touch-down on the handle starts the ItemTouchHelper drag and resets both drag
        // positions to this row. onRowClear therefore sees no move until onRowMoved updates
        // toPosition. Returning false lets the event continue. This listener replaces the one the
        // ViewHolder constructor set on the same view.
        holder.drag_drop.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mStartDragListener.requestDrag(holder);
                fromPosition = position;
                toPosition = position;
            }
            return false;
        });


        // Group-header branch: the title is always run through the highlighter, and the nested
        // list, expansion arrow and record count are filled in.
        if (!viewtype.equals("Default")) {
            holder.projectRequirementName.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, mRequiemrents.get(position).getTitle()));
            try {
                if (!viewtype.equals("Default")) {
                    if (mRequiemrents.get(position).getRequirements() != null && mRequiemrents.get(position).getRequirements().size() > 0) {
                        // A fresh child adapter is built on every bind. It shares the group's
                        // requirement list by reference and uses an empty search, expanded card
                        // layout and "Default" mode. It also gets the same handler, selection
                        // target, personas and drag listeners, so child cards behave exactly like
                        // a standalone Default list.
                        holder.projectAdapter = new ProjectSubRequirementsAdapter(mRequiemrents.get(position).getRequirements(), context
                                , "", mProject, mHandler, true, "Default", type_selection, mSelected, all_personas, RequirmentparentID, sortType, mStartDragListener, stopDragListener);
                        // Links the child back so its checkbox clicks report GetAllSelectedCount
                        // from this group adapter, which totals the selection across every
                        // registered child.
                        holder.projectAdapter.parentAdapter = this;
                        holder.project_list.setAdapter(holder.projectAdapter);
                        // The progress bar is hidden only once children exist. A group still
                        // waiting for its requirements keeps whatever visibility the layout gives
                        // it.
                        holder.progressbar.setVisibility(View.GONE);
                    } else {
                        // Clearing the adapter stops a recycled holder from showing the previous
                        // group's rows. The null projectAdapter is still added to allAdapters
                        // below, which is why every loop over that set checks for null.
                        holder.projectAdapter = null;
                        holder.project_list.setAdapter(null);
                    }
                    try {
                        if (allAdapters != null) {
                            // Registers every child adapter with the group adapter so selection,
                            // sorting and counting can walk all children. A new child is created
                            // on each bind, so any other child over the same list is dropped
                            // first.
                            Iterator<ProjectSubRequirementsAdapter> it = allAdapters.iterator();
                            while (it.hasNext()) {
                                ProjectSubRequirementsAdapter old = it.next();
                                // The match is by list identity (==), not equals. Example: if
                                // group A is bound twice, the second child adapter wraps the same
                                // list object as the first, so the first is removed and only the
                                // newest remains.
                                if (old != null && holder.projectAdapter != null && old != holder.projectAdapter
                                        && old.getAllItemList() == holder.projectAdapter.getAllItemList()) {
                                    it.remove();
                                }
                            }
                            allAdapters.add(holder.projectAdapter);
                        }
                    } catch (Exception ex) {
                        ProjectsShared.getInstance().errorLogWrite("CRASHED", "12");
                    }
                }
            } catch (Exception ex) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "9");
            }


            try {
                // An expanded group shows its nested list with the arrow turned to 90 degrees. A
                // collapsed group hides the list at 270, the same angle the ViewHolder constructor
                // starts with.
                if (mRequiemrents.get(position).isExpanded() == true) {
                    holder.projects_list_view.setVisibility(View.VISIBLE);
                    holder.image_group.setRotation((float) 90.0);
                } else {
                    holder.projects_list_view.setVisibility(View.GONE);
                    holder.image_group.setRotation((float) 270.0);
                }
            } catch (Exception ex) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "10");
            }

            try {
                // Shows the server-side record count in parentheses, for example 7 becomes "(7)".
                // Any exception here is swallowed without logging.
                holder.count.setText("(" + mRequiemrents.get(position).getRecordCount() + ")");
            } catch (Exception ex) {

            }

        } else {

            // Card branch, used for Default-mode rows, including every row inside a nested child
            // adapter.
            try {
                // With a search term, the whole title is highlighted and never shortened. Without
                // one, titles over 50 characters are cut with toSubStr and become tap-to-expand.
                if (searched_text.length() > 0) {
                    holder.projectRequirementName.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, mRequiemrents.get(position).getTitle()));
                } else {
                    if (mRequiemrents.get(position).getTitle() != null) {
                        // The view's tag stores the toggle state: "col" for the shortened text,
                        // "exp" for the full title. Example: an 80-character title first shows
                        // toSubStr(title, 50); a tap sets "exp" and shows all 80 characters, and a
                        // second tap goes back.
                        if (mRequiemrents.get(position).getTitle().length() > 50) {
                            holder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mRequiemrents.get(position).getTitle(), 50));
                            holder.projectRequirementName.setTag("col");
                            holder.projectRequirementName.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String col_exp = (String) holder.projectRequirementName.getTag();
                                    if (col_exp != null) {
                                        if (col_exp.equals("col")) {
                                            holder.projectRequirementName.setTag("exp");
                                            holder.projectRequirementName.setText(mRequiemrents.get(position).getTitle());
                                        } else if (col_exp.equals("exp")) {
                                            holder.projectRequirementName.setTag("col");
                                            holder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mRequiemrents.get(position).getTitle(), 50));
                                        }
                                    }
                                }
                            });
                        } else {
                            // Clearing the tag matters on recycled views: a click listener left
                            // over from an earlier long title finds a null tag and does nothing,
                            // so it cannot overwrite this short title.
                            holder.projectRequirementName.setText(mRequiemrents.get(position).getTitle());
                            holder.projectRequirementName.setTag(null);
                        }

                    }
                }
            } catch (Exception ex) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "0");
            }

            try {
                // The toggle flips the DAO's selected flag and then posts the selected count as an
                // Integer. Inside a child adapter the count comes from the parent, so it covers
                // all groups. RefreshList then rebinds the whole list so the checkbox and
                // background match the new state.
                holder.image_checkbox.setOnClickListener(v -> {
                    mRequiemrents.get(position).setSelected(!mRequiemrents.get(position).isSelected());
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = parentAdapter != null ? parentAdapter.GetAllSelectedCount() : GetAllSelectedCount();
                        mHandler.sendMessage(message);
                    }
                    RefreshList();
                });

                // The checkbox appears only while selection mode is on and the requirement has no
                // signatures; signed requirements cannot be picked by hand here.
                if (mRequiemrents.get(position).isSelectionAvailable()) {
                    if (mRequiemrents.get(position).getSignedByUsers() != null && mRequiemrents.get(position).getSignedByUsers().size() > 0) {
                        holder.image_checkbox.setVisibility(View.GONE);
                    } else {
                        holder.image_checkbox.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.image_checkbox.setVisibility(View.GONE);
                }

                // The selected flag drives both the checkbox and the card background. Setting a
                // null background on unselected rows removes a highlight left on a recycled view.
                if (mRequiemrents.get(position).isSelected()) {
                    holder.image_checkbox.setChecked(true);
                    holder.cvProjectCard.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));
                } else {
                    holder.image_checkbox.setChecked(false);
                    holder.cvProjectCard.setBackgroundDrawable(null);
                }
            } catch (Exception ex) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "1");
            }

            try {
                // The personas mentioned in the description are read from the ExtraInfo1 JSON
                // through Gson into PersonaSettingObjectDAO. Each small persona is copied into a
                // PersonaDAO with only its id and title. If parsing fails, the list stays empty
                // and the description is still shown without persona data.
                if (mRequiemrents.get(position).getDescription() != null) {
                    List<PersonaDAO> personas = new ArrayList<>();
                    if (mRequiemrents.get(position).getExtraInfo1() != null && mRequiemrents.get(position).getExtraInfo1().length() > 0) {
                        try {
                            PersonaSettingObjectDAO mPersonaSetting = new Gson().fromJson(mRequiemrents.get(position).getExtraInfo1(), PersonaSettingObjectDAO.class);
                            if (mPersonaSetting != null && mPersonaSetting.getPersonas() != null && mPersonaSetting.getPersonas().size() > 0) {
                                for (PersonaSmallDAO mItem : mPersonaSetting.getPersonas()) {
                                    PersonaDAO objPersona = new PersonaDAO();
                                    objPersona.setPersonaId(mItem.getPersonaId());
                                    objPersona.setTitle(mItem.getTitle());
                                    personas.add(objPersona);
                                }
                            }

                        } catch (Exception ex) {
                            ex.getLocalizedMessage();
                        }
                    }

                    // Descriptions over 100 characters get ".." appended before highlighting and
                    // are then cut to 100 by toSubStr. They use the same "col"/"exp" tag toggle as
                    // the title, and the expanded form is highlighted without the trailing dots.
                    if (mRequiemrents.get(position).getDescription().length() > 100) {
                        holder.description.setText(ProjectsShared.getInstance().toSubStr(ProjectsShared.getInstance().highlightDescription(context, all_personas, personas, mRequiemrents.get(position).getDescription() + "..")
                                , 100));
                        holder.description.setTag("col");
                        holder.description.setOnClickListener(v -> {
                            String col_exp = (String) holder.description.getTag();
                            if (col_exp != null) {
                                if (col_exp.equals("col")) {
                                    holder.description.setTag("exp");
                                    holder.description.setText(ProjectsShared.getInstance().highlightDescription(context, all_personas, personas, mRequiemrents.get(position).getDescription()));
                                } else if (col_exp.equals("exp")) {
                                    holder.description.setTag("col");
                                    holder.description.setText(ProjectsShared.getInstance().toSubStr(ProjectsShared.getInstance().highlightDescription(context, all_personas, personas, mRequiemrents.get(position).getDescription() + ".."), 100));
                                }
                            }
                        });
                    } else {
                        holder.description.setText(ProjectsShared.getInstance().highlightDescription(context, all_personas, personas, mRequiemrents.get(position).getDescription()));

                    }
                }
            } catch (Exception ex) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "2");
            }

            try {
                // The bug marker follows isHasOpenBugs on every bind, so recycled rows never keep
                // a stale marker.
                if (mRequiemrents.get(position).isHasOpenBugs()) {
                    holder.hasbug.setVisibility(View.VISIBLE);
                } else {
                    holder.hasbug.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "3");
            }

            try {
                // The set name is shown only when setId is positive and the title is non-empty;
                // otherwise the text is just cleared. The sort-mode block at the end of binding
                // decides the final visibility of this view in Default mode.
                if (mRequiemrents.get(position).getSetId() > 0 && mRequiemrents.get(position).getSetTitle().length() > 0) {
                    holder.set_title.setVisibility(View.VISIBLE);
                    holder.set_title.setText(mRequiemrents.get(position).getSetTitle());
                } else {
                    holder.set_title.setText("");
                }
            } catch (Exception ex) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "4");
            }

            //Requirement status
            try {

                // Maps state to a label and color. 1 is Open and 2 is In Progress. For 3, the
                // flags are checked in the order cancelled, completed, closed, so cancelled wins
                // when several are set, and closed also shows as Completed. Any other state, or 3
                // with no flag set, shows an empty label in the initial color.
                String vString = "";
                String vcolor = "#00aeef";
                if (mRequiemrents.get(position).getState() == 1) {
                    vString = "Open";
                    vcolor = "#0da3e5";
                } else if (mRequiemrents.get(position).getState() == 2) {
                    vString = "In Progress";
                    vcolor = "#668cf1";
                } else if (mRequiemrents.get(position).getState() == 3) {
                    if (mRequiemrents.get(position).isCancelled() == true) {
                        vString = "Cancelled";
                        vcolor = "#f35d5d";
                    } else if (mRequiemrents.get(position).isCompleted() == true) {
                        vString = "Completed";
                        vcolor = "#55a70b";
                    } else if (mRequiemrents.get(position).isClosed() == true) {
                        vString = "Completed";
                        vcolor = "#55a70b";
                    }
                }


                holder.projectStatusName.setText(vString);
                holder.projectStatusName.setTextColor(Color.parseColor(vcolor));
                // SRC_IN tints the badge's own background drawable with the state color and keeps
                // its shape. Because the drawable is changed in place, the tint is reapplied on
                // every bind.
                holder.projectStatusName.getBackground().setColorFilter(Color.parseColor(vcolor), PorterDuff.Mode.SRC_IN);

                // Both numbers are printed as plain text. For example, 3 deliverables at 45
                // percent show as "3" and "45%".
                holder.totals.setText(mRequiemrents.get(position).getDeliverableCount() + "");
                holder.totals_percentage.setText(mRequiemrents.get(position).getTotalReqPercentage() + "%");


                //            icon_div
                if (mRequiemrents.get(position).getSignedByUsers() != null && mRequiemrents.get(position).getSignedByUsers().size() > 0) {
                    // Signed requirements show the signature icon area, whose tap shows the last
                    // signer in a tooltip, plus the signer and formatted date. Unsigned ones hide
                    // the area and show the not_signed string.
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
            } catch (Exception ex) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "5");
            }

            try {
                // Priority 1 to 4 sets the label and shows exactly one of the four indicator
                // views. Values outside 1 to 4 match no case and change nothing in this part.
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

                // SetUpRollUp first fills the planned and actual badges from the rolled-up values.
                // Any non-empty server color or label then overrides that one aspect. Colors
                // arrive without '#' and have it prepended before parsing. A string
                // Color.parseColor rejects throws, ends this try block and skips the remaining
                // overrides.
                ProjectsShared.getInstance().SetUpRollUp(mRequiemrents.get(position).getRolledUpAE(), holder.act_status, mRequiemrents.get(position).getRolledUpPE(), holder.planned_status);
                if (mRequiemrents.get(position).getpCircleColor() != null && mRequiemrents.get(position).getpCircleColor().length() > 0) {
                    holder.planned_status.getBackground().setColorFilter(Color.parseColor("#" + mRequiemrents.get(position).getpCircleColor()), PorterDuff.Mode.SRC_IN);
                }
                if (mRequiemrents.get(position).getpLabelColor() != null && mRequiemrents.get(position).getpLabelColor().length() > 0) {
                    holder.planned_status.setTextColor(Color.parseColor("#" + mRequiemrents.get(position).getpLabelColor()));
                }
                if (mRequiemrents.get(position).getpLabelText() != null && mRequiemrents.get(position).getpLabelText().length() > 0) {
                    holder.planned_status.setText(mRequiemrents.get(position).getpLabelText());
                }
                if (mRequiemrents.get(position).getaCircleColor() != null && mRequiemrents.get(position).getaCircleColor().length() > 0) {
                    holder.act_status.getBackground().setColorFilter(Color.parseColor("#" + mRequiemrents.get(position).getaCircleColor()), PorterDuff.Mode.SRC_IN);
                }
                if (mRequiemrents.get(position).getaLabelColor() != null && mRequiemrents.get(position).getaLabelColor().length() > 0) {
                    holder.act_status.setTextColor(Color.parseColor("#" + mRequiemrents.get(position).getaLabelColor()));
                }
                if (mRequiemrents.get(position).getaLabelText() != null && mRequiemrents.get(position).getaLabelText().length() > 0) {
                    holder.act_status.setText(mRequiemrents.get(position).getaLabelText());
                }
            } catch (Exception ex) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "6");
            }

            //Labels list
            try {
                // A new tags adapter is created on every bind for non-empty label lists. When
                // there are no labels, the tags list and the empty-category text are both hidden.
                if (mRequiemrents.get(position).getLabels() != null && mRequiemrents.get(position).getLabels().size() > 0) {
                    holder.mTagsAdapter = new ProjectsTagsAdapter(mRequiemrents.get(position).getLabels(), context);
                    holder.tags_list.setAdapter(holder.mTagsAdapter);
                    holder.tags_list.setVisibility(View.VISIBLE);
                } else {
                    holder.tags_list.setVisibility(View.GONE);
                    holder.empty_category.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "7");
            }

            try {
                // In single-pick mode, the rounder background marks the currently picked
                // requirement and clears the mark on rows that are not picked.
                if (type_selection != null && type_selection.length() > 0) {
                    try {
                        if (mRequiemrents.get(position).isSelectedForSelection() == true) {
                            holder.rounder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));
                        } else {
                            holder.rounder.setBackgroundDrawable(null);
                        }
                    } catch (Exception ex) {
                        ProjectsShared.getInstance().errorLogWrite("CRASHED", "12");
                    }

                }
            } catch (Exception ex) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "12");
            }

            try {
                // The menu button opens ShowMenu for this row's requirement. It is visible only to
                // users with edit_doc access on a requirement without signatures. A null signature
                // list throws here and is logged, leaving the previous visibility; the later
                // blocks recompute this visibility anyway.
                holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowMenu(v, mRequiemrents.get(position));
                    }
                });
                if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "edit_doc") == true) {
                    if (mRequiemrents.get(position).getSignedByUsers().size() > 0) {
                        holder.menu_3_dots.setVisibility(View.GONE);
                    } else {
                        holder.menu_3_dots.setVisibility(View.VISIBLE);
                    }

                } else {
                    holder.menu_3_dots.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "12");
            }
        }


        // Card taps depend on mode. In Default mode with single-pick on, the tap marks this row
        // and returns before the keyboard is hidden. In Default mode without it, the detail screen
        // opens with request code 1. In group mode, the tap toggles expansion.
        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fromSubRequirement extra, together with the project and requirement DAOs,
                // tells the detail screen where it was opened from. The result comes back to the
                // hosting Activity under request code 1.
                if (viewtype.equals("Default")) {
                    if (type_selection != null && type_selection.length() > 0) {
                        ResetAllSelection(mRequiemrents.get(position));
                        return;
                    } else {
                        Intent intent = new Intent(
                                context,
                                ProjectRequirementDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                        bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequiemrents.get(position));
                        intent.putExtras(bundle);
                        intent.putExtra("fromSubRequirement", true);
                        context.startActivityForResult(intent, 1);
                    }
                } else {
                    // Expansion is toggled before the early return, so a group that already has
                    // children simply opens or closes. A group without loaded children falls
                    // through to the handler message below.
                    ResetList(mRequiemrents.get(position));
                    if (mRequiemrents.get(position).getRequirements() != null && mRequiemrents.get(position).getRequirements().size() > 0) {
                        return;
                    }
                    if (!viewtype.equals("Default")) {
                        // Only groups with records post their DAO to the handler, so the host can
                        // fetch their children. UpdateProjectlist attaches fetched children to a
                        // group by id and expands it. No null check is made on mHandler in this
                        // path.
                        if (mRequiemrents.get(position).getRecordCount() > 0) {
                            Message message = new Message();
                            message.obj = mRequiemrents.get(position);
                            mHandler.sendMessage(message);
                        }
                    }
                }
                // Hides the soft keyboard after any tap that reaches this point, using whatever
                // view currently has focus in the Activity.
                View view = context.getCurrentFocus();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

            }
        });


        //Show 3 dots menu
        try {
            // Group headers never show the menu, show the expansion arrow and hide the bottom bar.
            // Cards do the reverse and repeat the edit_doc and no-signature rule for the menu
            // button.
            if (viewtype.equals("Default") != true) {
                holder.menu_3_dots.setVisibility(View.GONE);
                holder.image_group.setVisibility(View.VISIBLE);
                holder.bottom_div.setVisibility(View.GONE);
            } else {
                holder.image_group.setVisibility(View.GONE);
                holder.bottom_div.setVisibility(View.VISIBLE);
                if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "edit_doc") == true) {
                    if (mRequiemrents.get(position).getSignedByUsers().size() > 0) {
                        holder.menu_3_dots.setVisibility(View.GONE);
                    } else {
                        holder.menu_3_dots.setVisibility(View.VISIBLE);
                    }

                } else {
                    holder.menu_3_dots.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ProjectsShared.getInstance().errorLogWrite("CRASHED", "8");
        }

        try {
            // Header decoration by viewtype. "State" colors a side bar by the group's title,
            // "Priority" and "Pro" set an icon by the title, and "Default" or an empty value hides
            // both. Titles are first mapped to an index, and an unknown title gives -1.
            if (viewtype != null && viewtype.length() > 0) {
                if (viewtype.equals("State")) {
                    holder.group_icon.setVisibility(View.GONE);
                    holder.bar_gourp.setVisibility(View.VISIBLE);
                    int pos = -1;
                    // A null title makes this string switch throw a NullPointerException, which
                    // the surrounding try catches and logs with code "11".
                    switch (mRequiemrents.get(position).getTitle()) {
                        case "Open":
                            pos = 0;
                            break;
                        case "In Progress":
                            pos = 1;
                            break;
                        case "Completed":
                            pos = 2;
                            break;
                        case "Cancelled":
                            pos = 3;
                            break;
                        case "Closed":
                            pos = 4;
                            break;
                    }
                    // Index -1 from an unrecognized title takes the default branch, which uses the
                    // same bar color as "Open". "Completed" and "Closed" share one color.
                    switch (pos) {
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
                    int pos = -1;
                    // For "Priority" and "Pro" groups, an unrecognized title leaves index -1, and
                    // the default branch keeps whatever icon the view already shows.
                    switch (mRequiemrents.get(position).getTitle()) {
                        case "Low":
                            pos = 0;
                            break;
                        case "Medium":
                            pos = 1;
                            break;
                        case "High":
                            pos = 2;
                            break;
                        case "Critical":
                            pos = 3;
                            break;
                    }
                    switch (pos) {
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
                        default:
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
        } catch (Exception ex) {
            ProjectsShared.getInstance().errorLogWrite("CRASHED", "11");
        }

        try {
            // Pre-highlights the row whose requirementId matches mSelected and marks it
            // selectedForSelection. ResetAllSelection can then clear it like any other pick. Rows
            // that do not match are not changed here.
            if (mSelected != null && mSelected.getRequirementId() == mRequiemrents.get(position).getRequirementId()) {
                holder.rounder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));
                mRequiemrents.get(position).setSelectedForSelection(true);
            }
        } catch (Exception ex) {
            ProjectsShared.getInstance().errorLogWrite("CRASHED", "12");
        }

        // Sort mode applies only to cards. The sort card replaces the bottom elements, bottom bar
        // and set title; otherwise those are restored and the menu rule is applied once more.
        // Exceptions here are swallowed without logging.
        if (viewtype.equals("Default")) {
            try {
                if (mRequiemrents.get(position).isSortingAvailable() == true) {
                    holder.cvProjectSort.setVisibility(View.VISIBLE);
                    holder.bottom_elements.setVisibility(View.GONE);
                    holder.bottom_div.setVisibility(View.GONE);
                    holder.set_title.setVisibility(View.GONE);
                } else {
                    holder.cvProjectSort.setVisibility(View.GONE);
                    holder.bottom_elements.setVisibility(View.VISIBLE);
                    holder.bottom_div.setVisibility(View.VISIBLE);
                    holder.set_title.setVisibility(View.VISIBLE);
                    if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "edit_doc") == true) {
                        if (mRequiemrents.get(position).getSignedByUsers().size() > 0) {
                            holder.menu_3_dots.setVisibility(View.GONE);
                        } else {
                            holder.menu_3_dots.setVisibility(View.VISIBLE);
                        }

                    } else {
                        holder.menu_3_dots.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Counts only this adapter's own rows, so for a group adapter this is the number of groups.
     * getItemsCount totals the nested requirements instead.
     */
    @Override
    public int getItemCount() {
        return mRequiemrents.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Always returns the default type, so every row shares one view pool and the layout depends
     * only on the adapter's fields.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * A full notifyDataSetChanged. In group mode this rebinds every header, which builds new child
     * adapters and re-registers them in allAdapters.
     */
    public void RefreshList() {
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy. The child-adapter cleanup in onBindViewHolder
     * depends on this same identity.
     */
    public List<ProjectsRequirementsDAO> getAllItemList() {
        return mRequiemrents;
    }

    /**
     * Appends to the shared list and rebinds everything. A null argument throws from addAll.
     */
    public void AddAll(List<ProjectsRequirementsDAO> mRequiemrentsList) {
        if (mRequiemrents != null) {
            mRequiemrents.addAll(mRequiemrentsList);
            RefreshList();
        }
    }

    /**
     * In Default mode, the element at position is replaced: for [A,B,C] with position 1 and B2, B
     * is removed to give [A,C], and B2 is inserted to give [A,B2,C]. In group mode the same
     * replacement happens in the registered child lists that contain an entry whose id matches the
     * requirement's group id. Position must be a valid index, because GetCardFromPosition does no
     * range check.
     */
    public void UpdateCardOnPosition(ProjectsRequirementsDAO mReq, int position) {
        if (viewtype.equals("Default")) {
            if (mRequiemrents != null) {
                ProjectsRequirementsDAO purified = GetCardFromPosition(position);
                if (purified != null) {
                    mRequiemrents.remove(purified);
                }
                mRequiemrents.add(position, mReq);
                RefreshList();
            }
        } else {
            // Requirements with a group id of zero or less are never placed in group mode, and
            // nothing is refreshed.
            if (allAdapters != null && allAdapters.size() > 0 && mReq.getGroupId() > 0) {
                for (ProjectSubRequirementsAdapter mItemAdapter : allAdapters) {
                    if (mItemAdapter != null) {
                        List<ProjectsRequirementsDAO> all_items = mItemAdapter.getAllItemList();
                        if (all_items != null) {
                            for (ProjectsRequirementsDAO mData : all_items) {
                                int id = 0;
                                try {
                                    // An id that is not numeric parses to 0 and can never match,
                                    // since only positive group ids reach this loop.
                                    id = Integer.parseInt(mData.getId());
                                } catch (Exception ex) {

                                }
                                if (mReq.getGroupId() == id) {
                                    ProjectsRequirementsDAO purified = mItemAdapter.GetCardFromPosition(position);
                                    if (purified != null) {
                                        all_items.remove(purified);
                                    }
                                    all_items.add(position, mReq);
                                    mItemAdapter.RefreshList();
                                    // This break leaves only the inner loop, so the search
                                    // continues with the remaining child adapters.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

    }


    /**
     * Despite the name, this matches by requirementId, not by index. Only the first match is
     * removed, and the list is refreshed even when nothing matched.
     */
    public void RemoveCardOnPosition(ProjectsRequirementsDAO mReq) {
        if (mRequiemrents != null) {
            ProjectsRequirementsDAO tobeRemove = null;
            for (ProjectsRequirementsDAO mCar : mRequiemrents) {
                if (mCar.getRequirementId() == mReq.getRequirementId()) {
                    tobeRemove = mCar;
                    break;
                }
            }
            if (tobeRemove != null) {
                mRequiemrents.remove(tobeRemove);
            }
            RefreshList();
        }
    }

    /**
     * Inserts at position, which may range from 0 to the current size inclusive, as List.add
     * allows; larger values throw.
     */
    public void AddCardOnPosition(ProjectsRequirementsDAO mReq, int position) {
        if (mRequiemrents != null) {
            mRequiemrents.add(position, mReq);
            RefreshList();
        }
    }

    /**
     * Returns null only when the backing list is null; an out-of-range index throws from get.
     */
    public ProjectsRequirementsDAO GetCardFromPosition(int position) {
        ProjectsRequirementsDAO mDlv = null;
        if (mRequiemrents != null) {
            mDlv = mRequiemrents.get(position);
        }
        return mDlv;
    }


    /**
     * Attaches fetched children to the group whose id parses to group_id and marks it expanded, so
     * the next bind shows them in a new child adapter. A null or empty sugroups list changes
     * nothing and does not refresh.
     */
    public void UpdateProjectlist(int group_id, List<ProjectsRequirementsDAO> sugroups) {
        try {
            if (sugroups != null && sugroups.size() > 0) {
                if (mRequiemrents != null && mRequiemrents.size() > 0) {
                    for (ProjectsRequirementsDAO mData : mRequiemrents) {
                        int id = 0;
                        try {
                            id = Integer.parseInt(mData.getId());
                        } catch (Exception ex) {

                        }
                        if (id == group_id) {
                            mData.setRequirements(sugroups);
                            mData.setExpanded(true);
                            break;
                        }
                    }
                    RefreshList();
                }
            }
        } catch (Exception ex) {
            ProjectsShared.getInstance().errorLogWrite("CRASHED", "12");
        }

    }

    /**
     * Flips the expanded flag of the given item and rebinds. The flip happens only when this
     * adapter's own list is non-empty, and mco does not have to belong to that list.
     */
    public void ResetList(ProjectsRequirementsDAO mco) {
        try {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                if (mco != null) {
                    boolean exp = mco.isExpanded();
                    mco.setExpanded(!exp);
                }
                RefreshList();
            }
        } catch (Exception ex) {
            ProjectsShared.getInstance().errorLogWrite("CRASHED", "12");
        }
    }


    /**
     * Single-pick selection: every row in this adapter's own list is cleared, then mCurr is
     * marked, the list rebinds and the DAO is posted. Rows in other child adapters are not
     * touched. A null mCurr clears everything without refreshing or posting.
     */
    public void ResetAllSelection(ProjectsRequirementsDAO mCurr) {
        if (mRequiemrents != null && mRequiemrents.size() > 0) {
            for (ProjectsRequirementsDAO dlvap : mRequiemrents) {
                dlvap.setSelectedForSelection(false);
            }
            if (mCurr != null) {
                mCurr.setSelectedForSelection(true);
                RefreshList();

                if (mHandler != null) {
                    Message message = new Message();
                    message.obj = mCurr;
                    mHandler.sendMessage(message);
                }
            }
        }
    }


    //Sorting
    public void SortingAvailable(boolean selectionAvailable) {
        // Group mode flags every requirement in each registered child list and refreshes each
        // child, but not the header list. Default mode flags and refreshes its own list, and an
        // empty list is skipped.
        if (!viewtype.equals("Default")) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectSubRequirementsAdapter mItemAdapter : allAdapters) {
                    if (mItemAdapter != null) {
                        for (ProjectsRequirementsDAO mData : mItemAdapter.getAllItemList()) {
                            mData.setSortingAvailable(selectionAvailable);
                        }
                        mItemAdapter.RefreshList();
                    }
                }
            }
        } else {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO mData : mRequiemrents) {
                    mData.setSortingAvailable(selectionAvailable);
                }
                RefreshList();
            }
        }
    }

    /**
     * Replaces the persona list used for description highlighting and rebinds all rows. Existing
     * child adapters keep the list they were created with until the next header bind creates new
     * ones.
     */
    public void UpdatePersonas(List<PersonaDAO> all_personas) {
        this.all_personas = all_personas;
        RefreshList();
    }

    //Checkboxes
    public void SelectionAvailable(boolean selectionAvailable) {
        // Turning checkboxes off also clears every selected flag, so hidden checkboxes cannot keep
        // a stale selection. Turning them on keeps earlier selections.
        if (!viewtype.equals("Default")) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectSubRequirementsAdapter mItemAdapter : allAdapters) {
                    if (mItemAdapter != null) {
                        for (ProjectsRequirementsDAO mData : mItemAdapter.getAllItemList()) {
                            mData.setSelectionAvailable(selectionAvailable);
                            if (selectionAvailable == false) {
                                mData.setSelected(false);
                            }
                        }
                        mItemAdapter.RefreshList();
                    }
                }
            }
        } else {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO mData : mRequiemrents) {
                    mData.setSelectionAvailable(selectionAvailable);
                    if (selectionAvailable == false) {
                        mData.setSelected(false);
                    }
                }
                RefreshList();
            }
        }
    }

    /**
     * Select all or none, then post the resulting count as an Integer. Group mode skips signed
     * items only when selecting, and deselecting clears every item. Default mode skips signed
     * items in both directions. Example: two children with three items each and one signed item
     * give a count of 5 after selecting all. A null signature list counts as unsigned here.
     */
    public void SetSelectition(boolean selectionAvailable) {
        if (!viewtype.equals("Default")) {
            int counter = 0;
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectSubRequirementsAdapter mItemAdapter : allAdapters) {
                    if (mItemAdapter != null) {
                        for (ProjectsRequirementsDAO mData : mItemAdapter.getAllItemList()) {
                            if (selectionAvailable == true) {
                                if (mData.getSignedByUsers() == null || mData.getSignedByUsers().size() <= 0) {
                                    mData.setSelected(selectionAvailable);
                                }
                            } else {
                                mData.setSelected(selectionAvailable);
                            }
                        }
                        mItemAdapter.RefreshList();
                    }
                }
                // The count is taken after all children are updated, so it reflects the final
                // state. When allAdapters is empty, the posted count is 0.
                for (ProjectSubRequirementsAdapter mItemAdapter : allAdapters) {
                    if (mItemAdapter != null) {
                        counter += mItemAdapter.GetAllSelectedCount();
                    }
                }
            }
            if (mHandler != null) {
                Message message = new Message();
                message.obj = counter;
                mHandler.sendMessage(message);
            }
        } else {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO mData : mRequiemrents) {
                    if (mData.getSignedByUsers() == null || mData.getSignedByUsers().size() <= 0) {
                        mData.setSelected(selectionAvailable);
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
     * Counts every selected item, signed or not. Example: four selected items, one of them signed,
     * give 4 here, while GetAllSelected returns 3.
     */
    public int GetAllSelectedCount() {
        List<ProjectsRequirementsDAO> mAllDators = new ArrayList<>();
        if (!viewtype.equals("Default")) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectSubRequirementsAdapter mItemAdapter : allAdapters) {
                    if (mItemAdapter != null) {
                        for (ProjectsRequirementsDAO mData : mItemAdapter.getAllItemList()) {
                            if (mData.isSelected() == true) {
                                mAllDators.add(mData);
                            }
                        }
                    }
                }
            }
        } else {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO mData : mRequiemrents) {
                    if (mData.isSelected() == true) {
                        mAllDators.add(mData);
                    }
                }
            }
        }
        return mAllDators.size();
    }


    /**
     * Keeps only selected items whose signature list is non-null and empty. Unlike SetSelectition,
     * a null list here excludes the item.
     */
    public List<ProjectsRequirementsDAO> GetAllSelected() {
        List<ProjectsRequirementsDAO> mAllDators = new ArrayList<>();
        if (!viewtype.equals("Default")) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectSubRequirementsAdapter mItemAdapter : allAdapters) {
                    if (mItemAdapter != null) {
                        for (ProjectsRequirementsDAO mData : mItemAdapter.getAllItemList()) {
                            if (mData.isSelected() == true) {
                                if (mData.getSignedByUsers() != null && mData.getSignedByUsers().size() == 0) {
                                    mAllDators.add(mData);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO mData : mRequiemrents) {
                    if (mData.isSelected() == true) {
                        if (mData.getSignedByUsers() != null && mData.getSignedByUsers().size() == 0) {
                            mAllDators.add(mData);
                        }
                    }
                }
            }
        }
        return mAllDators;
    }

    /**
     * Group mode totals the row counts of the registered child adapters, signed items included.
     * Default mode counts only items whose signature list is non-null and empty. Example: five
     * cards, two of them signed, give 3.
     */
    public int getItemsCount() {
        int count = 0;
        if (!viewtype.equals("Default")) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectSubRequirementsAdapter mItemAdapter : allAdapters) {
                    if (mItemAdapter != null) {
                        count = count + mItemAdapter.getItemCount();
                    }
                }
            }
        } else {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO mData : mRequiemrents) {
                    if (mData.getSignedByUsers() != null && mData.getSignedByUsers().size() == 0) {
                        count = count + 1;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Builds the popup for one requirement. It dispatches by item id and sets userAction on the
     * DAO before handing it off, so the receiver knows which action was chosen. Edit, add_req and
     * log-effort results return to the Activity under request codes 2, 11 and 10.
     */
    private void ShowMenu(View caller, ProjectsRequirementsDAO mRequirment) {
        PopupMenu popup = new PopupMenu(context, caller);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.sign) {
                    // The sign sheet gets the handler and the requirement, already tagged "sign",
                    // and reports through that handler.
                    ProjectSignFragmentBottomSheet mSignSheet = new ProjectSignFragmentBottomSheet(context);
                    mRequirment.setUserAction("sign");
                    mSignSheet.SetHandler(mHandler, mRequirment, true);
                    mSignSheet.show();

                } else if (id == R.id.close) {
                    // The close action sets no userAction here; the change-state sheet gets the
                    // requirement, the confirmation texts and the handler.
                    ProjectRequirementChageStateFragmentBottomSheet mChangeStateSheet = new ProjectRequirementChageStateFragmentBottomSheet(context);
                    String title = context.getString(R.string.close_requirement);
                    String desc = context.getString(R.string.sure_close_requirement);
                    mChangeStateSheet.SetHandler(mRequirment, title, desc, mHandler);
                    mChangeStateSheet.show();
                } else if (id == R.id.delete) {
                    mRequirment.setUserAction("delete");
                    ConfirmDeleteFragmentBottomSheet mMenuSheet = new ConfirmDeleteFragmentBottomSheet(context);
                    String title = context.getString(R.string.delete_requirement);
                    String desc = context.getString(R.string.sure_delete_requirement);
                    // The first option is passed as a fixed string, while the button labels come
                    // from string resources.
                    String opt1 = "requirement";
                    String opt2 = context.getString(R.string.delete_);
                    String opt3 = context.getString(R.string.cancel);
                    mMenuSheet.SetHandler(mHandler, title, desc, opt1, opt2, opt3, mRequirment);
                    mMenuSheet.show();
                } else if (id == R.id.edit) {
                    mRequirment.setUserAction("edit");
                    Intent intent = new Intent(
                            context,
                            AddProjectSubRequirementActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequirment);
                    intent.putExtras(bundle);
                    context.startActivityForResult(intent, 2);
                } else if (id == R.id.addtoset) {
                    // Posts the requirement tagged "addtoset" straight to the handler. Unlike the
                    // checkbox path, mHandler is not checked for null here.
                    mRequirment.setUserAction("addtoset");
                    Message message = new Message();
                    message.obj = mRequirment;
                    mHandler.sendMessage(message);
                } else if (id == R.id.add_req) {
                    // Asks for a new requirement right after this one. Example: sortIndex 4 gives
                    // an old index of 4 and a new index of 5. The parent requirement id goes as a
                    // separate extra, and no requirement DAO is put in this bundle.
                    SortRequirementPost objSortPost = new SortRequirementPost();
                    objSortPost.setProjectId(mProject.getProjectId());
                    objSortPost.setRequirementId(mRequirment.getRequirementId());
                    objSortPost.setNewSortIndex(mRequirment.getSortIndex() + 1);
                    objSortPost.setOldSortIndex(mRequirment.getSortIndex());
                    Intent intent = new Intent(
                            context,
                            AddProjectSubRequirementActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(SortRequirementPost.BUNDLE_KEY, objSortPost);
                    intent.putExtra("parentRequirementId", RequirmentparentID);

                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    intent.putExtras(bundle);
                    context.startActivityForResult(intent, 11);
                }

                // Checked with a separate if, after the other actions. It collects every
                // deliverable whose status is not "cancelled" (case-insensitive) into effort posts
                // and opens AllInOneActivity with request code 10. Example: three deliverables,
                // one marked "Cancelled", give two posts.
                if (id == R.id.logeffort) {
                    if (mRequirment.getDeliverables() != null && mRequirment.getDeliverables().size() > 0) {
                        List<MyDeliverablesDAO> deliverables = mRequirment.getDeliverables();
                        ListDeliverableLogEffortPostsDAO mLIstEfforts = new ListDeliverableLogEffortPostsDAO();
                        List<DeliverableLogEffortPostDAO> efforts_list = new ArrayList<>();
                        if (deliverables != null && deliverables.size() > 0) {
                            for (MyDeliverablesDAO mdlvp : deliverables) {
                                if (!mdlvp.getDeliverableStatus().toLowerCase().equals("cancelled")) {
                                    DeliverableLogEffortPostDAO mLocal = new DeliverableLogEffortPostDAO();
                                    mLocal.setActualEffort(mdlvp.getActualPercentage());
                                    mLocal.setPercentage(mdlvp.getPercentage());
                                    mLocal.setDeliverableId(mdlvp.getDeliverableId());
                                    mLocal.setStageName(mdlvp.getStageName());
                                    mLocal.setPlatformName(mdlvp.getPlatformName());
                                    efforts_list.add(mLocal);
                                }
                            }
                            mLIstEfforts.setEfforts_list(efforts_list);
                            Intent intent = new Intent(context, AllInOneActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(ListDeliverableLogEffortPostsDAO.BUNDLE_KEY, mLIstEfforts);
                            intent.putExtras(bundle);
                            context.startActivityForResult(intent, 10);
                        }
                    }
                }

                // Returns false for every item, so the click is never reported as consumed.
                return false;
            }
        });
        // The menu must be inflated before the visibility changes below, because findItem only
        // sees inflated items.
        popup.inflate(R.menu.requirement_menu);

        // Approval-locked requirements lose the editing entries; sign, close and log effort are
        // left to the later checks. Each hide is guarded by a findItem null check, so a menu
        // without that item does not throw.
        if (mRequirment.isLockedByApproval() == true) {
            if (popup.getMenu().findItem(R.id.edit) != null) {
                popup.getMenu().findItem(R.id.edit).setVisible(false);
            }
            if (popup.getMenu().findItem(R.id.addtoset) != null) {
                popup.getMenu().findItem(R.id.send).setVisible(false);
            }
            if (popup.getMenu().findItem(R.id.addtoset) != null) {
                popup.getMenu().findItem(R.id.addtoset).setVisible(false);
            }
            if (popup.getMenu().findItem(R.id.share) != null) {
                popup.getMenu().findItem(R.id.share).setVisible(false);
            }
            if (popup.getMenu().findItem(R.id.delete) != null) {
                popup.getMenu().findItem(R.id.delete).setVisible(false);
            }
            if (popup.getMenu().findItem(R.id.add_req) != null) {
                popup.getMenu().findItem(R.id.add_req).setVisible(false);
            }

        } else if (mRequirment.isSortingAvailable() == true) {
            // In sort mode every action except add_req is hidden, and add_req is shown explicitly.
            // Log effort is decided afterwards.
            if (popup.getMenu().findItem(R.id.sign) != null) {
                popup.getMenu().findItem(R.id.sign).setVisible(false);
            }
            if (popup.getMenu().findItem(R.id.close) != null) {
                popup.getMenu().findItem(R.id.close).setVisible(false);
            }
            if (popup.getMenu().findItem(R.id.edit) != null) {
                popup.getMenu().findItem(R.id.edit).setVisible(false);
            }
            if (popup.getMenu().findItem(R.id.addtoset) != null) {
                popup.getMenu().findItem(R.id.send).setVisible(false);
            }
            if (popup.getMenu().findItem(R.id.addtoset) != null) {
                popup.getMenu().findItem(R.id.addtoset).setVisible(false);
            }
            if (popup.getMenu().findItem(R.id.share) != null) {
                popup.getMenu().findItem(R.id.share).setVisible(false);
            }
            if (popup.getMenu().findItem(R.id.delete) != null) {
                popup.getMenu().findItem(R.id.delete).setVisible(false);
            }
            if (popup.getMenu().findItem(R.id.add_req) != null) {
                popup.getMenu().findItem(R.id.add_req).setVisible(true);
            }
        }

        // Whichever branch ran above, sortType 3 makes add_req visible for any requirement that is
        // not locked by approval.
        if (!mRequirment.isLockedByApproval() && sortType == 3 && popup.getMenu().findItem(R.id.add_req) != null) {
            popup.getMenu().findItem(R.id.add_req).setVisible(true);
        }


        // Log effort appears only when the global flag is on and the requirement reports
        // deliverables. This item has no null guard, so the menu resource must contain it.
        if (ProjectConstants.IS_DELIVERABLE_LOGEFFORT_ENABLE == true) {
            if (mRequirment.isWithDeliverable() == true) {
                popup.getMenu().findItem(R.id.logeffort).setVisible(true);
            } else {
                popup.getMenu().findItem(R.id.logeffort).setVisible(false);
            }
        } else {
            popup.getMenu().findItem(R.id.logeffort).setVisible(false);
        }

        popup.show();

    }


    /**
     * An inner, non-static class, so its constructor can use the outer adapter's context for the
     * layout managers. It implements the gesture callbacks only to feed its own GestureDetector,
     * and every callback returns false or does nothing.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, GestureDetector.OnGestureListener {
        public CheckBox image_checkbox;
        public ImageView menu_3_dots;
        public LinearLayout hasbug;
        public TextView set_title, description;
        public LinearLayout rounder;
        public View bar_gourp;
        ImageView image_group;
        TextView count;
        LinearLayout projects_list_view;
        RecyclerView project_list;
        RecyclerView.LayoutManager mProjectsLayout;
        /**
         * Holds the nested adapter of a group row. It is rebuilt on each bind and is null when the
         * group has no child requirements.
         */
        ProjectSubRequirementsAdapter projectAdapter;
        public LinearLayout cvProjectCard;
        public TextView projectRequirementName;
        public TextView projectStatusName;
        public TextView planned_status, act_status, status_requirement;
        public TextView totals, totals_percentage;
        private TextView empty_category, signed_by, signed_on;
        RecyclerView tags_list;
        FlexboxLayoutManager mTagsLayout;
        ProjectsTagsAdapter mTagsAdapter;
        public LinearLayout critical_state;
        public LinearLayout high_state;
        public LinearLayout medium_state;
        public LinearLayout low_state;
        public LinearLayout bottom_div;
        public LinearLayout bottom_elements;
        public LinearLayout icons_div;
        public CardView cvProjectSort;
        ImageView arrow;
        ProgressBar progressbar;
        public ImageView group_icon;
        public ImageView drag_drop;

        GestureDetector gestureDetector;

        public ViewHolder(View itemView) {
            super(itemView);
            // The detector only receives events while the constructor's touch listener is still
            // attached to the drag handle.
            gestureDetector = new GestureDetector(itemView.getContext(), this);

            bottom_elements = itemView.findViewById(R.id.bottom_elements);
            cvProjectSort = itemView.findViewById(R.id.cvProjectSort);
            image_checkbox = itemView.findViewById(R.id.image_checkbox);
            menu_3_dots = itemView.findViewById(R.id.menu_3_dots);
            hasbug = itemView.findViewById(R.id.hasbug);
            set_title = itemView.findViewById(R.id.set_title);
            description = (itemView.findViewById(R.id.description));
            rounder = (LinearLayout) itemView.findViewById(R.id.rounder);
            bar_gourp = (itemView.findViewById(R.id.bar_gourp));
            group_icon = itemView.findViewById(R.id.group_icon);
            icons_div = itemView.findViewById(R.id.icons_div);
            bottom_div = itemView.findViewById(R.id.bottom_div);
            arrow = itemView.findViewById(R.id.arrow);

            projectStatusName = (TextView) itemView.findViewById(R.id.projectStatusName);
            empty_category = itemView.findViewById(R.id.empty_category);

            image_group = itemView.findViewById(R.id.image_group);
            // Starts collapsed at 270 degrees, the same angle bind uses for a group that is not
            // expanded.
            image_group.setRotation((float) 270.0);
            progressbar = itemView.findViewById(R.id.progressbar);
            projects_list_view = itemView.findViewById(R.id.projects_list_view);
            project_list = itemView.findViewById(R.id.project_list);
            // Each holder needs its own LinearLayoutManager, because one layout manager cannot be
            // attached to two RecyclerViews at once.
            mProjectsLayout = new LinearLayoutManager(context);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());

            signed_by = itemView.findViewById(R.id.signed_by);
            signed_on = itemView.findViewById(R.id.signed_on);

            tags_list = itemView.findViewById(R.id.tags_list);
            // A row-direction, start-justified flexbox lets the label chips wrap onto new lines
            // instead of scrolling sideways.
            mTagsLayout = new FlexboxLayoutManager(context);

            mTagsLayout.setFlexDirection(FlexDirection.ROW);
            mTagsLayout.setJustifyContent(JustifyContent.FLEX_START);

            tags_list.setLayoutManager(mTagsLayout);

            count = itemView.findViewById(R.id.count);
            cvProjectCard = (LinearLayout) itemView.findViewById(R.id.cvProjectCard);
            projectRequirementName = (TextView) itemView.findViewById(R.id.projectRequirementName);
            planned_status = itemView.findViewById(R.id.planned_status);
            act_status = itemView.findViewById(R.id.act_status);
            status_requirement = itemView.findViewById(R.id.status_requirement);

            totals = itemView.findViewById(R.id.totals);
            totals_percentage = (itemView.findViewById(R.id.totals_percentage));

            critical_state = itemView.findViewById(R.id.critical_state);
            high_state = itemView.findViewById(R.id.high_state);
            medium_state = itemView.findViewById(R.id.medium_state);
            low_state = itemView.findViewById(R.id.low_state);

            drag_drop = itemView.findViewById(R.id.drag_drop);
            // onBindViewHolder replaces this listener with the drag lambda, so this one handles
            // the handle's touches only until the first bind.
            drag_drop.setOnTouchListener(this);

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes every touch on the handle while this listener is attached.
            gestureDetector.onTouchEvent(event);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }
    }


    //Drag and drop helper
    public void SetHelper(ItemTouchHelper itemTouchHelper) {
        // Stores the helper that drives drags for this adapter.
        this.itemTouchHelper = itemTouchHelper;
    }


    /**
     * Records the latest target index and animates the row move. It does not reorder the backing
     * list; the final from and to indexes go to StopDragListener in onRowClear.
     */
    @Override
    public void onRowMoved(int from, int to) {
        toPosition = to;
        notifyItemMoved(from, to);
    }

    @Override
    public void onRowSelected(RecyclerView.ViewHolder myViewHolder) {

    }

    /**
     * Requests a drop only when the row actually moved. Both indexes describe the current drag,
     * because the touch-down handler resets them at its start.
     */
    @Override
    public void onRowClear(RecyclerView.ViewHolder myViewHolder) {
        if (fromPosition != toPosition) {
            stopDragListener.requestDrop(fromPosition, toPosition);
        }
    }

}
