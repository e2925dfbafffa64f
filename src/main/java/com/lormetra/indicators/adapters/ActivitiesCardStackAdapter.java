/*
 * Feeds a list of UnGrouped items into card rows, in one of two modes picked by which fragment the
 * constructor received. setRefreshData replaces the list and redraws it. onBindViewHolder fills
 * each card from its item, styles it by whether the due date is at least a whole day past, and
 * wires buttons that either move the item to the end of the list or hand it to the owning fragment
 * to accept or approve. Tapping a card opens ActivityDetailsActivity for the item stored in the
 * view tag. The two timeSince helpers turn the due date into the elapsed number and unit word used
 * on overdue cards.
 */
package com.lormetra.indicators.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormetra.indicators.R;
import com.lormetra.indicators.activities.ActivityDetailsActivity;
import com.lormetra.indicators.data.models.SourceSystem;
import com.lormetra.indicators.data.models.UnGrouped;
import com.lormetra.indicators.data.models.engagementpro.EngProResponseModel;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.fragments.ActivitesFollowingListFragment;
import com.lormetra.indicators.fragments.ActivitesMineListFragment;
import com.lormetra.indicators.fragments.PlatformFragment;
import com.lormetra.indicators.utils.IndicatorKTXKt;

import org.jetbrains.annotations.NotNull;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class ActivitiesCardStackAdapter extends RecyclerView.Adapter<ActivitiesCardStackAdapter.RecyclerItemViewHolder> {

    /**
     * Read for the logged-in user id, which decides whose name is shown and whether a shared item
     * counts as self-shared.
     */
    private final IndicatorPreference preferencesHelper;
    /**
     * Passed unchanged into every details intent under "engProModel".
     */
    private final EngProResponseModel engProResponseModel;
    /**
     * Never null: both constructors and setRefreshData put an empty list here in place of null.
     */
    private List<UnGrouped> unGroupedList;
    /**
     * Overwritten on each bind, so it holds whichever item was bound last.
     */
    public UnGrouped globalUngrouped;
    /**
     * Taken from the parent in onCreateViewHolder. Binding and getTextViewFormatDate read it, so
     * they need a holder to have been created first.
     */
    private Context context;
    /**
     * Each constructor sets only one of these two. Binding tests the following fragment for null,
     * and clicks test the mine fragment, to choose their behaviour.
     */
    ActivitesMineListFragment activitesMineListFragment;
    ActivitesFollowingListFragment activitesFollowingListFragment;

    /**
     * Mine mode leaves the following fragment null, which sends binding down the accept path and
     * clicks to the mine branch.
     */
    public ActivitiesCardStackAdapter(EngProResponseModel engProResponseModel, ActivitesMineListFragment activitesMineListFragment, IndicatorPreference preferencesHelper) {
        this.activitesMineListFragment = activitesMineListFragment;
        this.unGroupedList = new ArrayList<>();
        this.preferencesHelper = preferencesHelper;
        this.engProResponseModel = engProResponseModel;
    }

    /**
     * Following mode leaves the mine fragment null, so binding shows the approve button and the
     * overdue text.
     */
    public ActivitiesCardStackAdapter(EngProResponseModel engProResponseModel, ActivitesFollowingListFragment activitesFollowingListFragment, IndicatorPreference preferencesHelper) {
        this.activitesFollowingListFragment = activitesFollowingListFragment;
        this.unGroupedList = new ArrayList<>();
        this.preferencesHelper = preferencesHelper;
        this.engProResponseModel = engProResponseModel;
    }

    /**
     * Returns the live list, so changes made through it bypass notifyDataSetChanged.
     */
    public List<UnGrouped> getUnGroupedList() {
        return unGroupedList;
    }

    /**
     * Keeps the passed list itself rather than a copy, so decide-later and accept clicks also
     * reorder or shrink the caller's list. Null or empty input becomes a new empty list.
     */
    public void setRefreshData(List<UnGrouped> lstUnGrouped) {

        if (lstUnGrouped == null || lstUnGrouped.size() == 0) {
            this.unGroupedList = new ArrayList<>();
        } else {
            this.unGroupedList = lstUnGrouped;
        }

        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Stored for later use by binding, date formatting and the string lookups in
        // timeSinceMySpaceCalendar.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_sliding_card_activities, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NotNull final RecyclerItemViewHolder viewHolder, final int position) {
        // The modulo keeps the index inside the list: position 5 with 3 items reads item 2. If the
        // division throws, por stays 0.
        int finalPor = 0;
        try {
            finalPor = position % unGroupedList.size();
        } catch (Exception e) {
        }
        final int por = finalPor;
        final UnGrouped unGrouped = unGroupedList.get(por);
        globalUngrouped = unGrouped;

        // The tag is how the holder's click handler finds its item, since the holder keeps no
        // other reference to it.
        viewHolder.itemView.setTag(unGrouped);
        viewHolder.descriptionTextView.setText(unGrouped.getDescription());

        // With several sources, the board row shows the first source's platform name plus "+"
        // under the linked_to label. With one source, both labels must be non-empty or the row is
        // hidden.
        if (unGrouped.getSourcesList() != null && unGrouped.getSourcesList().size() > 0) {
            SourceSystem sourceSystem = unGrouped.getSourcesList().get(0);

            if (unGrouped.getSourcesList().size() > 1) {
                viewHolder.boardContainer.setVisibility(View.VISIBLE);
                viewHolder.boardNameTextView.setVisibility(View.VISIBLE);
                viewHolder.boardLabelTextView.setVisibility(View.VISIBLE);

                viewHolder.boardLabelTextView.setText(context.getString(R.string.linked_to));
                viewHolder.boardNameTextView.setText(PlatformFragment.Companion.getPlatformName(sourceSystem.getSourceSystemId()) + " " + "+");
            } else if (sourceSystem.getSourceObjectTypeLabel() != null && sourceSystem.getSourceObjectLabel() != null
                    && !sourceSystem.getSourceObjectTypeLabel().isEmpty() && !sourceSystem.getSourceObjectLabel().isEmpty()) {
                viewHolder.boardContainer.setVisibility(View.VISIBLE);
                viewHolder.boardNameTextView.setVisibility(View.VISIBLE);
                viewHolder.boardLabelTextView.setVisibility(View.VISIBLE);

                viewHolder.boardNameTextView.setText(IndicatorKTXKt.getRelevantString(sourceSystem.getSourceObjectLabel()));
                viewHolder.boardLabelTextView.setText(sourceSystem.getSourceObjectTypeLabel());

            } else {
                // All three views are hidden explicitly because a reused holder may still show
                // them from an earlier bind.
                viewHolder.boardContainer.setVisibility(View.GONE);
                viewHolder.boardNameTextView.setVisibility(View.GONE);
                viewHolder.boardLabelTextView.setVisibility(View.GONE);
            }

        } else {

            viewHolder.boardNameTextView.setVisibility(View.GONE);
            viewHolder.boardLabelTextView.setVisibility(View.GONE);

            viewHolder.boardContainer.setVisibility(View.GONE);
        }

        viewHolder.dueDateTextView.setText(getTextViewFormatDate().format(unGrouped.getDueDate()));

        // timeSinceMySpaceNumber truncates spans under 30 days to whole days. A due date 20 hours
        // past gives 0 and keeps the blue-named style, while 3 days past gives 3 and switches to
        // the red-named card drawable.
        if (timeSinceMySpaceNumber(unGrouped.getDueDate()) != 0 && new Date().after(unGrouped.getDueDate())) {
            viewHolder.decideLaterTextView.setTextColor(Color.parseColor("#ffd1d1"));
            viewHolder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_shape_mim_red_sliding_cards));
        } else {
            viewHolder.decideLaterTextView.setTextColor(Color.parseColor("#b8e4ff"));
            viewHolder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_shape_mim_blue_sliding_cards));
        }

        // Reset to visible on every bind because both branches below may hide it and holders are
        // reused.
        viewHolder.assignedByContainer.setVisibility(View.VISIBLE);
        if (activitesFollowingListFragment != null) {
            // Decide later moves the item to the end rather than dropping it: [A, B, C] with A
            // tapped becomes [B, C, A].
            viewHolder.decideLaterTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unGroupedList.remove(unGrouped);
                    unGroupedList.add(unGrouped);
                    notifyDataSetChanged();
                }
            });

            viewHolder.acceptTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Approval is left to the fragment, and the card stays in this list until new
                    // data arrives.
                    activitesFollowingListFragment.approveReported(unGrouped.getId(), unGrouped.getAppType());
                }
            });

            // At most one fractional digit is kept, so 44 days (1.4667 months) shows as 1.5.
            DecimalFormat decimalFormatter = new DecimalFormat();
            decimalFormatter.setMaximumFractionDigits(1);

            if (timeSinceMySpaceNumber(unGrouped.getDueDate()) != 0 && new Date().after(unGrouped.getDueDate())) {
                viewHolder.overDueTextView.setVisibility(View.VISIBLE);
                // The number and the unit come from the two helpers applied to the same date. For
                // example, 45 days past gives "1.5" with the months word, and 10 days gives "10"
                // with the day word.
                viewHolder.overDueTextView.setText(context.getString(R.string.after_due_date, String.format("%s", decimalFormatter.format(timeSinceMySpaceNumber(unGrouped.getDueDate()))), timeSinceMySpaceCalendar(unGrouped.getDueDate(), context)));
            } else {
                viewHolder.overDueTextView.setVisibility(View.GONE);
            }

            viewHolder.dueDateLabelTextView.setText(R.string.completed_);
            viewHolder.assignedByLabelTextView.setText(R.string.assigned_to);
            viewHolder.decideLaterTextView.setText(R.string.decide_later);
            viewHolder.acceptTextView.setText(R.string.approve);

            // For an appType other than 1, the owner's name shows only when the owner is not the
            // logged-in user. For appType 1, any owner whose id is not -1 shows. In every other
            // case the row is hidden and its text cleared.
            if (unGrouped.getAppType() != 1 && unGrouped.getUserOwner() != null && !Objects.equals(unGrouped.getUserOwner().getUserId(), preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"))) {
                viewHolder.assignedByTextView.setText(String.format("%s %s", unGrouped.getUserOwner().getUserFirstName(), unGrouped.getUserOwner().getUserLastName()));
            } else if (unGrouped.getAppType() == 1 && unGrouped.getUserOwner() != null && unGrouped.getUserOwner().getUserId() != -1) {
                viewHolder.assignedByTextView.setText(String.format("%s %s", unGrouped.getUserOwner().getUserFirstName(), unGrouped.getUserOwner().getUserLastName()));
            } else {
                viewHolder.assignedByContainer.setVisibility(View.GONE);
                viewHolder.assignedByTextView.setText("");
            }
        } else {
            // Mine mode shows the creator's name. The row hides only when the formatted text is
            // blank, for example when both names are empty.
            viewHolder.assignedByTextView.setText(String.format("%s %s", unGrouped.getCreatedBy().getUserFirstName(), unGrouped.getCreatedBy().getUserLastName()));
            if (viewHolder.assignedByTextView.getText().toString().trim().isEmpty()) {
                viewHolder.assignedByContainer.setVisibility(View.GONE);
            }
            // The overdue text never shows in this mode, so it is hidden explicitly on reused
            // holders.
            viewHolder.overDueTextView.setVisibility(View.GONE);
            viewHolder.decideLaterTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unGroupedList.remove(unGrouped);
                    unGroupedList.add(unGrouped);
                    notifyDataSetChanged();
                }
            });

            viewHolder.acceptTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accept is handed to the fragment, and the card is removed one second later
                    // on the thread that handled the click. Any exception from that removal is
                    // swallowed.
                    activitesMineListFragment.acceptAssigned(unGrouped.getId(), unGrouped.getAppType(), unGrouped.isShared());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                unGroupedList.remove(unGrouped);
                                notifyDataSetChanged();
                            } catch (Exception e) {
                            }
                        }
                    }, 1000);
                }
            });

            viewHolder.dueDateLabelTextView.setText(R.string.due_date);
            viewHolder.assignedByLabelTextView.setText(R.string.assigned_by);
            viewHolder.decideLaterTextView.setText(R.string.decide_later);
            viewHolder.acceptTextView.setText(R.string.accept);

        }

        // This runs after both mode branches, so a shared item overrides their background, button
        // text, label and text colour.
        if (unGrouped.isShared()) {
            viewHolder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_shape_mim_orange_sliding_cards));
            viewHolder.acceptTextView.setText(R.string.claimed);
            viewHolder.assignedByLabelTextView.setText(R.string.shared_by);
            viewHolder.decideLaterTextView.setTextColor(Color.parseColor("#b8ffffff"));
        }

        if (unGrouped.getEspRequestName() != null && !unGrouped.getEspRequestName().trim().isEmpty()) {
            viewHolder.requestNameContainer.setVisibility(View.VISIBLE);
            viewHolder.requestNameTextView.setText(unGrouped.getEspRequestName().trim());
        } else {
            viewHolder.requestNameContainer.setVisibility(View.GONE);
        }

        // The request number shows only for items that are not shared and have a non-blank number,
        // whereas the name row above ignores sharing.
        if (!unGrouped.isShared() && unGrouped.getEspRequestNumber() != null && !unGrouped.getEspRequestNumber().trim().isEmpty()) {
            viewHolder.requestNumberTextView.setText(unGrouped.getEspRequestNumber());
            viewHolder.requestNumberContainer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.requestNumberContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new formatter on each call: a two-digit day, a short month name and a four-digit
     * year, in the current configuration locale.
     */
    public SimpleDateFormat getTextViewFormatDate() {
        return new SimpleDateFormat("dd MMM yyyy", context.getResources().getConfiguration().locale);
    }

    @Override
    public int getItemCount() {
        // Counts the list itself, so RecyclerView binds only while the list has items.
        return unGroupedList.size();
    }

    /**
     * Holds the bound views of one card and opens the details screen when tapped. It is an inner
     * class so it can reach the adapter's fragments and preferences.
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Shadows ViewHolder.itemView. ButterKnife fills this field with the card view, and
         * binding's tag and background go to it, while the constructor's click listener is set on
         * the inflated root passed in.
         */
        @BindView(R.id.list_view_type_card_view)
        View itemView;


        @BindView(R.id.description_text_view)
        TextView descriptionTextView;

        @BindView(R.id.assigned_by_value)
        TextView assignedByTextView;

        @BindView(R.id.board_value_text_view)
        TextView boardNameTextView;

        @BindView(R.id.board_label_text_view)
        TextView boardLabelTextView;

        @BindView(R.id.assigned_by_label)
        TextView assignedByLabelTextView;

        @BindView(R.id.due_date_label_text_view)
        TextView dueDateLabelTextView;

        @BindView(R.id.due_date_value_text_view)
        TextView dueDateTextView;


        @BindView(R.id.overdue_value_text_view)
        TextView overDueTextView;

        @BindView(R.id.decide_later_text_view)
        AppCompatTextView decideLaterTextView;

        @BindView(R.id.board_container)
        LinearLayout boardContainer;

        @BindView(R.id.assigned_by_container)
        LinearLayout assignedByContainer;

        @BindView(R.id.due_date_container)
        LinearLayout dueDateContainer;

        @BindView(R.id.accpet_text_view)
        AppCompatTextView acceptTextView;

        @BindView(R.id.request_number_container)
        LinearLayout requestNumberContainer;

        @BindView(R.id.request_name_container)
        LinearLayout requestNameContainer;

        @BindView(R.id.request_number_text_view)
        TextView requestNumberTextView;

        @BindView(R.id.request_name_text_view)
        TextView requestNameTextView;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the item bound last to this holder from the tag, so the item stays correct
            // after recycling.
            UnGrouped unGrouped = (UnGrouped) itemView.getTag();

            if (activitesMineListFragment != null) {
                boolean isSelfShared = false;
                // An item is self-shared only when it is shared, created by the logged-in user and
                // owned by that same user.
                if (unGrouped.isShared() && unGrouped.getCreatedBy().getUserId() == preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID").intValue() && unGrouped.getUserOwner() != null && Objects.equals(unGrouped.getUserOwner().getUserId(), preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"))) {
                    isSelfShared = true;
                }
                final Intent intent = new Intent(activitesMineListFragment.getActivity(), ActivityDetailsActivity.class);
                intent.putExtra("isFromNewAssigned", true);
                // The id is sent as a String by concatenation, while appType keeps its own type.
                intent.putExtra("indicatorId", "" + unGrouped.getId());
                intent.putExtra("appType", unGrouped.getAppType());
                intent.putExtra("engProModel", engProResponseModel);
                intent.putExtra("isSelfShared", isSelfShared);
                intent.putExtra("isFromMine", true);
                // The result returns to the mine fragment under request code 1217, while the
                // following branch uses 1197.
                activitesMineListFragment.startActivityForResult(intent, 1217);
            } else {
                Intent intent = new Intent(activitesFollowingListFragment.getActivity(), ActivityDetailsActivity.class);
                intent.putExtra("indicatorId", "" + unGrouped.getId());
                intent.putExtra("appType", unGrouped.getAppType());
                intent.putExtra("engProModel", engProResponseModel);
                intent.putExtra("isFromNewAssignedFollowing", true);
                activitesFollowingListFragment.startActivityForResult(intent, 1197);
            }
        }
    }

    /**
     * Returns the time elapsed since date in one of three scales: whole days below 30 days,
     * fractional 30-day months up to 365 days, and fractional 365-day years beyond that. For
     * example, 45 days gives 1.5 and 400 days about 1.096. Math.abs makes a future date count the
     * same as a past one.
     */
    public float timeSinceMySpaceNumber(Date date) {

        String pastTime = null;
        Date past = null;
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeSpacedFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        timeSpacedFormat.setTimeZone(TimeZone.getDefault());

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeSpacedFormat_mil_time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        timeSpacedFormat_mil_time.setTimeZone(TimeZone.getDefault());

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeSpacedFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        timeSpacedFormat1.setTimeZone(TimeZone.getDefault());

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeSpacedFormat_mil_time2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        timeSpacedFormat_mil_time2.setTimeZone(TimeZone.getDefault());

        // Each pattern is tried in turn until one succeeds
        try {
            // Formatting and then parsing back with the seconds pattern drops the milliseconds of
            // date, so the later difference starts from a whole second.
            pastTime = timeSpacedFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (pastTime == null) {
            try {
                pastTime = timeSpacedFormat_mil_time.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (pastTime == null) {
            try {
                pastTime = timeSpacedFormat1.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (pastTime == null) {
            try {
                pastTime = timeSpacedFormat_mil_time2.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            past = timeSpacedFormat.parse(pastTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (past == null) {
            try {
                past = timeSpacedFormat_mil_time.parse(pastTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (past == null) {
            try {
                past = timeSpacedFormat1.parse(pastTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (past == null) {
            try {
                past = timeSpacedFormat_mil_time2.parse(pastTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        long now = System.currentTimeMillis();
        // The millisecond difference is divided as a long, so seconds are truncated before
        // becoming a float: 90,500 ms gives 90.
        float seconds = (now - past.getTime()) / 1000;
        float minutes = Math.abs(seconds / 60);
        float hours = Math.abs(minutes / 60);
        float days = Math.abs(hours / 24);

        if (days >= 365.0F) {
            float year = days / 365.0F;
            return (Math.abs(year));
        } else if (days >= 30.0F) {
            float months = days / 30.0F;
            return (Math.abs(months));
        } else {
            // The int cast truncates, so 29.9 days returns 29 and anything under one day returns
            // 0.
            return (int) Math.abs(days);
        }
    }


    /**
     * Returns the unit word that goes with the elapsed time. Each later check overrides the
     * earlier one: the day word by default, the month word once months reach 1, and the year word
     * once the elapsed days reach one 365-day year.
     */
    public String timeSinceMySpaceCalendar(Date date, Context context) {
        String pastTime = null;
        Date past = null;
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeSpacedFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        timeSpacedFormat.setTimeZone(TimeZone.getDefault());

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeSpacedFormat_mil_time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        timeSpacedFormat_mil_time.setTimeZone(TimeZone.getDefault());

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeSpacedFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        timeSpacedFormat1.setTimeZone(TimeZone.getDefault());

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeSpacedFormat_mil_time2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        timeSpacedFormat_mil_time2.setTimeZone(TimeZone.getDefault());

        try {
            pastTime = timeSpacedFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (pastTime == null) {
            try {
                pastTime = timeSpacedFormat_mil_time.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (pastTime == null) {
            try {
                pastTime = timeSpacedFormat1.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (pastTime == null) {
            try {
                pastTime = timeSpacedFormat_mil_time2.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            past = timeSpacedFormat.parse(pastTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (past == null) {
            try {
                past = timeSpacedFormat_mil_time.parse(pastTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (past == null) {
            try {
                past = timeSpacedFormat1.parse(pastTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (past == null) {
            try {
                past = timeSpacedFormat_mil_time2.parse(pastTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Uses the same 30- and 365-day thresholds as timeSinceMySpaceNumber, so for spans under a
        // century the word chosen matches that method's scale.
        long now = System.currentTimeMillis();
        float seconds = (now - past.getTime()) / 1000;
        float minutes = Math.abs(seconds / 60);
        float hours = Math.abs(minutes / 60);
        float days = Math.abs(hours / 24);

        String finalString = "";

        // Every branch here sets the day word, so it is the default for any count before the month
        // and year checks run.
        if (days < 365.0F && days >= 1.0F) {
            if (days == 1.0F) {
                finalString = String.format(context.getResources().getString(R.string.days_));
            } else {
                finalString = String.format(context.getResources().getString(R.string.days_));
            }
        } else {
            finalString = String.format(context.getResources().getString(R.string.days_));
        }

        // For example, 45 days gives 1.5 months and the plural month word, while exactly 30 days
        // gives 1.0 and the singular word.
        float months = Math.abs(days / 30.0F);

        if (months < 365.0F && months >= 1.0F) {
            if (months == 1.0F) {
                finalString = String.format(context.getResources().getString(R.string.month));
            } else {
                finalString = String.format(context.getResources().getString(R.string.months));
            }
        }

        // months * 30 / 365 equals days / 365, so 730 days gives 2.0 and the plural year word.
        float years = Math.abs(months * 30.0F / 365.0F);

        if (years < 100.0F && years >= 1.0F) {
            if (years == 1.0F) {
                finalString = String.format(context.getResources().getString(R.string.year));
            } else {
                finalString = String.format(context.getResources().getString(R.string.years));
            }
        }

        return finalString;
    }
}
