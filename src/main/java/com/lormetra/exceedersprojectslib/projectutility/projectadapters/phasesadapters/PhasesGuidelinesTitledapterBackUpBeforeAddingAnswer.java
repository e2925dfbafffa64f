/*
 * Binds a list of guideline titles to card rows. Each row can show its answers in a nested list
 * driven by PhasesGuidelinesAdapter, open an inline editor for writing or changing an answer, and
 * offer a three-dot menu and an attachments link. Rows save nothing themselves: actions reach the
 * owner through the shared Handler, either as an AddGuideLinePost built from the editor or as the
 * row's title object tagged with a user action string. While a post is pending, the row's
 * showLoader flag swaps its content for a progress bar, and AnswersList or JustExpandAttachments
 * later find the row by guideline id, clear that flag and rebind. View tags on the editor card and
 * the answer list record which one the editor has displaced, so Cancel can put it back.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuInflater;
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

import androidx.annotation.NonNull;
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

/**
 * Uses a single view type and the default item ids. The list given to the constructor is held by
 * reference, so AddAll also changes the caller's list.
 */
public class PhasesGuidelinesTitledapterBackUpBeforeAddingAnswer extends RecyclerView.Adapter<PhasesGuidelinesTitledapterBackUpBeforeAddingAnswer.ViewHolder> {

    /**
     * Query handed to ProjectsShared to highlight matches in each title.
     */
    String searched_text;
    /**
     * The project and phase are checked by UserHasPhasesAccess to decide which controls appear,
     * and are passed on to each nested answers adapter.
     */
    ProjectsDAO mProject;
    PhasesDAO mPhase;


    private static String LOG_TAG = "PhasesQAdapter";


    /*Application Specific Variables*/
    private List<PhasesGuidelineTitleDAO> mQuestions;
    private Activity context;
    /**
     * Receives every outgoing row action; when it is null, the OK, attachments and edit messages
     * are skipped.
     */
    Handler mHandler;
    AllPhaseGuidelinesFragment fragment;
    /**
     * Set in the constructor and used by the click handlers to close the soft keyboard.
     */
    InputMethodManager imm = null;

    /**
     * Nested answer adapters already attached. A holder whose adapter is in this set keeps it on
     * rebind while its item's answer list is the same. A new one is built when the holder has none
     * recorded or its answer list changed, and the item has at least one answer.
     */
    Set<PhasesGuidelinesAdapter> allAdapters = null;

