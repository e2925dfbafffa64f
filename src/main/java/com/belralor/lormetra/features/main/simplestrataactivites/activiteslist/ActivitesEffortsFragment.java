/*
 * Shows the efforts tab of one indicator's details inside a host activity. The caller builds it
 * with the details object and an app type. The layout comes from layoutId, and
 * ActivitesEffortsFragment_ViewBinding sets historyContainer. onActivityCreated takes the
 * CommonActions helper from the host BaseActivity. setUserVisibleHint then uses that helper, so
 * onActivityCreated has to run before the tab turns visible while attached.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.AllEffortsFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.IndicatorStemexDetails;

public class ActivitesEffortsFragment extends BaseMainFragment {

  /**
   * Details of the indicator this tab shows; the field stays null when the fragment is built with
   * the empty constructor.
   */
  IndicatorStemexDetails indicatorStemexDetails;
  private final boolean isProgressExpanded = false;
  private final boolean isAdditionalDetailsExpanded = false;
  private final boolean isHistoryExpanded = false;
  /**
   * App type passed in by the caller; it is 0 after the empty constructor.
   */
  private int appType;
  CommonActions commonActions;

  private ItemDetailsTagsAdapter adapter;
  LinearLayoutManager layoutManager;
  @BindView(R.id.history_container_linear_layout)
  LinearLayout historyContainer;
  /**
   * The framework recreates fragments through this empty constructor, so after a restore
   * indicatorStemexDetails is null and appType is 0.
   */
  public ActivitesEffortsFragment() {
  }

  public ActivitesEffortsFragment(IndicatorStemexDetails indicatorStemexDetails, int apptype) {
    this.indicatorStemexDetails = indicatorStemexDetails;
    appType = apptype;
  }

  @Override
  public int layoutId() {
    return R.layout.fragment_activites_efforts;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
    try {
      super.onActivityCreated(savedInstanceState);
    } catch (Exception e) {
    }
    // The host must be a BaseActivity or this cast throws ClassCastException; setUserVisibleHint
    // calls hideKeyboard on the helper stored here.
    commonActions = ((BaseActivity) mBaseActivity).ca;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Acts only when the tab turns visible while attached to an activity. The header is shown only
    // if the host implements ActivityDetailsInterface, and the keyboard is hidden in either case.
    if (isVisibleToUser && isAdded()) {
      if (getActivity() != null && getActivity() instanceof ActivityDetailsInterface) {
        ((ActivityDetailsInterface) (getActivity())).showTopHeader();
      }
      commonActions.hideKeyboard(getActivity());
    }
  }

  private void initObjects() {
  }

  private void setUpHistoryFragment() {
    if ((indicatorStemexDetails.getEfforts() == null || indicatorStemexDetails.getEfforts().size() == 0)
        && (appType != 3 || (indicatorStemexDetails.getEpmInfo() == null
                  || indicatorStemexDetails.getEpmInfo().getEfforts() == null
                  || indicatorStemexDetails.getEpmInfo().getEfforts().isEmpty()))) {
      historyContainer.setVisibility(View.VISIBLE);
    } else {
      if (indicatorStemexDetails.getEpmInfo() != null
              && indicatorStemexDetails.getEpmInfo().getEfforts() != null
              && !indicatorStemexDetails.getEpmInfo().getEfforts().isEmpty()
              && indicatorStemexDetails.getEpmInfo().getEfforts().equals("0h")) {
        historyContainer.setVisibility(View.VISIBLE);
      }
      else {
        Bundle args = new Bundle();
        args.putInt("appType", appType);
        args.putSerializable("indicatorStemexDetails", indicatorStemexDetails);
        AllEffortsFragment historyFragment = new AllEffortsFragment();
        historyFragment.setArguments(args);
        getChildFragmentManager().beginTransaction().
                replace(R.id.frame_layout_efforts_activities_container, historyFragment)
                .commit();
      }
    }
  }
}
