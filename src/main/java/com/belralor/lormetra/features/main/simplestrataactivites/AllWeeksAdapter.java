/*
 * Binds a list of Week items into selectable cards. Each card shows a day name chosen by its
 * position, Sunday to Saturday for positions 0 to 6, and the week's start day number below it. Two
 * kinds of selection exist side by side. Each Week has its own selected flag, which a click
 * toggles and which is reported to OnWeekSelect along with the whole list. The selected index
 * drives the card highlight when the current-day indicator mode is on. The three boolean flags
 * only change how rows are drawn, so callers set them before binding or refresh afterwards.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.simplestrataactivites.CommitmentByWeek.Week;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;


/**
 * <h1>AllWeeksAdapter</h1>
 * The adapter used to display the list of {@link Week} object in a Recycler View.
 */
public class AllWeeksAdapter extends RecyclerView.Adapter<AllWeeksAdapter.WeekViewHolder>  {

    /**
     * Index of the highlighted row, or -1 when none is highlighted. The constructor sets it to the
     * week that starts today, and clicks set it while changeableDays is true.
     */
    int selected = -1;
    /**
     * When true, rows are highlighted by the selected index and the date line is hidden. When
     * false, each Week's own selected flag decides the highlight.
     */
    boolean showCurrentDayIndecator = true;
    boolean showDayDate = true;
    boolean changeableDays = true;

    private final Date date;
    private final ArrayList<Week> weeks;
    /**
     * Highest position animated so far. Only rows beyond it slide in, so scrolling back up does
     * not replay the animation.
     */
    private int lastPosition = -1;
    public OnWeekSelect onWeekSelect;
    public OnDayWeekSelect onDayWeekSelect;

    /**
     * When selectCurrentWeek is true, marks the first week whose start date is today. Example: if
     * weeks[2] starts today, selected becomes 2 and that week's flag is set; if no week starts
     * today, selected stays -1 and no flag changes. The list is kept as passed, so clear and
     * addAll change the caller's list.
     */
    public AllWeeksAdapter(boolean selectCurrentWeek, ArrayList<Week> weeks, Date date, OnWeekSelect onWeekSelect){
        this.date = date;
        this.weeks = weeks;
        this.onWeekSelect = onWeekSelect;
        setHasStableIds(false);
        if (selectCurrentWeek) {
            for (int i = 0; i < weeks.size(); i++) {
                int index = getIndexOfCurrentWeekDay(weeks.get(i).getStartDate());
                if (index == 0) {
                    selected = i;
                    this.weeks.get(i).setSelected(true);
                    break;
                }
            }
        }   }

    public interface OnDayWeekSelect{
        public void onWeekSelect(Week week);
    }

    public interface OnWeekSelect{
        public void onWeekSelect(ArrayList<Week> weeks);
    }