    /**
     * Falls through to the base class, so all rows share one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_projects_card_phase_guidelinetitle, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Records the bind index on the item so ResetList can later notify exactly this row from
        // the item alone.
        mQuestions.get(position).setPosition(position);
        holder.empty_text.setText(Html.fromHtml("<i> There's no detail yet</i>"));
        // Each holder gets one watcher for its whole life; adding one on every rebind would stack
        // listeners on the same EditText.
        if (holder.descWatcher == null) {
        holder.descWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint switches with the text: a non-empty field shows the detail label, and
                // an empty one asks for detail.
                if (holder.description_input.getText().toString().length() > 0) {
                    holder.projectDescError.setHint(context.getString(R.string.detail));
                } else {
                    holder.projectDescError.setHint(context.getString(R.string.add_detail_here));
                }
            }

            public void afterTextChanged(Editable arg0) {
            }
        };
        holder.description_input.addTextChangedListener(holder.descWatcher);
        }

        // The title is shown with the current search term highlighted by ProjectsShared.
        holder.Name.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, (mQuestions.get(position).getTitle())));

        // The subtitle shows only when extraInfo1 is non-null and the subtitle is non-empty;
        // otherwise the view is set to GONE and takes no space.
        if (mQuestions.get(position).getExtraInfo1() != null && mQuestions.get(position).getSubTitle().length() > 0) {
            holder.subName.setText(mQuestions.get(position).getSubTitle());
            holder.subName.setVisibility(View.VISIBLE);
        }else{
            holder.subName.setVisibility(View.GONE);
        }

        // Users without phase access lose both the menu and the add-answer icon; the same check
        // guards the attachments click below.
        if(ProjectsShared.getInstance().UserHasPhasesAccess(mProject, false,mPhase, false)) {
            holder.menu_3_dots.setVisibility(View.VISIBLE);
            holder.add_new_answer.setVisibility(View.VISIBLE);
        }else {
            holder.menu_3_dots.setVisibility(View.GONE);
            holder.add_new_answer.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind and capture this bind's position, so they act on
        // the item at that index.
        holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowMenu(view, mQuestions.get(position), holder);
            }
        });
        if (mQuestions.get(position).isAnswered()) {
            holder.tv_status.setVisibility(View.GONE);
        } else {
            holder.tv_status.setVisibility(View.GONE);
        }

        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {

                    // Hides the keyboard using the clicked button's window token; the same is done
                    // again later with the focused view.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }


                // Empty input shows an inline error without the default icon and sends nothing.
                if (holder.description_input.getText().toString().length() == 0) {
                    holder.projectDescError.setErrorEnabled(true);
                    holder.projectDescError.setErrorIconDrawable(null);
                    holder.projectDescError.setError(context.getString(R.string.plz_provide_detail));
                } else {
                    holder.projectDescError.setErrorEnabled(false);
                    AddGuideLinePost mNewAns = new AddGuideLinePost();
                    mNewAns.setGuideLineId(mQuestions.get(position).getGuidelineId());
                    mNewAns.setAnswer(holder.description_input.getText().toString());
                    mNewAns.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                    // The timestamp is the shared current date-time string with Z appended.
                    mNewAns.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
                    mNewAns.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                    // An existing answer makes this post carry the first answer's id; with no
                    // answers the id is 0.
                    if (mQuestions.get(position).getAnswer() != null && mQuestions.get(position).getAnswer().size() > 0) {
                        mNewAns.setGuideLineAnswerId(mQuestions.get(position).getAnswer().get(0).getGuideLineAnswerId());
                    } else {
                        mNewAns.setGuideLineAnswerId(0);
                    }

                    // Closes the editor card if it is open, so the row returns to its normal
                    // layout.
                    String tag = (String) holder.add_description.getTag();
                    if (tag != null && tag.equals("shown")) {
                        holder.add_description.setVisibility(View.GONE);
                        holder.add_description.setTag("hidden");

                    }
                    // Setting the loader and then rebinding makes the bind code show the progress
                    // bar and hide the list, editor and attachments link until AnswersList or
                    // JustExpandAttachments clears the flag.
                    mQuestions.get(position).setShowLoader(true);
                    RefreshList();
                    View view1 = context.getCurrentFocus();
                    if (view1 != null) {
                        //to make it just hide the keyboard
                        imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                    }
                    if (mHandler != null) {
                        // Unlike the other actions, the payload here is an AddGuideLinePost rather
                        // than the row item.
                        Message msg = new Message();
                        msg.obj = mNewAns;
                        mHandler.sendMessage(msg);
                    }
                }
            }
        });

        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closing the editor restores the attachments link only for rows whose count is 0.
                String tag = (String) holder.add_description.getTag();
                if (tag != null && tag.equals("shown")) {
                    holder.add_description.setVisibility(View.GONE);
                    holder.add_description.setTag("hidden");
                    if(mQuestions.get(position).getCount()>0) {
                        holder.attachments.setVisibility(View.GONE);
                    }else{
                        holder.attachments.setVisibility(View.VISIBLE);
                    }
                }

                // The hidden tag is set only by the edit-answer menu action, so the answer list
                // comes back only when the editor displaced it. The holder starts with the tag
                // hide, which does not match.
                String tag2 = (String) holder.projects_list_view.getTag();
                if (tag2 != null && tag2.equals("hidden")) {
                    holder.projects_list_view.setVisibility(View.VISIBLE);
                    holder.projects_list_view.setTag(null);
                }
                View view1 = context.getCurrentFocus();
                if (view1 != null) {
                    //to make it just hide the keyboard
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);

                }
            }
        });

        holder.attachments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Returns early, without hiding the keyboard, when access is missing.
                if(!ProjectsShared.getInstance().UserHasPhasesAccess(mProject, false,mPhase, false)) {
                    return;
                }

                if (mHandler != null) {
                    Message msg = new Message();
                    // The user action is written onto the shared item object, replacing any
                    // earlier one, and the item itself is sent.
                    mQuestions.get(position).setUserAction("add_answer");
                    msg.obj = mQuestions.get(position);
                    mHandler.sendMessage(msg);
                }
                View view1 = context.getCurrentFocus();
                if (view1 != null) {
                    //to make it just hide the keyboard
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);


                }

            }
        });


        // Both branches hide the documents section. The attachments link shows only at a count of
        // 0, and it is decided again at the end of the bind.
        if (mQuestions.get(position).getCount()>0) {
            holder.expand_view_documents.setVisibility(View.GONE);
            holder.attachments.setVisibility(View.GONE);
        } else {
            holder.expand_view_documents.setVisibility(View.GONE);
            holder.attachments.setVisibility(View.VISIBLE);

        }

        try {
            // Answer lists are compared by reference. When AnswersList stores a new list, the next
            // bind builds a fresh nested adapter, while a rebind with the same list keeps the
            // current one. If the item has no answers, the old adapter stays attached, but the
            // list is hidden just below.
            if (allAdapters != null && (allAdapters.contains(holder.projectAdapter) == false || holder.boundAnswers != mQuestions.get(position).getAnswer()) && mQuestions.get(position).getAnswer()!=null && mQuestions.get(position).getAnswer().size()>0) {
                holder.projectAdapter = new PhasesGuidelinesAdapter(mQuestions.get(position).getAnswer(), context, "", null, mHandler, 0,
                        mProject, mPhase, mQuestions.get(position)

                );
                holder.attachment_list.setAdapter(holder.projectAdapter);
                holder.projectAdapter.notifyDataSetChanged();
                allAdapters.add(holder.projectAdapter);
                holder.boundAnswers = mQuestions.get(position).getAnswer();
            }
        }catch (Exception ex){
            // Any failure while building the nested adapter is logged, and the bind continues.
            ProjectsShared.getInstance().errorLogWrite("exception<><>", ex.getMessage().toString());
        }

        // The answer list shows only when the item has answers; the loader block below can still
        // hide it.
        if(mQuestions.get(position).getAnswer()!=null && mQuestions.get(position).getAnswer().size()>0) {
            holder.projects_list_view.setVisibility(View.VISIBLE);
        }else {
            holder.projects_list_view.setVisibility(View.GONE);
        }

        // Applied after the list visibility, so a pending post overrides it. For example, a row
        // with two answers and showLoader true shows only the progress bar.
        if(mQuestions.get(position).isShowLoader()){
            holder.progressbar.setVisibility(View.VISIBLE);
            holder.projects_list_view.setVisibility(View.GONE);
            holder.add_description.setVisibility(View.GONE);
            holder.attachments.setVisibility(View.GONE);
        }else{
            holder.progressbar.setVisibility(View.GONE);
        }

        // Runs last, so unless a post is in flight the attachments link is decided by getCount()
        // alone (visible only at 0).
        if(ProjectsShared.getInstance().UserHasPhasesAccess(mProject, false,mPhase, false)) {
            if(mQuestions.get(position).getCount()>0) {
                holder.attachments.setVisibility(View.GONE);
            }else if(!mQuestions.get(position).isShowLoader()){
                holder.attachments.setVisibility(View.VISIBLE);
            }
        }else{

            if(mQuestions.get(position).getCount()>0) {
                holder.attachments.setVisibility(View.GONE);
            }else if(!mQuestions.get(position).isShowLoader()){
                holder.attachments.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * The context is kept in a field of this instance. The keyboard
     * manager is taken from it once here.
     */
    public PhasesGuidelinesTitledapterBackUpBeforeAddingAnswer(List<PhasesGuidelineTitleDAO> mQuestions,  Activity context,  String searched_text, ProjectsDAO mProject, Handler mHandler, AllPhaseGuidelinesFragment fragment,String mFragmentLabel, PhasesDAO mPhase) {
        this.mQuestions = mQuestions;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        this.mProject = mProject;
        this.mPhase = mPhase;

        this.mHandler = mHandler;
        this.fragment = fragment;

        if(allAdapters!=null){
            allAdapters.clear();
            allAdapters = null;
        }

        // Each adapter instance starts with its own empty, insertion-ordered set of nested
        // adapters.
        allAdapters = new LinkedHashSet<>();
    }

