/*
 * Binds requirement records to RecyclerView cards in one of two modes, chosen by the view type
 * string. In flat mode ("Default") each card shows a requirement's title, description with persona
 * highlighting, state, priority, signature, tags and roll-up values, and a tap opens the
 * requirement detail screen. In grouped mode each item is a group whose own requirements appear in
 * a nested flat instance of this same adapter. The group adapter keeps those nested adapters in a
 * set so that selection counts and bulk selection cover every bound group. Selection counts, and
 * groups whose requirements still need loading, go out as Message objects through the shared
 * Handler. UpdateProjectlist attaches a loaded list to the group with a matching id and expands
 * it.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.projectrequirements.ProjectRequirementDetailActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.ProjectsTagsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSettingObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSmallDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PhasesRequirementAdapter extends RecyclerView.Adapter<PhasesRequirementAdapter.ViewHolder> {
    private static final String LOG_TAG = "PhasesRequirementAdapter";
    /**
     * The caller's list, stored without copying, so AddAll and UpdateProjectlist change the
     * caller's list in place. In grouped mode each element is a group whose getRequirements() list
     * feeds a nested adapter.
     */
    private final List<ProjectsRequirementsDAO> mRequiemrents;
    /**
     * A non-empty value switches the title to highlight mode and skips the title and description
     * truncation. The value must not be null, because onBindViewHolder calls length() on it.
     */
    String searched_text;
    /**
     * Taken from the activity in the constructor and used only to hide the soft keyboard after a
     * card tap.
     */
    InputMethodManager imm = null;
    /**
     * When true, the phase row layout is always used, even in grouped mode. Nested adapters are
     * always built with true.
     */
    boolean isExpanedView = false;
    /**
     * "Default" means flat mode and any other value means grouped mode. "State", "Priority" and
     * "Pro" also pick the group decoration in onBindViewHolder.
     */
    String viewtype = "";
    /**
     * Stored only so that it can be handed on to each nested adapter this one creates.
     */
    boolean isSelection = false;
    /**
     * Derived once in the constructor from viewtype. It decides whether the selection methods work
     * on this adapter's own list or on the registered nested adapters.
     */
    boolean isGroupView = false;
    /**
     * Registry of nested adapters in grouped mode, filled by registerChildAdapter during binding.
     * It stays null in flat mode, so every use checks isGroupView or null first.
     */
    Set<PhasesRequirementAdapter> allAdapters = null;
    /**
     * The full persona list, passed to the description highlighter and handed on to nested
     * adapters.
     */
    List<PersonaDAO> all_personas= null;
    /**
     * The owning project, put into the detail screen's extras and handed on to nested adapters.
     */
    ProjectsDAO mProject;
    /**
     * May be null, in which case no count or load messages are sent. A message carries either an
     * Integer selected count or a group record to load.
     */
    Handler mHandler;
    /**
     * Each instance keeps the activity passed to its own constructor.
     */
    private Activity context;

    /**
     * The viewtype must be non-null, because equals is called on it directly. Nested adapters
     * receive their parent's project, handler, selection flag and persona list.
     */
    public PhasesRequirementAdapter(List<ProjectsRequirementsDAO> mRequiemrents, Activity context,
                                    String searched_text, ProjectsDAO mProject, Handler mHandler,
                                    boolean isExpanedView, String viewtype, boolean isSelection, List<PersonaDAO> all_personas) {
        this.mRequiemrents = mRequiemrents;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mProject=mProject;
        this.mHandler=mHandler;
        this.isExpanedView=isExpanedView;
        this.viewtype=viewtype;
        // Only the exact string "Default" gives flat mode. For example, "State", "Priority" or an
        // empty string all give grouped mode.
        if(viewtype.equals("Default")){
            isGroupView=false;
        }else{
            isGroupView=true;
        }
        this.isSelection=isSelection;
        this.all_personas=all_personas;
        // A grouped adapter starts with an empty ordered set of nested adapters, which fills as
        // group rows are bound.
        if(isGroupView){
            if(allAdapters!=null){
                allAdapters.clear();
                allAdapters=null;
            }
            allAdapters=new LinkedHashSet<>();
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a new view.
        View v;
        // Expanded or flat adapters inflate the phase row. Only a grouped adapter that is not
        // expanded inflates the group row.
        if(isExpanedView) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_projects_card_requirement_phase, parent, false);
        }else{
            if(isGroupView) {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_projects_card_requirement_groups, parent, false);
            }else{
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_projects_card_requirement_phase, parent, false);
            }
        }

        // The ViewHolder constructor takes the inflated view as a parameter.
        return new ViewHolder(v);
    }

    /**
     * Caches the views of either row layout. Both layouts must contain image_group, project_list
     * and tags_list, because the constructor calls methods on them without null checks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout cvProjectCard, bottom_div;
        TextView projectRequirementName, totals, totals_percentage, signed_by, signed_on, count, act_status,
                planned_status, status_requirement, empty_category;
        TextView projectStatusName;
        ImageView image_group, arrow, group_icon;
        View bar_gourp;
        LinearLayout critical_state, high_state, medium_state;
        LinearLayout low_state;
        RecyclerView project_list, tags_list;
        LinearLayout projects_list_view, icons_div;
        ProjectsTagsAdapter mTagsAdapter;
        RecyclerView.LayoutManager mProjectsLayout;
        PhasesRequirementAdapter projectAdapter;
        FlexboxLayoutManager mTagsLayout;
        ProgressBar progressbar;
        CheckBox image_checkbox;
        TextView description;

        /**
         * Looks up every view once, whichever layout was inflated, and sets up the nested
         * requirement list and the tag list so binding only has to attach adapters.
         */
        public ViewHolder(View view) {
            super(view);
            bar_gourp = (View) view.findViewById(R.id.bar_gourp);
            group_icon = (ImageView) view.findViewById(R.id.group_icon);
            image_checkbox = (CheckBox) view.findViewById(R.id.image_checkbox);
            icons_div = (LinearLayout) view.findViewById(R.id.icons_div);
            bottom_div = (LinearLayout) view.findViewById(R.id.bottom_div);
            arrow = (ImageView) view.findViewById(R.id.arrow);
            projectStatusName = (TextView) view.findViewById(R.id.projectStatusName);
            description = (TextView) view.findViewById(R.id.description);
            empty_category = (TextView) view.findViewById(R.id.empty_category);
            image_group = (ImageView) view.findViewById(R.id.image_group);
            // 270 degrees is the collapsed arrow position, matching the angle onBindViewHolder
            // uses for items that are not expanded.
            image_group.setRotation(270);
            progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
            projects_list_view = (LinearLayout) view.findViewById(R.id.projects_list_view);
            project_list = (RecyclerView) view.findViewById(R.id.project_list);
            // The nested list is vertical. It receives a PhasesRequirementAdapter per group during
            // binding.
            mProjectsLayout = new LinearLayoutManager(context);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());

            signed_by = (TextView) view.findViewById(R.id.signed_by);
            signed_on = (TextView) view.findViewById(R.id.signed_on);
            tags_list = (RecyclerView) view.findViewById(R.id.tags_list);
            // Tags wrap as chips in rows, starting from the left.
            mTagsLayout = new FlexboxLayoutManager(context);
            mTagsLayout.setFlexDirection(FlexDirection.ROW);
            mTagsLayout.setJustifyContent(JustifyContent.FLEX_START);
            tags_list.setLayoutManager(mTagsLayout);
            count = (TextView) view.findViewById(R.id.count);

            cvProjectCard = (LinearLayout) view.findViewById(R.id.cvProjectCard);
            projectRequirementName = (TextView) view.findViewById(R.id.projectRequirementName);
            planned_status = (TextView) view.findViewById(R.id.planned_status);
            act_status = (TextView) view.findViewById(R.id.act_status);
            status_requirement = (TextView) view.findViewById(R.id.status_requirement);
            totals = (TextView) view.findViewById(R.id.totals);
            totals_percentage = (TextView) view.findViewById(R.id.totals_percentage);
            critical_state = (LinearLayout) view.findViewById(R.id.critical_state);
            high_state = (LinearLayout) view.findViewById(R.id.high_state);
            medium_state = (LinearLayout) view.findViewById(R.id.medium_state);
            low_state = (LinearLayout) view.findViewById(R.id.low_state);

        }

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Stores the current index on the record itself so that code holding the record can learn
        // its row.
        mRequiemrents.get(position).setPosition(position);
        // In search mode only the highlighted title is set. The description, and any title click
        // listener from an earlier bind of this recycled holder, are left as they were.
        if (searched_text.length() > 0) {
            holder.projectRequirementName.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, mRequiemrents.get(position).getTitle()));
        } else {
            if (mRequiemrents.get(position).getTitle() != null) {
                // Titles over 50 characters start collapsed. The view's tag ("col" or "exp")
                // tracks the state, and each tap swaps between the text shortened by toSubStr and
                // the full title.
                if (mRequiemrents.get(position).getTitle().length() > 50) {
                    holder.projectRequirementName.setText(
                            ProjectsShared.getInstance().toSubStr(mRequiemrents.get(position).getTitle(), 50));
                    holder.projectRequirementName.setTag("col");
                    // The listener captures the bind-time position, so it reads whichever record
                    // is at that index when tapped.
                    holder.projectRequirementName.setOnClickListener(view -> {
                        String open_close = (String) holder.projectRequirementName.getTag();
                        if (open_close != null) {
                            if (open_close.equals("col")) {
                                holder.projectRequirementName.setTag("exp");
                                holder.projectRequirementName.setText(mRequiemrents.get(position).getTitle());
                            } else if (open_close.equals("exp")) {
                                holder.projectRequirementName.setTag("col");
                                holder.projectRequirementName.setText(
                                        ProjectsShared.getInstance().toSubStr(mRequiemrents.get(position).getTitle(), 50));
                            }
                        }
                    });
                } else {
                    // Clears a toggle listener a recycled holder may carry from a long title.
                    holder.projectRequirementName.setOnClickListener(null);
                    holder.projectRequirementName.setText(mRequiemrents.get(position).getTitle());
                }
            }

            if (mRequiemrents.get(position).getDescription() != null) {
                // Personas allowed on this requirement, rebuilt from the JSON in extraInfo1. The
                // list stays empty when extraInfo1 is null, empty, has no personas or fails to
                // parse.
                List<PersonaDAO> allsmins=new ArrayList<>();
                if(mRequiemrents.get(position).getExtraInfo1()!=null
                        && mRequiemrents.get(position).getExtraInfo1().length()>0) {
                    try {
                        Gson gson = new Gson();
                        PersonaSettingObjectDAO personas_with_permissions =
                                gson.fromJson(mRequiemrents.get(position).getExtraInfo1(), PersonaSettingObjectDAO.class);
                        if (personas_with_permissions != null
                                && personas_with_permissions.getPersonas() != null
                                && personas_with_permissions.getPersonas().size() > 0) {

                            // Only id and title are copied into each PersonaDAO. These are the
                            // fields passed on to highlightDescription with the full persona list.
                            for (PersonaSmallDAO allActiveaPersonas : personas_with_permissions.getPersonas()) {
                                PersonaDAO mPersonaDAO = new PersonaDAO();
                                mPersonaDAO.setPersonaId(allActiveaPersonas.getPersonaId());
                                mPersonaDAO.setTitle(allActiveaPersonas.getTitle());
                                allsmins.add(mPersonaDAO);
                            }
                        }
                    }catch (Exception e){
                        // Parse failures are swallowed, and the description is still shown with
                        // whatever personas were gathered before the failure.
                        String error=e.getLocalizedMessage();
                    }
                }

                // The 150-character test uses the raw description, while the shortening is applied
                // to the highlighted result. Taps toggle between shortened and full text through
                // the "col"/"exp" tag, the same way the title does.
                if(mRequiemrents.get(position).getDescription().length()>150) {
                    holder.description.setText(
                            ProjectsShared.getInstance().toSubStr(ProjectsShared.getInstance().
                                    highlightDescription(context,all_personas, allsmins,
                                            mRequiemrents.get(position).getDescription()), 150));
                    holder.description.setTag("col");
                    holder.description.setOnClickListener(view -> {
                        String open_close = (String) holder.description.getTag();
                        if (open_close != null) {
                            if (open_close.equals("col")) {
                                holder.description.setTag("exp");
                                holder.description.setText(ProjectsShared.getInstance().
                                        highlightDescription(context,all_personas, allsmins,
                                                mRequiemrents.get(position).getDescription()));
                            } else if (open_close.equals("exp")) {
                                holder.description.setTag("col");
                                holder.description.setText(
                                        ProjectsShared.getInstance().toSubStr(
                                                ProjectsShared.getInstance().
                                                        highlightDescription(context,all_personas, allsmins,
                                                                mRequiemrents.get(position).getDescription()), 150));
                            }
                        }
                    });
                }else{
                    // Short descriptions get no toggle, so a listener left by an earlier long
                    // description is removed.
                    holder.description.setOnClickListener(null);
                    holder.description.setText(
                            ProjectsShared.getInstance().
                                    highlightDescription(context,all_personas,
                                            allsmins, mRequiemrents.get(position).getDescription()));
                }

            } else if (holder.description != null) {
                holder.description.setOnClickListener(null);
                holder.description.setText("");
            }
        }

        // The state badge defaults to an empty label, no background and the blue color, which is
        // what any state other than 1, 2 or 3 shows.
        Drawable status_icon = null;
        String state_title = "";
        String color_code="#00aeef";
        if (mRequiemrents.get(position).getState() == 1) {
            status_icon = context.getResources().getDrawable(R.drawable.draw_project_status_open);
            state_title = "Open";
        } else if (mRequiemrents.get(position).getState() == 2) {
            status_icon = context.getResources().getDrawable(R.drawable.draw_project_status_open);
            state_title = "In Progress";
        } else if (mRequiemrents.get(position).getState() == 3) {
        	// For state 3, cancelled takes precedence over completed, and neither gives "Closed".
        	// All three use the close drawable and the green color.
        	if(mRequiemrents.get(position).isCancelled()){
        		state_title = "Cancelled";
            }else if(mRequiemrents.get(position).isCompleted()){
                state_title = "Completed";
            }else {
        	    state_title = "Closed";
            }
            status_icon = context.getResources().getDrawable(R.drawable.draw_project_status_close);
        	color_code="#62BC16";
        }
        // An exception anywhere in this block skips its remaining steps, such as the totals or
        // signature fields, without stopping the rest of the bind.
        try {
            holder.projectStatusName.setText(state_title);
            holder.projectStatusName.setTextColor(Color.parseColor(color_code));
            holder.projectStatusName.setBackground(status_icon);
            holder.totals.setText(mRequiemrents.get(position).getDeliverableCount() + "");
            holder.totals_percentage.setText(mRequiemrents.get(position).getTotalReqPercentage()+"%");

            // With at least one signer, the icons and the last signer and date are shown.
            // Otherwise the icons are hidden and the not-signed text is shown.
            if (mRequiemrents.get(position).getSignedByUsers() != null
                    && mRequiemrents.get(position).getSignedByUsers().size() > 0) {
                holder.icons_div.setVisibility(View.VISIBLE);
                holder.signed_by.setText(mRequiemrents.get(position).getLastSignedBy());
                holder.signed_on.setText(ProjectsShared.getInstance().getDisplayDateTime(mRequiemrents.get(position).getLastSignedDate(), false));
            } else {
                holder.icons_div.setVisibility(View.GONE);
                holder.signed_by.setText("");
                holder.signed_on.setText(context.getString(R.string.not_signed));
            }
        }catch (Exception e){}
        
        // Exactly one of the four indicators is visible for priorities 1 to 4. Any other value
        // leaves the text and indicators as the recycled holder last had them.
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
        // Hands the rolled-up AE and PE values to the shared helper together with the two text
        // views it fills.
        ProjectsShared.getInstance().SetUpRollUp(mRequiemrents.get(position).getRolledUpAE(),
        		holder.act_status, mRequiemrents.get(position).getRolledUpPE(),
        		holder.planned_status);
        try {
            // Each tap flips the record's selected flag, sends the new selected count, then
            // rebinds the whole list so the checkbox and card background follow the flag.
            holder.image_checkbox.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    mRequiemrents.get(position).setSelected(!mRequiemrents.get(position).isSelected());
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = GetAllSelectedCount();
                        mHandler.sendMessage(message);
                    }
                    RefreshList();
                }
            });
            // The checkbox only appears while selection is enabled for the record, a flag set in
            // bulk by SelectionAvailable.
            if (mRequiemrents.get(position).isSelectionAvailable()) {
                holder.image_checkbox.setVisibility(View.VISIBLE);
            } else {
                holder.image_checkbox.setVisibility(View.GONE);
            }
            if (mRequiemrents.get(position).isSelected()) {
                holder.image_checkbox.setChecked(true);
                // Selected cards get a highlighted background. Unselected ones have it cleared,
                // because holders are reused.
                holder.cvProjectCard.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));
            } else {
                holder.image_checkbox.setChecked(false);
                holder.cvProjectCard.setBackgroundDrawable(null);
            }
        }catch(Exception e){}

        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // In flat mode a tap opens the detail screen with the project and requirement as
                // Serializable extras and request code 1. The requirement cast assumes the record
                // is Serializable.
                if(viewtype.equals("Default")){
                    Intent i = new Intent(context, ProjectRequirementDetailActivity.class);
                    Bundle b = new Bundle();
                    b.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    b.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, (java.io.Serializable) mRequiemrents.get(position));
                    i.putExtras(b);
                    context.startActivityForResult(i, 1);
                }else{
                    // In grouped mode a tap first toggles the group's expanded flag and rebinds,
                    // so groups with loaded requirements simply open or close.
                    ResetList(mRequiemrents.get(position));//if already saved then just rever or from server call the data
                    if(mRequiemrents.get(position).getRequirements()!=null
                            && mRequiemrents.get(position).getRequirements().size() > 0){//already added to the list
                        // This return also skips the keyboard hiding below.
                        return;
                    }else{
                        // A group with no loaded requirements is sent to the handler only when its
                        // record count is positive. For example, a group showing "(0)" just
                        // toggles its flag and sends nothing.
                        if(mHandler!=null
                        && mRequiemrents.get(position).getRecordCount() > 0) {
                            Message msg=new Message();
                            msg.obj=mRequiemrents.get(position);
                            mHandler.sendMessage(msg);
                        }
                    }
                }
                // Hides the soft keyboard, for example one left open by a search field, after a
                // card tap.
                View view1 = context.getCurrentFocus();
                if (view1 != null) {
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
            }
        });
       try {
           // A fresh tag adapter is built on every bind. With no labels, the empty-category text
           // replaces the tag list.
           if (mRequiemrents.get(position).getLabels() != null
                   && mRequiemrents.get(position).getLabels().size() > 0) {
               holder.mTagsAdapter = new ProjectsTagsAdapter(mRequiemrents.get(position).getLabels(), context);
               holder.tags_list.setAdapter(holder.mTagsAdapter);
               holder.tags_list.setVisibility(View.VISIBLE);
               holder.empty_category.setVisibility(View.GONE);
           } else {
               holder.tags_list.setVisibility(View.GONE);
               holder.empty_category.setVisibility(View.VISIBLE);
           }
       }catch(Exception e){}



        // Group rows show the rotating expand icon in place of the arrow and hide the bottom
        // section. Flat rows do the reverse.
        if (isGroupView) {
            holder.arrow.setVisibility(View.GONE);
            holder.image_group.setVisibility(View.VISIBLE);
            holder.bottom_div.setVisibility(View.GONE);
        }else{
            holder.arrow.setVisibility(View.VISIBLE);
            holder.image_group.setVisibility(View.GONE);
            holder.bottom_div.setVisibility(View.VISIBLE);
        }
            // Any record with loaded requirements gets a new nested flat adapter on every bind,
            // expanded, with no search text, sharing this adapter's handler and personas. Its
            // checkbox messages therefore carry that nested list's own count.
            if (mRequiemrents.get(position).getRequirements() != null
                    && mRequiemrents.get(position).getRequirements().size() > 0){
                holder.projectAdapter = new PhasesRequirementAdapter(mRequiemrents.get(position).getRequirements(),
                        context, "", mProject, mHandler, true, "Default", isSelection, all_personas);
                holder.project_list.setAdapter(holder.projectAdapter);
                holder.progressbar.setVisibility(View.GONE);
                // Registration replaces the adapter made by an earlier bind of the same group, so
                // GetAllSelected and the counting methods see the new one.
                if(isGroupView) {
                    try {
                        if (allAdapters != null) {
                            registerChildAdapter(holder.projectAdapter);
                        }
                    }catch (Exception e){}
                }
            } else if (isGroupView) {
                // A group without loaded requirements drops any nested adapter a recycled holder
                // still had.
                holder.projectAdapter = null;
                holder.project_list.setAdapter(null);
            }
        // The expanded flag, toggled by ResetList or set by UpdateProjectlist, shows or hides the
        // nested list and turns the icon to 90 or 270 degrees.
        if (mRequiemrents.get(position).isExpanded()) {
            holder.projects_list_view.setVisibility(View.VISIBLE);
            holder.image_group.setRotation(90);
        } else {
            holder.projects_list_view.setVisibility(View.GONE);
            holder.image_group.setRotation(270);
        }
        try {
            if (viewtype != null
                    && viewtype.length() > 0) {
                // In "State" grouping, the group title picks the bar color. Titles not listed,
                // such as "In Progress" with a space, leave the bar's earlier color.
                if (viewtype.equals("State")) {
                    holder.group_icon.setVisibility(View.GONE);
                    holder.bar_gourp.setVisibility(View.VISIBLE);
                    // A null title makes this switch throw, and the catch below then also skips
                    // setting the count.
                    switch (mRequiemrents.get(position).getTitle()) {
                        case "Open":
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#0da3e5"));
                            break;
                        case "InProgress":
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#668cf1"));
                            break;
                        case "Completed":
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#55a70b"));
                            break;
                        case "Cancelled":
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#f35d5d"));
                            break;
                    }
                } else if (viewtype.equals("Priority") || viewtype.equals("Pro")) {
                    holder.group_icon.setVisibility(View.VISIBLE);
                    holder.bar_gourp.setVisibility(View.GONE);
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
                    }
                } else if (viewtype.equals("Default")) {
                    holder.group_icon.setVisibility(View.GONE);
                    holder.bar_gourp.setVisibility(View.GONE);
                }
            } else {
                holder.group_icon.setVisibility(View.GONE);
                holder.bar_gourp.setVisibility(View.GONE);
            }
            // Shows the record count in parentheses, for example "(12)".
            holder.count.setText("(" + mRequiemrents.get(position).getRecordCount() + ")");
        }catch (Exception e){}
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mRequiemrents.size();
    }
    @Override
    public long getItemId(int position) {
        // Stable ids are not used. The default behaviour is kept.
        return super.getItemId(position);
    }
    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, so the layout choice in onCreateViewHolder depends
        // only on the adapter's flags.
        return super.getItemViewType(position);
    }
    /**
     * Rebinds every visible row. Checkbox taps, expand toggles and bulk selection all go through
     * it.
     */
    public void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * Keeps the registry to one adapter per group list that still belongs to this adapter. Before
     * adding, it removes any entry whose list is not the requirement list of a current group,
     * compared by reference, and any entry over the same list as the new adapter. For example,
     * rebinding group A replaces A's old nested adapter, and a group replaced through
     * UpdateProjectlist loses its old entry at the next registration.
     */
    private void registerChildAdapter(PhasesRequirementAdapter adapter) {
        Iterator<PhasesRequirementAdapter> it = allAdapters.iterator();
        while (it.hasNext()) {
            List<ProjectsRequirementsDAO> list = it.next().getAllItemList();
            boolean current = false;
            for (ProjectsRequirementsDAO group : mRequiemrents) {
                if (group.getRequirements() == list) {
                    current = true;
                    break;
                }
            }
            if (!current || list == adapter.getAllItemList()) {
                it.remove();
            }
        }
        allAdapters.add(adapter);
    }
    /**
     * Returns the live list, not a copy, so callers see and can change the adapter's data.
     */
    public List<ProjectsRequirementsDAO> getAllItemList(){
        return mRequiemrents;
    }

    /**
     * Appends in place and rebinds everything. The list is final and set in the constructor, so
     * the null check only matters if a null list was passed in.
     */
    public void AddAll(List<ProjectsRequirementsDAO> newMovies) {
        if (mRequiemrents != null) {
            mRequiemrents.addAll(newMovies);
            RefreshList();
        }
    }

    /**
     * Out-of-range positions throw from List.get, and only a null list gives null.
     */
    public ProjectsRequirementsDAO GetCardFromPosition(int position){
        if (mRequiemrents != null) {
            return mRequiemrents.get(position);
        }
        return null;
    }

    /**
     * Attaches a loaded requirement list to the first record whose id parses to the given id, and
     * marks it expanded. Ids that fail to parse count as 0, so an id of 0 matches the first
     * unparsable record. Nothing changes and nothing is rebound when either list is null or empty,
     * and any exception is swallowed.
     */
    public void UpdateProjectlist(int id, List<ProjectsRequirementsDAO> alphabetmMoviesCategoryTypes) {
        try {
            if (alphabetmMoviesCategoryTypes != null
                    && alphabetmMoviesCategoryTypes.size() > 0) {
                if(mRequiemrents!=null && mRequiemrents.size() > 0) {
                    for(ProjectsRequirementsDAO obj:mRequiemrents){
                        int selected_id=0;
                        try{
                            selected_id=Integer.parseInt(obj.getId());
                        }catch (Exception e){}
                        if(selected_id==id){
                            obj.setRequirements(alphabetmMoviesCategoryTypes);
                            obj.setExpanded(true);
                            break;
                        }
                    }
                    RefreshList();
                }
            }
        }catch (Exception e){}
    }

    /**
     * Flips the given record's expanded flag, whether or not it is in this list, then rebinds.
     * Nothing happens at all when this adapter's list is empty.
     */
    public void ResetList(ProjectsRequirementsDAO obj) {
        try {
            if(mRequiemrents!=null && mRequiemrents.size() > 0) {
                if(obj!=null){
                    obj.setExpanded(!obj.isExpanded());
                }
                RefreshList();
            }
        }catch (Exception e){}
    }

    /**
     * Grouped mode collects selected records only from the registered nested adapters, so group
     * records themselves and groups never bound are not included. Flat mode scans its own list.
     * The result is always a new list, empty when nothing is selected.
     */
    public List<ProjectsRequirementsDAO> GetAllSelected() {
        List<ProjectsRequirementsDAO> allSelected=new ArrayList<>();
        if(isGroupView){
            if(allAdapters!=null && allAdapters.size() > 0) {
                for(PhasesRequirementAdapter allAdapterItems:allAdapters){
                    List<ProjectsRequirementsDAO> allRequirementsList =allAdapterItems.getAllItemList();
                    for (ProjectsRequirementsDAO project_requirmentes:allRequirementsList){
                        if (project_requirmentes.isSelected()) {
                            allSelected.add(project_requirmentes);
                        }
                    }
                }
            }
        }else {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                 for (ProjectsRequirementsDAO obj : mRequiemrents) {
                    if (obj.isSelected()) {
                        allSelected.add(obj);
                    }
                }
            }
        }
        return allSelected;
    }

    /**
     * Grouped mode sums the item counts of the registered nested adapters, not the number of
     * groups. For example, two bound groups holding 3 and 5 requirements give 8.
     */
    public int getItemsCount() {
        int total_count=0;
        if(isGroupView){
            if(allAdapters!=null && allAdapters.size() > 0) {
                for(PhasesRequirementAdapter allAdapterItems:allAdapters){
                    total_count =total_count+allAdapterItems.getItemCount();
                }
            }
        }else {
            total_count = mRequiemrents.size();
        }
        return total_count;
    }

    /**
     * Sets every record's selected flag and then reports the resulting count through the handler
     * as an Integer. In grouped mode it changes the registered nested lists, refreshes each nested
     * adapter, and then sums their counts. The outer group list is not refreshed.
     */
    public void SetSelectition(boolean select) {
        if(isGroupView){
            int selected_items=0;
            if(allAdapters!=null && allAdapters.size() > 0) {
                for(PhasesRequirementAdapter allAdapterItems:allAdapters){
                    List<ProjectsRequirementsDAO> allRequirementsList =allAdapterItems.getAllItemList();
                    for (ProjectsRequirementsDAO project_requirmentes:allRequirementsList){
                        project_requirmentes.setSelected(select);
                    }
                    allAdapterItems.RefreshList();
                }
                for(PhasesRequirementAdapter allAdapterItems:allAdapters){
                    selected_items= selected_items+allAdapterItems.GetAllSelectedCount();
                }
            }
            if (mHandler != null) {
                Message message = new Message();
                message.obj = selected_items;
                mHandler.sendMessage(message);
            }
        }else {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO project_requirmentes : mRequiemrents) {
                    project_requirmentes.setSelected(select);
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
     * Gives the same count as GetAllSelected().size(), gathered the same way in each mode. It is
     * the value sent as a message after checkbox taps and bulk selection.
     */
    public int GetAllSelectedCount() {
        List<ProjectsRequirementsDAO> allSelected=new ArrayList<>();
        if(isGroupView){
            if(allAdapters!=null && allAdapters.size() > 0) {
                for(PhasesRequirementAdapter allAdapterItems:allAdapters){
                    List<ProjectsRequirementsDAO> allRequirementsList =allAdapterItems.getAllItemList();
                    for (ProjectsRequirementsDAO project_requirmentes:allRequirementsList){
                        if (project_requirmentes.isSelected()) {
                            allSelected.add(project_requirmentes);
                        }
                    }
                }
            }
        }else {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO obj : mRequiemrents) {
                    if (obj.isSelected()) {
                        allSelected.add(obj);
                    }
                }
            }
        }
        return allSelected.size();
    }

    /**
     * Turns the checkbox on or off for every record. Turning it off also clears every selection,
     * yet no count message is sent. Grouped mode works only on registered nested adapters, and
     * flat mode refreshes only when its list is non-empty.
     */
    public void SelectionAvailable(boolean isSelection) {
        if(isGroupView){
            if(allAdapters!=null && allAdapters.size() > 0) {
                for(PhasesRequirementAdapter allAdapterItems:allAdapters){
                    List<ProjectsRequirementsDAO> allRequirementsList =allAdapterItems.getAllItemList();
                    for (ProjectsRequirementsDAO obj : allRequirementsList) {
                        obj.setSelectionAvailable(isSelection);
                        if (!isSelection) {
                            obj.setSelected(false);
                        }
                    }
                    allAdapterItems.RefreshList();
                }
            }
        }else {
            if (mRequiemrents != null && mRequiemrents.size() > 0) {
                for (ProjectsRequirementsDAO obj : mRequiemrents) {
                    obj.setSelectionAvailable(isSelection);
                    if (!isSelection) {
                        obj.setSelected(false);
                    }
                }
                RefreshList();
            }
        }
    }
}
