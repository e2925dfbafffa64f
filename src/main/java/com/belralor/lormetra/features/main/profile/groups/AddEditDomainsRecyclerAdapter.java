/*
 * Holds the domain rows as a mutable list of strings and binds each row to a text field whose hint
 * is numbered from 1. Every mutator changes the list and then calls notifyDataSetChanged, so the
 * whole list redraws. Taps on a row's text and on its delete button go to the AdapterListener
 * together with the row position, and the listener decides what happens. The query methods either
 * drop blank and invalid entries or test for case-insensitive duplicates.
 */
package com.belralor.lormetra.features.main.profile.groups;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
import java.util.List;
import java.util.Set;

public class AddEditDomainsRecyclerAdapter extends RecyclerView.Adapter<AddEditDomainsRecyclerAdapter.RecyclerItemViewHolder> {
    /**
     * Backing list. getArrayList returns this same object, so a caller that changes it must also
     * notify the adapter.
     */
    final ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Created from the parent's context in onCreateViewHolder and used for the row hints in
     * onBindViewHolder.
     */
    private CommonActions commonActions;
    private AdapterListener adapterListener;

    public ArrayList<String> getArrayList() {
        return arrayList;
    }

    /**
     * Keeps order and duplicates, copying only non-empty entries that pass isDomainValid.
     */
    public ArrayList<String> getAllValidDomainsList() {
        ArrayList<String> domainsList = new ArrayList<>();
        if (arrayList.size() > 0) {
            for (String usersObj : arrayList) {
                if (!CommonObjects.testEmpty(usersObj) && CommonObjects.isDomainValid(usersObj)) {
                    domainsList.add(usersObj);
                }
            }
        }
        return domainsList;
    }

    /**
     * Works like getAllValidDomainsList but skips later repeats using contains, which is
     * case-sensitive: a.com and A.com both stay, while a second a.com is dropped.
     */
    public ArrayList<String> getAllUniqueDomains() {
        ArrayList<String> domainsList = new ArrayList<>();
        if (arrayList.size() > 0) {
            for (String usersObj : arrayList) {
                if (!CommonObjects.testEmpty(usersObj) && CommonObjects.isDomainValid(usersObj)) {
                    if (!domainsList.contains(usersObj)) {
                        domainsList.add(usersObj);
                    }
                }
            }
        }
        return domainsList;
    }

    /**
     * Copies the entries into the existing list instead of keeping newList, so later changes to
     * the caller's list do not reach the adapter; null clears all rows.
     */
    public void setRefreshList(ArrayList<String> newList) {
        if (newList == null)
            newList = new ArrayList<>();
        arrayList.clear();
        arrayList.addAll(newList);
        notifyDataSetChanged();
    }

    // True as soon as one entry is a non-empty, valid domain
    public boolean isAllValuesFilledInAndValidDomainsList() {
        if (arrayList.size() > 0) {
            for (String usersObj : arrayList) {
                if (!CommonObjects.testEmpty(usersObj) && CommonObjects.isDomainValid(usersObj))
                    return true;
            }
        }
        return false;
    }

    /**
     * Example: the rows a.com, A.com and a blank row give two lowercased entries but a set with
     * one element, so the result is true. Blank entries are skipped and never count as duplicates.
     */
    public boolean isAnyValueSameInList() {
        List<String> tempObjects = new ArrayList<>();
        for (String usersObj1 : arrayList) {
            if (!CommonObjects.testEmpty(usersObj1)) {
                tempObjects.add(usersObj1.toLowerCase());
            }
        }
        Set<String> isDuplicate = new HashSet<>(tempObjects);
        return isDuplicate.size() < tempObjects.size();
    }

    /**
     * The position must lie inside the list, or ArrayList.set throws IndexOutOfBoundsException;
     * remove below has the same rule.
     */
    public void updateObjectByPos(int position, String obj) {
        arrayList.set(position, obj);
        notifyDataSetChanged();
    }

    public void removeObjectByPos(int position) {
        arrayList.remove(position);
        notifyDataSetChanged();
    }

    public void addMoreValues(String obj) {
        arrayList.add(obj);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        commonActions = new CommonActions(context);
        View view = LayoutInflater.from(context).inflate(R.layout.row_add_edit_domains, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        final String obj = arrayList.get(position);
        holder.itemView.setTag(obj);
        holder.etValue.setText(obj);
        // Hints are numbered from 1, so position 0 shows the domain label followed by 1.
        holder.textInputLayout.setHint(commonActions.getResourceString(R.string.label_domain) + " " + (position + 1));
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public interface AdapterListener {
        void onDeleteClicked(int position);

        void onClick(String domain, int position);

        void onValueChanged();
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.etDomain)
        EditText etValue;
        @BindView(R.id.text_input_layout)
        TextInputLayout textInputLayout;
        MyCustomEditTextListener myCustomEditTextListener;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            myCustomEditTextListener = new MyCustomEditTextListener();
            // A tap on the text field sends its current text and row position to the listener,
            // which the fragment uses to open the edit dialog.
            etValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterListener.onClick(etValue.getText().toString(), getAdapterPosition());
                }
            });
        }


        @OnClick({R.id.btn_delete})
        void onClickListener(View view) {
            // Returns early when no listener has been set.
            if (adapterListener == null)
                return;
            if (view.getId() == R.id.btn_delete) {
                adapterListener.onDeleteClicked(getAdapterPosition());
            }
        }

        /**
         * Writes the trimmed text of a field into the list at its stored position, so
         * updatePosition has to be called before any text change.
         */
        class MyCustomEditTextListener implements TextWatcher {
            private int position;

            public void updatePosition(int position) {
                this.position = position;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString().trim();
                arrayList.set(position, value);
                if (adapterListener != null)
                    adapterListener.onValueChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        }
    }
}
