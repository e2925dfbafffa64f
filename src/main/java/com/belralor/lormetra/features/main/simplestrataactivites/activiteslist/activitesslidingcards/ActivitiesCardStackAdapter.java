/*
 * Feeds a card stack with work items, binding each UnGrouped into a card whose colors, labels,
 * buttons and tap target depend on which of two fragments the adapter was built with. The
 * constructor that runs leaves exactly one fragment field non-null, and that choice selects the
 * following or mine branch both in onBindViewHolder and in the holder's onClick. setRefreshData
 * swaps in the list that binding, getItemCount and the card buttons all share, and the buttons
 * reorder or delete entries in place before redrawing. Due dates drive the overdue styling through
 * a number and a matching unit label, computed by two helper methods.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.activitesslidingcards;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormetra.indicators.activities.ActivityDetailsActivity;
import com.lormetra.indicators.fragments.ActivitesFollowingListFragment;
import com.lormetra.indicators.fragments.ActivitesMineListFragment;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProResponseModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.UnGrouped;
import com.yuyakaido.android.cardstackview.CardStackView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

//noinspection deprecation
public class ActivitiesCardStackAdapter  extends RecyclerView.Adapter<ActivitiesCardStackAdapter.RecyclerItemViewHolder>{


    /**
     * A live list shared with callers. setRefreshData stores the given list without copying it,
     * and the button handlers remove and re-add entries on it directly.
     */
    private List<UnGrouped> unGroupedList;
    /**
     * Set only in onCreateViewHolder. The date formatter, drawable lookups and string lookups
     * during binding therefore depend on a holder having been created first.
     */
    private Context context;
    private final CardStackView cardStackView;
    private final LinearLayout newAssigned;
    private final EngProResponseModel engProResponseModel;
    /**
     * Overwritten on every bind, so it holds the item bound most recently, which need not be the
     * card on top.
     */
    public UnGrouped globalUngrouped;
    private final PreferencesHelper preferencesHelper;




    /**
     * Returns the adapter's own list, not a copy. Changes made through it appear after the next
     * notify.
     */
    public List<UnGrouped> getUnGroupedList() {
        return unGroupedList;
    }


    /**
     * Only one of these two fields is assigned, by whichever constructor ran. The other stays
     * null, and that null check picks the branch in binding and in onClick.
     */
    ActivitesMineListFragment activitesMineListFragment;
    ActivitesFollowingListFragment activitesFollowingListFragment;


    /**
     * Mine mode. The following fragment stays null, so cards get Accept buttons, and a tap opens
     * details with request code 1217.
     */
    public ActivitiesCardStackAdapter(EngProResponseModel engProResponseModel, CardStackView cardStackView, LinearLayout newAssigned, ActivitesMineListFragment activitesMineListFragment, PreferencesHelper preferencesHelper) {
        this.cardStackView = cardStackView;
        this.newAssigned = newAssigned;
        this.activitesMineListFragment = activitesMineListFragment;
        unGroupedList = new ArrayList<>();
        this.preferencesHelper = preferencesHelper;
        this.engProResponseModel = engProResponseModel;
    }


    /**
     * Following mode. The mine fragment stays null, so cards get Approve buttons and overdue text,
     * and a tap opens details with request code 1197.
     */
    public ActivitiesCardStackAdapter(EngProResponseModel engProResponseModel, CardStackView cardStackView, LinearLayout newAssigned, ActivitesFollowingListFragment activitesFollowingListFragment, PreferencesHelper preferencesHelper) {
        this.cardStackView = cardStackView;
        this.newAssigned = newAssigned;
        this.activitesFollowingListFragment = activitesFollowingListFragment;
        unGroupedList = new ArrayList<>();
        this.preferencesHelper = preferencesHelper;
        this.engProResponseModel = engProResponseModel;
    }


    /**
     * Null or empty input becomes a fresh ArrayList, so the list is never null. A non-empty list
     * is kept by reference, and then every card is rebound.
     */
    public void setRefreshData(List<UnGrouped> list) {
        unGroupedList = list == null || list.size() == 0 ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captures the parent's context for use in later binds.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.row_sliding_card_activities_old, parent, false);
        //inflate View from xml and return the holder
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewHolder holder, int position) {
        // The modulo keeps the index inside the list. If the list is empty, the division by zero
        // is caught and the index stays 0.
        int indexofItem = 0;
        try {
            indexofItem = position % unGroupedList.size();
        } catch (Exception e) {
        }


        final UnGrouped unGrouped = unGroupedList.get(indexofItem);

        globalUngrouped = unGrouped;
        // The tag goes on the holder's CardView field, the same field onClick reads the item back
        // from.
        holder.itemView.setTag(unGrouped);

        holder.descriptionTextView.setText(unGrouped.getDescription());

        // With no board name, the board row is hidden and its texts are cleared, so a recycled
        // card does not keep an earlier item's board.
        if (unGrouped.getParentBoardName() != null && !unGrouped.getParentBoardName().isEmpty()) {

            holder.boardContainer.setVisibility(View.VISIBLE);
            holder.boardNameTextView.setVisibility(View.VISIBLE);
            holder.boardNameTextView.setText(unGrouped.getParentBoardName());
            holder.boardLabelTextView.setVisibility(View.VISIBLE);
            holder.boardLabelTextView.setText(R.string.board);

        } else {
            holder.boardNameTextView.setText("");
            holder.boardLabelTextView.setText("");
            holder.boardNameTextView.setVisibility(View.VISIBLE);
            holder.boardLabelTextView.setVisibility(View.VISIBLE);
            holder.boardContainer.setVisibility(View.GONE);
        }

        // A new day-month-year formatter in the device's configured locale is built for each bind.
        holder.dueDateTextView.setText(getTextViewFormatDate().format(unGrouped.getDueDate()));

        // timeSinceMySpaceNumber returns 0 when the due date is less than one whole day away, so
        // only cards at least a day past due turn red. For example, 10.7 days late gives 10 and a
        // red card, while 0.5 days late gives 0 and a blue one.
        if (timeSinceMySpaceNumber(unGrouped.getDueDate()) != 0 && new Date().after(unGrouped.getDueDate())) {
            holder.decideLaterTextView.setTextColor(Color.parseColor("#ffd1d1"));
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_shape_mim_red_sliding_cards));
        } else {
            holder.decideLaterTextView.setTextColor(Color.parseColor("#b8e4ff"));
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_shape_mim_blue_sliding_cards));

        }

        // Reset to visible before the mode branches, because recycled holders may have had it
        // hidden, and a branch below may hide it again.
        holder.assignedByContainer.setVisibility(View.VISIBLE);
        if (activitesFollowingListFragment != null) {

            // Decide later moves this item to the end of the list and redraws, bringing the next
            // card forward.
            holder.decideLaterTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    unGroupedList.remove(unGrouped);
                    unGroupedList.add(unGrouped);
                    ActivitiesCardStackAdapter.this.notifyDataSetChanged();
                }
            });

            holder.acceptTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Approval is handed to the following fragment with the item's id and app
                    // type; the card is not removed here.
                    activitesFollowingListFragment.approveReported(unGrouped.getId(), unGrouped.getAppType());
                }
            });

            // Allows at most one fractional digit, so 1.5 months shows as 1.5 and about 1.096
            // years shows as 1.1.
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(1);

            if (timeSinceMySpaceNumber(unGrouped.getDueDate()) != 0 && new Date().after(unGrouped.getDueDate())) {
                holder.overDueTextView.setVisibility(View.VISIBLE);
                // The number and the unit label come from two separate calls that measure the same
                // gap. For example, 45 days late gives 1.5 with the months label.
                holder.overDueTextView.setText(context.getString(R.string.after_due_date, String.format("%s", df.format(timeSinceMySpaceNumber(unGrouped.getDueDate()))), timeSinceMySpaceCalendar(unGrouped.getDueDate(), context)));
            } else {
                holder.overDueTextView.setVisibility(View.GONE);
            }


            holder.dueDateLabelTextView.setText(R.string.complete);
            holder.assignedByLabelTextView.setText(R.string.assigned_to);
            holder.decideLaterTextView.setText(R.string.decide_later);
            holder.acceptTextView.setText(R.string.approve);


            // Stays -1 when the stored id is missing or not an integer.
            int userIdInt = -1;
            try {
                userIdInt = Integer.parseInt(preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID()));
            } catch (Exception e) {
            }

            // The owner is shown unless it is absent or is the signed-in user. App type 1 compares
            // against the parsed string preference, and every other type against the integer login
            // id. In all other cases the assigned row is hidden.
            if (unGrouped.getAppType() != 1 && unGrouped.getUserOwner() != null && unGrouped.getUserOwner().getUserId() != preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID())) {

                holder.assignedByTextView.setText(String.format("%s %s", unGrouped.getUserOwner().getUserFirstName(), unGrouped.getUserOwner().getUserLastName()));
            } else if (unGrouped.getAppType() == 1 && unGrouped.getUserOwner() != null && unGrouped.getUserOwner().getUserId() != userIdInt) {
                holder.assignedByTextView.setText(String.format("%s %s", unGrouped.getUserOwner().getUserFirstName(), unGrouped.getUserOwner().getUserLastName()));
            } else {
                holder.assignedByContainer.setVisibility(View.GONE);
                holder.assignedByTextView.setText("");
            }

        } else {


            // Mine mode shows the creator's first and last names joined by a space.
            holder.assignedByTextView.setText(String.format("%s %s", unGrouped.getCreatedBy().getUserFirstName(), unGrouped.getCreatedBy().getUserLastName()));

            if (holder.assignedByTextView.getText().toString().isEmpty()) {
                holder.assignedByContainer.setVisibility(View.GONE);

            }


            // Overdue text is never shown in mine mode; only the red background marks lateness.
            holder.overDueTextView.setVisibility(View.GONE);

            holder.decideLaterTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    unGroupedList.remove(unGrouped);
                    unGroupedList.add(unGrouped);
                    ActivitiesCardStackAdapter.this.notifyDataSetChanged();
                }
            });

            holder.acceptTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The accept request goes to the mine fragment first, and the card is dropped
                    // locally one second later.
                    activitesMineListFragment.acceptAssigned(unGrouped.getId(), unGrouped.getAppType(), unGrouped.isShared());


                    // The Handler is bound to the thread running the click, so the removal and
                    // notify run there. Removing an item that is already gone returns false, and
                    // any exception is swallowed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                unGroupedList.remove(unGrouped);
                                notifyDataSetChanged();
                            } catch (Exception e) {
                                //already deleted.
                            }
                        }
                    }, 1000);

                }
            });

            // Mine-mode labels are set on every bind, so recycled holders never keep
            // following-mode texts.
            holder.dueDateLabelTextView.setText(R.string.due_date);
            holder.assignedByLabelTextView.setText(R.string.assigned_by);
            holder.decideLaterTextView.setText(R.string.decide_later);
            holder.acceptTextView.setText(R.string.accept);
        }


        // Runs after both branches, so a shared item always gets the orange background and the
        // claimed and shared-by texts, overriding the red or blue choice.
        if (unGrouped.isShared()) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_shape_mim_orange_sliding_cards));
            holder.acceptTextView.setText(R.string.claimed);
            holder.assignedByLabelTextView.setText(R.string.shared_by);
            holder.decideLaterTextView.setTextColor(Color.parseColor("#b8ffffff"));
        }

        // The name is trimmed both for the check and for display, so a name made only of
        // whitespace hides the row.
        if(unGrouped.getEspRequestName() != null && ! unGrouped.getEspRequestName().trim().isEmpty()) {

            holder.requestNameContainer.setVisibility(View.VISIBLE);
            holder.requestNameTextView.setText(unGrouped.getEspRequestName().trim());

        } else {

            holder.requestNameContainer.setVisibility(View.GONE);

        }


        // The request number is shown only for unshared items. The check trims the value, but the
        // untrimmed value is displayed.
        if(unGrouped.isShared() == false && unGrouped.getEspRequestNumber() != null && ! unGrouped.getEspRequestNumber().trim().isEmpty()) {

            holder.requestNumberTextView.setText(unGrouped.getEspRequestNumber());
            holder.requestNumberContainer.setVisibility(View.VISIBLE);

        } else {

            holder.requestNumberContainer.setVisibility(View.GONE);

        }


    }


    /**
     * Builds a new formatter on each call, using the context captured in onCreateViewHolder.
     */
    public SimpleDateFormat getTextViewFormatDate() {
        return new SimpleDateFormat("dd MMM yyyy", context.getResources().getConfiguration().locale);

    }


    @Override
    public int getItemCount() {
        // Matches the list size, so bound positions already fall inside the list.
        return unGroupedList.size();
    }


    /**
     * Holds one card's views, bound by ButterKnife, and opens the details screen when the card is
     * tapped.
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Named itemView, this field hides RecyclerView.ViewHolder.itemView inside the holder, so
         * tags and backgrounds set through holder.itemView land on this CardView.
         */
        @BindView(R.id.list_view_type_card_view)
        CardView itemView;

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



        public RecyclerItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click listener is attached to the inflated root view, while onClick reads the
            // item from the CardView field's tag.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {


            // The tag is reset on every bind, so it is the item this holder currently shows.
            UnGrouped unGrouped = (UnGrouped) itemView.getTag();

            if (activitesMineListFragment != null) {

                // True only for a shared item whose creator and owner are both the logged-in user.
                boolean isShared = unGrouped.isShared() && unGrouped.getCreatedBy().getUserId() == preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID()) && unGrouped.getUserOwner().getUserId() == preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID());

                // Mine-mode extras mark the launch as coming from a new assignment in the mine
                // list. The id is sent as a string.
                Intent intent = new Intent(activitesMineListFragment.getActivity(), ActivityDetailsActivity.class);
                intent.putExtra("isFromNewAssigned", true);
                intent.putExtra("indicatorId", "" + unGrouped.getId());
                intent.putExtra("appType", unGrouped.getAppType());
                intent.putExtra("engProModel", engProResponseModel);
                intent.putExtra("isSelfShared", isShared);
                intent.putExtra("isFromMine", true);

                activitesMineListFragment.startActivityForResult(intent, 1217);

            } else {
                // Following mode sends a smaller set of extras with its own flag and no
                // self-shared value.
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
     * Returns the gap between now and the date in years when it is at least 365 days, in 30-day
     * months when at least 30 days, and in whole days otherwise. Past and future dates give the
     * same positive value. For example, 45 days gives 1.5, 400 days gives about 1.096, and 10.7
     * days gives 10.
     */
    public float timeSinceMySpaceNumber(Date date) {

        // Four patterns are built, but formatting with the first one already yields a string, so
        // the later formatters run only if an earlier one threw.
        SimpleDateFormat googleCalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        googleCalFormat.setTimeZone(TimeZone.getDefault());

        SimpleDateFormat googleCalFormatM = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        googleCalFormatM.setTimeZone(TimeZone.getDefault());

        SimpleDateFormat googleCalFormatM2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        googleCalFormatM2.setTimeZone(TimeZone.getDefault());

        SimpleDateFormat googleCalFormatM3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        googleCalFormatM3.setTimeZone(TimeZone.getDefault());
        String dateString = null;
        Date startDate = null;


        try {
            dateString = googleCalFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dateString == null) {

            try {
                dateString = googleCalFormatM.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (dateString == null) {

            try {
                dateString = googleCalFormatM2.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (dateString == null) {
            try {
                dateString = googleCalFormatM3.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        try {
            // The round trip through the seconds pattern drops milliseconds, so the start is the
            // date truncated to whole seconds.
            startDate = googleCalFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        if (startDate == null) {
            try {
                startDate = googleCalFormatM.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (startDate == null) {
            try {
                startDate = googleCalFormatM2.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        if (startDate == null) {
            try {
                startDate = googleCalFormatM3.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Date currentDate = new Date();
        long difference = currentDate.getTime() - startDate.getTime();

        // The long division drops leftover milliseconds before the value becomes a float. The
        // later steps divide in float and keep fractions.
        float seconds = Math.abs(difference / 1000);
        float minutes = Math.abs(seconds / 60);
        float hours = Math.abs(minutes / 60);
        float days = Math.abs(hours / 24);

        // elapsed time in years, months, or whole days
        if (days >= 365) {
            return Math.abs(days / 365);
        }
        if (days >= 30) {
            return Math.abs(days / 30);
        }
        // Below 30 days the value is cut to whole days, so any gap under one day becomes 0.
        return (int) days;

    }


    /**
     * Unit label matching timeSinceMySpaceNumber, picked by dividing by 30 and then converting to
     * 365-day years; exactly 1 gives the singular.
     */
    public String timeSinceMySpaceCalendar(Date date, Context context) {
        // Converts the date the same way timeSinceMySpaceNumber does, so the label describes the
        // same gap as the number.
        SimpleDateFormat googleCalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        googleCalFormat.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat googleCalFormatM = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        googleCalFormatM.setTimeZone(TimeZone.getDefault());

        SimpleDateFormat googleCalFormatM2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        googleCalFormatM2.setTimeZone(TimeZone.getDefault());

        SimpleDateFormat googleCalFormatM3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        googleCalFormatM3.setTimeZone(TimeZone.getDefault());
        String dateString = null;
        Date startDate = null;

        try {
            dateString = googleCalFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dateString == null) {

            try {
                dateString = googleCalFormatM.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (dateString == null) {

            try {
                dateString = googleCalFormatM2.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (dateString == null) {

            try {
                dateString = googleCalFormatM3.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            startDate = googleCalFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (startDate == null) {
            try {
                startDate = googleCalFormatM.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (startDate == null) {
            try {
                startDate = googleCalFormatM2.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        if (startDate == null) {
            try {
                startDate = googleCalFormatM3.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Date currentDate = new Date();
        long difference = currentDate.getTime() - startDate.getTime();
        float seconds = Math.abs(difference / 1000);
        float minutes = Math.abs(seconds / 60);
        float hours = Math.abs(minutes / 60);
        float days = Math.abs(hours / 24);


        String dayss;

        // The day label is set first, whatever the value, and serves as the fallback.
        if (days < 365 && days >= 1) {
            dayss = (days == 1) ? String.format(context.getResources().getString(R.string.days_)) : String.format(context.getResources().getString(R.string.days_));
        } else {
            dayss = (String.format(context.getResources().getString(R.string.days_)));
        }

        // From here on, days holds months, and at one or more months the month label replaces the
        // day label. For example, 45 days gives 1.5 and the months label.
        days = Math.abs(days / 30);
        if (days < 365 && days >= 1) {
            dayss = (days == 1) ? String.format(context.getResources().getString(R.string.month)) : String.format(context.getResources().getString(R.string.months));
        }

        // Years here are 365 days, as in timeSinceMySpaceNumber.
        days = Math.abs(days * 30 / 365);
        // The year label replaces the earlier one from one year up to under 100 years. For
        // example, 400 days gives about 1.096 and the years label, while 45 days gives 0.12 and
        // keeps the months label.
        if (days < 100 && days >= 1) {
            dayss = (days == 1) ? String.format(context.getResources().getString(R.string.year)) : String.format(context.getResources().getString(R.string.years));
        }

        return dayss;

    }


}
