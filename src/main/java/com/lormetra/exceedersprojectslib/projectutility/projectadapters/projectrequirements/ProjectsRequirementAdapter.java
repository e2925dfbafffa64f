/*
 * Shows project requirements as RecyclerView cards, either as a flat list of requirements (view
 * type "Default") or as group header rows that each hold a nested adapter with that group's
 * requirements. onBindViewHolder reads one ProjectsRequirementsDAO and fills in the title,
 * description, state badge, priority, sign-off, tags, roll-up and group styling. A tap has three
 * outcomes: open the detail activity, mark a single selected item and post it to the Handler, or
 * toggle a group open and, if its children are not loaded, post the group to the Handler. The
 * caller then passes the children back through UpdateProjectlist. Nested adapters are collected in
 * allAdapters so that UpdateCardOnPosition can route an edited card into the nested list it
 * belongs to.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class ProjectsRequirementAdapter extends RecyclerView.Adapter<ProjectsRequirementAdapter.ViewHolder> {
    /**
     * The list is stored by reference, so AddAll, AddCardOnPosition, RemoveCardOnPosition and
     * UpdateCardOnPosition change the caller's list too, and getAllItemList hands that same list
     * out.
     */
    private final List<ProjectsRequirementsDAO> mRequiemrents;
    private Activity context;
    private static final String LOG_TAG = "ProjectsAdapter";
    /**
     * Set up in the constructor and used only in the card click handler to hide the soft keyboard
     * after a tap.
     */
    InputMethodManager imm = null;
    /**
     * When this is non-empty, titles are shown highlighted in full instead of being cut short. It
     * must not be null, because onBindViewHolder calls length() on it.
     */
    String searched_text;
    ProjectsDAO mProject;
    /**
     * Receives Messages whose obj is the tapped ProjectsRequirementsDAO, both for a selection in
     * selection mode and for a group whose children still need loading.
     */
    Handler mHandler;
    /**
     * True for the nested child adapters created while binding group rows, and it forces the
     * single-requirement row layout.
     */
    boolean isExpanedView = false;
    /**
     * "Default" means rows are requirements. Any other value means rows are group headers, and
     * binding checks "State", "Priority" and "Pro". It must not be null, because the constructor
     * calls equals on it.
     */
    String viewtype = "";
    /**
     * Nested child adapters registered while binding group rows. The set is created only for
     * non-Default view types, and UpdateCardOnPosition searches it.
     */
    Set<ProjectsRequirementAdapter> allAdapters = null;
    /**
     * Any non-empty value turns card taps into single-selection mode instead of opening details.
     */
    String type_selection = null;
    /**
     * The requirement whose card is highlighted. Binding matches it by getRequirementId, and
     * ResetAllSelection replaces it.
     */
    ProjectsRequirementsDAO mSelected;
    /**
     * Passed with each row's selected personas to highlightDescription.
     */
    List<PersonaDAO> all_personas;

    public ProjectsRequirementAdapter(List<ProjectsRequirementsDAO> dataSet, Activity con, String searched_text, ProjectsDAO mProject,Handler mHandler,boolean isExpanedView,String viewtype,String type_selection,ProjectsRequirementsDAO mSelected,List<PersonaDAO> all_personas) {
        this.mRequiemrents = dataSet;
        this.context = con;
        this.searched_text = searched_text;
        imm = (InputMethodManager) con.getSystemService(Activity.INPUT_METHOD_SERVICE);
        this.mProject = mProject;
        this.mHandler = mHandler;
        this.isExpanedView = isExpanedView;
        this.viewtype = viewtype;
        this.type_selection = type_selection;
        this.mSelected = mSelected;
        this.all_personas = all_personas;
        if (!viewtype.equals("Default")){
            if (allAdapters!=null){
                allAdapters.clear();
                allAdapters = null;
            }
            // A LinkedHashSet keeps child adapters in registration order and ignores a second add
            // of the same adapter when a group row is bound again.
            allAdapters = new LinkedHashSet<>();
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Create a new view, which defines the UI of the list item

        View view;
        // A nested adapter (isExpanedView true) always gets the requirement row. For example, the
        // child built during binding passes true and "Default" and so gets
        // row_projects_card_requirement. Only a top-level, non-Default adapter gets the group
        // header layout.
        if (isExpanedView){
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.row_projects_card_requirement, viewGroup, false);
        }else {
            if (!viewtype.equals("Default")){
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_projects_card_requirement_groups, viewGroup, false);
            }else{
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_projects_card_requirement, viewGroup, false);
            }
        }
        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // With the Arabic language code the arrow is turned 180 degrees so it points the
        // right-to-left way.
        if (java.util.Objects.equals(ProjectApplication.getInstance().getProjectUser().getLangugeCode(), "ar")) {
           holder.arrow.setRotation(180);
        }

        // Stores the current adapter index on the item itself, and this is refreshed on every
        // bind.
        mRequiemrents.get(position).setPosition(position);
        // Search mode shows the highlighted title in full, with no truncation and no tap toggle.
        if (searched_text.length()>0){

            holder.projectRequirementName.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text,mRequiemrents.get(position).getTitle()));
        }else{

            if (mRequiemrents.get(position).getTitle() !=null){
                // Titles over 50 characters start shortened. The view's tag ("col" for collapsed,
                // "exp" for expanded) remembers the state between taps. For an 80-character title
                // the first bind shows toSubStr(title, 50), a tap shows all 80 characters, and
                // another tap shortens it again.
                if (mRequiemrents.get(position).getTitle().length()>50) {
                    holder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mRequiemrents.get(position).getTitle(), 50));
                    holder.projectRequirementName.setTag("col");
                    holder.projectRequirementName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String ob = (String) holder.projectRequirementName.getTag();
                            if (ob!=null) {
                                if (ob.equals("col")) {
                                    holder.projectRequirementName.setTag("exp");
                                    holder.projectRequirementName.setText(mRequiemrents.get(position).getTitle());
                                }else if (ob.equals("exp")){
                                    holder.projectRequirementName.setTag("col");
                                    holder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mRequiemrents.get(position).getTitle(), 50));
                                }
                            }
                        }
                    });
                }else{
                    holder.projectRequirementName.setText(mRequiemrents.get(position).getTitle());
                    // Holders are recycled, so the tag and listener are cleared here. Otherwise a
                    // holder last bound to a long title would keep its toggle on a short one.
                    holder.projectRequirementName.setTag(null);
                    holder.projectRequirementName.setOnClickListener(null);
                }
            }

        }


        try {
            if (mRequiemrents.get(position).getDescription()!=null){
                List<PersonaDAO> selectedPersonas = new ArrayList<>();
                // ExtraInfo1 holds JSON for a PersonaSettingObjectDAO. Each PersonaSmallDAO in it
                // becomes a PersonaDAO carrying only its id and title. If parsing fails, the
                // exception is caught and selectedPersonas stays empty, so the description still
                // shows without selected personas.
                if (mRequiemrents.get(position).getExtraInfo1()!=null && mRequiemrents.get(position).getExtraInfo1().length()>0){
                    try {
                        PersonaSettingObjectDAO mPST = new Gson().fromJson(mRequiemrents.get(position).getExtraInfo1(), PersonaSettingObjectDAO.class);
                        if (mPST!=null && mPST.getPersonas()!=null && mPST.getPersonas().size()>0){
                            for (PersonaSmallDAO dd : mPST.getPersonas()){
                                PersonaDAO m = new PersonaDAO();
                                m.setPersonaId(dd.getPersonaId());
                                m.setTitle(dd.getTitle());
                                selectedPersonas.add(m);
                            }
                        }
                    }catch (Exception x){
                        x.getLocalizedMessage();
                    }
                }

                // Descriptions over 100 characters use the same "col"/"exp" tag toggle as titles.
                // Highlighting runs first and toSubStr shortens its result. Each tap calls
                // highlightDescription again instead of reusing an earlier result.
                if (mRequiemrents.get(position).getDescription().length()>100){
                    holder.description.setText(ProjectsShared.getInstance().toSubStr(ProjectsShared.getInstance().highlightDescription(context,all_personas,selectedPersonas,mRequiemrents.get(position).getDescription()),100));

                    holder.description.setTag("col");
                    holder.description.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String ob = (String) holder.description.getTag();
                            if (ob!=null) {
                                if (ob.equals("col")) {
                                    holder.description.setTag("exp");
                                    holder.description.setText(ProjectsShared.getInstance().highlightDescription(context,all_personas,selectedPersonas,mRequiemrents.get(position).getDescription()));
                                }else if (ob.equals("exp")){
                                    holder.description.setTag("col");
                                    holder.description.setText(ProjectsShared.getInstance().toSubStr(ProjectsShared.getInstance().highlightDescription(context,all_personas,selectedPersonas,mRequiemrents.get(position).getDescription()),100));
                                }
                            }
                        }
                    });
                }else{
                    holder.description.setText(ProjectsShared.getInstance().highlightDescription(context,all_personas,selectedPersonas,mRequiemrents.get(position).getDescription()));
                }
            }
        }catch (Exception e){}
        try {
            // If isHasOpenBugs throws, the bug indicator keeps whatever visibility the recycled
            // holder last had.
            if (mRequiemrents.get(position).isHasOpenBugs()){
                holder.hasbug.setVisibility(View.VISIBLE  );
            }else{
                holder.hasbug.setVisibility(View.GONE  );
            }
        }catch (Exception e){

        }

        try{
            // Hidden first because the holder may be recycled. It becomes visible only when the
            // set id is positive and the set title is non-empty, and a null set title throws
            // inside the try, so it stays hidden.
            holder.set_title.setVisibility(View.GONE);
            if (mRequiemrents.get(position).getSetId()>0 && mRequiemrents.get(position).getSetTitle().length()>0){
                holder.set_title.setVisibility(View.VISIBLE  );
                holder.set_title.setText(mRequiemrents.get(position).getSetTitle());
            }
        }catch (Exception e){}

        try {
            // State mapping: 1 is Open, 2 is In Progress, and 3 is Cancelled if isCancelled,
            // otherwise Completed if isCompleted or isClosed. Any other state, or state 3 with
            // none of those flags, leaves an empty label in the starting colour.
            String state_name = "";
            String color_code = "#00aeef";
            if (mRequiemrents.get(position).getState()==1){
                state_name = "Open";
                color_code = "#0da3e5";
            }else if (mRequiemrents.get(position).getState()==2){
                state_name = "In Progress";
                color_code = "#668cf1";
            }else if (mRequiemrents.get(position).getState()==3){

                if (mRequiemrents.get(position).isCancelled()){
                    state_name = "Cancelled";
                    color_code = "#f35d5d";
                }else{
                    if (mRequiemrents.get(position).isCompleted() || mRequiemrents.get(position).isClosed()){
                        state_name = "Completed";
                        color_code = "#55a70b";
                    }
                }
            }

            holder.projectStatusName.setText(state_name);
            holder.projectStatusName.setTextColor(Color.parseColor(color_code));
            // SRC_IN tints the badge background with the state colour while keeping the drawable's
            // shape. One try covers this whole block, so a failure here also skips the totals and
            // sign-off below.
            holder.projectStatusName.getBackground().setColorFilter(Color.parseColor(color_code), PorterDuff.Mode.SRC_IN);


            // Concatenating with "" makes a String. TextView.setText(int) would treat a bare int
            // as a string resource id.
            holder.totals.setText("" + mRequiemrents.get(position).getDeliverableCount());
            holder.totals_percentage.setText(mRequiemrents.get(position).getTotalReqPercentage()+"%");

            // If any user has signed, this shows the icons, the last signer and the formatted last
            // signed date. Otherwise the signer is cleared and the not_signed string is shown.
            if (mRequiemrents.get(position).getSignedByUsers()!=null && mRequiemrents.get(position).getSignedByUsers().size()>0){
                holder.icons_div.setVisibility(View.VISIBLE);
                holder.signed_by.setText(mRequiemrents.get(position).getLastSignedBy());
                holder.signed_on.setText(ProjectsShared.getInstance().getDisplayDateTime(mRequiemrents.get(position).getLastSignedDate(),false));
            }else{
                holder.icons_div.setVisibility(View.GONE);
                holder.signed_by.setText("");
                holder.signed_on.setText(context.getString(R.string.not_signed));
            }

        }catch (Exception e){}

        // Priorities 1 to 4 each set a label and show exactly one of the four indicators. Any
        // other value matches no case and leaves the recycled holder's previous label and
        // indicators unchanged.
        switch (mRequiemrents.get(position).getPriority()){
            case 1 :
                holder.status_requirement.setText(context.getString(R.string.low));
                holder.low_state.setVisibility(View.VISIBLE);
                holder.medium_state.setVisibility(View.GONE);
                holder.high_state.setVisibility(View.GONE);
                holder.critical_state.setVisibility(View.GONE);
                break;
            case 2 :
                holder.status_requirement.setText(context.getString(R.string.medium));
                holder.low_state.setVisibility(View.GONE);
                holder.medium_state.setVisibility(View.VISIBLE);
                holder.high_state.setVisibility(View.GONE);
                holder.critical_state.setVisibility(View.GONE);
                break;
            case 3 :
                holder.status_requirement.setText(context.getString(R.string.high));
                holder.low_state.setVisibility(View.GONE);
                holder.medium_state.setVisibility(View.GONE);
                holder.high_state.setVisibility(View.VISIBLE);
                holder.critical_state.setVisibility(View.GONE);
                break;
            case 4 :
                holder.status_requirement.setText(context.getString(R.string.critical));
                holder.low_state.setVisibility(View.GONE);
                holder.medium_state.setVisibility(View.GONE);
                holder.high_state.setVisibility(View.GONE);
                holder.critical_state.setVisibility(View.VISIBLE);
                break;
        }

        // Passes the rolled-up actual and planned values with their text views. How they are shown
        // is decided inside ProjectsShared.SetUpRollUp.
        ProjectsShared.getInstance().SetUpRollUp(mRequiemrents.get(position).getRolledUpAE(),holder.act_status,mRequiemrents.get(position).getRolledUpPE(),holder.planned_status);

        // The listener captures the position the row had when it was bound, and every branch below
        // looks the item up by that index.
        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (viewtype.equals("Default")) {

                    // In selection mode, ResetAllSelection marks only this item and posts it to
                    // the Handler. The early return skips hiding the keyboard.
                    if (type_selection != null && type_selection.length() > 0) {
                        ResetAllSelection(mRequiemrents.get(position));
                        return;
                    } else {
                        // Outside selection mode, the project and requirement go into the extras
                        // as Serializable. Request code 1 sends the result back to the hosting
                        // Activity's onActivityResult.
                        Intent mIntent = new Intent(context, ProjectRequirementDetailActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                        mBundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, (Serializable) mRequiemrents.get(position));

                        mIntent.putExtras(mBundle);
                        context.startActivityForResult(mIntent, 1);
                    }

                } else {
                    // Group rows toggle their expanded flag first. If children are already
                    // attached, nothing more happens. If not and the group reports a positive
                    // record count, the group is posted to the Handler so the caller can load the
                    // children and return them through UpdateProjectlist.
                    ResetList(mRequiemrents.get(position));
                    if (mRequiemrents.get(position).getRequirements() != null && mRequiemrents.get(position).getRequirements().size() > 0) {
                        return;
                    } else {
                        if (!viewtype.equals("Default")) {
                            if (mRequiemrents.get(position).getRecordCount() > 0) {
                                Message mMsg = new Message();
                                mMsg.obj = mRequiemrents.get(position);
                                mHandler.sendMessage(mMsg);
                            }
                        }
                    }
                }

                // Reached only after opening details or requesting a group load. It hides the
                // keyboard from whichever view has focus.
                View view = context.getCurrentFocus();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        try {
            // A new ProjectsTagsAdapter is built on every bind. With no labels, both the tag list
            // and empty_category are hidden.
            if (mRequiemrents.get(position).getLabels()!=null && mRequiemrents.get(position).getLabels().size()>0){
                holder.mTagsAdapter = new ProjectsTagsAdapter(mRequiemrents.get(position).getLabels(),context);
                holder.tags_list.setAdapter(holder.mTagsAdapter);
                holder.tags_list.setVisibility(View.VISIBLE);
            }else{
                holder.tags_list.setVisibility(View.GONE);
                holder.empty_category.setVisibility(View.GONE);
            }
        }catch (Exception e){}

        // Group headers show the expand image and hide the arrow and bottom section. Requirement
        // rows do the opposite.
        if (!viewtype.equals("Default")) {
            holder.arrow.setVisibility(View.GONE);
            holder.image_group.setVisibility(View.VISIBLE);
            holder.bottom_div.setVisibility(View.GONE);
        }else {
            holder.arrow.setVisibility(View.VISIBLE);
            holder.image_group.setVisibility(View.GONE);
            holder.bottom_div.setVisibility(View.VISIBLE);
        }

        if (!viewtype.equals("Default")) {
            if (mRequiemrents.get(position).getRequirements()!=null && mRequiemrents.get(position).getRequirements().size()>0){
                // The child adapter gets isExpanedView true, view type "Default", empty search
                // text, and this adapter's Handler, selection mode, selected item and personas.
                // Taps inside a group therefore open details or select, just as in a flat list.
                holder.projectAdapter = new ProjectsRequirementAdapter(mRequiemrents.get(position).getRequirements(),context,"",mProject,mHandler,true,"Default",type_selection,mSelected,all_personas);
                holder.project_list.setAdapter(holder.projectAdapter);
                holder.progressbar.setVisibility(View.GONE);
            }

            try {
                // Registers whatever child adapter the holder currently holds so
                // UpdateCardOnPosition can reach it. The set drops repeat registrations.
                if (allAdapters!=null && holder.projectAdapter!=null){
                    allAdapters.add(holder.projectAdapter);
                }
            }catch (Exception e){}
        }

        // Expanded groups show the nested list with the image turned to 90 degrees. Collapsed
        // groups hide it at 270, the same angle the ViewHolder starts with.
        if (mRequiemrents.get(position).isExpanded()){
            holder.projects_list_view.setVisibility(View.VISIBLE);
            holder.image_group.setRotation(90);
        }else {
            holder.projects_list_view.setVisibility(View.GONE);
            holder.image_group.setRotation(270);
        }

        try {
            if (viewtype!=null && viewtype.length()>0){

                // State grouping colours the side bar by the group title. "Closed" uses the same
                // colour as "Completed", and any other title falls back to the default colour.
                if (viewtype.equals("State")) {
                    holder.group_icon.setVisibility(View.GONE);
                    holder.bar_gourp.setVisibility(View.VISIBLE);

                    switch (mRequiemrents.get(position).getTitle()){
                        case "Open":
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#1da9e7"));
                            break;
                        case "In Progress":
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#6E92F2"));
                            break;
                        case "Completed":
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#86c04f"));
                            break;
                        case "Cancelled":
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#e21b24"));
                            break;
                        case "Closed":
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#86c04f"));
                            break;
                        default:
                            holder.bar_gourp.setBackgroundColor(Color.parseColor("#1da9e7"));
                            break;
                    }
                }else
                if (viewtype.equals("Priority") || viewtype.equals("Pro")){
                    holder.group_icon.setVisibility(View.VISIBLE);
                    holder.bar_gourp.setVisibility(View.GONE);

                    switch (mRequiemrents.get(position).getTitle()){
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
                }else {
                    // A view type that is not "State", "Priority", "Pro" or "Default" leaves the
                    // icon and bar visibility as they were.
                    if (viewtype.equals("Default")) {
                        holder.group_icon.setVisibility(View.GONE);
                        holder.bar_gourp.setVisibility(View.GONE);
                    }
                }
            }else {
                holder.group_icon.setVisibility(View.GONE);
                holder.bar_gourp.setVisibility(View.GONE);
            }

            // Shows the record count in parentheses, so 7 becomes "(7)".
            holder.count.setText("("+mRequiemrents.get(position).getRecordCount()+")");

        }catch (Exception e){}

        // The highlight is refreshed only in selection mode. Otherwise the background is left as
        // it is.
        if (type_selection!=null && type_selection.length()>0){

            try {
                if (mRequiemrents.get(position).isSelectedForSelection()){
                    holder.rounder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));
                }else{
                    holder.rounder.setBackgroundDrawable(null);
                }
            }catch (Exception e){}

        }

        try {

            // If the row matches mSelected, it is highlighted and flagged as selected. This means
            // a selection passed into the constructor shows before any tap.
            if (mSelected!=null){
                if (mSelected.getRequirementId() == mRequiemrents.get(position).getRequirementId()) {
                    holder.rounder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));
                    mRequiemrents.get(position).setSelectedForSelection(true);
                }

            }



        }catch (Exception e){
        }

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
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

    /**
     * Every mutator below ends here, so each change rebinds all visible rows and not only the
     * changed one.
     */
    public void RefreshList(){
        notifyDataSetChanged();

    }

    public List<ProjectsRequirementsDAO> getAllItemList(){
        return mRequiemrents;
    }

    /**
     * Appends with no duplicate check.
     */
    public void AddAll(List<ProjectsRequirementsDAO> mList) {
        if (mRequiemrents!=null) {
            mRequiemrents.addAll(mList);
            RefreshList();
        }
    }

    /**
     * In Default mode the card at the position is replaced. For example, with [A,B,C] and position
     * 1, B is removed to give [A,C], and obj is inserted to give [A,obj,C]. remove(Object) drops
     * the first element equal to B, so the position must be within the list.
     */
    public void UpdateCardOnPosition(ProjectsRequirementsDAO obj,int position){
        if (viewtype.equals("Default")){
            if (mRequiemrents!=null){
                ProjectsRequirementsDAO mPr = GetCardFromPosition(position);
                if (mPr!=null){
                    mRequiemrents.remove(mPr);
                }
                mRequiemrents.add(position,obj);
                RefreshList();
            }
        }else{
            // In grouped mode, each registered child adapter is searched for an item whose numeric
            // getId equals obj's group id. The break leaves the inner loop right after the list is
            // changed, so the loop never goes on iterating a list that was just modified. The
            // outer loop still checks the remaining adapters.
            if (allAdapters!=null && allAdapters.size()>0){
                if (obj.getGroupId()>0){
                    for (ProjectsRequirementAdapter mms : allAdapters){
                        List<ProjectsRequirementsDAO> mLsss = mms.getAllItemList();
                        for (ProjectsRequirementsDAO s : mLsss){
                            int ss = Integer.parseInt(s.getId());
                            if (obj.getGroupId()==ss){
                                ProjectsRequirementsDAO mPr = mms.GetCardFromPosition(position);
                                if (mPr!=null){
                                    mLsss.remove(mPr);
                                }
                                mLsss.add(position,obj);
                                mms.RefreshList();
                                break;
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Matches by requirement id and removes only the first match. The list is refreshed even if
     * nothing matched.
     */
    public void RemoveCardOnPosition(ProjectsRequirementsDAO obj){
        if (mRequiemrents!=null){
            ProjectsRequirementsDAO mPr = null;

            for (ProjectsRequirementsDAO m : mRequiemrents){
                if (m.getRequirementId()==obj.getRequirementId()){
                    mPr = m;
                    break;
                }
            }

            if (mPr!=null) {
                mRequiemrents.remove(mPr);
            }
            RefreshList();
        }
    }

    /**
     * The position must lie between 0 and the list size, or List.add throws
     * IndexOutOfBoundsException.
     */
    public void AddCardOnPosition(ProjectsRequirementsDAO obj,int position){
        if (mRequiemrents!=null){
            mRequiemrents.add(position,obj);
            RefreshList();
        }
    }

    /**
     * Returns null only when the list is null. An index out of range throws instead.
     */
    public ProjectsRequirementsDAO GetCardFromPosition(int pos){
        if (mRequiemrents!=null){
           return mRequiemrents.get(pos);
        }
        return null;
    }

    /**
     * The position argument is compared with each row's getId parsed as an integer, so it acts as
     * a group id. For example, 12 matches the row whose id is "12". An id that fails to parse
     * counts as 0. The first match gets the children and is expanded, and a null or empty mList
     * changes nothing.
     */
    public void UpdateProjectlist(int position, List<ProjectsRequirementsDAO> mList) {
        try {
            if (mList!=null && mList.size()>0){
                if (mRequiemrents!=null && mRequiemrents.size()>0){

                    for (ProjectsRequirementsDAO ob : mRequiemrents){
                        int ss = 0;
                        try {
                            ss = Integer.parseInt(ob.getId());
                        }catch (Exception e){}
                        if (ss==position){
                            ob.setRequirements(mList);
                            ob.setExpanded(true);
                            break;
                        }
                    }

                    RefreshList();
                }
            }
        }catch (Exception e){}
    }

    /**
     * Flips the given item's expanded flag and then rebinds. If this adapter's list is empty,
     * nothing is toggled.
     */
    public void ResetList(ProjectsRequirementsDAO mPro) {
        try {

            if (mRequiemrents!=null && mRequiemrents.size()>0){
                if (mPro!=null){
                    mPro.setExpanded(!mPro.isExpanded());
                }
                RefreshList();
            }

        }catch (Exception e){
        }
    }

    /**
     * Keeps a single selection: every flag is cleared, then only mPro is flagged and stored as
     * mSelected. A null mPro clears the flags without a refresh or message, so rows keep their old
     * highlight until they are next bound.
     */
    public void ResetAllSelection(ProjectsRequirementsDAO mPro) {
        if (mRequiemrents!=null && mRequiemrents.size()>0){
            for (ProjectsRequirementsDAO mc : mRequiemrents){
                mc.setSelectedForSelection(false);
            }

            if (mPro!=null){
                mSelected = mPro;
                mPro.setSelectedForSelection(true);
                RefreshList();

                if (mHandler!=null){
                    Message mMsg = new Message();
                    mMsg.obj = mPro;
                    mHandler.sendMessage(mMsg);
                }
            }

        }
    }

    /**
     * A non-static inner class, so it can use the adapter's context to build its layout managers.
     * It looks up every row view once, whichever of the two layouts was inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView tags_list,project_list;
        ProjectsTagsAdapter mTagsAdapter;
        ProjectsRequirementAdapter projectAdapter;
        RecyclerView.LayoutManager mProjectsLayout;
        FlexboxLayoutManager mTagsLayout;

        LinearLayout cvProjectCard,projects_list_view,icons_div,hasbug,rounder,low_state,medium_state,high_state,critical_state,bottom_div;
        ImageView group_icon,image_group,arrow;
        TextView projectRequirementName,planned_status,act_status,status_requirement,totals,totals_percentage,projectStatusName,signed_by,signed_on,description,count,empty_category,set_title;
        ProgressBar progressbar;
        View bar_gourp;

        public ViewHolder(View view) {
            super(view);

            hasbug = (LinearLayout)view.findViewById(R.id.hasbug);
            set_title = (TextView)view.findViewById(R.id.set_title);
            description = (TextView)view.findViewById(R.id.description);
            rounder = (LinearLayout)view.findViewById(R.id.rounder);
            bar_gourp = (View) view.findViewById(R.id.bar_gourp);

            group_icon = (ImageView)view.findViewById(R.id.group_icon);
            icons_div = (LinearLayout)view.findViewById(R.id.icons_div);
            bottom_div = (LinearLayout)view.findViewById(R.id.bottom_div);
            arrow = (ImageView)view.findViewById(R.id.arrow);
            projectStatusName = (TextView)view.findViewById(R.id.projectStatusName);
            empty_category = (TextView)view.findViewById(R.id.empty_category);

            image_group = (ImageView)view.findViewById(R.id.image_group);
            // Starts at 270 degrees to match the collapsed state that binding also uses.
            image_group.setRotation(270);
            progressbar = (ProgressBar)view.findViewById(R.id.progressbar);

            projects_list_view = (LinearLayout)view.findViewById(R.id.projects_list_view);
            project_list = (RecyclerView)view.findViewById(R.id.project_list);
            // Each holder gives its nested requirement list its own vertical LinearLayoutManager.
            mProjectsLayout = new LinearLayoutManager(context);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());

            signed_by = (TextView)view.findViewById(R.id.signed_by);
            signed_on = (TextView)view.findViewById(R.id.signed_on);

            tags_list = (RecyclerView) view.findViewById(R.id.tags_list);
            // Tags are laid out in a row from the start edge using a Flexbox layout manager.
            mTagsLayout = new FlexboxLayoutManager(context);
            mTagsLayout.setFlexDirection(FlexDirection.ROW);
            mTagsLayout.setJustifyContent(JustifyContent.FLEX_START);
            tags_list.setLayoutManager(mTagsLayout);

            count = (TextView)view.findViewById(R.id.count);

            cvProjectCard = (LinearLayout) view.findViewById(R.id.cvProjectCard);
            projectRequirementName = (TextView) view.findViewById(R.id.projectRequirementName);

            planned_status = (TextView)view.findViewById(R.id.planned_status);
            act_status = (TextView)view.findViewById(R.id.act_status);
            status_requirement = (TextView)view.findViewById(R.id.status_requirement);

            totals = (TextView)view.findViewById(R.id.totals);
            totals_percentage = (TextView)view.findViewById(R.id.totals_percentage);

            critical_state = (LinearLayout) view.findViewById(R.id.critical_state);
            high_state = (LinearLayout) view.findViewById(R.id.high_state);
            medium_state = (LinearLayout) view.findViewById(R.id.medium_state);
            low_state = (LinearLayout) view.findViewById(R.id.low_state);
        }
    }
}