    /**
     * Flips the expanded flag of the given item and notifies only its row, using the position
     * stored at its last bind and passing the item as payload. Exceptions are caught and ignored.
     */
    public void ResetList(PhasesGuidelineTitleDAO mSelected) {
        try {
            if (mQuestions != null && mQuestions.size() > 0) {
                if (mSelected != null) {
                    if (mSelected.isExpaned()) {
                        mSelected.setExpaned(false);
                    } else {
                        mSelected.setExpaned(true);
                    }
                }
                notifyItemChanged(mSelected.getPosition(), mSelected);
            }
        } catch (Exception ex) {

        }
    }


    @Override
    public int getItemCount() {
        return mQuestions.size();
    }

    /**
     * Delegates to the base class, which returns NO_ID for every position.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Rebinds every row. Apart from ResetList, this is the only change notification the adapter
     * issues.
     */
    public void RefreshList() {
        notifyDataSetChanged();
    }

    public List<PhasesGuidelineTitleDAO> getAllItemList() {
        return mQuestions;
    }

    /**
     * Appends into the list the adapter was built with, then rebinds all rows; does nothing if
     * that list is null.
     */
    public void AddAll(List<PhasesGuidelineTitleDAO> mAns) {
        if (mQuestions != null) {
            mQuestions.addAll(mAns);
            RefreshList();
        }
    }

