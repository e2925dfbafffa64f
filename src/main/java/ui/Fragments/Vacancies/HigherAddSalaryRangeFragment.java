/*
 * Lets the user edit a vacancy's minimum salary, maximum salary and currency, then sends the
 * changed VacancyDetails back through VacanciesManager. onCreateView binds the views.
 * onActivityCreated injects dependencies, starts the currency download, reads the VacancyDetails
 * argument and pre-fills the two fields. The save menu item calls saveSalearyRanges, which parses
 * and checks the input, writes it into mVacancyDetails and calls updateSalaryRange. A successful
 * reply asks the listener to reload and pops this fragment off the back stack.
 */
package ui.Fragments.Vacancies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import app.App;

import com.landalin.vacancies.R;

import java.util.ArrayList;

import javax.inject.Inject;

import models.Lookup;
import models.VacanciesModels.Currency;
import models.VacanciesModels.VacancyDetails;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.Adapters.SpinnerCustomAdapter;
import ui.CustomDialogs.ProgressDailog;
import ui.Fragments.Home.BaseFragment;

import utils.HigherTextUtil;

public class HigherAddSalaryRangeFragment extends BaseFragment {

    EditText maximumSalary, minimumSalary;
    public static String MAX_SALARY = "maxSalary";
    public static String MIN_SALARY = "minSalary";
    /**
     * Backs the currency spinner. It holds code/id pairs built from the currency response and is
     * only ever appended to.
     */
    ArrayList<Lookup> currencies = new ArrayList<>();
    LinearLayout salaryRangeLayout;
    SpinnerCustomAdapter spinnerCustomAdapter;
    Spinner currencySpinner;
    ProgressBar loading;
    /**
     * The vacancy being edited, read from the "vacancyDetails" argument. Saving writes the new
     * values straight into this object before sending it.
     */
    private VacancyDetails mVacancyDetails;
    @Inject
    VacanciesManager vacanciesManager;

