/*
 * Binds a RecyclerView of a phase's guideline titles; each row shows a search-highlighted title,
 * an optional subtitle and a nested list of answers driven by its own PhasesGuidelinesAdapter.
 * Nothing is saved here: the OK button, the attachments row and the edit menu item each post a
 * Message to the Handler given at construction, and delete opens a confirmation bottom sheet that
 * gets the same Handler. Saving sets the item's loader flag and redraws; AnswersList and
 * JustExpandAttachments later find the item by guideline id, clear that flag and redraw again. Row
 * state lives on the PhasesGuidelineTitleDAO items, so every bind rebuilds the row from them.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseGuidelinesFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddGuideLinePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesGuidelineDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesGuidelineTitleDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PhasesGuidelinesTitledapter extends RecyclerView.Adapter<PhasesGuidelinesTitledapter.ViewHolder> {
    private static String LOG_TAG = "PhasesQAdapter";
    /**
     * Held by reference, not copied, so AddAll and the DAO setters called from this adapter also
     * change the caller's list.
     */
    private List<PhasesGuidelineTitleDAO> mQuestions;
    /**
     * The Activity passed to this instance's constructor, used by its ViewHolders and menus.
     */
    private Activity context;
    /**
     * Fetched once in the constructor and used by the click handlers to hide the soft keyboard.
     */
    InputMethodManager imm=null;
    /**
     * Holds the child adapters currently attached to holders, in insertion order; a new set is
     * created for each adapter instance.
     */
    Set<PhasesGuidelinesAdapter> allAdapters =null;
    /**
     * Query handed to ProjectsShared to highlight matches in each title.
     */
    String searched_text;
    /**
     * Project and phase are passed to every access check and to each child adapter.
     */
    ProjectsDAO mProject;
    PhasesDAO mPhase;
    /**
     * May be null; every send in this class checks it first, so with no Handler the taps only
     * change local views.
     */
    Handler mHandler;
     AllPhaseGuidelinesFragment fragment;

    public PhasesGuidelinesTitledapter(List<PhasesGuidelineTitleDAO> mQuestions , Activity context,String text,
                                       ProjectsDAO mProject, Handler mHandler, AllPhaseGuidelinesFragment allPhaseNotesFragment, String originType, PhasesDAO mPhase) {
        this.mQuestions=mQuestions;
        this.context=context;
        this.searched_text=text;
        // The context must not be null here, or the constructor throws before any field after this
        // is set.
        imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mProject=mProject;
        this.mPhase=mPhase;
        this.mHandler=mHandler;
        this.fragment=allPhaseNotesFragment;
        if(allAdapters!=null){
            allAdapters.clear();
            allAdapters=null;
        }
        allAdapters=new LinkedHashSet<>();
    }

    @Override
    public PhasesGuidelinesTitledapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_card_phase_guidelinetitle,parent,false);
        PhasesGuidelinesTitledapter.ViewHolder vh=new PhasesGuidelinesTitledapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final PhasesGuidelinesTitledapter.ViewHolder holder, final int position) {
        // Stores the adapter position on the item so ResetList can later notify exactly this row.
        mQuestions.get(position).setPosition(position);

        // Placeholder text shown in italics by wrapping the string resource in an i tag and
        // parsing it with Html.fromHtml.
        String text="<i> "+context.getString(R.string.no_detail_yet)+"</i>";
        holder.empty_text.setText(Html.fromHtml(text));

         // Switches the input's hint between R.string.detail when text is present and
         // R.string.add_detail_here when the field is empty, on every keystroke.
         holder.description_input.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(holder.description_input.getText().toString().length()>0) {
                    holder.projectDescError.setHint(context.getString(R.string.detail));
                } else {
                    holder.projectDescError.setHint(context.getString(R.string.add_detail_here));
                }

            }
        });

        // The title is passed with searched_text so the returned text can mark the match.
        holder.Name.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text,mQuestions.get(position).getTitle()));

        // The subtitle view is GONE rather than empty when the subtitle is null or has zero
        // length, so it takes no space in the row.
        if(mQuestions.get(position).getSubTitle()!=null && mQuestions.get(position).getSubTitle().length() >0){
            holder.subName.setText(mQuestions.get(position).getSubTitle());
            holder.subName.setVisibility(View.VISIBLE);
        } else {
            holder.subName.setVisibility(View.GONE);
        }


        // The overflow menu and add icon appear only for users who pass the phase access check;
        // both flags are passed as false here and in the other checks.
        if(ProjectsShared.getInstance().UserHasPhasesAccess(mProject,false,mPhase,false )){
            holder.menu_3_dots.setVisibility(View.VISIBLE);
            holder.add_new_answer.setVisibility(View.VISIBLE);
        } else {
            holder.menu_3_dots.setVisibility(View.GONE);
            holder.add_new_answer.setVisibility(View.GONE);
        }

        holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowMenu(view ,mQuestions.get(position) ,holder);
            }
        });

       if(mQuestions.get(position).isAnswered() ){
            holder.tv_status.setVisibility(View.GONE);
        } else {
            holder.tv_status.setVisibility(View.GONE);
        }

        // Validates the typed answer, builds an AddGuideLinePost, collapses the input card, turns
        // on the row's loader and hands the post to the Handler.
        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (v!=null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // An empty answer only shows an inline error on the TextInputLayout and nothing is
                // sent; any non-empty text, even spaces, passes.
                if(holder.description_input.getText().toString().length()==0){
                    holder.projectDescError.setErrorEnabled(true);
                    holder.projectDescError.setErrorIconDrawable(null); // Setting error Icon Drawable to null to hide the error Icon
                    holder.projectDescError.setError(context.getString(R.string.plz_provide_detail));
                } else {
                    holder.projectDescError.setErrorEnabled(false);

                    AddGuideLinePost mPost = new AddGuideLinePost();
                    mPost.setGuideLineId(mQuestions.get(position).getGuidelineId());
                    mPost.setAnswer(holder.description_input.getText().toString());
                    // Creator id and display name come from the current user held by
                    // ProjectApplication, name joined as first plus space plus last.
                    mPost.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                    // A literal Z is appended to the current date-time string from ProjectsShared.
                    mPost.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
                    mPost.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName()+ " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                    // reuse the existing answer id when editing, otherwise 0 for a new answer
                    if(mQuestions.get(position).getAnswer()!=null && mQuestions.get(position).getAnswer().size()>0)
                        mPost.setGuideLineAnswerId(mQuestions.get(position).getAnswer().get(0).getGuideLineAnswerId());
                    else
                        mPost.setGuideLineAnswerId(0);

                    // The card is only hidden when its tag reads shown; the tag is kept in step
                    // with visibility so later taps can check it.
                    String displayCheck = (String) holder.add_description.getTag();
                    if (displayCheck != null && displayCheck.equals("shown")) {

                        holder.add_description.setVisibility(View.GONE);
                        holder.add_description.setTag("hidden");
                    }
                    // The loader flag must be set before RefreshList, because the bind that
                    // follows uses it to show the progress bar and hide the answers list, input
                    // card and attachments row.
                    mQuestions.get(position).setShowLoader(true);
                    RefreshList();
                    View focusedView = context.getCurrentFocus();
                    if (focusedView != null) {
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                    // The message object is the post itself, unlike the other sends here, which
                    // carry the title DAO.
                    if(mHandler!=null){
                        Message mMsg= new Message();
                        mMsg.obj=mPost;
                        mHandler.sendMessage(mMsg);
                    }

                }
            }
        });
        // Closes the input card and restores the rows it covered, then hides the keyboard; nothing
        // is sent to the Handler.
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String displayCheck = (String) holder.add_description.getTag();
                if (displayCheck != null && displayCheck.equals("shown")) {

                    holder.add_description.setVisibility(View.GONE);
                    holder.add_description.setTag("hidden");
                    // Same rule as in the bind: the attachments row is visible only when the
                    // item's count is zero.
                    if(mQuestions.get(position).getCount()>0){
                        holder.attachments.setVisibility(View.GONE);
                    } else {
                        holder.attachments.setVisibility(View.VISIBLE);
                    }
                }

                // The answers list is shown again only when its tag is hidden, and the tag is then
                // cleared to null.
                displayCheck = (String) holder.projects_list_view.getTag();
                if (displayCheck != null && displayCheck.equals("hidden")) {

                    holder.projects_list_view.setVisibility(View.VISIBLE);
                    holder.projects_list_view.setTag(null);
                }

                View    focusedView = context.getCurrentFocus();
                if (focusedView != null)
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        });
        // Access is checked again on tap, so a user failing the check sends nothing even when this
        // row is visible.
        holder.attachments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  if( !ProjectsShared.getInstance().UserHasPhasesAccess ( mProject,false,mPhase,false ))
                      return;
                 if(mHandler!=null){
                        Message mMsg= new Message();
                      // The action is stored on the item itself, so it stays set until another
                      // action overwrites it.
                      mQuestions.get(position).setUserAction("add_answer");
                        mMsg.obj=mQuestions.get(position);
                        mHandler.sendMessage(mMsg);
                    }
                View    focusedView = context.getCurrentFocus();
                if (focusedView != null)
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);


            }
        } );
        // Documents panel is hidden in both cases; only the attachments row depends on the count,
        // for example count 2 hides it and count 0 shows it.
        if(mQuestions.get(position).getCount()>0){
           holder.expand_view_documents.setVisibility(View.GONE);
            holder.attachments.setVisibility(View.GONE);
        } else {
            holder.expand_view_documents.setVisibility(View.GONE);
            holder.attachments.setVisibility(View.VISIBLE);

        }
         // Any exception while building the child adapter is logged through ProjectsShared, and
         // binding continues.
         try {

            // A holder gets a new child adapter for the bound item's answers on every bind when
            // the item has answers; the holder's previous adapter is dropped from allAdapters.
            if (allAdapters != null) {
                if (mQuestions.get(position).getAnswer() != null && mQuestions.get(position).getAnswer().size()>0) {
                    PhasesGuidelinesAdapter previousAdapter = holder.projectAdapter;
                    // The child adapter gets this row's answers and the title DAO itself, plus the
                    // same Handler, project and phase.
                    holder.projectAdapter = new PhasesGuidelinesAdapter(mQuestions.get(position).getAnswer(), context, "", null, mHandler, 0, mProject, mPhase, mQuestions.get(position));
                    holder.attachment_list.setAdapter(holder.projectAdapter);
                    holder.projectAdapter.notifyDataSetChanged();
                    allAdapters.remove(previousAdapter);
                    allAdapters.add(holder.projectAdapter);
                }
            }
        } catch (Exception mEx){
             ProjectsShared.getInstance().errorLogWrite("exception<><>" , mEx.getMessage().toString());
        }
        // Answers list visibility follows whether the item has at least one answer, and may be
        // overridden just below.
        if(mQuestions.get(position).getAnswer()!=null && mQuestions.get(position).getAnswer().size()>0) {
            holder.projects_list_view.setVisibility(View.VISIBLE);
        } else {
            holder.projects_list_view.setVisibility(View.GONE);
        }

        // This check must stay after the earlier visibility settings: while loading, it hides the
        // answers list, input card and attachments row that were set above.
        if(mQuestions.get(position).isShowLoader()){
            holder.progressbar.setVisibility(View.VISIBLE);
            holder.projects_list_view.setVisibility(View.GONE);
            holder.add_description.setVisibility(View.GONE);
            holder.attachments.setVisibility(View.GONE);
        } else{
            holder.progressbar.setVisibility(View.GONE);
        }



        // Final word on the attachments row, run after the loader block: count zero shows it and
        // any positive count hides it.
        if(ProjectsShared.getInstance().UserHasPhasesAccess ( mProject,false,mPhase,false )){
            if(mQuestions.get(position).getCount()>0){
                holder.attachments.setVisibility(View.GONE);
            } else {
                holder.attachments.setVisibility(View.VISIBLE);
            }
        } else {
            if(mQuestions.get(position).getCount()>0){
                holder.attachments.setVisibility(View.GONE);
            } else {
                holder.attachments.setVisibility(View.VISIBLE);
            }
        }



    }
    /**
     * Flips the item's expanded flag and asks for a partial rebind of its row, passing the item as
     * payload, using the position stored during the last bind.
     */
    public void ResetList(PhasesGuidelineTitleDAO mSelectedInvoice){
        // Any exception thrown in this method, including from a null argument, is caught and
        // ignored with nothing logged.
        try {
            if(mQuestions!=null && mQuestions.size()>0){
                if(mSelectedInvoice!=null) {
                    if (mSelectedInvoice.isExpaned())
                        mSelectedInvoice.setExpaned(false);
                    else
                        mSelectedInvoice.setExpaned(true);
                }
                // Skipped when the list is null or empty, since the outer check fails first.
                notifyItemChanged(mSelectedInvoice.getPosition(),mSelectedInvoice);
            }
        } catch (Exception mEx){
        }

    }
    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor was null.
        return mQuestions.size();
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
     * Rebinds every visible row, so each row with answers gets a fresh child adapter.
     */
    public void RefreshList(){
        notifyDataSetChanged();
    }
    public List<PhasesGuidelineTitleDAO> getAllItemList(){
        return mQuestions;
    }
    /**
     * Appends to the shared list and redraws; does nothing when the list is null.
     */
    public void AddAll(List<PhasesGuidelineTitleDAO> mAllQuestions){
        if(mQuestions!=null) {
            mQuestions.addAll(mAllQuestions);
            RefreshList();
        }
    }

    /**
     * Marks the first item whose guideline id matches as expanded and clears its loader; later
     * duplicates with the same id are left alone, and the list is redrawn even when nothing
     * matched.
     */
    public void JustExpandAttachments(int curr_group_Id ){

        if(mQuestions!=null && mQuestions.size()>0){
            for(PhasesGuidelineTitleDAO e : mQuestions){
                if(e.getGuidelineId() == curr_group_Id ){
                    e.setExpaned(true);
                    e.setShowLoader(false);
                    break;
                }
            }
        }
        RefreshList();
    }
    /**
     * With a non-empty answer list, the first item with a matching guideline id takes those
     * answers, is marked expanded and stops loading, for example id 7 with two answers shows both
     * under that title.
     */
    public void AnswersList(List<PhasesGuidelineDAO> mAllList , int curr_group_Id){

        if(mQuestions!=null && mAllList!=null && mAllList.size()>0 ){
            for(PhasesGuidelineTitleDAO e : mQuestions){
                if(e.getGuidelineId() == curr_group_Id ){
                    e.setAnswer(mAllList);
                    e.setExpaned(true);
                    e.setShowLoader(false);
                    break;
                }
            }
        } else {
            //just shut down loader
            if(mQuestions!=null && mQuestions.size()>0){
                // With a null or empty answer list the item keeps its previous answers; only its
                // loader is cleared and it is marked expanded.
                for(PhasesGuidelineTitleDAO e : mQuestions){
                    if(e.getGuidelineId() == curr_group_Id ){
                        e.setExpaned(true);
                        e.setShowLoader(false);
                        break;
                    }
                }
            }
        }
        RefreshList();
    }
    /**
     * Returns null only when the list is null; an index outside the list throws.
     */
    public PhasesGuidelineTitleDAO GetCardFromPosition(int mPosition){
        if(mQuestions!=null ){
            return mQuestions.get(mPosition);
        }
        return null;
    }
    /**
     * Caches the row's views and sets their starting state once per inflated row; per-item state
     * is applied in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder   {
        RecyclerView attachment_list;
        CardView add_description;
        Button ok_btn,cancel_btn;
        EditText description_input;
        View line_sep;
        LinearLayout expand_view_documents;
        TextView tv_status,Name, empty_text, subName;
        ImageView image_group, menu_3_dots;
        ImageView add_new_answer;
        /**
         * Replaced on each bind of an item with answers; the previous one is removed from
         * allAdapters at the same time.
         */
        PhasesGuidelinesAdapter projectAdapter;
        ProgressBar progressbar;
        LinearLayout projects_list_view;
        RecyclerView.LayoutManager mProjectsLayout;
        LinearLayout cvProjectCard;
        LinearLayout attachments;
        TextInputLayout projectDescError;

        public ViewHolder(View view) {
            super(view);
            ok_btn = (Button) view.findViewById(R.id.ok_btn);
            cancel_btn = (Button) view.findViewById(R.id.cancel_btn);
            empty_text = (TextView) view.findViewById(R.id.empty_text);

            add_description = (CardView) view.findViewById(R.id.add_description);
            // The input card starts hidden with its tag set to match, since the click handlers
            // read the tag.
            add_description.setVisibility(View.GONE);
            add_description.setTag("hidden");
            description_input = (TextInputEditText) view.findViewById(R.id.description_input);
            projectDescError = (TextInputLayout) view.findViewById(R.id.projectDescError);


            line_sep = (View) view.findViewById(R.id.line_sep);
            expand_view_documents = (LinearLayout) view.findViewById(R.id.expand_view_documents);
            expand_view_documents.setVisibility(View.GONE);
            tv_status=(TextView)view.findViewById(R.id.tv_status);
            Name = (TextView) view.findViewById(R.id.Name);
            subName = (TextView) view.findViewById(R.id.subName);

            image_group = (ImageView) view.findViewById(R.id.image_group);
            // The group image is rotated a quarter turn and kept hidden.
            image_group.setRotation(90);
            image_group.setVisibility(View.GONE);
            add_new_answer = (ImageView) view.findViewById(R.id.add_new_answer);

            progressbar = (ProgressBar) view.findViewById(R.id.progressbar);

            projects_list_view = (LinearLayout) view.findViewById(R.id.projects_list_view);
            // The answers list starts with the tag hide; the cancel handler only acts on the tag
            // hidden.
            projects_list_view.setTag("hide");

            attachment_list = (RecyclerView) view.findViewById(R.id.attachment_list);
            // Built from the adapter's Activity rather than the row view's own context.
            mProjectsLayout = new LinearLayoutManager(context);
            attachment_list.setHasFixedSize(true);
            attachment_list.setLayoutManager(mProjectsLayout);
            attachment_list.setItemAnimator(new DefaultItemAnimator());
            cvProjectCard = (LinearLayout) view.findViewById(R.id.cvProjectCard);
            attachments = (LinearLayout) view.findViewById(R.id.attachments);

            menu_3_dots=(ImageView) view.findViewById(R.id.menu_3_dots);
        }
    }
    /**
     * Builds the row's popup menu; the chosen action is stored on the DAO and, for edit, sent to
     * the Handler right away.
     */
    private void ShowMenu(View view, final PhasesGuidelineTitleDAO mSelected, ViewHolder holder) {

        PopupMenu popup = new PopupMenu(context, view);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if(item.getItemId()== R.id.action_delete){

                    // For delete, the action is set before the sheet is shown; the sheet receives
                    // the Handler, the texts, the type guideline and the DAO.
                    mSelected.setUserAction("delete");
                    ConfirmDeleteFragmentBottomSheet mConfirmation = new ConfirmDeleteFragmentBottomSheet(context);
                    mConfirmation.SetHandler(mHandler, context.getString(R.string.delete_note), context.getString(R.string.sure_delete_note), "guideline", context.getString(R.string.delete_), context.getString(R.string.cancel) , mSelected);
                    mConfirmation.show();

                } else if(item.getItemId()== R.id.action_edit) {
                    // For edit, the DAO itself is sent so the Handler can read the edit action
                    // from it.
                    mSelected.setUserAction("edit");
                    if(mHandler!=null){
                        Message mMsg = new Message();
                        mMsg.obj = mSelected;
                        mHandler.sendMessage(mMsg);
                    }
                } else if(item.getItemId()== R.id.action_edit_answer) {
                    // Edit answer only records the action on the item and sends nothing.
                    mSelected.setUserAction("edit_answer");
                  }
                // Returns false after every item, handled or not.
                return false;
            }
        });

        popup.inflate(R.menu.phase_guidelinetitle_menu);

        // The edit answer entry is looked up by id and hidden whether or not the item has answers;
        // the null check covers a menu without that entry.
        if(mSelected!=null && mSelected.getAnswer()!=null && mSelected.getAnswer().size()>0){

            if(popup.getMenu().findItem(R.id.action_edit_answer)!=null)
                popup.getMenu().findItem(R.id.action_edit_answer).setVisible(false);

        } else {
            if(popup.getMenu().findItem(R.id.action_edit_answer)!=null)
                popup.getMenu().findItem(R.id.action_edit_answer).setVisible(false);
        }
        popup.show();
    }
    /**
     * Returns the same value as getItemCount, and also throws if the list is null.
     */
    public int getItemsCount(){
        return mQuestions.size();
    }

}
