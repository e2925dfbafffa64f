package com.lormetra.indicators.activities;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.OppProDetailsResultModel;
import com.lormetra.indicators.data.models.RecurrenceOnMonthDate;
import com.lormetra.indicators.data.models.RecurrenceOnMonthDay;
import com.lormetra.indicators.data.models.ShareWithUsersModel;
import com.lormetra.indicators.data.models.engagementpro.EngProResponseModel;
import com.lormetra.indicators.data.models.responses.OppProLogin;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.utils.IndicatorConfig;
import com.google.gson.Gson;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Screen for creating, editing, reassigning, planning or backlogging an activity. The mode comes
 * from the boolean extras read in onCreate, and several modes can be combined.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {

    boolean isForPlan = false;
    boolean isCreationForESP = false;
    boolean isCreationForEPM = false;
    boolean isForSharedContainer = false;
    boolean isCreationForEngPro = false;
    boolean isForReAssign = false;
    boolean isFromUserContainer = false;
    boolean isForBacklog = false;
    boolean isForEdit = false;
    boolean isDueDateEntered = false;
    boolean isForAssignedTo = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferencesHelper = IndicatorPreference.Companion.getInstance();


        isFirstTimeViewLoaded = true;
        changeStatusBarColor(true);

        // Panning keeps the focused field visible above the keyboard instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24dp));
        ibToolbarBack.setOnClickListener(v -> {
            onBackPressed();
        });

        argsReceived = getIntent();


        currentCondition = getString(R.string.cond_less_than);

        appType = argsReceived.getIntExtra("appType", -1);


        engProResponseModel = (EngProResponseModel) argsReceived.getSerializableExtra("engProModel");

        isForEdit = argsReceived.getBooleanExtra("isForEdit", false);
        isFromOppPro = argsReceived.getBooleanExtra("isFromOppPro", false);
        isForAssignedTo = argsReceived.getBooleanExtra("isForAssignedTo", false);
        // The extra keys must match the sender exactly, including "isForBackLog" and
        // "isSharedContainer", which differ from the field names.
        isForBacklog = argsReceived.getBooleanExtra("isForBackLog", false);
        isFromUserContainer = argsReceived.getBooleanExtra("isFromUserContainer", false);
        isForReAssign = argsReceived.getBooleanExtra("isForReAssign", false);
        isForPlan = argsReceived.getBooleanExtra("isForPlan", false);
        isForSharedContainer = argsReceived.getBooleanExtra("isSharedContainer", false);

        oppProDetailsResultModel = (OppProDetailsResultModel) argsReceived.getSerializableExtra("callDetails");

        // The "oppProModel" extra is read as JSON text from its toString. oppProLogin stays null
        // when the extra is absent.
        if (argsReceived.getSerializableExtra("oppProModel") != null) {
            oppProLogin = new Gson().fromJson(argsReceived.getSerializableExtra("oppProModel").toString(), OppProLogin.class);
        }

        if (isForEdit) {
            addActivityButtonGreyed.setText("Update Activity");
            tvToolbarTitle.setText("Edit Activity");
        }

        // Views must be initialised before the application spinner and the mode-specific view
        // setup below use them.
        initViews();

        setUpApplicationSpinner(engProResponseModel != null, preferencesHelper.isEPMLinked());

        // When reassigning, editing or backlogging, the application picker is kept only for
        // planning and hidden otherwise.
        if (isForReAssign || isForEdit || isForBacklog) {
            if (isForPlan) {
                setUpApplicationView();
            } else {
                applicationContainer.setVisibility(View.GONE);
            }
        } else {
            setUpApplicationView();
        }

        if (isForEdit) {

            if (isFromOppPro) {
                setupEditIndicatorOppPro(oppProDetailsResultModel);
            } else {
                indicatorStemexDetails = (IndicatorStemexDetails) argsReceived.getSerializableExtra("indicatorStemex");
                alreadySelectedIds = indicatorStemexDetails.getShareWithUsersModels();
                setupEditIndicator(indicatorStemexDetails);
            }
        } else {
            // A new activity defaults its due date to today and counts the date as already
            // entered.
            isDueDateEntered = true;
            indicatorDueDate.setText(getTextViewFormatDate().format(Calendar.getInstance().getTime()));
        }

        if (isForReAssign) {
            indicatorStemexDetails = (IndicatorStemexDetails) argsReceived.getSerializableExtra("indicatorStemex");
        }

        if (!isForAssignedTo) {
            if (isForEdit) {
                addActivityButtonGreyed.setText("Update Activity");
                tvToolbarTitle.setText("Edit Activity");
            } else {
                addActivityButtonGreyed.setText(R.string.create);
                showCloseActivity(true);
                tvToolbarTitle.setText(R.string.add_activity);

                //user default assigned to
                if (!IndicatorConfig.Companion.isFromMainActivities()) {
                    userId = IndicatorPreference.Companion.getInstance()
                            .getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID");

                    assignedToEditText.setText(R.string.me);
                }
            }
        } else {
            showCloseActivity(false);
            getUsers();
            setUpSharedView();
            // indicatorStemexDetails is set only in edit or reassign mode, so outside those modes
            // isSharedSelected stays unchanged here.
            if (indicatorStemexDetails != null && indicatorStemexDetails.isShared()) {
                isSharedSelected = true;
            }
        }

        if (isForBacklog) {

            if (isForEdit) {
                if (isForPlan) {
                    addActivityButtonGreyed.setText(R.string.plan_activity);
                    tvToolbarTitle.setText(R.string.plan_activity);
                } else {
                    addActivityButtonGreyed.setText(R.string.update_activity);
                    tvToolbarTitle.setText(R.string.edit_backlog_activity);
                }
            } else {
                addActivityButtonGreyed.setText(R.string.add_backlog_activity);
                tvToolbarTitle.setText(R.string.add_backlog_activity);
            }

            setupBackLogView();
        }


        if (isFromUserContainer) {
            setUpUserContainerView();
            showCloseActivity(false);
        }

        // This block comes after the edit, backlog and assigned-to blocks, so its button and title
        // text always win when reassigning. Moving it earlier would let those blocks overwrite it.
        if (isForReAssign) {
            addActivityButtonGreyed.setText(R.string.reassign_activity);
            tvToolbarTitle.setText(R.string.reassign_activity);
            setupReAssignView();
            showCloseActivity(false);
        }

        // Recurrence settings are offered only for new, non-backlog activities, and only when
        // appType is neither 1 nor 2. A missing appType extra is -1, so the settings row shows.
        if (!isForBacklog && !isForEdit) {
            if (appType != 1 && appType != 2) {
                settingsLinearLayout.setVisibility(View.VISIBLE);
                settingsInnerLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When sharing is selected, the participant view loses its focused state
                        // before the recurrence screen opens.
                        if (isSharedSelected) {
                            disableFocusedStateParticipantView();
                        }

                        Intent intent = new Intent(AddActivityMineActivity.this, AddActivityRecurrenceActivity.class);
                        intent.putExtra("activityId", 1);
                        intent.putExtra("appType", appType);

                        //Falls back to "Empty" when no description has been entered.
                        if (indicatorDescription.getText() != null && !indicatorDescription.getText().toString().isEmpty()) {
                            intent.putExtra("description", indicatorDescription.getText().toString());
                        } else {
                            intent.putExtra("description", "Empty");
                        }

                        intent.putExtra("recurrenceType", recurrenceType);
                        intent.putExtra("recurrenceInterval", recurrenceInterval);

                        intent.putExtra("recurrenceDays", recurrenceDays);
                        intent.putExtra("recurrenceStartsOn", recurrenceStartsOn);
                        intent.putExtra("recurrenceStartsOnDate", reccurenceStartsOnDate);
                        intent.putExtra("recurrenceEndsOnDate", recurrenceEndsOnDate);
                        intent.putExtra("recurrenceEndsOn", recurrenceEndsOn);

                        intent.putExtra("recurrenceOnMonthDay", recurrenceOnMonthDay);
                        intent.putExtra("recurrenceOnMonthDate", recurrenceOnMonthDate);

                        intent.putExtra("isMonth", isMonth);
                        intent.putExtra("recurrenceEndsAfterTimes", recurrenceEndsAfterTimes);
                        intent.putExtra("recurrenceDistribution", recurrenceDistribution);

                        // Empty or unparsable target text falls back to 100. For example, "12.50"
                        // is sent as 12.50 and "abc" is sent as 100.
                        if (targetEditText.getText().length() != 0) {
                            try {
                                targetValueBigDecimal = new BigDecimal(targetEditText.getText().toString());
                            } catch (NumberFormatException e) {
                                targetValueBigDecimal = new BigDecimal(100);
                            }
                        } else {
                            targetValueBigDecimal = new BigDecimal(100);
                        }

                        // toPlainString keeps the value out of exponent form, so a target of 1E+3
                        // is sent as "1000".
                        intent.putExtra("targetValue", targetValueBigDecimal.toPlainString());

                        if (targetEditText.getText() != null) {
                            intent.putExtra("targetValueUnit", targetUnitEditText.getText().toString());
                        }

                        intent.putExtra("recurrenceOnMonthDay", recurrenceOnMonthDay);
                        intent.putExtra("recurrenceOnMonthDate", recurrenceOnMonthDate);
                        intent.putExtra("recurrenceDistribution", recurrenceDistribution);
                        // Results from the recurrence screen come back under request code 1228,
                        // and the result handler must match it.
                        startActivityForResult(intent, 1228);
                    }
                });
            }
        }

        if (isForEdit) {
            if (indicatorStemexDetails != null && indicatorStemexDetails.isShared()) {
                // The shared-edit check runs one second later on the main thread. This Handler
                // uses the looper of the thread running onCreate.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isShareWithSelected = false;
                        checkShareDataValidated();
                    }
                }, 1000);
            }
        }

        // Button styles are updated last, after every mode has set its texts and flags.
        updateButtonsStyles();
    }

    /**
     * Switches the screen to ESP creation mode when the source system is ESP.
     *
     * @return true if from inside ESP mod, false otherwise
     */
    private boolean isFromInsideESPModule() {
        // Source system 1 forces ESP creation: appType becomes 0, the other creation flags are
        // cleared and the settings, application and board rows are hidden. An exception from these
        // changes is only printed, and the method still returns true.
        if (IndicatorPreference.Companion.getInstance().getSourceSystem() == 1) {
            try {
                appType = 0;
                isCreationForESP = true;
                isCreationForEngPro = false;
                isCreationForEPM = false;
                isCreationForOppPro = false;
                settingsLinearLayout.setVisibility(View.GONE);
                applicationContainer.setVisibility(View.GONE);
                boardEditTextContainer.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else {
            return false;
        }
    }


    /**
     * These views are used in onCreate right after super.onCreate, so ButterKnife binding has to
     * be done by then.
     */
    @BindView(R.id.ee_activity_confirm_button_green)
    Button addActivityButtonGreyed;

    @BindView(R.id.ee_indicator_dueDate)
    EditText indicatorDueDate;

    @BindView(R.id.ee_indicator_description)
    EditText indicatorDescription;

    @BindView(R.id.ee_target_editText_add)
    EditText targetEditText;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.ee_unit_autoCompleteTextView_add)
    AutoCompleteTextView targetUnitEditText;

    @BindView(R.id.ee_settings_inner_add_activity)
    LinearLayout settingsInnerLinearLayout;

    @BindView(R.id.ee_settings_linear_layout_add)
    LinearLayout settingsLinearLayout;

    @BindView(R.id.ee_container_share_board_textview)
    FrameLayout boardEditTextContainer;

    @BindView(R.id.frame_application)
    FrameLayout applicationContainer;

    @BindView(R.id.ee_tv_toolbar_back)
    ImageView ibToolbarBack;

    IndicatorPreference preferencesHelper;

    @BindView(R.id.ee_assigned_to_editText)
    EditText assignedToEditText;

    /**
     * private variables for recurrence
     */
    private Integer recurrenceType;
    private Integer recurrenceInterval;
    private String recurrenceStartsOn;
    private String recurrenceEndsOn;
    String recurrenceEndsOnDate;
    private Integer recurrenceEndsAfterTimes;
    private Integer recurrenceDistribution;
    private String currentCondition;
    String reccurenceStartsOnDate;
    private ArrayList<Integer> recurrenceDays;
    BigDecimal targetValueBigDecimal;
    Intent argsReceived;
    RecurrenceOnMonthDay recurrenceOnMonthDay;
    RecurrenceOnMonthDate recurrenceOnMonthDate;
    boolean isMonth;
    Integer userId;
    /**
     * appType is filled from an int extra, or set to 0 in ESP mode.
     */
    Integer appType;
    private boolean isCreationForOppPro;
    private EngProResponseModel engProResponseModel;
    private OppProDetailsResultModel oppProDetailsResultModel;
    OppProLogin oppProLogin;

    private boolean isFromOppPro;
    private IndicatorStemexDetails indicatorStemexDetails;
    private boolean isSharedSelected;
    private boolean isShareWithSelected;
    private ArrayList<ShareWithUsersModel> alreadySelectedIds;
    private boolean isFirstTimeViewLoaded;

}