    /**
     * Returns the default locale's month name for a zero-based index, so 0 gives January in an
     * English locale. Any value outside 0 to 11 returns the literal wrong.
     */
    String getMonthForInt(int num) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (num >= 0 && num <= 11 ) {
            month = months[num];
        }
        return month;
    }

    public void clear(){
        if(weeks != null)
            weeks.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the existing list and redraws every row; newList must not be null.
     */
    public void addAll(ArrayList<Week> newList){
        this.weeks.addAll(newList);
        notifyDataSetChanged();
    }


    @Override
    public WeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_weeks_single_row, parent, false);
        return new WeekViewHolder(view,parent.getContext());
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public ArrayList<Week> getWeeks(){
        return this.weeks;
    }

    public void setOnDayWeekSelect(OnDayWeekSelect onDayWeekSelect) {
        this.onDayWeekSelect = onDayWeekSelect;
    }

    /**
     * @param inputDate - the date to check
     * @return (0 - today) / (1 - upcoming day) / (-1 - none of the above)
     */
    private int getIndexOfCurrentWeekDay(Date inputDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(inputDate);
        final int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);
        final Calendar today = Calendar.getInstance();

        if (dayOfYear == today.get(Calendar.DAY_OF_YEAR)) {
            return 0;
        } else if (cal.after(today)) {
            return 1;
        } else {
            return -1;
        }

    }

    @Override
    public void onBindViewHolder(WeekViewHolder holder, int position) {

        // The listener keeps the position it had at bind time. A click clears the flag on every
        // other selected week and flips the clicked one, so clicking a week that is already
        // selected leaves none selected. It then reports the whole list, moves the highlight index
        // if allowed and redraws all rows so the old highlight is repainted. onWeekSelect must be
        // set, because it is called without a check.
        holder.cardView.setOnClickListener(v -> {
            Week day = weeks.get(position);
            for(Week w : weeks) {
                if (w.isSelected() && !w.equals(day))
                    w.setSelected(false);
                if(w.equals(day)){
                    day.setSelected(!day.isSelected());
                }
            }
            onWeekSelect.onWeekSelect(weeks);
            if (changeableDays) {
                selected = position;
            }
            notifyDataSetChanged();

        });

        // Both branches set the color and the visibility, so a recycled row never keeps the
        // earlier row's state.
        if (!showCurrentDayIndecator && weeks.get(position).isSelected()) {
            holder.showHideView.setVisibility(View.VISIBLE);
            holder.weekAboveTextView.setTextColor(holder.itemView.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.weekAboveTextView.setTextColor(holder.itemView.getResources().getColor(R.color.gray));
            holder.showHideView.setVisibility(View.INVISIBLE);

        }
        if (showDayDate) {
            holder.weekBelowTextView.setVisibility(View.VISIBLE);
        } else {
            holder.weekBelowTextView.setVisibility(View.GONE);

        }

        // Runs after the showDayDate step and overrides it. With the indicator on, the date line
        // is hidden even when showDayDate is true.
        if (showCurrentDayIndecator) {
            holder.showHideView.setVisibility(View.INVISIBLE);
            holder.weekBelowTextView.setVisibility(View.GONE);


            // Both branches set all three colors because rows are recycled.
            if (selected == position) {
                holder.cardView.setCardBackgroundColor(holder.itemView.getResources().getColor(R.color.colorHover));
                holder.weekAboveTextView.setTextColor(holder.itemView.getResources().getColor(R.color.colorPrimary));
                holder.weekBelowTextView.setTextColor(holder.itemView.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.cardView.setCardBackgroundColor(holder.itemView.getResources().getColor(R.color.white));
                holder.weekAboveTextView.setTextColor(holder.itemView.getResources().getColor(R.color.gray));
                holder.weekBelowTextView.setTextColor(holder.itemView.getResources().getColor(R.color.gray));
            }
        }

        holder.weekBelowTextView.setText(String.format("%d", weeks.get(position).getStartDay()));

        // Only positions 0 to 6 get a day label, and the label comes from the week's place in the
        // list, not from its date.
        switch (position){
            case 0:
                holder.weekAboveTextView.setText(R.string.sun);
                break;

            case 1:
                holder.weekAboveTextView.setText(R.string.mon);
                break;
            case 2:
                holder.weekAboveTextView.setText(R.string.tue);
                break;
            case 3:
                holder.weekAboveTextView.setText(R.string.wed);
                break;
            case 4:
                holder.weekAboveTextView.setText(R.string.thu);
                break;
            case 5:
                holder.weekAboveTextView.setText(R.string.fri);
                break;
            case 6:
                holder.weekAboveTextView.setText(R.string.sat);
                break;

        }

        setAnimation(holder.itemView, position);

    }

    public int getSelected() {
        return selected;
    }

    public void setShowDayDate(boolean showDayDate) {
        this.showDayDate = showDayDate;
    }

    public void setShowIndecator(boolean showCurrentDayIndecator) {
        this.showCurrentDayIndecator = showCurrentDayIndecator;
    }

    public void setChangeableDays(boolean changeableDays) {
        this.changeableDays = changeableDays;
    }

    /**
     * Example: binding positions 0, 1 and 2 animates each one. Binding position 1 again after
     * scrolling back does nothing, because lastPosition is already 2.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    @Override
    public int getItemCount() {
        return weeks.size();
    }


    class WeekViewHolder extends RecyclerView.ViewHolder  {
        CardView cardView;
        TextView weekAboveTextView;
        TextView weekBelowTextView;
        View showHideView;

        public WeekViewHolder(View viewItem, Context context) {
            super(viewItem);
            this.cardView = (CardView) viewItem.findViewById(R.id.card_view);
            this.weekAboveTextView = (TextView) viewItem.findViewById(R.id.week_above_text_view);
            this.weekBelowTextView = (TextView) viewItem.findViewById(R.id.week_below_text_view);
            this.showHideView = viewItem.findViewById(R.id.show_hide_view);
        }
    }
}
