/*
 * Shows a candidate's activity timeline (comments, tasks, stage changes, interviews, emails and
 * LinkedIn messages) in a RecyclerView, using two row layouts picked by each item's activity type
 * id. Binding fills in the text, a coloured status badge, creator or interviewer names, and an
 * options icon that appears when the item can be edited or deleted. Taps open detail or edit
 * fragments, or a confirm dialog; a confirmed delete calls a REST manager, and on a successful
 * reply the row is dropped, sticky EventBus reload events are posted and, for some types, the
 * CommentsListener is asked to reload. The context field is only set in onCreateViewHolder, so
 * every later path that reads it needs at least one row to have been created.
 */
package ui.Adapters.Comments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.App;

import com.landalin.vacancies.R;

import eventbus.ReloadCandidate;
import eventbus.ResumeReloadEvent;

import interfaces.CommentsListener;
import interfaces.DialogListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import managers.SharedPreferanceManager;

import models.Interview;
import models.candidateModels.Comment;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rest.CommentsManager;
import rest.InterviewManager;
import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.CustomDialogs.AlertDailog;
import ui.CustomDialogs.ProgressDailog;
import ui.CustomViews.CustomTextview;
import ui.CustomViews.ExpandableTextView;
import ui.Fragments.Comments.AddCommentFragment;
import ui.Fragments.Comments.CommentDetailsFragment;
import ui.Fragments.Interviews.HigherScheduleInterviewFragment;
import ui.Fragments.Interviews.InterviewDetailsFragment;
import ui.Fragments.Tasks.AddTaskFragment;

