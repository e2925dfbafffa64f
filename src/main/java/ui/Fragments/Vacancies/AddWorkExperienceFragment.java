/*
 * Inflates the work-experience layout and returns its root; onCreate injects the VacanciesManager
 * before the view exists.
 */
package ui.Fragments.Vacancies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landalin.vacancies.databinding.FragmentVacancyWorkExperienceBinding;

import javax.inject.Inject;

import app.App;
import rest.VacanciesManager;
import ui.Fragments.Home.BaseFragment;

/**
 * A position's required work experience, typed as minimum and maximum years.
 */
public class AddWorkExperienceFragment extends BaseFragment {

    @Inject
    public VacanciesManager mVacancyManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this call mVacancyManager is null, so nothing may read it earlier.
        App.getNetworkComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No binding field is kept, so no view references outlive the view and no onDestroyView is
        // needed.
        return FragmentVacancyWorkExperienceBinding.inflate(inflater, container, false).getRoot();
    }
}
