package com.lormetra.indicators.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.method.TextKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.adapters.CustomSpinnerAdapter;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.SelectedListItem;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.views.MaterialSpinner;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for adding an activity. It can be tied to a tactic, which locks unit, weight and
 * condition, or be free-standing, which leaves them editable. It also receives file and image
 * picker callbacks.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {

    Integer tacticId;
    String tacticName;

    private String currentCondition;
    CustomSpinnerAdapter conditionAdapter;
    ArrayAdapter<String> unitAdapter;
    ArrayList<String> units;
    ArrayList<String> conditions;
    boolean isHidden = false;

    @BindView(R.id.weightAddActivityEditText)
    EditText weightAddActivityEditText;
    @BindView(R.id.unitActivityEditText)
    AutoCompleteTextView targetUnitEditText;
    @BindView(R.id.jobActivityEditText)
    EditText jobEditText;
    @BindView(R.id.actualActivityEditText)
    EditText actualUnitEditText;
    @BindView(R.id.unitActivityInputLayout)
    TextInputLayout targetUnitInputLayout;
    @BindView(R.id.actualActivityInputLayout)
    TextInputLayout actualUnitInputLayout;
    @BindView(R.id.weightAddActivityDimmedLinearLayout)
    LinearLayout weightDimmedLinearLayout;
    @BindView(R.id.unitActivityDimmedLinearLayout)
    LinearLayout targetUnitDimmedLinearLayout;
    @BindView(R.id.weightAddActivityImageView)
    ImageView weightImageView;
    @BindView(R.id.targetActivityImageView)
    ImageView targetUnitImageView;
    @BindView(R.id.conditionActivitySpinner)
    MaterialSpinner conditionSpinner;
    @BindView(R.id.conditionActivityDimmedLinearLayout)
    LinearLayout conditionDimmedLinearLayout;

    private Integer weight;

    private ChosenImage chosenImageForEditor;

    IndicatorPreference preferencesHelper;

    private void launchPhotoEditor(ChosenImage chosenImage) {
        chosenImageForEditor = chosenImage;
        String image = chosenImageForEditor.getOriginalPath();
        Log.d("startCropActivity", "CALLED");
        // The timestamp gives each crop its own file in the cache directory, so an earlier result
        // is not overwritten.
        String destinationFileName = "cropImage";
        destinationFileName += System.currentTimeMillis() + ".jpeg";

        Uri selectedUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));

        UCrop uCrop = UCrop.of(Uri.fromFile(new File(image)), selectedUri);
        int dpWidth = 1024;
        int dpHeight = 1024;
        // The cropped image is limited to 1024 by 1024 pixels and saved as JPEG at quality 100.
        uCrop.withMaxResultSize(dpWidth, dpHeight);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setToolbarTitle(getString(R.string.label_crop_photo));
        options.setToolbarColor(IndicatorKTXKt.getResourceColorByAttr(this, R.attr.colorPrimary));
        options.setStatusBarColor(IndicatorKTXKt.getResourceColorByAttr(this, R.attr.colorPrimaryDark));
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
        options.setToolbarCropDrawable(R.drawable.ic_send);
        options.setFreeStyleCropEnabled(true);
        options.setHideBottomControls(true);
        uCrop.withOptions(options);
        // The crop result comes back to this activity with request code 8495.
        uCrop.start(this, 8495);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps the condition code 1 to "less than", 2 to "more than" and 3 to "equal". Any other
     * value, including -1, returns "more than".
     */
    public String getConditionValue(int value) {
        if (value == 1) return getString(R.string.cond_less_than);
        else if (value == 2) return getString(R.string.cond_more_than);
        else if (value == 3) return getString(R.string.cond_equal);
        else return getString(R.string.cond_more_than);
    }

    public void updateUnits(String searchString) {
        // Every response and failure path below calls hideProgress, so the progress indicator
        // started here never stays on screen.
        IndicatorKTXKt.showProgress(this);
        String authToken = preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN");
        RestClient defaultClient = RestClient.Companion.getDefaultClient(false);
        Call<BaseResponse> call = defaultClient.searchUnits(authToken, searchString);

        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        IndicatorKTXKt.hideProgress();
                    } else {

                        // The list is cleared as soon as a body arrives, even if the response code
                        // is not 2000. In that case the list stays empty and the existing adapter
                        // is not replaced.
                        units.clear();
                        BaseResponse baseResponse = response.body();
                        ArrayList<SelectedListItem> selectedUnits = null;
                        if (baseResponse.responseCode == 2000 && baseResponse.responseResult != null) {
                            Type type = new TypeToken<ArrayList<SelectedListItem>>() {
                            }.getType();
                            // The result is turned back into a string and then parsed by Gson into
                            // a list of SelectedListItem.
                            selectedUnits = new Gson().fromJson(baseResponse.getResponseResult().toString(), type);
                        }
                        if (selectedUnits != null && selectedUnits.size() > 0) {
                            for (SelectedListItem item : selectedUnits) {
                                units.add(item.getName());
                            }
                            // Drops blank and null names so they never appear as suggestions.
                            units.removeAll(Arrays.asList("", null));

                            unitAdapter = new ArrayAdapter<String>(AddActivityMineActivity.this, R.layout.row_custom_unit_spinner, units);

                            targetUnitEditText.setAdapter(unitAdapter);
                            isHidden = false;

                        }
                        IndicatorKTXKt.hideProgress();
                    }
                } else {
                    IndicatorKTXKt.hideProgress();                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();            }
        });
    }

    private void setUpTacticProperties(Intent intent) {
        // -1 means no tactic is selected. Any other id locks the fields to the values passed in
        // the intent extras.
        if (tacticId != -1) {
            jobEditText.setText(tacticName);
            targetUnitEditText.setText(intent.getStringExtra("tacticUnit"));
            actualUnitEditText.setText(intent.getStringExtra("tacticUnit"));
            // A drop-down height of 0 and a null key listener make the unit field read-only, so a
            // tactic's unit cannot be replaced by typing or by a suggestion.
            targetUnitEditText.setDropDownHeight(0);
            targetUnitEditText.clearFocus();
            targetUnitEditText.setKeyListener(null);
            ColorStateList color = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{ContextCompat.getColor(this, R.color.CDFDEE2)});
            targetUnitInputLayout.setDefaultHintTextColor(color);
            actualUnitInputLayout.setDefaultHintTextColor(color);
            targetUnitEditText.setTextColor(Color.parseColor("#BFBDC1"));
            actualUnitEditText.setTextColor(Color.parseColor("#BFBDC1"));
            targetUnitImageView.setVisibility(View.GONE);
            targetUnitDimmedLinearLayout.setVisibility(View.VISIBLE);
            // A null weight and a disabled field mean an activity under a tactic carries no weight
            // of its own.
            weight = null;
            weightAddActivityEditText.setText("");
            weightAddActivityEditText.setEnabled(false);
            weightImageView.setVisibility(View.GONE);
            weightDimmedLinearLayout.setVisibility(View.VISIBLE);
            // A non-empty tactic unit is written again after refreshing the adapter. If the
            // refresh throws, for example because no unit search has built unitAdapter yet, the
            // catch still sets the text.
            if (!intent.getStringExtra("tacticUnit").isEmpty()) {
                try {
                    unitAdapter.notifyDataSetChanged();
                    targetUnitEditText.setText(intent.getStringExtra("tacticUnit"));
                } catch (Exception e) {
                    targetUnitEditText.setText(intent.getStringExtra("tacticUnit"));
                }
            }
            currentCondition = getConditionValue(intent.getIntExtra("tacticCondition", -1));
            conditionSpinner.setDrawable(null, false);
            conditionDimmedLinearLayout.setVisibility(View.VISIBLE);
            // This step and the next take the condition code from the "tacticCondition" extra.
            // When the extra is missing, the code is -1 and the text shown falls back to the "more
            // than" label.
            conditionAdapter.setSelectedIndex(conditions.indexOf(intent.getIntExtra("tacticCondition", -1)));
            conditionSpinner.getEditText().setText(getConditionValue(intent.getIntExtra("tacticCondition", -1)));
            conditionSpinner.setEnabled(false);
        } else {
            updateTacticPropertiesWithNoTactic();
        }
    }

    private void updateTacticPropertiesWithNoTactic() {
        // Reset to -1 so later checks treat the activity as having no tactic.
        tacticId = -1;
        jobEditText.setText("");
        targetUnitEditText.setText(null);
        actualUnitEditText.setText(null);
        // Undoes the read-only state applied in setUpTacticProperties by restoring typing and
        // drop-down suggestions.
        targetUnitEditText.setKeyListener(TextKeyListener.getInstance());
        targetUnitEditText.setDropDownHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        ColorStateList color = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{ContextCompat.getColor(this, R.color.CA5A3A3)});
        targetUnitInputLayout.setDefaultHintTextColor(color);
        targetUnitEditText.setTextColor(Color.parseColor("#303030"));
        actualUnitInputLayout.setDefaultHintTextColor(color);
        actualUnitEditText.setTextColor(Color.parseColor("#303030"));
        targetUnitImageView.setVisibility(View.VISIBLE);
        targetUnitDimmedLinearLayout.setVisibility(View.GONE);
        // Free-standing activities start with a weight of 100 while the field is shown empty.
        weight = 100;
        weightAddActivityEditText.setText("");
        weightAddActivityEditText.setEnabled(true);
        weightImageView.setVisibility(View.GONE);
        weightDimmedLinearLayout.setVisibility(View.GONE);
        targetUnitEditText.setText("");
        setUpUnitSpinner();
        currentCondition = "More Than";
        conditionSpinner.setDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_black), false);
        conditionDimmedLinearLayout.setVisibility(View.GONE);
        conditionSpinner.getEditText().setText(currentCondition);
        conditionSpinner.setEnabled(true);
    }
}
