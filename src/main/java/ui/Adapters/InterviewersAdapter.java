/*
 * Shows recruiters in a RecyclerView with a checkbox per row, in multi-select or single-select
 * mode. Selection is held in each Recruiter's checked flag: setCheckedInterviewers records a
 * preselected set, and setList and setCheckedInterviewers mark rows whose id is in it and move
 * checked rows to the top. A tap on a row, or a user press on its checkbox, goes to applyCheck,
 * which updates the flags, passes the checked rows to selectionListener and redraws.
 * selectionListener must be set before the first tap, and allDataSource must be set before a tap
 * in single-select mode.
 */
package ui.Adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.App;

import com.landalin.vacancies.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import interfaces.SelectionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import models.Recruiter;

import ui.CustomViews.CustomTextview;

import utils.Util;

public class InterviewersAdapter extends RecyclerView.Adapter<InterviewersAdapter.ViewHolder> {

    private static final String TAG = "InterviewersAdapter";
    private List<Recruiter> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    public ArrayList<Recruiter> allDataSource;
    public boolean isSingleSelect;
    public int singleSelectedPosition;
    public String searchedText;
    public SelectionListener selectionListener;
    private int selectedPosition = -1;
    /**
     * Consulted only by setList; setCheckedInterviewers sorts regardless of this flag.
     */
    public boolean enableSort = true;


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public InterviewersAdapter(Context context, List<Recruiter> list, OnItemClickListener onItemClickListener) {
        this.list = list;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(List<Recruiter> list) {
        // Matches on id rather than on object identity, so fresh Recruiter instances from a reload
        // still come back checked; the incoming objects themselves are changed.
        StreamSupport.stream(list).forEach(recruiter -> recruiter.setChecked(getInterviewerById(recruiter.getId())));
        if (enableSort) {
            // Comparing o2 before o1 puts checked rows first, so [A unchecked, B checked] becomes
            // [B, A]; Collections.sort is stable, so each group keeps its incoming order.
            Collections.sort(list, (o1, o2) -> Boolean.compare(o2.isChecked(), o1.isChecked()));
        }
        this.list = list;
        InterviewersAdapter.this.notifyDataSetChanged();
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }


    private int prevSelectedPosition = -1;


    /**
     * With no preselected set stored, every row is reported unchecked; otherwise it scans the
     * whole set for each call.
     */
    private boolean getInterviewerById(int id) {
        if (checkedInterviewers != null) {
            return StreamSupport.stream(checkedInterviewers)
                    .anyMatch(t -> t.getId() == id);
        }
        return false;
    }


    private ArrayList<Recruiter> checkedInterviewers;

    /**
     * Keeps the caller's list by reference and then re-marks and re-sorts the current rows, so
     * list must already be set.
     */
    public void setCheckedInterviewers(ArrayList<Recruiter> interviewers) {
        this.checkedInterviewers = interviewers;
        StreamSupport.stream(list).forEach(recruiter -> recruiter.setChecked(getInterviewerById(recruiter.getId())));
        Collections.sort(list, (o1, o2) -> Boolean.compare(o2.isChecked(), o1.isChecked()));
        InterviewersAdapter.this.notifyDataSetChanged();
    }

    /**
     * Reads only the rows now in list, returning a new ArrayList each time.
     */
    public ArrayList<Recruiter> getSelectedInterviewers() {
        return StreamSupport.stream(list).filter(Recruiter::isChecked).collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * In single-select mode it clears flags across allDataSource, so a checked item missing from a
     * filtered list is cleared too; nothing is redrawn here.
     */
    public void resetSelectedInterviewers() {
        ArrayList<Recruiter> temps = StreamSupport.stream(
                isSingleSelect ? allDataSource : list).filter(Recruiter::isChecked).collect(Collectors.toCollection(ArrayList::new));
        if (temps != null) {
            StreamSupport.stream(temps).forEach(t -> t.setChecked(false));
        }
    }


    /**
     * In multi-select mode the row's flag flips; in single-select mode every flag is cleared first
     * and this row is checked, so tapping the checked row again leaves it checked.
     */
    private void applyCheck(int position) {
        if (!isSingleSelect) {
            if (list.get(position).isChecked()) {
                list.get(position).setChecked(false);
            } else {
                list.get(position).setChecked(true);
            }
        } else {
            resetSelectedInterviewers();
            list.get(position).setChecked(true);
        }

        // The listener gets the checked rows from the current list, and the full redraw refreshes
        // the rows that were cleared.
        selectionListener.onItemsSelected(getSelectedInterviewers());
        InterviewersAdapter.this.notifyDataSetChanged();
    }

    /**
     * Replaces the rows without re-marking or sorting, so each object's existing checked flag is
     * shown as it is.
     */
    public void setInterviewerList(ArrayList<Recruiter> savedInterviewerList) {
        this.list = savedInterviewerList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public InterviewersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_interviewer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InterviewersAdapter.ViewHolder holder, int position) {
        Recruiter data = list.get(position);
        holder.interviewerName.setText(data.getFullName());
        holder.position.setText(data.getRole());
        // The checkbox listener ignores this change because the button is not pressed during
        // binding.
        holder.select.setChecked(data.isChecked());
        if (!TextUtils.isEmpty(data.getImage())) {
            // The avatar is resized to a 50dp square in pixels, and the placeholder avatar is
            // shown if loading fails.
            Picasso.get()
                    .load(data.getImage())
                    .transform(transformation)
                    .error(R.drawable.higher_ic_avatar)
                    .resize(Util.pxFromDp(50.0F), Util.pxFromDp(50.0F))
                    .into(holder.userImage);
        } else {
            // Cancelling stops a pending load from the row this holder showed earlier, which could
            // otherwise replace the placeholder.
            Picasso.get().cancelRequest(holder.userImage);
            holder.userImage.setImageResource(R.drawable.higher_ic_avatar);
        }
    }

    /**
     * One instance is shared by every row's image request.
     */
    final Transformation transformation = new RoundedCornersTransformation(10, 5);


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextview interviewerName;
        CustomTextview position;
        AppCompatCheckBox select;
        ImageView userImage;
        View teamLeadView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            interviewerName = itemView.findViewById(R.id.tv_interviewer_name);
            position = itemView.findViewById(R.id.tv_position);
            select = itemView.findViewById(R.id.ch_select_interviewer);
            userImage = itemView.findViewById(R.id.iv_user_image);
            teamLeadView = itemView.findViewById(R.id.view_vertical_view);
            // Read once when the holder is created, so changing isSingleSelect later does not
            // restyle holders that already exist.
            if (isSingleSelect) {
                select.setButtonDrawable(R.drawable.single_selection_checkbox);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's current adapter position, so a tap after sorting or a data
                    // change reaches the row now shown.
                    applyCheck(getAdapterPosition());
                }
            });
            select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Only react to user taps, not programmatic changes from binding
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    applyCheck(getAdapterPosition());
                }
            });
        }
    }
}
