/*
 * Binds the fragment_interview_details layout, a RelativeLayout root with nineteen required
 * children. The children include eight CustomTextviews, an ExpandableTextView, a RatingBar, a
 * Button, two ImageViews, a CardView, two LinearLayouts, an InterviewDetailsHeader, a nested
 * RelativeLayout and a plain View. inflate builds the tree and passes it to bind. bind checks
 * every id in a fixed order before calling the private constructor and throws a
 * NullPointerException naming the first id it cannot find. The binding holds final references only
 * and keeps no other state.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;
import ui.CustomViews.ExpandableTextView;
import ui.CustomViews.InterviewDetailsHeader;

public final class FragmentInterviewDetailsBinding implements ViewBinding {
    /**
     * Private root of the whole layout; getRoot returns this one, not the nested scoreHeaderBody.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btDone;

    @NonNull
    public final ImageView btRateClear;

    @NonNull
    public final CardView cardRatingLayout;

    @NonNull
    public final ImageView ivShowResume;

    @NonNull
    public final LinearLayout linearInterviewers;

    @NonNull
    public final LinearLayout linearSets;

    @NonNull
    public final RatingBar rtScoreRating;

    @NonNull
    public final InterviewDetailsHeader scoreHeader;

    /**
     * A separate RelativeLayout inside the tree; it shares its type with rootView but is looked up
     * by its own id.
     */
    @NonNull
    public final RelativeLayout scoreHeaderBody;

    @NonNull
    public final CustomTextview tvCandidateName;

    @NonNull
    public final ExpandableTextView tvDesc;

    @NonNull
    public final CustomTextview tvInterviewEndDate;

    @NonNull
    public final CustomTextview tvInterviewMedium;

    @NonNull
    public final CustomTextview tvInterviewMeetingLink;

    @NonNull
    public final CustomTextview tvInterviewStartTime;

    @NonNull
    public final CustomTextview tvInterviewStatus;

    @NonNull
    public final CustomTextview tvInterviewType;

    @NonNull
    public final CustomTextview tvRatingTitle;

    /**
     * Declared as plain View, so bind accepts any view class under view_score_seprator. This is
     * the one lookup here that cannot fail on type, only on absence.
     */
    @NonNull
    public final View viewScoreSeprator;

    /**
     * Twenty parameters, eight of them CustomTextview. Swapping two of those in the call from bind
     * would still compile and would silently wire views to the wrong fields, so keep the order
     * aligned with the field list.
     */
    private FragmentInterviewDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btDone,
            @NonNull ImageView btRateClear, @NonNull CardView cardRatingLayout,
            @NonNull ImageView ivShowResume, @NonNull LinearLayout linearInterviewers,
            @NonNull LinearLayout linearSets, @NonNull RatingBar rtScoreRating,
            @NonNull InterviewDetailsHeader scoreHeader,
            @NonNull RelativeLayout scoreHeaderBody,
            @NonNull CustomTextview tvCandidateName, @NonNull ExpandableTextView tvDesc,
            @NonNull CustomTextview tvInterviewEndDate,
            @NonNull CustomTextview tvInterviewMedium,
            @NonNull CustomTextview tvInterviewMeetingLink,
            @NonNull CustomTextview tvInterviewStartTime,
            @NonNull CustomTextview tvInterviewStatus,
            @NonNull CustomTextview tvInterviewType,
            @NonNull CustomTextview tvRatingTitle, @NonNull View viewScoreSeprator) {
        this.rootView = rootView;
        this.btDone = btDone;
        this.btRateClear = btRateClear;
        this.cardRatingLayout = cardRatingLayout;
        this.ivShowResume = ivShowResume;
        this.linearInterviewers = linearInterviewers;
        this.linearSets = linearSets;
        this.rtScoreRating = rtScoreRating;
        this.scoreHeader = scoreHeader;
        this.scoreHeaderBody = scoreHeaderBody;
        this.tvCandidateName = tvCandidateName;
        this.tvDesc = tvDesc;
        this.tvInterviewEndDate = tvInterviewEndDate;
        this.tvInterviewMedium = tvInterviewMedium;
        this.tvInterviewMeetingLink = tvInterviewMeetingLink;
        this.tvInterviewStartTime = tvInterviewStartTime;
        this.tvInterviewStatus = tvInterviewStatus;
        this.tvInterviewType = tvInterviewType;
        this.tvRatingTitle = tvRatingTitle;
        this.viewScoreSeprator = viewScoreSeprator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is neither attached nor given layout params from
     * a container.
     */
    @NonNull
    public static FragmentInterviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params while inflating; attaching happens afterwards when
     * attachToParent is true. That path needs a non-null parent, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static FragmentInterviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_interview_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInterviewDetailsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // First check. If bt_done is missing, id already holds R.id.bt_done, and that name is
            // reported even if other views are missing too.
            id = R.id.bt_done;
            Button btDone = ViewBindings.findChildViewById(rootView, id);
            if (btDone == null) {
                break missingId;
            }

            id = R.id.bt_rate_clear;
            ImageView btRateClear = ViewBindings.findChildViewById(rootView, id);
            if (btRateClear == null) {
                break missingId;
            }

            id = R.id.card_rating_layout;
            CardView cardRatingLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardRatingLayout == null) {
                break missingId;
            }

            id = R.id.iv_show_resume;
            ImageView ivShowResume = ViewBindings.findChildViewById(rootView, id);
            if (ivShowResume == null) {
                break missingId;
            }

            id = R.id.linear_interviewers;
            LinearLayout linearInterviewers = ViewBindings.findChildViewById(rootView, id);
            if (linearInterviewers == null) {
                break missingId;
            }

            id = R.id.linear_sets;
            LinearLayout linearSets = ViewBindings.findChildViewById(rootView, id);
            if (linearSets == null) {
                break missingId;
            }

            id = R.id.rt_score_rating;
            // The RatingBar is only located; this class sets no rating, listener or step on it.
            RatingBar rtScoreRating = ViewBindings.findChildViewById(rootView, id);
            if (rtScoreRating == null) {
                break missingId;
            }

            id = R.id.score_header;
            InterviewDetailsHeader scoreHeader = ViewBindings.findChildViewById(rootView, id);
            if (scoreHeader == null) {
                break missingId;
            }

            id = R.id.score_header_body;
            RelativeLayout scoreHeaderBody = ViewBindings.findChildViewById(rootView, id);
            if (scoreHeaderBody == null) {
                break missingId;
            }

            id = R.id.tv_candidate_name;
            CustomTextview tvCandidateName = ViewBindings.findChildViewById(rootView, id);
            if (tvCandidateName == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            // findChildViewById is generic, so a view under tv_desc that is not an
            // ExpandableTextView makes this assignment throw ClassCastException.
            ExpandableTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_interview_end_date;
            CustomTextview tvInterviewEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvInterviewEndDate == null) {
                break missingId;
            }

            id = R.id.tv_interview_medium;
            CustomTextview tvInterviewMedium = ViewBindings.findChildViewById(rootView, id);
            if (tvInterviewMedium == null) {
                break missingId;
            }

            id = R.id.tv_interview_meeting_link;
            CustomTextview tvInterviewMeetingLink = ViewBindings.findChildViewById(rootView, id);
            if (tvInterviewMeetingLink == null) {
                break missingId;
            }

            id = R.id.tv_interview_start_time;
            CustomTextview tvInterviewStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvInterviewStartTime == null) {
                break missingId;
            }

            id = R.id.tv_interview_status;
            CustomTextview tvInterviewStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvInterviewStatus == null) {
                break missingId;
            }

            id = R.id.tv_interview_type;
            CustomTextview tvInterviewType = ViewBindings.findChildViewById(rootView, id);
            if (tvInterviewType == null) {
                break missingId;
            }

            id = R.id.tv_rating_title;
            CustomTextview tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRatingTitle == null) {
                break missingId;
            }

            id = R.id.view_score_seprator;
            // Last of the nineteen checks; passing it means every child field will be non-null.
            View viewScoreSeprator = ViewBindings.findChildViewById(rootView, id);
            if (viewScoreSeprator == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout. The arguments follow the
            // constructor's parameter order exactly, which matters most for the run of
            // CustomTextview values.
            return new FragmentInterviewDetailsBinding((RelativeLayout) rootView, btDone, btRateClear,
                    cardRatingLayout, ivShowResume, linearInterviewers, linearSets, rtScoreRating,
                    scoreHeader, scoreHeaderBody, tvCandidateName, tvDesc, tvInterviewEndDate,
                    tvInterviewMedium, tvInterviewMeetingLink, tvInterviewStartTime, tvInterviewStatus,
                    tvInterviewType, tvRatingTitle, viewScoreSeprator);
        }
        // For example, a layout that has every view up to tv_interview_status but lacks
        // tv_interview_type leaves id at R.id.tv_interview_type, and getResourceName turns it into
        // the package:type/entry string appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
