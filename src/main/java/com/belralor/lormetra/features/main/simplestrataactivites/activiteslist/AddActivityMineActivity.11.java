package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.method.TextKeyListener;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.MimeUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.AttachmentViewModel;
import com.belralor.lormetra.features.main.simplestrataactivites.MaterialSpinnerxxx;
import com.belralor.lormetra.features.main.simplestrataactivites.SelectedListItem;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.uicomponents.CustomSpinnerAdapter;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.utils.Utility;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for adding an activity. It attaches one file through the picker callbacks, suggests units
 * from a server search, and fills in and locks fields when a tactic is chosen.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback,
        ImagePickerCallback
{
    //region Views
    @BindView(R.id.actual_unit_edit_text)     EditText actualUnitEditText;
    @BindView(R.id.actual_unit_text_input_layout)  TextInputLayout actualUnitInputLayout;
    @BindView(R.id.condition_dimmed_linear_layout) LinearLayout conditionDimmedLinearLayout;
    @BindView(R.id.add_activity_condition_spinner)     MaterialSpinnerxxx conditionSpinner;
    @BindView(R.id.job_edit_text)               EditText jobEditText;
    @BindView(R.id.target_dimmed_linear_layout) LinearLayout targetUnitDimmedLinearLayout;
    @BindView(2131367551)                       AutoCompleteTextView targetUnitEditText;
    @BindView(R.id.unit_image_view)             ImageView targetUnitImageView;
    @BindView(R.id.target_unit_text_input_layout)  TextInputLayout targetUnitInputLayout;
    @BindView(R.id.weight_add_activity_edit_text) EditText weightAddActivityEditText;
    @BindView(R.id.weight_dimmed_linear_layout) LinearLayout weightDimmedLinearLayout;
    @BindView(R.id.weight_image_view)             ImageView weightImageView;
    //endregion

    //region instance variables

    boolean isHidden=false;

    Integer tacticId;
    String tacticName;
    private Integer weight;
    private String currentCondition;
    ArrayList<String> conditions;
    CustomSpinnerAdapter conditionAdapter;

    private FilePicker filePicker;

    ChosenFile file;
    private ChosenImage chosenImageForEditor;


    // endregion

    private void pickFiles(final String[] FILE_EXTRA_MIME_TYPES, final String mimeType){

        // The picker opens only after storage permission is granted.
        Dexter.withContext(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        filePicker = getFilePicker();
                        filePicker.setMimeType(mimeType);
                        filePicker.setMimeTypes(FILE_EXTRA_MIME_TYPES);
                        filePicker.pickFile();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A plain denial does nothing. Only a permanent denial leads to the
                        // settings dialog, since the system will no longer ask.
                        if(response.isPermanentlyDenied()) {
                            ca.showSettingsDialogToAllowPermissions(
                                    ca.getResourceString(R.string.runtime_message_chat_documents_permission_denied_feedback));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                        // Continues straight to the system prompt without showing a custom
                        // rationale first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private FilePicker getFilePicker() {
        // A new picker is built on every call and reports back to this activity through both
        // callback interfaces.
        filePicker = new FilePicker(this);
        filePicker.setFilePickerCallback(this);
        filePicker.setCacheLocation(300);
        return filePicker;
    }

    @Override
    public void onFilesChosen(List<ChosenFile> list) {
        //only one file
        ChosenFile singleFile = list.get(0);

        // The size limit is checked before any MIME work, so an oversized file is rejected and
        // nothing is attached.
        if (CommonObjects.isFileExceedingLimit40MB(singleFile.getSize())) {
            ca.showMaterialErrorDialog(
                    ca.getResourceString(R.string.dialog_title_alert),
                    ca.getResourceString(R.string.dialog_message_file_exceeding_limit_40mb),
                    ca.getResourceString(R.string.dialog_btn_positive_ok), "");
            return;
        } else {
            // The type resolved from the query URI wins. The display-name guess is used only when
            // that comes back empty.
            String mimeType = MimeUtils.getMimeType(Uri.parse(singleFile.getQueryUri()));
            singleFile.setMimeType(CommonObjects.testEmpty (mimeType) ? MimeUtils.guessMimeTypeFromFileName(singleFile.getDisplayName()) : mimeType);
            // Both lookups failed, so the file is refused and this.file keeps its previous value.
            if (CommonObjects.testEmpty(singleFile.getMimeType())) {
                ca.showMaterialErrorDialog(
                        ca.getResourceString(R.string.dialog_title_alert),
                        ca.getResourceString(R.string.dialog_message_file_not_supported),
                        ca.getResourceString(R.string.dialog_btn_positive_ok),"");
                return;
            }
            // images are wrapped as a ChosenImage, but not cropped here
            if(singleFile.getMimeType().contains("image/")) {
                ChosenImage chosenImage = new ChosenImage();
                chosenImage.setMimeType(singleFile.getMimeType());
                chosenImage.setOriginalPath(singleFile.getOriginalPath());
            }

            AttachmentViewModel model = new AttachmentViewModel();
            model.setName(singleFile.getDisplayName());
            // Integer division truncates toward zero: 1535 bytes gives 1 KB, and any file under
            // 1024 bytes is reported as 0 KB.
            model.setSizeInKB(singleFile.getSize()/1024);
            model.setFileType(getMiMType(singleFile.getMimeType()));
            // Only the most recently accepted file is kept, and each pick replaces the last.
            this.file = singleFile;
            AddAttachmentsFragment(model);
        }
    }

    private void launchPhotoEditor(ChosenImage chosenImage) {
        // Kept in a field so the source image is still reachable after this method returns.
        chosenImageForEditor = chosenImage;
        AppLogger.INSTANCE.d("startCropActivity", "CALLED");
        String destinationFileName = "cropImage";
        // The millisecond timestamp gives each crop its own cache file, for example
        // "cropImage<millis>.jpeg", so an earlier crop is not overwritten.
        destinationFileName += System.currentTimeMillis() + ".jpeg";
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(chosenImageForEditor.getOriginalPath())), destinationUri);
        // The cropped output is scaled down to fit within 1024x1024 and saved as JPEG at full
        // quality.
        uCrop.withMaxResultSize(1024, 1024);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setToolbarTitle(ca.getResourceString(R.string.label_crop_photo));
        options.setToolbarColor(ca.getResourceColorByAttr(R.attr.colorPrimary));
        options.setStatusBarColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
        options.setToolbarWidgetColor(ca.getResourceColor(R.color.white));
        options.setToolbarCropDrawable(R.drawable.ic_send);
        options.setFreeStyleCropEnabled(true);
        options.setHideBottomControls(true);
        uCrop.withOptions(options);
        // The crop result comes back to this activity tagged with request code 8495, so any result
        // handling must match that code.
        uCrop.start(this, 8495);
    }

    @Override
    public void onError(String s) {
        ToastUtils.showToast(AddActivityMineActivity.this, s);
    }

    // to get the condition value
    public String getConditionValue(int condition)
    {
        if(condition == 1) {
            return getString(R.string.cond_less_than);
        }
        else if(condition == 2) {
            return getString(R.string.cond_more_than);
        }
        else if(condition==3){
            return getString(R.string.cond_equal);
        }
        return getString(R.string.cond_more_than);
    }

    //to fetch the list of the units
    ArrayList<String> units;
    ArrayAdapter<String> unitAdapter;
    public void updateUnits(String text) {
        // Every path below, including a null body, a non-2xx status and a network failure, must
        // call hideProgress, or the progress indicator stays up.
        this.showProgress();

        // The search runs with the stored access token as a Bearer header and the typed text as
        // the query.
        Call<BaseResponse> searchTerms = RestClient.getClient().searchUnits("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(),text);
        APIHelper.enqueueWithRetry(searchTerms, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if(response.isSuccessful()) {

                    if (response.body() == null) {// Simple way to check if the response body is null
                        hideProgress();
                    }
                    else {
                        units.clear();
                        BaseResponse standardResponse = response.body();

                        ArrayList<SelectedListItem> unitsList = null;
                        // Items are parsed only when the code is 2000 and a result is present.
                        // Otherwise unitsList stays null and the adapter already set on the field
                        // is kept.
                        if (standardResponse.responseCode.intValue() == 2000 && standardResponse.responseResult != null) {
                            Type listType = new TypeToken<ArrayList<SelectedListItem>>(){}.getType();
                            unitsList = new Gson().fromJson(standardResponse.getResponseResult().toString(), listType);
                        }
                        if(unitsList!=null && unitsList.size()>0) {
                            for(SelectedListItem unit : unitsList)
                            {
                                units.add(unit.getName());
                            }
                            // removeAll drops every occurrence, so all blank and null unit names
                            // are gone before the list reaches the adapter.
                            units.removeAll(Arrays.asList("", null));
                            unitAdapter = new ArrayAdapter<String>(AddActivityMineActivity.this, R.layout.row_custom_unit_spinner, units);
                            targetUnitEditText.setAdapter(unitAdapter);
                            isHidden=false;
                        }
                        hideProgress();
                    }
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // the access token is left out of the recorded headers
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(),
                        call.request().headers().newBuilder().removeAll("Authorization").build().toString(),
                        (call.request().body() == null) ? "" : Objects.requireNonNull(call.request().body()).toString(),
                        call.request().url().toString(),
                        t);
                hideProgress();
            }
        });

    }

    //to set the tactic properties if a tactic is selected
    private void setUpTacticProperties(Intent intentFromActivity)
    {
        // A tacticId of -1 means no tactic. The field is an Integer, so it must be non-null here
        // or the comparison throws on unboxing.
        if(tacticId!= -1) { //a tactic is selected, so fill in and lock its properties
            jobEditText.setText(tacticName);
            targetUnitEditText.setText(intentFromActivity.getStringExtra("tacticUnit"));
            actualUnitEditText.setText(intentFromActivity.getStringExtra("tacticUnit"));
            // A zero drop-down height together with a null key listener stops both suggestions and
            // typing, which locks the unit to the tactic's value.
            targetUnitEditText.setDropDownHeight(0);
            targetUnitEditText.clearFocus();
            targetUnitEditText.setKeyListener(null);

            int borderColor=ContextCompat.getColor(this, R.color.CDFDEE2);
            int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}};
            targetUnitInputLayout.setDefaultHintTextColor(new ColorStateList(states, new int[]{borderColor}));
            actualUnitInputLayout.setDefaultHintTextColor(new ColorStateList(states, new int[]{borderColor}));
            targetUnitEditText.setTextColor(Color.parseColor("#BFBDC1"));
            actualUnitEditText.setTextColor(Color.parseColor("#BFBDC1"));
            targetUnitImageView.setVisibility(View.GONE);
            // The dimmed overlay and the greyed text mark the unit fields as read-only while a
            // tactic is selected.
            targetUnitDimmedLinearLayout.setVisibility(View.VISIBLE);

            // A tactic carries no weight of its own, so weight is cleared and its field disabled.
            // Without a tactic it defaults to 100.
            weight=null;
            weightAddActivityEditText.setText("");
            weightAddActivityEditText.setEnabled(false);
            weightImageView.setVisibility(View.GONE);
            weightDimmedLinearLayout.setVisibility(View.VISIBLE);

            // The "tacticUnit" extra must be present, since isEmpty is called on it directly.
            if(!intentFromActivity.getStringExtra("tacticUnit").isEmpty()) {
                // unitAdapter is assigned only after a successful unit search, so the catch still
                // sets the unit text when the adapter isn't ready.
                try{
                    unitAdapter.notifyDataSetChanged();
                    targetUnitEditText.setText(intentFromActivity.getStringExtra("tacticUnit"));
                }
                catch (Exception e){
                    targetUnitEditText.setText(intentFromActivity.getStringExtra("tacticUnit"));
                }
            }

            // A missing "tacticCondition" extra reads as -1, which getConditionValue maps to the
            // more-than text.
            currentCondition = getConditionValue(intentFromActivity.getIntExtra("tacticCondition",-1));
            conditionSpinner.setDrawable(null,false);
            conditionDimmedLinearLayout.setVisibility(View.VISIBLE);
            conditionAdapter.setSelectedIndex(conditions.indexOf(intentFromActivity.getIntExtra("tacticCondition",-1)));
            conditionSpinner.getEditText().setText(getConditionValue(intentFromActivity.getIntExtra("tacticCondition",-1)));
            conditionSpinner.setEnabled(false);
        }
        else{
            updateTacticPropertiesWithNoTactic();
        }
    }

    //resets the form to editable defaults when no tactic is selected
    private void updateTacticPropertiesWithNoTactic()
    {
        // Resets the sentinel so later checks treat the form as having no tactic.
        tacticId = -1;
        jobEditText.setText("");
        targetUnitEditText.setText(null);
        actualUnitEditText.setText(null);
        // Restores the key listener and drop-down height that the tactic branch removed. Otherwise
        // the unit field would stay locked after a tactic is deselected.
        targetUnitEditText.setKeyListener(TextKeyListener.getInstance());
        targetUnitEditText.setDropDownHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        int borderColor=ContextCompat.getColor(this, R.color.CA5A3A3);
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}
        };
        targetUnitInputLayout.setDefaultHintTextColor(new ColorStateList(states, new int[]{borderColor}));
        targetUnitEditText.setTextColor(Color.parseColor("#303030"));
        actualUnitInputLayout.setDefaultHintTextColor(new ColorStateList(states, new int[]{borderColor}));
        actualUnitEditText.setTextColor(Color.parseColor("#303030"));
        targetUnitImageView.setVisibility(View.VISIBLE);
        targetUnitDimmedLinearLayout.setVisibility(View.GONE);

        weight=100;
        weightAddActivityEditText.setText("");
        weightAddActivityEditText.setEnabled(true);
        weightImageView.setVisibility(View.GONE);
        weightDimmedLinearLayout.setVisibility(View.GONE);

        // The unit text is cleared before the default drop-down is set up.
        targetUnitEditText.setText(""); //set default text of the unit
        setUpUnitSpinner(); //set the default units drop down

        currentCondition = "More Than"; //set the default condition text
        conditionSpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);
        conditionDimmedLinearLayout.setVisibility(View.GONE);
        conditionSpinner.getEditText().setText(currentCondition);
        conditionSpinner.setEnabled(true);


    }

}
