/*
 * Renders one editable row per deliverable, where the user types an actual effort that is written
 * straight back into the shared list of DeliverableLogEffortPostDAO entities. Each ViewHolder owns
 * a MyPercentageEditTextListener whose stored position is refreshed on every bind, so typed text
 * lands on the entity currently shown. getAllItemList validates every entity, sets its
 * percentage-error flag and redraws, so onBindViewHolder can show the matching error on the
 * TextInputLayout. It returns null while any entity has an error, so callers must check for null
 * before using the result.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.backlog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableLogEffortPostDAO;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class DeliverableLogEffortCalculationAdapter extends RecyclerView.Adapter<DeliverableLogEffortCalculationAdapter.ViewHolder> {

    private static String LOG_TAG = DeliverableLogEffortCalculationAdapter.class.getSimpleName();
    private Activity context;
    /**
     * Backing list held by reference; edits from the watcher and the add methods change the
     * caller's list directly.
     */
    private List<DeliverableLogEffortPostDAO> mProjects;

    InputMethodManager imm = null;
    String searched_text;
    boolean isUserChecked = false;

    public DeliverableLogEffortCalculationAdapter(List<DeliverableLogEffortPostDAO> itemList, Activity context, String text) {
        this.mProjects = itemList;
        this.context = context;
        this.searched_text = text;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_deliverable_log_effort, parent, false);
        // The watcher is created once per holder and reused across rebinds, which is why its
        // position has to be updated on every bind.
        ViewHolder vh = new ViewHolder(v, new MyPercentageEditTextListener());
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Set before setText, because setText fires onTextChanged, which writes the parsed text
        // into the entity at the watcher's current position.
        holder.myPerListner.updatePosition(holder.getAdapterPosition());

        // String concatenation turns a null effort into the text "null", which fails to parse in
        // the watcher, so the entity keeps its null value.
        holder.stagePercentage.setText(mProjects.get(position).getActualEffort() + "");

        holder.stage_name.setText(mProjects.get(position).getStageName());
        holder.platform_name.setText(mProjects.get(position).getPlatformName());

        // Only the exact spellings "Default" and "default" hide the row; "DEFAULT" stays visible.
        if (mProjects.get(position).getStageName().equals("Default") || mProjects.get(position).getStageName().equals("default")) {
            holder.stage_row.setVisibility(View.GONE);
        } else {
            holder.stage_row.setVisibility(View.VISIBLE);
        }

        if (mProjects.get(position).getPlatformName().equals("Default") || mProjects.get(position).getPlatformName().equals("default")) {
            holder.platform_row.setVisibility(View.GONE);
        } else {
            holder.platform_row.setVisibility(View.VISIBLE);
        }

        // The int cast drops any fraction, so 33.7 shows as "33%".
        holder.target_name.setText((int) mProjects.get(position).getPercentage() + "%");

        // An id of 12 shows as "DV12".
        holder.projectRequirementName.setText("DV" + mProjects.get(position).getDeliverableId());

        // The flag is set by getAllItemList; clearing the error explicitly keeps a recycled row
        // from showing another entity's message.
        if (mProjects.get(position).isPercentaageError()) {
            holder.lable_value.setErrorEnabled(true);
            holder.lable_value.setError(context.getString(R.string.plannexe_actual_error));
        } else {
            holder.lable_value.setErrorEnabled(false);
            holder.lable_value.setError("");
        }

        holder.myPerListner.updatePosition(holder.getAdapterPosition());
        // Rewrites the field only for positive efforts, so 0 and null keep the text set above.
        if (mProjects.get(position).getActualEffort() != null && mProjects.get(position).getActualEffort() > 0)
            holder.stagePercentage.setText("" + mProjects.get(position).getActualEffort());
    }

    @Override
    public int getItemCount() {
        return mProjects.size();
    }

    @Override
    public long getItemId(int index) {
        return super.getItemId(index);
    }

    @Override
    public int getItemViewType(int index) {
        return super.getItemViewType(index);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout stage_row, platform_row;
        EditText stagePercentage;
        TextInputLayout lable_value;
        TextView target_name;
        TextView stage_name;
        TextView platform_name;
        TextView projectRequirementName;

        public MyPercentageEditTextListener myPerListner;

        public ViewHolder(View itemView, MyPercentageEditTextListener myPerListner) {
            super(itemView);

            this.myPerListner = myPerListner;

            stage_row = (LinearLayout) itemView.findViewById(R.id.stage_row);
            platform_row = (LinearLayout) itemView.findViewById(R.id.platform_row);

            stagePercentage = (EditText) itemView.findViewById(R.id.stagePercentage);
            stagePercentage.addTextChangedListener(this.myPerListner);

            lable_value = (TextInputLayout) itemView.findViewById(R.id.lable_value);
            platform_name = (TextView) itemView.findViewById(R.id.platform_name);
            stage_name = (TextView) itemView.findViewById(R.id.stage_name);
            target_name = (TextView) itemView.findViewById(R.id.target_name);
            projectRequirementName = (TextView) itemView.findViewById(R.id.projectRequirementName);
         }
    }

    private void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * Validates in two passes, and only returns the list when no entity carries either error flag.
     */
    public List<DeliverableLogEffortPostDAO> getAllItemList() {

        boolean flag = false;

        if (mProjects != null && mProjects.size() > 0) {

            for (DeliverableLogEffortPostDAO entity : mProjects) {

                // A missing effort counts as an error.
                if (entity.getActualEffort() == null) {
                    entity.setPercentaageError(true);
                    flag = true;

                } else if (entity.getActualEffort() < 0 || entity.getActualEffort() > 100) {
                    entity.setPercentaageError(true);
                    flag = true;
                } else {
                    entity.setPercentaageError(false);
                }
            }
        }

        // This pass also catches isInputError, which the first pass never sets or clears, so an
        // input error flagged elsewhere still blocks the result.
        if (mProjects != null && mProjects.size() > 0) {

            for (DeliverableLogEffortPostDAO entity : mProjects) {

                if (entity.isInputError() || entity.isPercentaageError()) {
                    flag = true;
                    break;
                }
            }
        }

        // The redraw makes the newly set error flags visible, and null tells the caller that
        // validation failed.
        if (flag) {
            RefreshList();
            return null;
        }

        // Returns the same list instance the adapter holds, not a copy.
        return mProjects;
    }

    /**
     * Does nothing when the backing list is null; otherwise it appends and redraws every row.
     */
    public void AddAll(List<DeliverableLogEffortPostDAO> list) {
        if (mProjects != null) {
            mProjects.addAll(list);
            RefreshList();
        }
    }

    public void AddNew(DeliverableLogEffortPostDAO entity) {
        if (mProjects != null) {
            mProjects.add(entity);
            RefreshList();
        }
    }


    /**
     * Copies the numeric text of one row's effort field into the entity at the position last given
     * to updatePosition.
     */
    private class MyPercentageEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            try {
                // Empty text leaves the previous effort in place, so clearing the field keeps the
                // last number.
                if (s.toString() != null && s.toString().length() > 0) {
                    // Non-numeric text such as "1a" makes parseInt throw; the catch leaves the
                    // stored effort unchanged.
                    mProjects.get(position).setActualEffort(Integer.parseInt(s.toString()));
                }
            } catch (Exception e) {

            }
        }
    }

    public void isUserChecked(boolean isUserChecked) {
        this.isUserChecked = isUserChecked;
    }
}
