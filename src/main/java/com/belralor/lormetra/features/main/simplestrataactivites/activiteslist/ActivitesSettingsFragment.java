/*
 * Shows an indicator's settings tab, writing the reporting cut-off date, distribution mode,
 * recurrence and reminder as text into bound TextViews. The caller passes the details and an app
 * type to the constructor. onActivityCreated takes CommonActions from the host and fills the texts
 * through initObjects. Each time the tab becomes visible, initObjects runs again so the texts
 * follow the current details object. getDate turns the cut-off string into a Date by trying
 * several patterns in turn.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.FormatsUtil;
import com.belralor.lormetra.features.main.simplestrataactivites.IndicatorStemexDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ActivitesSettingsFragment extends BaseMainFragment {
  CommonActions commonActions;
  @BindView(R.id.recurrence_value_text_view)
  TextView recurrenceValueTextView;
  @BindView(R.id.reminder_value_text_view)
  TextView reminderValueTextView;
  @BindView(R.id.distribution_value_text_view)
  TextView distributionValueTextView;
  /**
   * App type from the caller; only the value 3 adds the cut-off date, and the value is 0 after the
   * empty constructor.
   */
  private int apptype;
  @BindView(R.id.reporting_cut_off_date_text_view)
  TextView reportingCutOffDateTextView;
  IndicatorStemexDetails indicatorStemexDetails;
  /**
   * Holds the last result of getDate; each call resets it to null before overwriting it, so it
   * reflects only the latest call.
   */
  private Date obtainedDueDate;

  public ActivitesSettingsFragment() {
  }

  public ActivitesSettingsFragment(IndicatorStemexDetails indicatorStemexDetails, int apptype) {
    this.indicatorStemexDetails = indicatorStemexDetails;
    this.apptype = apptype;
  }

  @Override
  public int layoutId() {
    return R.layout.fragment_activites_settings;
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
    // The host must be a BaseActivity; setUserVisibleHint later calls hideKeyboard on this field.
    commonActions = ((BaseActivity) mBaseActivity).ca;
    // initObjects needs the bound text views. It leaves the texts unset when indicatorStemexDetails
    // is null.
    initViews();
    initObjects();
  }

  private void initViews() {
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      // The header call is posted 50 ms later on a Handler tied to the calling thread's Looper.
      // The runnable checks isAdded again because the fragment may have been detached during that
      // delay.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          if (isAdded() && getActivity() != null && getActivity() instanceof ActivityDetailsInterface) {
            ((ActivityDetailsInterface) (getActivity())).showTopHeader();
          }
        }
      }, 50);
      // Refreshing here relies on onActivityCreated having bound the text views and set
      // commonActions.
      if (isAdded()) {
        initObjects();
        commonActions.hideKeyboard(getActivity());
      }
    }
  }

  /**
   * Returns the first successful parse of date, or null when all five patterns fail. The patterns
   * are tried in a fixed order: T-separated, T-separated with milliseconds, space-separated,
   * space-separated with milliseconds, then US month/day/year with 12-hour time and an AM/PM
   * marker. Each failure prints its stack trace and moves on to the next pattern. A null argument
   * makes parse throw NullPointerException, which these ParseException handlers do not catch.
   */
  @SuppressLint("SimpleDateFormat")
  public Date getDate(String date) {
    // Locale.US keeps month handling and the AM/PM marker independent of the device locale; the
    // resulting Date is read in the default time zone.
    SimpleDateFormat dateFormatTest = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    SimpleDateFormat dateFormatTestMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
    SimpleDateFormat dateFormatTestSpace = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    SimpleDateFormat dateFormatTestSpaceMillis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    SimpleDateFormat dateFormatTest3 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
    obtainedDueDate = null;
    try {
      obtainedDueDate = dateFormatTest.parse(date);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    if (obtainedDueDate == null) {
      try {
        obtainedDueDate = dateFormatTestMillis.parse(date);
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    if (obtainedDueDate == null) {
      try {
        obtainedDueDate = dateFormatTestSpace.parse(date);
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    if (obtainedDueDate == null) {
      try {
        obtainedDueDate = dateFormatTestSpaceMillis.parse(date);
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    if (obtainedDueDate == null) {
      try {
        obtainedDueDate = dateFormatTest3.parse(date);
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    return obtainedDueDate;
  }

  private void initObjects() {
    reportingCutOffDateTextView.setText(R.string.none);
    if (indicatorStemexDetails == null) {
      return;
    }
    // For app type 3, getEpmInfo() is read without a null check, so it must be non-null here. A
    // cut-off string that matches none of the patterns leaves the text at none.
    if (apptype == 3) {
      if (getDate(indicatorStemexDetails.getEpmInfo().getReportingCutOffDate()) != null) {
        String date = FormatsUtil.getInstance().getRecurrenceStartDate()
                .format(getDate(indicatorStemexDetails.getEpmInfo().getReportingCutOffDate()));
        // A formatted value equal to this sentinel string is shown as none rather than as a date.
        if (date.equals("01 Jan 0001")) {
          reportingCutOffDateTextView.setText(R.string.none);
        } else {
          reportingCutOffDateTextView.setText(date);
        }
      }
    }
    // Distribution codes 0, 1 and 2 map to the even, fixed-value and accumulative strings. Any
    // other non-null code reaches default and leaves the previous text in place.
    if (indicatorStemexDetails.getRecurrenceDistribution() != null) {
      switch (indicatorStemexDetails.getRecurrenceDistribution()) {
        case 0: {
          distributionValueTextView.setText(R.string.even_distribution);
          break;
        }
        case 1: {
          distributionValueTextView.setText(R.string.fixed_value_distribution);
          break;
        }
        case 2: {
          distributionValueTextView.setText(R.string.accumulative_distribution);
          break;
        }
        default:
          break;
      }
    } else {
      distributionValueTextView.setText(R.string.none);
    }
    // Both type and interval are needed, and type 1 means weeks while any other type means months.
    // Example: type 1 with interval 2 gives the every string, a space, 2, a space and the weeks
    // string. An interval of 1, or anything not above 1, takes the singular week or month string.
    if ((indicatorStemexDetails.getRecurrenceType() != null) && (indicatorStemexDetails.getRecurrenceInterval() != null)) {
      if (indicatorStemexDetails.getRecurrenceType() == 1) {
        recurrenceValueTextView.setText(getString(R.string.every) + " " +
                indicatorStemexDetails.getRecurrenceInterval() + (indicatorStemexDetails.getRecurrenceInterval() > 1 ? " " + getString(R.string.weeks) : " " + getString(R.string.week)));
      } else {
        recurrenceValueTextView.setText(getString(R.string.every) + " " +
                indicatorStemexDetails.getRecurrenceInterval() + (indicatorStemexDetails.getRecurrenceInterval() > 1 ? " " + getString(R.string.months) : " " + getString(R.string.month)));
      }
    } else {
      recurrenceValueTextView.setText(R.string.none);
    }
    // Reminder values 0 and -1 both show never, and 1 through 9 show a fixed English day count
    // before 9:00 am. Any other value leaves the previous text unchanged.
    if (indicatorStemexDetails.getReminder() != null) {
      switch (indicatorStemexDetails.getReminder()) {
        case 0: {
          reminderValueTextView.setText(R.string.never);
          break;
        }
        case -1: {
          reminderValueTextView.setText(R.string.never);
          break;
        }
        case 1: {
          reminderValueTextView.setText("1 day before (9:00 am)");
          break;
        }
        case 2: {
          reminderValueTextView.setText("2 days before (9:00 am)");
          break;
        }
        case 3: {
          reminderValueTextView.setText("3 days before (9:00 am)");
          break;
        }
        case 4: {
          reminderValueTextView.setText("4 days before (9:00 am)");
          break;
        }
        case 5: {
          reminderValueTextView.setText("5 days before (9:00 am)");
          break;
        }
        case 6: {
          reminderValueTextView.setText("6 days before (9:00 am)");
          break;
        }
        case 7: {
          reminderValueTextView.setText("7 days before (9:00 am)");
          break;
        }
        case 8: {
          reminderValueTextView.setText("8 days before (9:00 am)");
          break;
        }
        case 9: {
          reminderValueTextView.setText("9 days before (9:00 am)");
          break;
        }
        default:
          break;
      }
    } else {
      reminderValueTextView.setText(R.string.never);
    }
  }
}
