/*
 * Shows project requirement cards in a RecyclerView, either as a flat list when viewtype is
 * "Default" or as group rows, each of which can hold a nested instance of this same adapter over
 * the group's child requirements. A grouped adapter records the nested adapters it creates while
 * binding in allAdapters. Bulk operations such as selection, sorting flags, counts and card
 * replacement walk that set, and each nested adapter points back through parentAdapter. User
 * actions leave in two ways: activities started for a result on the held Activity, or Messages
 * posted to the Handler that all levels share. Dragging starts from a row's handle on touch-down,
 * and the ItemTouchHelperContract callbacks track the positions until onRowClear reports the drop
 * to the StopDragListener.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.test;

import android.annotation.SuppressLint;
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
import com.lormetra.exceedersprojectslib.projectactivities.ReShareRequirementActivity;
import com.lormetra.exceedersprojectslib.projectactivities.projectrequirements.AddProjectRequirementActivity;
import com.lormetra.exceedersprojectslib.projectactivities.projectrequirements.ProjectRequirementDetailActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectRequirementChageStateFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSignFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.ProjectsTagsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ItemMoveCallback;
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

public class TestProjectsRequirementMultipleAdapter extends RecyclerView.Adapter<TestProjectsRequirementMultipleAdapter.ViewHolder>
        implements ItemMoveCallback.ItemTouchHelperContract {

    private static String LOG_TAG = "ProjectsAdapter";
    /**
     * Each instance keeps the activity passed to its own constructor. Views, layout managers and
     * activities started from this instance use it.
     */
    private Activity context;
    /**
     * Personas known to the whole project. They are passed to highlightDescription together with
     * each row's own personas, and UpdatePersonas replaces them.
     */
    List<PersonaDAO> all_personas;
    /**
     * Held by reference, not copied, so AddAll, the card update methods and the setters called
     * during binding all change the caller's list. getAllItemList returns this same reference, and
     * onBindViewHolder relies on that when it compares lists with ==.
     */
    private List<ProjectsRequirementsDAO> mRequiemrents;
    /**
     * In grouped rows the title is always passed through the highlighter. In flat rows it is
     * highlighted only when this is non-empty. Nested adapters are always built with an empty
     * string.
     */
    String searched_text;
    /**
     * Used only to hide the soft keyboard after a card tap. It is fetched once in the constructor
     * from the activity.
     */
    InputMethodManager imm = null;
    /**
     * The same Handler is passed to every nested adapter, so one receiver gets the messages from
     * the group level and from every child level.
     */
    Handler mHandler;
    /**
     * When true, onCreateViewHolder always inflates the single-requirement card layout. Nested
     * adapters are always created with true.
     */
    boolean isExpanedView = false;
    ProjectsDAO mProject;
    /**
     * "Default" means every row is a single requirement. Any other value makes the rows groups.
     * "State", "Priority" and "Pro" also choose the group decoration in onBindViewHolder.
     */
    String viewtype = "";
    /**
     * On bind, the row whose requirementId equals this one's is highlighted and flagged
     * selectedForSelection.
     */
    ProjectsRequirementsDAO mSelected;
    /**
     * Created only for grouped adapters, so nested "Default" adapters keep null and their bulk
     * methods take the flat branches. It fills up only as group rows are bound, so groups never
     * bound yet take no part in bulk operations. It can hold one null entry, added for a group
     * with no children, which is why every loop over it checks for null.
     */
    Set<TestProjectsRequirementMultipleAdapter> allAdapters = null;
    // The grouped adapter that hosts this nested adapter, or null.
    TestProjectsRequirementMultipleAdapter parentAdapter = null;
    /**
     * A non-empty value puts flat rows into single-pick mode: tapping a card calls
     * ResetAllSelection instead of opening the detail screen, and picked rows get the highlighted
     * background.
     */
    String type_selection = "";
    /**
     * With value 3, ShowMenu shows the add_req item for any requirement not locked by approval.
     */
    int sortType = 0;


    /**
     * Set to the bound position on touch-down of the drag handle. toPosition is then moved by
     * onRowMoved, and onRowClear compares the two to decide whether a drop happened.
     */
    public int fromPosition;
    public int toPosition;

    /**
     * Both listeners are handed unchanged to every nested adapter, so drags inside a group reach
     * the same listeners as the outer list.
     */
    private final StartDragListener mStartDragListener;
    private final StopDragListener stopDragListener;

    /**
     * Only stores its arguments, except that grouped adapters (viewtype other than "Default") get
     * a fresh empty allAdapters set. A null viewtype would throw here, because equals is called on
     * it.
     */
    public TestProjectsRequirementMultipleAdapter(List<ProjectsRequirementsDAO> mRequiemrents, Activity context, String searched_text,
                                                  ProjectsDAO mProject, Handler mHandler, boolean isExpanedView, String viewtype, String type_selection, ProjectsRequirementsDAO mSelected,
                                                  List<PersonaDAO> all_personas,int sortType, StartDragListener mStartDragListener,
                                                  StopDragListener stopDragListener) {

        this.mStartDragListener = mStartDragListener;
        this.stopDragListener = stopDragListener;

        this.mRequiemrents = mRequiemrents;
        this.context = context;
        this.searched_text = searched_text;
        // The input method service is resolved once from the activity and reused by every card
        // tap.
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mProject = mProject;
        this.mHandler = mHandler;
        this.isExpanedView = isExpanedView;
        this.viewtype = viewtype;
        this.type_selection = type_selection;
        this.mSelected = mSelected;
        this.sortType=sortType;


        // A grouped adapter must begin with its own empty set, because nested adapters are added
        // to it from onBindViewHolder.
        if (!viewtype.equals("Default")) {
            if (allAdapters != null) {
                allAdapters.clear();
                allAdapters = null;
            }
            allAdapters = new LinkedHashSet<>();
        }
        this.all_personas=all_personas;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        View view;
        if (isExpanedView) {
            view = LayoutInflater.from(group.getContext())
                    .inflate(R.layout.row_projects_card_requirement_multiple, group, false);
        } else {
            if (!viewtype.equals("Default")) {
                view = LayoutInflater.from(group.getContext())
                        .inflate(R.layout.row_projects_card_requirement_groups, group, false);
            } else {
                view = LayoutInflater.from(group.getContext())
                        .inflate(R.layout.row_projects_card_requirement_multiple, group, false);
            }
        }
        // The view type argument is passed on, but getItemViewType returns the RecyclerView
        // default, so it is always 0 here.
        ViewHolder mViewHolder = new ViewHolder(view, i);

        return mViewHolder;

    }

    @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Writes the adapter index onto the item itself each time it is bound, so the item holds
        // its place in the current list.
        mRequiemrents.get(position).setPosition(position);
        // On touch-down the drag is requested and both positions are set to the bound position. A
        // drop with no movement then gives fromPosition == toPosition and onRowClear reports
        // nothing. Returning false leaves the touch event unconsumed.
        holder.drag_drop.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mStartDragListener.requestDrag(holder);
                this.fromPosition = position;
                toPosition = position;
            }
            return false;
        });

        if (!this.viewtype.equals("Default")) {
            // Group titles always go through the search highlighter, even when searched_text is
            // empty.
            holder.projectRequirementName.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, mRequiemrents.get(position).getTitle()));

            try {
                if (!this.viewtype.equals("Default")) {
                    // A nested adapter is built only when the group already has children. Groups
                    // without children are loaded on tap through the Handler.
                    if (mRequiemrents.get(position).getRequirements() != null && mRequiemrents.get(position).getRequirements().size() > 0) {
                        if (allAdapters != null) {
                            Iterator<TestProjectsRequirementMultipleAdapter> mIterator = allAdapters.iterator();
                            while (mIterator.hasNext()) {
                                TestProjectsRequirementMultipleAdapter mOldAdapter = mIterator.next();
                                // The lists are compared by identity. An adapter built earlier for
                                // this same child list is dropped from allAdapters, so rebinding a
                                // group replaces its adapter instead of adding a second one.
                                if (mOldAdapter != null && mOldAdapter.getAllItemList() == mRequiemrents.get(position).getRequirements()) {
                                    mIterator.remove();
                                }
                            }
                        }
                        // The child adapter gets an empty search, the expanded layout and
                        // "Default" view type, along with the parent's handler, selection mode,
                        // selected row, personas, sort type and drag listeners.
                        holder.projectAdapter = new TestProjectsRequirementMultipleAdapter(mRequiemrents.get(position).getRequirements(), context, "", mProject, this.mHandler, true, "Default", this.type_selection, mSelected,all_personas,sortType, mStartDragListener, stopDragListener);
                        // With this link, a checkbox tap inside the group reports the selected
                        // count across all groups of this adapter rather than only the group's own
                        // rows.
                        holder.projectAdapter.parentAdapter = this;
                        holder.project_list.setAdapter(holder.projectAdapter);
                        holder.progressbar.setVisibility(View.GONE);

                    } else {
                        // With no children the holder has no adapter. The step below then adds
                        // null to allAdapters, but only once, because of the contains check.
                        holder.projectAdapter = null;
                        holder.project_list.setAdapter(null);
                    }
                    try {
                        if (allAdapters != null && !allAdapters.contains(holder.projectAdapter)) {
                            allAdapters.add(holder.projectAdapter);
                        }
                    } catch (Exception e) {
                        ProjectsShared.getInstance().errorLogWrite("CRASHED", "12");
                    }
                }
            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "9");
            }
            try {
                // The group's expanded flag drives both the visibility of the child list and the
                // arrow, which is rotated 90 degrees when open and 270 when closed, the same as
                // the holder's initial rotation.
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
                // Shows the group's record count in brackets, for example "(7)". This count, not
                // the size of the loaded child list, decides whether a tap asks for children.
                holder.count.setText("(" + mRequiemrents.get(position).getRecordCount() + ")");
            } catch (Exception e) {

            }
        } else {
            // Flat requirement card. Titles and descriptions use a tag of "col" or "exp" on the
            // TextView to remember whether a long text is shown shortened or in full.
            try {
                // While a search is active the whole title is highlighted and the 50-character
                // shortening below is skipped.
                if (searched_text.length() > 0) {
                    holder.projectRequirementName.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, mRequiemrents.get(position).getTitle()));
                } else {
                    if (mRequiemrents.get(position).getTitle() != null) {
                        // Titles longer than 50 characters start shortened by toSubStr to 50 and
                        // tagged "col". Each tap swaps between the full title ("exp") and the
                        // shortened one.
                        if (mRequiemrents.get(position).getTitle().length() > 50) {
                            holder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mRequiemrents.get(position).getTitle(), 50));
                            holder.projectRequirementName.setTag("col");
                            holder.projectRequirementName.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // A null tag does nothing. A recycled row that shows a short
                                    // title keeps its old listener, so clearing the tag for short
                                    // titles turns that listener into a no-op.
                                    String value = (String) holder.projectRequirementName.getTag();
                                    if (value != null) {
                                        if (value.equals("col")) {
                                            holder.projectRequirementName.setTag("exp");
                                            holder.projectRequirementName.setText(mRequiemrents.get(position).getTitle());
                                        } else if (value.equals("exp")) {
                                            holder.projectRequirementName.setTag("col");
                                            holder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mRequiemrents.get(position).getTitle(), 50));
                                        }
                                    }
                                }
                            });
                        } else {
                            holder.projectRequirementName.setText(mRequiemrents.get(position).getTitle());
                            // Clearing the tag here keeps a listener left from an earlier bind of
                            // a long title from expanding or shortening this short one.
                            holder.projectRequirementName.setTag(null);
                        }
                    }
                }
            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "0");
            }

            try {
                // All messages to mHandler use the default what of 0. Here obj is an Integer
                // count, while group taps, ResetAllSelection and "addtoset" send a
                // ProjectsRequirementsDAO, so the receiver has to tell them apart by the type of
                // obj. A nested adapter sends the total over all groups of its parent adapter.
                holder.image_checkbox.setOnClickListener(view -> {
                    // Flips the row's selected flag. The message below reports the new count, and
                    // RefreshList rebinds all rows so the card background follows the new flag.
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
                // The checkbox appears only when selection is enabled and nobody has signed the
                // requirement. A null signer list counts as unsigned here.
                if (mRequiemrents.get(position).isSelectionAvailable()) {
                    if (mRequiemrents.get(position).getSignedByUsers() != null && mRequiemrents.get(position).getSignedByUsers().size() > 0) {
                        holder.image_checkbox.setVisibility(View.GONE);
                    } else {
                        holder.image_checkbox.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.image_checkbox.setVisibility(View.GONE);
                }
                // A selected row gets both the checked box and the selected-card background.
                // Unselected rows have the background cleared, so recycled views do not keep it.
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
                // Personas mentioned in this requirement come from the JSON in extraInfo1, parsed
                // with Gson into PersonaSettingObjectDAO. Only id and title are copied into
                // PersonaDAO objects. If parsing fails the list stays empty and the description is
                // still shown.
                if (mRequiemrents.get(position).getDescription() != null) {
                    List<PersonaDAO> new_persoans = new ArrayList<>();
                    if (mRequiemrents.get(position).getExtraInfo1() != null && mRequiemrents.get(position).getExtraInfo1().length() > 0) {
                        try {
                            // Parsed again on every bind, and the lambdas below keep the resulting
                            // list for their taps.
                            PersonaSettingObjectDAO mPersona = new Gson().fromJson(mRequiemrents.get(position).getExtraInfo1(), PersonaSettingObjectDAO.class);
                            if (mPersona != null && mPersona.getPersonas() != null && mPersona.getPersonas().size() > 0) {
                                for (PersonaSmallDAO mPersonaSmall : mPersona.getPersonas()) {
                                    PersonaDAO mPersonaNew = new PersonaDAO();
                                    mPersonaNew.setPersonaId(mPersonaSmall.getPersonaId());
                                    mPersonaNew.setTitle(mPersonaSmall.getTitle());
                                    new_persoans.add(mPersonaNew);
                                }
                            }
                        } catch (Exception ex) {
                            ex.getLocalizedMessage();
                        }
                    }

                    // For descriptions over 100 characters, ".." is appended before highlighting,
                    // and the highlighted text is then shortened by toSubStr to 100. Taps swap
                    // this with the full highlighted description, using the same "col" and "exp"
                    // tags as the title.
                    if (mRequiemrents.get(position).getDescription().length() > 100) {
                        holder.description.setText(ProjectsShared.getInstance().toSubStr(ProjectsShared.getInstance().highlightDescription(context,all_personas,new_persoans, mRequiemrents.get(position).getDescription()+ ".."), 100));
                        holder.description.setTag("col");
                        holder.description.setOnClickListener(view -> {
                            String value = (String) holder.description.getTag();
                            if (value != null) {
                                if (value.equals("col")) {
                                    holder.description.setTag("exp");
                                    holder.description.setText(ProjectsShared.getInstance().highlightDescription(context,all_personas,new_persoans, mRequiemrents.get(position).getDescription()));
                                } else if (value.equals("exp")) {
                                    holder.description.setTag("col");
                                    holder.description.setText(ProjectsShared.getInstance().toSubStr(ProjectsShared.getInstance().highlightDescription(context,all_personas,new_persoans, mRequiemrents.get(position).getDescription()+ ".."), 100));
                                }
                            }
                        });
                    } else {
                        // Short descriptions are highlighted in full and get no tag or listener. A
                        // listener left from an earlier bind can therefore still fire with the old
                        // tag.
                        holder.description.setText(ProjectsShared.getInstance().highlightDescription(context,all_personas,new_persoans, mRequiemrents.get(position).getDescription()));
                    }
                }
            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "2");
            }

            try {
                // The bug indicator follows isHasOpenBugs directly.
                if (mRequiemrents.get(position).isHasOpenBugs()) {
                    holder.hasbug.setVisibility(View.VISIBLE);
                } else {
                    holder.hasbug.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "3");
            }
            try {
                // Note the negation: the folder icon is shown when the requirement has no
                // deliverable and hidden when it has one.
                if (!mRequiemrents.get(position).isWithDeliverable()) {
                    holder.folder_icon.setVisibility(View.VISIBLE);
                } else {
                    holder.folder_icon.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }

            try {
                // The text is cleared first so a recycled row never shows another requirement's
                // set. It is filled only for setId > 0 with a non-empty title. A null set title
                // throws and is caught, which leaves the text empty.
                holder.set_title.setText("");
                if (mRequiemrents.get(position).getSetId() > 0 && mRequiemrents.get(position).getSetTitle().length() > 0) {
                    holder.set_title.setVisibility(View.VISIBLE);
                    holder.set_title.setText(mRequiemrents.get(position).getSetTitle());
                }
            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "4");
            }

            try {
                // These defaults stay for states outside 1 to 3 and for state 3 with none of the
                // three flags set, giving an empty label in the default colour.
                String bg_color = "#00aeef";
                String txt = "";
                // states: 1 = open, 2 = in progress, 3 = closed
                if (mRequiemrents.get(position).getState() == 1) {
                    bg_color = "#0da3e5";
                    txt = "Open";
                } else if (mRequiemrents.get(position).getState() == 2) {
                    bg_color = "#668cf1";
                    txt = "In Progress";
                } else if (mRequiemrents.get(position).getState() == 3) {
                    // Within state 3 the checks run in order: cancelled first, then completed,
                    // then closed. Completed and closed share the same colour and label.
                    if (mRequiemrents.get(position).isCancelled()) {
                        bg_color = "#f35d5d";
                        txt = "Cancelled";
                    } else if (mRequiemrents.get(position).isCompleted()) {
                        bg_color = "#55a70b";
                        txt = "Completed";
                    } else if (mRequiemrents.get(position).isClosed()) {
                        bg_color = "#55a70b";
                        txt = "Completed";
                    }
                }
                holder.projectStatusName.setText(txt);
                holder.projectStatusName.setTextColor(Color.parseColor(bg_color));
                // The label's background drawable is tinted with the same colour as its text using
                // SRC_IN, so both change together. If the background is null this throws and is
                // caught.
                holder.projectStatusName.getBackground().setColorFilter(Color.parseColor(bg_color), PorterDuff.Mode.SRC_IN);

                // The deliverable count and the percentage are shown as given, for example 4 and
                // "75%".
                holder.totals.setText("" + mRequiemrents.get(position).getDeliverableCount());
                holder.totals_percentage.setText("" + mRequiemrents.get(position).getTotalReqPercentage() + "%");

                // A non-empty signer list shows the last signer, a formatted sign date and a tap
                // tooltip. Otherwise the signer text is cleared and the not-signed string is
                // shown.
                if (mRequiemrents.get(position).getSignedByUsers() != null && mRequiemrents.get(position).getSignedByUsers().size() > 0) {
                    holder.icons_div.setVisibility(View.VISIBLE);
                    holder.icons_div.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Shows the name of the last signer as a tooltip.
                            ProjectsShared.getInstance().ToolTip(mRequiemrents.get(position).getLastSignedBy(), context);

                        }
                    });
                    holder.signed_by.setText(mRequiemrents.get(position).getLastSignedBy());
                    // The second argument to getDisplayDateTime is false in this call.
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
                // Priorities 1 to 4 map to low, medium, high and critical. Each case sets the
                // label and shows exactly one of the four indicator layouts. No other value has a
                // case.
                int risk = mRequiemrents.get(position).getPriority();
                switch (risk) {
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

                // The rolled-up actual and planned values are passed to the shared helper together
                // with their two target TextViews.
                ProjectsShared.getInstance().SetUpRollUp(mRequiemrents.get(position).getRolledUpAE(), holder.act_status, mRequiemrents.get(position).getRolledUpPE(), holder.planned_status);


            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("CRASHED", "6");
            }

            try {

                // A new ProjectsTagsAdapter is created on every bind of a row that has labels.
                // Without labels, both the tag list and the empty-category text are hidden.
                if (mRequiemrents.get(position).getLabels() != null
                        && mRequiemrents.get(position).getLabels().size() > 0) {

                    holder.mTagsAdapter = new ProjectsTagsAdapter(mRequiemrents.get(position).getLabels(),
                            context);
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
                // Only in single-pick mode does the rounder background follow
                // selectedForSelection. The mSelected check further down can set it again.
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
                // Menu taps pass this row's item to ShowMenu.
                holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowMenu(view, mRequiemrents.get(position));
                    }
                });
                // The menu needs "edit_doc" access and no signatures. A null signer list throws
                // here and is caught, leaving the visibility unchanged. The shared block below
                // sets the same visibility again for flat rows.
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


        }

        // The tap meaning depends on the mode. A flat row in single-pick mode picks the row and
        // returns before the keyboard is hidden. A flat row otherwise opens the detail screen. A
        // group row toggles open or closed and, if it has no children yet, may ask the Handler for
        // them.
        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (viewtype.equals("Default")) {
                    if (type_selection != null && type_selection.length() > 0) {
                        // The early return skips hiding the keyboard at the end.
                        ResetAllSelection(mRequiemrents.get(position));
                        return;
                    } else {
                        // The project and the tapped requirement travel as serializable extras,
                        // and the activity is started for result with request code 1.
                        Intent intent;
                        intent = new Intent(context, ProjectRequirementDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                        bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequiemrents.get(position));
                        intent.putExtras(bundle);
                        context.startActivityForResult(intent, 1);
                    }

                } else {
                    // The expanded flag is flipped before anything else, so even a group with no
                    // children yet changes state and arrow on this tap.
                    ResetList(mRequiemrents.get(position));
                    // Groups whose children are already loaded only toggle. A group with no
                    // children and a record count above 0 is posted to the Handler.
                    // UpdateProjectlist later attaches a child list to a group by id and marks it
                    // expanded.
                    if (mRequiemrents.get(position).getRequirements() != null && mRequiemrents.get(position).getRequirements().size() > 0) {
                        return;
                    } else {
                        if (!viewtype.equals("Default")) {
                            if (mRequiemrents.get(position).getRecordCount() > 0) {
                                Message message = new Message();
                                message.obj = mRequiemrents.get(position);
                                mHandler.sendMessage(message);
                            }
                        }
                    }
                }

                // Hides the soft keyboard through whichever view has focus. If nothing has focus,
                // nothing happens.
                View view = context.getCurrentFocus();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        try {
            // Group rows always hide the menu and the bottom area and show the arrow, whatever the
            // access check above decided.
            if (!this.viewtype.equals("Default")) {
                holder.menu_3_dots.setVisibility(View.GONE);
                holder.image_group.setVisibility(View.VISIBLE);
                holder.bottom_div.setVisibility(View.GONE);
            } else {
                // For flat rows, the same access and signature rule decides the menu visibility
                // again.
                if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "edit_doc")) {
                    if (mRequiemrents.get(position).getSignedByUsers().size() > 0) {
                        holder.menu_3_dots.setVisibility(View.GONE);
                    } else {
                        holder.menu_3_dots.setVisibility(View.VISIBLE);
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
            // Group decoration depends on the view type. "State" shows a coloured bar chosen by
            // the group title. "Priority" and "Pro" show an icon chosen by the title. "Default"
            // hides both. Any other value leaves the visibility as the layout has it. A null or
            // empty viewtype hides both.
            if (viewtype != null && viewtype.length() > 0) {
                if (viewtype.equals("State")) {
                    holder.group_icon.setVisibility(View.GONE);
                    holder.bar_gourp.setVisibility(View.VISIBLE);
                    // The match is on the exact title text. Unknown titles get the same colour
                    // string as "Open". "Completed" and "Closed" share one colour. A null title
                    // throws and is caught.
                    switch (mRequiemrents.get(position).getTitle()) {
                        case "Open":
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#1da9e7"));
                            break;
                        case "In Progress":
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#6E92F2"));
                            break;
                        case "Completed":
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#86c04f"));
                            break;
                        case "Closed":
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#86c04f"));
                            break;
                        case "Cancelled":
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#e21b24"));
                            break;
                        default:
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#1da9e7"));
                            break;
                    }
                } else if (viewtype.equals("Priority") || viewtype.equals("Pro")) {
                    holder.group_icon.setVisibility(View.VISIBLE);
                    holder.bar_gourp.setVisibility(View.GONE);
                    // Only the titles "Low", "Medium", "High" and "Critical" set an icon. Any
                    // other title leaves whatever drawable the view already has.
                    switch (mRequiemrents.get(position).getTitle()) {
                        case "Low":
                            holder.group_icon.setImageDrawable(context.getDrawable(R.drawable.ic_low));
                            break;
                        case "Medium":
                            holder.group_icon.setImageDrawable(context.getDrawable(R.drawable.ic_medium));
                            break;
                        case "High":
                            holder.group_icon.setImageDrawable(context.getDrawable(R.drawable.ic_high));
                            break;
                        case "Critical":
                            holder.group_icon.setImageDrawable(context.getDrawable(R.drawable.ic_critical));
                            break;
                        default:
                            break;
                    }
                } else {
                    if (viewtype.equals("Default")) {
                        holder.group_icon.setVisibility(View.GONE);
                        holder.bar_gourp.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.group_icon.setVisibility(View.GONE);
                holder.bar_gourp.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ProjectsShared.getInstance().errorLogWrite("CRASHED", "11");
        }

        try {
            // Runs for both modes. The row matching mSelected by requirementId is highlighted and
            // flagged, so ResetAllSelection later starts from a known pick. Rows that do not match
            // are not touched here.
            if (mSelected != null && mSelected.getRequirementId() == mRequiemrents.get(position).getRequirementId()) {
                holder.rounder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));
                // The flag is set on the shared list item, so it stays after rebinding.
                mRequiemrents.get(position).setSelectedForSelection(true);
            }
        } catch (Exception e) {
            ProjectsShared.getInstance().errorLogWrite("CRASHED", "12");
        }


        // Sort mode applies only to flat rows and is read from each item's own flag, which
        // SortingAvailable sets.
        if (viewtype.equals("Default")) {
            try {
                // In sort mode the sort card replaces the bottom elements, the bottom divider and
                // the set title. Leaving sort mode shows them again and applies the menu
                // visibility rule once more.
                if (mRequiemrents.get(position).isSortingAvailable()) {
                    holder.cvProjectSort.setVisibility(View.VISIBLE);
                    holder.bottom_elements.setVisibility(View.GONE);
                    holder.bottom_div.setVisibility(View.GONE);
                    holder.set_title.setVisibility(View.GONE);
                } else {
                    holder.cvProjectSort.setVisibility(View.GONE);
                    holder.bottom_elements.setVisibility(View.VISIBLE);
                    holder.bottom_div.setVisibility(View.VISIBLE);
                    holder.set_title.setVisibility(View.VISIBLE);
                    // This is the third place the same edit_doc and signature rule is applied, so
                    // a change to that rule has to be made in all three places.
                    if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "edit_doc")) {
                        if (mRequiemrents.get(position).getSignedByUsers().size() > 0) {
                            holder.menu_3_dots.setVisibility(View.GONE);
                        } else {
                            holder.menu_3_dots.setVisibility(View.VISIBLE);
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
        return (mRequiemrents.size());
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Holds the views of both card layouts. The group layout and the single card layout are looked
     * up through the same set of ids. projectAdapter and mTagsAdapter are replaced each time the
     * row is bound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        GestureDetector gestureDetector;
        RecyclerView.LayoutManager mProjectsLayout;
        RecyclerView project_list;
        LinearLayout projects_list_view;
        ProgressBar progressbar;
        TestProjectsRequirementMultipleAdapter projectAdapter;

        LinearLayout cvProjectCard;
        TextView count;
        TextView totals;
        TextView totals_percentage;
        ImageView image_group;
        LinearLayout low_state;
        LinearLayout medium_state;
        LinearLayout high_state;
        LinearLayout critical_state;
        TextView planned_status;
        TextView act_status;
        TextView status_requirement;
        LinearLayout icons_div;
        TextView signed_by;
        TextView signed_on;

        RecyclerView tags_list;
        FlexboxLayoutManager mTagsLayout;
        ProjectsTagsAdapter mTagsAdapter;

        TextView empty_category;
        LinearLayout bottom_elements;

        LinearLayout hasbug;
        View bar_gourp;
        ImageView folder_icon;
        TextView set_title;
        TextView description;
        CheckBox image_checkbox;
        ImageView menu_3_dots;
        ImageView group_icon;
        CardView cvProjectSort;
        ImageView arrow;
        TextView projectStatusName;
        TextView projectRequirementName;

        LinearLayout bottom_div;
        LinearLayout rounder;

        ImageView drag_drop;

        /**
         * ViewType is accepted but nothing in the constructor reads it.
         */
        public ViewHolder(View itemView, int ViewType) {
            super(itemView);

            bottom_elements = (LinearLayout) itemView.findViewById(R.id.bottom_elements);

            cvProjectSort = (CardView) itemView.findViewById(R.id.cvProjectSort);
            image_checkbox = (CheckBox) itemView.findViewById(R.id.image_checkbox);
            menu_3_dots = (ImageView) itemView.findViewById(R.id.menu_3_dots);


            hasbug = (LinearLayout) itemView.findViewById(R.id.hasbug);
            set_title = (TextView) itemView.findViewById(R.id.set_title);
            description = (TextView) itemView.findViewById(R.id.description);
            rounder = itemView.findViewById(R.id.rounder);
            bar_gourp = itemView.findViewById(R.id.bar_gourp);
            group_icon = (ImageView) itemView.findViewById(R.id.group_icon);

            folder_icon = itemView.findViewById(R.id.folder_icon);

            bottom_div = itemView.findViewById(R.id.bottom_div);

            arrow = itemView.findViewById(R.id.arrow);
            projectStatusName = itemView.findViewById(R.id.projectStatusName);

            empty_category = (TextView) itemView.findViewById(R.id.empty_category);
            image_group = (ImageView) itemView.findViewById(R.id.image_group);
            // Starts at 270 degrees, the same rotation onBindViewHolder uses for a collapsed
            // group.
            image_group.setRotation(270);
            progressbar = (ProgressBar) itemView.findViewById(R.id.progressbar);

            projects_list_view = (LinearLayout) itemView.findViewById(R.id.projects_list_view);
            project_list = (RecyclerView) itemView.findViewById(R.id.project_list);
            // The child list gets a vertical LinearLayoutManager tied to the adapter's activity.
            // Fixed size is set, and a default item animator is used when rows are replaced.
            mProjectsLayout = new LinearLayoutManager(context);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            signed_by = (TextView) itemView.findViewById(R.id.signed_by);
            signed_on = (TextView) itemView.findViewById(R.id.signed_on);
            tags_list = (RecyclerView) itemView.findViewById(R.id.tags_list);
            // The tag list uses a FlexboxLayoutManager in row direction with start alignment, so
            // tags sit side by side and wrap onto new lines.
            mTagsLayout = new FlexboxLayoutManager(context);
            mTagsLayout.setFlexDirection(FlexDirection.ROW);
            mTagsLayout.setJustifyContent(JustifyContent.FLEX_START);
            tags_list.setLayoutManager(mTagsLayout);
            count = (TextView) itemView.findViewById(R.id.count);
            cvProjectCard = (LinearLayout) itemView.findViewById(R.id.cvProjectCard);
            projectRequirementName = (TextView) itemView.findViewById(R.id.projectRequirementName);

            planned_status = (TextView) itemView.findViewById(R.id.planned_status);

            act_status = (TextView) itemView.findViewById(R.id.act_status);
            status_requirement = (TextView) itemView.findViewById(R.id.status_requirement);
            totals = (TextView) itemView.findViewById(R.id.totals);
            totals_percentage = (TextView) itemView.findViewById(R.id.totals_percentage);
            low_state = (LinearLayout) itemView.findViewById(R.id.low_state);
            critical_state = (LinearLayout) itemView.findViewById(R.id.critical_state);
            high_state = (LinearLayout) itemView.findViewById(R.id.high_state);
            medium_state = (LinearLayout) itemView.findViewById(R.id.medium_state);

            drag_drop = itemView.findViewById(R.id.drag_drop);
        }
    }


    /**
     * Every change in this class goes through here. It rebinds every row with
     * notifyDataSetChanged, which for a grouped adapter also rebuilds the nested adapters during
     * the bind.
     */
    public void RefreshList() {
        notifyDataSetChanged();
    }

    public List<ProjectsRequirementsDAO> getAllItemList() {
        return this.mRequiemrents;
    }

    /**
     * Appends to the list the caller owns, then refreshes. If the held list is null, this does
     * nothing and does not refresh.
     */
    public void AddAll(List<ProjectsRequirementsDAO> mRequiemrents) {
        if (this.mRequiemrents != null) {
            this.mRequiemrents.addAll(mRequiemrents);
            RefreshList();
        }
    }

    /**
     * For each of this adapter's own rows, the first entry in the given list with the same
     * requirementId supplies the set id and set title. Rows with no match keep their values.
     * Example: rows 10, 11 and entries {11 → set 3} update only row 11. It does not reach into
     * nested adapters.
     */
    public void SetSetTitle(List<AddRemoveSetsFromRequirementDAO> mRequirments) {
        if (mRequiemrents != null && mRequiemrents.size() > 0) {
            for (ProjectsRequirementsDAO mRequirmentnew : mRequiemrents) {
                if (mRequirments != null && mRequirments.size() > 0) {
                    for (AddRemoveSetsFromRequirementDAO mRequirmentset : mRequirments) {
                        if (mRequirmentnew.getRequirementId() == mRequirmentset.getRequirementId()) {
                            mRequirmentnew.setSetId(mRequirmentset.getSetId());
                            mRequirmentnew.setSetTitle(mRequirmentset.getSetTitle());
                            // Only the first match is used, so duplicate entries for one
                            // requirement have no effect after the first.
                            break;
                        }
                    }
                }
            }
            RefreshList();
        }
    }

    /**
     * Replaces the card at a position. A flat adapter swaps its own item. A grouped adapter
     * searches its nested adapters for a matching group and replaces the item at the same position
     * in that child list.
     */
    public void UpdateCardOnPosition(ProjectsRequirementsDAO mnew, int position) {
        if (viewtype.equals("Default")) {
            if (mRequiemrents != null) {
                ProjectsRequirementsDAO mOld = GetCardFromPosition(position);
                if (mOld != null) {
                    // remove(Object) takes out the first element equal to the old card and add
                    // then puts the new one at that index. For example [A, B, C] with position 1
                    // and B2 gives [A, B2, C]. A position outside the list throws in
                    // GetCardFromPosition.
                    mRequiemrents.remove(mOld);
                }
                mRequiemrents.add(position, mnew);
                RefreshList();
            }
        } else {
            // Only nested adapters bound so far are searched. A new card with groupId 0 or less is
            // ignored.
            if (allAdapters != null && allAdapters.size() > 0) {
                if (mnew.getGroupId() > 0) {
                    for (TestProjectsRequirementMultipleAdapter mAdapter : allAdapters) {
                        if (mAdapter != null) {
                            List<ProjectsRequirementsDAO> mRequiemrentsallitem = mAdapter.getAllItemList();
                            if (mRequiemrentsallitem != null) {
                                for (ProjectsRequirementsDAO mTem : mRequiemrentsallitem) {
                                    int Groupid = 0;
                                    try {
                                        // A non-numeric or null id leaves 0, which can never
                                        // match, because groupId is already known to be above 0.
                                        Groupid = Integer.parseInt(mTem.getId());
                                    } catch (Exception ex) {

                                    }
                                    if (mnew.getGroupId() == Groupid) {
                                        // The position indexes the nested adapter's own list, not
                                        // this grouped adapter.
                                        ProjectsRequirementsDAO mOld = mAdapter.GetCardFromPosition(position);
                                        if (mOld != null) {
                                            mRequiemrentsallitem.remove(mOld);
                                        }
                                        mRequiemrentsallitem.add(position, mnew);
                                        mAdapter.RefreshList();
                                        // The break ends the row loop right after the list is
                                        // changed, so the for-each iterator is not advanced over
                                        // the edited list. The outer loop goes on, so another
                                        // nested adapter with a matching row is updated as well.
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

    /**
     * Removes the first row with the same requirementId as the given card, searching only this
     * adapter's own list. The refresh runs even when nothing matched.
     */
    public void RemoveCardOnPosition(ProjectsRequirementsDAO mnew) {
        if (mRequiemrents != null) {
            ProjectsRequirementsDAO mOld = null;
            for (ProjectsRequirementsDAO mTem : mRequiemrents) {
                if (mTem.getRequirementId() == mnew.getRequirementId()) {
                    mOld = mTem;
                    break;
                }
            }
            if (mOld != null) {
                mRequiemrents.remove(mOld);
            }
            // Refreshes even when no row matched, as long as the list is not null.
            RefreshList();
        }
    }

    /**
     * The position must be between 0 and the list size inclusive. A position equal to the size
     * appends to the end, and any other value throws from List.add.
     */
    public void AddCardOnPosition(ProjectsRequirementsDAO mnew, int position) {
        if (mRequiemrents != null) {
            mRequiemrents.add(position, mnew);
            RefreshList();
        }

    }

    /**
     * Returns null only when the list is null. An out-of-range position throws
     * IndexOutOfBoundsException instead of returning null.
     */
    public ProjectsRequirementsDAO GetCardFromPosition(int position) {
        if (mRequiemrents != null) {
            return mRequiemrents.get(position);
        }
        return null;
    }

    /**
     * Attaches a loaded child list to the group row whose id parses to groupid and marks it
     * expanded. The refresh rebinds that row, which builds its nested adapter. An empty or null
     * list is ignored, so the group keeps whatever children it had.
     */
    public void UpdateProjectlist(int groupid, List<ProjectsRequirementsDAO> deliverables) {
        try {
            if (deliverables != null && deliverables.size() > 0) {
                if (mRequiemrents != null && mRequiemrents.size() > 0) {
                    for (ProjectsRequirementsDAO mTem : mRequiemrents) {
                        int id = 0;
                        try {
                            // Ids that do not parse stay 0, so a groupid of 0 would match the
                            // first such row.
                            id = Integer.parseInt(mTem.getId());
                        } catch (Exception ex) {

                        }
                        // Only the first matching group is updated.
                        if (id == groupid) {
                            mTem.setRequirements(deliverables);
                            mTem.setExpanded(true);
                            break;
                        }
                    }
                    // Refreshes whenever the list is non-empty, even when no group matched.
                    RefreshList();
                }
            }
        } catch (Exception e) {
            ProjectsShared.getInstance().errorLogWrite("CRASHED", "12");
        }
    }

    /**
     * Flips the expanded flag of the given row, which does not have to be in this adapter's list.
     * It does nothing at all when this adapter's list is empty, and with a null row it only
     * refreshes.
     */
    public void ResetList(ProjectsRequirementsDAO mSel) {
        try {
            if (this.mRequiemrents != null && this.mRequiemrents.size() > 0) {
                if (mSel != null) {
                    // Expanded becomes collapsed and collapsed becomes expanded, so calling this
                    // twice leaves the row as it was.
                    if (mSel.isExpanded()) {
                        mSel.setExpanded(false);
                    } else {
                        mSel.setExpanded(true);
                    }
                }
                RefreshList();
            }
        } catch (Exception e) {
            ProjectsShared.getInstance().errorLogWrite("CRASHED", "12");
        }
    }

    /**
     * Single-pick selection within this adapter. The flag is cleared on every row and set on mReq,
     * the list is redrawn and mReq is posted to the Handler. Rows in sibling nested adapters keep
     * their flags. A null mReq clears all flags without a refresh or a message.
     */
    public void ResetAllSelection(ProjectsRequirementsDAO mReq) {
        if (this.mRequiemrents != null && this.mRequiemrents.size() > 0) {
            for (ProjectsRequirementsDAO mReq1 : this.mRequiemrents) {
                mReq1.setSelectedForSelection(false);
            }
            if (mReq != null) {
                // The flag is set on the given object even if it is not in this list. Only rows in
                // this list are redrawn.
                mReq.setSelectedForSelection(true);
                RefreshList();
                if (mHandler != null) {
                    Message message = new Message();
                    message.obj = mReq;
                    mHandler.sendMessage(message);
                }
            }
        }
    }

    /**
     * Sets the sorting flag that onBindViewHolder and ShowMenu read. A grouped adapter sets it on
     * every row of each registered nested adapter and refreshes each of them. A flat adapter sets
     * its own rows. The group rows themselves are not changed.
     */
    public void SortingAvailable(boolean isSortingAvailable) {
        if (!viewtype.equals("Default")) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (TestProjectsRequirementMultipleAdapter mAdapter : allAdapters) {
                    if (mAdapter != null) {
                        List<ProjectsRequirementsDAO> mRequiemrentsallitem = mAdapter.getAllItemList();
                        for (ProjectsRequirementsDAO mTem : mRequiemrentsallitem) {
                            mTem.setSortingAvailable(isSortingAvailable);
                        }
                        mAdapter.RefreshList();
                    }
                }
            }
        } else {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO mTem : mRequiemrents) {
                    mTem.setSortingAvailable(isSortingAvailable);
                }
                RefreshList();
            }
        }
    }

    /**
     * Replaces the project-wide personas used to highlight descriptions and redraws every row.
     */
    public void UpdatePersonas(List<PersonaDAO> mPersonas) {
        this.all_personas=mPersonas;
        RefreshList();
    }

    /**
     * Turns the selection checkboxes on or off across the same scope as SortingAvailable. Turning
     * them off also clears every selected flag. Turning them on keeps earlier selections.
     */
    public void SelectionAvailable(boolean isSelectionAvailable) {
        if (!viewtype.equals("Default")) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (TestProjectsRequirementMultipleAdapter mAdapter : allAdapters) {
                    if (mAdapter != null) {
                        List<ProjectsRequirementsDAO> mRequiemrentsallitem = mAdapter.getAllItemList();
                        for (ProjectsRequirementsDAO mTem : mRequiemrentsallitem) {
                            mTem.setSelectionAvailable(isSelectionAvailable);
                            if (!isSelectionAvailable) {
                                mTem.setSelected(isSelectionAvailable);
                            }
                        }
                        mAdapter.RefreshList();
                    }
                }
            }
        } else {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO mTem : mRequiemrents) {
                    mTem.setSelectionAvailable(isSelectionAvailable);
                    if (!isSelectionAvailable) {
                        mTem.setSelected(isSelectionAvailable);
                    }
                }
                RefreshList();
            }
        }
    }

    /**
     * Select-all or clear-all, followed by an Integer count posted to the Handler. The grouped
     * branch sets every row of each nested adapter, then sums their counts and posts the total,
     * which is 0 when no nested adapter exists yet.
     */
    public void SetSelectition(boolean isSelectAll) {
        if (!viewtype.equals("Default")) {
            int size = 0;
            if (allAdapters != null && allAdapters.size() > 0) {
                for (TestProjectsRequirementMultipleAdapter mAdapter : allAdapters) {
                    if (mAdapter != null) {
                        List<ProjectsRequirementsDAO> mRequiemrentsallitem = mAdapter.getAllItemList();
                        for (ProjectsRequirementsDAO mTem : mRequiemrentsallitem) {
                            // Select-all skips signed rows. Clearing, in this grouped branch, also
                            // clears signed rows.
                            if (isSelectAll) {
                                if (mTem.getSignedByUsers() != null && mTem.getSignedByUsers().size() > 0) {

                                } else {

                                    mTem.setSelected(isSelectAll);
                                }
                            } else {
                                mTem.setSelected(isSelectAll);
                            }
                        }
                        mAdapter.RefreshList();
                    }
                }

                for (TestProjectsRequirementMultipleAdapter mAdapter : allAdapters) {
                    if (mAdapter != null) {
                        // GetAllSelectedCount on a nested adapter counts only its own list, so the
                        // sum over the set is the total across groups.
                        size = size + mAdapter.GetAllSelectedCount();
                    }
                }
            }

            // The count is posted even when allAdapters is empty. The nested adapters were already
            // refreshed one by one above.
            if (mHandler != null) {
                Message message = new Message();
                message.obj = size;
                mHandler.sendMessage(message);
            }

        } else {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO mTem : mRequiemrents) {
                    // In the flat branch, signed rows are skipped both for select-all and for
                    // clearing. A null signer list counts as unsigned.
                    if (mTem.getSignedByUsers() != null && mTem.getSignedByUsers().size() > 0) {

                    } else {
                        mTem.setSelected(isSelectAll);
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
     * Counts selected rows. A grouped adapter counts across all registered nested adapters, and a
     * flat adapter counts its own list. Signed rows are counted here, unlike in GetAllSelected.
     */
    public int GetAllSelectedCount() {
        // This local list shadows the field, so the flat branch reaches the adapter's rows through
        // this.mRequiemrents.
        List<ProjectsRequirementsDAO> mRequiemrents = new ArrayList<>();
        if (!viewtype.equals("Default")) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (TestProjectsRequirementMultipleAdapter mAdapter : allAdapters) {
                    if (mAdapter != null) {
                        List<ProjectsRequirementsDAO> mRequiemrentsallitem = mAdapter.getAllItemList();
                        for (ProjectsRequirementsDAO mTem : mRequiemrentsallitem) {
                            if (mTem.isSelected()) {
                                mRequiemrents.add(mTem);
                            }
                        }
                    }
                }
            }
        } else {
            if (this.mRequiemrents != null && this.mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO mTem : this.mRequiemrents) {
                    if (mTem.isSelected()) {
                        mRequiemrents.add(mTem);
                    }
                }
            }
        }
        // Example: three selected rows, one of them signed, give 3 here, while GetAllSelected
        // returns only the two unsigned rows.
        return mRequiemrents.size();
    }

    /**
     * Returns the selected rows that have a non-null, empty signer list, in a new list. The scope
     * is the same as GetAllSelectedCount. Rows with a null signer list are left out.
     */
    public List<ProjectsRequirementsDAO> GetAllSelected() {
        List<ProjectsRequirementsDAO> mRequiemrents = new ArrayList<>();
        if (!viewtype.equals("Default")) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (TestProjectsRequirementMultipleAdapter mAdapter : allAdapters) {
                    if (mAdapter != null) {
                        List<ProjectsRequirementsDAO> mRequiemrentsallitem = mAdapter.getAllItemList();
                        for (ProjectsRequirementsDAO mTem : mRequiemrentsallitem) {
                            // The size()==0 check is reached only after the null check, so null
                            // signer lists are skipped rather than throwing.
                            if (mTem.isSelected() && mTem.getSignedByUsers() != null && mTem.getSignedByUsers().size() == 0) {
                                mRequiemrents.add(mTem);
                            }
                        }
                    }
                }
            }
        } else {
            if (this.mRequiemrents != null && this.mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO mTem : this.mRequiemrents) {
                    if (mTem.isSelected() && mTem.getSignedByUsers() != null && mTem.getSignedByUsers().size() == 0) {
                        mRequiemrents.add(mTem);
                    }
                }
            }
        }
        return mRequiemrents;
    }

    /**
     * Counts rows, but by different rules in the two modes. Grouped adapters add up getItemCount
     * of each registered nested adapter, including signed rows. Flat adapters count only rows with
     * a non-null, empty signer list.
     */
    public int getItemsCount() {
        int size = 0;
        if (!viewtype.equals("Default")) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (TestProjectsRequirementMultipleAdapter mAdapter : allAdapters) {
                    if (mAdapter != null) {
                        size = size + mAdapter.getItemCount();
                    }
                }
            }
        } else {
            if (this.mRequiemrents != null && this.mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO mTem : this.mRequiemrents) {
                    // Example: rows with signer lists of size 0, 2 and null give 1.
                    if (mTem.getSignedByUsers() != null && mTem.getSignedByUsers().size() == 0) {
                        size++;
                    }
                }
            }
        }
        return size;
    }

    @SuppressLint("RestrictedApi")
    private void ShowMenu(final View anchor, final ProjectsRequirementsDAO mRequirment) {
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                // The edit, delete and sign actions first set a user action string on the
                // requirement, so whatever receives the object can tell which action it came from.
                if (id == R.id.edit) {
                    mRequirment.setUserAction("edit");
                    Intent intent = new Intent(context, AddProjectRequirementActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequirment);
                    intent.putExtras(bundle);
                    // Editing opens the add screen with both the project and the requirement,
                    // using request code 2. The detail screen uses code 1, and the share, send and
                    // insert actions use code 11.
                    context.startActivityForResult(intent, 2);
                } else if (id == R.id.addtoset) {
                    // Add-to-set creates no screen here. The tagged requirement is posted as a
                    // Message object for the Handler owner to handle.
                    if (mHandler != null && mRequirment != null) {
                        mRequirment.setUserAction("addtoset");
                        Message message = new Message();
                        message.obj = mRequirment;
                        mHandler.sendMessage(message);
                    }
                } else if (id == R.id.delete) {
                    mRequirment.setUserAction("delete");
                    // The confirmation sheet gets the Handler, the title and message strings, the
                    // "requirement" kind, the button labels and the requirement itself.
                    ConfirmDeleteFragmentBottomSheet mDeliver = new ConfirmDeleteFragmentBottomSheet(context);
                    mDeliver.SetHandler(mHandler, context.getString(R.string.delete_requirement), context.getString(R.string.sure_delete_requirement), "requirement", context.getString(R.string.delete_), context.getString(R.string.cancel), mRequirment);
                    mDeliver.show();
                } else if (id == R.id.close) {
                    // Closing goes through a bottom sheet that gets the requirement, its own title
                    // and message strings, and the Handler.
                    ProjectRequirementChageStateFragmentBottomSheet mChangeDrliverable = new ProjectRequirementChageStateFragmentBottomSheet(context);
                    mChangeDrliverable.SetHandler(mRequirment, context.getString(R.string.close_requirement), context.getString(R.string.sure_close_requirement), mHandler);
                    mChangeDrliverable.show();
                } else if (id == R.id.sign) {
                    // The sign sheet gets the Handler, the requirement and true.
                    ProjectSignFragmentBottomSheet mDeliver = new ProjectSignFragmentBottomSheet(context);
                    mRequirment.setUserAction("sign");
                    mDeliver.SetHandler(mHandler, mRequirment, true);
                    mDeliver.show();
                } else if (id == R.id.share) {

                    // Share and send open the same activity with the same extras. Only the
                    // "uploaded_file_type" string differs: "shared" or "send".
                    Intent intent = new Intent(context, ReShareRequirementActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("uploaded_file_type", "shared");
                    bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequirment);
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    intent.putExtras(bundle);
                    context.startActivityForResult(intent, 11);
                } else if (id == R.id.send) {

                    Intent intent = new Intent(context, ReShareRequirementActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("uploaded_file_type", "send");
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequirment);
                    intent.putExtras(bundle);
                    context.startActivityForResult(intent, 11);
                } else if (id == R.id.add_req) {

                    // Insert-after is described by a SortRequirementPost with the old index and
                    // old index + 1. For example, sort index 4 gives old 4 and new 5. The add
                    // screen then gets this post and the project, but no requirement.
                    SortRequirementPost mSort=new SortRequirementPost();
                    mSort.setProjectId(mProject.getProjectId());
                    mSort.setRequirementId(mRequirment.getRequirementId());
                    mSort.setNewSortIndex(mRequirment.getSortIndex() + 1);
                    mSort.setOldSortIndex(mRequirment.getSortIndex());
                    Intent intent = new Intent(context, AddProjectRequirementActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(SortRequirementPost.BUNDLE_KEY, mSort);
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    intent.putExtras(bundle);
                    context.startActivityForResult(intent, 11);
                }
                // Returns false for every item, so the click is reported as not consumed.
                return false;
            }
        });
        // Inflating after the listener is attached is fine, because items are looked up and hidden
        // only after this call.
        popup.inflate(R.menu.requirement_menu);

        // Requirements locked by approval have edit, add-to-set, share, delete and add_req hidden.
        // Sign and close are not touched in this branch.
        if (mRequirment.isLockedByApproval()) {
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


        } else {
            // In sort mode an unlocked requirement keeps add_req and loses sign, close, edit,
            // add-to-set, share and delete, so only insertion is offered.
            if (mRequirment.isSortingAvailable()) {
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
                    // In sort mode this is the item left for inserting a requirement after the
                    // current one.
                    popup.getMenu().findItem(R.id.add_req).setVisible(true);
                }
            }
        }

        // Runs after the branches above. With sortType 3, add_req is shown for unlocked
        // requirements even outside sort mode. Otherwise, outside sort mode, add_req keeps the
        // visibility from the menu resource.
        if(mRequirment.isLockedByApproval()==false){
            if(sortType==3){
                if (popup.getMenu().findItem(R.id.add_req) != null) {
                    popup.getMenu().findItem(R.id.add_req).setVisible(true);
                }
            }
        }




        // The menu is anchored to the tapped three-dots view.
        popup.show();//showing popup menu
    }

    //Drag and Drop
    @Override
    public void onRowMoved(int fromPosition, int toPosition) {

        // Only the target is updated, so fromPosition keeps the value set on touch-down. Dragging
        // from 2 through 3 and 4 to 5 leaves from 2 and to 5.
        this.toPosition = toPosition;
        // Only the display is moved here. The list keeps its order, so a rebind before the drop is
        // handled would put rows back in their old places.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRowClear(RecyclerView.ViewHolder myViewHolder) {

        // A drag that ends where it began reports nothing, because touch-down set both positions
        // to the same value.
        if (fromPosition != toPosition) {
            stopDragListener.requestDrop(fromPosition, toPosition);
        }
    }

    @Override
    public void onRowSelected(RecyclerView.ViewHolder myViewHolder) {

    }

    public void SetHelper(ItemTouchHelper touchHelper) {

    }
}