import utils.FragmentUtils;
import utils.HigherTextUtil;
import utils.Util;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType: 1 wraps item_comment in a rounded CardView, and
     * 2 inflates item_activity_interview.
     */
    private final int TASK_COMMENT_VIEW = 1;
    private final int INTERVIEW_VIEW = 2;

    /**
     * Activity type ids compared with Comment.getActivityTypeId(). They decide the row layout,
     * what a tap does, and which delete or edit call a menu choice makes.
     */
    private final int ACTIVITY_COMMENT = 1;
    private final int ACTIVITY_INTERVIEW = 2;
    private final int ACTIVITY_TASK = 3;
    private final int ACTIVITY_LINKEDIN = 5;
    private final int ACTIVITY_EMAIL = 4;
    private final int ACTIVITY_STAGE = 6;
    private final int ACTIVITY_STAGE_COMMENT = 7;
    private final int ACTIVITY_ACTION_EMAIL = 8;


    /**
     * Backing list. setmComments replaces it, successful deletes remove from it, and row taps flip
     * each item's expanded flag in place.
     */
    private ArrayList<Comment> mComments = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private Activity mActivity;
    /**
     * Taken from the RecyclerView parent in onCreateViewHolder, not from the constructor. Badge
     * drawables, string lookups, fragment titles and the progress dialog all read it; the dialog
     * also casts it to AppCompatActivity.
     */
    private Context context;
    private int mCandidateId;
    private final int mVacancyId;
    private CommentsManager mCommentManager;
    private InterviewManager mInterviewManager;

    /**
     * The constructor does not set this. performDeleteMessage calls it, so the owner must assign
     * it before an email or LinkedIn row is deleted.
     */
    public VacanciesManager vacanciesManager;
    public int mJobAppId;
    CommentsListener commentsListener;
    public SharedPreferanceManager sharedPreferanceManager;

    /**
     * Stores the managers and hosts used by the click and delete paths. The list stays empty until
     * setmComments is called.
     */
    public CommentsAdapter(int candidateId, int vacancyId, CommentsManager commentManager,
                           InterviewManager interviewManager, FragmentManager fragmentManager, Activity activity,
                           CommentsListener commentsListener) {
        mCommentManager = commentManager;
        mInterviewManager = interviewManager;
        mFragmentManager = fragmentManager;
        mCandidateId = candidateId;
        mVacancyId = vacancyId;
        mActivity = activity;
        this.commentsListener=commentsListener;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later removals and expand toggles also
     * change the caller's list. A null list would fail at the next getItemCount.
     */
    public void setmComments(ArrayList<Comment> mComments) {
        this.mComments = mComments;
        notifyDataSetChanged();
    }

    /**
     * Gives the same count as getItemCount, for callers outside the RecyclerView.
     */
    public int getCommensCount() {
        return this.mComments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the first point where a Context is available. Delete and edit paths read it
        // later.
        this.context = parent.getContext();
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TASK_COMMENT_VIEW) {
            View view = inflater.inflate(R.layout.item_comment, parent, false);
            // setElevation exists only from API 21. The inner layout's elevation is cleared, and
            // the CardView wrapper gives the 5 dp rounded corners.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                view.setElevation(0); //setting the elevation
            }

            CardView cardView = new CardView(context);
            cardView.addView(view);
            cardView.setRadius(Util.pxFromDp(5));
            // The holder's itemView is the CardView, so the row click listener is attached to the
            // card, not to the inflated layout.
            viewHolder= new CommnetsHolder(cardView);
        }

        else {
            View view = inflater.inflate(R.layout.item_activity_interview, parent, false);
        viewHolder= new InterviewHolder(view);

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Both holder types read the same Comment model. The view type chosen in getItemViewType
        // decides which branch below runs.
        final Comment model = mComments.get(position);
        if (holder instanceof InterviewHolder) {
            InterviewHolder interviewHolder = (InterviewHolder) holder;

            // These message-style types reuse the interview badge: the plain status text is copied
            // into the interview status name, and status 1 is forced. Status 1 falls into the
            // default active colours below. The change is written onto the model, so it stays in
            // the list.
            if (model.getActivityTypeId() == ACTIVITY_EMAIL || model.getActivityTypeId() == ACTIVITY_LINKEDIN || model.getActivityTypeId() == ACTIVITY_STAGE) {
                model.setInterviewStatusName(model.getStatus());
                model.setInterviewStatus(1);
                interviewHolder.comment.setTrim(model.isExpaned());
            }
            // The status is lower-cased before HigherTextUtil.capitalize. An empty name is hidden
            // further down, after the badge colours are set.
            if (!TextUtils.isEmpty(model.getInterviewStatusName())) {
                interviewHolder.interviewStatus.setText(HigherTextUtil.capitalize(model.getInterviewStatusName().toLowerCase()));
                interviewHolder.interviewStatus.setVisibility(View.VISIBLE);
            }
            // A null or empty body shows "---", so the row never appears blank.
            if (TextUtils.isEmpty(model.getText())) {
                interviewHolder.comment.setText("---");
            } else {
                interviewHolder.comment.setText(model.getText());
            }
            // Only email rows show their type label in lower case; every other type keeps the
            // server's text.
            if (model.getActivityTypeId() == ACTIVITY_EMAIL)
                interviewHolder.activityType.setText(model.getActivityType().toLowerCase());

            else
                interviewHolder.activityType.setText(model.getActivityType());

            // INVISIBLE, not GONE, keeps the icon's space, so rows with and without the menu stay
            // the same width. The icon shows if either permission is true.
            if (!model.isCanBeDeleted() && !model.isCanBeEdit()) {
                interviewHolder.showOptionPopup.setVisibility(View.INVISIBLE);
            } else {
                interviewHolder.showOptionPopup.setVisibility(View.VISIBLE);
            }


            // mutate() gives this view its own copy of the badge background. Recolouring it then
            // does not spread to other views that inflate the same drawable. The cast requires a
            // GradientDrawable background in the layout.
            GradientDrawable drawable = (GradientDrawable) interviewHolder.interviewStatus.getBackground().mutate();

            drawable.setStroke(1, Color.parseColor(activeBgColor));
            // Interview status 3 uses the completed palette, 2 the schedule palette and 4 the
            // cancelled palette; any other value, including the forced 1 above, uses the active
            // palette.
            if (model.getInterviewStatus() == 3) {
                drawable.setColor(Color.parseColor(completedBg));

                interviewHolder.interviewStatus.setTextColor(Color.parseColor(completedColor));
            } else if (model.getInterviewStatus() == 2) {
                drawable.setColor(Color.parseColor(schedulBgColor));

                interviewHolder.interviewStatus.setTextColor(Color.parseColor(scheduleColor));

            } else if (model.getInterviewStatus() == 4) {
                drawable.setColor(Color.parseColor(cancelledBgColor));

                interviewHolder.interviewStatus.setTextColor(Color.parseColor(cancelledColor));

            } else {
                drawable.setColor(Color.parseColor(activeBgColor));
                interviewHolder.interviewStatus.setTextColor(Color.parseColor(activeColor));
            }

            // The creator's name is the default. It is replaced only when there is more than one
            // interviewer.
            interviewHolder.recruterName.setText(model.getCreatedByName());
            // A null or empty list leaves the creator's name in place and hides the "+N"
            // label.
            interviewHolder.moreRecruter.setVisibility(View.GONE);
            // Example: with three interviewers the row shows the first interviewer's name and
            // "+2". Exactly one interviewer keeps the creator's name with no label.
            if (model.getInterviewers() != null) {
                if (model.getInterviewers().size() == 1) {
                    interviewHolder.moreRecruter.setVisibility(View.GONE);
                } else if (model.getInterviewers().size() > 1) {

                    interviewHolder.moreRecruter.setVisibility(View.VISIBLE);
                    interviewHolder.recruterName.setText(model.getInterviewers().get(0).getRecruiterName());


                    interviewHolder.moreRecruter.setText(String.format("%s%d", "+",
                            (model.getInterviewers().size() - 1)));
                }

            }
            // This runs after the colour setup, so an empty status still gets coloured but ends up
            // hidden.
            if (TextUtils.isEmpty(model.getInterviewStatusName())) {
                interviewHolder.interviewStatus.setText("---");
                interviewHolder.interviewStatus.setVisibility(View.GONE);
            }

            interviewHolder.interviewDate.setText(model.getFormatedStartDate());
        } else {


            CommnetsHolder commentHolder = (CommnetsHolder) holder;
            // The comment row's badge is recoloured the same way. The mutate() copy is taken
            // before the branches below, which may replace the background.
            GradientDrawable drawable = (GradientDrawable) commentHolder.interviewStatus.getBackground().mutate();

            drawable.setStroke(1, Color.parseColor(activeBgColor));
            // A score of exactly 0.0 counts as "no score" and hides the view. Otherwise it shows
            // one decimal, e.g. 4 becomes "4.0".
            if (model.getScore() != 0.0) {
                commentHolder.score.setText(new DecimalFormat("0.0").format(model.getScore()));
                commentHolder.score.setVisibility(View.VISIBLE);
                Util.changeDrawableBgColor(commentHolder.score, R.color.CF2F2F2);

            } else {
                commentHolder.score.setVisibility(View.GONE);

            }
            // Interview statuses 3 and 4 swap in the inactive_status drawable. All other statuses
            // keep the mutated drawable, set to the active colours.
            if (model.getInterviewStatus() == 3 || model.getInterviewStatus() == 4) {
                commentHolder.interviewStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.inactive_status));
            }
            else {
                drawable.setColor(Color.parseColor(activeBgColor));
                commentHolder.interviewStatus.setTextColor(Color.parseColor(activeColor));
            }
            // Task badges follow the task status: 2 is completed, 3 is cancelled, and anything
            // else is active. Only tasks use the expanded flag for trimming; other rows are cut to
            // 3 lines.
            if (model.getActivityTypeId() == ACTIVITY_TASK) {
                if (model.getTaskStatus() == 2) {
                    drawable.setColor(Color.parseColor(completedBg));
                    commentHolder.interviewStatus.setTextColor(Color.parseColor(completedColor));
                } else if (model.getTaskStatus() == 3) {
                    drawable.setColor(Color.parseColor(cancelledBgColor));
                    commentHolder.interviewStatus.setTextColor(Color.parseColor(cancelledColor));
                } else {
                    drawable.setColor(Color.parseColor(activeBgColor));
                    commentHolder.interviewStatus.setTextColor(Color.parseColor(activeColor));
                }
                commentHolder.comment.setTrim(model.isExpaned());

            } else {
                HigherTextUtil.enableEllipsize(commentHolder.comment, 3);

            }
            commentHolder.userName.setText(model.getCreatedByName());

            // The badge shows only for tasks; its text comes from the task status map.
            if (model.getActivityTypeId() == ACTIVITY_TASK) {
                commentHolder.interviewStatus.setVisibility(View.VISIBLE);
                commentHolder.interviewStatus.setText(setTaskStatus(model));
            } else {
                commentHolder.interviewStatus.setVisibility(View.GONE);
            }
            if (!model.isCanBeDeleted() && !model.isCanBeEdit()) {
                commentHolder.showOptionPopup.setVisibility(View.INVISIBLE);
            } else {
                commentHolder.showOptionPopup.setVisibility(View.VISIBLE);
            }
            // FROM_HTML_MODE_COMPACT needs API 24. Older devices use the single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                commentHolder.comment.setText(Html.fromHtml(model.getText(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                commentHolder.comment.setText(Html.fromHtml(model.getText()));
            }
            commentHolder.commentDate.setText(model.getCreatedOn());


            // The type label is shown as sent; only the interview-row branch lower-cases email
            // labels.
            commentHolder.activityType.setText(model.getActivityType());

        }
    }

    /**
     * Task, stage, comment and stage-comment ids use the card layout. Interview, email, LinkedIn,
     * action-email and any unlisted id use the interview layout.
     */
    @Override
    public int getItemViewType(int position) {

        if (mComments.get(position).getActivityTypeId() == ACTIVITY_TASK || mComments.get(position).getActivityTypeId() == ACTIVITY_STAGE ||
                mComments.get(position).getActivityTypeId() == ACTIVITY_COMMENT || mComments.get(position).getActivityTypeId() == ACTIVITY_STAGE_COMMENT)
            return TASK_COMMENT_VIEW;
        else
            return INTERVIEW_VIEW;
    }

    /**
     * Maps task status 1 to 4 to labels, building the map on each call. Any other status returns
     * null, and the badge then shows empty text.
     */
    private String setTaskStatus(Comment comment) {
        HashMap<Integer, String> statusMap = new HashMap<>();

        statusMap.put(1, "Open");
        statusMap.put(2, "Completed");
        statusMap.put(3, "Cancelled");
        statusMap.put(4, "Close");

        return statusMap.get(comment.getTaskStatus());
    }

    @Override
    public int getItemCount() {
        return this.mComments.size();
    }

    /**
     * Holder for card-layout rows. It is its own click listener for the card, the comment text and
     * the options icon.
     */
    public class CommnetsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        LinearLayout bottomInfoLayout;
        CustomTextview userName;
        CustomTextview commentDate;
        CustomTextview interviewStatus,score;


        CustomTextview activityType;
        ExpandableTextView comment;
        ImageView showOptionPopup;


        public CommnetsHolder(View itemView) {
            super(itemView);
            bottomInfoLayout = (LinearLayout) itemView.findViewById(R.id.linear_bottom_info);
            userName = (CustomTextview) itemView.findViewById(R.id.tv_username);
            comment = (ExpandableTextView) itemView.findViewById(R.id.tv_comment);
            showOptionPopup = itemView.findViewById(R.id.iv_show_comment_option);
            commentDate = itemView.findViewById(R.id.tv_comment_date);
            activityType = itemView.findViewById(R.id.tv_type);
            interviewStatus = (CustomTextview) itemView.findViewById(R.id.tv_interview_type);
            score = (CustomTextview) itemView.findViewById(R.id.tv_score);
            // mClickListener is one adapter field shared by all holders. Each constructor sets it
            // and uses it right away, so each view gets that holder's listener.
            mClickListener=this;
            itemView.setOnClickListener(mClickListener);
            // The method reference sends comment-text taps to the same onClick as the other views.
            comment.setOnClickListener(this::onClick);
            showOptionPopup.setOnClickListener(mClickListener);

        }

        /**
         * Finds which child was tapped by view id. NO_POSITION comes back while the row is being
         * removed or laid out again, and the tap is then ignored so the list is not read at -1.
         */
        @Override
        public void onClick(View view) {
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            final Comment comment = mComments.get(position);
            // Tapping the text of a task toggles its expanded flag and rebinds the whole list,
            // which changes the trim in onBindViewHolder. On other types the tap opens the details
            // instead.
            if (view.getId() == R.id.tv_comment) {
                if (comment.getActivityTypeId() == ACTIVITY_TASK) {
                    if (!mComments.get(getAdapterPosition()).isExpaned())
                        mComments.get(getAdapterPosition()).setExpaned(true);
                    else
                        mComments.get(getAdapterPosition()).setExpaned(false);
                    notifyDataSetChanged();
                }else
            {
                openCommentDetails();
            }


            } else if (view.getId() == R.id.iv_show_comment_option) {
                showOptionPopup(view, position);
            } else {
                openCommentDetails();
            }
        }

        /**
         * Only comment, stage-comment and stage rows open CommentDetailsFragment; tapping the body
         * of a task does nothing. It uses the activity's support fragment manager, not the
         * mFragmentManager passed to the constructor.
         */
        private void openCommentDetails() {
            if(mComments.get(getAdapterPosition()).getActivityTypeId()==ACTIVITY_COMMENT||
                    mComments.get(getAdapterPosition()).getActivityTypeId()==ACTIVITY_STAGE_COMMENT||
                    mComments.get(getAdapterPosition()).getActivityTypeId()==ACTIVITY_STAGE) {


                Bundle args = new Bundle();
                CommentDetailsFragment fragment = new CommentDetailsFragment();
                // The fragment gets the Comment as a Parcelable plus the candidate id.
                args.putParcelable("comment", mComments.get(getAdapterPosition()));
                args.putInt("candidateId", mCandidateId);
                FragmentUtils.addFragment(((AppCompatActivity) mActivity).getSupportFragmentManager(), fragment,
                        true, "Comment Detail",
                        args);


            }
        }
    }

    /**
     * Holder for interview-layout rows, which cover interviews, emails, LinkedIn messages and
     * unlisted types. It handles its own clicks.
     */
    public class InterviewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout bottomInfoLayout;
        CustomTextview recruterName;
        CustomTextview interviewDate;
        CustomTextview interviewStatus;
        CustomTextview activityType;
        CustomTextview moreRecruter;
        CustomTextview interviewTime;
        ExpandableTextView comment;
        LinearLayout interviewsLayout;
        ImageView showOptionPopup;


        public InterviewHolder(View itemView) {
            super(itemView);

            bottomInfoLayout = (LinearLayout) itemView.findViewById(R.id.linear_bottom_info);
            comment = (ExpandableTextView) itemView.findViewById(R.id.tv_comment);
            recruterName = (CustomTextview) itemView.findViewById(R.id.tv_recruiter_name);
            moreRecruter = itemView.findViewById(R.id.tv_more);
            interviewDate = itemView.findViewById(R.id.tv_interview_date);
            interviewTime = itemView.findViewById(R.id.tv_interview_time);
            showOptionPopup = itemView.findViewById(R.id.iv_show_comment_option);
            activityType = itemView.findViewById(R.id.tv_type);
            interviewStatus = itemView.findViewById(R.id.tv_interview_type);
            interviewsLayout = itemView.findViewById(R.id.linear_interviewers);
            // Same shared-listener step as in CommnetsHolder: the field is set, then used
            // immediately for this holder's views.
            mClickListener=this;
            itemView.setOnClickListener(mClickListener);
            showOptionPopup.setOnClickListener(mClickListener);
            comment.setOnClickListener(this);
        }

        /**
         * Tapping the comment text toggles the expanded flag for any type here, tapping the icon
         * opens the menu, and tapping anywhere else opens details.
         */
        @Override
        public void onClick(View view) {
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            final Comment comment = mComments.get(position);

            if (view.getId() == R.id.tv_comment) {
                if (!mComments.get(getAdapterPosition()).isExpaned())
                    mComments.get(getAdapterPosition()).setExpaned(true);
                else
                    mComments.get(getAdapterPosition()).setExpaned(false);
                notifyDataSetChanged();

            } else if (view.getId() == R.id.iv_show_comment_option) {
                showOptionPopup(view, position);
            } else {
                // Email, LinkedIn and stage rows have no detail screen, so a body tap does
                // nothing. Other rows replace the screen with InterviewDetailsFragment, passing
                // the comment, candidate id and vacancy id.
                if (comment.getActivityTypeId() == ACTIVITY_LINKEDIN || comment.getActivityTypeId() == ACTIVITY_EMAIL
                                || comment.getActivityTypeId() == ACTIVITY_STAGE) {

                } else {
                    AppCompatActivity activity = (AppCompatActivity) mActivity;
                    Bundle args = new Bundle();
                    args.putParcelable("comment", comment);
                    args.putInt("candidateId", mCandidateId);
                    args.putInt("vacancyId", mVacancyId);
                    FragmentUtils.replaceFragmentWithAnimation(activity.getSupportFragmentManager(),
                            new InterviewDetailsFragment(), true,
                            context.getString(R.string.interview_details), args);
                }

            }
        }


    }

    /**
     * generate views in parent Layout
     *
     * @param list       items list
     * @param parentView represent layout
     */
    public void generateOneLineTags(ArrayList<Interview.Interviewer> list, LinearLayout parentView) {
        // one-line container for the interviewer tags

        LinearLayout containerLayout = new LinearLayout(App.getContext());
        // Lays out interviewer tags in one 40 dp row. A tag that would overflow the parent's width
        // is dropped.
        containerLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Util.pxFromDp(40)));
        containerLayout.setOrientation(LinearLayout.HORIZONTAL);
        containerLayout.setBackgroundColor(ContextCompat.getColor(App.getContext(), R.color.green));

        // interviewer name TextView and avatar
        for (int i = 0; i < list.size(); i++) {
            // Each tag is a 25 dp avatar followed by the name, inside a padded horizontal
            // LinearLayout.
            TextView itemName = new TextView(App.getContext());
            itemName.setText(list.get(i).getName());

            ImageView ivAvatar = new ImageView(App.getContext());
            ivAvatar.setImageResource(R.drawable.avatar);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.width = Util.pxFromDp(25);
            params.height = Util.pxFromDp(25);
            ivAvatar.setLayoutParams(params);

            // avatar + name tag LinearLayout
            LinearLayout avatarLayout = new LinearLayout(App.getContext());
            avatarLayout.setOrientation(LinearLayout.HORIZONTAL);
            avatarLayout.setPadding(Util.pxFromDp(4), Util.pxFromDp(4), Util.pxFromDp(4), Util.pxFromDp(4));
            avatarLayout.addView(ivAvatar);
            avatarLayout.addView(itemName);
            avatarLayout.setBackgroundColor(ContextCompat.getColor(App.getContext(), R.color.colorPrimary));

            containerLayout.addView(avatarLayout);

            // measure(0, 0) uses UNSPECIFIED specs, which gives the row's natural width with every
            // tag added so far. This is compared with the parent's last measured width, which is 0
            // if the parent has not been measured yet.
            containerLayout.measure(0, 0);
            int containerWidth = containerLayout.getMeasuredWidth();
            int viewWidth = parentView.getMeasuredWidth();
            // Example: with a 300 px parent and tags of 120, 120 and 100 px, the third tag makes
            // 340 px and is removed. The loop goes on, so a later 50 px tag still fits at 290 px.
            // A lone tag that is too wide is set to the parent's width instead of being removed.
            if (containerWidth > viewWidth) {
                Log.v("ContainerWidth:", "" + containerLayout.getMeasuredWidth());
                Log.v("LayoutWidth:", "" + parentView.getMeasuredWidth());
                if (containerLayout.getChildCount() == 1) {
                    avatarLayout.setLayoutParams(new LinearLayout.LayoutParams(parentView.getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT));
                    containerLayout.measure(0, 0);
                } else {
                    containerLayout.removeView(avatarLayout);
                }
            }

        }

        // The row is attached only after the loop, so the parent's measured width stays the same
        // while tags are tested.
        parentView.addView(containerLayout);
        parentView.requestLayout();
    }

    /**
     * The first 11 characters ("Starting at") get the label colour, and the formatted start time
     * follows uncoloured.
     */
    private void setupInterviewTime(InterviewHolder holder, Comment comment) {
        // colour the "Starting at" label
        Spannable wordToSpan = new SpannableString(String.format("%s %s", "Starting at", comment.getFormatedStartAt()));
        wordToSpan.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(holder.comment.getContext(), R.color.media_size_color)),
                0, "Starting at".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.interviewDate.setText(wordToSpan);

        // colour the "Duration:" label
        Spannable wordToSpan2 = new SpannableString(comment.getDuration());
        // The first 9 characters are coloured on the assumption that getDuration begins with the
        // "Duration:" label. A shorter string would make setSpan throw IndexOutOfBoundsException.
        wordToSpan2.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(holder.comment.getContext(), R.color.media_size_color)),
                0, "Duration:".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.interviewTime.setText(wordToSpan2);

    }

    /**
     * Builds the edit/delete menu for one row and hides items the Comment does not allow. The
     * position and Comment are captured now and used when an item is chosen.
     */
    public void showOptionPopup(View view, int position) {

        final Comment comment = mComments.get(position);

        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);


        Menu menu = popupMenu.getMenu();


        MenuInflater menuInflater = popupMenu.getMenuInflater();


        menuInflater.inflate(R.menu.comments_option_popup, menu);


        MenuItem actionEdit = menu.findItem(R.id.action_edit);
        MenuItem actionDelete = menu.findItem(R.id.action_delete);

        if (!comment.isCanBeDeleted())
            actionDelete.setVisible(false);
        if (!comment.isCanBeEdit()) {
            actionEdit.setVisible(false);
        }


        // The listener is set after show(). That still works because item clicks arrive later on
        // the main thread.
        popupMenu.show();

        // Each action goes by activity type. Stage, stage-comment and action-email ids have no
        // delete branch, and email and LinkedIn have no edit branch, so those choices do nothing.
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_delete) {
                if (comment.getActivityTypeId() == ACTIVITY_COMMENT)
                    deleteComment(position);
                else if (comment.getActivityTypeId() == ACTIVITY_INTERVIEW)
                    deleteInterview(position);
                else if (comment.getActivityTypeId() == ACTIVITY_TASK) {
                    deleteTask(position);
                } else if (comment.getActivityTypeId() == ACTIVITY_LINKEDIN) {
                    deleteLinkedin(position);
                } else if (comment.getActivityTypeId() == ACTIVITY_EMAIL) {
                    deleteEmail(position);
                }
            } else if (item.getItemId() == R.id.action_edit) {
                if (comment.getActivityTypeId() == ACTIVITY_COMMENT || comment.getActivityTypeId() == ACTIVITY_STAGE_COMMENT||comment.getActivityTypeId()==ACTIVITY_STAGE)
                    editComment(position);
                else if (comment.getActivityTypeId() == ACTIVITY_INTERVIEW)
                    editInterview(position);
                else if (comment.getActivityTypeId() == ACTIVITY_TASK) {
                    editTask(position);
                }
            }

            // Returning false tells PopupMenu the click was not consumed; all the work has already
            // been started above.
            return false;
        });
    }

    /**
     * Opens AddCommentFragment in edit mode with the comment and candidate id. This fragment also
     * gets the CommentsListener directly. The title comes from context, so a holder must have been
     * created first.
     */
    private void editComment(int position) {

        Bundle arguments = new Bundle();
        AddCommentFragment fragment = new AddCommentFragment();
        arguments.putParcelable("comment", mComments.get(position));
        arguments.putInt("candidateId", mCandidateId);
        arguments.putBoolean("isEdit", true);
        fragment.setArguments(arguments);
        fragment.commentsListener=commentsListener;
        FragmentUtils.addFragment(mFragmentManager,
                fragment, true, context.getString(R.string.comments), arguments);
    }

    /**
     * Opens the scheduling fragment in edit mode with the interview's comment, candidate id and
     * vacancy id, through the constructor's FragmentManager.
     */
    private void editInterview(int position) {
        Bundle arguments = new Bundle();
        HigherScheduleInterviewFragment fragment = new HigherScheduleInterviewFragment();
        arguments.putParcelable("comment", mComments.get(position));
        arguments.putInt("candidateId", mCandidateId);
        arguments.putInt("vacancyId", mVacancyId);
        arguments.putBoolean("isEdit", true);
        fragment.setArguments(arguments);
        FragmentUtils.addFragment(mFragmentManager, fragment, true, "Interview", arguments);
    }


    /**
     * Opens AddTaskFragment in edit mode; the arguments reach it only through
     * FragmentUtils.addFragment.
     */
    private void editTask(int position) {
        Bundle arguments = new Bundle();
        AddTaskFragment fragment = new AddTaskFragment();
        arguments.putParcelable("comment", mComments.get(position));
        arguments.putInt("candidateId", mCandidateId);
        arguments.putInt("vacancyId", mVacancyId);
        arguments.putBoolean("isEdit", true);
        FragmentUtils.addFragment(mFragmentManager, fragment, true, "Task", arguments);
    }

    /**
     * Asks for confirmation first; only the positive button starts the delete request. Both
     * buttons close the dialog.
     */
    private void deleteInterview(final int position) {
        final AlertDailog alertDailog = new AlertDailog(mActivity);
        alertDailog.setDialogListener(new DialogListener() {
            @Override
            public void onPositiveClicked() {
                performDeleteInterview(position);
                alertDailog.dismiss();
            }

            @Override
            public void onNegativeClicked() {
                alertDailog.dismiss();
            }
        });
        alertDailog.show();
        alertDailog.setAlertTitle(Util.getString(R.string.delete_interview));
        alertDailog.setMessage(Util.getString(R.string.delete_interview_message));
        alertDailog.setAlertType(AlertDailog.TYPE_CONFIRM);
    }


    /**
     * Same confirm flow, leading to performDeleteTask.
     */
    private void deleteTask(final int position) {
        final AlertDailog alertDailog = new AlertDailog(mActivity);
        alertDailog.setDialogListener(new DialogListener() {
            @Override
            public void onPositiveClicked() {
                performDeleteTask(position);
                alertDailog.dismiss();
            }

            @Override
            public void onNegativeClicked() {
                alertDailog.dismiss();
            }
        });
        alertDailog.show();
        alertDailog.setAlertTitle(Util.getString(R.string.delete_task));
        alertDailog.setMessage(Util.getString(R.string.delete_task_message));
        alertDailog.setAlertType(AlertDailog.TYPE_CONFIRM);
    }

    /**
     * LinkedIn and email deletes both go to performDeleteMessage. Only the dialog strings differ.
     */
    private void deleteLinkedin(final int position) {
        final AlertDailog alertDailog = new AlertDailog(mActivity);
        alertDailog.setDialogListener(new DialogListener() {
            @Override
            public void onPositiveClicked() {

                performDeleteMessage(position);
                alertDailog.dismiss();
            }

            @Override
            public void onNegativeClicked() {
                alertDailog.dismiss();
            }
        });
        alertDailog.show();
        alertDailog.setAlertTitle(Util.getString(R.string.delete_linkedin));
        alertDailog.setMessage(Util.getString(R.string.delete_linkedin_message));
        alertDailog.setAlertType(AlertDailog.TYPE_CONFIRM);
    }


    /**
     * Same confirm flow as LinkedIn, with email wording.
     */
    private void deleteEmail(final int position) {
        final AlertDailog alertDailog = new AlertDailog(mActivity);
        alertDailog.setDialogListener(new DialogListener() {
            @Override
            public void onPositiveClicked() {
                performDeleteMessage(position);
                alertDailog.dismiss();
            }

            @Override
            public void onNegativeClicked() {
                alertDailog.dismiss();
            }
        });
        alertDailog.show();
        alertDailog.setAlertTitle(Util.getString(R.string.delete_email));
        alertDailog.setMessage(Util.getString(R.string.delete_email_message));
        alertDailog.setAlertType(AlertDailog.TYPE_CONFIRM);
    }

    /**
     * Comment deletes use the feedback title and message strings, then call performDeleteComment.
     */
    private void deleteComment(final int position) {
        final AlertDailog alertDailog = new AlertDailog(mActivity);
        alertDailog.setDialogListener(new DialogListener() {
            @Override
            public void onPositiveClicked() {
                performDeleteComment(position);
                alertDailog.dismiss();
            }

            @Override
            public void onNegativeClicked() {
                alertDailog.dismiss();
            }
        });
        alertDailog.show();
        alertDailog.setAlertTitle(Util.getString(R.string.delete_feedback));
        alertDailog.setMessage(Util.getString(R.string.delete_feedback_message));

        alertDailog.setAlertType(AlertDailog.TYPE_CONFIRM);
    }

    // ------------------------------------------------------------------------------------//
    // Trigger APIs

    private void performDeleteComment(final int position) {
        // The cast needs context to come from an AppCompatActivity. The dialog is closed in both
        // callbacks, so it never stays on screen.
        ProgressDailog.showProgressDailog((AppCompatActivity) context, context.getString(R.string.please_wait), null);
        HashMap<String, String> query = new HashMap<>();
        // The server receives the row's id as a string under "Id".
        query.put("Id", String.valueOf(mComments.get(position).getId()));

        mCommentManager.deleteComment(query, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ProgressDailog.dismiss();
                // position was captured when the menu opened, so the list must not change
                // meanwhile. Retrofit calls onResponse for every HTTP reply, error codes included,
                // so the row is removed only when the reply is successful.
                if (!response.isSuccessful()) return;
                mComments.remove(position);
                notifyDataSetChanged();
                // postSticky keeps the last event of each type, so subscribers that register later
                // still get the reload. The listener call then refreshes this list from its owner.
                EventBus.getDefault().postSticky(new ResumeReloadEvent());
                EventBus.getDefault().postSticky(new ReloadCandidate());
                commentsListener.reloadComments();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure the dialog is closed and the row stays in the list.
                ProgressDailog.dismiss();
            }
        });
    }


    private void performDeleteInterview(final int position) {
        // Same flow as comment deletion, through InterviewManager.
        ProgressDailog.showProgressDailog((AppCompatActivity) context, context.getString(R.string.please_wait), null);
        HashMap<String, Object> query = new HashMap<>();
        query.put("Id", String.valueOf(mComments.get(position).getId()));

        mInterviewManager.deleteInterview(query, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ProgressDailog.dismiss();
                if (!response.isSuccessful()) return;
                mComments.remove(position);
                notifyDataSetChanged();
                // Interview deletes post both sticky reload events but do not call
                // commentsListener.reloadComments.
                EventBus.getDefault().postSticky(new ResumeReloadEvent());
                EventBus.getDefault().postSticky(new ReloadCandidate());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ProgressDailog.dismiss();
            }
        });
    }

    private void performDeleteMessage(final int position) {
        // Message deletes send the id as an Integer rather than a string, and expect a raw
        // ResponseBody.
        ProgressDailog.showProgressDailog((AppCompatActivity) context, context.getString(R.string.please_wait), null);
        HashMap<String, Integer> query = new HashMap<>();
        query.put("Id", mComments.get(position).getId());


        vacanciesManager.deleteTemplateMessage(query, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDailog.dismiss();
                if (!response.isSuccessful()) return;
                mComments.remove(position);
                notifyDataSetChanged();
                // Only ResumeReloadEvent is posted here; the candidate reload and the listener
                // callback are not fired.
                EventBus.getDefault().postSticky(new ResumeReloadEvent());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDailog.dismiss();
            }
        });


    }

    private void performDeleteTask(final int position) {
        // Task deletes go through InterviewManager's deleteTask endpoint, with the id as a string.
        ProgressDailog.showProgressDailog((AppCompatActivity) context, context.getString(R.string.please_wait), null);
        HashMap<String, Object> query = new HashMap<>();
        query.put("Id", String.valueOf(mComments.get(position).getId()));

        mInterviewManager.deleteTask(query, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ProgressDailog.dismiss();
                if (!response.isSuccessful()) return;
                mComments.remove(position);
                notifyDataSetChanged();
                // Task deletes post ResumeReloadEvent and ask the listener to reload, but post no
                // ReloadCandidate event.
                EventBus.getDefault().postSticky(new ResumeReloadEvent());
                commentsListener.reloadComments();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ProgressDailog.dismiss();
            }
        });
    }

    /**
     * Set by each holder constructor just before it registers its click listeners.
     */
    private View.OnClickListener mClickListener;
    int totalTagsWidth = 0;


    /**
     * Badge palettes, each a background and text colour pair in Color.parseColor's #RRGGBB or
     * #AARRGGBB form. The active background is also the stroke colour for every badge.
     */
    String activeBgColor = "#19367dff";
    String activeColor = "#6e92f2";

    private String completedBg = "#f0f8e4";
    private String completedColor = "#6cb33f";

    private String cancelledBgColor = "#fcebec";
    private String cancelledColor = "#e21b24";

    private String schedulBgColor = "#fef6ea";
    private String scheduleColor = "#f8971d";

}
