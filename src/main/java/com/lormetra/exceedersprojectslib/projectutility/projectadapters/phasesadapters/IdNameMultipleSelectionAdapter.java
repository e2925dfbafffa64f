/*
 * A RecyclerView adapter that shows each IdNameDAO as a row with its name and a checkbox image,
 * and flips the item's userChecked flag when the row is tapped. The checked state lives on the
 * list items, not in the adapter: onBindViewHolder redraws each row from that flag, and
 * getAllICheckedtemList later filters on it. AddAll appends to the same list and redraws every
 * row.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.IdNameDAO;

import java.util.ArrayList;
import java.util.List;

public class IdNameMultipleSelectionAdapter extends RecyclerView.Adapter<IdNameMultipleSelectionAdapter.ViewHolder> {

    private static String LOG_TAG = "CreateProjectListShowAdapter";
    /**
     * The constructor stores the caller's list reference, not a copy, so taps and AddAll change
     * the caller's list as well.
     */
    private List<IdNameDAO> mProjects;
    /**
     * Each instance uses the Activity passed to its own constructor.
     */
    private Activity context;

    String searched_text;
    InputMethodManager imm = null;


    /**
     * projects must be non-null, because getItemCount calls size() on it.
     */
    public IdNameMultipleSelectionAdapter(List<IdNameDAO> projects, Activity globalContext ) {
        mProjects = projects;
        context = globalContext;

        imm = (InputMethodManager) context.getSystemService(globalContext.INPUT_METHOD_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_id_names, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // The two leading spaces pad the name away from the checkbox image.
        holder.listTitle.setText("  "+mProjects.get(position).getName());


        // Both branches set the drawable and the tint because holders are recycled, so a holder
        // last bound to a checked row would otherwise keep its tint on an unchecked one.
        if (mProjects.get(position).isUserChecked()){
            holder.image_checkbox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
            holder.image_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(context), PorterDuff.Mode.SRC_IN);
        }else{
            holder.image_checkbox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
            holder.image_box.getBackground().clearColorFilter();
        }


        // The listener captures the position from bind time and reads the item again when clicked.
        holder.row_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In read-only mode a tap is ignored and the item's flag is left as it was.
                if (searched_text != null && searched_text.length() > 0 && searched_text.equals("READ_ONLY")){
                    return;
                }

                // The flag and the row's views are updated in place, without a notify call, so no
                // other row is redrawn.
                if(mProjects.get(position).isUserChecked()){
                    mProjects.get(position).setUserChecked(false);
                    holder.image_checkbox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                    holder.image_box.getBackground().clearColorFilter();
                }else{
                    mProjects.get(position).setUserChecked(true);
                    holder.image_checkbox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
                    holder.image_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(context), PorterDuff.Mode.SRC_IN);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mProjects.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout row_selection, image_box;
        TextView listTitle;
        ImageView image_checkbox;


        public ViewHolder(View view) {
            super(view);

            row_selection  = (LinearLayout) view.findViewById(R.id.row_selection) ;
            image_box  = (LinearLayout) view.findViewById(R.id.image_box) ;
            image_checkbox  = (ImageView) view.findViewById(R.id.image_checkbox) ;
            listTitle = (TextView) view.findViewById(R.id.listTitle);

        }
    }


    /**
     * notifyDataSetChanged redraws every row, not only the changed ones.
     */
    private void RefreshList(){
        notifyDataSetChanged();
    }


    public List<IdNameDAO> getAllItemList(){

        return  mProjects;

    }

    /**
     * Builds a new list of the checked items, in list order. With three items and only the second
     * checked, the result holds just that item. A null or empty source gives null, not an empty
     * list, while a non-empty source with nothing checked gives an empty list, so callers must
     * handle both cases.
     */
    public List<IdNameDAO> getAllICheckedtemList(){

        if (mProjects != null && mProjects.size() > 0){

            List<IdNameDAO>temp = new ArrayList<>();



            for (IdNameDAO fk: mProjects){
                if (fk.isUserChecked()){
                    temp.add(fk);
                }
            }
            return  temp;

        }else {
            return null;
        }

    }



    /**
     * Nothing happens when the backing list is null. Otherwise the new items go to the end and
     * every row is redrawn.
     */
    public void AddAll(List<IdNameDAO> list) {
        if (mProjects != null) {
            mProjects.addAll(list);
            RefreshList();
        }
    }

}
