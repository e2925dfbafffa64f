/*
 * Shows the measures that belong to one key result in a vertical list. onViewCreated parses
 * scoreDetail from JSON into a MeasureViewModel, and if that succeeds it requests one page of
 * measures, 100 at a time, for that model's id and passes them to the adapter. Callbacks from the
 * adapter lead to editing (AddMeasuresActivity, request 2), deleting after a confirmation dialog,
 * logging an actual (LogActualActivity, request 1196), a direct update, or loading more rows. Each
 * successful change calls onUpdate, which asks a host ActivityDetailsActivity to refresh instead
 * of reloading this list. cloneResponse is written on a background thread and read when a
 * log-actual row is tapped.
 */
package com.lormetra.indicators.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.activities.ActivityDetailsActivity;
import com.lormetra.indicators.activities.AddMeasuresActivity;
import com.lormetra.indicators.activities.LogActualActivity;
import com.lormetra.indicators.adapters.MeasuresAdapters;
import com.lormetra.indicators.base.BaseMainFragment;
import com.lormetra.indicators.data.extras.Board;
import com.lormetra.indicators.data.models.MeasureViewModel;
import com.lormetra.indicators.data.models.MeasuresViewModel;
import com.lormetra.indicators.data.models.ResponseResultSuccess;
import com.lormetra.indicators.data.models.base.MainResponse;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.utils.IndicatorAPIHelper;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.utils.java.ErrorType;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeasuresFragment extends BaseMainFragment {
    @BindView(R.id.rvItems)
    RecyclerView rvItems;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pbLoadMore)
    ProgressBar pbLoadMore;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.empty_text)
    TextView emptyText;

    /**
     * JSON text for the key result. The no-argument constructor leaves it null; Gson's fromJson
     * returns null for null input, so no request is made.
     */
    private String scoreDetail;
    private String label;
    private Board currentBoard;
    MeasuresAdapters measuresAdapters;
    /**
     * Page number sent with every list request; it starts at 1.
     */
    int pageIndex = 1;
    /**
     * When true, a full-screen progress indicator is used instead of the bottom load-more bar.
     * Both are skipped while a swipe refresh is running.
     */
    boolean showProgressBar = false;

    LinearLayoutManager linearLayoutManager;
    private MeasureViewModel mMeasureViewModel;
    IndicatorPreference preferencesHelper;
    /**
     * volatile because it is assigned on a background thread and read on the main thread. It stays
     * null until that parse finishes, and log-actual taps are ignored until then.
     */
    private volatile ResponseResultSuccess cloneResponse;

    /**
     * Starts empty and is handed to the adapter at construction; rows arrive later through
     * setData.
     */
    private final ArrayList<MeasureViewModel> measureViewModels = new ArrayList<>();

    public MeasuresFragment() {
    }

    public MeasuresFragment(String scoreDetail, String label, Board currentBoard) {
        this.scoreDetail = scoreDetail;
        this.label = label;
        this.currentBoard = currentBoard;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The label is put into the empty-state message before any data has loaded.
        emptyText.setText(getResources().getString(R.string.it_seems_no_dash_created_for_you_yet, label));
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvItems.setLayoutManager(linearLayoutManager);
        // The adapter gets the host activity's ll_parent view; requireActivity throws if the
        // fragment is not attached.
        measuresAdapters = new MeasuresAdapters(requireActivity().findViewById(R.id.ll_parent), measureViewModels, (model) -> {
            actionPerformOnEditMenu(model);
            return null;
        }, (id) -> {
            showConfirmationDialog(id);
            return null;
        }, (id, b, position) -> {
            // If b is false, the log-actual screen opens for that row. If b is true, the measure id
            // is sent as an update and a success refreshes the host. A failure shows the server's
            // message, or a generic one when there is none.
            if (!b) {
                actionPerformOnLogActual(position);
            } else {
                IndicatorKTXKt.showProgress(this);
                new IndicatorAPIHelper().updateActual(id, (response) -> {
                    IndicatorKTXKt.hideProgress();
                    if (response.getData()) {
                        onUpdate();
                    } else {
                        IndicatorKTXKt.showError(this, new com.lormetra.indicators.utils.java.Error(ErrorType.TOAST, response.getErrorMessage() != null ? response.getErrorMessage() : getString(R.string.something_went_wrong)));
                    }
                    return null;
                });
            }
            return null;
        }, () -> {
            // Load-more requests are sent only after scoreDetail has been parsed; before that
            // there is no id to query.
            if (mMeasureViewModel != null) {
                getAllByKeyResultWithPaging();
            }
            return null;
        });

        rvItems.setAdapter(measuresAdapters);
        // Pull-to-refresh is turned off, so the user cannot start a refresh gesture on this list.
        swipeRefreshLayout.setEnabled(false);

        preferencesHelper = IndicatorPreference.Companion.getInstance();
        Gson gson = new Gson();
        mMeasureViewModel = gson.fromJson(scoreDetail, MeasureViewModel.class);
        if (mMeasureViewModel != null) {
            getAllByKeyResultWithPaging();
        }
    }

    private void actionPerformOnLogActual(Integer position) {
        // position indexes the ungrouped list of the background-parsed response, so it assumes
        // that list has the same order as the adapter's rows.
        if (cloneResponse != null) {
            Intent intent = new Intent(requireContext(), LogActualActivity.class);
            // The element is cast to Serializable so it can be put into the Intent; the next
            // screen reads it under the key StemexObject.
            intent.putExtra("StemexObject", (Serializable) cloneResponse.getUngrouped().get(position));
            intent.putExtra("logActual", true);
            intent.putExtra("groupType", 0);
            intent.putExtra("isComplete", false);
            intent.putExtra("isFromScoreCard", true);
            // 1196 is matched in onActivityResult to trigger a refresh when the activity returns
            // RESULT_OK.
            startActivityForResult(intent, 1196);
        }
    }

    private void actionPerformOnEditMenu(MeasureViewModel id) {
        Intent intent = AddMeasuresActivity.Companion.getIntent(requireContext(), currentBoard, id, false, false);
        // Request code 2 is matched in onActivityResult, so a saved edit refreshes the host.
        startActivityForResult(intent, 2);
    }

    private void showConfirmationDialog(int id) {
        ConfirmationSSDialogFragment fragment = ConfirmationSSDialogFragment.newInstance(getString(R.string.delete_confirmation), getString(R.string.measure_delete_msg, label), getString(R.string.confirm), getString(R.string.cancel), false);
        fragment.setConfirmationDialogButtonsListener(new ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener() {
            @Override
            public void onPositiveClicked() {
                // Only a positive click starts the delete request; the negative button just
                // dismisses the dialog.
                actionPerformOnDeleteMenu(id);
            }

            @Override
            public void onNegativeClicked() {
                fragment.dismiss();
            }
        });
        // The dialog is shown through the child fragment manager, which ties it to this fragment's
        // lifecycle.
        fragment.show(getChildFragmentManager(), "");
    }

    private void actionPerformOnDeleteMenu(int measureId) {
        IndicatorKTXKt.showProgress(this);
        // The measure id is sent with action code 3 to the DoAction endpoint, using the access
        // token stored in preferences.
        RestClient.Companion.getDefaultClient(false).doActionOnMeasure("api/Measure/DoAction", IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), measureId, 3).enqueue(new Callback<MainResponse<Void>>() {
            @Override
            public void onResponse(Call<MainResponse<Void>> call, Response<MainResponse<Void>> response) {
                IndicatorKTXKt.hideProgress();
                // Response code 2000 means success and refreshes the host, and 3000 shows the
                // server's message in a toast. Any other code, or a network failure, only hides
                // the progress indicator.
                if (response.isSuccessful() && response.body() != null && response.body().getResponseCode() == 2000) {
                    onUpdate();
                } else if (response.body() != null && response.body().getResponseCode() == 3000) {
                    Toast.makeText(requireContext(), response.body().getResponseMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<MainResponse<Void>> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }

    /**
     * requireActivity throws if the fragment has been detached, for example when a response
     * arrives after the user leaves. The empty catch swallows that, so the refresh is skipped.
     * Only an ActivityDetailsActivity host is told to refresh.
     */
    private void onUpdate() {
        try {
            if (requireActivity() instanceof ActivityDetailsActivity) {
                ((ActivityDetailsActivity) requireActivity()).actionPerformOnMeasureUpdate();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_measures;
    }

    private void getAllByKeyResultWithPaging() {
        // Picks the indicator. For example, with showProgressBar false, the bottom bar hidden and
        // no refresh running, the bottom bar is shown; if the bar is already visible, nothing
        // changes.
        if (showProgressBar && !swipeRefreshLayout.isRefreshing()) {
            IndicatorKTXKt.showProgress(this);
        } else if (pbLoadMore.getVisibility() != View.VISIBLE && !swipeRefreshLayout.isRefreshing()) {
            pbLoadMore.setVisibility(View.VISIBLE);
        }
        APIHelper.enqueueWithRetry(
                RestClient.Companion.getDefaultClient().getAllByKeyResultWithPaging(
                        preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                        "*", mMeasureViewModel.getId() + "", pageIndex, 100),
                new Callback<BaseResponse>() {

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // All three indicators are cleared whatever the outcome, so whichever one
                        // was shown disappears.
                        IndicatorKTXKt.hideProgress();
                        pbLoadMore.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        if (response.isSuccessful() && response.body() != null) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse.responseCode == 2000 && baseResponse.responseResult != null) {
                                Gson gson = new Gson();
                                // The same result JSON is parsed twice: here into the list model
                                // on the main thread, and below into the fuller model used for
                                // logging actuals.
                                MeasuresViewModel measuresViewModel = gson.fromJson(baseResponse.responseResult.toString(), MeasuresViewModel.class);
                                // The full response is parsed in the background; it is used when logging an actual.
                                new Thread(() -> cloneResponse = new Gson().fromJson(baseResponse.responseResult.toString(), ResponseResultSuccess.class)).start();
                                if (measuresViewModel != null) {
                                    // An empty list leaves emptyView and rvItems with their
                                    // current visibility, so the empty-state text stays as the
                                    // layout set it.
                                    if (!measuresViewModel.getMeasureViewModels().isEmpty()) {
                                        emptyView.setVisibility(View.GONE);
                                        rvItems.setVisibility(View.VISIBLE);
                                        measuresAdapters.setData(measuresViewModel.getMeasureViewModels());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // A failed request only clears the indicators; no message is shown and the
                        // list keeps its current rows.
                        IndicatorKTXKt.hideProgress();
                        pbLoadMore.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the edit screen (2) or the log-actual screen (1196) triggers a
        // refresh; cancelled screens and other codes do nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2 || requestCode == 1196) {
                onUpdate();
            }
        }
    }
}
