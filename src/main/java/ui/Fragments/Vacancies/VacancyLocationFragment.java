/*
 * Lets the user pick one or more vacancy locations from a list fetched from the server, filtered
 * by a typed keyword, and hands the choice back. Mode flags are read from the arguments in
 * onCreateView, and onActivityCreated relies on them to seed the selection, set the buttons and
 * load the list. The list is kept in mMVacancyLocations, so a rebuilt view reuses it. A choice
 * leaves through a SelectedLocationsEvent on the default EventBus followed by a back-stack pop.
 * From the menu, when a VacancyDetails was passed, it leaves by saving that vacancy on the server
 * instead.
 */
package ui.Fragments.Vacancies;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.App;

import com.landalin.vacancies.R;

import eventbus.SelectedLocationsEvent;

import java.util.ArrayList;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import models.VacanciesModels.VacancyDetails;
import models.VacanciesModels.VacancyLocation;

import org.greenrobot.eventbus.EventBus;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.Adapters.VacancyAdapters.VacancyLocationsAdapter;
import ui.CustomDialogs.ProgressDailog;
import ui.CustomViews.CustomRecycleView;
import ui.Fragments.Home.BaseFragment;

import utils.MarginItemDecoration;
import utils.Util;

public class VacancyLocationFragment extends BaseFragment {
    public static final String LOCATION = "Location";
    @Inject
    VacanciesManager vacanciesManager;
    CustomRecycleView vacancyLocation;
    ProgressBar loadingLocations;
    EditText locationEt;
    Button save, cancel, next;
    /**
     * The vacancy being edited, taken from the "vacancyDetails" argument. When it is non-null, the
     * menu action saves on the server instead of posting an event.
     */
    private VacancyDetails mVacancyDetails;
    /**
     * The full server list and the only source for keyword filtering. It stays null until a
     * response arrives, and while it is null typing filters nothing.
     */
    private ArrayList<VacancyLocation> mVacancyLocations;
    private VacancyLocationsAdapter mVacancyLocationsAdapter;
    private SearchView searchView;
    private Bundle mBundle;
    /**
     * Mode flags read in onCreateView from "IsAdd_", "isAddResume" and "isAddAgency". They must be
     * set before onActivityCreated reads them.
     */
    private boolean isAdd = false;
    private boolean isSelectResume = false;
    private boolean isSelectAgency=false;
    View includeAddresume;

