/*
 * Shows a list of time efforts in a RecyclerView, one row per effort with a date line, an
 * hours-and-minutes value and an optional note. Efforts whose hours and minutes are both zero are
 * dropped in the constructor and in addAll, so the adapter's list never holds them. The formatting
 * context comes from the first view holder created, so binding depends on onCreateViewHolder
 * having run first, which RecyclerView ensures. Long notes start clamped to five lines with the
 * dots and see-more views shown, and a tap expands or collapses them, with the state kept per view
 * holder.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AllEffortsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter-wide copy of the last expand or collapse; what a tap does is decided by
     * EffortsViewHolder.expanded instead.
     */
    private boolean isExpanded = false;
    /**
     * ArrayList for storing Efforts list
     */
    private ArrayList<Effort> efforts = new ArrayList<>();
    /**
     * Variable for storing lastPosition
     */
    int lastPosition = -1;
    /**
     * App type passed in by the fragment; type 3 shows a time-less creation date string unchanged
     * instead of converting it from UTC.
     */
    private final int appType;
    View view;
    /**
     * Context object
     */
    public Context context = null;

    public AllEffortsAdapter(ArrayList<Effort> efforts, int appType) {
        // The caller's list is not kept: removeZeroEfforts builds a new ArrayList, so later
        // changes to the argument do not reach the adapter, and clear() empties only this copy.
        this.efforts = (ArrayList<Effort>) removeZeroEfforts(efforts);
        this.appType = appType;
    }

    /**
     * Method clears adapter
     */
    public void clear() {
        efforts.clear();
        notifyDataSetChanged();
    }

    /**
     * Method adds all elements
     */
    public void addAll(ArrayList<Effort> efforts) {
        // Filters the incoming batch the same way as the constructor, appends it after the
        // existing rows and redraws the whole list.
        this.efforts.addAll(removeZeroEfforts(efforts));
        notifyDataSetChanged();
    }

    /**
     * Returns a new list in the original order without the efforts whose minutes and hours are
     * both 0; for example 0 h 30 min and 2 h 0 min are kept and 0 h 0 min is dropped. A null list
     * throws NullPointerException.
     */
    private List<Effort> removeZeroEfforts(List<Effort> efforts) {
        List<Effort> obtainedEfforts = new ArrayList<>();
        for (Effort effort : efforts) {
            if (!(effort.getMinutes() == 0 && effort.getHours() == 0)) {
                obtainedEfforts.add(effort);
            }
        }
        return obtainedEfforts;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_efforts_single_row, parent, false);
        return new EffortsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EffortsViewHolder effortsViewHolder = (EffortsViewHolder) holder;
        Effort effort = getItem(position);
        // The date line takes four shapes: with start and end times it reads date (start - end),
        // with only a start it reads date (start), with only an end it shows just (end) without
        // the date, and with neither it shows the date alone. A missing creation date shows a dash
        // whatever the times are.
        if (effort.getCreationDate() != null) {
            if (effort.getStartTime() != null && effort.getEndTime() != null) {
                effortsViewHolder.creationDateEffort.setText(FormatsUtil.getInstance().utcToLocalConverterEfforts(effort.getCreationDate(), context) + " (" + FormatsUtil.getInstance().utcToLocalConverterHHEfforts(effort.getStartTime(), context) + " - " + FormatsUtil.getInstance().utcToLocalConverterHHEfforts(effort.getEndTime(), context) + ")");
            } else if (effort.getStartTime() != null) {
                effortsViewHolder.creationDateEffort.setText(FormatsUtil.getInstance().utcToLocalConverterEfforts(effort.getCreationDate(), context) + " (" + FormatsUtil.getInstance().utcToLocalConverterHHEfforts(effort.getStartTime(), context) + ")");
            } else if (effort.getEndTime() != null) {
                effortsViewHolder.creationDateEffort.setText("(" + FormatsUtil.getInstance().utcToLocalConverterHHEfforts(effort.getEndTime(), context) + ")");
            } else {
                if (appType == 3) {
                    effortsViewHolder.creationDateEffort.setText(effort.getCreationDate());
                } else {
                    effortsViewHolder.creationDateEffort.setText(FormatsUtil.getInstance().utcToLocalConverterEfforts(effort.getCreationDate(), context));
                }
            }
        } else {
            effortsViewHolder.creationDateEffort.setText("-");
        }
        // The formatter runs twice, once to test for null and once to display, and a null result
        // shows a dash.
        if (FormatsUtil.getInstance().effortsFormatCreatActivity(context, effort.getHours(), effort.getMinutes()) != null) {
            effortsViewHolder.hourMinuteEffortTextView.setText(String.format("%s", FormatsUtil.getInstance().effortsFormatCreatActivity(context, effort.getHours(), effort.getMinutes())));
        } else {
            effortsViewHolder.hourMinuteEffortTextView.setText("-");
        }
        if (effort.getNote() != null) {
            effortsViewHolder.noteEffortTextView.setVisibility(View.VISIBLE);
            effortsViewHolder.noteEffortTextView.setText(effort.getNote());
            // A tap collapses to 5 lines when this row is expanded. Otherwise it expands
            // only if the text is currently cut off, so short notes do not react.
            effortsViewHolder.noteEffortTextView.setOnClickListener(clickedView -> {
                if (effortsViewHolder.expanded) {
                    collapseTextView(5, effortsViewHolder);
                } else if (isEllipsized(effortsViewHolder)) {
                    expandTextView(effortsViewHolder);
                }
            });
            // The check waits 200 ms so the TextView has been laid out, because before layout
            // getLayout() is null and isEllipsized reports false. A cut-off note is clamped to 5
            // lines with the dots and see-more views shown, otherwise those views are hidden. If
            // the holder was rebound to a note-less effort in the meantime, the visibility test
            // skips the work.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (effortsViewHolder.noteEffortTextView.getVisibility() != View.VISIBLE)
                        return;
                    if (isEllipsized(effortsViewHolder)) {
                        collapseTextView(5, effortsViewHolder);
                        effortsViewHolder.virtualThreeDots.setVisibility(View.VISIBLE);
                        effortsViewHolder.notesSeeMoreTextView.setVisibility(View.VISIBLE);
                    } else {
                        effortsViewHolder.virtualThreeDots.setVisibility(View.GONE);
                        effortsViewHolder.notesSeeMoreTextView.setVisibility(View.GONE);
                    }
                }
            }, 200);
        } else {
            effortsViewHolder.noteEffortTextView.setVisibility(View.GONE);
            effortsViewHolder.virtualThreeDots.setVisibility(View.GONE);
            effortsViewHolder.notesSeeMoreTextView.setVisibility(View.GONE);
        }
        // Keeps the highest position bound so far and never lowers it: binding 0, 1, 2 and then 1
        // again leaves it at 2.
        if ((effortsViewHolder != null) && (position > lastPosition)) {
            lastPosition = position;
        }

    }

    /**
     * Creating a holder also sets the adapter's shared context field, which onBindViewHolder uses
     * for every date and value format.
     */
    public class EffortsViewHolder extends RecyclerView.ViewHolder {
        TextView creationDateEffort;
        TextView noteEffortTextView;
        TextView hourMinuteEffortTextView;
        TextView notesSeeMoreTextView;
        TextView virtualThreeDots;
        boolean expanded = false;


        EffortsViewHolder(View v) {
            super(v);
            creationDateEffort = v.findViewById(R.id.creation_date_effort);
            noteEffortTextView = v.findViewById(R.id.effort_note_text_view);
            hourMinuteEffortTextView = v.findViewById(R.id.effort_value_right_text_view);
            virtualThreeDots = v.findViewById(R.id.virtual_three_dots_text_view);
            notesSeeMoreTextView = v.findViewById(R.id.notes_see_more_text_view);
            context = v.getContext();
        }
    }

    /**
     * Builds an hours text ending in " h", with %2d padding hours and minutes to width 2 with
     * spaces: 3 h 5 min gives " 3: 5 h", 12 h 0 min gives "12:00 h", minutes 7 alone gives "0: 7
     * h", hours 4 alone gives " 4 h", and both null give an empty string.
     */
    public String effortsFormat(Context context, Integer hours, Integer minutes) {
        String temp;
        if (hours != null) {
            String removeLeadingZeroes = hours.toString();
            // For hours 0 the stripped text is empty, so the parse is skipped and hours stays 0.
            temp = StringUtils.stripStart(removeLeadingZeroes, "0");

            if (temp != null && !temp.isEmpty()) {
                hours = Integer.parseInt(temp);
            }
        }
        if (hours == null && minutes == null) {
            return "";
        } else if (hours == null) {
            return String.format("0:%2d %s", minutes, "h");
        } else if (minutes == null) {
            if (hours > 9) {
                return String.format("%2d %s", hours, "h");
            } else {
                return String.format("%2d %s", hours, "h");
            }
        } else if (minutes == 0) {
            return String.format("%2d:00 %s", hours, "h");
        } else {
            return String.format("%2d:%2d %s", hours, minutes, "h");
        }
    }

    private Effort getItem(int position) {
        return efforts.get(position);
    }

    @Override
    public int getItemCount() {
        return efforts.size();
    }

    private void expandTextView(EffortsViewHolder effortsViewHolder) {
        effortsViewHolder.notesSeeMoreTextView.setVisibility(View.GONE);
        effortsViewHolder.virtualThreeDots.setVisibility(View.GONE);
        isExpanded = true;
        effortsViewHolder.expanded = true;
        // From the collapsed value 5 maxLines animates to 1000 and from any other value back to 5,
        // over 200 ms.
        ObjectAnimator animation = ObjectAnimator.ofInt(effortsViewHolder.noteEffortTextView, "maxLines", effortsViewHolder.noteEffortTextView.getMaxLines() == 5 ? 1000 : 5);
        animation.setDuration(200).start();
    }

    /**
     * Callers here always pass 5. The delayed layout check in onBindViewHolder also calls this, so
     * a newly bound long note starts collapsed and not expanded.
     */
    private void collapseTextView(int numLines, EffortsViewHolder effortsViewHolder) {
        effortsViewHolder.notesSeeMoreTextView.setVisibility(View.VISIBLE);
        effortsViewHolder.virtualThreeDots.setVisibility(View.VISIBLE);
        isExpanded = false;
        effortsViewHolder.expanded = false;
        ObjectAnimator animation = ObjectAnimator.ofInt(effortsViewHolder.noteEffortTextView, "maxLines", numLines);
        animation.setDuration(200).start();
    }

    /**
     * Returns false when the view has no layout yet or no lines, which is why binding defers its
     * first check.
     */
    private boolean isEllipsized(EffortsViewHolder effortsViewHolder) {
        boolean isEllipsized = false;
        Layout layout = effortsViewHolder.noteEffortTextView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                //Check the ellipsis count of the last line (since ellipsis is only at the last line)
                if (layout.getEllipsisCount(lines - 1) > 0) {
                    isEllipsized = true;
                }
            }
        }
        return isEllipsized;
    }
}
