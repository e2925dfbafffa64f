/*
 * Home screen with a spinner that switches between upcoming and closed interviews, showing the
 * chosen list as the single page of a ViewPager. Each spinner choice builds a new
 * UpcomingInterviewsFragment with an EntityType argument and a fresh pager adapter. That child
 * reports back through FragmentListener, after which onLoadComplete resizes the pager. The view is
 * inflated and wired in onCreateView, while idendiKey and Dagger injection come later in
 * onActivityCreated, so accountManager is still null during spinner setup.
 */
package ui.Fragments.Home;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import app.App;

import butterknife.ButterKnife;

import com.landalin.vacancies.R;

import interfaces.FragmentListener;
import interfaces.InterviewClickListener;

import javax.inject.Inject;

import rest.AccountManager;

import ui.Adapters.HigherHomePagerAdapter;
import ui.Fragments.Interviews.UpcomingInterviewsFragment;

import utils.PublicData;

public class HomeFragment extends BaseFragment implements FragmentListener {


    ViewPager mPager;

    Spinner spinnerInterview;
    @Inject
    AccountManager accountManager;


    /**
     * Told the status string on every spinner choice; nothing in this class assigns it, so these
     * calls are skipped while it is null.
     */
    InterviewClickListener listener;

    LinearLayout tab_home_layout;

    /**
     * Starts empty and is overwritten from PublicData in onActivityCreated.
     */
    String idendiKey = "";
    private HigherHomePagerAdapter mHomePagerAdapter;

    public static HomeFragment newInstance() {
        HomeFragment homeFragment = new HomeFragment();

        return homeFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs after BaseFragment.onCreate turned the menu off, so this re-enables it;
        // onCreateOptionsMenu then clears its items.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_home, container,false);
        // After binding, the three views are also assigned by explicit id lookups.
        ButterKnife.bind(this, view);
        mPager = view.findViewById(R.id.higher_pager_home_interviews);
        spinnerInterview = view.findViewById(R.id.spinnerInterviewViewBy);
        tab_home_layout = view.findViewById(R.id.tab_home_layout);
        // Needs mPager and spinnerInterview assigned above, because the selection listener uses
        // both.
        setupSpinners();
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        idendiKey = PublicData.INSTANCE.getIdenediKey();
        // Injection happens here, after onCreateView, so accountManager and
        // sharedPreferanceManager are null during view setup.
        App.getNetworkComponent().inject(this);
    }

    private void setupSpinners() {
        mHomePagerAdapter = new HigherHomePagerAdapter(getChildFragmentManager(), requireContext());
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(
                        requireContext(),
                        R.layout.spinner_arrow_item, requireContext().getResources().getStringArray(R.array.interview_filter)
                );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInterview.setAdapter(adapter);
        // A Spinner reports its initial selection once it is laid out, so position 0 fills the
        // pager without any user action.
        spinnerInterview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 loads Upcoming; any position above 0, for example 1 or 2, loads
                // Closed.
                if (position == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("EntityType", "Upcoming");
                    UpcomingInterviewsFragment upcomingInterviewsFragment = new UpcomingInterviewsFragment();
                    // Registers this fragment as the child's host so that onLoadComplete is called
                    // back.
                    upcomingInterviewsFragment.setHostFragmentListener(HomeFragment.this);
                    upcomingInterviewsFragment.setArguments(bundle);
                    if (listener != null) listener.onInterviewStatus("Upcoming");
                    // A new adapter each time drops the previous page, so the pager holds exactly
                    // one fragment.
                    mHomePagerAdapter = new HigherHomePagerAdapter(getChildFragmentManager(), requireContext());
                    mHomePagerAdapter.addFragment(upcomingInterviewsFragment, getString(R.string.upcomming));

                    mPager.setAdapter(mHomePagerAdapter);

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("EntityType", "Closed");
                    UpcomingInterviewsFragment upcomingInterviewsFragment = new UpcomingInterviewsFragment();
                    upcomingInterviewsFragment.setHostFragmentListener(HomeFragment.this);
                    upcomingInterviewsFragment.setArguments(bundle);
                    if (listener != null) listener.onInterviewStatus("Closed");
                    mHomePagerAdapter = new HigherHomePagerAdapter(getChildFragmentManager(), requireContext());
                    mHomePagerAdapter.addFragment(upcomingInterviewsFragment, getString(R.string.upcomming));
                    mPager.setAdapter(mHomePagerAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items added by the activity or by other fragments, so this screen shows an empty
        // options menu.
        menu.clear();
    }

    @Override
    public void onLoadComplete() {
        // The pager height becomes the tab layout height plus the full display height; for
        // example, a 150 px tab row on a 1920 px display gives 2070 px.
        int listHeight = tab_home_layout.getHeight();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int max4ListHeight = listHeight + height;
        // The values are written into the pager's existing LayoutParams object.
        ViewGroup.LayoutParams layoutParams = mPager.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = max4ListHeight;
    }
}
