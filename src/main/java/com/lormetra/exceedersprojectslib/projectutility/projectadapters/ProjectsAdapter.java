/*
 * Binds a list of ProjectsDAO items into project cards for a RecyclerView, in one of two modes
 * chosen by type_selection. With type_selection empty, tapping a card opens ProjectDetailActivity
 * for that project. With it non-empty, tapping marks that one project selected, redraws the list
 * and posts the project to mHandler. onBindViewHolder reads each item's name, tags, due date,
 * owner, status, progress and roll-up values and sets visibility and colors on the holder's views,
 * clearing per-row click state first because holders are reused. The list passed in is the one the
 * adapter changes in place through AddAll, ResetSearch, AddAllSearch, AddCardOnLast and
 * RemoveCard, each followed by a full refresh.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters;

import android.app.Activity;
import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.ProjectDetailActivity;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.tagslibrary.EditTag;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProjectsAdapter extends RecyclerView.Adapter<ProjectsAdapter.ViewHolder> {

    private static String LOG_TAG = "ProjectsAdapter";

    /**
     * Held by reference, not copied: the caller's list is what the add, clear and remove methods
     * change, and getAllItemList returns it as is.
     */
    private List<ProjectsDAO> mProjects;
    /**
     * Kept as an Activity because card taps call startActivityForResult and getCurrentFocus on it.
     */
    private Activity context;

    InputMethodManager imm = null;

    int isOverDueLabel;
    boolean isOverAdapter;
    /**
     * Null, empty, or the value "line_sep" means no highlighting; any other text is highlighted in
     * the project name and the owner name.
     */
    String searched_text;
    /**
     * Only the nine-argument constructor sets this. When true, each card shows its project code
     * instead of the requirement count, and the flag is written onto the item before it goes to
     * the detail screen.
     */
    boolean isTemplate = false;
    /**
     * A non-empty value puts the adapter into selection mode: taps select instead of opening
     * details, separators are hidden and the selected background is drawn.
     */
    String type_selection=null;
    /**
     * Receives a Message whose obj is the newly selected project; when null, no message is sent.
     */
    Handler mHandler;
    /**
     * Project to show as selected: rows whose project id equals its id get the selected background
     * on bind. ResetAllSelection replaces it.
     */
    ProjectsDAO mSelected;

    /**
     * Looks up every child view once per inflated row; the tag view is made read-only so cards
     * only display labels.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_status, projectName, projectOwnerName, dueDate, data_label,linearProgress,planned_status,act_status;
        public EditTag tags;
        public CardView cvProjectCard;
        public TextView tvrequirement,tvtemplatecode;
        public SeekBar linearProgress_bar, linearProgress_bar_action;
        RelativeLayout status_bar;
        LinearLayout progress_row, due_date_row,bottom_div,rounder;
        LinearLayout template_row,requirement_row;
        ImageView ic_attention,hasbug,arrow;
        View line_sep;

        public ViewHolder(View itemView) {
            super(itemView);
            template_row=itemView.findViewById(R.id.template_row);
            requirement_row=itemView.findViewById(R.id.requirement_row);
            tvtemplatecode=itemView.findViewById(R.id.tvtemplatecode);
            hasbug=itemView.findViewById(R.id.hasbug);
            bottom_div=itemView.findViewById(R.id.bottom_div);
            rounder=itemView.findViewById(R.id.rounder);
            line_sep = itemView.findViewById(R.id.line_sep);
            arrow = itemView.findViewById(R.id.arrow);
            ic_attention = itemView.findViewById(R.id.ic_attention);
            progress_row = itemView.findViewById(R.id.progress_row);
            due_date_row = itemView.findViewById(R.id.due_date_row);
            cvProjectCard =  itemView.findViewById(R.id.cvProjectCard);
            tv_status =  itemView.findViewById(R.id.tv_status);
            tvrequirement = itemView.findViewById(R.id.tvrequirement);
            projectName =  itemView.findViewById(R.id.projectName);
            projectOwnerName =  itemView.findViewById(R.id.projectOwnerName);
            dueDate =  itemView.findViewById(R.id.dueDate);
            data_label = itemView.findViewById(R.id.data_label);
            status_bar = itemView.findViewById(R.id.status_bar);

            linearProgress = itemView.findViewById(R.id.linearProgress);
            linearProgress_bar = itemView.findViewById(R.id.linearProgress_bar);
            linearProgress_bar_action = itemView.findViewById(R.id.linearProgress_bar_action);

            planned_status =  itemView.findViewById(R.id.planned_status);
            act_status =  itemView.findViewById(R.id.act_status);

            tags=  itemView.findViewById(R.id.tags);
            tags.setEditable(false);
        }
    }

    /**
     * Constructor without the template flag, so isTemplate stays false. The activity must be
     * non-null because the input method service is fetched from it right away.
     */
    public ProjectsAdapter(List<ProjectsDAO> pProjects, Activity pContext, String pSearch_text, boolean pIsOverDue, int pIsOverDueLabel, String pType,Handler pHandler,ProjectsDAO mSelect) {
        mProjects = pProjects;
        context  = pContext;

        isOverAdapter = pIsOverDue;
        isOverDueLabel = pIsOverDueLabel;
        searched_text = pSearch_text;

        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        type_selection =pType;
        mHandler=pHandler;
        mSelected=mSelect;
    }

    /**
     * Same as the other constructor, plus the template flag that makes rows show the project code.
     */
    public ProjectsAdapter(List<ProjectsDAO> pProjects, Activity pContext, String pSearch_text, boolean pIsOverDue, int pIsOverDueLabel, String pType,Handler pHandler,ProjectsDAO mSelect,boolean istemplate) {
        mProjects = pProjects;
        context  = pContext;

        isOverAdapter = pIsOverDue;
        isOverDueLabel = pIsOverDueLabel;
        searched_text = pSearch_text;

        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        type_selection =pType;
        mHandler=pHandler;
        mSelected=mSelect;
        isTemplate=istemplate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contactView;
        if (searched_text!=null && searched_text.length()>0 && searched_text.equals("line_sep")){
            contactView = inflater.inflate(R.layout.row_projects_card_request, parent, false);
        }else{
            contactView = inflater.inflate(R.layout.row_projects_card_request, parent, false);
        }
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // An Arabic language code turns the arrow by 180 degrees so it points the other way for
        // right-to-left reading.
        if(Objects.equals(ProjectApplication.getInstance().getProjectUser().getLangugeCode(), "ar")) {
            holder.arrow.setRotation(180);
        }
        // Clears any click listener and collapse tag left from the row this holder showed before,
        // so a short name never inherits the expand toggle.
        holder.projectName.setOnClickListener(null);
        holder.projectName.setClickable(false);
        holder.projectName.setTag(null);
        // While searching, the full name is shown with the match highlighted, with no shortening
        // and no toggle.
        if (searched_text!=null && searched_text.length()>0 && !searched_text.equals("line_sep")){

            holder.projectName.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text,
                    mProjects.get(position).getProjectName()));
        }else {
            if(mProjects.get(position).getProjectName()!=null) {
                // Names longer than 30 characters start collapsed via toSubStr; the tag records
                // which form is on screen, so one tap expands and the next collapses.
                if (mProjects.get(position).getProjectName().length() > 30) {
                    holder.projectName.setText(ProjectsShared.getInstance().toSubStr(mProjects.get(position).getProjectName(), 30));
                    holder.projectName.setTag("col");

                    // Toggles between the shortened and the full project name
                    holder.projectName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String tag = (String) holder.projectName.getTag();
                            if (tag != null) {
                                if (tag.equals("col")) {
                                    holder.projectName.setTag("exp");
                                    holder.projectName.setText(mProjects.get(position).getProjectName());
                                } else if (tag.equals("exp")) {
                                    holder.projectName.setTag("col");
                                    holder.projectName.setText(ProjectsShared.getInstance().toSubStr(mProjects.get(position).getProjectName(), 30));
                                }
                            }
                        }
                    });

                } else {
                    holder.projectName.setText(mProjects.get(position).getProjectName());
                }
            }
        }


        if (mProjects.get(position).getTags()!=null &&  mProjects.get(position).getTags().size()>0){
            // More than four labels show the first four plus a count chip; for example seven
            // labels give four chips and "+ 3 labels".
            if (mProjects.get(position).getTags().size()>4){
                // Copied into a new list so adding the count chip does not change the project's
                // own tags.
                List<String> s = new ArrayList<>(mProjects.get(position).getTags().subList(0,4));
                int count = 0;
                try{
                    count = mProjects.get(position).getTags().size() - s.size();
                }catch (Exception e){}
                if (count>0) {
                    s.add(new String("+ "+count+" "+"labels"));
                }

                holder.tags.setTagList(s);
                holder.tags.setVisibility(View.VISIBLE);
                // Keeps the tag view and its text view from taking focus when the card holds many
                // labels.
                holder.tags.setFocusableInTouchMode(true);
                holder.tags.GetTextView().setFocusable(false);
                holder.tags.setFocusable(false);
            }else {
                holder.tags.setTagList(mProjects.get(position).getTags());
                holder.tags.setVisibility(View.VISIBLE);
            }
        }else{
            holder.tags.setVisibility(View.GONE);
        }

        // With a due date both the date row and the progress row show. Without one the date row
        // keeps its space but is hidden, and the progress row collapses.
        if (mProjects.get(position).getDueDate()!=null && mProjects.get(position).getDueDate().length()>0) {
            holder.data_label.setText(context.getString(R.string.due_date));
            holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProjects.get(position).getDueDate(),false));
            holder.due_date_row.setVisibility(View.VISIBLE);
            holder.progress_row.setVisibility(View.VISIBLE);


            // The current time gets a "Z" suffix before it is compared with the due date; when
            // ValidStartAndEndDate returns false for that pair, the attention icon is shown.
            if (!ProjectsShared.getInstance().ValidStartAndEndDate(ProjectsShared.getInstance().GetCurrentDateTime()+"Z",mProjects.get(position).getDueDate()
            )){
                holder.ic_attention.setVisibility(View.VISIBLE);
            }else{
                holder.ic_attention.setVisibility(View.GONE);
            }

        }else{
            holder.due_date_row.setVisibility(View.INVISIBLE);
            holder.progress_row.setVisibility(View.GONE);
        }

        if (searched_text!=null && searched_text.length()>0 && !searched_text.equals("line_sep")){
            holder.projectOwnerName.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text,
                    mProjects.get(position).getProjectOwnerName()));
        }else {
            holder.projectOwnerName.setText(mProjects.get(position).getProjectOwnerName());
        }

        // Template items take their label and color from the template status, others from the
        // project state.
        if(mProjects.get(position).isTemplate()) {
            holder.tv_status.setText(mProjects.get(position).getTemplateStatus());
            // Gray is the default when the template color is null or empty. A color without "#"
            // gets one prefixed, e.g. "FF0000" becomes "#FF0000", so Color.parseColor accepts it.
            String projectstatus = "#86878B";
            if (mProjects.get(position).getTemplateStatusColor() != null && mProjects.get(position).getTemplateStatusColor().length() > 0 && mProjects.get(position).getTemplateStatusColor().contains("#")) {
                projectstatus = mProjects.get(position).getTemplateStatusColor();
            } else if (mProjects.get(position).getTemplateStatusColor() != null && mProjects.get(position).getTemplateStatusColor().length() > 0) {
                projectstatus = "#" + mProjects.get(position).getTemplateStatusColor();
            }
            holder.tv_status.setTextColor(Color.parseColor(projectstatus));
            // SRC_IN tints the badge background with the same color as its text.
            holder.tv_status.getBackground().setColorFilter(Color.parseColor(projectstatus), PorterDuff.Mode.SRC_IN);
        }else{
            holder.tv_status.setText(mProjects.get(position).getProjectStateName());
            String state_color = "";
            // The state color has no default here: it is used directly, with "#" added when
            // absent.
            if (mProjects.get(position).getStateColor().contains("#")) {
                state_color = mProjects.get(position).getStateColor();
            } else {
                state_color = "#" + mProjects.get(position).getStateColor();
            }
            holder.tv_status.setTextColor(Color.parseColor(state_color));
            holder.tv_status.getBackground().setColorFilter(Color.parseColor(state_color), PorterDuff.Mode.SRC_IN);
        }
        if (isOverDueLabel == 3) {
            String state_color = "";
            if (mProjects.get(position).getStateColor().contains("#")) {
                state_color = mProjects.get(position).getStateColor();
            } else {
                state_color = mProjects.get(position).getStateColor();
            }

        }

        // Shows completed over total, e.g. 3 done of 5 gives "3/5".
        holder.tvrequirement.setText(mProjects.get(position).getRequirementsCompletedCount()+"/"+ mProjects.get(position).getRequirementCount());
        // In selection mode a tap selects this project; otherwise it opens the detail screen for
        // it.
        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type_selection != null && type_selection.length()>0){
                    ResetAllSelection(mProjects.get(position));

                } else{
                    Intent k = new Intent(context, ProjectDetailActivity.class);
                    Bundle b = new Bundle();
                    // The adapter's template mode is copied onto the item before it is serialized,
                    // so the detail screen receives it in the bundle.
                    mProjects.get(position).setTemplate(isTemplate);
                    b.putSerializable(ProjectsDAO.BUNDLE_KEY, (Serializable) mProjects.get(position));
                    k.putExtras(b);
                    context.startActivityForResult(k, 1);
                    // Hides the soft keyboard if some view in the activity still has focus, such
                    // as a search field.
                    View view = context.getCurrentFocus();
                    if (view != null)
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
        // The action bar shows the target value, while ProgressColor draws the actual percentage
        // on the other bar.
        holder.linearProgress_bar_action.setProgress(mProjects.get(position).getLinearProgressTarget());
        ProgressColor(mProjects.get(position).getLinearProgressPercentage(), holder.linearProgress, holder.linearProgress_bar);

        try{
            if (mProjects.get(position).isHasOpenBugs()){
                holder.hasbug.setVisibility(View.VISIBLE);
            }else{
                holder.hasbug.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }


        // Hands the rolled-up actual and planned values to ProjectsShared, which fills the two
        // status views.
        ProjectsShared.getInstance().SetUpRollUp(mProjects.get(position).getRolledUpAE(),
                holder.act_status, mProjects.get(position).getRolledUpPE(), holder.planned_status);

        // Selection lists drop the separator and the bottom section to show compact cards.
        if(type_selection != null && type_selection.length()>0) {
            holder.line_sep.setVisibility(View.GONE);
            holder.bottom_div.setVisibility(View.GONE);
        }else{
            holder.line_sep.setVisibility(View.VISIBLE);
            holder.bottom_div.setVisibility(View.VISIBLE);
        }

        // The background follows each item's own flag, so a reused holder drops an old highlight.
        if(type_selection != null && type_selection.length()>0) {
            try {
                if (mProjects.get(position).isSelectedForSelection()) {
                    holder.rounder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));
                } else {
                    holder.rounder.setBackgroundDrawable(null);
                }
            } catch (Exception e) {
            }
        }

        // Matching by id rather than by object lets a selection passed in from outside light up
        // the equal row in a freshly loaded list; it also sets that item's flag.
        if (mSelected !=null && mSelected.getProjectId()==mProjects.get(position).getProjectId()){
            holder.rounder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));
            mProjects.get(position).setSelectedForSelection(true);
        }

        try{
            // Acts only when true: template mode shows the code row and hides the requirement
            // count.
            if (isTemplate){
                holder.tvtemplatecode.setText(mProjects.get(position).getProjectCode());
                holder.template_row.setVisibility(View.VISIBLE);
                holder.requirement_row.setVisibility(View.GONE);
            }
        }catch (Exception e){}
    }

    /**
     * Picks the bar drawable by band: 0–50, above 50 to 70, or above 70 to 100. The label shows the rounded value
     * with " %", e.g. 67.85 goes through getDecimalRound followed by " %".
     */
    private void ProgressColor(double mProgress, final TextView linearProgress, final SeekBar bar){


        if(mProgress>=0 && mProgress<=50){
            bar.setProgressDrawable(context.getResources().getDrawable(R.drawable.a_progress_0_50));
        }else if(mProgress>50 && mProgress<=70){
            bar.setProgressDrawable(context.getResources().getDrawable(R.drawable.a_progress_51_70));
        }else if(mProgress>70 && mProgress<=100){
            bar.setProgressDrawable(context.getResources().getDrawable(R.drawable.a_progress_71_100));
        }

        linearProgress.setText(ProjectsShared.getInstance().getDecimalRound(mProgress)+" %");
        linearProgress.setTextColor(Color.parseColor("#2b3443"));

        // The cast truncates, e.g. 67.85 sets the bar to 67; values below 0 or above 100 keep the
        // previous drawable.
        bar.setProgress((int)mProgress);
    }

    @Override
    public int getItemCount() {
        return mProjects.size();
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
     * Redraws every row; every list change in this adapter goes through this full refresh.
     */
    public void RefreshList(){
        notifyDataSetChanged();
    }

    public List<ProjectsDAO> getAllItemList(){
        return mProjects;
    }

    /**
     * Appends to the shared list; does nothing when the adapter was built with a null list.
     */
    public void AddAll(List<ProjectsDAO> mList){
        if (mProjects != null) {
            mProjects.addAll(mList);
            RefreshList();
        }
    }

    /**
     * Empties the list in place, which also empties the caller's list.
     */
    public void ResetSearch(){
        if (mProjects != null) {
            mProjects.clear();
            RefreshList();
        }
    }

    /**
     * Stores the new search text before appending, so the rows redrawn by the refresh highlight
     * it.
     */
    public void AddAllSearch(List<ProjectsDAO> mList,String pSearchText){
        if (mProjects != null) {
            searched_text = pSearchText;
            mProjects.addAll(mList);
            RefreshList();
        }
    }

    /**
     * Inserts at index size-1, just before the current last item; with five items the card lands
     * at index 4 and the old last item moves to 5.
     */
    public void AddCardOnLast(ProjectsDAO pCards){
        if (mProjects != null) {
            mProjects.add((mProjects.size()-1), pCards);
            RefreshList();
        }
    }

    /**
     * Returns null only when the list is null; an index outside the list throws from List.get.
     */
    public ProjectsDAO GetCardFromPosition(int pPosition){
        if (mProjects != null) {
            return mProjects.get(pPosition);
        }else{
            return null;
        }
    }

    /**
     * Removes the first item that equals pCards, then redraws.
     */
    public void RemoveCard(ProjectsDAO pCards){
        if (mProjects != null) {
            mProjects.remove((pCards));
            RefreshList();
        }
    }

    public void ChangePosition(int from, int to){

    }

    /**
     * Clears the flag on every item, then marks obj, remembers it as mSelected, redraws and posts
     * it to mHandler. An empty list does nothing; with a null obj the flags are cleared but
     * nothing is redrawn or sent.
     */
    public void ResetAllSelection(ProjectsDAO obj) {

        if (mProjects != null && mProjects.size()>0) {
            for (ProjectsDAO b:mProjects
            ) {
                b.setSelectedForSelection(false);
            }
            if (obj!=null) {
                mSelected = obj;
                obj.setSelectedForSelection(true);


                RefreshList();
                if (mHandler!=null) {
                    // A new Message with only obj set, so the handler must read the project from
                    // obj.
                    Message m = new Message();
                    m.obj = obj;
                    mHandler.sendMessage(m);
                }
            }
        }

    }

}
