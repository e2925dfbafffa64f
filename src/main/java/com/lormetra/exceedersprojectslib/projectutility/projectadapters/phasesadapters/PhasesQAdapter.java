/*
 * A RecyclerView adapter that shows a phase's questions as expandable cards, each with its
 * creator, time, title, an optional module label, answered status, answer count and a nested list
 * of answers backed by a PhasesQAnswersAdapter. Each user action (add answer, load answers, edit,
 * mark, unmark, delete) is tagged on the question with setUserAction and posted to the Handler as
 * Message.obj. The owner then reports results through AnswersList or JustExpandAttachments, which
 * store answers, expand the row and clear its loader. Expanded, loader and position state live on
 * the question objects themselves, so every bind rebuilds the row from them.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseQAFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionsAnswersDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionsDAO;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PhasesQAdapter extends RecyclerView.Adapter<PhasesQAdapter.ViewHolder> {

    /**
     * The caller's list held by reference, so AddAll and the state setters change the same objects
     * the caller sees.
     */
    private List<PhasesQuestionsDAO> mQuestions;
    /**
     * Each instance and its ViewHolders use the Activity passed to its own constructor.
     */
    private Activity context;
    private static String LOG_TAG = "PhasesQAdapter";
    /**
     * Taken from the Activity in the constructor and used only to hide the soft keyboard after the
     * add-answer tap.
     */
    InputMethodManager imm=null;
    /**
     * Nested answer adapters created by binds; onBindViewHolder checks membership here to decide
     * whether a holder's adapter must be rebuilt, and a LinkedHashSet drops duplicates.
     */
    Set<PhasesQAnswersAdapter> allAdapters=null;
    String searched_text="";
    ProjectsDAO mProject=null;
    PhasesDAO mPhase =null;
    /**
     * Receives every action message; when null, the add-answer, load-answers and edit actions send
     * nothing.
     */
    Handler mHandler=null;
    AllPhaseQAFragment fragment=null;
    /**
     * Reads the input method service from the given Activity, so it must not be null; each
     * instance starts with an empty adapter set.
     */
    public PhasesQAdapter(List<PhasesQuestionsDAO> mQuestions, Activity context, String searched_text, ProjectsDAO mProject, Handler mHandler, AllPhaseQAFragment fragment, String searched_text_, PhasesDAO mPhase) {

        this.mQuestions = mQuestions;
        this.context = context;
        this.searched_text = searched_text;
        this.imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mProject = mProject;
        this.mPhase =mPhase;
        this.mHandler = mHandler;
        this.fragment = fragment;

        if(this.allAdapters != null){
            this.allAdapters.clear();
            this.allAdapters = null;
        }
        this.allAdapters = new LinkedHashSet<>();
    }




    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without attaching to the parent, since the RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_card_phase_qa, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {




        // Stores the bound index on the question so ResetList and the expand click can later call
        // notifyItemChanged for this row.
        mQuestions.get(position).setPosition(position);


        // Every branch sets visibility explicitly because recycled holders keep whatever state the
        // previous row left.
        if(mQuestions.get(position).getCreatedBy() != null && mQuestions.get(position).getCreatedBy().length()>0) {

                holder.createdby.setVisibility(View.VISIBLE);
                holder.createdby.setText(mQuestions.get(position).getCreatedBy());
        }
        else{

            holder.createdby.setVisibility(View.GONE);
        }


        if(mQuestions.get(position).getCreatedOn() != null && mQuestions.get(position).getCreatedOn().length()>0) {

            holder.comments_time.setVisibility(View.VISIBLE);
            holder.comments_time.setText(ProjectsShared.getInstance().getDisplayDateTime(mQuestions.get(position).getCreatedOn(),true));
        }else{
            holder.comments_time.setVisibility(View.GONE);

        }


        holder.Name.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text,mQuestions.get(position).getTitle()));




        // The module label is only managed when the phase behaves like exactly "Scopes" or "Plans"
        // (case-sensitive equals); otherwise its visibility is left as it was.
        if(mPhase != null && mPhase.getBehaveLikeModule() != null && (mPhase.getBehaveLikeModule().equals("Scopes") || mPhase.getBehaveLikeModule().equals("Plans"))){

            if(mQuestions.get(position).getModule() != null && mQuestions.get(position).getModule().length()>0) {

                holder.module.setVisibility(View.VISIBLE);
                holder.module.setText(mQuestions.get(position).getModule());
            }else{
                holder.module.setVisibility(View.GONE);

            }

        }



        if(mQuestions.get(position).getTitle() != null) {
            // Titles over 150 characters start collapsed to toSubStr(title, 100), with the view
            // tag recording "col" or "exp"; a 200-character title shows the short form, a tap
            // shows all 200, another tap shortens it again. A 150-character title stays full.
            if (mQuestions.get(position).getTitle().length() > 150) {
                holder.Name.setText(ProjectsShared.getInstance().toSubStr(mQuestions.get(position).getTitle(), 100));
                holder.Name.setTag("col");

                holder.Name.setOnClickListener(new View.OnClickListener() {    // toggles between the short and the full title
                    @Override
                    public void onClick(View v)
                    {
                        String mState = (String) holder.Name.getTag();
                        if (mState != null) {

                            if (mState.equals("col")) {
                                holder.Name.setTag("exp");
                                holder.Name.setText(mQuestions.get(position).getTitle());
                            } else if (mState.equals("exp")) {
                                holder.Name.setTag("col");
                                holder.Name.setText(ProjectsShared.getInstance().toSubStr(mQuestions.get(position).getTitle(),100));
                            }
                        }
                    }
                });
            } else {
                holder.Name.setText(mQuestions.get(position).getTitle());
                // Clearing the listener stops a recycled holder from keeping a previous long
                // title's toggle.
                holder.Name.setOnClickListener(null);
            }
        }



        // Users passing UserHasPhasesAccess for this project and phase see the menu on every
        // question.
        if(ProjectsShared.getInstance().UserHasPhasesAccess(mProject,false,mPhase,true)){

            holder.menu_3_dots.setVisibility(View.VISIBLE);
        }else if(mQuestions.get(position).getCreatedById() == ProjectApplication.getInstance().getProjectUser().getUserId()){
            //the creator of the question also gets the menu
            holder.menu_3_dots.setVisibility(View.VISIBLE);
        }else{
            holder.menu_3_dots.setVisibility(View.GONE);
        }

        // The listener captures the bind-time position and passes the question at that index to
        // ShowMenu.
        holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                ShowMenu(v,mQuestions.get(position));
            }
        });


        if (mQuestions.get(position).isAnswered()){
            holder.tv_status.setVisibility(View.VISIBLE);
        }else{

            holder.tv_status.setVisibility(View.GONE);

        }

        // Posts the question tagged "add_answer", then hides the keyboard for whichever view has
        // focus in the Activity.
        holder.attachments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mHandler != null){
                    final Message msg = new Message();
                    mQuestions.get(position).setUserAction("add_answer");
                    msg.obj = mQuestions.get(position);
                    mHandler.sendMessage(msg);
                }
                View view = context.getCurrentFocus();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });




        // A count of 3 shows "3 " followed by the answer string and the group icon; 0 shows just
        // "0" with the icon hidden.
        if(mQuestions.get(position).getCount() > 0){
            holder.image_group.setVisibility(View.VISIBLE);
            holder.count.setText(mQuestions.get(position).getCount()+ " "+ context.getString(R.string.answer));
        }else{
            holder.image_group.setVisibility(View.GONE);
            holder.count.setText(mQuestions.get(position).getCount()+"");
        }

        try {


            // Each holder gets one answers adapter. Once that adapter is in allAdapters, later
            // binds of the same holder for the same answers list reuse it and do not rebuild it.
            // Questions with no loaded answers never create one.
            if (allAdapters != null && (!allAdapters.contains(holder.projectAdapter) || holder.attachment_list.getTag() != mQuestions.get(position).getAnswers()) && mQuestions.get(position).getAnswers() != null && mQuestions.get(position).getAnswers().size() > 0) {

                // The old adapter is dropped from the set before replacement, and the answers list
                // is stored as the tag so the reference comparison above notices when the question
                // receives a new list.
                allAdapters.remove(holder.projectAdapter);
                holder.attachment_list.setTag(mQuestions.get(position).getAnswers());
                // Built with an empty search text and the owning question, so answer actions can
                // refer back to it.
                holder.projectAdapter = new PhasesQAnswersAdapter(mQuestions.get(position).getAnswers(), context, "", null, mHandler, 0,mProject, mPhase,mQuestions.get(position));

                holder.attachment_list.setAdapter(holder.projectAdapter);
                holder.projectAdapter.notifyDataSetChanged();
                allAdapters.add(holder.projectAdapter);


            }
        }catch (Exception e){
            // Failures while building the nested list are logged rather than thrown, leaving the
            // rest of the row bound.
            ProjectsShared.getInstance().errorLogWrite("exception<><>",e.getMessage().toString());

        }

        // Every tap toggles expansion first; if answers are already loaded, that toggle is the
        // whole effect. Otherwise, with a handler and a count above zero, the loader is shown, an
        // "attachmentslist" request is posted and the row rebinds so the progress bar appears;
        // AnswersList and JustExpandAttachments are where the loader is cleared.
        holder.expand_view_documents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ResetList(mQuestions.get(position));


                if(mQuestions.get(position).getAnswers() != null && mQuestions.get(position).getAnswers().size()>0){

                    return;
                }



                if (mHandler != null && mQuestions.get(position).getCount() > 0){


                    mQuestions.get(position).setShowLoader(true);

                    mQuestions.get(position).setUserAction("attachmentslist");
                    Message msg = new Message();
                    msg.obj = mQuestions.get(position);
                    mHandler.sendMessage(msg);
                    notifyItemChanged(mQuestions.get(position).getPosition());
                }
            }
        });



        // The arrow points one way at 90 degrees when expanded and the other at 270 when
        // collapsed.
        if(mQuestions.get(position).isExpaned()){

            holder.projects_list_view.setVisibility(View.VISIBLE);
            holder.image_group.setRotation(90);

        }else{

            holder.projects_list_view.setVisibility(View.GONE);
            holder.image_group.setRotation(270);
        }


        if(mQuestions.get(position).isShowLoader()){

            holder.progressbar.setVisibility(View.VISIBLE);
        }else{
            holder.progressbar.setVisibility(View.GONE);
        }



    }


    /**
     * Flips the given question's expanded flag and notifies its stored position with the question
     * as payload, so only that row rebinds; exceptions are swallowed and an empty list does
     * nothing.
     */
    public void ResetList(PhasesQuestionsDAO mComment){


        try{
            if(mQuestions != null && mQuestions.size() > 0) {

                if(mComment != null) {

                    if(mComment.isExpaned()){

                        mComment.setExpaned(false);
                    }else{
                        mComment.setExpaned(true);
                    }
                }



                notifyItemChanged(mComment.getPosition(),mComment);
            }
        }catch (Exception e){

        }
    }

    @Override
    public int getItemCount() {


        return mQuestions.size();
    }


    /**
     * Keeps the defaults: no stable ids and a single view type.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Rebinds every row, so expanded and loader flags changed on the questions become visible.
     */
    public void RefreshList() {

        notifyDataSetChanged();
    }


    /**
     * Returns the live list, so changes through it affect what the adapter shows.
     */
    public List<PhasesQuestionsDAO> getAllItemList(){

        return mQuestions;
    }

    /**
     * Appends to the shared list and rebinds all rows; does nothing when the list is null.
     */
    public void AddAll(List<PhasesQuestionsDAO> mList) {


        if (mQuestions != null) {


            mQuestions.addAll(mList);
            RefreshList();
        }

    }



    /**
     * Expands the first question with a matching id and clears its loader without touching its
     * answers; the whole list is refreshed even when no id matches.
     */
    public void JustExpandAttachments(int QUESTION_ID) {

        if (mQuestions != null && mQuestions.size() > 0) {


            for (PhasesQuestionsDAO mQ : mQuestions) {

                if (mQ.getQuestionId() == QUESTION_ID) {

                    mQ.setExpaned(true);
                    mQ.setShowLoader(false);
                    break;


                }
            }
        }
        RefreshList();
    }



    /**
     * A non-empty list is stored on the first matching question, which the next bind turns into a
     * new nested adapter because the list reference changed. A null or empty list only expands the
     * question and clears its loader, keeping any answers it had.
     */
    public void AnswersList(List<PhasesQuestionsAnswersDAO> mListAttachments, int QUESTION_ID) {


        if (mQuestions != null && mListAttachments != null && mListAttachments.size() > 0) {


            for (PhasesQuestionsDAO mQ : mQuestions) {

                if (mQ.getQuestionId() == QUESTION_ID) {

                    mQ.setAnswers(mListAttachments);
                    mQ.setExpaned(true);
                    mQ.setShowLoader(false);
                    break;


                }
            }
        } else {

            if (mQuestions != null && mQuestions.size() > 0) {


                for (PhasesQuestionsDAO mQ : mQuestions) {

                    if (mQ.getQuestionId() == QUESTION_ID) {

                        mQ.setExpaned(true);
                        mQ.setShowLoader(false);
                        break;


                    }
                }
            }
        }
        RefreshList();
    }



    /**
     * Returns null only when the list is null; an index out of range throws from List.get.
     */
    public PhasesQuestionsDAO GetCardFromPosition(int position){

        if(mQuestions != null){
            return mQuestions.get(position);
        }else{
            return null;
        }
    }



    public int getItemsCount(){
        return  mQuestions.size();
    }








    /**
     * Builds a popup anchored to the three-dots view; each handled item tags the selected question
     * with its action before forwarding it.
     */
    private void ShowMenu(View v, PhasesQuestionsDAO mSelected) {

        PopupMenu popup = new PopupMenu(context, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // R.id values are not constant in a library module, so no switch here
                int itemId = item.getItemId();
                if (itemId == R.id.action_edit) {


                        mSelected.setUserAction("edit");


                        if (mHandler != null) {
                            Message msg = new Message();
                            msg.obj = mSelected;
                            mHandler.sendMessage(msg);
                        }


                } else if (itemId == R.id.action_as_correct) {

                        // Marking is only posted when at least one loaded answer is marked as the
                        // answer; null entries are skipped, and otherwise a message box explains
                        // why nothing happened.
                        boolean IS_MARKED_AS_ANSWER=false;
                        if(mSelected.getAnswers() != null && mSelected.getAnswers().size()>0){

                            for(PhasesQuestionsAnswersDAO  mA: mSelected.getAnswers() ){
                                if(mA != null) {
                                    if (mA.isMarkedAsAnswer()) {

                                        IS_MARKED_AS_ANSWER = true;
                                        break;
                                    }
                                }

                            }
                        }



                        if (IS_MARKED_AS_ANSWER) {

                            final Message msg = new Message();
                            mSelected.setUserAction("marked");
                            msg.obj = mSelected;
                            mHandler.sendMessage(msg);


                        }else{

                            ProjectsShared.getInstance().messageBox(context.getString(R.string.no_answer_marked_correct),context);
                        }


                } else if (itemId == R.id.action_as_uncorrect) {

                        final Message msg = new Message();
                        mSelected.setUserAction("unmarked");
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);


                } else if (itemId == R.id.action_delete) {


                        mSelected.setUserAction("delete");


                        // Questions with answers cannot be deleted: a count of 1 builds the
                        // message with the singular answer string, 4 with the plural. With no
                        // answers, a confirmation bottom sheet receives the handler, the
                        // "questions" type and the question already tagged "delete".
                        if(mSelected.getCount() > 0){

                            String msgdelete ="";

                            if(mSelected.getCount() == 1){

                                msgdelete = context.getString(R.string.cant_delete_question)+" "+mSelected.getCount()+" "+ context.getString(R.string.answer);
                            }else if(mSelected.getCount() > 1){

                                msgdelete = context.getString(R.string.cant_delete_question)+" "+mSelected.getCount()+" "+ context.getString(R.string.answers);
                            }


                            ProjectsShared.getInstance().DialogForAllInOne(context.getString(R.string.question),msgdelete,context.getString(R.string.ok),"",false,"" ,context);
                        } else {


                            ConfirmDeleteFragmentBottomSheet bottomSheetDialog = new ConfirmDeleteFragmentBottomSheet(context);

                            bottomSheetDialog.SetHandler(mHandler,context.getString(R.string.delete_),context.getString(R.string.are_you_sure_to_delete),"questions", context.getString(R.string.delete_), context.getString(R.string.cancel), mSelected);
                            bottomSheetDialog.show();
                        }


                }

                return false;
            }
        });
        // The menu is inflated before adjusting items; answered questions offer unmark and
        // unanswered ones offer mark, and the null checks tolerate a menu resource without these
        // items.
        popup.inflate(R.menu.phase_question_menu);



        if(mSelected.isAnswered()){

            if(popup.getMenu().findItem(R.id.action_as_correct)!= null) {
                popup.getMenu().findItem(R.id.action_as_correct).setVisible(false);
            }

            if(popup.getMenu().findItem(R.id.action_as_uncorrect)!= null) {
                popup.getMenu().findItem(R.id.action_as_uncorrect).setVisible(true);
            }
        }else{

            if(popup.getMenu().findItem(R.id.action_as_correct)!= null) {
                popup.getMenu().findItem(R.id.action_as_correct).setVisible(true);
            }

            if(popup.getMenu().findItem(R.id.action_as_uncorrect)!= null) {
                popup.getMenu().findItem(R.id.action_as_uncorrect).setVisible(false);
            }
        }

        popup.show();


    }







    /**
     * Looks up the card's views once and prepares the nested answers list, whose adapter is
     * assigned later by onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView createdby, comments_time;
        TextView tv_status;
        TextView Name,count,module;
        LinearLayout cvProjectCard;

        ImageView image_group,menu_3_dots;
        LinearLayout expand_view_documents,projects_list_view,attachments;
        RecyclerView attachment_list;
        RecyclerView.LayoutManager mProjectsLayout;
        PhasesQAnswersAdapter projectAdapter;
        LinearLayout icons_div;
        ProgressBar progressbar;



        public ViewHolder(View view) {
            super(view);




            createdby = view.findViewById(R.id.createdby);
            comments_time = view.findViewById(R.id.comments_time);
            module = view.findViewById(R.id.module);
            expand_view_documents = view.findViewById(R.id.expand_view_documents);
            icons_div = view.findViewById(R.id.icons_div);
            tv_status = view.findViewById(R.id.tv_status);
            Name = view.findViewById(R.id.Name);
            image_group = view.findViewById(R.id.image_group);
            progressbar = view.findViewById(R.id.progressbar);
            // This starting rotation is replaced on every bind by the question's expanded state.
            image_group.setRotation(90);
            projects_list_view = view.findViewById(R.id.projects_list_view);
            projects_list_view.setTag("hide");
            attachment_list = view.findViewById(R.id.attachment_list);


            // Each holder needs its own LinearLayoutManager, since one layout manager can serve
            // only one RecyclerView; it is built from the adapter's Activity.
            mProjectsLayout = new LinearLayoutManager(context);

            // Declares that the nested list's own size does not change with its adapter contents,
            // so item updates do not force a full relayout.
            attachment_list.setHasFixedSize(true);
            attachment_list.setLayoutManager(mProjectsLayout);
            attachment_list.setItemAnimator(new DefaultItemAnimator());


            count = view.findViewById(R.id.count);
            cvProjectCard = view.findViewById(R.id.cvProjectCard);
            attachments = view.findViewById(R.id.attachments);
            menu_3_dots = view.findViewById(R.id.menu_3_dots);






        }
    }


}
