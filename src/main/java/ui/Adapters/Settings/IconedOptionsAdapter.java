/*
 * Shows a list of OptionItem entries as rows from item_permission, each with an icon, a label and
 * a check mark, and reports a tapped row to an OptionDialogClickListener. A tap marks the item
 * checked through OptionItem.setChecked, which also receives the whole list. It then refreshes
 * every row, so onBindViewHolder redraws icons and check marks from each item's checked state.
 */
package ui.Adapters.Settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landalin.vacancies.R;

import interfaces.OptionDialog.OptionDialogClickListener;

import java.util.ArrayList;

import models.OptionItem;

public class IconedOptionsAdapter extends RecyclerView.Adapter<IconedOptionsAdapter.ViewHolder> {


    private Context context;
    private ArrayList<OptionItem> options;
    private static final String TAG = "IconedOptionsAdapter";
    /**
     * Called on every row tap, so it must be set, by the constructor or by
     * setOnOptionclickListener, before the user can tap.
     */
    private OptionDialogClickListener optionDialogClickListener;

    public IconedOptionsAdapter(Context context, ArrayList<OptionItem> options,OptionDialogClickListener optionDialogClickListener) {
        this.context = context;
        this.options = options;
        this.optionDialogClickListener = optionDialogClickListener;
    }

    public void setDataSource(ArrayList<OptionItem> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so callers see the checked flags changed by taps.
     */
    public ArrayList<OptionItem> getOptions () {
        return this.options;
    }

    public void setOnOptionclickListener(OptionDialogClickListener optionDialogClickListener) {
        this.optionDialogClickListener = optionDialogClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_permission, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        OptionItem option = options.get(position);
        holder.icon.setImageResource(option.getIcon());
        holder.option.setText(option.getItem());

        // A checked item shows the check mark and its checked icon. Otherwise the mark is hidden
        // and the plain icon is set, which a recycled row needs after it has shown a checked item.
        if (option.isChecked()) {
            holder.check.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(option.getCheckedIcon());
        } else {
            holder.check.setVisibility(View.GONE);
            holder.icon.setImageResource(option.getIcon());
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView option;
        ImageView check;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            option = (TextView) itemView.findViewById(R.id.tv_option_text);
            check = (ImageView) itemView.findViewById(R.id.iv_check);

            itemView.setOnClickListener(v -> {

                // The tapped position is read here and later picks the item passed to the
                // listener.
                int position = getAdapterPosition();
                options.get(getAdapterPosition()).setChecked(true,position,options);
                // Every row is rebound, not just the tapped one, so any checked state stored on
                // other items is redrawn too.
                notifyDataSetChanged();

                optionDialogClickListener.onOptionDialogSelected(1,true,options.get(position));
            });
        }

    }

}
