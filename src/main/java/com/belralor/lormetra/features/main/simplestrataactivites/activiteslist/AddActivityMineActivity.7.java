package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProLookUpList;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProLookUpListRequestModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProLookUpListResponseModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProResponseModel;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.MaterialSpinnerxxx;
import com.belralor.lormetra.features.main.simplestrataactivites.MeetingParticipantModel;
import com.belralor.lormetra.features.main.simplestrataactivites.chips.ChipsView;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.uicomponents.CustomSpinnerAdapter;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.utils.Utility;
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
 * Screen for adding an activity. It also receives picked files and images through the picker
 * callbacks it implements.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {

    @BindView(R.id.share_with_chip_view)
    ChipsView shareWithChipsView;
    @BindView(R.id.share_with_recycler_view)
    RecyclerView shareWithRecyclerView;
    private ShareWithRecyclerAdapter shareWithRecyclerAdapter;
    @BindView(R.id.board_container)
    FrameLayout boardEditTextContainer;

    @BindView(R.id.job_edit_text_container)
    FrameLayout jobEditTextContainer;
    @BindView(R.id.opportunity_text_input_layout)
    TextInputLayout opportunityCustomerTextInputLayout;
    @BindView(R.id.project_text_input_layout)
    TextInputLayout projectTextInputLayout;
    @BindView(R.id.project_edit_text)
    EditText projectEditText;

    @BindView(R.id.share_with_out_line_linear_layout)
    LinearLayout shareWithOutLinearLayout;
    @BindView(R.id.top_label_chips_text_view)
    TextView upperTextView;
    @BindView(R.id.middle_label_chips_text_view)
    TextView middleTextView;

    @BindView(R.id.opportunity_edit_text)
    EditText opportunityCustomerEditText;
    private boolean isOpportunityOrCustomerSelected;

    @BindView(R.id.add_activity_for_spinner)
    MaterialSpinnerxxx forSpinner;

    @BindView(R.id.upload_attachment_linear_layout)
    LinearLayout uploadAttachmentLinearLayout;

    @BindView(R.id.add_activity_condition_spinner)
    MaterialSpinnerxxx conditionSpinner;
    @BindView(R.id.condition_image_view)
    ImageView conditionImageView;
    @BindView(R.id.condition_add_activity_edit_text)
    EditText conditionAddActivityEditText;
    @BindView(R.id.attached_file_linear_layout)
    LinearLayout attachedFileLinearLayout;

    Intent argsReceived;
    CustomSpinnerAdapter forAdapter;
    ArrayList<String> forOppProValues;
    int associatedEntityType;
    boolean isForEdit = false;

    CustomSpinnerAdapter conditionAdapter;
    ArrayList<String> conditions;
    private String currentCondition;

    /**
     * Participants whose checked flag decides the share-with label layout when the field loses
     * focus.
     */
    ArrayList<MeetingParticipantModel> meetingParticipantModels = new ArrayList<>();
    private boolean isScrolledAlready, isFirstTimeViewLoaded;

    private void disableFocusedStateParticipantView() {
        // Once isFirstTimeViewLoaded is set, this method does nothing, so the label state stays as
        // it was.
        if (isFirstTimeViewLoaded) {
            return;
        }
        System.out.println("disableFocusedStateParticipantView");
        isScrolledAlready = false;
        if (this.shareWithRecyclerAdapter != null && this.shareWithRecyclerAdapter.getItemCount() > 0) {
            shareWithOutLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_inner_mim_un_selected));
            shareWithChipsView.getEditText().clearFocus();
            shareWithRecyclerView.setVisibility(View.GONE);
            // A single checked participant is enough to keep the upper label shown in gray. The
            // return skips the chip-text check below.
            for (MeetingParticipantModel meetingParticipantModel : this.meetingParticipantModels) {
                if (meetingParticipantModel.isChecked()) {
                    upperTextView.setVisibility(View.VISIBLE);
                    middleTextView.setVisibility(View.GONE);
                    upperTextView.setTextColor(getResources().getColor(R.color.gray));
                    return;
                }
            }
            // An empty or whitespace-only chip entry shows the middle label as a placeholder. Any
            // typed text moves it to the upper label instead.
            if (shareWithChipsView != null && shareWithChipsView.getEditText().getText().toString().trim().length() <= 0) {

                upperTextView.setVisibility(View.GONE);
                middleTextView.setVisibility(View.VISIBLE);
            } else {
                upperTextView.setVisibility(View.VISIBLE);
                shareWithOutLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_inner_mim_un_selected));
                shareWithChipsView.getEditText().clearFocus();
            }
        } else if (shareWithChipsView != null && shareWithChipsView.getEditText().getText().toString().trim().length() <= 0) {
            upperTextView.setVisibility(View.GONE);
            middleTextView.setVisibility(View.VISIBLE);
        } else {
            upperTextView.setVisibility(View.VISIBLE);

            shareWithOutLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_inner_mim_un_selected));
            shareWithChipsView.getEditText().clearFocus();
        }
    }

    /**
     * Sets the selected outline first. The final branch puts the unselected outline back when
     * there are no suggestions but chip text is present.
     */
    private void enableFocusedStateParticipantView() {
        shareWithOutLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_inner_mim_selected));
        if (this.shareWithRecyclerAdapter != null && this.shareWithRecyclerAdapter.getItemCount() > 0) {
            upperTextView.setVisibility(View.VISIBLE);
            middleTextView.setVisibility(View.GONE);
            upperTextView.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
        } else if (shareWithChipsView != null && shareWithChipsView.getEditText().getText().toString().trim().length() <= 0) {
            upperTextView.setVisibility(View.GONE);
            middleTextView.setVisibility(View.VISIBLE);
        } else {
            upperTextView.setVisibility(View.VISIBLE);
            shareWithOutLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_inner_mim_un_selected));
        }
    }

    private void doWeHaveBoardsEngPro() {
        showProgress();
        // Requires the "engProModel" extra on the launching intent, with a result that lists at
        // least one organization, because get(0) is used below.
        EngProResponseModel engProModel = (EngProResponseModel) argsReceived.getSerializableExtra("engProModel");

        EngProLookUpListRequestModel item = new EngProLookUpListRequestModel();

        item.setAuthToken(engProModel.getResult().getAuthToken());
        item.setClientCode(getResources().getString(R.string.eng_pro_dev_type));
        item.setModule("EngagementPro");
        item.setOrganizationToken(engProModel.getResult().getOrganizationList().get(0));
        APIHelper.enqueueWithRetry(RestClient.getClient().getEngProLookUpListNetworkRequest("https://api.example/api/engpro/GetLookUpList", item), new Callback<EngProLookUpListResponseModel>() {
            @Override
            public void onResponse(Call<EngProLookUpListResponseModel> call, final Response<EngProLookUpListResponseModel> response) {
                if (response.isSuccessful()) {
                    hideProgress();
                    EngProLookUpListResponseModel item2 = response.body();

                    if (item2 != null && item2.getResult() != null && item2.getResult().getLookupLists() != null) {
                        for (EngProLookUpList engProLookUpList : item2.getResult().getLookupLists()) {
                            // Category must be non-null for equals. Only a TeamList with at least
                            // one entry reveals the board field, and the return skips the hiding
                            // steps after the loop.
                            if (engProLookUpList.getCategory().equals("TeamList") &&
                                    engProLookUpList.getListing() != null && engProLookUpList.getListing().size() > 0) {
                                boardEditTextContainer.setVisibility(View.VISIBLE);

                                boardId = -1;

                                projectTextInputLayout.setHint(getString(R.string.req_board));
                                projectEditText.setText("");
                                updateTacticPropertiesWithNoTactic();
                                jobEditTextContainer.setVisibility(View.GONE);
                                return;
                            }
                        }
                        // Every successful outcome resets the board to -1, clears the project text
                        // and hides the job field. They differ only in whether the board container
                        // is visible.
                        boardId = -1;

                        projectTextInputLayout.setHint(getString(R.string.req_board));
                        projectEditText.setText("");
                        boardEditTextContainer.setVisibility(View.GONE);
                        updateTacticPropertiesWithNoTactic();
                        jobEditTextContainer.setVisibility(View.GONE);
                    } else {
                        boardId = -1;

                        projectTextInputLayout.setHint(getString(R.string.req_board));
                        projectEditText.setText("");
                        boardEditTextContainer.setVisibility(View.GONE);
                        updateTacticPropertiesWithNoTactic();
                        jobEditTextContainer.setVisibility(View.GONE);
                    }

                } else {
                    // A non-2xx response only dismisses the progress indicator and leaves the
                    // fields as they were.
                    hideProgress();
                }

            }

            @Override
            public void onFailure(Call<EngProLookUpListResponseModel> call, Throwable t) {
                // A request without a body is logged with an empty string in its place.
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                hideProgress();
            }
        });
    }


    Integer associatedEntityId;
    /**
     * Both ids are set to -1 by this class when the related selection is cleared.
     */
    Integer boardId;
    private String currentOppProForValue;

    /**
     * The list order must match the switch below. Positions 0, 1 and 2 give associatedEntityType
     * 0, 1 and 2, and the case labels must equal the list strings exactly.
     */
    private void setUpForSpinner() {


        forOppProValues = new ArrayList<>();
        forOppProValues.add("Opportunity");
        forOppProValues.add("Customer");
        forOppProValues.add("Sales Job");


        forAdapter = new CustomSpinnerAdapter(this, R.layout.row_custom_spinner, forOppProValues, null);
        forSpinner.setAdapter(forAdapter);

        forSpinner.setOnItemSelectedListener(new MaterialSpinnerxxx.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinnerxxx view, View mView, int position, long id) {
                allowEditUpdate();
                String value = forOppProValues.get(position);
                currentOppProForValue = value;
                forAdapter.setSelectedIndex(position);

                // Changing the target type drops any earlier opportunity, customer or job choice,
                // so a stale id is not kept under a new type.
                opportunityCustomerEditText.setText("");

                associatedEntityId = -1;

                isOpportunityOrCustomerSelected = false;

                switch (currentOppProForValue) {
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
            public void onNothingSelected(MaterialSpinnerxxx parent) {
                // Do nothing.
            }
        });

        // Only new entries get the first item as their default. In edit mode the selection is left
        // for the caller to set.
        if (!isForEdit) {
            forSpinner.setSelection(0);
        }
    }

    private void setUpConditionSpinner() {
        // Both are hidden when the spinner is built.
        conditionAddActivityEditText.setVisibility(View.GONE);
        conditionImageView.setVisibility(View.GONE);

        conditions = new ArrayList<>();
        conditions.add(getString(R.string.cond_more_than));
        conditions.add(getString(R.string.cond_less_than));
        conditions.add(getString(R.string.cond_equal));

        conditionAdapter = new CustomSpinnerAdapter(this, R.layout.row_custom_spinner, conditions, null);
        conditionSpinner.setAdapter(conditionAdapter);

        conditionSpinner.setOnItemSelectedListener(new MaterialSpinnerxxx.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinnerxxx view, View mView, int position, long id) {
                allowEditUpdate();

                // Stores the displayed localized label, not the index. Comparisons against it
                // therefore depend on the current string resources.
                String value = conditions.get(position);
                currentCondition = value;
                conditionAdapter.setSelectedIndex(position);
            }

            @Override
            public void onNothingSelected(MaterialSpinnerxxx parent) {
                // Do nothing.
            }
        });

    }


    public void setupAttachments() {
        // The sheet opens straight away only when all three permissions are held. If any one is
        // missing, all three are requested again.
        boolean WRITE_EXTERNAL_STORAGE_PERMITTED = (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        boolean CAMERA_PERMITTED = (checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        boolean RECORD_AUDIO_PERMITTED = (checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
        if (WRITE_EXTERNAL_STORAGE_PERMITTED && CAMERA_PERMITTED && RECORD_AUDIO_PERMITTED) {
            showAttachmentOptionsSheet();
        } else {
            Dexter.withContext(this).withPermissions(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    if (report.areAllPermissionsGranted()) {
                        showAttachmentOptionsSheet();
                    } else if (report.isAnyPermissionPermanentlyDenied()) {
                        ca.showSettingsDialogToAllowPermissions(ca.getResourceString(R.string.attachments_permission_denied_feedback));
                    }

                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    // Goes on to the system prompt without showing any rationale first.
                    token.continuePermissionRequest();
                }
            }).check();
        }
    }

    ChosenFile file;

    /**
     * Drops the chosen file and shows the upload entry again in place of the attached-file row.
     */
    public void disableAttachmentView() {
        file = null;
        attachedFileLinearLayout.setVisibility(View.GONE);
        uploadAttachmentLinearLayout.setVisibility(View.VISIBLE);
    }
} // AddActivityMineActivity
