/*
 * Lets the user type a position keyword, waits for a 600 ms pause in typing, then asks
 * vacanciesManager.searchVacancies for matches and shows them in the list or shows the no-result
 * image. Views are bound in onCreateView, while onActivityCreated injects the manager, reads the
 * team id and attaches the text watcher, so searches can only start after both have run. A Next
 * menu item, built in onCreateOptionsMenu, appears when a non-empty keyword returns an empty list,
 * and it opens SelectVacancySkillsFragment with the typed text and team id.
 */
package ui.Fragments.Vacancies;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.App;

import com.landalin.vacancies.R;

import java.util.ArrayList;

import javax.inject.Inject;

import models.VacanciesModels.SearchedVacancy;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.Adapters.VacancyAdapters.SearchVacanciesAdapter;
import ui.CustomViews.CustomRecycleView;
import ui.Fragments.Home.BaseFragment;
import ui.activities.VacancyMainActivity;

import utils.FragmentUtils;
import utils.HigherTextUtil;

public class SearchPositionsFragment extends BaseFragment {

    /**
     * Set by App.getNetworkComponent().inject in onActivityCreated; null until then.
     */
    @Inject
    VacanciesManager vacanciesManager;

    EditText positionKeyword;
    CustomRecycleView searchedPosition;
    LinearLayout searchLayout;
    ImageView noResultImg;
    /**
     * Created in onCreateOptionsMenu; hidden on every keystroke and shown only when the matching
     * search returns an empty list for a non-empty keyword.
     */
    MenuItem next;
    private SearchVacanciesAdapter mSearchVacancyAdapter;
    /**
     * Last list received; onCreateOptionsMenu reads it so a recreated menu shows Next again when
     * that list was empty.
     */
    private ArrayList<SearchedVacancy> searchedVacancies;
    /**
     * Created in onActivityCreated on the calling thread's looper, so debounced searches run on
     * the main thread and can touch views.
     */
    Handler handler;

    ProgressBar loadingBar;
    /**
     * Read from the "TeamId" argument and left at 0 when there are no arguments; passed to each
     * new adapter and forwarded to SelectVacancySkillsFragment.
     */
    int teamId;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ((VacancyMainActivity) getActivity()).setSubTitle(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before any search, since searchVacancy calls the injected manager.
        App.getNetworkComponent().inject(this);
        changeToolBarCorner(getColor(R.color.bg));
        searchedPosition.setLayoutManager(new LinearLayoutManager(getActivity()));
        handler = new Handler();

        if (getArguments() != null) {
            teamId = getArguments().getInt("TeamId");
        }

        positionKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit makes the earlier empty-result state stale, so Next stays hidden until
                // a new search decides again.
                if (next.isVisible()) {
                    next.setVisible(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce: search only after typing pauses
                handler.removeCallbacksAndMessages(null);
                // Example: typing "dev" with keys 200 ms apart removes the pending run twice, so
                // one search fires 600 ms after the "v".
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // editable is the field's live buffer, so the search uses the text as it
                        // stands when the delay ends.
                        searchVacancy(editable.toString());
                    }
                }, 600);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the toolbar colour is restored whenever this screen returns
        // to the foreground.
        changeToolBarCorner(getColor(R.color.bg));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so onCreateOptionsMenu is called and Next gets built.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_add_vacancy, container, false);

        positionKeyword = (EditText) view.findViewById(R.id.et_position_keyWord);
        searchedPosition = (CustomRecycleView) view.findViewById(R.id.rc_searched_positions);
        searchLayout = (LinearLayout) view.findViewById(R.id.ln_search_result_layout);
        noResultImg = (ImageView) view.findViewById(R.id.iv_no_result);
        loadingBar = (ProgressBar) view.findViewById(R.id.pb_load_data);

        return view;
    }

    /**
     * Shows the spinner and requests matches for keyword. A response is applied only while the
     * fragment is added and the field still holds that keyword. Example: if "an" is answered after
     * the user has typed "and", the "an" result is dropped and the spinner stays for the "and"
     * request.
     */
    private void searchVacancy(String keyword) {
        loadingBar.setVisibility(View.VISIBLE);
        vacanciesManager.searchVacancies(keyword, new Callback<ArrayList<SearchedVacancy>>() {
            @Override
            public void onResponse(Call<ArrayList<SearchedVacancy>> call, Response<ArrayList<SearchedVacancy>> response) {
                if (isAdded() && keyword.equals(positionKeyword.getText().toString())) {
                    loadingBar.setVisibility(View.GONE);
                    // A null body, such as from an error status, is treated like no results.
                    if (response.body() != null) {
                        searchLayout.setVisibility(View.VISIBLE);
                        noResultImg.setVisibility(View.GONE);

                        // A new adapter is built for each response, replacing the whole list
                        // rather than updating it.
                        mSearchVacancyAdapter = new SearchVacanciesAdapter(getActivity().getSupportFragmentManager());
                        searchedVacancies = response.body();
                        mSearchVacancyAdapter.setVacancies(response.body());
                        mSearchVacancyAdapter.teamId = teamId;
                        searchedPosition.setAdapter(mSearchVacancyAdapter);
                        // For an empty list Next shows only with a non-empty keyword, letting the
                        // user continue with the typed text as a new position; after the field is
                        // cleared, the empty keyword shows the image but no Next.
                        if (response.body().size() == 0) {
                            if (!TextUtils.isEmpty(keyword)) {
                                next.setVisible(true);
                            }
                            searchLayout.setVisibility(View.GONE);
                            noResultImg.setVisibility(View.VISIBLE);
                        } else {
                            next.setVisible(false);
                        }
                    } else {
                        searchLayout.setVisibility(View.GONE);
                        noResultImg.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<SearchedVacancy>> call, Throwable t) {
                // Failure hides the spinner only, leaving whatever results were shown before.
                loadingBar.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSoftInputNothing();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds Next under item id 1 and fetches it back by that id.
        menu.add(0, 1, 0, getString(R.string.next));
        next = menu.findItem(1);
        next.setTitle(HigherTextUtil.applyFontSpannableText(getString(R.string.next), getString(R.string.sf_medum)));
        // searchedVacancies is null before any response, which keeps Next hidden.
        if (searchedVacancies != null && searchedVacancies.size() == 0) {
            next.setVisible(true);
        } else
            next.setVisible(false);
        next.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // "vacancyName" and "TeamId" are the keys SelectVacancySkillsFragment reads; no
        // "vacancyId" is put, so it reads 0 there.
        Bundle bundle = new Bundle();
        bundle.putString("vacancyName", positionKeyword.getText().toString());
        bundle.putInt("TeamId", teamId);
        FragmentUtils.replaceFragmentWithAnimation(getActivity().getSupportFragmentManager(), new SelectVacancySkillsFragment(), true, getString(R.string.select_skill), bundle);
        return super.onOptionsItemSelected(item);
    }
}
