/*
 * Lets the user choose a vacancy's languages from a server lookup list and save them.
 * onActivityCreated injects the manager, reads the "vacancyDetails" argument, attaches an empty
 * adapter and starts the lookup fetch. The response hands the adapter the vacancy's current
 * languages and then the full list. Saving needs at least one selected language; it writes the
 * selection into the details and sends the update, after which the reload listener is called and
 * the screen is popped. When the view is destroyed, fragmentStates, if set, receives
 * onFragmentBecomeVisible.
 */
package ui.Fragments.Vacancies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.App;

import com.landalin.vacancies.R;

import java.util.ArrayList;

import javax.inject.Inject;

import models.VacanciesModels.VacancyDetails;
import models.VacanciesModels.VacancyLookups;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.Adapters.VacancyAdapters.VacancyLanguagesAdapter;
import ui.CustomDialogs.ProgressDailog;
import ui.Fragments.Home.BaseFragment;

import utils.HigherTextUtil;

public class VacancyLanguageFragment_ extends BaseFragment {

    public static final String LANGUAGES = "languages";


    RecyclerView vacancyLanguages;
    ProgressBar loadingLanguages;
    @Inject
    VacanciesManager vacanciesManager;
    private VacancyDetails mVacancyDetails;
    private VacancyLanguagesAdapter mVacancyLanguagesAdapter;

    @Override
    public void onResume() {
        super.onResume();
        // Repeated here as well as in onActivityCreated, so the toolbar corner colour is applied
        // again each time the screen resumes.
        changeToolBarCorner(getColor(R.color.bg));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        App.getNetworkComponent().inject(this);
        changeToolBarCorner(getColor(R.color.bg));
        // The adapter's defaults and the save action read this value, so the arguments must carry
        // "vacancyDetails".
        mVacancyDetails = getArguments().getParcelable("vacancyDetails");
        vacancyLanguages.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVacancyLanguagesAdapter = new VacancyLanguagesAdapter();
        vacancyLanguages.setAdapter(mVacancyLanguagesAdapter);

        getVacancyLanguages();
    }




    private void getVacancyLanguages(){
        loadingLanguages.setVisibility(View.VISIBLE);
        vacanciesManager.getVacancyLanguages(new Callback<ArrayList<VacancyLookups.VacancyLanguage>>() {
            @Override
            public void onResponse(Call<ArrayList<VacancyLookups.VacancyLanguage>> call, Response<ArrayList<VacancyLookups.VacancyLanguage>> response) {
                // Defaults are set before the list, so they are already in place when setLanguages
                // runs.
                if(mVacancyDetails != null){
                    mVacancyLanguagesAdapter.setDefaultLanguages(mVacancyDetails.getLanguages());
                }
                mVacancyLanguagesAdapter.setLanguages(response.body());
                loadingLanguages.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<ArrayList<VacancyLookups.VacancyLanguage>> call, Throwable t) {
                loadingLanguages.setVisibility(View.GONE);
                if (isAdded())
                    showAlert(getActivity(), "Error", "Could not load languages, please try again !");
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_vacancy_language, container, false);
        vacancyLanguages = (RecyclerView) view.findViewById(R.id.rc_vacancy_languages);
        loadingLanguages = (ProgressBar) view.findViewById(R.id.pb_loading_languages);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.general_save_menu, menu);
        menu.findItem(R.id.action_save).setTitle(HigherTextUtil.applyFontSpannableText(getString(R.string.save), getString(R.string.sf_medum)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // With nothing selected, an alert is shown and no request is sent.
            if (mVacancyLanguagesAdapter.getSelectedLanguages().size() > 0) {
                mVacancyDetails.setLanguages(mVacancyLanguagesAdapter.getSelectedLanguages());
                updateLanguages(mVacancyDetails);
            }else{
                showAlert(getActivity(), "Select Language", "Please select language and then save !");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateLanguages(VacancyDetails mVacancyDetails){
        ProgressDailog.showProgressDailog(getActivity(), getString(R.string.update), getString(R.string.please_wait));
        vacanciesManager.updateVacancyDetails(mVacancyDetails, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                fragmentReloadListener.onRequestReload();
                ProgressDailog.dismiss();
                getActivity().getSupportFragmentManager().popBackStack();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ProgressDailog.dismiss();
                if (isAdded())
                    showAlert(getActivity(), "Error", "Could not save languages, please try again !");
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called only when a listener has been set; the null check skips it otherwise.
        if(fragmentStates != null)
            fragmentStates.onFragmentBecomeVisible();

    }
}
