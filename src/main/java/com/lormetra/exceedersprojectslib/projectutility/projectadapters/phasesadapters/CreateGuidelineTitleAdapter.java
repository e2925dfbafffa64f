/*
 * Shows an editable list of guideline title and subtitle pairs in a RecyclerView and writes every
 * keystroke back into the caller's list of CreateGuidelineTitleDAO items. Each ViewHolder gets two
 * TextWatchers when it is created, and each bind points them at the row's current position so
 * typed text reaches the right item. AddAll, AddNew, DeleteItem and ClearAll change that list in
 * place and then rebind every row. getAllItemList collects the items that have a non-blank title.
 * getAllItemList_backup flags the blank ones so that the next bind shows an error under their
 * title field.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.CreateGuidelineTitleDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesGuidelineTitleDAO;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class CreateGuidelineTitleAdapter extends RecyclerView.Adapter<CreateGuidelineTitleAdapter.ViewHolder> {

    private static String LOG_TAG = "CreateProjectListShowAdapter";
    /**
     * The activity passed to this adapter's constructor.
     */
    private Activity context;
    /**
     * Assigned directly from the constructor argument, so additions, deletions and typed text all
     * change the caller's own list object.
     */
    private List< CreateGuidelineTitleDAO > mQuestions;
    InputMethodManager imm = null;
    PhasesGuidelineTitleDAO mQuestion;
    Handler mHandler = null;

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout full_row;

        TextInputLayout lable_input,sublable_input;
        EditText stageName,subTitle;

        public MyNameEditTextListener myNameListener;

        public MysubNameEditTextListener mysubNameListener;


        ImageView deleteBtn;

        /**
         * The watchers stay attached to the EditTexts for the whole life of the holder, so a later
         * bind only has to move their position and never adds another watcher.
         */
        public ViewHolder(View mView,MyNameEditTextListener nameListener,MysubNameEditTextListener subnameListener) {
            super(mView);

            myNameListener = nameListener;
            mysubNameListener = subnameListener;

            stageName = (EditText) mView.findViewById(R.id.stageName);
            stageName.addTextChangedListener(myNameListener);

            subTitle = (EditText) mView.findViewById(R.id.subTitle);
            subTitle.addTextChangedListener(mysubNameListener);

            deleteBtn =  (ImageView) mView.findViewById(R.id.deleteBtn);
            // Hidden for every row, so users cannot delete rows from inside the list.
            deleteBtn.setVisibility(View.GONE);

            lable_input = (TextInputLayout) mView.findViewById(R.id.lable_input);

            sublable_input = (TextInputLayout) mView.findViewById(R.id.sublable_input);

            full_row = (LinearLayout) mView.findViewById(R.id.full_row);

        }
    }

    public CreateGuidelineTitleAdapter( List<CreateGuidelineTitleDAO> mQtn, Activity context1, Handler mHandle, PhasesGuidelineTitleDAO mQuestion) {
        this.mQuestions = mQtn;
        context = context1;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mQuestion = mQuestion;
        this.mHandler = mHandle;
    }

    @Override
    public CreateGuidelineTitleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_phase_list_quideline_title_create, parent, false);
        // Each holder gets its own pair of watchers, because each watcher stores the single
        // position of the row it serves.
        CreateGuidelineTitleAdapter.ViewHolder viewHolder = new CreateGuidelineTitleAdapter.ViewHolder(view,new MyNameEditTextListener(),new MysubNameEditTextListener());
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CreateGuidelineTitleAdapter.ViewHolder viewHolder, final int position) {

        mQuestions.get(position).setPosition(position);

        // Positions are updated before setText because setText fires onTextChanged, which writes
        // into the item at the watcher's position. Done in this order, that write lands on the
        // item being bound and only stores its own text again. Done the other way, it would
        // overwrite the item the recycled row showed before.
        viewHolder.mysubNameListener.updatePosition(viewHolder.getAdapterPosition());
        viewHolder.myNameListener.updatePosition(viewHolder.getAdapterPosition());

        viewHolder.stageName.setText(mQuestions.get(position).getName());

        viewHolder.subTitle.setText(mQuestions.get(position).getSubname());

        // The error state comes from the item rather than from the view, so it survives scrolling
        // and recycling. getAllItemList_backup sets it.
        if(mQuestions.get(position).isInputError())
        {
            viewHolder.lable_input.setErrorEnabled(true);
            // Removing the error icon leaves only the text message under the field.
            viewHolder.lable_input.setErrorIconDrawable(null);
            viewHolder.lable_input.setError(context.getString(R.string.plz_provide_title));
        }else
        {
            // Both calls are needed to clear a message left by a previous item when a recycled row
            // is reused.
            viewHolder.lable_input.setErrorEnabled(false);
            viewHolder.lable_input.setError("");
        }

        viewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }


    @Override
    public int getItemCount() {

        return mQuestions.size();
    }


    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }



    /**
     * Every change to the list triggers a full rebind, which also reapplies text and error states
     * to rows already on screen.
     */
    private void  RefreshList() {

        notifyDataSetChanged();

    }



    /**
     * Returns a new list that holds the same item objects whose name still has characters after
     * all space characters are removed. For example, the names "Plan", "   " and null give a
     * one-item list containing "Plan". Only the space character is stripped, so a name made only
     * of tabs still counts as filled.
     */
    public List< CreateGuidelineTitleDAO> getAllItemList() {

        List< CreateGuidelineTitleDAO> CheckedItems = new ArrayList<>();

        if(mQuestions!=null && mQuestions.size()>0) {

            for ( CreateGuidelineTitleDAO group : mQuestions) {

                if(group.getName()!=null && group.getName().replace(" ","").length()>0) {

                    CheckedItems.add(group);

                }

            }

        }


        return CheckedItems;

    }


    /**
     * Empties the caller's list itself, so any other holder of that list also sees it empty.
     */
    public void ClearAll() {

        if(mQuestions!=null) {

            mQuestions.clear();

            RefreshList();

        }

    }



    // Flags entries without a title; returns null (and refreshes) when any entry is flagged.
    public List< CreateGuidelineTitleDAO> getAllItemList_backup() {

        boolean hasError = false;

        if(mQuestions!=null && mQuestions.size()>0) {

            for ( CreateGuidelineTitleDAO group : mQuestions) {

                // The blank test matches getAllItemList: null, empty and spaces-only names are
                // flagged. For example, [" ", "A"] flags the first item only.
                if(group.getName()!=null && group.getName().replace(" ","").length() != 0) {

                    group.setInputError(false);

                }
                else{
                    group.setInputError(true);
                }

            }

        }


        if(mQuestions!=null && mQuestions.size()>0) {

            // This second pass reads the flags set just above. One flagged item is enough to fail
            // the whole list.
            hasError = mQuestions.stream().anyMatch(g -> g.isInputError());
        }

        if(hasError) {

            // The refresh makes onBindViewHolder show the error message on each flagged row.
            RefreshList();

            return null;
        }

        // When every item passes, the live list is returned rather than a copy.
        return mQuestions;

    }



    public void AddAll(List< CreateGuidelineTitleDAO> mQuest) {

        if(mQuestions!=null) {

            mQuestions.addAll(mQuest);

            RefreshList();

        }

    }

    public void AddNew(CreateGuidelineTitleDAO mQuest) {

        if(mQuestions!=null) {

            mQuestions.add(mQuest);

            RefreshList();

        }

    }


    /**
     * The last remaining item is never removed: a message box is shown instead, so this method
     * cannot empty the list. Otherwise pos must be a valid index, or remove throws
     * IndexOutOfBoundsException.
     */
    public void DeleteItem(int pos) {

        if(mQuestions!=null && mQuestions.size()==1) {
            ProjectsShared.getInstance().messageBox(context.getString(R.string.atleast_one_question_added),context);
            return;
        }

        if(mQuestions != null && mQuestions.size() > 0) {


            mQuestions.remove(pos);

            RefreshList();
        }

    }



    /**
     * Watches the title field and stores its text into the item at the position given by the last
     * updatePosition call.
     */
    private class MyNameEditTextListener implements TextWatcher {

        private int position;

        public void updatePosition(int position) {

            this.position = position;

        }



        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            // The item is updated on every keystroke, so it always holds the field's current text
            // without any separate save step.
            mQuestions.get(position).setName(s.toString());

        }

    }


    /**
     * Works the same way as the title watcher but fills the subtitle through setSubname.
     */
    private class MysubNameEditTextListener implements TextWatcher {

        private int position;

        public void updatePosition(int position) {

            this.position = position;

        }



        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            mQuestions.get(position).setSubname(s.toString());

        }

    }

}
