package com.lormetra.exceedersprojectslib.projectfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * A filter screen of ProjectFiltersActivity that narrows a list by its search text: save posts the
 * filter with the text as applied by the user, reset posts it with no text and not applied; both
 * close the screen. Subclasses read their filter from the arguments and put it in the message.
 */
public abstract class SearchFilterFragment extends Fragment {

    /** The search text of the filter as it came in. */
    protected abstract String GetSearch();

    /** Writes search and applied into the filter and puts it in the message. */
    protected abstract void Apply(EventMessage message, String search, boolean userApplied);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_filter_search, container, false);
        TextView tvToolbarTitle = v.findViewById(R.id.tvToolbarTitle);
        ImageButton ibToolbarBack = v.findViewById(R.id.ibToolbarBack);
        EditText etSearch = v.findViewById(R.id.etSearch);
        Button btnSave = v.findViewById(R.id.btnSave);
        Button cancel_btn = v.findViewById(R.id.cancel_btn);
        tvToolbarTitle.setText(getString(R.string.filter));
        etSearch.setText(GetSearch());
        ibToolbarBack.setOnClickListener(view -> getActivity().finish());
        btnSave.setOnClickListener(view -> Post(etSearch.getText().toString().trim(), true));
        cancel_btn.setOnClickListener(view -> Post("", false));
        return v;
    }

    private void Post(String search, boolean userApplied) {
        EventMessage message = new EventMessage();
        Apply(message, search, userApplied && search.length() > 0);
        EventBus.getDefault().post(message);
        getActivity().finish();
    }
}
