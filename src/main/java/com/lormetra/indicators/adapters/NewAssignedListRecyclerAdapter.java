/*
 * Shows a list of UnGrouped indicators as rows on the new-assigned screen and lets the user open,
 * accept, claim or approve each one. onCreateViewHolder inflates a row and records the parent's
 * Context, which binding, the elapsed-time helpers and both network methods later use.
 * onBindViewHolder passes the item at each position to setUpViewsBasedOnGrouping, which sets
 * labels, visibilities and the overdue text. Tapping a row starts ActivityDetailsActivity for a
 * result, while the row's button sends a request and, on success, makes the host activity reset to
 * its first page and reload. The two flags set at construction choose the labels and which request
 * the button sends.
 */
package com.lormetra.indicators.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.activities.ActivityDetailsActivity;
import com.lormetra.indicators.activities.NewAssignedScreenActivity;
import com.lormetra.indicators.data.models.SourceSystem;
import com.lormetra.indicators.data.models.UnGrouped;
import com.lormetra.indicators.data.models.engagementpro.EngProResponseModel;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.fragments.PlatformFragment;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewAssignedListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so getArrayList and the adapter share one list; positions in binding and
     * in clicks index straight into it.
     */
    private final ArrayList<UnGrouped> unGroupedArrayList;
    private final NewAssignedScreenActivity newAssignedScreenActivity;
    private final IndicatorPreference preferencesHelper;
    /**
     * Only forwarded, unchanged, as an extra when a row opens the details screen.
     */
    private final EngProResponseModel engProModel;
    /**
     * When true the row acts on followed items: the label reads "assigned to", the button
     * approves, and the assigned-by name comes from the owner instead of the creator.
     */
    private final boolean isForNewAssignedFollowing;
    /**
     * Only forwarded as the isFromNewAssigned extra on row taps; binding does not read it.
     */
    private final boolean isForNewAssigned;
    /**
     * Null until the first onCreateViewHolder call. Binding, the time labels and both requests
     * read it, and the request callbacks cast it to NewAssignedScreenActivity, so the list's
     * parent must belong to that activity.
     */
    private Context context;


    /**
     * Stores the references as given, with no copying or checks; context is not set here but when
     * the first row is created.
     */
    public NewAssignedListRecyclerAdapter(EngProResponseModel engProModel, boolean isForNewAssigned, boolean isForNewAssignedFollowing, NewAssignedScreenActivity newAssignedScreenActivity, ArrayList<UnGrouped> unGroupedArrayList, IndicatorPreference preferencesHelper) {
        this.engProModel = engProModel;
        this.newAssignedScreenActivity = newAssignedScreenActivity;
        this.preferencesHelper = preferencesHelper;
        this.unGroupedArrayList = unGroupedArrayList;
        this.isForNewAssigned = isForNewAssigned;
        this.isForNewAssignedFollowing = isForNewAssignedFollowing;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here because the constructor receives no Context; every later bind and request
        // depends on this assignment.
        context = parent.getContext();
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches the row view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_new_assigned_indicators_single_row, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception thrown while binding is swallowed, so binding stops at the failing step
        // and the holder's remaining views keep their earlier state.
        try {
            final UnGrouped indicator = unGroupedArrayList.get(position);
            setUpViewsBasedOnGrouping(((RecyclerItemViewHolder) holder), indicator);
        } catch (Exception ignored) {
        }
    }

    /**
     * Resolves every row view once per holder. Fields are Nullable because findViewById returns
     * null for an id absent from the inflated layout.
     */
    public class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        TextView description,
                parentName,
                parentLabel,
                groupName,
                assignedBy,
                assignedByLabel;
        @Nullable
        TextView score,
                lineProgress;
        @Nullable
        TextView dueDateLabel,
                cutOffLabel,
                dueDateValue,
                cuttOffValue,
                efforts,
                status,
                overdueLeftTextView;
        @Nullable
        ImageView importanceImageView,
                threeDots;

        @Nullable
        LinearLayout assignedByContainer,
                progressBarBackground,
                requestNameContainer,
                requestNumberContainer;

        @Nullable
        public LinearLayout viewBackgroundLeft,
                viewBackgroundRight,
                lvGroupHeader,
                measureIndicatorSeparatorView,
                lvProject,
                effortsContainer;

        @Nullable
        public CardView cardView;

        @Nullable
        Button acceptButton;

        @Nullable
        TextView requestNameTextView, requestNumberTextView;
        /**
         * Final and hidden both here and at the end of every bind, so it never shows in this list.
         */
        private final ImageView unfollowImageView;

        public RecyclerItemViewHolder(View v) {
            super(v);
            requestNameContainer = v.findViewById(R.id.request_name_container);
            requestNameTextView = v.findViewById(R.id.request_name_text_view);
            requestNumberContainer = v.findViewById(R.id.request_number_container);
            requestNumberTextView = v.findViewById(R.id.request_number_text_view);
            cardView = v.findViewById(R.id.list_view_type_card_view);
            groupName = v.findViewById(R.id.tvGroupName);
            assignedBy = v.findViewById(R.id.assigned_by_text_view);
            assignedByLabel = v.findViewById(R.id.assigned_to_label_text_view);
            lvGroupHeader = v.findViewById(R.id.lvGroupHeader);
            lvProject = v.findViewById(R.id.description_text_view_container);
            acceptButton = v.findViewById(R.id.accept_button);
            importanceImageView = v.findViewById(R.id.importance_image_view);
            unfollowImageView = v.findViewById(R.id.un_follow_image_view);
            unfollowImageView.setVisibility(View.GONE);
            threeDots = v.findViewById(R.id.three_dots);
            threeDots.setVisibility(View.VISIBLE);
            parentLabel = v.findViewById(R.id.description_label_text);
            effortsContainer = v.findViewById(R.id.efforts_container);
            // Binding never touches this container, so efforts stay hidden on every row.
            effortsContainer.setVisibility(View.GONE);
            viewBackgroundLeft = v.findViewById(R.id.view_background_left);
            viewBackgroundRight = v.findViewById(R.id.view_background_right);
            assignedByContainer = v.findViewById(R.id.assigned_by_container);
            progressBarBackground = v.findViewById(R.id.line_progress_background);
            lineProgress = v.findViewById(R.id.lineProgress);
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

            // The whole row opens details; the accept/approve button gets its own listener during
            // each bind.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The item is read at tap time from the layout position, so it follows whatever the
            // list holds now rather than what was bound.
            final UnGrouped indicator = unGroupedArrayList.get(getLayoutPosition());
            // True only when the item is shared, has a creator, that creator's id matches the
            // logged-in user id from preferences, and the owner id equals that same preference
            // value.
            final boolean isSelfShared = indicator.isShared() && indicator.getCreatedBy() != null && indicator.getCreatedBy().getUserId() == preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID").intValue() && indicator.getOwnerUserId().equals(preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"));
            final Intent activityDetailsActivityIntent = new Intent(newAssignedScreenActivity, ActivityDetailsActivity.class);
            activityDetailsActivityIntent.putExtra("isFromNewAssigned", isForNewAssigned);
            // The id travels as a String, built by concatenating with an empty string.
            activityDetailsActivityIntent.putExtra("indicatorId", indicator.getId() + "");
            activityDetailsActivityIntent.putExtra("appType", indicator.getAppType());
            activityDetailsActivityIntent.putExtra("isSelfShared", isSelfShared);
            activityDetailsActivityIntent.putExtra("isFromNewAssignedFollowing", isForNewAssignedFollowing);
            activityDetailsActivityIntent.putExtra("engProModel", engProModel);
            // Started on the host activity, so the result for this request code goes to the
            // activity's onActivityResult, not to the adapter.
            newAssignedScreenActivity.startActivityForResult(activityDetailsActivityIntent, 1197);
        }
    }

    @Override
    public int getItemCount() {
        return unGroupedArrayList.size();
    }


    /**
     * Every view touched here gets set on each branch, because holders are recycled and a view
     * shown for one item would otherwise stay shown for the next.
     */
    private void  setUpViewsBasedOnGrouping(RecyclerItemViewHolder holder, UnGrouped indicator) {

        if (indicator.isImportant()) {
            holder.importanceImageView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_icon_action_flag_element_mim_selected));
        } else {
            holder.importanceImageView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_icon_action_flag_element));
        }

        // Shown only when the name is non-blank after trimming, and the trimmed text is displayed.
        if ((indicator.getEspRequestName() != null) && !indicator.getEspRequestName().trim().isEmpty()) {

            holder.requestNameContainer.setVisibility(View.VISIBLE);
            holder.requestNameTextView.setText(indicator.getEspRequestName().trim());
        } else {
            holder.requestNameContainer.setVisibility(View.GONE);
        }

        // Shared items never show a request number. The check trims but the display does not, so "
        // 42 " passes and shows with its spaces.
        if (!indicator.isShared() && indicator.getEspRequestNumber() != null && !indicator.getEspRequestNumber().trim().isEmpty()) {

            holder.requestNumberTextView.setText(indicator.getEspRequestNumber());
            holder.requestNumberContainer.setVisibility(View.VISIBLE);
        } else {
            holder.requestNumberContainer.setVisibility(View.GONE);
        }

        // Following mode wins over shared: a shared item on the following list still gets the
        // "assigned to" label and the approve text.
        if (isForNewAssignedFollowing) {
            holder.assignedByLabel.setText(R.string.assigned_to);
            holder.acceptButton.setText(R.string.approve);
        } else if (indicator.isShared()) {
            holder.assignedByLabel.setText("Shared By");
            holder.acceptButton.setText("Claim");
        } else {
            holder.assignedByLabel.setText(R.string.assigned_by);
            holder.acceptButton.setText(R.string.accept);
        }

        // Re-set on every bind so the lambda captures the current indicator. Following mode
        // approves; otherwise acceptAssigned gets isShared as its claim flag.
        holder.acceptButton.setOnClickListener(v -> {
            if (isForNewAssignedFollowing) {
                approveReported(indicator.getId(), indicator.getAppType());
            } else {
                acceptAssigned(indicator.getId(), indicator.getAppType(), indicator.isShared());
            }
        });

        // Every row shows the card and hides the group header, since this list is ungrouped.
        holder.cardView.setVisibility(View.VISIBLE);
        holder.lvGroupHeader.setVisibility(View.GONE);


        holder.dueDateValue.setVisibility(View.VISIBLE);

        holder.dueDateLabel.setVisibility(View.VISIBLE);
        try {
            // The due date is formatted in the device's configured locale. If the date cannot be
            // formatted, the text is cleared so the rest of the row still binds.
            holder.dueDateValue.setText(String.format("%s", new SimpleDateFormat("dd MMM yyyy", context.getResources().getConfiguration().locale).format(indicator.getDueDate())));
        } catch (Exception ignored) {
            holder.dueDateValue.setText("");
        }
        // Kept for the overdue checks below; it may be null, which is why those checks run inside
        // a try.
        final Date dueDate = indicator.getDueDate();

        // The cut-off date is never shown in this list.
        holder.cuttOffValue.setVisibility(View.GONE);

        holder.cutOffLabel.setVisibility(View.GONE);

        try {
            // Following mode names the owner: for app type other than 1, when an owner exists and
            // is not the logged-in user; for app type 1, when the owner id is not -1. Otherwise
            // the assigned-by row is hidden.
            if (isForNewAssignedFollowing) {

                if (indicator.getAppType() != 1 && indicator.getUserOwner() != null && !indicator.getUserOwner().getUserId().equals(preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"))) {
                    holder.assignedByContainer.setVisibility(View.VISIBLE);
                    holder.assignedBy.setText(String.format("%s %s", indicator.getUserOwner().getUserFirstName(), indicator.getUserOwner().getUserLastName()));
                } else if (indicator.getAppType() == 1 && indicator.getUserOwner() != null && indicator.getUserOwner().getUserId().intValue() != -1) {
                    holder.assignedByContainer.setVisibility(View.VISIBLE);
                    holder.assignedBy.setText(String.format("%s %s", indicator.getUserOwner().getUserFirstName(), indicator.getUserOwner().getUserLastName()));
                } else
                    holder.assignedByContainer.setVisibility(View.GONE);
            } else {
                // Outside following mode the creator is named when one exists and is either
                // another user or the item is shared. The app-type-1 branch below is reached only
                // for a non-shared item the current user created, and still shows the name unless
                // the id is -1.
                if ((indicator.getCreatedBy() != null && indicator.getCreatedBy().getUserId() != preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID").intValue()) || (indicator.isShared() && indicator.getCreatedBy() != null && indicator.getCreatedBy().getUserId() == preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID").intValue())) {
                    holder.assignedByContainer.setVisibility(View.VISIBLE);
                    holder.assignedBy.setText(indicator.getCreatedBy().getUserFirstName() + " " + indicator.getCreatedBy().getUserLastName());
                } else if (indicator.getAppType() == 1 && indicator.getCreatedBy() != null && indicator.getCreatedBy().getUserId() != -1) {
                    holder.assignedByContainer.setVisibility(View.VISIBLE);
                    holder.assignedBy.setText(String.format("%s %s", indicator.getCreatedBy().getUserFirstName(), indicator.getCreatedBy().getUserLastName()));
                } else
                    holder.assignedByContainer.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {

        }

        // Hidden only for null or empty text; a whitespace-only description still shows.
        if (indicator.getDescription() != null && !indicator.getDescription().isEmpty()) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(indicator.getDescription());
        } else {
            holder.description.setVisibility(View.GONE);
        }

        // Only the first source supplies a name or labels; any further sources just switch the row
        // to the "linked to" form.
        if (indicator.getSourcesList() != null && indicator.getSourcesList().size() > 0) {
            final SourceSystem sourceSystem = indicator.getSourcesList().get(0);

            if (indicator.getSourcesList().size() > 1) {
                holder.lvProject.setVisibility(View.VISIBLE);
                holder.parentName.setVisibility(View.VISIBLE);
                holder.parentLabel.setText(context.getString(R.string.linked_to));
                // Highlight the trailing "+" that marks more than one linked source
                final String parentNamePlus = PlatformFragment.Companion.getPlatformName(sourceSystem.getSourceSystemId()) + " +";
                // The highlight covers the last character: for a five-character name ending in
                // "+", the range is 4 to 5.
                holder.parentName.setText(IndicatorKTXKt.highlightText(parentNamePlus, parentNamePlus.length() - 1, parentNamePlus.length(), IndicatorKTXKt.getResourceColorByAttr(context, R.attr.colorPrimaryDark)));

            } else if (sourceSystem.getSourceObjectTypeLabel() != null && sourceSystem.getSourceObjectLabel() != null && !sourceSystem.getSourceObjectTypeLabel().isEmpty() && !sourceSystem.getSourceObjectLabel().isEmpty()) {
                holder.parentName.setVisibility(View.VISIBLE);
                holder.lvProject.setVisibility(View.VISIBLE);
                holder.parentName.setText(sourceSystem.getSourceObjectLabel());
                holder.parentLabel.setText(sourceSystem.getSourceObjectTypeLabel());

            } else {

                holder.parentName.setVisibility(View.GONE);
                holder.lvProject.setVisibility(View.GONE);


            }
        } else {
            holder.parentName.setVisibility(View.GONE);
            holder.lvProject.setVisibility(View.GONE);
        }


        try {
            // Shown when now is past the due date; a null due date throws here and skips straight
            // to the catch.
            if (new Date().after(dueDate)) {
                holder.overdueLeftTextView.setVisibility(View.VISIBLE);
                holder.overdueLeftTextView.setTextColor(context.getResources().getColor(R.color.CF15556));
            } else {
                holder.overdueLeftTextView.setVisibility(View.GONE);
            }

            // At most one fraction digit, so 1.5 prints as "1.5", 2.0 as "2", and 1.0959 as "1.1".
            final DecimalFormat twoDForm = new DecimalFormat();
            twoDForm.setMaximumFractionDigits(1);

            // This check decides the final visibility. Under a day overdue the number truncates to
            // 0, so 10 hours late stays hidden; 45 days late shows " (1.5 …)" with the months
            // label.
            if ((timeSinceMySpaceNumber(dueDate) != 0) && new Date().after(dueDate)) {
                holder.overdueLeftTextView.setVisibility(View.VISIBLE);
                holder.overdueLeftTextView.setText(String.format(" (%s %s)", String.format("%s", twoDForm.format(timeSinceMySpaceNumber(dueDate))), timeSinceMySpaceCalendar(dueDate, context)));

            } else {
                holder.overdueLeftTextView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Only the text is cleared; visibility stays where the try left it.
            holder.overdueLeftTextView.setText("");
        }
        holder.unfollowImageView.setVisibility(View.GONE);
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<UnGrouped> getArrayList() {
        return unGroupedArrayList;
    }

    /**
     * Returns the gap between now and the date as whole days under 30, as 30-day months under 365
     * days, and as 365-day years beyond that. The date is formatted to text and parsed back; the
     * first pattern handles any non-null date, so the other patterns act only as fallbacks. A null
     * date leaves formattedString null, and the first parse then throws a NullPointerException
     * that the ParseException catches do not stop.
     */
    public float timeSinceMySpaceNumber(Date createdOnDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        sdf2.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        sdf3.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        sdf4.setTimeZone(TimeZone.getDefault());
        String formattedString = null;
        try {
            // This pattern has no milliseconds, so the round trip drops them from the time
            // compared below.
            formattedString = sdf.format(createdOnDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (formattedString == null) {
            try {
                formattedString = sdf2.format(createdOnDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (formattedString == null) {
            try {
                formattedString = sdf3.format(createdOnDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (formattedString == null) {
            try {
                formattedString = sdf4.format(createdOnDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Date previousTime = null;
        try {
            previousTime = sdf.parse(formattedString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (previousTime == null) {
            try {
                previousTime = sdf2.parse(formattedString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (previousTime == null) {
            try {
                previousTime = sdf3.parse(formattedString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (previousTime == null) {
            try {
                previousTime = sdf4.parse(formattedString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        long now = System.currentTimeMillis();
        // Integer division by 1000 drops leftover milliseconds before the float steps.
        long diff = now - previousTime.getTime();
        float diffs = (diff / 1000);
        float diffm = (diffs / 60);
        float diffh = (diffm / 60);
        // Absolute value, so a date in the future gives the same size as one equally far in the
        // past.
        float diffd = Math.abs(diffh / 24);

        // Examples: 400 days returns about 1.096, 45 days returns 1.5, and 10.7 days returns 10
        // after the int cast.
        if (diffd >= 365) {
            diffd = diffd / 365;
            return Math.abs(diffd);
        } else if (diffd >= 30) {
            diffd = diffd / 30;
            return Math.abs(diffd);
        } else
            return (int) diffd;
    }

    /**
     * Picks the unit label for the same gap that timeSinceMySpaceNumber measures. The checks run
     * days, then months, then years, and each later match overwrites the result, so the largest
     * unit that reaches 1 wins. For example, 45 days gives diffMonth 1.5 and a months label, while
     * 400 days gives diffYear ≈ 1.096 and a years label.
     */
    public String timeSinceMySpaceCalendar(Date createdOnDate, Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        sdf2.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        sdf3.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        sdf4.setTimeZone(TimeZone.getDefault());
        String formattedString = null;
        try {
            formattedString = sdf.format(createdOnDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These format and parse fallbacks mirror timeSinceMySpaceNumber, so both methods measure
        // the same gap.
        if (formattedString == null) {
            try {
                formattedString = sdf2.format(createdOnDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (formattedString == null) {
            try {
                formattedString = sdf3.format(createdOnDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (formattedString == null) {
            try {
                formattedString = sdf4.format(createdOnDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Date previousTime = null;
        try {
            previousTime = sdf.parse(formattedString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (previousTime == null) {
            try {
                previousTime = sdf2.parse(formattedString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (previousTime == null) {
            try {
                previousTime = sdf3.parse(formattedString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (previousTime == null) {
            try {
                previousTime = sdf4.parse(formattedString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        long now = System.currentTimeMillis();
        long diff = now - previousTime.getTime();
        float diffs = (diff / 1000);
        float diffm = (diffs / 60);
        float diffh = (diffm / 60);
        float diffd = Math.abs(diffh / 24);
        String result = "";

        // All three branches here give the same days label, so the result starts as that label for
        // any gap.
        if (diffd < 365 && diffd >= 1) {

            if (diffd == 1) {
                result = String.format(context.getResources().getString(R.string.days_));
            } else {
                result = String.format(context.getResources().getString(R.string.days_));
            }
        } else result = String.format(context.getResources().getString(R.string.days_));

        // Uses 30-day months. The singular label needs exactly 30.0 days, such as a gap of exactly
        // 2,592,000 seconds.
        float diffMonth = Math.abs(diffd / 30);

        if (diffMonth < 365 && diffMonth >= 1) {

            if (diffMonth == 1) {
                result = String.format(context.getResources().getString(R.string.month));
            } else {
                result = String.format(context.getResources().getString(R.string.months));
            }
        }

        float diffYear = Math.abs(diffd / 365);
        // Uses 365-day years. Exactly 365 days gives the singular label; 100 years or more fails
        // this test.
        if (diffYear < 100 && diffYear >= 1) {

            if (diffYear == 1) {
                result = String.format(context.getResources().getString(R.string.year));
            } else {
                result = String.format(context.getResources().getString(R.string.years));
            }
        }

        return result;
    }

    /**
     * Shows progress, then picks the endpoint. For app type other than 1, isSelfShared holds the
     * isShared value from the button listener, not the self-shared test from onClick, and selects
     * claim over accept. App type 1 uses its own accept endpoint whatever the flag. The token
     * comes from preferences and the indicator id is sent with it.
     */
    private void acceptAssigned(int indicatorId, int appType, boolean isSelfShared) {
        IndicatorKTXKt.showProgress(context);

        final String urlPath;
        if (appType != 1) {

            if (isSelfShared) {
                urlPath = String.format("%s%s", "https://web.indicators-api.example/WebApi/", "api/IndicatorStemeXe/Claim");
            } else {
                urlPath = String.format("%s%s", "https://web.indicators-api.example/WebApi/", "api/IndicatorStemeXe/AcceptAssigned");
            }

        } else {
            urlPath = String.format("%s%s", "https://web.indicators-api.example/WebApi/", "api/IndicatorStemeXe/EngPro/AcceptAssigned");
        }

        final Call<BaseResponse> accepAssignedIndicatorStemex = RestClient.Companion.getDefaultClient().acceptAssignedIndicatorStemex(urlPath, preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), indicatorId);
        APIHelper.enqueueWithRetry(accepAssignedIndicatorStemex, new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                // On success the host activity is returned to page 1 with its adapter reference
                // cleared before initializeData(true) reloads the list.
                if (response.isSuccessful()) {
                    IndicatorKTXKt.hideProgress();
                    ((NewAssignedScreenActivity) context).pageIndex = 1;
                    ((NewAssignedScreenActivity) context).newAssignedListRecyclerAdapter = null;
                    ((NewAssignedScreenActivity) context).initializeData(true);
                } else {
                    // An unsuccessful response only hides progress; the list and the row stay as
                    // they were.
                    IndicatorKTXKt.hideProgress();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                // A failed call also only hides progress, with nothing shown to the user.
                IndicatorKTXKt.hideProgress();
            }
        });
    }

    /**
     * Used only in following mode. App type 1 picks a separate approve endpoint; every other value
     * uses the general one.
     */
    private void approveReported(int indicatorId, int appType) {
        IndicatorKTXKt.showProgress(context);

        final String urlPath;
        if (appType != 1) {
            urlPath = String.format("%s%s", "https://web.indicators-api.example/WebApi/", "api/IndicatorStemeXe/ApproveReported");
        } else {
            urlPath = String.format("%s%s", "https://web.indicators-api.example/WebApi/", "api/IndicatorStemeXe/EngPro/ApproveReported");
        }

        final Call<BaseResponse> aproveRortedIndicatorStemex = RestClient.Companion.getDefaultClient().aprroveReportedIndicatorStemex(urlPath, preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), indicatorId);
        APIHelper.enqueueWithRetry(aproveRortedIndicatorStemex, new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                // Same reload sequence as acceptAssigned: page 1, adapter reference cleared, then
                // initializeData(true).
                if (response.isSuccessful()) {
                    IndicatorKTXKt.hideProgress();
                    ((NewAssignedScreenActivity) context).pageIndex = 1;
                    ((NewAssignedScreenActivity) context).newAssignedListRecyclerAdapter = null;
                    ((NewAssignedScreenActivity) context).initializeData(true);
                    IndicatorKTXKt.hideProgress();
                } else {
                    // A non-success response only hides progress and leaves the list unchanged.
                    IndicatorKTXKt.hideProgress();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }

}
