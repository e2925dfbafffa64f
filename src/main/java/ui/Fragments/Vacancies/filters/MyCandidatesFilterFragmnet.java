/*
 * Inflates the my-candidates filter layout and has the vacancies manager injected, but wires only
 * the cancel button, which pops the parent fragment manager's back stack.
 */
package ui.Fragments.Vacancies.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.landalin.vacancies.databinding.FragmentMyCandidatesFilterFragmnetBinding;

import javax.inject.Inject;

import app.App;
import rest.VacanciesManager;

/**
 * The filter form of my candidates' list; cancelling closes it.
 */
public class MyCandidatesFilterFragmnet extends Fragment {

    @Inject
    public VacanciesManager mVacancyManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before onCreateView, so mVacancyManager is already set once
        // the view exists.
        App.getNetworkComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMyCandidatesFilterFragmnetBinding binding = FragmentMyCandidatesFilterFragmnetBinding.inflate(inflater, container, false);
        // If the parent's back stack is empty, the pop does nothing and the form stays shown.
        binding.btCancel.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        return binding.getRoot();
    }
}
