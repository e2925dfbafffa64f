/*
 * Shows a static screen: it inflates fragment_search_vacancies and adds no injection, listeners or
 * state of its own.
 */
package ui.Fragments.Vacancies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landalin.vacancies.R;

import ui.Fragments.Home.BaseFragment;

public class SearchVacanciesFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_search_vacancies, container, false);
        return view;
    }
}
