/*
 * Inflates the responsibility layout and returns its root; the VacanciesManager is injected in
 * onCreate, before the view is built.
 */
package ui.Fragments.Vacancies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landalin.vacancies.databinding.FragmentVacancyAddResponsibilityBinding;

import javax.inject.Inject;

import app.App;
import rest.VacanciesManager;
import ui.Fragments.Home.BaseFragment;

/**
 * A position's responsibility text, typed in its own field.
 */
public class AddResponsibilityFragment extends BaseFragment {

    @Inject
    public VacanciesManager mVacancyManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything reads mVacancyManager, which is null until then.
        App.getNetworkComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is not stored, so the fragment holds no view references after its view is
        // destroyed and needs no onDestroyView.
        return FragmentVacancyAddResponsibilityBinding.inflate(inflater, container, false).getRoot();
    }
}
