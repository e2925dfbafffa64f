/*
 * Dialog that shows a list of labels with ProjectsAssoLabelsAdapter, and a no-record view when the
 * list is empty. The labels travel in the arguments through newInstance, so a recreated dialog can
 * read them again.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.ProjectsAssoLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.AllLabelsDAO;

import java.util.ArrayList;

/**
 * A dialog listing the labels associated with a project.
 */
public class ProjectSelectionFragmentDialog extends DialogFragment {

    private static final String LABELS_KEY = "labels";

    /**
     * Stores the list in the arguments rather than a field, because the arguments come back when
     * the system recreates the fragment.
     */
    public static ProjectSelectionFragmentDialog newInstance(ArrayList<AllLabelsDAO> labels) {
        ProjectSelectionFragmentDialog f = new ProjectSelectionFragmentDialog();
        Bundle args = new Bundle();
        args.putSerializable(LABELS_KEY, labels);
        f.setArguments(args);
        return f;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_project_labels_dialog, container, false);
        // Missing arguments or a missing key both become an empty list, so the adapter never gets
        // null and the empty state is shown.
        ArrayList<AllLabelsDAO> labels = getArguments() == null ? null : (ArrayList<AllLabelsDAO>) getArguments().getSerializable(LABELS_KEY);
        if (labels == null)
            labels = new ArrayList<>();
        RecyclerView list = v.findViewById(R.id.labels_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new ProjectsAssoLabelsAdapter(labels, getActivity()));
        // The no-record view and the list depend only on this one count, taken once when the view
        // is built.
        v.findViewById(R.id.no_record).setVisibility(labels.isEmpty() ? View.VISIBLE : View.GONE);
        return v;
    }
}
