/*
 * Backs a RecyclerView of option values in one of two modes picked by setFromIssueContract:
 * editable rows with a text field, delete button and hint, or contract rows that show each value
 * as the label of a radio button or checkbox. setMultiSelection decides whether a radio button
 * tied to singleSelectionIndex or a checkbox tied to each item's checked flag is shown. Edits,
 * deletes and selection clicks are reported through AdapterListener; contract rows change
 * selection themselves, while editable rows leave it to the listener. The getters and checks all
 * read the same item list.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SingleMultiFieldsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for contract rows; it must differ from 0, the type RecyclerView.Adapter returns by
     * default, which the editable rows use.
     */
    private final int ITEM_VIEW_FOR_ISSUE_CONTRACT = 1;


    /**
     * Editable row: its text watcher writes typing into the item list, and clicks on the container
     * or delete button go to the listener.
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rb_checked)
        RadioButton rbSingleSelection;

        @BindView(R.id.cb_checked)
        CheckBox cbMultiSelection;

        @BindView(R.id.text_input_layout)
        TextInputLayout textInputLayout;

        @BindView(R.id.et_field_value)
        EditText etValue;

        /**
         * One watcher per holder, attached once in the constructor; onBindViewHolder only moves
         * its position, so a recycled holder never gains extra watchers.
         */
        MyCustomEditTextListener  myCustomEditTextListener ;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            myCustomEditTextListener =  new MyCustomEditTextListener();
            etValue.addTextChangedListener(myCustomEditTextListener);

        }

        // Writes the edited text back into the list item at the bound position.
        class MyCustomEditTextListener implements TextWatcher {
            /**
             * Index into arrayList that this watcher writes to; onBindViewHolder sets it before
             * setText so the text set while binding lands on the right item.
             */
            private int position;

            public void updatePosition(int position) {
                this.position = position;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Replaces the item's value with the trimmed text on every change, so "  ab " is
                // stored as "ab"; the set call puts back the same object.
                MultiSelector model = arrayList.get(position);

                model.setValue(s.toString().trim());

                arrayList.set(position, model);
                // Also fires when onBindViewHolder calls setText, not only when the user types.
                if (adapterListener != null) {
                    adapterListener.onValueChanged();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        }


        /**
         * Both ids share this handler and are told apart by view id; with no listener, every click
         * is ignored.
         */
        @OnClick({R.id.rl_selection, R.id.btn_delete})
        void onClickListener(View view){

            if(adapterListener == null){
                return;
            }

            switch (view.getId()){
                case R.id.btn_delete:
                    adapterListener.onDeleteClicked(getAdapterPosition());
                    break;

                case R.id.rl_selection:

                    // Unlike the contract rows, this branch changes no selection state; it only
                    // passes the position and item to the listener.
                    if(isMultiSelection){

                        adapterListener.onMultiSelectionClicked(getAdapterPosition(), arrayList.get(getAdapterPosition()));
                    }else {

                        adapterListener.onSingleSelectionClicked(getAdapterPosition(), arrayList.get(getAdapterPosition()));
                    }
                    break;
            }
        }
    }

    /**
     * Contract row that shows the value as a button label and changes selection itself when
     * tapped.
     */
    protected class IssueContractTypeItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rb_checked)
        RadioButton rbSingleSelection;

        @BindView(R.id.cb_checked)
        CheckBox cbMultiSelection;

        public IssueContractTypeItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick({R.id.rl_selection})
        void onClickListener(View view){

            if(adapterListener == null){
                return;
            }

            // Checked after the null-listener test, so a locked adapter changes nothing and
            // reports no onValueChanged.
            if(isFieldsLocked){
                return;
            }

            switch (view.getId()){


                case R.id.rl_selection:

                    if(isMultiSelection){

                        // Flips the item's checked flag; in single mode setSingleSelectedIndex
                        // toggles the index instead, so tapping the selected row clears it.
                        toggleSelection(getAdapterPosition(), arrayList.get(getAdapterPosition()));
                    }else {

                        setSingleSelectedIndex(getAdapterPosition());
                    }

                    // Called after the selection has changed, so the listener can read the new
                    // state through the getters.
                    adapterListener.onValueChanged();
                    break;
            }
        }





    }

    /**
     * Taken from the parent in onCreateViewHolder; ca is built from it and supplies the hint
     * strings in onBindViewHolder.
     */
    private Context context;

    private CommonActions ca;

    /**
     * One option: its text and whether it is checked in multi-selection mode; single mode ignores
     * the flag and uses singleSelectionIndex.
     */
    public class MultiSelector{

        private String value;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        private boolean isChecked;


        public MultiSelector(String value) {
            this.value = value;
        }

        public MultiSelector() {
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Read only by the contract rows, both when binding and on click; editable rows ignore it.
     */
    private boolean isFieldsLocked;

    public void  setFieldsLocked(boolean fieldsLocked){

        this.isFieldsLocked = fieldsLocked;
    }

    private boolean isFromIssueContract;

    public void setFromIssueContract(boolean fromIssueContract) {
        isFromIssueContract = fromIssueContract;
    }

    @Override
    public int getItemViewType(int position) {


        // The type depends only on this adapter-wide flag, never on the position, so every row
        // uses the same layout.
        if (isFromIssueContract) {
            return ITEM_VIEW_FOR_ISSUE_CONTRACT;
        } else {
            return super.getItemViewType(position);
        }

    }


    private boolean isMultiSelection = false;

    private ArrayList<MultiSelector> arrayList = new ArrayList<>();

    /**
     * -1 means no single selection; set by setSingleSelectedIndex and reset by removeObjectByPos
     * in single mode, while setRefreshList leaves it unchanged.
     */
    private int singleSelectionIndex = -1;

    public int getSingleSelectionIndex() {
        return singleSelectionIndex;
    }

    /**
     * Returns every value in list order regardless of checked state, skipping values that
     * CommonObjects.testEmpty flags.
     */
    public ArrayList<String> getArrayList(){

        ArrayList<String> returnArrayList = new ArrayList<>();

        if(arrayList != null && arrayList.size() > 0){

            for(MultiSelector multiSelector : arrayList){

                if (CommonObjects.testEmpty(multiSelector.getValue())) {
                    continue;
                }

                returnArrayList.add(multiSelector.getValue());
            }
        }

        return returnArrayList;
    }

    /**
     * Like getArrayList but limited to checked items, so it reflects multi-selection only; single
     * selection is read through getSingleSelectionIndex.
     */
    public ArrayList<String> getMultiSelectedValues(){

        ArrayList<String> returnArrayList = new ArrayList<>();

        if(arrayList != null && arrayList.size() > 0){

            for(MultiSelector multiSelector : arrayList){

                if(multiSelector.isChecked()) {

                    if (CommonObjects.testEmpty(multiSelector.getValue())) {
                        continue;
                    }

                    returnArrayList.add(multiSelector.getValue());
                }
            }
        }

        return returnArrayList;
    }

    /**
     * Marks items whose value is in selectedValues as checked, by exact case-sensitive match. It
     * never unchecks items and does not notify the adapter. A null or empty argument leaves
     * everything unchanged.
     */
    public void setSelectedPositions(ArrayList<String> selectedValues){

        if(selectedValues == null || selectedValues.size() <= 0){
            return;
        }

        for(int index=0; index< arrayList.size(); index++){

            MultiSelector multiSelector = arrayList.get(index);
            if(selectedValues.contains(multiSelector.getValue())){

                multiSelector.setChecked(true);
                arrayList.set(index, multiSelector);
            }
        }


    }

    public void setMultiSelection(boolean multiSelection) {
        isMultiSelection = multiSelection;
    }

    /**
     * Toggles the single selection: passing the current index clears it to -1, and any other index
     * replaces it. For example, 2 then 2 gives -1, while 2 then 4 gives 4. The full refresh
     * redraws both the old and the new radio button.
     */
    public void setSingleSelectedIndex(int singleSelectedIndex){

        if(singleSelectionIndex == singleSelectedIndex ){
             singleSelectionIndex = -1;
        }else {
            singleSelectionIndex = singleSelectedIndex;
        }

        notifyDataSetChanged();

    }

    public void  toggleSelection(int index, MultiSelector multiSelector){

        // The new state is the negation of the passed object's flag; from the click handler this
        // is the same object as arrayList.get(index).
        arrayList.get(index).setChecked(!multiSelector.isChecked);
        notifyDataSetChanged();

    }

    /**
     * Replaces all items with unchecked ones holding the given strings, and does not reset
     * singleSelectionIndex.
     */
    public void setRefreshList( ArrayList<String> fromReceiverArrayList){

        this.arrayList.clear();

        for(String s : fromReceiverArrayList){

            MultiSelector multiSelector = new MultiSelector();
            multiSelector.setValue(s);
            this.arrayList.add(multiSelector);
        }

        notifyDataSetChanged();
    }



    /**
     * Counts values that testEmpty does not flag and stops at two. For "x", a flagged value, and
     * "y", the count reaches 2 at the third item and the method returns true. A list of one item
     * returns false before any counting.
     */
    public boolean  isMinTwoValuesFilledInList(){

        if(arrayList.size() < 2){
            return false;
        }


        int count = 0;

        for(MultiSelector data: arrayList){

            if (CommonObjects.testEmpty(data.getValue())) {
                continue;
            }

            count++;

            if(count == 2){
                break;
            }

        }

        if(count == 2){
            return true;
        }else{
            return false;
        }


    }

    /**
     * Compares unflagged values in lower case, so "Yes" and "yes" count as a duplicate: the set
     * holds 1 entry against a list of 2, which gives true.
     */
    public boolean isAnyValueSameInList(){

        ArrayList<String> tempForCheck = new ArrayList<>();


        for(MultiSelector data: arrayList){

            if (CommonObjects.testEmpty(data.getValue())) {
                continue;
            }

            tempForCheck.add(data.getValue().toLowerCase());
        }

        Set<String> stringSet = new HashSet<String>(tempForCheck);

        if(stringSet.size() < tempForCheck.size()){
            return true;
        }else {
            return false;
        }

    }


    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context and ca are refreshed each time a holder is created, and onBindViewHolder depends
        // on ca having been set here.
        context = parent.getContext();
        ca = new CommonActions(context);

        if(viewType == ITEM_VIEW_FOR_ISSUE_CONTRACT){
            View view = LayoutInflater.from(context).inflate(R.layout.row_issue_smart_contract_single_multi_selection_field, parent, false);

            return new IssueContractTypeItemViewHolder(view);

        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.row_single_multi_selection_custom_field, parent, false);
            return new RecyclerItemViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {

        String hint;

        MultiSelector multiSelector = arrayList.get(position);

        holder.itemView.setTag(multiSelector);

        if(holder.getItemViewType() == ITEM_VIEW_FOR_ISSUE_CONTRACT){
            showIssueContractTypeView((IssueContractTypeItemViewHolder) holder, multiSelector, position);
        }else {

            RecyclerItemViewHolder recyclerItemViewHolder =  (RecyclerItemViewHolder) holder;


            // Hints number rows by position, so row 3 shows the hint_value text followed by " 3";
            // row 0 gets the default-value hint instead.
            hint = ca.getResourceString(R.string.hint_value) + " " + position;

            if(position == 0){

                hint = ca.getResourceString(R.string.hint_default_value);
            }

            recyclerItemViewHolder.textInputLayout.setHint(hint);

            // Both controls are hidden first because holders are recycled; only the one for the
            // current mode is shown again below.
            recyclerItemViewHolder.cbMultiSelection.setVisibility(View.GONE);
            recyclerItemViewHolder.rbSingleSelection.setVisibility(View.GONE);

            // Must come before setText, because setText fires onTextChanged, which writes to the
            // position set here and notifies the listener.
            recyclerItemViewHolder.myCustomEditTextListener.updatePosition(recyclerItemViewHolder.getAdapterPosition());
            recyclerItemViewHolder.etValue.setText(multiSelector.getValue());

            if(isMultiSelection){

                recyclerItemViewHolder.cbMultiSelection.setVisibility(View.VISIBLE);
                recyclerItemViewHolder.cbMultiSelection.setChecked(multiSelector.isChecked());
            }else {

                recyclerItemViewHolder.rbSingleSelection.setVisibility(View.VISIBLE);
                // Reset before the index check so a recycled holder doesn't keep a check from its
                // previous row.
                recyclerItemViewHolder.rbSingleSelection.setChecked(false);

                if (singleSelectionIndex == position) {
                    recyclerItemViewHolder.rbSingleSelection.setChecked(true);
                }
            }
        }



    }

    /**
     * Uses the same mode switch as the editable rows, but the value becomes the button's label
     * instead of filling an edit field.
     */
    private void showIssueContractTypeView(IssueContractTypeItemViewHolder recyclerItemViewHolder, MultiSelector multiSelector, int position){

        recyclerItemViewHolder.cbMultiSelection.setVisibility(View.GONE);
        recyclerItemViewHolder.rbSingleSelection.setVisibility(View.GONE);

        if(isMultiSelection){

            recyclerItemViewHolder.cbMultiSelection.setVisibility(View.VISIBLE);
            recyclerItemViewHolder.cbMultiSelection.setText(multiSelector.getValue());
            recyclerItemViewHolder.cbMultiSelection.setChecked(multiSelector.isChecked());
        }else {

            recyclerItemViewHolder.rbSingleSelection.setVisibility(View.VISIBLE);
            recyclerItemViewHolder.rbSingleSelection.setText(multiSelector.getValue());
            recyclerItemViewHolder.rbSingleSelection.setChecked(false);

            if (singleSelectionIndex == position) {
                recyclerItemViewHolder.rbSingleSelection.setChecked(true);
            }
        }

        // Controls are enabled or disabled here on each bind, and the click handler also returns
        // early while locked.
        if(isFieldsLocked) {
            recyclerItemViewHolder.cbMultiSelection.setEnabled(false);
            recyclerItemViewHolder.rbSingleSelection.setEnabled(false);

        } else {
            recyclerItemViewHolder.cbMultiSelection.setEnabled(true);
            recyclerItemViewHolder.rbSingleSelection.setEnabled(true);
        }
    }


    public void  removeObjectByPos(int position){


        // Positions shift after a removal, so the single selection is dropped rather than left on
        // a different item; checked flags move with their items.
        if(!isMultiSelection){
            singleSelectionIndex = -1;
        }
        arrayList.remove(position);
        notifyDataSetChanged();



    }


    public void addMoreValues() {

        arrayList.add(new MultiSelector(""));
        notifyDataSetChanged();

    }

    /**
     * May stay null; each click handler returns early and the text watcher skips the callback when
     * it is.
     */
    private AdapterListener adapterListener;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }


    /**
     * onDeleteClicked and the two selection callbacks come only from editable rows; onValueChanged
     * comes from text edits and contract-row taps.
     */
    public interface AdapterListener {

        void onDeleteClicked(int position);
        void onSingleSelectionClicked(int position, MultiSelector multiSelector);
        void  onMultiSelectionClicked(int position, MultiSelector multiSelector);
        void onValueChanged();
    }

}
