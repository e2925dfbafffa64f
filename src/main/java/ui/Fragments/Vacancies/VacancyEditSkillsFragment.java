/*
 * Edits a vacancy's skills. The skills in the "vacancySkills" argument feed a list adapter, a
 * floating button opens a skill picker, and the save action writes the adapter's skills into the
 * vacancy details and sends them to the server. onCreateView binds the views, then
 * onActivityCreated injects the manager, reads the arguments and attaches the adapter. The
 * arguments must therefore carry skills, vacancy and details before the screen is used. After a
 * successful save the reload listener is notified and the screen is popped from the back stack.
 */
package ui.Fragments.Vacancies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.App;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landalin.vacancies.R;

import javax.inject.Inject;

import models.VacanciesModels.SearchedVacancy;
import models.VacanciesModels.Skills;
import models.VacanciesModels.VacancyDetails;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.Adapters.VacancyAdapters.EditVacancySkillsAdapter;
import ui.CustomDialogs.ProgressDailog;
import ui.Fragments.Home.BaseFragment;

import utils.FragmentUtils;
import utils.HigherTextUtil;

public class VacancyEditSkillsFragment extends BaseFragment {


    RecyclerView editSkillsRecycle;
    FloatingActionButton fabAddSkill;
    @Inject
    VacanciesManager vacanciesManager;
    private Skills mSkills;
    private SearchedVacancy mSearchedVacancy;
    private EditVacancySkillsAdapter mEditVacancySkillsAdapter;
    private VacancyDetails mVacancyDetails;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        App.getNetworkComponent().inject(this);
        if (getArguments() != null) {
            mSkills = getArguments().getParcelable("vacancySkills");
            mSearchedVacancy= getArguments().getParcelable("vacancy");
            mVacancyDetails = getArguments().getParcelable("vacancyDetails");
        }
        // Built unconditionally from mSkills, so "vacancySkills" is a precondition of this screen.
        mEditVacancySkillsAdapter  = new EditVacancySkillsAdapter(mSkills.getVacancySkills());
        editSkillsRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        editSkillsRecycle.setAdapter(mEditVacancySkillsAdapter);
    }

    public static VacancyEditSkillsFragment newInstance() {

        VacancyEditSkillsFragment fragment = new VacancyEditSkillsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Items from the host are cleared first, so only the save item is shown, relabelled with
        // the edit string in a custom font.
        menu.clear();
        inflater.inflate(R.menu.general_save_menu, menu);
        menu.findItem(R.id.action_save).setTitle(HigherTextUtil.applyFontSpannableText(getString(R.string.edit), getString(R.string.sf_medum)));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       if(item.getItemId() == R.id.action_save){
           // Copies the adapter's current list into the details object before sending, so the
           // server receives the edits shown on screen.
           mVacancyDetails.setVacancySkills(mEditVacancySkillsAdapter.getSkills());
           updateVacancySkills(mVacancyDetails);
       }
        return super.onOptionsItemSelected(item);
    }

    private void updateVacancySkills(VacancyDetails vacancyDetails){
        ProgressDailog.showProgressDailog(getActivity(), getString(R.string.update), getString(R.string.please_wait));
        // A successful response is taken as done: the listener is notified, the dialog is closed
        // and the screen is popped. Otherwise the dialog is closed, an alert tells of the failure
        // and the edits stay on screen.
        vacanciesManager.updateVacancyDetails(vacancyDetails, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) {
                    ProgressDailog.dismiss();
                    if (isAdded())
                        showAlert(getActivity(), "Update Failed", "Skills could not be saved");
                    return;
                }
                // With no listener set, the notify step is skipped and the screen still closes.
                if(fragmentReloadListener != null)
                fragmentReloadListener.onRequestReload();
                ProgressDailog.dismiss();
                getActivity().getSupportFragmentManager().popBackStack();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ProgressDailog.dismiss();
                if (isAdded())
                    showAlert(getActivity(), "Update Failed", "Skills could not be saved");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed for onCreateOptionsMenu to be called, which supplies the save item.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_vacancy_edit_skills, container, false);
        editSkillsRecycle = (RecyclerView)view.findViewById(R.id.rc_edit_skill_recycle);
        fabAddSkill = (FloatingActionButton)view.findViewById(R.id.fab_add_skills);
        fabAddSkill.setOnClickListener( view1 -> {
            openAddSkills();
        });
        return view;
    }

    /**
     * Passes the current skills with both flags set to true for the picker. The name and id come
     * from the "vacancy" argument, which must therefore be present.
     */
    public void openAddSkills(){
        Bundle vacancySkillsBundle = new Bundle();
        vacancySkillsBundle.putParcelable("vacancySkills", mSkills);
        vacancySkillsBundle.putString("vacancyName", mSearchedVacancy.getName());
        vacancySkillsBundle.putInt("vacancyId", mSearchedVacancy.getId());
        vacancySkillsBundle.putBoolean("isCheckEnable", true);
        vacancySkillsBundle.putBoolean("isUpdateVacancySkill", true);
        SelectVacancySkillsFragment selectVacancySkillsFragment = new SelectVacancySkillsFragment();
        FragmentUtils.replaceFragmentWithAnimation(getActivity().getSupportFragmentManager(), selectVacancySkillsFragment, true, getString(R.string.vacancy_skills), vacancySkillsBundle);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }
}
