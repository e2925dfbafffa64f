package com.lormetra.indicators.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.adapters.CustomSpinnerAdapter;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.LookUpDAO;
import com.lormetra.indicators.data.models.MeetingParticipantModel;
import com.lormetra.indicators.data.models.ShareWithUsersModel;
import com.lormetra.indicators.data.models.engagementpro.EngProLookUpList;
import com.lormetra.indicators.data.models.engagementpro.EngProResponseModel;
import com.lormetra.indicators.data.models.requests.EngProLookUpListRequestModel;
import com.lormetra.indicators.data.models.responses.EngProLookUpListResponseModel;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.views.ChipsView;
import com.lormetra.indicators.views.MaterialSpinner;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This screen creates or edits an activity. It receives picked files and images through the picker
 * callbacks.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback
{

    Integer boardId;

    Integer associatedEntityId;

    /**
     * This holds 0, 1 or 2, set by the "for" spinner.
     */
    int associatedEntityType;

    @BindView(R.id.activityTypeTextView)
    TextView activityTypeTextView;

    @BindView(R.id.conditionSpinner2)
    MaterialSpinner conditionSpinner;

    @BindView(R.id.assignedSharedFrameLayout)
    FrameLayout assignedSharedFrameLayout;

    @BindView(R.id.assignedSelectorLinearLayout)
    LinearLayout assignedSelectorLinearLayout;

    @BindView(5407)
    LinearLayout sharedSelectorLinearLayout;

    @BindView(R.id.uploadAttachmentLinearLayout)
    LinearLayout uploadAttachmentLinearLayout;

    @BindView(4258)
    LinearLayout attachedFileLinearLayout;

    @BindView(R.id.shareWithContainer)
    FrameLayout shareWithContainer;
    @BindView(R.id.jobEditTextContainer)
    FrameLayout jobEditTextContainer;
    @BindView(R.id.boardEditTextContainer)
    FrameLayout boardEditTextContainer;
    @BindView(R.id.share_with_recycler_view)
    RecyclerView shareWithRecyclerView;

    @BindView(R.id.shareWithChipsView)
    ChipsView shareWithChipsView;

    @BindView(R.id.tvMiddleChipsPlaceHolder)
    TextView middleTextView;

    @BindView(R.id.tvUpperChipsPlaceHolder)
    TextView upperTextView;

    @BindView(R.id.add_activity_btn_greyed)
    Button addActivityButtonGreyed;

    @BindView(R.id.forSpinner)
    MaterialSpinner forSpinner;

    @BindView(R.id.indicator_days_condition_edit_text)
    EditText indicatorDescription;

    @BindView(R.id.opportunity_customer_edit_text)
    EditText opportunityCustomerEditText;

    @BindView(5123)
    TextInputLayout opportunityCustomerTextInputLayout;

    @BindView(R.id.project_edit_text)
    EditText projectEditText;

    @BindView(5226)
    TextInputLayout projectTextInputLayout;


    @BindView(R.id.parentScrollView)
    ScrollView parentScrollView;

    ArrayList<MeetingParticipantModel> meetingParticipantModels = new ArrayList<>();

    @BindView(R.id.conditionImageView)
    ImageView conditionImageView;

    @BindView(R.id.conditionAddActivityEditText)
    EditText conditionAddActivityEditText;
    private String currentOppProForValue;

    private String currentCondition;

    CustomSpinnerAdapter forAdapter;

    CustomSpinnerAdapter conditionAdapter;



    ArrayList<String> conditions;

    Intent argsReceived;



    ArrayList<String> forOppProValues;
    ChosenFile file;
    boolean isForPlan = false;
    boolean isFromUserContainer = false;
    boolean isForEdit = false;
    private final ArrayList<LookUpDAO> customersPartnersData;
    private boolean isOpportunityOrCustomerSelected;
    private boolean isShareWithSelected;
    private ArrayList<ShareWithUsersModel> alreadySelectedIds;
    private ShareWithRecyclerAdapter shareWithRecyclerAdapter;

    @BindView(R.id.textViewToolbarTitle)
    TextView tvToolbarTitle;

    private boolean isScrolledAlready;

    private boolean isFirstTimeViewLoaded;


    // Shows the board field only when the lookup lists contain a non-empty team list
    private void doWeHaveBoardsEngPro()
    {
        IndicatorKTXKt.showProgress(this);
        // This expects the "engProModel" extra with a result holding at least one organization.
        // Only the first organization token is sent.
        EngProResponseModel data = (EngProResponseModel) argsReceived.getSerializableExtra("engProModel");

        EngProLookUpListRequestModel engProLookUpListRequestModel = new EngProLookUpListRequestModel();
        engProLookUpListRequestModel.setAuthToken(data.getResult().getAuthToken());
        engProLookUpListRequestModel.setModule("EngagementPro");
        engProLookUpListRequestModel.setOrganizationToken(data.getResult().getOrganizationList().get(0));

        Call<EngProLookUpListResponseModel> call =
                RestClient.Companion.getDefaultClient().getEngProLookUpListNetworkRequest("https://engagement.example/api/Engagement/GetLookUpList", engProLookUpListRequestModel);
        APIHelper.enqueueWithRetry(
                call, new Callback<EngProLookUpListResponseModel>()
                {
                    @Override
                    public void onResponse(Call<EngProLookUpListResponseModel> call, Response<EngProLookUpListResponseModel> response)
                    {

                        if (response.isSuccessful())
                        {
                            // Progress is hidden on every path, whether success, non-success or
                            // failure, so the indicator shown above is always dismissed.
                            IndicatorKTXKt.hideProgress();
                            EngProLookUpListResponseModel engProLookUpListResponseModel =
                                    response.body();
                            if (engProLookUpListResponseModel != null && engProLookUpListResponseModel.getResult() != null && engProLookUpListResponseModel.getResult().getLookupLists() != null)
                            {

                                for (EngProLookUpList engProLookUpList : engProLookUpListResponseModel.getResult().getLookupLists())
                                {
                                    // Only the "TeamList" category decides. The first such list
                                    // with entries shows the board field and returns early, so the
                                    // fallback below cannot hide it again.
                                    if (engProLookUpList.getCategory().equals("TeamList"))
                                    {

                                        if (engProLookUpList.getListing() != null && engProLookUpList.getListing().size() > 0)
                                        {
                                            boardEditTextContainer.setVisibility(View.VISIBLE);
                                            // Every outcome of the lookup resets boardId to -1 and
                                            // clears the project text, so no earlier selection
                                            // survives a reload.
                                            boardId = -1;
                                            projectTextInputLayout.setHint(getString(R.string.req_board));
                                            projectEditText.setText("");
                                            updateTacticPropertiesWithNoTactic();
                                            jobEditTextContainer.setVisibility(View.GONE);
                                            return;
                                        }
                                    }
                                }
                                // This is reached when no TeamList has entries. It does the same
                                // reset but keeps the board field hidden.
                                boardId = -1;

                                projectTextInputLayout.setHint(getString(R.string.req_board));
                                projectEditText.setText("");
                                boardEditTextContainer.setVisibility(View.GONE);
                                updateTacticPropertiesWithNoTactic();
                                jobEditTextContainer.setVisibility(View.GONE);
                            } else
                            {

                                // A missing body, result or lookup list is treated the same as
                                // having no teams.
                                boardId = -1;
                                projectTextInputLayout.setHint(getString(R.string.req_board));
                                projectEditText.setText("");
                                boardEditTextContainer.setVisibility(View.GONE);
                                updateTacticPropertiesWithNoTactic();
                                jobEditTextContainer.setVisibility(View.GONE);
                            }
                        } else
                        {
                            IndicatorKTXKt.hideProgress();
                        }

                    }

                    @Override
                    public void onFailure(Call<EngProLookUpListResponseModel> call, Throwable t)
                    {
                        IndicatorKTXKt.hideProgress();
                    }
                });
    }

    private void setUpForSpinner()
    {
        {
            forOppProValues = new ArrayList<>();

            forOppProValues.add("Opportunity");
            forOppProValues.add("Customer");
            forOppProValues.add("Sales Job");


            forAdapter = new CustomSpinnerAdapter(this, R.layout.row_custom_spinner, forOppProValues, null);
            forSpinner.setAdapter(forAdapter);
            forSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(MaterialSpinner view, View v, int position, long id)
                {
                    // This runs before anything else, so any change in edit mode enables the
                    // update button.
                    allowEditUpdate();

                    currentOppProForValue = forOppProValues.get(position);
                    forAdapter.setSelectedIndex(position);
                    // Changing the type drops the previously chosen entity, since it belonged to
                    // the old type.
                    opportunityCustomerEditText.setText("");

                    associatedEntityId = -1;
                    isOpportunityOrCustomerSelected = false;


                    // The switch matches the literal labels added above. Renaming a label without
                    // updating its case leaves associatedEntityType unchanged. Entity types map
                    // Opportunity to 0, Customer to 1 and Sales Job to 2.
                    switch (currentOppProForValue)
                    {

                        case "Opportunity":
                            associatedEntityType = 0;
                            opportunityCustomerTextInputLayout.setHint(getString(R.string.req_opportunity));

                            break;
                        case "Customer":
                            associatedEntityType = 1;
                            opportunityCustomerTextInputLayout.setHint(getString(R.string.req_customer));

                            break;
                        case "Sales Job":
                            associatedEntityType = 2;
                            opportunityCustomerTextInputLayout.setHint(R.string.req_sales_job);

                            break;

                    }

                }

                @Override
                public void onNothingSelected(MaterialSpinner view)
                {

                }
            });
            // Only a new activity gets the first entry preselected. In edit mode the selection is
            // left untouched, because the listener above clears the entity text and resets
            // associatedEntityId whenever it runs.
            if (!isForEdit)
            {
                forSpinner.setSelection(0);
            }
        }
    }

    private void setUpConditionSpinner()
    {
        // Conditions
        {
            // The free-text condition field and its icon start hidden on every setup.
            conditionAddActivityEditText.setVisibility(View.GONE);
            conditionImageView.setVisibility(View.GONE);
            conditions = new ArrayList<>();
            conditions.add(getString(R.string.cond_more_than));
            conditions.add(getString(R.string.cond_less_than));
            conditions.add(getString(R.string.cond_equal));

            conditionAdapter = new CustomSpinnerAdapter(this, R.layout.row_custom_spinner, conditions, null);
            conditionSpinner.setAdapter(conditionAdapter);


            conditionSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(MaterialSpinner view, View v, int position, long id)
                {
                    allowEditUpdate();
                    // The stored condition is the localized label, not its index. Its order is
                    // more than, less than, equal.
                    currentCondition = conditions.get(position);
                    conditionAdapter.setSelectedIndex(position);
                }

                @Override
                public void onNothingSelected(MaterialSpinner view)
                {

                }
            });
        }
    }


    /**
     * All three permissions are required. If any is missing, all three are requested together.
     */
    public void setupAttachments()
    {
        boolean isStoragePermissionGranted =
                checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean isCameraPermissionGranted = checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean isRecordAudioPermissionGranted = checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (isStoragePermissionGranted && isCameraPermissionGranted && isRecordAudioPermissionGranted) {
            showAttachmentOptionsSheet();
        } else {
            Dexter.withContext(AddActivityMineActivity.this)
                    .withPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // A denial that is not permanent does nothing, and the sheet simply
                            // does not open.
                            if (report.areAllPermissionsGranted()) {
                                showAttachmentOptionsSheet();
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                // show alternate view or dialog
                                IndicatorKTXKt.showSettingsDialogToAllowPermissions(AddActivityMineActivity.this, getString(R.string.attachments_permission_denied_feedback));
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // The request continues without showing a rationale first.
                            token.continuePermissionRequest();
                        }
                    }).check();
        }

    }

    /**
     * The chosen file is dropped and the upload prompt takes the place of the attached-file row.
     */
    public void disableAttachmentView()
    {
        file = null;
        attachedFileLinearLayout.setVisibility(View.GONE);
        uploadAttachmentLinearLayout.setVisibility(View.VISIBLE);
    }



    private void showAttachmentOptionsSheet()
    {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View bottomSheetView =
                getLayoutInflater().inflate(R.layout.layout_bottomsheet_add_activity_attachments, null);
        bottomSheetDialog.setContentView(bottomSheetView);
        // The sheet container is made transparent so the inflated layout's own background is what
        // shows.
        Objects.requireNonNull(bottomSheetDialog.getWindow()).findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        bottomSheetView.findViewById(R.id.btnTakePhoto).setVisibility(View.VISIBLE);
        // Here the btnShareProduct button opens the voice note screen. Its result comes back with
        // request code 1205.
        bottomSheetView.findViewById(R.id.btnShareProduct).setOnClickListener((v) -> {
            startActivityForResult(new Intent(AddActivityMineActivity.this, VoiceNoteActivity.class), 1205);
            bottomSheetDialog.dismiss();
        });
        bottomSheetView.findViewById(R.id.btnShareProduct).setVisibility(View.VISIBLE);
        // The product materials option is never offered from this screen.
        bottomSheetView.findViewById(R.id.btnShareProductMaterials).setVisibility(View.GONE);
        bottomSheetView.findViewById(R.id.btnTakePhoto).setOnClickListener(v -> {

            takePicture();
            bottomSheetDialog.dismiss();
        });
        bottomSheetView.findViewById(R.id.btnUploadDocument).setOnClickListener(v -> {

            pickFiles(null,"*/*");
            bottomSheetDialog.dismiss();
        });
        bottomSheetView.findViewById(R.id.btnUploadPhoto).setOnClickListener(v -> {

            pickFiles(new String[]{"image/*", "video/*"},"*/*");
            bottomSheetDialog.dismiss();
        });
        bottomSheetView.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }

    private void initSharedData()
    {

        // The first row is a synthetic entry with id -1 that stands for every user. Real rows
        // follow in the order of customersPartnersData.
        MeetingParticipantModel allUserModel = new MeetingParticipantModel();

        allUserModel.setGroupType(1);
        allUserModel.setType(1);
        allUserModel.setId(-1);
        allUserModel.setPosition("");
        allUserModel.setName("Share with all");
        // "Share with all" starts checked only in edit mode and only when the counts of lookup
        // entries and already selected users are equal. It is a count comparison, not a match of
        // ids.
        if (isForEdit && customersPartnersData != null && alreadySelectedIds != null && customersPartnersData.size() == alreadySelectedIds.size())
        {
            allUserModel.setChecked(true);
        }
        meetingParticipantModels.add(allUserModel);

        for (LookUpDAO lookUpData : customersPartnersData)
        {
            MeetingParticipantModel meetingParticipantModel = new MeetingParticipantModel();
            meetingParticipantModel.setGroupType(lookUpData.getType());
            meetingParticipantModel.setType(1);
            meetingParticipantModel.setId(lookUpData.getId());

            // The position field carries the entry's email for display.
            meetingParticipantModel.setPosition(lookUpData.getEmail());
            meetingParticipantModel.setChecked(lookUpData.isChecked());
            meetingParticipantModel.setName(lookUpData.getName());
            // Type 0 entries keep their own email list and type 1 entries get their single email
            // wrapped in a list. Entries of any other type, or with a null email, get no emails
            // set.
            if (lookUpData.getType() == 0 && lookUpData.getEmails() != null)
            {
                meetingParticipantModel.setEmails(lookUpData.getEmails());

            } else if (lookUpData.getType() == 1 && lookUpData.getEmail() != null)
            {
                ArrayList<String> emails = new ArrayList<>();
                emails.add(lookUpData.getEmail());
                meetingParticipantModel.setEmails(emails);
            }
            meetingParticipantModels.add(meetingParticipantModel);
        }


        shareWithRecyclerView = findViewById(R.id.share_with_recycler_view);

        shareWithRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shareWithRecyclerAdapter = new ShareWithRecyclerAdapter();
        shareWithRecyclerView.setAdapter(shareWithRecyclerAdapter);
        // Only onChanged is overridden, so isShareWithSelected is recomputed only on a full
        // notifyDataSetChanged. Item-range notifications fall through to RecyclerView's empty
        // defaults and leave the flag stale.
        shareWithRecyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
        {
            @Override
            public void onChanged()
            {
                super.onChanged();

                // The flag is cleared and validated first, then set and validated again at the
                // first checked row. With no checked rows the validation sees false; otherwise it
                // ends on true.
                isShareWithSelected = false;
                checkShareDataValidated();
                if (shareWithRecyclerAdapter.getShareWithModels() != null && shareWithRecyclerAdapter.getShareWithModels().size() > 0)
                {
                    for (MeetingParticipantModel meetingParticipantModel : shareWithRecyclerAdapter.getShareWithModels())
                    {
                        if (meetingParticipantModel.isChecked())
                        {
                            isShareWithSelected = true;
                            checkShareDataValidated();
                            break;
                        }
                    }
                }
            }
        });

        // With no rows, the list is hidden and the chip input is disabled. Otherwise the chips
        // view is scrolled to the top 500 ms later, once layout has settled.
        if (shareWithRecyclerAdapter.getItemCount() == 0)
        {
            shareWithRecyclerView.setVisibility(View.GONE);
            shareWithChipsView.getEditText().setEnabled(false);
        } else
        {
            new Handler().postDelayed(() ->
            {
                shareWithChipsView.scrollTo(0, 0);
            }, 500);
            shareWithChipsView.getEditText().setEnabled(true);
        }
    }

    private void setUpSharedView()
    {


        boardEditTextContainer.setVisibility(View.GONE);


        // The activity type label and the assigned/shared toggle appear only for a new activity
        // not opened from the user container.
        if (!isForEdit && !isFromUserContainer)
        {
            activityTypeTextView.setVisibility(View.VISIBLE);
            assignedSharedFrameLayout.setVisibility(View.VISIBLE);
        }
        assignedSelectorLinearLayout.setOnClickListener((v) ->
        {
            // Both selectors mark the view as freshly switched. The next focus on the chip input
            // clears the mark.
            isFirstTimeViewLoaded = true;
            switchAssignedSharedView();
        });
        sharedSelectorLinearLayout.setOnClickListener((v) ->
        {
            isFirstTimeViewLoaded = true;
            switchAssignedSharedView();
        });

        if (isForEdit)
        {
            addActivityButtonGreyed.setText("Update Activity");
            tvToolbarTitle.setText("Edit Activity");
        } else
        {
            addActivityButtonGreyed.setText(R.string.assign_activity);
            tvToolbarTitle.setText(R.string.assign_activity);
        }

        shareWithChipsView.getEditText().addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Non-blank text reveals the list, if it has rows, and moves the placeholder from
                // the middle to the upper position. Clearing the text does not reverse this.
                if (editable.toString().trim().length() > 0)
                {
                    if (shareWithRecyclerAdapter != null && shareWithRecyclerAdapter.getItemCount() > 0)
                    {
                        shareWithRecyclerView.setVisibility(View.VISIBLE);
                    }
                    middleTextView.setVisibility(View.GONE);
                    upperTextView.setVisibility(View.VISIBLE);

                }
            }
        });



        shareWithChipsView.getEditText().setOnFocusChangeListener((v, hasFocus) ->
        {
            if (hasFocus)
            {
                System.out.println("Has focus" + isFirstTimeViewLoaded);
                enableFocusedStateParticipantView();
                if (isFirstTimeViewLoaded)
                {
                    isFirstTimeViewLoaded = false;
                }

            }
        });


        shareWithChipsView.setChipsListener(new ChipsView.ChipsListener()
        {
            @Override
            public void onChipAdded(ChipsView.Chip chip) {
                // Every new chip re-attaches the touch listener to all chips, including earlier
                // ones, so each chip keeps the parent ScrollView from intercepting its gestures.
                // Returning false still lets the chip handle the touch itself.
                for (ChipsView.Chip mChip : shareWithChipsView.getChips()) {
                    Log.d("ChipList", "chip: " + mChip.toString());
                    mChip.getView().setOnTouchListener((v, event) -> {
                        System.out.println("Chip On Touch Called");
                        parentScrollView.requestDisallowInterceptTouchEvent(true);
                        return false;
                    });
                }

            }

            @Override
            public void onChipDeleted(ChipsView.Chip chip) {
                Log.d("ChipList", "chip: " + chip.toString());

            }

            @Override
            public void onTextChanged(CharSequence text) {
                try
                {
                    // Any exception from filtering is ignored, so typing never propagates an error
                    // out of this listener.
                    shareWithRecyclerAdapter.filterItems(text);
                } catch (Exception e)
                {

                }

            }

            @Override
            public boolean onInputNotRecognized(String text) {
                return false;

            }
        });


        // These touch listeners all stop the parent ScrollView from intercepting. They return
        // false so the touched view still receives the event.
        shareWithChipsView.setOnTouchListener((v, event) ->
        {
            System.out.println("On Touch Called");
            parentScrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        });

        shareWithChipsView.getChipsVerticalLinearLayout().setOnTouchListener((v, event) ->
        {
            // The first touch on the chips area nudges the parent scroll down by 15% of the
            // display height, e.g. 2000 px gives round(300.0) = 300 px. isScrolledAlready is never
            // reset here, so this happens once per activity instance.
            if (!isScrolledAlready)
            {
                // The 10 ms delay lets the touch finish dispatching before the parent scrolls.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        parentScrollView.scrollBy(0, Math.round(getWindowManager().
                                getDefaultDisplay().getHeight() * .15f));
                    }
                }, 10);
            }
            // This is set even when no scroll was posted, so later touches skip the nudge.
            isScrolledAlready = true;
            System.out.println("getChipsVerticalLinearLayout On Touch Called");
            parentScrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        });


        shareWithChipsView.getParentView().setOnTouchListener((v, event) ->
        {
            System.out.println("getParentView On Touch Called");
            parentScrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        });

        shareWithContainer.setOnTouchListener((v, event) ->
        {
            System.out.println("Inner On Touch Called");

            parentScrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        });


        // In edit mode, after 500 ms focus moves to the description and is cleared from the chip
        // input. The share-with field therefore does not start in its focused state.
        if (isForEdit)
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    indicatorDescription.requestFocus();
                    shareWithChipsView.clearFocus();
                    shareWithChipsView.getEditText().clearFocus();
                }
            }, 500);
        }

    }



    /**
     * Only edit mode outside a plan re-enables the button. When creating, the spinner listeners
     * leave the button state alone.
     */
    private void allowEditUpdate()
    {
        if (isForEdit && !isForPlan)
        {
            changeButtonStatus(true);
        }
    }


}
