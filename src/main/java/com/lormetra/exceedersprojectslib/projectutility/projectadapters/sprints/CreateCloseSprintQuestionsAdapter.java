/*
 * Binds the editable question rows of a close-sprint form and keeps each row's typed description
 * in the matching item of the shared question list. Each holder gets its own TextWatcher whose
 * position is reset on every bind, so text typed into a recycled row goes to the item that row now
 * shows. Taps on the owner and deliverables fields post the item to the caller's Handler, tagged
 * "owner" or "deliverables". An item's input-error flag turns the row's error message on or off.
 * AddNew, DeleteItem and DeleteAllItem change the list in place and then refresh everything, and
 * DeleteItem refuses to remove the last row.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.sprints;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.CreateCloseSprintQuestionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class CreateCloseSprintQuestionsAdapter extends RecyclerView.Adapter<CreateCloseSprintQuestionsAdapter.ViewHolder> {
    private static String LOG_TAG = "CreateProjectListShowAdapter";

    /**
     * The caller passes in this list and the adapter keeps the same reference; both typed
     * descriptions and list edits land in the caller's list.
     */
    private List<CreateCloseSprintQuestionsDAO> mQuestions;
    InputMethodManager imm=null;
    Handler mHandler = null;
    ProjectsSprintDAO mSprint;
    private Activity context;


    /**
     * A null Handler is allowed; taps then only tag the item with an action.
     */
    public CreateCloseSprintQuestionsAdapter(List<CreateCloseSprintQuestionsDAO> mQuestions, Activity context, Handler iHandler, ProjectsSprintDAO mSprint) {
        this.mQuestions = mQuestions;
        this.context = context;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mSprint = mSprint;
        this.mHandler = iHandler;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_sprint_closoe_questions_create, parent, false);
        // A new watcher is made for each inflated view, so one listener stays tied to one text
        // field for its whole life and only its position changes.
        return new ViewHolder(view, new MyNameEditTextListener());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {

        mQuestions.get(position).setPosition(position);

        // The position must be set before the setText call below. setText fires onTextChanged,
        // which then writes the same description back into this row's own item rather than into
        // the item the recycled row showed before.
        holder.myNameListener.updatePosition(holder.getAdapterPosition());
        holder.meet_reason_input.setText(mQuestions.get(position).getDescription());
        // The error state is read from the item, so it survives scrolling and recycling. A null
        // error icon leaves only the text message.
        if(mQuestions.get(position).isInputError()) {
            holder.lable_input.setErrorEnabled(true);
            holder.lable_input.setErrorIconDrawable(null);
            holder.lable_input.setError(context.getString(R.string.plz_provide_question));
        }else{
            // Turning off the flag and clearing the text removes any error left by an earlier item
            // bound to this recycled row.
            holder.lable_input.setErrorEnabled(false);
            holder.lable_input.setError("");
        }

        holder.responsible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(view!=null){
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The tag tells the receiver which field was tapped; the position is the one
                // captured at this bind.
                mQuestions.get(position).setUserAction("owner");
                //Give call update
                if(mHandler!=null){
                    Message msg = new Message();
                    // The message's what field stays 0, so the receiver tells owner and
                    // deliverables taps apart only by the tag on this object.
                    msg.obj = mQuestions.get(position);;

                    mHandler.sendMessage(msg);
                }
            }
        });

        holder.deliverables.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(view!=null){
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // Same flow as the owner tap, but with the action "deliverables".
                mQuestions.get(position).setUserAction("deliverables");
                //Give call update
                if(mHandler!=null){
                    Message msg = new Message();
                    msg.obj = mQuestions.get(position);;

                    mHandler.sendMessage(msg);
                }
            }
        });

        // The listener is attached, but the icon is hidden right after, so rows cannot be deleted
        // through this view as it is bound here.
        holder.delete_roadblock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeleteItem(mQuestions.get(position));
            }
        });

        holder.delete_roadblock.setVisibility(View.GONE);



        // A single row hides its separator; with two or more rows, every row shows one, the last
        // row included.
        if(mQuestions.size()==1){
            holder.speration.setVisibility(View.GONE);
        }else{
            holder.speration.setVisibility(View.VISIBLE);
        }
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
     * Every change rebinds all rows, which also rewrites each item's stored position and its
     * watcher's position.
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


    /**
     * With exactly one item left, a message box is shown and nothing is removed. Otherwise the
     * item is matched by equals and removed.
     */
    public void DeleteItem(CreateCloseSprintQuestionsDAO item) {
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
     * This has no one-row guard, so it can empty the list; an empty list is left alone without a
     * refresh.
     */
    public void DeleteAllItem() {
        if (mQuestions != null && mQuestions.size() > 0) {
            mQuestions.clear();
            RefreshList();
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        TextInputLayout lable_input;
        TextInputEditText meet_reason_input;
        TextInputEditText responsible;
        TextInputEditText deliverables;
        View speration;
        public MyNameEditTextListener myNameListener;
        LinearLayout full_row;
        ImageView delete_roadblock;
        Handler mHandlerRow;

        /**
         * The watcher is attached once here rather than on each bind, so rebinding never stacks
         * extra listeners on the same field.
         */
        public ViewHolder(View itemView, MyNameEditTextListener iListener) {
            super(itemView);

            this.myNameListener = iListener;
           lable_input = (TextInputLayout)itemView.findViewById(R.id.lable_input);
            speration = (View)itemView.findViewById(R.id.speration);
            meet_reason_input = (TextInputEditText)itemView.findViewById(R.id.meet_reason_input);
            meet_reason_input.addTextChangedListener(myNameListener);
            responsible = (TextInputEditText)itemView.findViewById(R.id.responsible);
            deliverables = (TextInputEditText)itemView.findViewById(R.id.deliverables);
            full_row = (LinearLayout)itemView.findViewById(R.id.full_row);
            delete_roadblock = (ImageView)itemView.findViewById(R.id.delete_roadblock);
            mHandlerRow = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                }
            };
        }
    }

    /**
     * Copies the field's text into the item at its stored position on every change; the before and
     * after callbacks do nothing.
     */
    private class MyNameEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        public void afterTextChanged(Editable editable) {

        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // Example: for a row bound at position 2, typing "Why?" sets item 2's description four
            // times, each time to the whole current text, ending with "Why?".
            mQuestions.get(position).setDescription(s.toString());
        }

    }

}