    @Override
    public void onResume() {
        super.onResume();
        changeToolBarCorner(getColor(R.color.bg));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before vacanciesManager is used to fetch locations or save the
        // vacancy.
        App.getNetworkComponent().inject(this);
        changeToolBarCorner(getColor(R.color.bg));
        mBundle = getArguments();
        mVacancyDetails = getArguments().getParcelable("vacancyDetails");
        vacancyLocation.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVacancyLocationsAdapter = new VacancyLocationsAdapter();
        // In plain edit mode, with none of the three flags set, the next button is hidden and the
        // adapter starts with the vacancy's existing locations.
        if (!isAdd) {
            if (!isSelectResume && !isSelectAgency) {
                next.setVisibility(View.GONE);
                if (mVacancyDetails != null && mVacancyDetails.getLocations() != null)
                    mVacancyLocationsAdapter.setSelectedLocations(mVacancyDetails.getLocations());
            }
        }
        // A selection passed in by the caller is handed to the adapter after any seeding above.
        ArrayList<VacancyLocation> selectedLocations = getArguments().getParcelableArrayList("selectedLocations_");
        mVacancyLocationsAdapter.setSelectedLocations(selectedLocations);
        // Resume and agency picker mode. Resume picking allows a single location, because
        // isSingleSelection takes isSelectResume, while agency picking keeps multiple selection.
        // The options menu is turned off.
        if (isSelectResume||isSelectAgency) {
            save.setText(getString(R.string.save));
            mVacancyLocationsAdapter.isSingleSelection = isSelectResume;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vacancyLocation.getLayoutParams();
            // The list is laid out above the includeResumeAdd block that is made visible below, so
            // the block does not cover it.
            params.addRule(RelativeLayout.ABOVE, R.id.includeResumeAdd);
            vacancyLocation.setLayoutParams(params);
            setHasOptionsMenu(false);
            next.setVisibility(View.GONE);
            includeAddresume.setVisibility(View.VISIBLE);
        }
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection shows an alert and the screen stays. Otherwise the choice is
                // posted and the screen is popped.
                if (mVacancyLocationsAdapter.getSelectedLocations().size() > 0) {
                    EventBus.getDefault().post(new SelectedLocationsEvent(mVacancyLocationsAdapter.getSelectedLocations()));
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    showAlert(getActivity(), "Select Country", "Please select country and then save!");
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is cleared and nothing is posted, so the previous screen gets no
                // event.
                mVacancyLocationsAdapter.resetSelection();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // Four margins of 11, 8, 8 and 11 dp are turned into pixels for each list item.
        vacancyLocation.addItemDecoration(new MarginItemDecoration(Util.pxFromDp(11.0F), Util.pxFromDp(8.0F), Util.pxFromDp(8.0F), Util.pxFromDp(11.0F)));
        vacancyLocation.setAdapter(mVacancyLocationsAdapter);
        // A list kept from an earlier view is shown at once. The server is asked only when there
        // is none or it is empty.
        if (mVacancyLocations != null && !mVacancyLocations.isEmpty()) {
            mVacancyLocationsAdapter.setLocations(mVacancyLocations);
        } else {
            getVacancyLocations();
        }
        locationEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke filters the list again.
                searchLocation(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Shows the spinner and loads the locations without blocking. A response stores the body as
     * the cached list and shows it. A failure only hides the spinner, so the cache stays unset and
     * a rebuilt view asks again.
     */
    private void getVacancyLocations() {
        loadingLocations.setVisibility(View.VISIBLE);
        vacanciesManager.getVacancyLocations(new Callback<ArrayList<VacancyLocation>>() {
            @Override
            public void onResponse(Call<ArrayList<VacancyLocation>> call, Response<ArrayList<VacancyLocation>> response) {
                loadingLocations.setVisibility(View.GONE);
                mVacancyLocations = response.body();
                mVacancyLocationsAdapter.setLocations(response.body());
            }

            @Override
            public void onFailure(Call<ArrayList<VacancyLocation>> call, Throwable t) {
                loadingLocations.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Case-insensitive substring match on the location name. For example, "GER" matches "Germany"
     * and "Nigeria". An empty keyword clears search mode and shows the full list again.
     */
    private void searchLocation(String keyWord) {
        if (mVacancyLocations != null) {
            ArrayList<VacancyLocation> searchedLocations = StreamSupport.stream(mVacancyLocations)
                    .filter(l -> l.getLocationName().toLowerCase().contains(keyWord.toLowerCase()))
                    .collect(Collectors.toCollection(ArrayList::new));
            // The filtered list is built for every keyword but is used only when the keyword is
            // not empty.
            if (keyWord.length() > 0) {
                mVacancyLocationsAdapter.isSearch = true;
                mVacancyLocationsAdapter.setSearchedLocations(searchedLocations);
            } else {
                mVacancyLocationsAdapter.isSearch = false;
                mVacancyLocationsAdapter.setLocations(mVacancyLocations);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The menu is on by default. Picker modes turn it off in onActivityCreated.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_vacancy_location, container, false);
        vacancyLocation = (CustomRecycleView) view.findViewById(R.id.rc_vacancy_locations);
        loadingLocations = (ProgressBar) view.findViewById(R.id.pb_loading_locations);
        locationEt = (EditText) view.findViewById(R.id.et_location_keyWord);
        save = (Button) view.findViewById(R.id.btSave);
        next = (Button) view.findViewById(R.id.bt_next);
        cancel = (Button) view.findViewById(R.id.btCancel);
        includeAddresume = view.findViewById(R.id.includeResumeAdd);
        // Mode flags that decide which buttons and selection rules are shown
        isAdd = getArguments().getBoolean("IsAdd_");
        isSelectResume = getArguments().getBoolean("isAddResume");
        isSelectAgency = getArguments().getBoolean("isAddAgency");
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops any items already in the menu, so only the save item from
        // general_save_menu shows, titled with the select string.
        menu.clear();
        inflater.inflate(R.menu.general_save_menu, menu);
        menu.findItem(R.id.action_save).setTitle(getString(R.string.select));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // There are three outcomes: no selection shows an alert, a known vacancy gets the
        // locations and is saved on the server, and otherwise the choice is posted and the screen
        // popped.
        if (item.getItemId() == R.id.action_save) {
            ArrayList<VacancyLocation> vacancyLocations = mVacancyLocationsAdapter.getSelectedLocations();
            if (vacancyLocations.size() > 0) {
                if (mVacancyDetails != null) {
                    mVacancyDetails.setLocation(vacancyLocations);
                    updateVacancyLocation(mVacancyDetails);
                } else {
                    EventBus.getDefault().post(new SelectedLocationsEvent(mVacancyLocationsAdapter.getSelectedLocations()));
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            } else {
                showAlert(getActivity(), "Select Country", "Please select country and then save !");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateVacancyLocation(VacancyDetails vacancyDetails) {
        // The dialog stays up until one of the callbacks below dismisses it.
        ProgressDailog.showProgressDailog(getActivity(), getString(R.string.update), getString(R.string.please_wait));
        vacanciesManager.updateVacancyDetails(vacancyDetails, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A successful response counts as done: the listener is told before the pop.
                // Otherwise the dialog is closed, an alert tells of the failure and the screen stays.
                if (!response.isSuccessful()) {
                    ProgressDailog.dismiss();
                    // isAdded guards the alert, since getActivity returns null once the fragment
                    // is detached.
                    if (isAdded())
                        showAlert(getActivity(), "Update Failed", "Locations could not be saved");
                    return;
                }
                // fragmentReloadListener is a base-class field. It is not checked for null here.
                fragmentReloadListener.onRequestReload();
                ProgressDailog.dismiss();
                getActivity().getSupportFragmentManager().popBackStack();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ProgressDailog.dismiss();
                if (isAdded())
                    showAlert(getActivity(), "Update Failed", "Locations could not be saved");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // fragmentStates may be unset, so it is checked before telling it the screen beneath is
        // visible again.
        if (fragmentStates != null) {
            fragmentStates.onFragmentBecomeVisible();
        }
    }
}
