/*
 * Shows the effort history of one indicator item in a tab and offers a button that opens
 * LogActualActivity to log effort against it. The item and app type arrive through the
 * two-argument constructor. onViewCreated decides whether the log button may appear, then
 * setUpHistoryFragment either reveals the empty view or embeds AllEffortsFragment, passing it the
 * same item and app type as arguments. makeObject copies the item into an UnGrouped, which travels
 * to LogActualActivity as an intent extra.
 */
package com.lormetra.indicators.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.R2;
import com.lormetra.indicators.activities.LogActualActivity;
import com.lormetra.indicators.base.BaseMainFragment;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.UnGrouped;
import com.lormetra.indicators.data.preferences.IndicatorPreference;

public class ActivitesEffortsFragment extends BaseMainFragment {

    @BindView(R2.id.empty_view)
    View emptyView;
    @BindView(R2.id.empty_text)
    TextView emptyText;
    @BindView(R2.id.empty_image)
    ImageView emptyImage;
    /**
     * The item shown. It is null after the empty constructor, and then setUpHistoryFragment shows
     * only the empty view.
     */
    IndicatorStemexDetails indicatorStemexDetails;
    /**
     * App type handed on to LogActualActivity and AllEffortsFragment; only the value 3 changes the
     * emptiness test in setUpHistoryFragment.
     */
    private int appType;
    @Override
    public int layoutId() {
        return R.layout.fragment_activites_efforts;
    }

    public ActivitesEffortsFragment() {
    }

    /**
     * Neither argument is put in the fragment's arguments Bundle, so a fragment rebuilt by the
     * system through the empty constructor starts with a null item and app type 0.
     */
    public ActivitesEffortsFragment(IndicatorStemexDetails indicatorStemexDetails, int appType) {
        this.indicatorStemexDetails = indicatorStemexDetails;
        this.appType=appType;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyText.setText(R.string.no_efforts_logged);
        emptyImage.setImageResource(R.drawable.ic_activity_empty);
        // The log button is only ever made visible below; when the checks fail it keeps the
        // visibility the layout gives it.
        Button button = view.findViewById(R.id.log_effort);
        button.setOnClickListener(view1 -> {
            Intent logActualActivity = new Intent(requireContext(), LogActualActivity.class);
            // The item is converted at click time, so the extra carries its values at that moment;
            // logActual true and groupType 0 are fixed for every launch from this tab.
            logActualActivity.putExtra("StemexObject", makeObject(indicatorStemexDetails));
            logActualActivity.putExtra("logActual", true);
            logActualActivity.putExtra("groupType", 0);

            // Started on the host activity with request code 1196, so the result reaches the
            // activity's onActivityResult, not this fragment.
            requireActivity().startActivityForResult(logActualActivity, 1196);
        });
        IndicatorPreference preference = IndicatorPreference.Companion.getInstance();
        // A boxed Integer, so the null check below covers a missing stored user id.
        Integer userId  = preference.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID");

        if(indicatorStemexDetails!=null&&userId!=null){
            // Items with status 2 or 4 never show the log button, whoever owns them.
            if((indicatorStemexDetails.getStatus()!=2)&&(indicatorStemexDetails.getStatus()!=4)) {

                boolean isFromKanban = requireActivity().getIntent().getBooleanExtra("IS_FROM_KANBAN_VIEW", false);
                boolean isAccepted;

                // When the host was opened from the Kanban view and the item has a collaboration
                // board id, acceptance is assumed; otherwise the item's own accepted flag decides.
                if (isFromKanban && indicatorStemexDetails.getCollaborationBoardId() != null) {
                    isAccepted = true;
                } else {
                    isAccepted = indicatorStemexDetails.getAccepted();
                }

                // Only the owner sees the button: stored user id 42 with owner id 42, status 1 and
                // accepted true shows it, while owner id 7 leaves it as the layout set it.
                if (userId.equals(indicatorStemexDetails.getUserOwner().getUserId()) && isAccepted) {
                    button.setVisibility(View.VISIBLE);
                }
            }
        }

        setUpHistoryFragment();
    }