    /**
     * pos is matched against each item's guideline id and is not used as an index. The first match
     * is expanded and its loader cleared. Rows are rebound even when nothing matches: pos 42 with
     * no such id only refreshes.
     */
    public void JustExpandAttachments(int pos) {
        if (mQuestions != null && mQuestions.size() > 0) {
            PhasesGuidelineTitleDAO mSelected = null;


            for (PhasesGuidelineTitleDAO mQ : mQuestions) {
                if (mQ.getGuidelineId() == pos) {
                    mSelected = mQ;
                    break;
                }
            }


            if (mSelected != null) {
                mSelected.setExpaned(true);
                mSelected.setShowLoader(false);
            }
        }
        RefreshList();
    }

    /**
     * With a non-empty answers list, the item matching by guideline id takes the new list, so its
     * next bind builds a new nested adapter. A null or empty list leaves the item's current
     * answers in place and only expands it and clears its loader.
     */
    public void AnswersList(List<PhasesGuidelineDAO> answers, int pos) {

        if (mQuestions != null && answers!=null && answers.size()>0) {
            PhasesGuidelineTitleDAO mSelected = null;


            for (PhasesGuidelineTitleDAO mQ : mQuestions) {
                if (mQ.getGuidelineId() == pos) {
                    mSelected = mQ;
                    break;
                }
            }


            if (mSelected != null) {
                mSelected.setAnswer(answers);
                mSelected.setExpaned(true);
                mSelected.setShowLoader(false);
            }
        }else if (mQuestions != null && mQuestions.size() > 0){
            PhasesGuidelineTitleDAO mSelected = null;


            for (PhasesGuidelineTitleDAO mQ : mQuestions) {
                if (mQ.getGuidelineId() == pos) {
                    mSelected = mQ;
                    break;
                }
            }


            if (mSelected != null) {
                mSelected.setExpaned(true);
                mSelected.setShowLoader(false);
            }
        }
        RefreshList();
    }

    /**
     * Here pos is a real list index, and an out-of-range value throws from List.get.
     */
    public PhasesGuidelineTitleDAO GetCardFromPosition(int pos){
        if(mQuestions!=null){
            return mQuestions.get(pos);
        }
        return null;
    }


    /**
     * Returns the same value as getItemCount.
     */
    public int getItemsCount() {
        return mQuestions.size();
    }

    /**
     * An inner, non-static class, because its constructor uses the adapter's context for the
     * nested list's layout manager.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout cvProjectCard, projects_list_view, attachments;
        ImageView image_group, menu_3_dots;

        ImageView add_new_answer;
        /**
         * projectAdapter and boundAnswers record what was last attached to attachment_list; the
         * bind compares them to decide whether to rebuild.
         */
        PhasesGuidelinesAdapter projectAdapter;
        List<PhasesGuidelineDAO> boundAnswers;
        TextWatcher descWatcher;
        RecyclerView attachment_list;
        RecyclerView.LayoutManager mProjectsLayout;
        TextView Name, empty_text, tv_status,subName;
        Button ok_btn, cancel_btn;
        LinearLayout expand_view_documents;
        CardView add_description;
        EditText description_input;
        TextInputLayout projectDescError;
        View line_sep;
        ProgressBar progressbar;

