/*
 * Shows a list of PhasesDAO items as phase cards in a RecyclerView and works in one of two modes,
 * chosen by selectedPhaseId. When selectedPhaseId is positive, the adapter uses a selection
 * layout, and tapping a different phase marks it as the selected one. Otherwise, tapping a card
 * opens ProjectPhaseDetailActivity, and admins get a drag handle for reordering. A drag starts
 * when the handle is touched, which calls StartDragListener and records the start position.
 * ItemMoveCallback then reports each step through onRowMoved and the end of the drag through
 * onRowClear, which passes the start and end positions to StopDragListener. Selection state is
 * stored on the PhasesDAO objects themselves, so it is shared with whoever holds the list.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.phases.ProjectPhaseDetailActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ItemMoveCallback;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.StartDragListener;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.StopDragListener;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesResponseDAO;

import java.io.Serializable;
import java.util.List;

/**
 * Implements ItemTouchHelperContract so that ItemMoveCallback can report drag steps and the end of
 * a drag back to this adapter.
 */
public class ProjectsPhasesAdapter extends RecyclerView.Adapter<ProjectsPhasesAdapter.ViewHolder> implements ItemMoveCallback.ItemTouchHelperContract {
    private final StartDragListener mStartDragListener;
    private final StopDragListener stopDragListener;
    private List<PhasesDAO> mSelection;
    InputMethodManager imm = null;
    /**
     * Both positions are reset to the touched row on ACTION_DOWN, and only toPosition changes
     * while dragging, so the two are equal when the row ends where it started.
     */
    public int fromPosition, toPosition;
    Activity context;
    Handler handler;
    String searched_text;
    ProjectsDAO mProject;
    /**
     * A positive value switches the adapter to selection mode and identifies the phase that is
     * currently chosen; 0 means browse mode.
     */
    int selectedPhaseId = 0;

    public ProjectsPhasesAdapter(List<PhasesDAO> mSelection, Activity context, String searched_text, ProjectsDAO mProject, Handler handler, int selectedPhaseId, StartDragListener dragListener, StopDragListener stopDragListener) {
        super();
        this.mStartDragListener = dragListener;
        this.stopDragListener = stopDragListener;
        this.mSelection = mSelection;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        this.handler = handler;
        this.mProject = mProject;
        this.selectedPhaseId = selectedPhaseId;
    }