    /**
     * Copies the fields LogActualActivity needs into a fresh UnGrouped; a null item gives an
     * UnGrouped with default fields. The id must parse as an int, because Integer.parseInt throws
     * NumberFormatException otherwise.
     */
    private UnGrouped makeObject(IndicatorStemexDetails tactic) {
        UnGrouped object = new UnGrouped();
        if (tactic != null) {
            object.setId(Integer.parseInt(tactic.getId()));
            object.setEffortInHour(tactic.getEffortInHour());
            object.setEffortInMinutes(tactic.getEffortInMinute());
            object.setEffortSum(tactic.getEffortSum());
            object.setEffortInHour(tactic.getEffortInHour());
            object.setTargetValue(tactic.getTargetValue());
            object.setActualValue(tactic.getActualValue());
            object.setDueDate(tactic.dueDate);
            object.setCreatedBy(tactic.getCreatedBy());
            object.setDescription(tactic.getDescription());
            object.setParentBoardId(tactic.getParentBoardId());
            object.setParentBoardName(tactic.getParentBoardName());
            object.setScore(tactic.getScore());
            object.setStatus(tactic.getStatus());
            object.setAppType(appType);
            if(tactic.getTacticTacticId()!=null){
                object.setTitle(tactic.getTactic().getTacticTitle());
            }
            // A non-empty tactic unit wins over the item's own unit: tactic unit "km" with item
            // unit "m" gives "km", and an empty tactic unit falls back to "m". If both are null or
            // empty, the unit stays unset.
            if(tactic.getTacticTacticId() != null && tactic.getTactic().getUnit()!=null && !tactic.getTactic().getUnit().isEmpty()){
                object.setUnit(tactic.getTactic().getUnit());
            }else{
                if(tactic.getUnit()!=null && !tactic.getUnit().isEmpty())
                    object.setUnit(tactic.getUnit());

            }
            object.setUserOwner(tactic.getUserOwner());
            object.setImportant(tactic.getIsImportant());
            object.setCreatedByUserId(tactic.getCreatedByUserId());
        }
        return object;
    }

    /**
     * Because && binds tighter than ||, the test has three alternatives: a non-empty efforts list,
     * a non-empty estimated distribution list, or non-empty EPM efforts when app type is 3.
     */
    private void setUpHistoryFragment() {
        if (indicatorStemexDetails == null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if (indicatorStemexDetails.getEfforts() != null && indicatorStemexDetails.getEfforts().size() != 0 ||
                indicatorStemexDetails.getEstDistributionList()!= null && indicatorStemexDetails.getEstDistributionList().size() != 0 ||
                (appType==3
                        && indicatorStemexDetails.getEpmInfo() != null
                        && indicatorStemexDetails.getEpmInfo().getEfforts() != null
                        && !indicatorStemexDetails.getEpmInfo().getEfforts().isEmpty())
        ) {
            emptyView.setVisibility(View.GONE);
            // EPM efforts of exactly "0h" bring back the empty view even when the other lists have
            // entries, and this check ignores app type; two logged efforts with EPM efforts "0h"
            // still show the empty view.
            if (indicatorStemexDetails.getEpmInfo() != null
                    && indicatorStemexDetails.getEpmInfo().getEfforts() != null
                    && !indicatorStemexDetails.getEpmInfo().getEfforts().isEmpty()
                    && indicatorStemexDetails.getEpmInfo().getEfforts().equals("0h")) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("appType", appType);
                bundle.putSerializable("indicatorStemexDetails", indicatorStemexDetails);
                AllEffortsFragment AllEffortsFragment = new AllEffortsFragment();
                AllEffortsFragment.setArguments(bundle);

                // The child fragment manager ties AllEffortsFragment to this fragment's lifecycle,
                // and replace swaps out any earlier child in the container.
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_layout_efforts_activities_container, AllEffortsFragment).commit();
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
