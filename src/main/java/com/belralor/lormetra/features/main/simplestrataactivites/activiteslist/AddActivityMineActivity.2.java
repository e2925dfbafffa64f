package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.lormetra.indicators.data.models.OppProDetailsResultModel;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProResponseModel;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.IndicatorStemexDetails;
import com.belralor.lormetra.features.main.simplestrataactivites.MaterialSpinnerxxx;
import com.belralor.lormetra.features.main.simplestrataactivites.OppProLogin;
import com.belralor.lormetra.features.main.simplestrataactivites.RecurrenceOnMonthDate;
import com.belralor.lormetra.features.main.simplestrataactivites.RecurrenceOnMonthDay;
import com.belralor.lormetra.features.main.simplestrataactivites.ShareWithUsersModel;
import com.belralor.lormetra.features.main.simplestrataactivites.uicomponents.CustomSpinnerAdapter;
import com.google.gson.Gson;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Screen for creating, editing, re-assigning, planning or backlogging an activity. The mode comes
 * only from boolean extras on the launching intent, and several of them can be true at once.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {

    private ArrayList<ShareWithUsersModel> alreadySelectedIds;
    @BindView(R.id.add_activity_button)
    Button addActivityButtonGreyed;
    CustomSpinnerAdapter applicationAdapter;
    @BindView(R.id.application_container)
    FrameLayout applicationContainer;
    @BindView(R.id.application_dimmed_linear_layout)
    LinearLayout applicationDimmedLinearLayout;
    @BindView(R.id.add_activity_application_spinner)
    MaterialSpinnerxxx applicationSpinner;
    Intent argsReceived;
    private EngProResponseModel engProResponseModel;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.indicator_description)
    EditText indicatorDescription;

    private IndicatorStemexDetails indicatorStemexDetails;

    boolean isMonth;
    private OppProDetailsResultModel oppProDetailsResultModel;
    String reccurenceStartsOnDate;
    /**
     * The recurrence fields stay null until a value is assigned, and they are forwarded as-is to
     * the recurrence screen.
     */
    private Integer recurrenceDistribution;
    private Integer recurrenceEndsAfterTimes;
    private String recurrenceEndsOn;
    String recurrenceEndsOnDate;
    private Integer recurrenceInterval;
    RecurrenceOnMonthDate recurrenceOnMonthDate;
    RecurrenceOnMonthDay recurrenceOnMonthDay;
    private String recurrenceStartsOn;
    private Integer recurrenceType;
    ServingModelSharedPreferencesManager servingModelSharedPreferencesManager;
    ServingModelSharedPreferencesManager servingModelSharedPreferencesManagerBaseActivity;
    @BindView(R.id.settings_inner_linear_layout)
    LinearLayout settingsInnerLinearLayout;
    @BindView(R.id.settings_linear_layout)
    LinearLayout settingsLinearLayout;
    @BindView(R.id.target_edit_text)
    EditText targetEditText;
    @BindView(R.id.target_unit_edit_text)
    AutoCompleteTextView targetUnitEditText;
    BigDecimal targetValueBigDecimal;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    boolean isForPlan = false;
    boolean isForSharedContainer = false;
    boolean isCreationForEngPro = false;
    boolean isForReAssign = false;
    boolean isFromUserContainer = false;
    boolean isForBacklog = false;
    boolean isForEdit = false;
    boolean isForAssignedTo = false;
    /**
     * Read with getIntExtra and a default of -1, so it is never null after onCreate. Unboxed
     * comparisons with it are therefore safe. A value of -1 means the caller sent no "appType" and
     * is labelled like 0.
     */
    Integer appType;
    private ArrayList<Integer> recurrenceDays;
    private String currentCondition;
    OppProLogin oppProLogin;
    private boolean isFromOppPro;
    private boolean isSharedSelected;

    private boolean isShareWithSelected;

    private boolean isFirstTimeViewLoaded;

    /**
     * With no organisations in engProResponseModel, the application container's visibility is left
     * unchanged. When launched from a user container or for a plan, the spinner is locked to
     * appType. For appType 1 it shows index 1 and "EngagementPro". For 0 or -1 it shows index 0
     * and "SimpleStrata". Any other value shows index 0 and a third label.
     */
    private void setUpApplicationView() {
        String title = "SimpleStrata";
        if (this.engProResponseModel == null || this.engProResponseModel.getResult() == null ||
                this.engProResponseModel.getResult().getOrganizationList() == null ||
                this.engProResponseModel.getResult().getOrganizationList().size() <= 0) {
            if (this.isFromUserContainer || this.isForPlan) {
                // A locked spinner gets no drop-down arrow, and the dimmed overlay is shown over
                // it.
                this.applicationSpinner.setDrawable(null, false);
                this.applicationDimmedLinearLayout.setVisibility(View.VISIBLE);
                this.applicationAdapter.setSelectedIndex(this.appType == 1 ? 1 : 0);
                this.applicationSpinner.getEditText().setText(this.appType == 1 ? "EngagementPro"
                        : (this.appType == 0 || this.appType == -1) ? "SimpleStrata" : "Requests");
                this.applicationSpinner.setEnabled(false);
                // Only appType 1 marks the creation as an EngagementPro one. Every other locked
                // case leaves isCreationForEngPro false.
                if (this.appType == 1) {
                    this.isCreationForEngPro = true;
                    return;
                }
                return;
            }
            // Without organisation data, the spinner is rebuilt as if no EngagementPro model were
            // present.
            setUpApplicationSpinner(false, this.servingModelSharedPreferencesManagerBaseActivity.isEPMLinked());
            return;
        }
        this.applicationContainer.setVisibility(View.VISIBLE);
        if (this.isFromUserContainer || this.isForPlan) {
            this.applicationSpinner.setDrawable(null, false);
            this.applicationDimmedLinearLayout.setVisibility(View.VISIBLE);
            this.applicationAdapter.setSelectedIndex(this.appType == 1 ? 1 : 0);
            EditText editText = this.applicationSpinner.getEditText();
            if (this.appType == 1) {
                title = "EngagementPro";
            } else if (this.appType == 0 || this.appType == -1) {
                title = "SimpleStrata";
            } else {
                title = "Requests";
            }
            editText.setText(title);
            this.applicationSpinner.setEnabled(false);
            if (this.appType == 1) {
                this.isCreationForEngPro = true;
                return;
            }
            return;
        }
        // This rebuilds the adapter already set up in onCreate, this time with organisation data
        // available. It must run before the label and arrow are set below.
        setUpApplicationSpinner(true, this.servingModelSharedPreferencesManagerBaseActivity.isEPMLinked());
        this.applicationSpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);
        this.applicationDimmedLinearLayout.setVisibility(View.GONE);
        EditText editText = this.applicationSpinner.getEditText();
        if (this.appType == 1) {
            title = "EngagementPro";
        } else if (this.appType == 0 || this.appType == -1) {
            title = "SimpleStrata";
        } else {
            // In the editable branch, appType values other than -1, 0 and 1 get a different label
            // from the locked branch.
            title = "Opportunity Pro";
        }
        editText.setText(title);
        this.applicationSpinner.setEnabled(true);
    }

    /**
     * The order matters: later blocks overwrite button and toolbar text set by earlier ones.
     * Re-assign runs last, so its labels win over edit and backlog labels.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so binding has to be complete once the
        // base onCreate returns.
        super.onCreate(savedInstanceState);
        this.servingModelSharedPreferencesManagerBaseActivity = new ServingModelSharedPreferencesManager(this);
        // One manager uses this activity as context and the other uses the application context.
        // isEPMLinked is always read from the activity-scoped one.
        this.servingModelSharedPreferencesManager = new ServingModelSharedPreferencesManager(AndroidApplication.Companion.applicationContext());
        this.isFirstTimeViewLoaded = true;

        changeStatusBarColor(true);
        // 32 is WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN. The window pans to keep the
        // focused field visible instead of resizing.
        getWindow().setSoftInputMode(32);

        this.ibToolbarBack.setVisibility(View.VISIBLE);
        this.ibToolbarBack.setImageDrawable(this.ca.getResourceDrawable(R.drawable.ic_arrow_back_white_left_24dp));
        this.ibToolbarBack.setOnClickListener(view -> onBackPressed());
        this.argsReceived = getIntent();
        this.currentCondition = getString(R.string.cond_less_than);

        appType = this.argsReceived.getIntExtra("appType", -1);
        this.engProResponseModel = (EngProResponseModel) this.argsReceived.getSerializableExtra("engProModel");
        this.isForEdit = this.argsReceived.getBooleanExtra("isForEdit", false);
        this.isFromOppPro = this.argsReceived.getBooleanExtra("isFromOppPro", false);
        this.isForAssignedTo = this.argsReceived.getBooleanExtra("isForAssignedTo", false);
        this.isForBacklog = this.argsReceived.getBooleanExtra("isForBackLog", false);
        this.isFromUserContainer = this.argsReceived.getBooleanExtra("isFromUserContainer", false);
        this.isForReAssign = this.argsReceived.getBooleanExtra("isForReAssign", false);
        this.isForPlan = this.argsReceived.getBooleanExtra("isForPlan", false);
        this.isForSharedContainer = this.argsReceived.getBooleanExtra("isSharedContainer", false);
        this.oppProDetailsResultModel = (OppProDetailsResultModel) this.argsReceived.getSerializableExtra("callDetails");
        if (this.argsReceived.getSerializableExtra("oppProModel") != null) {
            // The extra must turn into OppProLogin JSON through toString(), because it is parsed
            // with Gson rather than cast.
            this.oppProLogin = (OppProLogin) new Gson().fromJson(this.argsReceived.getSerializableExtra("oppProModel").toString(), OppProLogin.class);
        }

        if (this.isForEdit) {
            this.addActivityButtonGreyed.setText("Update Activity");
            this.tvToolbarTitle.setText("Edit Activity");
        }
        initViews();
        setUpApplicationSpinner(this.engProResponseModel != null, this.servingModelSharedPreferencesManagerBaseActivity.isEPMLinked());
        // Java precedence reads this as (!reAssign && !edit && !backlog) || isForPlan. A plan
        // always shows the application view, even when editing or re-assigning.
        if (!this.isForReAssign && !this.isForEdit && !this.isForBacklog || this.isForPlan) {
            setUpApplicationView();
        } else {
            this.applicationContainer.setVisibility(View.GONE);
        }

        if (this.isForEdit) {
            if (this.isFromOppPro) {
                setupEditIndicatorOppPro(this.oppProDetailsResultModel);
            } else {
                // Editing without OppPro needs the "indicatorStemex" extra. A missing extra fails
                // on the next line.
                this.indicatorStemexDetails = (IndicatorStemexDetails) this.argsReceived.getSerializableExtra("indicatorStemex");
                this.alreadySelectedIds = this.indicatorStemexDetails.getShareWithUsersModels();
                setupEditIndicator(this.indicatorStemexDetails);
            }
        }

        if (this.isForReAssign) {
            // indicatorStemexDetails is filled only in edit or re-assign mode. In assigned-to mode
            // without either of those, it stays null and isSharedSelected stays false.
            this.indicatorStemexDetails = (IndicatorStemexDetails) this.argsReceived.getSerializableExtra("indicatorStemex");
        }

        if (!this.isForAssignedTo) {
            if (this.isForEdit) {
                this.addActivityButtonGreyed.setText("Update Activity");
                this.tvToolbarTitle.setText("Edit Activity");
            } else {
                this.addActivityButtonGreyed.setText(R.string.create);
                showCloseActivity(true);
                this.tvToolbarTitle.setText(R.string.add_activity);
            }
        } else {
            showCloseActivity(false);
            getUsers();
            setUpSharedView();
            if (this.indicatorStemexDetails != null && this.indicatorStemexDetails.isShared()) {
                this.isSharedSelected = true;
            }
        }
        if (this.isForBacklog) {
            if (this.isForEdit) {
                if (this.isForPlan) {
                    this.addActivityButtonGreyed.setText(R.string.plan_activity);
                    this.tvToolbarTitle.setText(R.string.plan_activity);
                } else {
                    this.addActivityButtonGreyed.setText(R.string.update_activity);
                    this.tvToolbarTitle.setText(R.string.edit_backlog_activity);
                }
            } else {
                this.addActivityButtonGreyed.setText(R.string.add_backlog_activity);
                this.tvToolbarTitle.setText(R.string.add_backlog_activity);
            }
            setupBackLogView();
        }
        if (this.isFromUserContainer) {
            setUpUserContainerView();
            showCloseActivity(false);
        }
        if (this.isForReAssign) {
            this.addActivityButtonGreyed.setText(R.string.reassign_activity);
            this.tvToolbarTitle.setText(R.string.reassign_activity);
            setupReAssignView();
            showCloseActivity(false);
        }
        // Recurrence settings are offered only for a new, non-backlog activity whose appType is
        // neither 1 nor 2.
        if (!this.isForBacklog && !this.isForEdit && this.appType != 1 && this.appType != 2) {
            this.settingsLinearLayout.setVisibility(View.VISIBLE);
            this.settingsInnerLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                    Intent intent = new Intent(AddActivityMineActivity.this, AddActivityRecurrenceActivity.class);
                    intent.putExtra("activityId", 1);
                    intent.putExtra("appType", AddActivityMineActivity.this.appType);
                    // A blank description is sent as the literal text "Empty".
                    intent.putExtra("description", (AddActivityMineActivity.this.indicatorDescription.getText() == null || AddActivityMineActivity.this.indicatorDescription.getText().toString().isEmpty()) ? "Empty" : AddActivityMineActivity.this.indicatorDescription.getText().toString());
                    intent.putExtra("recurrenceType", AddActivityMineActivity.this.recurrenceType);
                    intent.putExtra("recurrenceInterval", AddActivityMineActivity.this.recurrenceInterval);
                    intent.putExtra("recurrenceDays", AddActivityMineActivity.this.recurrenceDays);
                    intent.putExtra("recurrenceStartsOn", AddActivityMineActivity.this.recurrenceStartsOn);
                    intent.putExtra("recurrenceStartsOnDate", AddActivityMineActivity.this.reccurenceStartsOnDate);
                    intent.putExtra("recurrenceEndsOnDate", AddActivityMineActivity.this.recurrenceEndsOnDate);
                    intent.putExtra("recurrenceEndsOn", AddActivityMineActivity.this.recurrenceEndsOn);
                    intent.putExtra("recurrenceOnMonthDay", AddActivityMineActivity.this.recurrenceOnMonthDay);
                    intent.putExtra("recurrenceOnMonthDate", AddActivityMineActivity.this.recurrenceOnMonthDate);
                    intent.putExtra("isMonth", AddActivityMineActivity.this.isMonth);
                    intent.putExtra("recurrenceEndsAfterTimes", AddActivityMineActivity.this.recurrenceEndsAfterTimes);
                    intent.putExtra("recurrenceDistribution", AddActivityMineActivity.this.recurrenceDistribution);
                    // An empty or unparsable target falls back to 100. For example, "12.50" is
                    // sent as "12.50" and "abc" is sent as "100".
                    if (AddActivityMineActivity.this.targetEditText.getText().length() != 0) {
                        try {
                            AddActivityMineActivity.this.targetValueBigDecimal = new BigDecimal(AddActivityMineActivity.this.targetEditText.getText().toString());
                        } catch (NumberFormatException e) {
                            AddActivityMineActivity.this.targetValueBigDecimal = new BigDecimal(100);
                        }
                    } else {
                        AddActivityMineActivity.this.targetValueBigDecimal = new BigDecimal(100);
                    }
                    // toPlainString avoids exponent notation. An input of "1E+3" is sent as
                    // "1000", not "1E+3".
                    intent.putExtra("targetValue", AddActivityMineActivity.this.targetValueBigDecimal.toPlainString());
                    if (AddActivityMineActivity.this.targetEditText.getText() != null) {
                        intent.putExtra("targetValueUnit", AddActivityMineActivity.this.targetUnitEditText.getText().toString());
                    }

                    intent.putExtra("recurrenceOnMonthDay", AddActivityMineActivity.this.recurrenceOnMonthDay);
                    intent.putExtra("recurrenceOnMonthDate", AddActivityMineActivity.this.recurrenceOnMonthDate);
                    intent.putExtra("recurrenceDistribution", AddActivityMineActivity.this.recurrenceDistribution);
                    // The request code 1228 identifies the result that comes back from the
                    // recurrence screen.
                    startActivityForResult(intent, 1228);
                }
            });
        }
        if (this.isForEdit && this.indicatorStemexDetails != null && this.indicatorStemexDetails.isShared()) {
            // Re-validate the shared data once the views have settled.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Clearing the flag first makes the delayed check run from a fresh state. The
                    // 1000 ms delay is posted on the main looper.
                    isShareWithSelected = false;
                    checkShareDataValidated();
                }
            }, 1000);
        }
        // Button styles are applied last, so they reflect every mode flag and field set above.
        updateButtonsStyles();
    }

}
