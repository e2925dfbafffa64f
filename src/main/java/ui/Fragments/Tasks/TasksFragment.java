/*
 * Screen listing tasks, where a spinner chooses between owned and assigned task lists shown in a
 * ViewPager. onCreateView inflates the layout, finds the spinner and pager, and builds a fresh
 * pager adapter with the page indices reset. Each spinner choice reports a status string to the
 * registered listener. It adds the matching OwnedAssignedTaskFragment page the first time that
 * choice is made, then points the pager at it. Dependency injection and the key read from
 * PublicData happen in onActivityCreated, after the view exists.
 */
package ui.Fragments.Tasks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import app.App;

import com.landalin.vacancies.R;

import interfaces.InterviewClickListener;

import javax.inject.Inject;

import rest.AccountManager;

import ui.Adapters.HigherHomePagerAdapter;
import ui.Fragments.Home.BaseFragment;

import utils.PublicData;

public class TasksFragment extends BaseFragment {

    public static TasksFragment newInstance(){
        return new TasksFragment();
    }

    /**
     * Holds the pages added so far; replaced whenever setupSpinners runs, together with the two
     * page indices.
     */
    private HigherHomePagerAdapter mHigherHomePagerAdapter;
    /**
     * Pager index of the owned page, or -1 until that page has been added to the current adapter.
     */
    private int ownedPage = -1;
    /**
     * Pager index of the assigned page, or -1 until that page has been added to the current
     * adapter.
     */
    private int assignedPage = -1;
    ViewPager mPager;
    Spinner tasksSpinner;
    String idendiKey = "";
    /**
     * Must be set through setInterviewListener before any spinner selection, because
     * onItemSelected calls it without a null check.
     */
    InterviewClickListener listener;
    @Inject
    AccountManager accountManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_tasks, container, false);
        tasksSpinner      = (Spinner) rootView.findViewById(R.id.spinnerTasks);
        mPager            = (ViewPager) rootView.findViewById(R.id.pager_home_interviews);

        setupSpinners();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Read here rather than at field initialisation, so idendiKey stays empty until the
        // activity is created.
        idendiKey = PublicData.INSTANCE.getIdenediKey();
        // accountManager is only set from this point, so it is still null during onCreateView and
        // setupSpinners.
        App.getNetworkComponent().inject(this);
    }

    private void setupSpinners() {
        // A new adapter with both indices back at -1 keeps the stored indices valid for this
        // adapter only; keeping old indices with a new adapter would point at pages that do not
        // exist.
        mHigherHomePagerAdapter      = new HigherHomePagerAdapter(getChildFragmentManager(),requireContext());
        ownedPage = -1;
        assignedPage = -1;
        // Spinner entries come from the tasks_filter array, and position 0 is treated as owned
        // below.
        ArrayAdapter spinnerAdapterEx = new ArrayAdapter<>(requireContext(), R.layout.spinner_arrow_item, requireContext().getResources().getStringArray(R.array.tasks_filter));
        spinnerAdapterEx.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tasksSpinner.setAdapter(spinnerAdapterEx);
        tasksSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // Position 0 means owned; every other position is treated as assigned.
               if(position == 0){
                   listener.onInterviewStatus("owned");
                   if(ownedPage < 0){
                       OwnedAssignedTaskFragment ownedAssignedInterviewFragment = new OwnedAssignedTaskFragment();
                       Bundle bundle  = new Bundle();
                       bundle.putString("EntityType", "Owned");
                       ownedAssignedInterviewFragment.setArguments(bundle);
                       mHigherHomePagerAdapter.addFragment(ownedAssignedInterviewFragment, "Owned");
                       // Pages are added lazily in selection order, so the index is the count
                       // after adding minus one. Choosing owned first gives count 1, so ownedPage
                       // is 0; choosing assigned next gives count 2, so assignedPage is 1. The
                       // reverse order gives assignedPage 0 and ownedPage 1.
                       ownedPage = mHigherHomePagerAdapter.getCount() - 1;
                   }
               }
               else{
                   listener.onInterviewStatus("assigned");
                   if(assignedPage < 0){
                       Bundle bundle  = new Bundle();
                       bundle.putString("EntityType", "Assigned");
                       OwnedAssignedTaskFragment assignedInterviewFragment = new OwnedAssignedTaskFragment();
                       assignedInterviewFragment.setArguments(bundle);
                       mHigherHomePagerAdapter.addFragment(assignedInterviewFragment, "Assigned");
                       assignedPage = mHigherHomePagerAdapter.getCount() - 1;
                   }
               }
                // The adapter is set again after a possible addFragment so the pager picks up a
                // newly added page.
                mPager.setAdapter(mHigherHomePagerAdapter);
                // Jumps to whichever stored index matches the choice; both branches above ensure
                // that index is no longer -1.
                mPager.setCurrentItem(position == 0 ? ownedPage : assignedPage);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Wires the callback that receives "owned" or "assigned" on each spinner selection.
     */
    public void  setInterviewListener(InterviewClickListener listener){
        this.listener = listener;
    }

}
