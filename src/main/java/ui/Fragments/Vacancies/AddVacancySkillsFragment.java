/*
 * Shows the position name and a skills list taken from the arguments, and forwards those same
 * arguments to the next step. onCreate injects and onCreateView inflates the binding.
 * onViewCreated fills the name field and a VacanySkillsAdapter and wires the save button, and
 * onDestroyView drops the binding.
 */
package ui.Fragments.Vacancies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landalin.vacancies.R;
import com.landalin.vacancies.databinding.FragmentAddVacancySkillsBinding;

import javax.inject.Inject;

import app.App;
import models.VacanciesModels.Skills;
import rest.VacanciesManager;
import ui.Adapters.VacancyAdapters.VacanySkillsAdapter;
import ui.Fragments.Home.BaseFragment;
import utils.FragmentUtils;

/**
 * The skills chosen for a position (arguments vacancyName, vacancySkills, isCheckEnable), listed
 * under the position's name; saving the opening goes on to its last step, the position's description.
 */
public class AddVacancySkillsFragment extends BaseFragment {

    @Inject
    public VacanciesManager mVacancyManager;

    private FragmentAddVacancySkillsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getNetworkComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddVacancySkillsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is a local; after this method only the RecyclerView refers to it.
        VacanySkillsAdapter adapter = new VacanySkillsAdapter(getActivity().getSupportFragmentManager());
        adapter.setActivity(getActivity());
        Bundle arguments = getArguments();
        // With no arguments the name field stays empty and the adapter keeps the state it was
        // built with.
        if (arguments != null) {
            binding.etVacancyName.setText(arguments.getString("vacancyName"));
            // getBoolean yields false when "isCheckEnable" is absent.
            adapter.setIsCheckEnabled(arguments.getBoolean("isCheckEnable"));
            Skills skills = arguments.getParcelable("vacancySkills");
            // Skills are handed over only when both the parcel and its list are present; otherwise
            // the adapter keeps no skills from the arguments.
            if (skills != null && skills.getVacancySkills() != null)
                adapter.setSkills(skills.getVacancySkills());
        }
        binding.rcAddedVacancySkills.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rcAddedVacancySkills.setAdapter(adapter);
        // The next step receives the same arguments this one got, so vacancyName, vacancySkills
        // and isCheckEnable travel on; with no arguments it receives null.
        binding.btSaveOpening.setOnClickListener(v -> FragmentUtils.addFragment(getActivity().getSupportFragmentManager(),
                new VacancyPositionDetailsFragment(), true, getString(R.string.add_vacancy), getArguments()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the destroyed views are not held by the fragment.
        binding = null;
    }
}
