/*
 * Binds a list of Week items into rows labelled Monday to Sunday by their position, each with a
 * selection marker and, when enabled, the week's start day number. A tap makes the tapped row the
 * only selected row or clears it, then reports the whole list to OnWeekSelect. For dashboard use
 * it also reports the chosen Week, or null, to OnDayWeekSelect, and then it rebinds every row. The
 * weeks list is the caller's own object, so clear, addAll and the click handler all change it in
 * place. setShowDayDate takes effect only on the next bind, so callers need to trigger a refresh
 * after it.
 */
package com.lormetra.indicators.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.data.models.CommitmentByWeek.Week;

import java.util.ArrayList;
import java.util.Date;

public class AllWeeksAdapter extends RecyclerView.Adapter<AllWeeksAdapter.WeekViewHolder> {

    /**
     * The same list object the caller passed in; every adapter position indexes straight into it.
     */
    private final ArrayList<Week> weeks;
    private final boolean isFromDashboard;
    boolean showDayDate = false;
    /**
     * Highest position animated so far; it starts at -1 so that position 0 animates on its first
     * bind.
     */
    private int lastPosition = -1;
    public OnWeekSelect onWeekSelect;
    public OnDayWeekSelect onDayWeekSelect;

    public AllWeeksAdapter(boolean isFromDashboard, ArrayList<Week> allWeeks, Date sDate, OnWeekSelect
            onWeekSelect) {
        this.isFromDashboard = isFromDashboard;
        weeks = allWeeks;
        this.onWeekSelect = onWeekSelect;
        setHasStableIds(false);
    }

    public void clear() {
        if (weeks != null)
            weeks.clear();
        // lastPosition is left unchanged, so rows later re-added at positions already seen do not
        // slide in again.
        notifyDataSetChanged();

    }

    public void addAll(ArrayList<Week> items) {
        weeks.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WeekViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WeekViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .all_weeks_single_row, parent, false));

    }

    public ArrayList<Week> getWeeks() {
        return weeks;
    }

    public void setOnDayWeekSelect(OnDayWeekSelect onDayWeekSelect) {
        this.onDayWeekSelect = onDayWeekSelect;
    }

    @Override
    public void onBindViewHolder(@NonNull WeekViewHolder holder, int position) {
        // Selection drives both the marker and the label colour; INVISIBLE rather than GONE keeps
        // the marker's space so the row does not change size.
        if (weeks.get(position).isSelected()) {
            holder.showHideView.setVisibility(View.VISIBLE);
            holder.weekAboveTextView.setTextColor(holder.itemView.getResources().getColor(R
                    .color.colorPrimary));
        } else {
            holder.weekAboveTextView.setTextColor(holder.itemView.getResources().getColor(R
                    .color.gray));
            holder.showHideView.setVisibility(View.INVISIBLE);
        }
        if (showDayDate) {
            holder.weekBelowTextView.setVisibility(View.VISIBLE);
        } else holder.weekBelowTextView.setVisibility(View.GONE);
        // The start day is formatted as a plain integer, so 14 becomes "14"; the text is set even
        // while the view is hidden.
        holder.weekBelowTextView.setText(String.format("%d", weeks.get(position).getStartDay()));
        // The day label comes from the row position, not from the Week: position 0 is Monday
        // through position 6 Sunday, so the list is expected in that order.
        switch (position) {
            case 0:
                holder.weekAboveTextView.setText(R.string.mon);
                break;
            case 1:
                holder.weekAboveTextView.setText(R.string.tue);
                break;
            case 2:
                holder.weekAboveTextView.setText(R.string.wed);
                break;
            case 3:
                holder.weekAboveTextView.setText(R.string.thu);
                break;
            case 4:
                holder.weekAboveTextView.setText(R.string.fri);
                break;
            case 5:
                holder.weekAboveTextView.setText(R.string.sat);
                break;
            case 6:
                holder.weekAboveTextView.setText(R.string.sun);
                break;
        }
        setAnimation(holder.itemView, position);
    }

    public void setShowDayDate(boolean show) {
        showDayDate = show;
    }

    /**
     * Here is the key method to apply the animation
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Only a row whose position exceeds every earlier bound position slides in, so
            // scrolling back to row 2 after row 5 was bound shows no animation.
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), android
                    .R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return weeks.size();
    }

    class WeekViewHolder extends RecyclerView.ViewHolder {
        private final TextView weekAboveTextView;
        private final TextView weekBelowTextView;
        private final View showHideView;

        public WeekViewHolder(View itemView) {
            super(itemView);
            weekAboveTextView = itemView.findViewById(R.id.week_above_text_view);
            weekBelowTextView = itemView.findViewById(R.id.week_below_text_view);
            showHideView = itemView.findViewById(R.id.show_hide_view);
            itemView.setOnClickListener(view -> {
                int adapterPosition = getAdapterPosition();
                // NO_POSITION comes when the tap lands while the row is being removed or a layout
                // is pending; indexing the list with it would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                Week w = weeks.get(adapterPosition);
                // Every other selected week is cleared first, so after the tap only the tapped
                // week can still be selected; equals decides which week was tapped.
                for (Week week : weeks) {
                    if (week.isSelected() && !week.equals(w)) {
                        week.setSelected(false);
                    }
                }
                // Toggling lets a second tap on the same row deselect it.
                w.setSelected(!w.isSelected());

                // This call has no null check, so the listener given to the constructor must not
                // be null.
                onWeekSelect.onWeekSelect(weeks);

                // Dashboard callers get the tapped Week when it became selected and null when the
                // tap deselected it.
                if (isFromDashboard) {
                    if (onDayWeekSelect != null)
                        if (w.isSelected()) {
                            onDayWeekSelect.onWeekSelect(w);
                        } else {
                            w.setSelected(false);
                            onDayWeekSelect.onWeekSelect(null);
                        }
                }
                // A full rebind is needed because one tap can change the selection state of two
                // rows at once.
                notifyDataSetChanged();
            });
        }
    }

    public interface OnWeekSelect {
        void onWeekSelect(ArrayList<Week> weeks);
    }

    public interface OnDayWeekSelect {
        void onWeekSelect(Week week);
    }
}