        public ViewHolder(View itemView) {
            super(itemView);

            ok_btn = (Button) itemView.findViewById(R.id.ok_btn);
            cancel_btn = (Button) itemView.findViewById(R.id.cancel_btn);
            empty_text = (TextView) itemView.findViewById(R.id.empty_text);
            add_description = (CardView) itemView.findViewById(R.id.add_description);
            // The editor starts closed. The click and menu code check its tag, not its visibility.
            add_description.setVisibility(View.GONE);
            add_description.setTag("hidden");
            description_input = (TextInputEditText) itemView.findViewById(R.id.description_input);
            projectDescError = (TextInputLayout) itemView.findViewById(R.id.projectDescError);
            line_sep = (View) itemView.findViewById(R.id.line_sep);

            expand_view_documents = (LinearLayout) itemView.findViewById(R.id.expand_view_documents);
            expand_view_documents.setVisibility(View.GONE);

            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            Name = (TextView) itemView.findViewById(R.id.Name);
            subName = (TextView) itemView.findViewById(R.id.subName);

            image_group = (ImageView) itemView.findViewById(R.id.image_group);
            image_group.setRotation(90);
            image_group.setVisibility(View.GONE);
            add_new_answer = (ImageView) itemView.findViewById(R.id.add_new_answer);
            progressbar = (ProgressBar)itemView.findViewById(R.id.progressbar);

            projects_list_view = (LinearLayout) itemView.findViewById(R.id.projects_list_view);
            // Starts as hide, which differs from the hidden tag that the edit-answer action sets.
            projects_list_view.setTag("hide");
            attachment_list = (RecyclerView) itemView.findViewById(R.id.attachment_list);
            mProjectsLayout = new LinearLayoutManager(context);
            attachment_list.setHasFixedSize(true);
            attachment_list.setLayoutManager(mProjectsLayout);
            attachment_list.setItemAnimator(new DefaultItemAnimator());

            cvProjectCard = (LinearLayout) itemView.findViewById(R.id.cvProjectCard);
            attachments = (LinearLayout) itemView.findViewById(R.id.attachments);
            menu_3_dots = (ImageView) itemView.findViewById(R.id.menu_3_dots);

        }
    }

    /**
     * Builds the row menu for one item. Edit and delete hand off through mHandler, while
     * edit-answer works locally by opening the inline editor.
     */
    private void ShowMenu(View v, final PhasesGuidelineTitleDAO mSelected, final ViewHolder holder) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // library R.id values are not constants, so no switch here
                int itemId = item.getItemId();
                // Edit sends the item, tagged edit, at once.
                if (itemId == R.id.action_edit) {
                    mSelected.setUserAction("edit");
                    if(mHandler!=null){
                        Message msg = new Message();
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);
                    }
                } else if (itemId == R.id.action_edit_answer) {
                    // Sets the action but sends nothing; the answer goes out later as an
                    // AddGuideLinePost from the OK button. The editor opens only when it is
                    // closed, prefilled with the first answer's text or left empty.
                    mSelected.setUserAction("edit_answer");
                    String tag = (String) holder.add_description.getTag();
                    if (tag != null && tag.equals("hidden")) {
                        holder.add_description.setVisibility(View.VISIBLE);
                        if(mSelected.getAnswer()!=null && mSelected.getAnswer().size()>0) {
                            holder.description_input.setText(mSelected.getAnswer().get(0).getAnswer());
                        }else {
                            holder.description_input.setText("");
                        }
                        holder.add_description.setTag("shown");
                        holder.attachments.setVisibility(View.GONE);
                        holder.projects_list_view.setVisibility(View.GONE);
                        // Marks the list as displaced by the editor, so Cancel knows to show it
                        // again.
                        holder.projects_list_view.setTag("hidden");


                    }
                } else if (itemId == R.id.action_delete) {
                    mSelected.setUserAction("delete");
                    // Deletion is confirmed in a bottom sheet, which is given the handler, the
                    // texts, the guideline type label and the item.
                    ConfirmDeleteFragmentBottomSheet delete_bottom_sheet = new ConfirmDeleteFragmentBottomSheet(context);
                    delete_bottom_sheet.SetHandler(mHandler,"Delete Note","Are you sure you want to delete note? This action cannot be undone.","guideline","Delete",context.getString(R.string.cancel),mSelected);
                    delete_bottom_sheet.show();
                }
                // Returns false for every item, reporting the click as not consumed.
                return false;
            }
        });
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.phase_guidelinetitle_menu, popup.getMenu());

        // Edit answer appears only for items that already have at least one answer.
        if(mSelected!=null&&mSelected.getAnswer()!=null && mSelected.getAnswer().size()>0 ){
            if(popup.getMenu().findItem(R.id.action_edit_answer)!=null) {
                popup.getMenu().findItem(R.id.action_edit_answer).setVisible(true);
            }
        }else{
            if(popup.getMenu().findItem(R.id.action_edit_answer)!=null) {
                popup.getMenu().findItem(R.id.action_edit_answer).setVisible(false);
            }

        }

        popup.show();
    }

}
