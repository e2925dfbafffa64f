/*
 * Shows a single-selection popup list whose rows are built from one of several lookup lists,
 * picked by an operation code. setDataSource clears the rows, and generateDataSource converts each
 * element into an OptionItem(id, name) according to mOperation. When a row is bound, it is marked
 * checked if its id equals mDefaultId, and its check mark follows isChecked. A click in
 * OptionsViewHolder checks that row, stores its id as the new default, refreshes every row and
 * then reports to the listener. The view type is fixed for the whole adapter: 1 inflates the
 * normal row and any other value inflates the multi-selection row.
 */
package ui.Adapters.popups;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landalin.vacancies.R;

import interfaces.OptionDialog.OptionDialogClickListener;

import java.util.ArrayList;

import models.Lookup;
import models.OptionItem;
import models.VacanciesModels.VacancyLookups;

public class OptionsItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Chooses which element type generateDataSource casts the list to, and is passed back
     * unchanged in both listener callbacks.
     */
    private int mOperation;

    /**
     * Id of the row to show as checked, compared with each OptionItem id during binding. It starts
     * at 0, which matches no row for operation 1, because string ids start at 1.
     */
    private int mDefaultId;

    /**
     * Rows actually displayed; getItemCount and every holder index into this list.
     */
    ArrayList<OptionItem> items = new ArrayList<>();
    private ArrayList<?> options;
    private OptionDialogClickListener mClickListener;

    private Context mContext;
    /**
     * Returned by getItemViewType for every position, so all rows share one layout.
     */
    private int viewType = 1;
    private int mGravity = Gravity.LEFT;
    private ArrayList<VacancyLookups.EmploymentType> employmnetTypes;
    private ArrayList<VacancyLookups.PositionLevel> positionLevels;
    private ArrayList<VacancyLookups.AdditionalBenefit> additionalBenefits;
    private ArrayList<String> strings;
    private ArrayList<Lookup> vacancyStatus;
    private Class mObjectClass;
    private Context context;

    /**
     * The operation must match the element type of any list later passed to setDataSource, because
     * the casts in generateDataSource are unchecked.
     */
    public OptionsItemsAdapter(int viewType, int operation) {
        this.viewType = viewType;
        this.mOperation = operation;

    }

    public void setOnOptionclickListener(OptionDialogClickListener listener)
    {
        this.mClickListener=listener;
    }

    /**
     * Refreshes all rows so that onBindViewHolder can mark the row whose id matches.
     */
    public void setDefaultId(int id)
    {
        mDefaultId =id;
        notifyDataSetChanged();
    }
    public void setDataSource(ArrayList<?> array)
    {
        // Clearing first stops rows from piling up across calls. An operation code other than 1,
        // 3, 4, 5 or 6 leaves the list empty.
        items.clear();
        this.options=array;
        generateDataSource(options);
        notifyDataSetChanged();

    }

    // Builds the option rows from the lookup list that matches the current operation.
    private void generateDataSource(ArrayList<?> array) {

        // The generic casts are unchecked, so a list with the wrong element type only fails with
        // ClassCastException when its elements are read in the loop.
        switch (mOperation) {

            case 3:
                employmnetTypes = (ArrayList<VacancyLookups.EmploymentType>) array;
                for(int i=0; i < employmnetTypes.size(); i++ )
                {
                    items.add(new OptionItem(employmnetTypes.get(i).getId(),employmnetTypes.get(i).getName()));

                }
                break;


            case 4:
                positionLevels = (ArrayList<VacancyLookups.PositionLevel>) array;
                for(int i=0; i < positionLevels.size(); i++ )
                {
                    items.add(new OptionItem(positionLevels.get(i).getLevelId(),positionLevels.get(i).getLevelName()));

                }
                break;
            case 1:
                // Plain strings get ids starting at 1.
                strings = (ArrayList<String>) array;
                for(int i=0; i < strings.size(); i++ )
                {
                    // Example: ["Full", "Part"] yields rows (1, "Full") and (2, "Part").
                    items.add(new OptionItem(i+1,strings.get(i)));

                }
                break;
            case 5:
                additionalBenefits = (ArrayList<VacancyLookups.AdditionalBenefit>) array;
                for(int i=0; i < additionalBenefits.size(); i++ )
                {
                    items.add(new OptionItem(
                            additionalBenefits.get(i).getAdditionalBenefitId(),additionalBenefits.get(i).getBenefitName()));

                }
                break;

            case 6:
                vacancyStatus= (ArrayList<Lookup>) array;
                for(int i=0; i<vacancyStatus.size(); i++ )
                {
                    // For this lookup type the row id comes from getValue rather than from a
                    // separate id getter.
                    items.add(new OptionItem(vacancyStatus.get(i).getValue(),vacancyStatus.get(i).getName()));
                }
                break;



        }
    }

    public void setGravity(int gravity)
    {
        mGravity = gravity;
    }




    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // viewType here is the adapter-wide value returned by getItemViewType.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_normal_view, parent, false);

            return new OptionsViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_multi_selection, parent, false);
            return new MultiSelectOptionsViewHolder(view);
        }



    }


    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Binding fills only OptionsViewHolder rows.
        if (holder instanceof OptionsViewHolder) {
            OptionsViewHolder nholder = (OptionsViewHolder) holder;
            nholder.optionText.setText(items.get(position).getItem());
            nholder.optionText.setGravity(mGravity);

            // Because the check happens at bind time, setDefaultId or a click decides the mark.
            // setChecked also receives the position and the whole list.
            if(items.get(position).getId() == mDefaultId) items.get(position).setChecked(true,position,items);

            // Visibility is set in both branches because a recycled holder keeps the visibility of
            // the row it showed before.
            if(items.get(position).isChecked())
                ((OptionsViewHolder)holder).checkedMark.setVisibility(View.VISIBLE);
            else  ((OptionsViewHolder)holder).checkedMark.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Single-selection row: the whole item view is clickable and shows text plus a check mark.
     */
    public class OptionsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View view;
        TextView optionText;
        ImageView checkedMark;


        public OptionsViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            optionText = (TextView) view.findViewById(R.id.tv_popup_normal_title);
            checkedMark = (ImageView) view.findViewById(R.id.iv_checked);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // With no listener set, a click changes nothing, not even the check mark.
            if (mClickListener != null) {
                int position = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while the holder is not bound to a
                // position. Returning here avoids indexing items with -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The row is checked and mDefaultId updated before the refresh, so the rebind
                // shows the new choice. The listener then gets the position and id, followed by
                // the item, always with selected=true.
                items.get(position).setChecked(true,position,items);
                mDefaultId = items.get(position).getId();
                notifyDataSetChanged();
                mClickListener.onOptionDialogClicked(mOperation,position,items.get(position).getId());
                mClickListener.onOptionDialogSelected(mOperation,true,items.get(position));
            }
        }
    }

    /**
     * Row holder for the multi-selection layout, holding a title and a checkbox.
     */
    public class MultiSelectOptionsViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        public View view;
        TextView optionText;
        CheckBox optionCheckbox;


        public MultiSelectOptionsViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            optionText = (TextView) view.findViewById(R.id.tv_popup_selection_title);
            optionCheckbox = (CheckBox) view.findViewById(R.id.chb_selection);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        }
    }

}
