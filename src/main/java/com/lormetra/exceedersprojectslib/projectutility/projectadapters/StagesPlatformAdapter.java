/*
 * Binds each KeyValueDAO to the platform's two-line list row, key on the first line and value on
 * the second, and fades the row by its active flag.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.KeyValueDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * The stages or platforms of a project as name and share ("Design", "25%"); inactive ones are
 * shown dimmed.
 */
public class StagesPlatformAdapter extends RecyclerView.Adapter<StagesPlatformAdapter.ViewHolder> {

    private final List<KeyValueDAO> mItems;
    private final Activity context;

    public StagesPlatformAdapter(List<KeyValueDAO> items, Activity context) {
        // A null list becomes an empty one; any other list is shown as given, without a copy.
        this.mItems = items != null ? items : new ArrayList<>();
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KeyValueDAO item = mItems.get(position);
        holder.key.setText(item.getKey());
        holder.value.setText(item.getValue());
        // Alpha is set on every bind, both ways, so a recycled row that was dimmed for an inactive
        // item is restored for an active one; inactive rows draw at half opacity.
        holder.itemView.setAlpha(item.isActive() ? 1f : 0.5f);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView key, value;

        public ViewHolder(View itemView) {
            super(itemView);
            key = itemView.findViewById(android.R.id.text1);
            value = itemView.findViewById(android.R.id.text2);
        }
    }
}
