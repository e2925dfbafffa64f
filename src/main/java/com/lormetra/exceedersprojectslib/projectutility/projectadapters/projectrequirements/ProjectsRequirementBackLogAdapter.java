/*
 * Shows deliverable cards for a requirement backlog and supports selecting several of them. Each
 * card shows an id with the prefix "DV" (highlighted when a search string is set), a status
 * coloured by its name, stage and platform names, a percentage and rolled-up values. Each item's
 * flag decides whether its checkbox is shown, and SelectionAvailable sets that flag for all items.
 * Ticking a checkbox or calling SetSelectition changes the selected flags, sends the new selected
 * count to the Handler as Message.obj and redraws the list. Callers read the chosen items with
 * GetAllSelected or GetAllSelectedCount.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;

import java.util.ArrayList;
import java.util.List;

public class ProjectsRequirementBackLogAdapter extends RecyclerView.Adapter<ProjectsRequirementBackLogAdapter.ViewHolder> {
    private Activity context;
    private List<MyDeliverablesDAO> mDeliverables;
    String searched_text;
    private static String LOG_TAG = "ProjectsRequirementDeliverablesAdapter";
    InputMethodManager imm = null;
    ProjectsDAO mProject;
    Handler mHandler;

    /**
     * searched_text must not be null, because binding calls length() on it. mHandler may be null,
     * in which case no count messages are sent.
     */
    public ProjectsRequirementBackLogAdapter(@NonNull List<MyDeliverablesDAO> mDeliverablesItems, Activity context, String searched_text, ProjectsDAO pROJECT, Handler mHandler, boolean fromProject, ProjectsSprintDAO project_Sprint) {
        this.mDeliverables = mDeliverablesItems;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mProject = pROJECT;
        this.mHandler = mHandler;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_projects_card_requirement_backlog, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        if (mDeliverables.get(position).isSelectionAvailable()) {
            holder.image_checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.image_checkbox.setVisibility(View.GONE);
        }

        // Both states are set each time, because a recycled card would otherwise keep the check
        // mark and highlight of the item it showed before.
        if (mDeliverables.get(position).isSelected()) {
            holder.image_checkbox.setChecked(true);
            holder.cvProjectCard.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));
        } else {
            holder.image_checkbox.setChecked(false);
            holder.cvProjectCard.setBackgroundDrawable(null);
        }

        // For example, a deliverable id of 42 is shown as "DV42", and the search highlight is
        // matched against that full string.
        String deliverable_id = "DV" + mDeliverables.get(position).getDeliverableId();

        // An empty search string shows the plain id with no highlighting.
        if (searched_text.length() > 0) {
            holder.projectRequirementName.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, deliverable_id));
        } else {
            holder.projectRequirementName.setText(deliverable_id);
        }

        // The stage badge appears only when the project is set, stages are enabled and the stage
        // name is not "Default". The stage name must not be null, or equals throws.
        if (mProject != null && mProject.isStagesEnabled() && !mDeliverables.get(position).getStageName().equals("Default")) {
            holder.isdefault_stage.setVisibility(View.VISIBLE);
        } else {
            holder.isdefault_stage.setVisibility(View.GONE);
        }

        // The platform badge follows the same rule as the stage badge, using the project's
        // platform setting and the platform name.
        if (mProject != null && mProject.isPlatformsEnabled() && !mDeliverables.get(position).getPlatformName().equals("Default")) {
            holder.isdefault_plateform.setVisibility(View.VISIBLE);
        } else {
            holder.isdefault_plateform.setVisibility(View.GONE);
        }

        holder.plateform_name.setText(mDeliverables.get(position).getPlatformName());
        holder.stage_name.setText(mDeliverables.get(position).getStageName());
        // The value is joined with a percent sign, so 75 is shown as "75%".
        holder.percentage.setText(mDeliverables.get(position).getPercentage()+"%");

        holder.requirement_title.setText(mDeliverables.get(position).getRequirementTitle());
        holder.tv_status.setText(mDeliverables.get(position).getDeliverableStatus());

        // A switch on a String throws NullPointerException if the status is null. Any status other
        // than these four leaves the text and background colour the view already had.
        switch (mDeliverables.get(position).getDeliverableStatus()) {
            case "Missed":
                holder.tv_status.setTextColor(Color.parseColor("#e21b24"));
                // SRC_IN recolours the shape of the background drawable, so the badge outline or
                // fill takes the same colour as the text.
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#e21b24"), PorterDuff.Mode.SRC_IN);
                break;
            case "New":
                holder.tv_status.setTextColor(Color.parseColor("#aaadb8"));
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
                break;
            case "Done":
                holder.tv_status.setTextColor(Color.parseColor("#a0da6c"));
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#a0da6c"), PorterDuff.Mode.SRC_IN);
                break;
            case "Planned":
                holder.tv_status.setTextColor(Color.parseColor("#00aeef"));
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#00aeef"), PorterDuff.Mode.SRC_IN);
                break;
            default:
                break;
        }
        // The rolled-up actual and planned values are passed to the shared helper along with the
        // views that display them.
        ProjectsShared.getInstance().SetUpRollUp(mDeliverables.get(position).getRolledUpAE(),holder.act_status,mDeliverables.get(position).getRolledUpPE(),holder.planned_status);
        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.image_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips this item's selection. The position is the one captured when the row was
                // bound.
                if (mDeliverables.get(position).isSelected()) {
                    mDeliverables.get(position).setSelected(false);
                } else {
                    mDeliverables.get(position).setSelected(true);
                }

                // The count comes from a full scan of the list, and Message.obj carries it as a
                // boxed Integer.
                if (mHandler != null) {
                    Message m = new Message();
                    m.obj = GetAllSelectedCount();
                    mHandler.sendMessage(m);
                }

                // The full redraw updates the check mark and background through the selected
                // branch above.
                RefreshList();
            }
        });

        // The requirement row is hidden on every card, whatever the item holds.
        holder.requirement_row.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mDeliverables.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox image_checkbox;
        LinearLayout cvProjectCard, isdefault_plateform, isdefault_stage, requirement_row;
        ImageView iscompleted;
        TextView projectRequirementName, planned_status, act_status, tv_status, percentage, plateform_name, stage_name, requirement_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_checkbox = itemView.findViewById(R.id.image_checkbox);
            cvProjectCard = itemView.findViewById(R.id.cvProjectCard);
            projectRequirementName = itemView.findViewById(R.id.projectRequirementName);
            planned_status = itemView.findViewById(R.id.planned_status);
            act_status = itemView.findViewById(R.id.act_status);
            stage_name = itemView.findViewById(R.id.stage_name);
            plateform_name = itemView.findViewById(R.id.plateform_name);
            percentage = itemView.findViewById(R.id.percentage);
            iscompleted = itemView.findViewById(R.id.iscompleted);
            tv_status = itemView.findViewById(R.id.tv_status);
            requirement_title = itemView.findViewById(R.id.requirement_title);
            isdefault_stage = itemView.findViewById(R.id.isdefault_stage);
            isdefault_plateform = itemView.findViewById(R.id.isdefault_plateform);
            requirement_row = itemView.findViewById(R.id.requirement_row);
        }
    }

    public void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * Returns the live list itself, not a copy, so any change to it affects what the adapter
     * shows.
     */
    public List<MyDeliverablesDAO> getAllItemList() {
        return mDeliverables;
    }

    public void AddAll(List<MyDeliverablesDAO> datas) {
        if (mDeliverables != null) {
            mDeliverables.addAll(datas);
            RefreshList();
        }

    }

    /**
     * Builds a new list of the selected items in list order. It is empty when nothing is selected
     * or the list is null or empty.
     */
    public List<MyDeliverablesDAO> GetAllSelected() {
        List<MyDeliverablesDAO> tSelected = new ArrayList<>();
        if (mDeliverables != null && mDeliverables.size() > 0) {
            for (MyDeliverablesDAO mMItem : mDeliverables) {
                if (mMItem.isSelected()) {
                    tSelected.add(mMItem);
                }
            }
        }
        return tSelected;
    }

    /**
     * Every item gets the same value. The Handler is still sent the count, possibly 0, even when
     * the list is empty.
     */
    public void SetSelectition(boolean selection) {
        List<MyDeliverablesDAO> tSelected = new ArrayList<>();
        if (mDeliverables != null && mDeliverables.size() > 0) {
            for (MyDeliverablesDAO mMItem : mDeliverables) {
                mMItem.setSelected(selection);
            }
        }

        RefreshList();

        if (mHandler != null) {
            Message m = new Message();
            m.obj = GetAllSelectedCount();
            mHandler.sendMessage(m);
        }

    }

    /**
     * Counts the selected items with the same scan as GetAllSelected, so an empty or null list
     * gives 0.
     */
    public int GetAllSelectedCount() {
        List<MyDeliverablesDAO> tSelected = new ArrayList<>();
        if (mDeliverables != null && mDeliverables.size() > 0) {
            for (MyDeliverablesDAO mMItem : mDeliverables) {
                if (mMItem.isSelected()) {
                    tSelected.add(mMItem);
                }
            }
        }

        return tSelected.size();

    }

    /**
     * Returns null only when the list itself is null; a position outside the list's range throws
     * IndexOutOfBoundsException.
     */
    public MyDeliverablesDAO GetCardFromPosition(int position) {
        if (mDeliverables != null) {
            return mDeliverables.get(position);
        }
        return null;
    }

    /**
     * Turning selection off also clears every selected flag, but no count is sent to the Handler.
     * Nothing is redrawn when the list is empty.
     */
    public void SelectionAvailable(boolean available) {
        if (mDeliverables != null && mDeliverables.size() > 0) {
            for (MyDeliverablesDAO deliverables : mDeliverables) {
                deliverables.setSelectionAvailable(available);
                if (!available) {
                    deliverables.setSelected(false);
                }
            }
            RefreshList();
        }
    }
}