    @Override
    public ProjectsPhasesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        View listItem;
        // The layout depends on the mode and not on viewType, so every row in one adapter uses the
        // same layout.
        if (selectedPhaseId > 0) {
            listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_phase_card_selection, parent, false);
        } else {
            listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_phase_card, parent, false);
        }
        return new ProjectsPhasesAdapter.ViewHolder(listItem);
    }

    @Override

    public void onBindViewHolder(final ProjectsPhasesAdapter.ViewHolder holder, final int position) {
        // Writes the current index back onto the model each time the row is bound, so the item
        // carries its latest row position.
        mSelection.get(position).setPosition(position);

        // For Arabic, the arrow is rotated 180 degrees so it points the other way in right-to-left
        // text.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.arrow.setRotation(180);
        }
        holder.drag_drop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The position used here is the one captured at bind time. The listener returns
                // false, so the touch is not consumed and other handlers still receive it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mStartDragListener.requestDrag(holder);
                    fromPosition = position;
                    toPosition = position;
                }
                return false;
            }
        });
        holder.title.setText(mSelection.get(position).getTitle());

        // The start date and the due date are each formatted only when they are non-empty. The row
        // is shown only when both are present: for example, a start date with an empty due date
        // sets the start text but leaves the row GONE.
        if (mSelection.get(position).getStartDate() != null && mSelection.get(position).getStartDate().length() > 0) {
            holder.start_date.setText(ProjectsShared.getInstance().getDisplayDateTime(mSelection.get(position).getStartDate(), false));
        }
        if (mSelection.get(position).getDueDate() != null && mSelection.get(position).getDueDate().length() > 0) {
            holder.due_date.setText(ProjectsShared.getInstance().getDisplayDateTime(mSelection.get(position).getDueDate(), false));
        }
        if ((mSelection.get(position).getStartDate() != null && mSelection.get(position).getStartDate().length() > 0) && (mSelection.get(position).getDueDate() != null && mSelection.get(position).getDueDate().length() > 0)) {
            holder.dates_row.setVisibility(View.VISIBLE);
        } else {
            holder.dates_row.setVisibility(View.GONE);
        }
        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In selection mode, tapping the phase that is already selected does nothing. Any
                // other phase is marked through Selected, but only when a handler was supplied.
                if (selectedPhaseId > 0) {
                    if (selectedPhaseId != mSelection.get(position).getProjectPhaseId()) {
                        if (handler != null) {
                            Selected(mSelection.get(position));
                        }
                    }
                } else {
                    // In browse mode, the project, the whole list wrapped in a PhasesResponseDAO,
                    // and the tapped phase are bundled together. The activity is started for a
                    // result with request code 1, so the host's onActivityResult receives it.
                    Intent intent = new Intent(context, ProjectPhaseDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    PhasesResponseDAO responseDAO = new PhasesResponseDAO();
                    responseDAO.setResult(mSelection);
                    bundle.putSerializable(PhasesResponseDAO.BUNDLE_KEY, responseDAO);
                    bundle.putSerializable(PhasesDAO.BUNDLE_KEY, (Serializable) mSelection.get(position));
                    intent.putExtras(bundle);
                    context.startActivityForResult(intent, 1);
                }
            }
        });
        // In selection mode the sort handle is hidden, and tv_status appears only on the row whose
        // projectPhaseId equals selectedPhaseId. In browse mode the handle is shown only to
        // admins.
        if (selectedPhaseId > 0) {
            holder.cvProjectSort.setVisibility(View.GONE);
            if (selectedPhaseId == mSelection.get(position).getProjectPhaseId()) {
                holder.tv_status.setVisibility(View.VISIBLE);
            } else {
                holder.tv_status.setVisibility(View.GONE);
            }
        } else {
            if (ProjectsShared.getInstance().IsUserAdmin())
                holder.cvProjectSort.setVisibility(View.VISIBLE);
            else
                holder.cvProjectSort.setVisibility(View.GONE);
        }
        // The background follows the model's selected flag and is cleared in the other case,
        // because recycled holders would otherwise keep an earlier highlight.
        if (mSelection.get(position).isSelected()) {
            holder.selection_row.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));
        } else {
            holder.selection_row.setBackgroundDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mSelection.size();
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
     * Looks up the row's child views once, so that binding does not repeat the findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView drag_drop, arrow;
        LinearLayout dates_row, selection_row, add_phase, first_add_phase;
        TextView title, start_date, due_date, tv_status;
        CardView cvProjectCard, cvProjectSort;

        public ViewHolder(View convertView) {
            super(convertView);
            dates_row = (LinearLayout) convertView.findViewById(R.id.dates_row);
            selection_row = (LinearLayout) convertView.findViewById(R.id.selection_row);
            title = (TextView) convertView.findViewById(R.id.title);
            tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            add_phase = (LinearLayout) convertView.findViewById(R.id.add_phase);
            first_add_phase = (LinearLayout) convertView.findViewById(R.id.first_add_phase);
            cvProjectCard = (CardView) convertView.findViewById(R.id.cvProjectCard);
            cvProjectSort = (CardView) convertView.findViewById(R.id.cvProjectSort);
            start_date = (TextView) convertView.findViewById(R.id.start_date);
            due_date = (TextView) convertView.findViewById(R.id.due_date);
            drag_drop = (ImageView) convertView.findViewById(R.id.drag_drop);
            arrow = (ImageView) convertView.findViewById(R.id.arrow);
        }
    }

    /**
     * Rebinds every row, which is needed because a change of selection can affect two rows at
     * once.
     */
    private void RefreshList() {
        notifyDataSetChanged();
    }

    public void SetHelper(ItemTouchHelper helper) {

    }

    /**
     * Returns the same list object that was passed to the constructor, so changes made through it
     * affect what this adapter displays.
     */
    public List<PhasesDAO> getAllItemList() {
        return mSelection;
    }

    /**
     * Returns the first item flagged as selected, or null when the list is null, empty, or has no
     * selected item.
     */
    public PhasesDAO getSelected() {
        if (mSelection != null && mSelection.size() > 0) {
            for (PhasesDAO contactsBean : mSelection) {
                if (contactsBean.isSelected()) {
                    return contactsBean;
                }
            }
        }
        return null;
    }

    /**
     * Works in two passes: it clears every flag, then sets the flag on the first item whose
     * projectPhaseId matches, so at most one item stays selected. For example, with ids 3, 5 and
     * 7, selecting 5 leaves only 5 flagged. Nothing changes when the list is null or empty.
     */
    public void Selected(PhasesDAO selected) {
        if (mSelection != null && mSelection.size() > 0) {
            for (PhasesDAO contactsBean : mSelection) {
                contactsBean.setSelected(false);
            }
            for (PhasesDAO contactsBean : mSelection) {
                if (contactsBean.getProjectPhaseId() == selected.getProjectPhaseId()) {
                    contactsBean.setSelected(true);
                    break;
                }
            }
            RefreshList();
        }
    }

    /**
     * Only toPosition is updated; fromPosition keeps the value set on ACTION_DOWN. A drag that
     * moves 2→3 and then 3→4 therefore ends with from=2 and to=4. mSelection itself is not
     * reordered here; only the views are moved.
     */
    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        this.toPosition = toPosition;
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRowSelected(RecyclerView.ViewHolder myViewHolder) {

    }

    // Reports the drop only when the row actually changed position
    @Override
    public void onRowClear(RecyclerView.ViewHolder myViewHolder) {
        if (fromPosition != toPosition) {
            stopDragListener.requestDrop(fromPosition, toPosition);
        }
    }
}
