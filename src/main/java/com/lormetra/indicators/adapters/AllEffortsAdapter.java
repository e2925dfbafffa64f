/*
 * Shows effort entries as rows with a date and time range, logged versus estimated minutes, and a
 * collapsible note. onBindViewHolder builds the date text through FormatsUtil and totals hours and
 * minutes into minutes, which listEfforts turns into a compact "logged/estimated min" label. For a
 * row with a note, a check posted 200 ms later (after layout) decides whether the note is cut off
 * and shows the "see more" and dots views. A tap then expands or collapses the note by animating
 * maxLines. Each holder writes the adapter's context field when it is built, and the FormatsUtil
 * calls read it.
 */
package com.lormetra.indicators.adapters;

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

import com.lormetra.indicators.R;
import com.lormetra.indicators.data.models.Effort;
import com.lormetra.indicators.utils.FormatsUtil;

import java.util.ArrayList;

public class AllEffortsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; clear and addAll change the caller's list.
     */
    private final ArrayList<Effort> efforts;
    private final int appType;
    /**
     * Assigned by each EffortsViewHolder constructor, so it is set before any row is bound.
     */
    public Context context = null;

    public AllEffortsAdapter(ArrayList<Effort> efforts, int appType) {
        this.efforts = efforts;
        this.appType = appType;
    }

    public void clear() {
        efforts.clear();
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<Effort> comments) {
        efforts.addAll(comments);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_efforts_single_row, parent, false);
        return new EffortsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final EffortsViewHolder effortsViewHolder = (EffortsViewHolder) holder;
        Effort currentEffort = getItem(position);
        // Both times give "date (start - end)". Only a start gives "date (start)". Only an end
        // gives "(end)" with no date. With no times, appType 3 shows the raw creation string and
        // other types show the converted date. A null creation date shows "-" whatever the times
        // are.
        if (currentEffort.getCreationDate() != null) {
            if (currentEffort.getStartTime() != null && currentEffort.getEndTime() != null) {
                effortsViewHolder.creationDateEffort.setText((FormatsUtil.getInstance().utcToLocalConverterEfforts(currentEffort.getCreationDate(), context)) + " (" + FormatsUtil.getInstance().utcToLocalConverterHHEfforts(currentEffort.getStartTime(), context) + " - " + FormatsUtil.getInstance().utcToLocalConverterHHEfforts(currentEffort.getEndTime(), context) + ")");
            } else if (currentEffort.getStartTime() != null) {
                effortsViewHolder.creationDateEffort.setText((FormatsUtil.getInstance().utcToLocalConverterEfforts(currentEffort.getCreationDate(), context)) + " (" + FormatsUtil.getInstance().utcToLocalConverterHHEfforts(currentEffort.getStartTime(), context) + ")");
            } else if (currentEffort.getEndTime() != null) {
                effortsViewHolder.creationDateEffort.setText("(" + FormatsUtil.getInstance().utcToLocalConverterHHEfforts(currentEffort.getEndTime(), context) + ")");
            } else if (appType == 3) {
                effortsViewHolder.creationDateEffort.setText(currentEffort.getCreationDate());
            } else {
                effortsViewHolder.creationDateEffort.setText(FormatsUtil.getInstance().utcToLocalConverterEfforts(currentEffort.getCreationDate(), context));
            }
        } else {
            effortsViewHolder.creationDateEffort.setText("-");
        }
        // Hours and minutes are combined into minutes; for example, 2 h 15 min logged against 4 h
        // estimated passes 135 and 240.
        listEfforts(((currentEffort.getHours() * 60) + currentEffort.getMinutes()), ((currentEffort.getEstHours() * 60) + currentEffort.getEstMinutes()), effortsViewHolder.hourMinuteEffortTextView);
        if (currentEffort.getNote() != null) {
            effortsViewHolder.noteEffortTextView.setVisibility(View.VISIBLE);
            effortsViewHolder.noteEffortTextView.setText(currentEffort.getNote());
            effortsViewHolder.noteEffortTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row keeps its own expanded state, so a tap toggles only that row's note.
                    if (effortsViewHolder.isExpanded)
                        collapseTextView(5, effortsViewHolder);
                    else if (isEllipsized(effortsViewHolder)) {
                        expandTextView(effortsViewHolder);
                    }
                }
            });
            // The delay lets the TextView lay out, so getLayout is non-null when isEllipsized
            // runs. The check stops if the note was hidden in the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (effortsViewHolder.noteEffortTextView.getVisibility() != View.VISIBLE)
                        return;
                    if (isEllipsized(effortsViewHolder)) {
                        // A note that overflows is pinned to 5 lines, and the dots and "see more"
                        // views are shown.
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
    }

    private Effort getItem(int position) {
        return efforts.get(position);
    }

    @Override
    public int getItemCount() {
        return efforts.size();
    }

    private void expandTextView(EffortsViewHolder holder) {
        holder.notesSeeMoreTextView.setVisibility(View.GONE);
        holder.virtualThreeDots.setVisibility(View.GONE);
        holder.isExpanded = true;
        final int vId = 200;
        // ObjectAnimator calls setMaxLines through the "maxLines" property. It goes to 1000 lines
        // when the limit is currently 5, otherwise back to 5.
        ObjectAnimator animation = ObjectAnimator.ofInt(holder.noteEffortTextView, "maxLines", holder.noteEffortTextView.getMaxLines() == 5 ? 1000 : 5);
        animation.setDuration(vId).start();
    }

    private void collapseTextView(int maxLine, EffortsViewHolder holder) {
        holder.notesSeeMoreTextView.setVisibility(View.VISIBLE);
        holder.virtualThreeDots.setVisibility(View.VISIBLE);
        holder.isExpanded = false;
        final int vId = 200;
        ObjectAnimator animation = ObjectAnimator.ofInt(holder.noteEffortTextView, "maxLines", maxLine);
        animation.setDuration(vId).start();
    }

    /**
     * Only the last laid-out line is checked. A null layout, meaning not yet measured, counts as
     * not ellipsized.
     */
    private boolean isEllipsized(EffortsViewHolder holder) {
        Layout layout = holder.noteEffortTextView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0)
                return layout.getEllipsisCount(lines - 1) > 0;
        }
        return false;
    }

    /**
     * Values above 1000 minutes are shown in thousands with one decimal and a K; exactly 1000
     * gives 1000/1000 = 1, which is not above 1, so it stays whole. For example, 1500 logged and
     * 800 estimated give "1.5K/800.0 min". Formatting uses the default locale, so the decimal
     * separator may differ.
     */
    private void listEfforts(Integer loggedEffort, Integer estimatedEffort, TextView effortTextView) {
        String loggedEffortValueTxt;

        if (loggedEffort != null && loggedEffort != 0 && estimatedEffort != null && estimatedEffort != 0) {
            float loggedEffortValue = loggedEffort;
            float estimatedEffortValue = estimatedEffort;


            if (loggedEffortValue / 1000 > 1 && estimatedEffortValue / 1000 > 1) {
                loggedEffortValueTxt = "%.1fK/%.1fK min";
                loggedEffortValue /= 1000;
                estimatedEffortValue /= 1000;
            } else if (loggedEffortValue / 1000 > 1) {
                loggedEffortValueTxt = "%.1fK/%.1f min";
                loggedEffortValue /= 1000;
            } else if (estimatedEffortValue / 1000 > 1) {
                loggedEffortValueTxt = "%.1f/%.1fK min";
                estimatedEffortValue /= 1000;
            } else {
                loggedEffortValueTxt = "%d/%d min";
            }

            // Values that came from integers stay whole, so the plain "%d/%d" template takes the
            // int cast that %d needs. K templates use %f and receive the floats.
            if (loggedEffortValue % 1 == 0 && estimatedEffortValue % 1 == 0 && !loggedEffortValueTxt.contains("K")) {
                effortTextView.setText(String.format(loggedEffortValueTxt, (int) loggedEffortValue, (int) estimatedEffortValue));
            } else {
                effortTextView.setText(String.format(loggedEffortValueTxt, loggedEffortValue, estimatedEffortValue));
            }

        } else if (loggedEffort != null && loggedEffort != 0) {
            // A missing side is shown as "--"; for example, 45 logged with no estimate gives
            // "45/-- min".
            String estimatedEffortValue = "--";
            float loggedEffortValue = loggedEffort;

            if (loggedEffortValue / 1000 > 1) {
                loggedEffortValueTxt = "%.1fK/%s min";
                loggedEffortValue /= 1000;
            } else {
                loggedEffortValueTxt = "%d/%s min";
            }

            if (loggedEffortValue % 1 == 0 && !loggedEffortValueTxt.contains("K")) {
                effortTextView.setText(String.format(loggedEffortValueTxt, (int) loggedEffortValue, estimatedEffortValue));
            } else {
                effortTextView.setText(String.format(loggedEffortValueTxt, loggedEffortValue, estimatedEffortValue));
            }

        } else if (estimatedEffort != null && estimatedEffort != 0) {
            String loggedEffortValue = "--";
            float estimatedEffortValue = estimatedEffort;

            if (estimatedEffortValue / 1000 > 1) {
                loggedEffortValueTxt = "%s/%.1fK min";
                estimatedEffortValue /= 1000;
            } else {
                loggedEffortValueTxt = "%s/%d min";
            }

            if (estimatedEffortValue % 1 == 0 && !loggedEffortValueTxt.contains("K")) {
                effortTextView.setText(String.format(loggedEffortValueTxt, loggedEffortValue, (int) estimatedEffortValue));
            } else {
                effortTextView.setText(String.format(loggedEffortValueTxt, loggedEffortValue, estimatedEffortValue));
            }

        } else {
            // Null or zero on both sides shows the "none" string resource.
            effortTextView.setText(R.string.none);
        }
    }

    public class EffortsViewHolder extends RecyclerView.ViewHolder {
        TextView noteEffortTextView;
        TextView virtualThreeDots;
        TextView creationDateEffort;
        TextView hourMinuteEffortTextView;
        TextView notesSeeMoreTextView;
        /**
         * Per-row flag set by expand and collapse. It is not reset in onBindViewHolder, so a
         * recycled holder carries it into its next item.
         */
        boolean isExpanded = false;

        EffortsViewHolder(View itemView) {
            super(itemView);
            creationDateEffort = itemView.findViewById(R.id.creation_date_effort);
            noteEffortTextView = itemView.findViewById(R.id.effort_note_text_view);
            hourMinuteEffortTextView = itemView.findViewById(R.id.effort_value_right_text_view);
            virtualThreeDots = itemView.findViewById(R.id.virtual_three_dots_text_view);
            notesSeeMoreTextView = itemView.findViewById(R.id.notes_see_more_text_view);
            context = itemView.getContext();
        }
    }

}
