package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.app.Activity;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.IndicatorStemexDetails;
import com.belralor.lormetra.features.main.simplestrataactivites.MeasureUpdateActualValueModel;
import com.belralor.lormetra.features.main.simplestrataactivites.MeetingParticipantModel;
import com.belralor.lormetra.features.main.simplestrataactivites.chips.ChipsView;
import com.belralor.lormetra.features.main.simplestrataactivites.chips.model.Contact;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.utils.Utility;
import com.google.gson.Gson;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {

    @BindView(R.id.indicator_description)
    EditText indicatorDescription;
    @BindView(R.id.notes_edit_text)
    EditText notesEditText;
    @BindView(R.id.share_with_chip_view)
    ChipsView shareWithChipsView;

    @BindView(R.id.actual_epm_edit_text)
    EditText actualEPMEditText;

    /**
     * This is the source list for the share-with picker. The click handling expects the "all"
     * entry (id -1) at index 0.
     */
    ArrayList<MeetingParticipantModel> meetingParticipantModels = new ArrayList<>();
    private ShareWithRecyclerAdapter shareWithRecyclerAdapter;
    String startDate, endDate;
    /**
     * This stays null unless a due date is chosen, and is sent as is in that case.
     */
    String dueDateToBeSent = null;
    String commentText;
    BigDecimal actualValueBigDecimal;
    private String epmProjectId;
    private IndicatorStemexDetails indicatorStemexDetails;
    boolean isFollowedSelected = false;
    boolean isImportantSelected = false;
    Map<String, RequestBody> requestBodyMap;
    RequestBody descriptionRequestBody, dueDateRequestBody, unitRequestBody, noteRequestBody, parentBoardRequestBody,
            tacticRequestBody, ownerRequestBody, weightRequestBody, conditionRequestBody,
            startTimeRequestBody, endTimeRequestBody, completedDateRequestBody, commentTextRequestBody, hourRequestBody,
            actualValueRequestBody, targetValueRequestBody, minutesRequestBody;
    Integer hour, minute;

    private void createIndicatorStemexEngPro(boolean isDirectUpdate) {
        // This runs before the call below is built, because the request-body fields are read into
        // the call right here.
        setUpCreationFormData(true);

        APIHelper.enqueueWithRetry(RestClient.getClient().createEngProStemexIndicator("Bearer " +
                SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*", requestBodyMap,
                descriptionRequestBody, dueDateRequestBody, isImportantSelected, isFollowedSelected,
                unitRequestBody, noteRequestBody, parentBoardRequestBody, tacticRequestBody, ownerRequestBody,
                weightRequestBody, conditionRequestBody, actualValueRequestBody, targetValueRequestBody,
                startTimeRequestBody, endTimeRequestBody, completedDateRequestBody, commentTextRequestBody,
                hourRequestBody, minutesRequestBody), new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    // With a direct update, a successful create is followed by an actual-value
                    // update instead of finishing the screen.
                    if (isDirectUpdate) {
                        try {
                            Gson gson = new Gson();
                            // The create response's result is read as an Integer and passed into
                            // the actual-value update. Any failure while parsing or updating is
                            // only logged, and this branch neither hides progress nor finishes.
                            Integer val = gson.fromJson(response.body().getResponseResult().toString(), Integer.class);
                            MeasureUpdateActualValueModel measure = new MeasureUpdateActualValueModel(startDate,
                                    endDate, val, actualValueBigDecimal, hour, minute, dueDateToBeSent, 2, commentText != null && !commentText.isEmpty() ? commentText : null);
                            updatedActualValue(measure);
                        } catch (Exception e) {
                            Log.d("AddActivityMine", "onResponse:getMessage " + e.getMessage());
                        }
                    } else {
                        hideProgress();
                        setResult(Activity.RESULT_OK);
                        AddActivityMineActivity.this.finish();
                    }
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // The failure is recorded with method, headers, body and URL. A missing body is
                // recorded as an empty string.
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(),
                        call.request().headers().toString(),
                        call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(),
                        call.request().url().toString(), t);
                hideProgress();
            }
        });
    }

    /**
     * This adapter lists participants to share with and keeps the chip view in step with each
     * row's checked state.
     */
    public class ShareWithRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_HEADER = 0;
        public List<MeetingParticipantModel> shareWithModels;
        private String search_text = "";

        /**
         * The adapter works on its own copy of the participant list. This lets filterItems clear
         * and refill it without touching meetingParticipantModels.
         */
        public ShareWithRecyclerAdapter() {
            shareWithModels = new ArrayList<>();
            shareWithModels.addAll(meetingParticipantModels);
        }

        public List<MeetingParticipantModel> getShareWithModels() {
            return shareWithModels;
        }

        /**
         * This replaces the list reference outright; later filtering clears and refills whatever
         * list was passed in.
         */
        public void setShareWithModels(List<MeetingParticipantModel> shareWithModels) {
            this.shareWithModels = shareWithModels;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_simple_strata_participants_header, parent, false);
                return new HeaderViewHolder(view);
            } else {
                View view = LayoutInflater.from(AddActivityMineActivity.this).inflate(R.layout.row_custom_filter_shared_spinner, parent, false);
                return new ContentViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MeetingParticipantModel meetingParticipantModel = shareWithModels.get(position);
            // Type 0 rows are headers and type 1 rows are selectable participants. Rows of any
            // other type are left unbound.
            switch (meetingParticipantModel.getType()) {
                case 0:
                    ((HeaderViewHolder) holder).name.setText(meetingParticipantModel.getName());
                    break;
                case 1:
                    if (meetingParticipantModel.isChecked()) {
                        ((ContentViewHolder) holder).name.setText(meetingParticipantModel.getName());
                        ((ContentViewHolder) holder).name.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
                    } else {
                        ((ContentViewHolder) holder).name.setText(meetingParticipantModel.getName());
                        ((ContentViewHolder) holder).name.setTextColor(ca.getResourceColor(R.color.C303030));
                    }
                    // When a search is active, the highlighted name replaces the plain text set
                    // above. The text colour chosen above is kept.
                    if (!search_text.isEmpty()) {
                        CharSequence sequence = ca.highlightEveryOccurrence(this.search_text, meetingParticipantModel.getName(), ca.getResourceColor(R.color.colorSearchHighlight));
                        SpannableStringBuilder spannable = new SpannableStringBuilder(sequence);
                        ((ContentViewHolder) holder).name.setText(spannable);
                    } else {
                        ((ContentViewHolder) holder).name.setText(meetingParticipantModel.getName());
                    }
                    if (meetingParticipantModel.getPosition() != null && !meetingParticipantModel.getPosition().isEmpty()) {
                        ((ContentViewHolder) holder).positionName.setVisibility(View.VISIBLE);
                        ((ContentViewHolder) holder).positionName.setText(meetingParticipantModel.getPosition());
                        ((ContentViewHolder) holder).name.setPadding(0, getResources().getDimensionPixelSize(R.dimen._3sdp), getResources().getDimensionPixelSize(R.dimen._10sdp), 0);
                    } else {
                        ((ContentViewHolder) holder).positionName.setVisibility(View.GONE);
                        ((ContentViewHolder) holder).name.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen._10sdp), 0);
                        ((ContentViewHolder) holder).positionName.setText("Position Title");
                    }

                    // The "all" entry never shows a position line, even if it has one.
                    if (meetingParticipantModel.getId() == -1) {
                        ((ContentViewHolder) holder).positionName.setVisibility(View.GONE);
                        ((ContentViewHolder) holder).name.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen._10sdp), 0);
                    }
                    // The checkbox drawable is set 10 ms later on this thread's looper. It reads
                    // isChecked when the runnable runs, not at bind time.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (meetingParticipantModel.isChecked()) {
                                ((ContentViewHolder) holder).selection.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                            } else {
                                ((ContentViewHolder) holder).selection.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
                            }
                        }
                    }, 10);
                    ((ContentViewHolder) holder).selection.setOnClickListener(view -> {
                        Contact contact = new Contact("" + meetingParticipantModel.getId(), null, null, meetingParticipantModel.getName(), null);
                        if (meetingParticipantModel.isChecked()) {
                            // Unchecking the "all" entry (id -1) unchecks every participant and
                            // removes each one's chip. It returns early so the single-toggle logic
                            // below does not also run.
                            if (meetingParticipantModel.getId() == -1) {
                                for (MeetingParticipantModel meetingParticipantModel1 : meetingParticipantModels) {
                                    Contact contact1 = new Contact("" + meetingParticipantModel1.getId(), null, null, meetingParticipantModel1.getName(), null);
                                    meetingParticipantModel1.setChecked(false);
                                    ((ContentViewHolder) holder).selection.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
                                    shareWithChipsView.removeChipBy(contact1);
                                }
                                notifyDataSetChanged();
                                return;
                            }
                        } else {
                            // Any typed search text in the chip field is cleared before a
                            // participant is checked.
                            shareWithChipsView.getEditText().setText("");
                            // When "all" is checked, every existing chip is removed before the
                            // single "all" chip is added. Then every row, including "all", is
                            // marked checked.
                            if (meetingParticipantModel.getId() == -1) {
                                for (MeetingParticipantModel meetingParticipantModel1 : meetingParticipantModels) {
                                    Contact contact1 = new Contact("" + meetingParticipantModel1.getId(), null, null, meetingParticipantModel1.getName(), null);
                                    shareWithChipsView.removeChipBy(contact1);
                                }
                                for (MeetingParticipantModel meetingParticipantModel1 : meetingParticipantModels) {
                                    Contact contact1 = new Contact("" + meetingParticipantModel1.getId(), null, null, meetingParticipantModel1.getName(), null);
                                    if (meetingParticipantModel1.getId() == -1) {
                                        shareWithChipsView.addChip(getString(R.string.all), null, contact1, false, true, shareWithRecyclerAdapter);
                                    }
                                    meetingParticipantModel1.setChecked(true);
                                }
                                notifyDataSetChanged();
                                return;
                            }
                        }
                        if (meetingParticipantModel.isChecked()) {
                            meetingParticipantModel.setChecked(false);
                            ((ContentViewHolder) holder).selection.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
                            shareWithChipsView.removeChipBy(contact);
                            // This assumes index 0 of meetingParticipantModels is the "all" entry
                            // with id -1. When one person is unchecked while "all" was on, the
                            // single "all" chip is swapped for one chip per participant who is
                            // still checked.
                            if (meetingParticipantModels.get(0).isChecked()) {
                                Contact contact1 = new Contact("" + meetingParticipantModels.get(0).getId(), null, null, meetingParticipantModels.get(0).getName(), null);
                                shareWithChipsView.removeChipBy(contact1);
                                meetingParticipantModels.get(0).setChecked(false);
                                for (MeetingParticipantModel meetingParticipantModel1 : meetingParticipantModels) {
                                    Contact contact2 = new Contact("" + meetingParticipantModel1.getId(), null, null, meetingParticipantModel1.getName(), null);
                                    if (meetingParticipantModel1.isChecked() && meetingParticipantModel1.getId() != -1) {
                                        shareWithChipsView.addChip(meetingParticipantModel1.getName(), null, contact2, false, true, shareWithRecyclerAdapter);
                                    }
                                }
                                notifyDataSetChanged();
                            }
                        } else {
                            shareWithChipsView.addChip(meetingParticipantModel.getName(), null, contact, false, true, shareWithRecyclerAdapter);
                            meetingParticipantModel.setChecked(true);
                            ((ContentViewHolder) holder).selection.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                            // true while every participant other than "all" is checked
                            boolean b = true;
                            for (MeetingParticipantModel meetingParticipantModel1 : meetingParticipantModels) {
                                if (!meetingParticipantModel1.isChecked() && meetingParticipantModel1.getId() != -1) {
                                    b = false;
                                }
                            }
                            // Checking the last unchecked individual collapses the selection into
                            // the "all" state. Every chip is removed first, then only the "all"
                            // chip is added, so individual chips never sit beside it.
                            if (b) {
                                meetingParticipantModels.get(0).setChecked(true);
                                for (MeetingParticipantModel meetingParticipantModel1 : meetingParticipantModels) {
                                    Contact contact1 = new Contact("" + meetingParticipantModel1.getId(), null, null, meetingParticipantModel1.getName(), null);
                                    shareWithChipsView.removeChipBy(contact1);
                                }
                                for (MeetingParticipantModel meetingParticipantModel1 : meetingParticipantModels) {
                                    Contact contact1 = new Contact("" + meetingParticipantModel1.getId(), null, null, meetingParticipantModel1.getName(), null);
                                    if (meetingParticipantModel1.getId() == -1) {
                                        shareWithChipsView.addChip(getString(R.string.all), null, contact1, false, true, shareWithRecyclerAdapter);
                                    }
                                    meetingParticipantModel1.setChecked(true);
                                }
                            }
                            notifyDataSetChanged();
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return shareWithModels.size();
        }

        /**
         * With a non-empty query, the "all" row (id -1) is always kept, header rows are dropped,
         * and names match as a case-insensitive substring. With an empty query, the full source
         * list comes back, headers included.
         */
        public void filterItems(CharSequence charSequence) {
            this.search_text = charSequence.toString();
            shareWithModels.clear();
            if (TextUtils.isEmpty(charSequence)) {
                shareWithModels.addAll(meetingParticipantModels);
            } else {
                for (MeetingParticipantModel meetingParticipantModel : meetingParticipantModels) {

                    if (meetingParticipantModel.getId() == -1) {
                        shareWithModels.add(meetingParticipantModel);
                    }

                    if (meetingParticipantModel.getName().toLowerCase()
                            .contains(charSequence.toString().toLowerCase())) {
                        if (meetingParticipantModel.getType() != TYPE_HEADER && meetingParticipantModel.getId() != -1) {
                            shareWithModels.add(meetingParticipantModel);
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Every type other than 0 is given a content holder.
            return (shareWithModels.get(position).getType() == 0) ? TYPE_HEADER : 1;
        }

    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView name;

        public HeaderViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tvText);
        }

    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        public final TextView name;
        public final ImageView selection;
        public final TextView positionName;

        public ContentViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tvText);
            selection = (ImageView) view.findViewById(R.id.filter_app_compat_check_box);
            positionName = view.findViewById(R.id.tvTextPositionTitle);
            // Tapping anywhere on the row clears the search text and then runs the checkbox's own
            // click handler, so both paths share one toggle logic.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareWithChipsView.getEditText().setText("");
                    selection.performClick();
                }
            });
        }
    }

    private void createUpdateEPM(boolean isUpdateEPM) {
        showProgress();
        Call<BaseResponse> baseResponseCall;
        if (isUpdateEPM) {
            // An empty or unparseable actual value is sent as 0. For example, "12.5" becomes 12.5,
            // while "12,5" or "abc" become 0.
            if (actualEPMEditText.getText().length() != 0) {
                try {
                    actualValueBigDecimal = new BigDecimal(actualEPMEditText.getText().toString());
                } catch (NumberFormatException e) {
                    actualValueBigDecimal = new BigDecimal(0);
                }
            } else {
                actualValueBigDecimal = new BigDecimal(0);
            }

            baseResponseCall = RestClient.getClient().updateEPMProject("Bearer " +
                            SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), indicatorDescription.getText().toString(),
                    dueDateToBeSent, notesEditText.getText().toString(),
                    indicatorStemexDetails.getEpmInfo().getTaskId(), epmProjectId,
                    indicatorStemexDetails.getEpmInfo().getTarget() == null ? new BigDecimal(0) : new BigDecimal(indicatorStemexDetails.getEpmInfo().getTarget().substring(0, indicatorStemexDetails.getEpmInfo().getTarget().length() - 1)),
                    actualValueBigDecimal);
        } else {
            baseResponseCall = RestClient.getClient().createEPMProject("Bearer " +
                            SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), indicatorDescription.getText().toString(),
                    dueDateToBeSent, notesEditText.getText().toString(), epmProjectId);
        }
        // Only a successful response closes the screen, with RESULT_OK. A non-success response
        // hides progress and keeps the form open so it can be resubmitted.
        APIHelper.enqueueWithRetry(baseResponseCall, new Callback<BaseResponse>() {

            // The same completion rules apply to both the create and the update request.
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    hideProgress();
                    setResult(Activity.RESULT_OK);
                    AddActivityMineActivity.this.finish();
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(),
                        call.request().headers().toString(),
                        call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(),
                        call.request().url().toString(), t);
                hideProgress();
            }
        });
    }
}
