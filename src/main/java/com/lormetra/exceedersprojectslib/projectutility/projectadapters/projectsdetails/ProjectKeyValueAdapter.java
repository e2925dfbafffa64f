/*
 * Shows project history entries as "name:" followed by a value in a single row layout. A missing
 * value shows a pair of double quotes. Values typed "datetime" go through the shared date
 * formatter, and values typed "currency" get the currency prefix. AddAll appends to the list given
 * at construction and redraws every row.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectsdetails;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectHistoryCurrentValuePostDAO;

import java.util.List;

public class ProjectKeyValueAdapter extends RecyclerView.Adapter<ProjectKeyValueAdapter.ViewHolder> {
    private static String LOG_TAG = "ProjectUserAcsessAdapter";
    private List<ProjectHistoryCurrentValuePostDAO> mAttachments;
    private Activity context;
    InputMethodManager imm = null;
    String searched_text;


    /**
     * The list is kept by reference, so AddAll also changes the caller's list; mContext must be
     * non-null for getSystemService.
     */
    public ProjectKeyValueAdapter(List<ProjectHistoryCurrentValuePostDAO> items, Activity mContext) {
        this.mAttachments = items;
        this.context = mContext;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;

        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_key_value, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.name.setText(mAttachments.get(position).getName()+":");
        // A null or empty value is shown as two literal double-quote characters, so an empty field
        // stays visible in the row.
        if (mAttachments.get(position).getValue() != null && mAttachments.get(position).getValue().length() != 0)
            holder.value.setText(mAttachments.get(position).getValue());
        else
            holder.value.setText("\"\"");

        // The type can replace the text set above. For example, type "currency" with value "250"
        // shows CURRENCY followed by "250", while type "datetime" with an empty value keeps the
        // quote characters. Any other type keeps the raw value.
        if(mAttachments.get(position).getType()!=null && mAttachments.get(position).getType().length() > 0){
            // The type comparisons are case-sensitive, so "DateTime" is shown unformatted.
            if(mAttachments.get(position).getType().equals("datetime") && mAttachments.get(position).getValue()!=null) {
                if (mAttachments.get(position).getValue() != null && mAttachments.get(position).getValue().length() > 0)
                    holder.value.setText(ProjectsShared.getInstance().getDisplayDateTime(mAttachments.get(position).getValue(), true));
            }else if(mAttachments.get(position).getType().equals("currency") && mAttachments.get(position).getValue() != null && mAttachments.get(position).getValue().length() > 0){
                holder.value.setText(ProjectConstants.CURRENCY + mAttachments.get(position).getValue());
            }
        }



    }


   @Override
    public int getItemCount() {
        return mAttachments.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    private void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * Appends the entries and redraws every row; nothing happens while the backing list is null.
     */
    public void AddAll(List<ProjectHistoryCurrentValuePostDAO> list) {
        if (mAttachments != null) {
            mAttachments.addAll(list);
            RefreshList();
        }
    }



    /**
     * Holds the name and value views that onBindViewHolder fills for each entry.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView name,value;
         LinearLayout key_value_row;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            value = (TextView) itemView.findViewById(R.id.value);
            key_value_row = (LinearLayout) itemView.findViewById(R.id.key_value_row);
        }

    }

}
