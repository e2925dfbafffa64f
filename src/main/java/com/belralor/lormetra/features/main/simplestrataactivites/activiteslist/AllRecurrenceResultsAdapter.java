/*
 * Shows one row per recurrence occurrence: the due date in two FormatsUtil formats (date and day)
 * and the target value as plain text. The list passed to the constructor is kept as is, not
 * copied, so later changes to it show up after a notify call. The parent's context is captured
 * when view holders are created, and valuesFormat uses it to pick the locale for its grouped
 * number format.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.simplestrataactivites.FormatsUtil;
import com.belralor.lormetra.features.main.simplestrataactivites.RecurrenceResponseModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

public class AllRecurrenceResultsAdapter extends RecyclerView.Adapter<AllRecurrenceResultsAdapter.RecurrenceViewHolder> {

    private Context mContext;

    private ArrayList<RecurrenceResponseModel> recurrenceResponseModels;

    public AllRecurrenceResultsAdapter(ArrayList<RecurrenceResponseModel> recurrenceResponseModels) {
        this.recurrenceResponseModels = recurrenceResponseModels;
    }

    @NonNull
    @Override
    public RecurrenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // valuesFormat reads this context's locale, so it can only be called after at least one
        // view holder has been created.
        mContext = parent.getContext();
        return new RecurrenceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.all_recurrence_results_single_row, parent, false), parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull AllRecurrenceResultsAdapter.RecurrenceViewHolder holder, int position) {
        RecurrenceResponseModel recurrenceResponseModel = recurrenceResponseModels.get(position);

        // The same due date feeds both texts, one as a date and one as a day.
        holder.dateTextView.setText(FormatsUtil.getInstance().getRecurrenceStartDate().format(recurrenceResponseModel.getDueDate()));
        holder.dayTextView.setText(FormatsUtil.getInstance().getDayFormat().format(recurrenceResponseModel.getDueDate()));
        // toPlainString avoids exponent notation, so 1E+3 shows as 1000. Any exception, including
        // a null target value, is ignored and the target text is left empty.
        holder.targetValueTextView.setText("");
        try {
            holder.targetValueTextView.setText(recurrenceResponseModel.getTargetValue().toPlainString());
        } catch (Exception e) {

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

        /**
         * The context argument is not stored by the holder.
         */
        public RecurrenceViewHolder(@NonNull View itemView, Context context) {
            super(itemView);

            dateTextView = itemView.findViewById(R.id.recurrence_date_text_view);
            dayTextView = itemView.findViewById(R.id.recurrence_day_text_view);
            targetValueTextView = itemView.findViewById(R.id.target_value_text_view);
        }
    }

    /**
     * Builds a locale-aware formatter with grouping, at most two decimals and at least one integer
     * digit; for example, under an English locale 1234.567 formats as "1,234.57" and 0.5 as "0.5".
     */
    public DecimalFormat valuesFormat() {
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###,###",
                DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale));
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumIntegerDigits(1);
        return decimalFormat;
    }
}
