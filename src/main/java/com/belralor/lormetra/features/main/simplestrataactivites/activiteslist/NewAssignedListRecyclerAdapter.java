/*
 * Shows a list of UnGrouped items as cards in a RecyclerView and lets the user accept, claim or
 * approve an item, or open its details. The hosting NewAssignedScreenActivity supplies the list
 * and the recycler, and the context for resources and network callbacks is taken from the parent
 * in onCreateViewHolder, so no row can bind or call the server before a holder exists. Each bind
 * routes the item through setUpViewsBasedOnGrouping, where two flags (new-assigned and following)
 * and the item's shared state and app type pick the labels, button action and visible fields. A
 * tap on the button posts to one of several endpoints, and on success tells the host to reload
 * from page 1. A tap on the row starts ActivityDetailsActivity for a result.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.indicators.activities.ActivityDetailsActivity;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProResponseModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.ResponseResultSuccess;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.UnGrouped;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.utils.Utility;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewAssignedListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows of the adapter, kept as the same list object that was passed in, so changes to it need
     * a notify call to show; getItemCount reads its size directly, so it must not be null.
     */
    public ArrayList<UnGrouped> unGroupedArrayList;
    /**
     * Filled in by onCreateViewHolder from the parent view and null before that; binding and both
     * server calls use it, and the callbacks cast it to NewAssignedScreenActivity.
     */
    private Context context;
    PreferencesHelper preferencesHelper;
    /**
     * groupType starts at 0 as an int field, so rows bind before setRefreshList is ever called;
     * any other value set there stops onBindViewHolder from filling rows.
     */
    private int requestsType, groupType, requestsCount, RequestsToScreenCount;
    private CommonActions commonActions;
    private AdapterListener adapterListener;
    private boolean isCameForSubApplications, isCameForRequestToScreen;
    int lastPosition = -1;
    private final RecyclerView recyclerView;
    /**
     * Used as the launching context for the details screen and as the activity that receives its
     * result.
     */
    private final NewAssignedScreenActivity newAssignedScreenActivity;
    /**
     * Forwarded unchanged to the details screen as the "engProModel" extra.
     */
    private final EngProResponseModel engProModel;
    /**
     * Only forwarded to the details screen, as "isFromNewAssigned".
     */
    boolean isForNewAssigned;
    /**
     * When true, rows show the item's owner instead of its creator, use the assigned_to and
     * approve strings, and the button calls approveReported instead of acceptAssigned.
     */
    boolean isForNewAssignedFollowing;
    private ActivitesFollowingFragment activitesFollowingFragment;

    public boolean isCameForSubApplications() {
        return isCameForSubApplications;
    }

    /**
     * Stores the references as given; context is not set here, so the adapter is usable only once
     * the RecyclerView has created a holder.
     */
    public NewAssignedListRecyclerAdapter(EngProResponseModel engProModel, boolean isForNewAssigned, boolean isForNewAssignedFollowing,
                                          NewAssignedScreenActivity newAssignedScreenActivity, ArrayList<UnGrouped> unGroupedArrayList,
                                          RecyclerView recyclerView, PreferencesHelper preferencesHelper) {
        this.engProModel = engProModel;
        this.newAssignedScreenActivity = newAssignedScreenActivity;
        this.recyclerView = recyclerView;
        this.preferencesHelper = preferencesHelper;
        this.unGroupedArrayList = unGroupedArrayList;
        this.isForNewAssigned = isForNewAssigned;
        this.isForNewAssignedFollowing = isForNewAssignedFollowing;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * Holders are recycled, so nearly every view here is set in both branches of its condition; a
     * new conditional view should also be reset in its else branch, or it keeps the state of the
     * item last bound to the holder.
     */
    private void setUpViewsBasedOnGrouping(RecyclerItemViewHolder viewHolder, UnGrouped unGroupedIndicatorModel) {
        // The flag drawable shows the important state; both branches replace the background so a
        // reused holder never keeps the old flag.
        if (unGroupedIndicatorModel.isImportant()) {
            viewHolder.importanceImageView.setBackground(context.getResources().getDrawable(R.drawable.ic_icon_action_flag_element_mim_selected));
        } else {
            viewHolder.importanceImageView.setBackground(context.getResources().getDrawable(R.drawable.ic_icon_action_flag_element));
        }

        // A name of only spaces counts as missing, and the trimmed text is what is shown.
        if (unGroupedIndicatorModel.getEspRequestName() != null && !unGroupedIndicatorModel.getEspRequestName().trim().isEmpty()) {
            viewHolder.requestNameContainer.setVisibility(View.VISIBLE);
            viewHolder.requestNameTextView.setText(unGroupedIndicatorModel.getEspRequestName().trim());
        } else {
            viewHolder.requestNameContainer.setVisibility(View.GONE);
        }

        // Shared items never show a request number. For others the number must be non-blank, and
        // it is displayed as stored, without trimming.
        if (!unGroupedIndicatorModel.isShared()) {
            if(unGroupedIndicatorModel.getEspRequestNumber() != null && !unGroupedIndicatorModel.getEspRequestNumber().trim().isEmpty()) {
                viewHolder.requestNumberTextView.setText(unGroupedIndicatorModel.getEspRequestNumber());
                viewHolder.requestNumberContainer.setVisibility(View.VISIBLE);
            }else{
                viewHolder.requestNumberContainer.setVisibility(View.GONE);
            }
        }else {
            viewHolder.requestNumberContainer.setVisibility(View.GONE);
        }
        // Three label sets: following mode uses assigned_to and approve; otherwise a shared item
        // gets the literal texts "Shared By" and "Claim", and any other item gets assigned_by and
        // accept.
        if (isForNewAssignedFollowing) {
            viewHolder.assignedByLabel.setText(R.string.assigned_to);
            viewHolder.acceptButton.setText(R.string.approve);
        } else {
            if (unGroupedIndicatorModel.isShared()) {
                viewHolder.assignedByLabel.setText("Shared By");
                viewHolder.acceptButton.setText("Claim");
            } else {
                viewHolder.assignedByLabel.setText(R.string.assigned_by);
                viewHolder.acceptButton.setText(R.string.accept);
            }
        }
        // The listener is replaced on every bind, so the captured item is always the one now shown
        // in this holder.
        viewHolder.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same mode flag as the labels decides the call, so an approve label always
                // leads to approveReported; a Claim label leads to acceptAssigned with isShared
                // true.
                if (isForNewAssignedFollowing) {
                    approveReported(unGroupedIndicatorModel.getId(), unGroupedIndicatorModel.getAppType());
                } else {
                    acceptAssigned(unGroupedIndicatorModel.getId(),unGroupedIndicatorModel.getAppType(), unGroupedIndicatorModel.isShared());
                }
            }
        });
        {
            // Every row is drawn as a plain card: the group header is always hidden and the due
            // date views always shown.
            viewHolder.cardView.setVisibility(View.VISIBLE);
            viewHolder.lvGroupHeader.setVisibility(View.GONE);
            viewHolder.dueDateValue.setVisibility(View.VISIBLE);
            viewHolder.dueDateLabel.setVisibility(View.VISIBLE);
            // Formatted in the device's configured locale. If formatting throws, the due date text
            // is cleared.
            try {
                viewHolder.dueDateValue.setText(String.format("%s", new SimpleDateFormat("dd MMM yyyy", context.getResources().getConfiguration().locale).format(unGroupedIndicatorModel.getDueDate())));
            } catch (Exception e) {
                viewHolder.dueDateValue.setText("");
            }

            // May be null; every later use sits inside a try block, where a null date makes
            // Date.after throw and the catch only clears the overdue text.
            Date dueDate = unGroupedIndicatorModel.getDueDate();
            // Cut-off date views are hidden for every row of this list.
            viewHolder.cuttOffValue.setVisibility(View.GONE);
            viewHolder.cutOffLabel.setVisibility(View.GONE);
            // The EngPro login id is stored as a string preference; if it is missing or not a
            // number it stays -1, and an app type 1 item is then compared against -1.
            int loginId = -1;
            try {
                loginId = Integer.parseInt(preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID()));
            } catch (Exception e) {
            }
            // A user is named only when it is someone other than the login user. App type 1 items
            // compare against the EngPro id above, other types against the int SimpleStrata login
            // id. Following mode reads the owner, the other mode reads the creator. An exception
            // here leaves the container's visibility as it was before this bind.
            try {
                if (isForNewAssignedFollowing) {
                    if (unGroupedIndicatorModel.getAppType() != 1 && unGroupedIndicatorModel.getUserOwner() != null && unGroupedIndicatorModel.getUserOwner().getUserId() != preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID())) {
                        viewHolder.assignedByContainer.setVisibility(View.VISIBLE);
                        viewHolder.assignedBy.setText(String.format("%s %s", unGroupedIndicatorModel.getUserOwner().getUserFirstName(), unGroupedIndicatorModel.getUserOwner().getUserLastName()));
                    }else if(unGroupedIndicatorModel.getAppType() == 1 && unGroupedIndicatorModel.getUserOwner() != null && unGroupedIndicatorModel.getUserOwner().getUserId() != loginId){
                        viewHolder.assignedByContainer.setVisibility(View.VISIBLE);
                        viewHolder.assignedBy.setText(String.format("%s %s", unGroupedIndicatorModel.getUserOwner().getUserFirstName(), unGroupedIndicatorModel.getUserOwner().getUserLastName()));
                    } else {
                        viewHolder.assignedByContainer.setVisibility(View.GONE);
                    }
                } else {
                    // The creator is shown for a non-EngPro item created by someone else, or for a
                    // shared item created by the login user. Example: login id 42, a shared item
                    // of app type 2 created by 42 fails the first test (same user) but passes the
                    // second, so the login user's own name appears beside "Shared By".
                    if (((unGroupedIndicatorModel.getAppType() != 1 && unGroupedIndicatorModel.getCreatedBy() != null && unGroupedIndicatorModel.getCreatedBy().getUserId() != preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID()))) ||
                            (unGroupedIndicatorModel.isShared() && unGroupedIndicatorModel.getCreatedBy() != null && unGroupedIndicatorModel.getCreatedBy().getUserId() == preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID()))) {
                        viewHolder.assignedByContainer.setVisibility(View.VISIBLE);
                        viewHolder.assignedBy.setText(unGroupedIndicatorModel.getCreatedBy().getUserFirstName() + " " + unGroupedIndicatorModel.getCreatedBy().getUserLastName());
                    }else if(unGroupedIndicatorModel.getAppType() == 1 && unGroupedIndicatorModel.getCreatedBy() != null && unGroupedIndicatorModel.getCreatedBy().getUserId() != loginId){
                        viewHolder.assignedByContainer.setVisibility(View.VISIBLE);
                        viewHolder.assignedBy.setText(String.format("%s %s", unGroupedIndicatorModel.getCreatedBy().getUserFirstName(), unGroupedIndicatorModel.getCreatedBy().getUserLastName()));
                    } else {
                        viewHolder.assignedByContainer.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
            }

            // Only null or empty hides the text; a description of spaces is still shown.
            if (unGroupedIndicatorModel.getDescription() != null && !unGroupedIndicatorModel.getDescription().isEmpty()) {
                viewHolder.description.setVisibility(View.VISIBLE);
                viewHolder.description.setText(unGroupedIndicatorModel.getDescription());
            } else {
                viewHolder.description.setVisibility(View.GONE);
            }

            // The board name and its container are shown and hidden together, so no empty project
            // row remains.
            if (unGroupedIndicatorModel.getParentBoardName() != null && !unGroupedIndicatorModel.getParentBoardName().isEmpty()) {
                viewHolder.parentName.setVisibility(View.VISIBLE);
                viewHolder.lvProject.setVisibility(View.VISIBLE);
                viewHolder.parentName.setText(unGroupedIndicatorModel.getParentBoardName());
            } else {
                viewHolder.parentName.setVisibility(View.GONE);
                viewHolder.lvProject.setVisibility(View.GONE);
            }
            try {
                // Any moment past the due date counts as overdue here, even a few seconds, and
                // sets the overdue text colour.
                if (new Date().after(dueDate)) {
                    viewHolder.overdueLeftTextView.setVisibility(View.VISIBLE);
                    viewHolder.overdueLeftTextView.setTextColor(context.getResources().getColor(R.color.CF15556));
                } else {
                    viewHolder.overdueLeftTextView.setVisibility(View.GONE);
                }
                // At most one decimal digit, with trailing zeros dropped: 1.5 prints as "1.5" and
                // 2.0 as "2".
                DecimalFormat df = new DecimalFormat();
                df.setMaximumFractionDigits(1);
                // This second check can hide the text again: under one day overdue the number
                // method returns 0, so nothing shows. Example: 45 days overdue gives 1.5 and the
                // months string, shown as " (1.5 " plus the months text and ")".
                if (timeSinceMySpaceNumber(dueDate) != 0.0f && new Date().after(dueDate)) {
                    viewHolder.overdueLeftTextView.setVisibility(View.VISIBLE);
                    viewHolder.overdueLeftTextView.setText(String.format(" (%s %s)", String.format("%s", df.format(timeSinceMySpaceNumber(dueDate))), timeSinceMySpaceCalendar(dueDate, context)));
                } else {
                    viewHolder.overdueLeftTextView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                viewHolder.overdueLeftTextView.setText("");
            }
            // The unfollow icon is hidden in every bind as well as in the holder constructor.
            viewHolder.unfollowImageView.setVisibility(View.GONE);
        }
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder is created from the same RecyclerView parent, so later calls keep the same
        // context.
        context = parent.getContext();
        commonActions = new CommonActions(context);
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only so the row's layout params are read.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_new_assigned_indicators_single_row, parent, false);
        return new RecyclerItemViewHolder(v);
    }


    /**
     * Binds only when groupType is 0. Any exception is swallowed, so a row that fails to bind
     * keeps whatever its recycled holder showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (groupType != -1) {
                if (groupType == 0) {
                    UnGrouped unGroupedIndicatorModel1 = unGroupedArrayList.get(position);
                    setUpViewsBasedOnGrouping((RecyclerItemViewHolder) holder, unGroupedIndicatorModel1);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry of the list whatever groupType is, so with another group type the
        // rows exist but are not filled.
        return unGroupedArrayList.size();
    }

    /**
     * Returns the live list, not a copy; callers that change it must notify the adapter.
     */
    public List<UnGrouped> getArrayList() {
        return unGroupedArrayList;
    }

    /**
     * Only the group type is kept; the rows still come from unGroupedArrayList, and
     * notifyDataSetChanged rebinds all of them.
     */
    public void setRefreshList(ResponseResultSuccess restList, int groupType) {
        this.groupType = groupType;
        notifyDataSetChanged();
    }

    // Elapsed time since the date: in years, months or whole days.
    public float timeSinceMySpaceNumber(Date date) {
        // The date is written out with the first pattern in local time and read back, which drops
        // its milliseconds; the other patterns are tried only when a step before them yields null.
        // A null date throws before any result is returned.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        simpleDateFormat1.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        simpleDateFormat2.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        simpleDateFormat3.setTimeZone(TimeZone.getDefault());

        String dateString = null;
        try {
            dateString = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dateString == null) {
            try {
                dateString = simpleDateFormat1.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (dateString == null) {
            try {
                dateString = simpleDateFormat2.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (dateString == null) {
            try {
                dateString = simpleDateFormat3.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Date date1 = null;
        try {
            date1 = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date1 == null) {
            try {
                date1 = simpleDateFormat1.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date1 == null) {
            try {
                date1 = simpleDateFormat2.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date1 == null) {
            try {
                date1 = simpleDateFormat3.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Now minus the date, so a future date gives a negative difference that Math.abs turns
        // positive and counts like a past one. The long division by 1000 truncates to whole
        // seconds before the float steps. Example: 10.7 days gives day 10.7, returned as 10; 400
        // days gives 400 / 365 ≈ 1.096 years; under one day gives 0.
        long diff = System.currentTimeMillis() - date1.getTime();
        float time = Math.abs(diff / 1000);
        float minute = Math.abs(time / 60);
        float hour = Math.abs(minute / 60);
        float day = Math.abs((hour) / 24);
        // The thresholds must stay the same as in timeSinceMySpaceCalendar, or the number and its
        // unit label disagree.
        if (day >= 365) {
            float year = Math.abs((day / 365));
            return year;
        } else if (day >= 30) {
            float month = Math.abs((day / 30));
            return month;
        } else {
            int dayInt = (int) day;
            return dayInt;
        }
    }

    // Unit label (days, month(s), year(s)) matching timeSinceMySpaceNumber.
    public String timeSinceMySpaceCalendar(Date date, Context context) {
        // Collects the unit text; each stage clears it before writing, so only the last matching
        // stage's string is returned.
        StringBuilder stringBuilder = new StringBuilder();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        simpleDateFormat1.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        simpleDateFormat2.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        simpleDateFormat3.setTimeZone(TimeZone.getDefault());
        String dateString = null;
        try {
            dateString = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dateString == null) {
            try {
                dateString = simpleDateFormat1.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (dateString == null) {
            try {
                dateString = simpleDateFormat2.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (dateString == null) {
            try {
                dateString = simpleDateFormat3.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Date date1 = null;
        try {
            date1 = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date1 == null) {
            try {
                date1 = simpleDateFormat1.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date1 == null) {
            try {
                date1 = simpleDateFormat2.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date1 == null) {
            try {
                date1 = simpleDateFormat3.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Same arithmetic as timeSinceMySpaceNumber, so for one date the number and the label are
        // chosen from the same day value.
        long diff = System.currentTimeMillis() - date1.getTime();
        float time = Math.abs(diff / 1000);
        float minute = Math.abs(time / 60);
        float hour = Math.abs(minute / 60);
        float day = Math.abs((hour) / 24);
        // The label is chosen in stages, and each later stage replaces the earlier one. It starts
        // as days_, becomes month or months once day / 30 reaches 1, then year or years once day
        // / 365 reaches 1. Example: 45 days gives month 1.5 and the months string. 400 days gives
        // years of about 1.096 and the years string.
        if (day < 365 && day >= 1) {
            if (day == 1) {
                stringBuilder.append(String.format(context.getResources().getString(R.string.days_)));
            } else {
                stringBuilder.append(String.format(context.getResources().getString(R.string.days_)));
            }
        } else {
            stringBuilder.append(String.format(context.getResources().getString(R.string.days_)));
        }
        float month = Math.abs(day / 30);
        if (month < 365 && month >= 1) {
            // Float equality holds only when the elapsed whole seconds are exactly 30 days; one
            // second more already picks the plural months string.
            if (month == 1) {
                stringBuilder.setLength(0);
                stringBuilder.append(String.format(context.getResources().getString(R.string.month)));
            } else {
                stringBuilder.setLength(0);
                stringBuilder.append(String.format(context.getResources().getString(R.string.months)));
            }
        }
        float years = Math.abs(day / 365);
        // The upper bound means that from 100 years on no stage replaces the earlier text; from
        // about 30 years (month at 365) the month stage no longer applies either, and the label
        // stays days_.
        if (years < 100 && years >= 1) {
            if (years == 1) {
                stringBuilder.setLength(0);
                stringBuilder.append(String.format(context.getResources().getString(R.string.year)));
            } else {
                stringBuilder.setLength(0);
                stringBuilder.append(String.format(context.getResources().getString(R.string.years)));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Looks up every row view once per holder and sets the visibilities that never change per
     * item: unfollow icon hidden, three dots shown, efforts hidden.
     */
    public class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LinearLayout measureIndicatorSeparatorView;
        LinearLayout requestNameContainer;
        TextView requestNameTextView;
        LinearLayout requestNumberContainer;
        TextView requestNumberTextView;
        public CardView cardView, viewForeground;
        private final ImageView groupArrow;
        TextView groupName;
        TextView assignedBy, assignedByLabel;
        public LinearLayout lvGroupHeader, lvProject;
        Button acceptButton;
        ImageView importanceImageView;

        private final ImageView unfollowImageView;
        ImageView threeDots;
        private final LinearLayout parentLayout;
        public LinearLayout effortsContainer, viewBackgroundLeft, viewBackgroundRight;
        LinearLayout assignedByContainer, progressBarBackground;
        TextView lineProgress;
        TextView parentName;
        TextView description;
        TextView overdueLeftTextView;
        TextView efforts, dueDateLabel, dueDateValue, cutOffLabel, cuttOffValue, status, score;

        public RecyclerItemViewHolder(View v) {
            super(v);
            requestNameContainer = v.findViewById(R.id.request_name_container);
            requestNameTextView = v.findViewById(R.id.request_name_text_view);
            requestNumberContainer = v.findViewById(R.id.request_number_container);
            requestNumberTextView = v.findViewById(R.id.request_number_text_view);
            cardView = v.findViewById(R.id.list_view_type_card_view);
            // Both fields point at the same card view.
            viewForeground = v.findViewById(R.id.list_view_type_card_view);
            groupArrow = v.findViewById(R.id.ivGroupArrow);
            groupName = v.findViewById(R.id.tvGroupName);
            assignedBy = v.findViewById(R.id.assigned_by_text_view);
            // The label that shows assigned_by, assigned_to or "Shared By" is the view with the
            // assigned_to_label id.
            assignedByLabel = v.findViewById(R.id.assigned_to_label_text_view);
            lvGroupHeader = v.findViewById(R.id.lvGroupHeader);
            lvProject = v.findViewById(R.id.description_text_view_container);
            acceptButton = v.findViewById(R.id.accept_button);
            importanceImageView = v.findViewById(R.id.importance_image_view);
            unfollowImageView = v.findViewById(R.id.un_follow_image_view);
            unfollowImageView.setVisibility(View.GONE);
            threeDots = v.findViewById(R.id.three_dots);
            threeDots.setVisibility(View.VISIBLE);
            parentLayout = v.findViewById(R.id.item_layout);
            effortsContainer = v.findViewById(R.id.efforts_container);
            effortsContainer.setVisibility(View.GONE);
            viewBackgroundLeft = v.findViewById(R.id.view_background_left);
            viewBackgroundRight = v.findViewById(R.id.view_background_right);
            assignedByContainer = v.findViewById(R.id.assigned_by_container);
            progressBarBackground = v.findViewById(R.id.line_progress_background);
            lineProgress = v.findViewById(R.id.lineProgress);
            // parentName is bound to the description_text_view id and the description field to
            // title_text_view, so the item's description appears in the title view.
            parentName = v.findViewById(R.id.description_text_view);
            description = v.findViewById(R.id.title_text_view);
            overdueLeftTextView = v.findViewById(R.id.overdue_left_text_view);
            efforts = v.findViewById(R.id.efforts_value_text_view);
            dueDateLabel = v.findViewById(R.id.due_date_label_text_view);
            dueDateValue = v.findViewById(R.id.due_date_value_text_view);
            cutOffLabel = v.findViewById(R.id.cut_off_date_label_text_view);
            cuttOffValue = v.findViewById(R.id.cut_off_date_value_text_view);
            status = v.findViewById(R.id.status_text_view);
            score = v.findViewById(R.id.score_text_view);
            // A tap anywhere on the row opens details; the accept button has its own listener, set
            // in each bind.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the item at the holder's current layout position in the live list.
            UnGrouped newAssignedIndicatorsResults = unGroupedArrayList.get(getLayoutPosition());
            // Self-shared means shared, created by the SimpleStrata login user and owned by that
            // same user. A shared item without a creator is not self-shared.
            boolean isSelfShared = (newAssignedIndicatorsResults.isShared() && newAssignedIndicatorsResults.getCreatedBy() != null &&
                    newAssignedIndicatorsResults.getCreatedBy().getUserId() == preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID())) &&
                    newAssignedIndicatorsResults.getOwnerUserId() == preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID());
            // The id travels as a String (via "" + id) while appType stays an int; the result
            // returns to the host activity under request code 1197.
            Intent intent = new Intent(newAssignedScreenActivity, ActivityDetailsActivity.class);
            intent.putExtra("isFromNewAssigned", isForNewAssigned);
            intent.putExtra("indicatorId", ""
                    + newAssignedIndicatorsResults.getId());
            intent.putExtra("appType",
                    newAssignedIndicatorsResults.getAppType());
            intent.putExtra("isSelfShared", isSelfShared);
            intent.putExtra("isFromNewAssignedFollowing", isForNewAssignedFollowing);
            intent.putExtra("engProModel", engProModel);
            newAssignedScreenActivity.startActivityForResult(intent, 1197);
        }
    }

    /**
     * Callback with the tapped position and item; the adapter stores it through
     * setAdapterListener.
     */
    public interface AdapterListener {
        void onRowClicked(int position, UnGrouped unGrouped);
    }

    /**
     * Shows the host's progress indicator first; every callback path hides it again.
     */
    private void acceptAssigned(int indicatorId, int appType, boolean isShared) {
        ((NewAssignedScreenActivity) context).showProgress();
        String URL;
        // App type 1 always posts to the EngPro accept endpoint whatever the shared flag; other
        // types post to Claim when shared and to AcceptAssigned otherwise.
        if(appType != 1) {
            if (isShared) {
                URL = String.format("%s%s", context.getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/Claim");
            } else {
                URL = String.format("%s%s", context.getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/AcceptAssigned");
            }
        } else {
            URL = String.format("%s%s", context.getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/EngPro/AcceptAssigned");
            preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID());
        }
        // Sends the SimpleStrata access token as a Bearer authorization header together with the
        // indicator id.
        APIHelper.enqueueWithRetry(RestClient.getClient().acceptAssignedIndicatorStemex(URL,
                "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), indicatorId),
                new Callback<BaseResponse>() {

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // On success the host goes back to page 1 and drops its adapter reference
                        // before reloading, so the list is rebuilt from the first page rather than
                        // appended to; a non-success status only hides the progress.
                        if (response.isSuccessful()) {
                            ((NewAssignedScreenActivity) context).hideProgress();
                            ((NewAssignedScreenActivity) context).pageIndex = 1;
                            ((NewAssignedScreenActivity) context).newAssignedListRecyclerAdapter = null;
                            ((NewAssignedScreenActivity) context).initializeData(true);
                        } else {
                            ((NewAssignedScreenActivity) context).hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // A network failure is recorded with the request's method, headers, body
                        // (empty text when there is none) and URL; the list is not reloaded.
                        Utility.INSTANCE.recordRetrofitFailureOnFirebase(
                                call.request().method(),
                                call.request().headers().toString(),
                                (call.request().body() == null) ? "" : Objects.requireNonNull(call.request().body()).toString(),
                                call.request().url().toString(),
                                t

                        );
                        ((NewAssignedScreenActivity) context).hideProgress();
                    }

                });
    }

    /**
     * Same flow as acceptAssigned, but there is no shared case: app type 1 posts to the EngPro
     * approve endpoint, all others to ApproveReported.
     */
    private void approveReported(int indicatorId, int appType) {
        ((NewAssignedScreenActivity) context).showProgress();
        String URL;
        if(appType != 1) {
            URL = String.format("%s%s", context.getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/ApproveReported");
        } else {
            URL = String.format("%s%s", context.getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/EngPro/ApproveReported");
            preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID());
        }
        APIHelper.enqueueWithRetry(RestClient.getClient().aprroveReportedIndicatorStemex(URL,
                "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), indicatorId),
                new Callback<BaseResponse>() {

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // As with accepting, the host resets to page 1 and clears its adapter
                        // reference before initializeData(true) reloads.
                        if (response.isSuccessful()) {
                            ((NewAssignedScreenActivity) context).hideProgress();
                            ((NewAssignedScreenActivity) context).pageIndex = 1;
                            ((NewAssignedScreenActivity) context).newAssignedListRecyclerAdapter = null;
                            ((NewAssignedScreenActivity) context).initializeData(true);
                            ((NewAssignedScreenActivity) context).hideProgress();
                        } else {
                            ((NewAssignedScreenActivity) context).hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // Failure is logged the same way as in acceptAssigned and only ends the
                        // progress indicator.
                        Utility.INSTANCE.recordRetrofitFailureOnFirebase(
                                call.request().method(),
                                call.request().headers().toString(),
                                (call.request().body() == null) ? "" : Objects.requireNonNull(call.request().body()).toString(),
                                call.request().url().toString(),
                                t

                        );
                        ((NewAssignedScreenActivity) context).hideProgress();
                    }
                });
    }

    /**
     * Callback interface with one method for a see-all action.
     */
    public interface SwipeCardsHelperListener {
        void onSeeAllClicked();
    }

}
