/*
 * Shows close-sprint question rows that each have only a deliverables field, and reports taps on
 * that field to the screen that owns the adapter. The adapter binds rows from the shared question
 * list and changes that list in place through AddNew, DeleteItem and DeleteAllItem, each followed
 * by a full refresh. A tap hides the keyboard, tags the tapped question with the action
 * "deliverables" and posts the question object to the caller's Handler, which decides what to do
 * next. DeleteItem never removes the last remaining row.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.sprints;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.CreateCloseSprintQuestionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

public class CreateCloseSprintDeliverablesQuestionsAdapter extends RecyclerView.Adapter<CreateCloseSprintDeliverablesQuestionsAdapter.ViewHolder> {
    private static String LOG_TAG = "CreateProjectListShowAdapter";

    /**
     * The caller passes in this list and the adapter keeps the same reference, so adds, removals
     * and clears done here also change the caller's list.
     */
    private List<CreateCloseSprintQuestionsDAO> mQuestions;
    InputMethodManager imm=null;
    Handler mHandler = null;
    ProjectsSprintDAO mSprint;
    private Activity context;


    /**
     * The activity is used here to get the keyboard service and later for the string lookup and
     * message box in DeleteItem. A null Handler is allowed; taps then only tag the item.
     */
    public CreateCloseSprintDeliverablesQuestionsAdapter(List<CreateCloseSprintQuestionsDAO> mQuestions, Activity context, Handler iHandler, ProjectsSprintDAO mSprint) {
        this.mQuestions = mQuestions;
        this.context = context;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mSprint = mSprint;
        this.mHandler = iHandler;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_sprint_deliverables_closoe_questions_create, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Each item stores the index it was last bound at, so code that matches items by position
        // sees the current layout.
        mQuestions.get(position).setPosition(position);

        // Recycled rows may still hold old text, so the field is cleared on every bind; the item's
        // data is not shown in it.
        holder.deliverables.setText("");
        holder.deliverables.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(view!=null){
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // The listener uses the position captured at this bind, not the holder's live
                // adapter position; the action tag tells the receiver which field was tapped.
                mQuestions.get(position).setUserAction("deliverables");
                //Give call update
                if(mHandler!=null){
                    // A new Message has what set to 0, so the receiver can only tell taps apart by
                    // the tagged question object in obj, the same instance that is held in the
                    // list.
                    Message msg = new Message();
                    msg.obj = mQuestions.get(position);;

                    mHandler.sendMessage(msg);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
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
     * Every change rebinds all rows, which also rewrites each item's stored position.
     */
    private void RefreshList() {

        notifyDataSetChanged();

    }

    public List<CreateCloseSprintQuestionsDAO> getAllItemList() {
        List<CreateCloseSprintQuestionsDAO> mList = new ArrayList<>();
        if (mQuestions != null && mQuestions.size() > 0) {
            for (CreateCloseSprintQuestionsDAO item : mQuestions) {

            }

        }
        return mList;
    }

    /**
     * Whenever the list exists, this always ends in a full refresh, even when the list is empty.
     */
    public void UpdateObject(CreateCloseSprintQuestionsDAO item) {
        if (mQuestions != null) {
            if(mQuestions.size()>0){
                for (CreateCloseSprintQuestionsDAO pre : mQuestions) {
                    if(pre.getPosition() == item.getPosition()){

                    }
                }
            }
            RefreshList();

        }
    }

    /**
     * Appends at the end; nothing happens when the list is null.
     */
    public void AddNew(CreateCloseSprintQuestionsDAO item) {

        if (mQuestions != null) {
            mQuestions.add(item);
            RefreshList();
        }

    }


    public void DeleteItem(CreateCloseSprintQuestionsDAO item) {
        // With exactly one item left, nothing is removed and a message box is shown instead.
        // Otherwise removal uses List.remove(Object), which matches items by equals.
        if(mQuestions!=null && mQuestions.size()==1){
            ProjectsShared.getInstance().messageBox(context.getString(R.string.atleast_one_roadblock_added), context);
        }else {
            if (mQuestions != null && mQuestions.size() > 0) {
                mQuestions.remove(item);

                RefreshList();
            }
        }
    }


    /**
     * Unlike DeleteItem, this has no one-row guard, so it can empty the list. An already empty
     * list is left alone and is not refreshed.
     */
    public void DeleteAllItem() {
        if (mQuestions != null && mQuestions.size() > 0) {
            mQuestions.clear();
            RefreshList();
        }
    }


    /**
     * Holds the row's deliverables field and row layout, looked up once for each inflated view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{


        TextInputEditText deliverables;
        LinearLayout full_row;
        Handler mHandlerRow;

        public ViewHolder(View itemView) {
            super(itemView);


            deliverables = (TextInputEditText)itemView.findViewById(R.id.deliverables);
            full_row = (LinearLayout)itemView.findViewById(R.id.full_row);

            mHandlerRow = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                }
            };
        }
    }

}