    /**
     * Shows the progress bar, then fetches currencies asynchronously. Both callbacks hide the bar
     * and reveal the salary layout, but only while the fragment is still attached.
     */
    private void getCurrencies() {
        loading.setVisibility(View.VISIBLE);
        vacanciesManager.getCurrencies(new Callback<ArrayList<Currency>>() {
            @Override
            public void onResponse(Call<ArrayList<Currency>> call, Response<ArrayList<Currency>> response) {
                // Guards against a reply that arrives after the fragment was removed, when
                // getActivity() can return null.
                if (isAdded()) {
                    loading.setVisibility(View.GONE);
                    salaryRangeLayout.setVisibility(View.VISIBLE);
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().size(); i++) {
                            currencies.add(new Lookup(response.body().get(i).getCode(), response.body().get(i).getId()));
                        }
                        spinnerCustomAdapter = new SpinnerCustomAdapter(getActivity(),
                                currencies);
                        spinnerCustomAdapter.setTextColor(getColor(R.color.CAAADB8));
                        spinnerCustomAdapter.setTextSize(16);
                        currencySpinner.setAdapter(spinnerCustomAdapter);
                        // Preselects the spinner row at the adapter's position for the vacancy's
                        // stored currency.
                        currencySpinner.setSelection(spinnerCustomAdapter.getItemPosition(mVacancyDetails.getSalaryCurrency()));
                    }


                }
            }

            @Override
            public void onFailure(Call<ArrayList<Currency>> call, Throwable t) {
                if (isAdded()) {
                    loading.setVisibility(View.GONE);
                    salaryRangeLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), "Could not load currencies", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    public void saveSalearyRanges() {
        // Both fields must be non-empty. Otherwise an alert asks for the required data and nothing
        // is sent.
        if (minimumSalary.getText().length() > 0 && maximumSalary.getText().length() > 0) {
            int minSalary;
            int maxSalary;
            // Integer.parseInt throws on text that is not a whole int, such as "12.5" or a value
            // beyond 2147483647. The method then returns after a toast, leaving mVacancyDetails
            // unchanged.
            try {
                minSalary = Integer.parseInt(minimumSalary.getText().toString());
                maxSalary = Integer.parseInt(maximumSalary.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(getActivity(), "Please enter a valid salary", Toast.LENGTH_SHORT).show();
                return;
            }
            mVacancyDetails.getSalaryRange().setMaximumSalary(maxSalary);
            // The selected spinner item is a Lookup, and its value becomes the vacancy's currency.
            mVacancyDetails.setSalaryCurrency(((Lookup) currencySpinner.getSelectedItem()).getValue());
            mVacancyDetails.getSalaryRange().setMinimumSalary(minSalary);


            // Example: min 5000 with max 3000 gives a toast and no request; min 3000 with max 5000
            // goes on to updateSalaryRange.
            if (minSalary > maxSalary) {
                Toast.makeText(getActivity(), "Minimum salary greater than maximum salary", Toast.LENGTH_SHORT).show();

            } else {
                // Example: min 0 with max 4000 passes the check above and is sent like any other
                // pair.
                if (minSalary == 0 || maxSalary == 0) {
                    updateSalaryRange(mVacancyDetails);
                } else {
                    updateSalaryRange(mVacancyDetails);
                }
            }
        } else {
            showAlert(getActivity(), "Required Data", "Please fill the required fields");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so that onCreateOptionsMenu is called and the save item appears.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_add_salary_range, container, false);
        minimumSalary = view.findViewById(R.id.et_min_salary);
        maximumSalary = view.findViewById(R.id.et_max_salary);
        currencySpinner = view.findViewById(R.id.currency_spinner);
        loading = view.findViewById(R.id.pb_loading);
        salaryRangeLayout = view.findViewById(R.id.salaryRangeLayout);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        changeToolBarCorner(getColor(R.color.colorWhite));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before getCurrencies, which uses vacanciesManager.
        App.getNetworkComponent().inject(this);
        changeToolBarCorner(getColor(R.color.colorWhite));
        getCurrencies();
        // The caller must supply a VacancyDetails under "vacancyDetails". Its current minimum and
        // maximum are written into the two fields as plain numbers.
        mVacancyDetails = getArguments().getParcelable("vacancyDetails");
        minimumSalary.setText(String.valueOf(mVacancyDetails.getSalaryRange().getMinimumSalary()));
        maximumSalary.setText(String.valueOf(mVacancyDetails.getSalaryRange().getMaximumSalary()));
        // Touching the spinner hides the keyboard. Returning false lets the spinner still handle
        // the touch and open.
        currencySpinner.setOnTouchListener((view1, motionEvent) -> {
            closeKeyboard();
            return false;
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items added by the activity or other fragments, so only the save
        // item shows.
        menu.clear();
        inflater.inflate(R.menu.general_save_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_save);
        menuItem.setTitle(HigherTextUtil.applyFontSpannableText(getString(R.string.save), getString(R.string.sf_medum)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Saving runs before the keyboard is closed, and the event is still passed on to the
            // superclass.
            saveSalearyRanges();
            closeKeyboard();
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateSalaryRange(VacancyDetails mVacancyDetails) {
        // The dialog stays up while the update is in flight and is dismissed on every outcome.
        ProgressDailog.showProgressDailog(getActivity(), getString(R.string.update), getString(R.string.please_wait));
        vacanciesManager.updateVacancyDetails(mVacancyDetails, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // onResponse runs for any HTTP status, so only a successful reply triggers reload
                // and pop.
                if (response.isSuccessful()) {
                    // Tells the listener to reload, then dismisses the dialog and leaves the
                    // screen.
                    fragmentReloadListener.onRequestReload();
                    ProgressDailog.dismiss();
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    ProgressDailog.dismiss();
                    if (isAdded())
                        Toast.makeText(getActivity(), "Could not update salary range", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ProgressDailog.dismiss();
                if (isAdded())
                    Toast.makeText(getActivity(), "Could not update salary range", Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown, including after a successful save pops this fragment.
        if (fragmentStates != null)
            fragmentStates.onFragmentBecomeVisible();
    }

}
