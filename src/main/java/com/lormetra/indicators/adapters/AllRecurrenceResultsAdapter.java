/*
 * Shows recurrence results as rows of due date, weekday and target value, formatting both dates
 * with FormatsUtil's shared formatters. The Context kept in mContext when rows are created
 * supplies the locale that valuesFormat needs.
 */
package com.lormetra.indicators.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.data.models.RecurrenceResponseModel;
import com.lormetra.indicators.utils.FormatsUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

public class AllRecurrenceResultsAdapter extends RecyclerView.Adapter<AllRecurrenceResultsAdapter.RecurrenceViewHolder> {

    /**
     * Set in onCreateViewHolder; valuesFormat reads its locale, so at least one row must have been
     * created before that method is called.
     */
    private Context mContext;
    private ArrayList<RecurrenceResponseModel> recurrenceResponseModels;

    public AllRecurrenceResultsAdapter(ArrayList<RecurrenceResponseModel> recurrenceResponseModels) {
        this.recurrenceResponseModels = recurrenceResponseModels;
    }

    @NonNull
    @Override
    public RecurrenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_recurrence_results_single_row, parent, false);
        return new RecurrenceViewHolder(convertView, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecurrenceViewHolder holder, int position) {
        RecurrenceResponseModel currentItem = recurrenceResponseModels.get(position);
        // The same due date fills two views: the formatted date and the day name.
        holder.dateTextView.setText(FormatsUtil.getInstance().getRecurrenceStartDate().format(currentItem.getDueDate()));
        holder.dayTextView.setText(FormatsUtil.getInstance().getDayFormat().format(currentItem.getDueDate()));

        // Plain digits with no exponent. If the target value is null, the exception is caught and
        // the view is cleared.
        try {
            holder.targetValueTextView.setText(currentItem.getTargetValue().toPlainString());
        } catch (Exception e) {
            holder.targetValueTextView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return recurrenceResponseModels.size();
    }

    class RecurrenceViewHolder extends RecyclerView.ViewHolder {
        TextView dateTextView;
        TextView dayTextView;
        TextView targetValueTextView;

        public RecurrenceViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.recurrence_date_text_view);
            dayTextView = itemView.findViewById(R.id.recurrence_day_text_view);
            targetValueTextView = itemView.findViewById(R.id.target_value_text_view);
        }

    }

    /**
     * Builds a formatter that groups every three digits, keeps at most two decimals and at least
     * one integer digit, and uses the symbols of mContext's locale. For example, in an English
     * locale 1234567.891 gives 1,234,567.89 and 0.5 gives 0.5.
     */
    public DecimalFormat valuesFormat() {
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###,###", DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale));
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumIntegerDigits(1);
        return decimalFormat;
    }
}
