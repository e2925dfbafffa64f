/*
 * Shows an indicator item's attachments in a RecyclerView, in one of two modes set by
 * "isFromAddActivity". In add mode it lists the single attachment passed in the arguments, and
 * selecting or deleting acts only on the local list and the hosting AddActivity or
 * AddActivityFollowing. Otherwise it embeds AddAttachmentFooterFragment with the same arguments
 * and builds its list from the arguments or from a details request in getAttachments. Deletes go
 * through the web API and then reload. A selected file is downloaded with Ion into the external
 * cache unless already there, then opened. onCreateView inflates the view, and onActivityCreated
 * then reads the remaining arguments and installs the adapter.
 */
package com.lormetra.indicators.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.activities.AddActivity;
import com.lormetra.indicators.activities.AddActivityFollowing;
import com.lormetra.indicators.adapters.AllAttachmentsAdapter;
import com.lormetra.indicators.data.models.AttachmentViewModel;
import com.lormetra.indicators.data.models.CreatedBy;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.utils.java.CommonObjects;
import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllAttachmentsFragment extends Fragment implements AllAttachmentsAdapter.OnAttachmentSelection {

    private static final String TAG = "AllAttachmentsFragment";
    /**
     * Declared for the view binder, but onCreateView also assigns it directly from whichever
     * layout it inflates.
     */
    @BindView(R.id.notes_attachments_recyler_view)
    RecyclerView attachmentsRecyclerView;
    private AllAttachmentsAdapter adapter;
    private boolean isFromAddActivity = false;
    /**
     * Read from the "isFromScoreBordDetail" argument key, which is a different key from the
     * "isFromScoreCardDetail" one that getAttachments checks.
     */
    private boolean isFromScoreBordDetail = false;
    private IndicatorPreference preferencesHelper;
    private IndicatorStemexDetails indicatorStemexDetails;
    private CreatedBy user;
    /**
     * Replaced wholesale in several places. It can be null after onActivityCreated when the
     * details are missing.
     */
    private ArrayList<AttachmentViewModel> attachmentViewModels = new ArrayList<>();
    private TextView attachmentCount;
    /**
     * From the "appType" argument. A value of 1 selects the EngPro delete endpoint.
     */
    private int appType;
    /**
     * Read only for the non-add layout. When true and not from the score board detail,
     * onActivityCreated fetches fresh attachments with a progress indicator.
     */
    private boolean isShow = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A detached fragment returns no view.
        if (isAdded()) {
            if (getArguments() != null) {
                isFromAddActivity = getArguments().getBoolean("isFromAddActivity", false);
                isFromScoreBordDetail = getArguments().getBoolean("isFromScoreBordDetail", false);
            }

            View v;
            if (isFromAddActivity) {
                v = inflater.inflate(R.layout.layout_attachments_add_activity_activities, container, false);
                attachmentsRecyclerView = v.findViewById(R.id.notes_attachments_recyler_view);
            } else {
                v = inflater.inflate(R.layout.layout_attachments_notest_activities, container, false);
                attachmentsRecyclerView = v.findViewById(R.id.notes_attachments_recyler_view);
                attachmentCount = v.findViewById(R.id.attachment_count);
                // getArguments() is assumed non-null on this path.
                isShow = getArguments().getBoolean("isShow");
                Fragment fragment = new AddAttachmentFooterFragment();
                // The footer gets this fragment's own arguments Bundle, so it sees the same flags
                // and ids.
                Bundle bundle = getArguments();
                fragment.setArguments(bundle);
                // replace swaps in a fresh footer when the view is recreated, instead of stacking
                // another one.
                getChildFragmentManager().beginTransaction().replace(R.id.frame_layout_add_new_attachment_notes_activities_container, fragment).commit();
            }

            return v;
        }
        return null;
    }

    /**
     * Shows progress, then sends the delete for fileId to the endpoint chosen by appType. A
     * successful response reloads through getAttachments(true), which shows its own progress.
     */
    private void deleteAttachmentWebApi(int fileId, AttachmentViewModel attachmentViewModel) {
        if (isAdded()) {
            IndicatorKTXKt.showProgress(this);
        }
        String baseUrl = "https://web.service.example/WebApi/";
        String deleteAttachmentEndPoint = "api/Attachment/Delete";
        String deleteAttachmentEndPointECT = "api/Attachment/EngPro/Delete";
        String deleteAttachmentWebApiProps = "";
        // appType 1 gives ".../api/Attachment/EngPro/Delete"; any other value gives
        // ".../api/Attachment/Delete".
        if (appType == 1) {
            deleteAttachmentWebApiProps = String.format("%s%s", baseUrl, deleteAttachmentEndPointECT);
        } else {
            deleteAttachmentWebApiProps = String.format("%s%s", baseUrl, deleteAttachmentEndPoint);
        }

        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().deleteAttachment(deleteAttachmentWebApiProps,preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),fileId) , new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                // Progress is hidden before the reload starts, so the reload's own indicator
                // begins fresh.
                if (isAdded()) {
                    IndicatorKTXKt.hideProgress();
                }
                if(response.isSuccessful()){

                    AllAttachmentsFragment.this.getAttachments(true);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (isAdded()) {
                    IndicatorKTXKt.hideProgress();
                }
            }
        });

    }

    /**
     * Each call refreshes the count label, may hide the add-attachment footer, and builds a new
     * adapter and layout manager.
     */
    private void initializeAdapter(ArrayList<AttachmentViewModel> attachmentViewModels, int appType) {
        if(attachmentCount != null) {
            attachmentCount.setText("("+attachmentViewModels.size()+")");
        }
        // True only when some allowed action has ActionID 4. For example, actions [1, 4] keep the
        // footer, while no actions or null details hide it.
        boolean isActionAdd =  this.indicatorStemexDetails != null && this.indicatorStemexDetails.getAllowedActions().size() > 0 && this.indicatorStemexDetails.getAllowedActions().stream().filter(allowedAction -> allowedAction.getActionID() == 4).findAny().orElse(null) != null;
        if(!isActionAdd) {
            // getView() is null until onCreateView has returned, and then the footer's visibility
            // is left unchanged.
            if(getView() != null) {
                getView().findViewById(R.id.frame_layout_add_new_attachment_notes_activities_container).setVisibility(View.GONE);
            }
        }
        adapter = new AllAttachmentsAdapter(user, indicatorStemexDetails != null ? indicatorStemexDetails.isReassigned() : false, getActivity(), appType, isFromAddActivity, preferencesHelper, attachmentViewModels, false, false, AllAttachmentsFragment.this, isFromScoreBordDetail);
        attachmentsRecyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // With the measurement cache off, the manager remeasures children instead of reusing
        // cached sizes.
        layoutManager.setMeasurementCacheEnabled(false);
        attachmentsRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the list moves with an enclosing scroll container rather
        // than scrolling on its own.
        attachmentsRecyclerView.setNestedScrollingEnabled(false);
        attachmentsRecyclerView.setAdapter(adapter);
    }

    /**
     * Public entry point for reloading; ignored while detached.
     */
    public void initializeData(boolean isShow) {
        if (isAdded()) {
            getAttachments(isShow);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
        } catch (Exception e) {

        }
        System.out.println("onActivityCreated");
        // bundle and getArguments() are the same object, so the null check below also covers
        // bundle.
        Bundle bundle = getArguments();
        if (getArguments() != null) {
            appType = getArguments().getInt("appType");
            isFromAddActivity = getArguments().getBoolean("isFromAddActivity");
            // In add mode the list is exactly the one "attachmentViewModel" entry, which may
            // itself be null.
            if (isFromAddActivity) {
                attachmentViewModels = new ArrayList<>();
                AttachmentViewModel attachmentViewModel = (AttachmentViewModel) bundle.getSerializable("attachmentViewModel");
                attachmentViewModels.add(attachmentViewModel);
            } else if(isFromScoreBordDetail && bundle.containsKey("attachmentViewModels")){
                user = (CreatedBy) bundle.getSerializable("user");
                attachmentViewModels = new ArrayList<>();
                attachmentViewModels.addAll((ArrayList<AttachmentViewModel>) bundle.getSerializable("attachmentViewModels"));
                indicatorStemexDetails = (IndicatorStemexDetails) bundle.getSerializable("indicatorStemexDetails");
            }else {

                user = (CreatedBy) bundle.getSerializable("user");
                indicatorStemexDetails = (IndicatorStemexDetails) bundle.getSerializable("indicatorStemexDetails");
                // The list comes from the details; it is null when the details are absent.
                attachmentViewModels = indicatorStemexDetails != null ? indicatorStemexDetails.getAttachments() : null;
            }
            preferencesHelper = IndicatorPreference.Companion.getInstance();
        }

        // A temporary manager; initializeAdapter installs its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(attachmentsRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        attachmentsRecyclerView.setLayoutManager(linearLayoutManager);

        // In the non-add case, any list already present is shown at once and replaced when a fetch
        // started here returns.
        if (!isFromAddActivity) {
            if (isShow && !isFromScoreBordDetail){
                initializeData(isShow);
            }
            if (attachmentViewModels != null && attachmentViewModels.size() > 0) {
                initializeAdapter(attachmentViewModels, appType);
            }
        } else {
            if (attachmentViewModels != null && attachmentViewModels.size() > 0) {
                initializeAdapter(attachmentViewModels, appType);
            }
        }

    }

    @Override
    public void onAttachmentSelect(AttachmentViewModel attachmentViewModel, boolean isAttachment, String audioOrVideo) {

        Log.d(TAG, "onAttachmentSelect: " +attachmentViewModel);
        if (isFromAddActivity) {
            if (!isAdded() || getActivity() == null) {
                return;
            }
            //show media view
            if (getActivity() instanceof AddActivity){
                ((AddActivity)getActivity()).setupAttachments();
            }else if (getActivity() instanceof AddActivityFollowing){
                ((AddActivityFollowing)getActivity()).setupAttachments();
            }
        } else {
            downloadFileWithDynamicUrl(attachmentViewModel.getFileUrl(), attachmentViewModel.getName(), attachmentViewModel, false);
        }

    }

    /**
     * Builds one of three requests from the argument flags, then parses responseResult as
     * IndicatorStemexDetails and redraws or empties the list. isShow controls only the progress
     * indicator.
     */
    private void getAttachments(boolean isShow) {

        if (isShow && isAdded()) {
            IndicatorKTXKt.showProgress(this);
        }
        Call<BaseResponse> call = null;
        // On this path and the collaboration path, indicatorStemexDetails must be non-null and its
        // id must be numeric for parseInt.
        if (getArguments() != null && getArguments().getBoolean("isFromScoreCardDetail")) {

            ArrayMap subMap = new ArrayMap<String, Integer>();
            subMap.put("Id", Integer.parseInt(indicatorStemexDetails.getId()));

            call = RestClient.Companion.getDefaultClient(false).getScoreCardDetails(
                    preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                    subMap
            );
        } else if (getArguments() != null && getArguments().getBoolean("isFromCollaborationBoard")) {
            call = RestClient.Companion.getDefaultClient(false).getDetailsCollaborationBoardExtended(
                    preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                    Integer.parseInt(indicatorStemexDetails.getId())
            );
        } else {
            // The item id falls back from the details id, to the "keyPointId" argument as a
            // string, to "0".
            call = RestClient.Companion.getDefaultClient().getActivityDetails(
                    preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                    "*",
                    indicatorStemexDetails != null ? indicatorStemexDetails.getId() :
                            getArguments() != null ? String.valueOf(getArguments().getInt("keyPointId")) : "0"
            );

        };
        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Progress is hidden whenever isShow is set, whatever the outcome.
                if (isShow) {
                    IndicatorKTXKt.hideProgress();
                }
                if (response.isSuccessful() && response.body() != null) {
                    BaseResponse baseResponse = response.body();
                    // Only responseCode 2000 with a result is handled. Any other code leaves the
                    // list as it is.
                    if (baseResponse.responseCode == 2000 && baseResponse.responseResult != null) {

                        // responseResult is converted with toString() and parsed by Gson into the
                        // details model.
                        IndicatorStemexDetails responseIndicatorStemexDetails = new Gson().fromJson(baseResponse.responseResult.toString(), IndicatorStemexDetails.class);
                        if (responseIndicatorStemexDetails != null) {

                            if (responseIndicatorStemexDetails.getAttachments() != null && responseIndicatorStemexDetails.getAttachments().size() > 0) {

                                attachmentViewModels = responseIndicatorStemexDetails.getAttachments();
                                initializeAdapter(attachmentViewModels, appType);

                                // After 500 ms the parent ActivitesNotesFragment's scrollView
                                // scrolls to the top. A parent of any other type, or one already
                                // gone, ends in the empty catch.
                                new Handler().postDelayed(() -> {
                                    try {
                                        int heightVal = IndicatorKTXKt.dpToPx(0);
                                        ((ActivitesNotesFragment) getParentFragment()).scrollView.scrollTo(0, heightVal);
                                    } catch (Exception e) {

                                    }
                                }, 500);
                            } else {
                                // An empty result in add mode, with nothing shown, tells the host
                                // activity to hide its attachment view.
                                if (isAdded() && (adapter == null || adapter.getItemCount() == 0) && isFromAddActivity) {
                                    if (getActivity() != null) {
                                        if (getActivity() instanceof AddActivity) {
                                            ((AddActivity) getActivity()).disableAttachmentView();
                                        } else if (getActivity() instanceof AddActivityFollowing) {
                                            ((AddActivityFollowing) getActivity()).disableAttachmentView();
                                        }
                                    }
                                }
                                // The list is hidden, the count shows "(0)", and both local lists
                                // are emptied so later reads see no attachments.
                                attachmentsRecyclerView.setVisibility(View.GONE);
                                if (attachmentCount != null) {
                                    attachmentCount.setText("(0)");
                                }
                                if (attachmentViewModels != null) {
                                    attachmentViewModels.clear();
                                }
                                if (indicatorStemexDetails != null && indicatorStemexDetails.getAttachments() != null) {
                                    indicatorStemexDetails.getAttachments().clear();
                                }
                            }

                            // Keeps the details' own attachment list in step with the response, so
                            // arguments or parents holding the same details object see the new
                            // list.
                            if(responseIndicatorStemexDetails.getAttachments() != null && indicatorStemexDetails != null && indicatorStemexDetails.getAttachments() != null) {
                                indicatorStemexDetails.getAttachments().clear();
                                indicatorStemexDetails.getAttachments().addAll(responseIndicatorStemexDetails.getAttachments());
                            }


                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (isAdded() && isShow) {
                    IndicatorKTXKt.hideProgress();
                }
            }
        });

    }

    @Override
    public void onAttachmentDelete(AttachmentViewModel attachmentViewModel) {
        //delete from local array and notify adapter
        if (isFromAddActivity) {
            // Removes the first element equal to the given model.
            attachmentViewModels.remove(attachmentViewModel);
            adapter.notifyDataSetChanged();
            if (isFromAddActivity && adapter.getItemCount() == 0) {
                if (getActivity() != null) {
                    if (getActivity() instanceof AddActivity) {
                        ((AddActivity) getActivity()).disableAttachmentView();
                    } else if (getActivity() instanceof AddActivityFollowing) {
                        ((AddActivityFollowing) getActivity()).disableAttachmentView();
                    }
                }
            }
        } else {//delete via api, then reload attachments on success
            deleteAttachmentWebApi(attachmentViewModel.getId(),attachmentViewModel);
        }
    }

    /**
     * The cache name is the attachment id, an underscore, then the name: id 7 with "report.pdf"
     * gives "7_report.pdf". getActivity() must be non-null.
     */
    public void downloadFileWithDynamicUrl(String fileUrl, String fileName, AttachmentViewModel attachmentViewModel, boolean isvideo) {

        File cacheDir = getActivity().getExternalCacheDir();
        final File file = new File(cacheDir, attachmentViewModel != null ? attachmentViewModel.getId() + "_" + fileName : fileName);
        // Names that resolve outside the cache directory, such as "../x", are refused and nothing
        // is opened.
        if (!isInsideDirectory(cacheDir, file)) {
            Log.w(TAG, "downloadFileWithDynamicUrl: invalid file name " + fileName);
            return;
        }
        // An existing file is opened as it is, without downloading again.
        if (!file.exists()) {

            IndicatorKTXKt.showProgress(this);
            Ion.with(getActivity())
                    .load(fileUrl)
                    .write(file)
                    .setCallback(new FutureCallback<File>() {
                        @Override
                        public void onCompleted(Exception e, File downloadedFile) {

                            // Progress is hidden even on error. The file is opened only when Ion
                            // hands back a file.
                            IndicatorKTXKt.hideProgress();
                            if (downloadedFile != null) {
                                CommonObjects.openFile(getActivity(), file);
                            }

                        }
                    });
        } else {
            CommonObjects.openFile(getActivity(), file);
        }
    }

    /**
     * Compares canonical paths, so ".." and links are resolved first. A separator is appended so
     * that "/cache" does not match "/cacheX/a". An IOException counts as outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = (dir != null ? dir : new File("")).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

}
