/*
 * Shows a list of sprint records as selectable cards, usually inside a bottom sheet, and reports
 * the chosen sprint back to the caller. Each row shows the sprint title, a marker for the current
 * sprint, an icon that differs for releases, and a status label whose colour depends on the status
 * text. Tapping a card hides the soft keyboard, sends the sprint to the supplied Handler as
 * Message.obj, then dismisses the dialog; either can be null and is then skipped. The adapter
 * keeps the caller's list reference, so the mutators below change that same list and then redraw
 * every row.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.sprints;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSlectionOnlyFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;

import java.util.List;

public class ProjectsSprintSelectionOnlyAdapter extends RecyclerView.Adapter<ProjectsSprintSelectionOnlyAdapter.ViewHolder> {
    private List<ProjectsSprintDAO> mSprints;
    private Activity context;
    private static String LOG_TAG = "ProjectsAdapter";
    InputMethodManager imm = null;
    String searched_text = "";
    Handler mHandler;
    ProjectSprintSlectionOnlyFragmentBottomSheet dialog;


    /**
     * The Activity is needed both to look up the InputMethodManager once here and to find the
     * focused view when a card is tapped.
     */
    public ProjectsSprintSelectionOnlyAdapter(List<ProjectsSprintDAO> sprints, Activity context, String searched_text, Handler mHandler, ProjectSprintSlectionOnlyFragmentBottomSheet dialog) {
        this.mSprints = sprints;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mHandler = mHandler;
        this.dialog = dialog;

    }


    @Override
    public ProjectsSprintSelectionOnlyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_projects_card_select_only_sprint, parent, false);

        ProjectsSprintSelectionOnlyAdapter.ViewHolder viewHolder = new ProjectsSprintSelectionOnlyAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ProjectsSprintSelectionOnlyAdapter.ViewHolder holder, final int position) {

        holder.currentSprintTitle.setText(mSprints.get(position).getTitle());

        // Both branches set visibility because holders are recycled, so a marker left visible by a
        // previous row would otherwise stay on screen.
        if (mSprints.get(position).isCurrentSprint()) {
            holder.isCurrentSprint.setVisibility(View.VISIBLE);
        } else {
            holder.isCurrentSprint.setVisibility(View.GONE);
        }

        // SRC_IN tinting replaces the drawable's own colours with the single given colour. The
        // title text is given the same colour so the icon and title match.
        if (mSprints.get(position).isRelease()) {

            holder.isSprint.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_release_icon_));
            holder.isSprint.setColorFilter(Color.parseColor("#62BC16"), PorterDuff.Mode.SRC_IN);
            holder.currentSprintTitle.setTextColor(Color.parseColor("#62BC16"));
        } else {
            holder.isSprint.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icon_action_flag_element));
            holder.isSprint.setColorFilter(Color.parseColor("#2b3443"), PorterDuff.Mode.SRC_IN);
            holder.currentSprintTitle.setTextColor(Color.parseColor("#2b3443"));
        }

        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the keyboard needs a window token from the focused view; when nothing has
                // focus, the keyboard is left alone.
                View view = context.getCurrentFocus();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // The receiving Handler gets the ProjectsSprintDAO itself in msg.obj, with what
                // left at its default of 0, so it must tell messages apart by obj rather than by
                // what.
                if (mHandler != null) {
                    Message msg = new Message();
                    msg.obj = mSprints.get(position);
                    mHandler.sendMessage(msg);
                }
                // Dismissing comes after the message is queued, so the selection is sent before
                // the sheet closes.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // getStatus is preferred and getSprintStatus is the fallback. When both are null the label
        // is empty and the switch below takes its default branch.
        String sprintStatusText = "";

        if (mSprints.get(position).getStatus() != null) {
            sprintStatusText = mSprints.get(position).getStatus();
        } else if (mSprints.get(position).getSprintStatus() != null) {
            sprintStatusText = mSprints.get(position).getSprintStatus();
        }


        holder.currentSprintStatus.setText(sprintStatusText);
        // A value that matches no case, including the empty string, restores the layout's text
        // colour and clears the background tint.
        switch (sprintStatusText) {
            case "Current":
                holder.currentSprintStatus.setTextColor(Color.parseColor("#8622B7"));
                holder.currentSprintStatus.getBackground().setColorFilter(Color.parseColor("#8622B7"), PorterDuff.Mode.SRC_IN);
                break;
            case "PastDue":
                holder.currentSprintStatus.setTextColor(Color.parseColor("#F46666"));
                holder.currentSprintStatus.getBackground().setColorFilter(Color.parseColor("#F46666"), PorterDuff.Mode.SRC_IN);
                break;
            case "Upcoming":
                holder.currentSprintStatus.setTextColor(Color.parseColor("#1DA9E7"));
                holder.currentSprintStatus.getBackground().setColorFilter(Color.parseColor("#1DA9E7"), PorterDuff.Mode.SRC_IN);
                break;
            case "Closed":
                holder.currentSprintStatus.setTextColor(Color.parseColor("#5BAA15"));
                holder.currentSprintStatus.getBackground().setColorFilter(Color.parseColor("#5BAA15"), PorterDuff.Mode.SRC_IN);
                break;
            default:
                holder.currentSprintStatus.setTextColor(holder.defaultStatusColors);
                holder.currentSprintStatus.getBackground().clearColorFilter();
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mSprints.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView currentSprintTitle, currentSprintStatus;
        ImageView isSprint, isCurrentSprint;
        CardView cvProjectCard;
        ColorStateList defaultStatusColors;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            super(itemView);
            currentSprintStatus = itemView.findViewById(R.id.currentSprintStatus);
            // The colours are captured here, before any bind changes them, so they stay the
            // layout's original text colours that the default status case restores.
            defaultStatusColors = currentSprintStatus.getTextColors();
            isSprint = itemView.findViewById(R.id.isSprint);
            isCurrentSprint = itemView.findViewById(R.id.isCurrentSprint);
            cvProjectCard = itemView.findViewById(R.id.cvProjectCard);
            currentSprintTitle = itemView.findViewById(R.id.currentSprintTitle);
        }
    }

    /**
     * Rebinds every row, not only the rows that changed.
     */
    public void RefreshList() {
        notifyDataSetChanged();
    }

    public void ChangePosition(final int fromPosition, final int toPosition) {

    }

    /**
     * Returns the adapter's live list, so changes made through it show up only after RefreshList.
     */
    public List<ProjectsSprintDAO> getAllItemList() {

        return mSprints;
    }

    /**
     * When the adapter's list is null the call does nothing and no refresh happens.
     */
    public void AddAll(List<ProjectsSprintDAO> sprints) {
        if (mSprints != null) {
            mSprints.addAll(sprints);
            RefreshList();
        }
    }

    public void AddCardOnLast(ProjectsSprintDAO mProjects) {
        if (mSprints != null) {
            // Inserts before the current last element, so the new card ends up second to last.
            // With 3 items the index is 2, and the old last item moves to index 3. On an empty
            // list the index is -1, and List.add throws IndexOutOfBoundsException.
            mSprints.add(mSprints.size() - 1, mProjects);
            RefreshList();
        }
    }

    /**
     * Null is returned only when the list itself is null. An index outside the list makes List.get
     * throw.
     */
    public ProjectsSprintDAO GetCardFromPosition(int ItemPosition) {
        ProjectsSprintDAO mCardDAO = null;
        if (mSprints != null) {
            mCardDAO = mSprints.get(ItemPosition);
        }

        return mCardDAO;
    }


    /**
     * Removes the first element equal to the argument. If there is none, the list is unchanged but
     * the rows are still refreshed.
     */
    public void RemoveCard(ProjectsSprintDAO mProjects) {
        if (mSprints != null) {
            mSprints.remove(mProjects);
            RefreshList();
        }
    }

}
