/*
 * Shows an editable list of questions in a RecyclerView and writes each keystroke back into the
 * caller's list of CreateQuestionsDAO items. Each ViewHolder gets one TextWatcher when it is
 * created, and each bind points it at the row's position so typed text reaches the right item. The
 * list is changed in place by AddAll, AddNew, DeleteItem and ClearAll, and each change rebinds
 * every row. getAllItemList collects the items with a non-empty name. getAllItemList_backup flags
 * the empty ones so that the next bind shows an error on them.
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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.CreateQuestionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionsDAO;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class CreateQuestionsAdapter extends RecyclerView.Adapter<CreateQuestionsAdapter.ViewHolder> {

    private static String LOG_TAG = "CreateProjectListShowAdapter";
    /**
     * The activity passed to this adapter's constructor.
     */
    private Activity context;
    /**
     * Holds the caller's list by reference, so edits made here are visible to the caller without
     * copying anything back.
     */
    private List< CreateQuestionsDAO > mQuestions;
    InputMethodManager imm = null;
    PhasesQuestionsDAO mQuestion;
    Handler mHandler = null;

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout full_row;

        TextInputLayout lable_input;
        EditText stageName;

        public MyNameEditTextListener myNameListener;

        ImageView deleteBtn;

        /**
         * The watcher is attached only here. Later binds move its position rather than adding
         * watchers, which would otherwise pile up on a recycled row.
         */
        public ViewHolder(View mView,MyNameEditTextListener nameListener) {
            super(mView);

            myNameListener = nameListener;

            stageName = (EditText) mView.findViewById(R.id.stageName);
            stageName.addTextChangedListener(myNameListener);

            deleteBtn =  (ImageView) mView.findViewById(R.id.deleteBtn);
            deleteBtn.setVisibility(View.GONE);

            lable_input = (TextInputLayout) mView.findViewById(R.id.lable_input);

            full_row = (LinearLayout) mView.findViewById(R.id.full_row);

        }
    }

    public CreateQuestionsAdapter( List< CreateQuestionsDAO> mQtn, Activity context1, Handler mHandle, PhasesQuestionsDAO mQuestion) {
        this.mQuestions = mQtn;
        this.context = context1;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mQuestion = mQuestion;
        this.mHandler = mHandle;
    }

    @Override
    public CreateQuestionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_phase_list_questions_create, parent, false);
        // A new watcher per holder, because each watcher tracks the position of one row.
        CreateQuestionsAdapter.ViewHolder viewHolder = new CreateQuestionsAdapter.ViewHolder(view,new MyNameEditTextListener());
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CreateQuestionsAdapter.ViewHolder viewHolder, final int position) {

        mQuestions.get(position).setPosition(position);

        // This must run before setText below, because setText fires onTextChanged. The resulting
        // write then goes to the item being bound instead of the row's previous item.
        viewHolder.myNameListener.updatePosition(viewHolder.getAdapterPosition());

        viewHolder.stageName.setText(mQuestions.get(position).getName());

        // The hint is set again on every bind, so the label always shows the question string
        // resource.
        viewHolder.lable_input.setHint(context.getString(R.string.question));

        // The flag is stored on the item, not the view, so the error follows the item through
        // recycling. getAllItemList_backup sets it.
        if(mQuestions.get(position).isInputError())
        {
            viewHolder.lable_input.setErrorEnabled(true);
            viewHolder.lable_input.setErrorIconDrawable(null);
            viewHolder.lable_input.setError(context.getString(R.string.plz_provide_question));
        }else
        {
            // Clearing both the enabled state and the text removes a message left over from the
            // row's previous item.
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



    private void  RefreshList() {

        notifyDataSetChanged();

    }



    public List< CreateQuestionsDAO> getAllItemList() {

        List< CreateQuestionsDAO> CheckedItems = new ArrayList<>();

        if(mQuestions!=null && mQuestions.size()>0) {

            for ( CreateQuestionsDAO group : mQuestions) {

                // Unlike the title adapter, spaces are not stripped here, so a name of "  " counts
                // as filled and is included. Only null and "" are left out.
                if(group.getName()!=null && group.getName().length()>0) {

                    CheckedItems.add(group);

                }

            }

        }


        return CheckedItems;

    }




    // Flags entries without a question; returns null (and refreshes) when any entry is flagged.
    public List< CreateQuestionsDAO> getAllItemList_backup() {

        boolean hasError = false;

        if(mQuestions!=null && mQuestions.size()>0) {

            for ( CreateQuestionsDAO group : mQuestions) {

                // Uses the same length test as getAllItemList: a spaces-only question passes and
                // only null or empty names are flagged. For example, ["", " "] flags only the
                // first item.
                if(group.getName()!=null && group.getName().length() != 0) {

                    group.setInputError(false);

                }
                else{
                    group.setInputError(true);
                }

            }

        }


        if(mQuestions!=null && mQuestions.size()>0) {

            // Any single flagged item makes the method return null after the refresh below.
            hasError = mQuestions.stream().anyMatch(g -> g.isInputError());
        }

        if(hasError) {

            RefreshList();

            return null;
        }

        // The list returned on success is the live backing list, not a copy.
        return mQuestions;

    }



    public void AddAll(List< CreateQuestionsDAO> mQuest) {

        if(mQuestions!=null) {

            mQuestions.addAll(mQuest);

            RefreshList();

        }

    }

    public void AddNew(CreateQuestionsDAO mQuest) {

        if(mQuestions!=null) {

            mQuestions.add(mQuest);

            RefreshList();

        }

    }

    /**
     * Refuses to drop below one question and shows a message box instead. For example, with 3
     * items, DeleteItem(1) leaves 2. pos must be within range, or remove throws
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
     * Clears the caller's list in place, so other references to it become empty too.
     */
    public void ClearAll() {

        if(mQuestions!=null) {

            mQuestions.clear();

            RefreshList();

        }

    }

    /**
     * Copies the question field's text into the item at the position set by the last bind.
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

            // Both branches store the field's current text. An empty field stores "" rather than
            // leaving the old name in place.
            if(s.toString().isEmpty())
                mQuestions.get(position).setName("");
            else
                mQuestions.get(position).setName(s.toString());

        }

    }



}
