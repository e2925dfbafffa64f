/*
 * Shows the phases of a project plan as display-only cards, one for each PhasesDAO, with the
 * title, phase id, owner, start date and due date. Each optional field has its own row, which is
 * hidden when the value is null or empty. No click or drag listeners are attached to the rows.
 * Selection state is kept on the PhasesDAO objects, is changed through Selected, and is read back
 * through getSelected.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;

import java.util.List;

/**
 * Several constructor arguments are only stored, and binding does not depend on selectedPhaseId.
 */
public class ProjectsPlansPhasesAdapter extends RecyclerView.Adapter<ProjectsPlansPhasesAdapter.ViewHolder> {
    private List<PhasesDAO> mSelection;
    InputMethodManager imm = null;
    Activity context;
    Handler handler;
    String searched_text;
    ProjectsDAO mProject;
    int selectedPhaseId = 0;

    public ProjectsPlansPhasesAdapter(List<PhasesDAO> mSelection, Activity context, String searched_text, ProjectsDAO mProject, Handler handler, int selectedPhaseId) {
        super();
        this.mSelection = mSelection;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        this.handler = handler;
        this.mProject = mProject;
        this.selectedPhaseId = selectedPhaseId;
    }

    @Override
    public ProjectsPlansPhasesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                    int viewType) {
        View listItem;
        // One layout is used for every row, whatever the viewType.
        listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_plan_phase_card, parent, false);
        return new ProjectsPlansPhasesAdapter.ViewHolder(listItem);
    }

    @Override

    public void onBindViewHolder(final ProjectsPlansPhasesAdapter.ViewHolder holder, final int position) {
        // Writes the current index back onto the model each time the row is bound.
        mSelection.get(position).setPosition(position);
        holder.phaseTitle.setText(mSelection.get(position).getTitle());
        // Each optional field follows the same pattern: fill in the text and show its row when the
        // value is non-empty, otherwise hide the row so a recycled holder's old text is not
        // visible. For example, a phase with an id but no owner shows the id row and hides the
        // owner row.
        if (mSelection.get(position).getPhaseId() != null && mSelection.get(position).getPhaseId().length() > 0) {
            holder.phaseID.setText(mSelection.get(position).getPhaseId());
            holder.phase_id_row.setVisibility(View.VISIBLE);
        } else {
            holder.phase_id_row.setVisibility(View.GONE);
        }
        if (mSelection.get(position).getPhaseOwner() != null && mSelection.get(position).getPhaseOwner().length() > 0) {
            holder.phaseowner.setText(mSelection.get(position).getPhaseOwner());
            // Stores the owner id as the view's tag, so code holding only the view can get the id
            // without going back to the model.
            holder.phaseowner.setTag(mSelection.get(position).getOwnerId());
            holder.phaseowner_row.setVisibility(View.VISIBLE);
        } else {
            holder.phaseowner_row.setVisibility(View.GONE);
        }
        // Dates are formatted through the shared ProjectsShared display helper, the same way as in
        // the other phase list.
        if (mSelection.get(position).getStartDate() != null && mSelection.get(position).getStartDate().length() > 0) {
            holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mSelection.get(position).getStartDate(), false));
            holder.start_date_row.setVisibility(View.VISIBLE);
        } else {
            holder.start_date_row.setVisibility(View.GONE);
        }
        if (mSelection.get(position).getDueDate() != null && mSelection.get(position).getDueDate().length() > 0) {
            holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mSelection.get(position).getDueDate(), false));
            holder.due_date_row.setVisibility(View.VISIBLE);
        } else {
            holder.due_date_row.setVisibility(View.GONE);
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
     * Looks up all the row's views once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout phase_id_row, phaseowner_row, start_date_row, due_date_row;
        TextView phaseTitle, phaseID, phaseowner, startDate, dueDate;
        CardView cvProjectCard;

        public ViewHolder(View convertView) {
            super(convertView);
            phase_id_row = (LinearLayout) convertView.findViewById(R.id.phase_id_row);
            phaseowner_row = (LinearLayout) convertView.findViewById(R.id.phaseowner_row);
            start_date_row = (LinearLayout) convertView.findViewById(R.id.start_date_row);
            due_date_row = (LinearLayout) convertView.findViewById(R.id.due_date_row);
            phaseTitle = (TextView) convertView.findViewById(R.id.phaseTitle);
            phaseID = (TextView) convertView.findViewById(R.id.phaseID);
            phaseowner = (TextView) convertView.findViewById(R.id.phaseowner);
            startDate = (TextView) convertView.findViewById(R.id.startDate);
            dueDate = (TextView) convertView.findViewById(R.id.dueDate);
            cvProjectCard = (CardView) convertView.findViewById(R.id.cvProjectCard);
        }
    }

    /**
     * Rebinds all rows after a change of selection.
     */
    private void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * Returns the same list object that was passed to the constructor, not a copy.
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
     * Clears every selected flag, then sets it on the first item whose projectPhaseId matches, so
     * at most one item stays selected. It then rebinds all rows.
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
}
