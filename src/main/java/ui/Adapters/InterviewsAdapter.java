/*
 * Feeds a RecyclerView from one list that holds both date header rows and interview rows, and each
 * item's own view type picks the layout and holder used for it. Binding an interview row fills in
 * the candidate, company, vacancy, times and interviewer tags. It colours the status badge by the
 * status text and shows a join button only in the upcoming list when a meeting link exists.
 * Tapping a row part or a popup menu item either opens VacancyMainActivity with a Bundle naming
 * the screen to load, or sends a status change through interviewManager and posts ReloadData on
 * the default EventBus when the call returns. The context used for these launches is captured in
 * onCreateViewHolder, so it is set before any holder exists to be clicked.
 */
package ui.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.App;

import com.landalin.vacancies.R;

import eventbus.ReloadData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import models.Interview;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rest.InterviewManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.CustomDialogs.ProgressDailog;
import ui.CustomViews.CustomTextview;
import ui.activities.VacancyMainActivity;

import utils.DateUtils;
import utils.HigherTextUtil;
import utils.TextUtil;

public class InterviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and not assigned in this class, so the owner must set it before a popup menu action
     * reaches doAction.
     */
    public InterviewManager interviewManager;
    /**
     * UPCOMING and COMPLETED are the values expected for the constructor's interviewType; binding
     * checks only UPCOMING, which allows the join button to show.
     */
    public static int UPCOMING = 1;
    public static int COMPLETED = 2;
    private FragmentManager fragmentManager;
    private View.OnClickListener mClickListener;
    private ArrayList<Interview> mInterviews = new ArrayList<>();
    private final static long CLICK_TIME_INTERVAL = 300;
    private int mInterviewType;
    private long mLastClickTime = System.currentTimeMillis();
    private boolean isItemClicked = false;
    /**
     * HEADER and INTERVIEW are compared with the view type stored on each item, not with the list
     * kind; onCreateViewHolder builds a header only for HEADER and an interview row for any other
     * value.
     */
    private int HEADER = 1;
    private int INTERVIEW = 2;

    private Animation mAnimation;
    private Animation mFadeInAnimation;
    private int mLastPosition = -1;
    /**
     * Taken from the parent in onCreateViewHolder and reused by the click handlers and openBrowser
     * to start activities.
     */
    private Context context;

    public String idendiKey;
    /**
     * Each status keeps a pair of hex strings for badge background and text, turned into colours
     * by Color.parseColor at bind time.
     */
    private String scheduleTextColor = "#F4A266";
    private String scheduleBgColor = "#FEF8F4";

    private String completedBg = "#f0f8e4";
    private String completedColor = "#6cb33f";

    private String cancelledBg = "#fcebec";
    private String cancelledText = "#e21b24";

    /**
     * Hosts the progress dialog and supplies its message string in doAction.
     */
    private Activity mActivity;

    /**
     * The FragmentActivity supplies the fragment manager and also serves as the activity for
     * dialogs.
     */
    public InterviewsAdapter(FragmentActivity context, int interviewType) {
        fragmentManager = context.getSupportFragmentManager();
        mActivity = context;
        mInterviewType = interviewType;
    }

    /**
     * The adapter keeps the caller's list object itself. clear() empties the earlier list when a
     * different one is set, so a caller holding that earlier list sees it emptied.
     */
    public void setmInterviews(ArrayList<Interview> mInterviews) {
        DateTime dateTime = new DateTime(DateTimeZone.UTC);
        if (this.mInterviews != mInterviews)
            this.mInterviews.clear();
        // Passing the list already held skips the clear, so calling again with the same list only
        // refreshes the rows.
        this.mInterviews = mInterviews;
        notifyDataSetChanged();
    }

    public void addInterview(ArrayList<Interview> mInterviews) {
        // Items are appended at the end of the held list, which after setmInterviews is the
        // caller's own list, so that list grows too; no header rows are added for the new items.
        this.mInterviews.addAll(this.mInterviews.size(), mInterviews);
        notifyDataSetChanged();
    }

    public int getmInterviewsCount() {
        return mInterviews.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the click handlers, which start activities with it after binding.
        context = parent.getContext();
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_interview, parent, false);
        // Every row first gets the interview layout; the HEADER type swaps in the header layout
        // and builds a HeaderHolder instead.
        if (viewType == HEADER) {
            itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.item_header, parent, false);
            return new HeaderHolder(itemView);
        }
        return new InterviewsHolder(itemView);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Any holder that is not an InterviewsHolder is taken as a HeaderHolder, whose title is
        // the item's header date formatted by DateUtils.formatHeaderDate.
        if (viewHolder instanceof InterviewsHolder) {
            InterviewsHolder holder = (InterviewsHolder) viewHolder;
            Interview interview = mInterviews.get(i);
            holder.userName.setText(interview.getPotentialCandidateName());
            holder.companyName.setText(interview.getCompanyName());
            // mutate() gives this row's badge its own drawable state, so the colour and stroke set
            // below do not spread to other rows that share the background resource.
            GradientDrawable gd = (GradientDrawable) holder.interviewStatus.getBackground().mutate();

            // The text is lower-cased and then passed to TextUtil.capitalize for display, while
            // the colour checks below compare the raw status text with exact case.
            holder.interviewStatus.setText(TextUtil.capitalize(interview.getInterviewStatusText().toLowerCase()));
            // Both conditions must hold: a COMPLETED adapter hides the button even when a link
            // exists. equals is called on getMeetingLink(), so the link must not be null.
            if (this.mInterviewType == UPCOMING && !interview.getMeetingLink().equals(""))
                holder.joinBtn.setVisibility(View.VISIBLE);
            else
                holder.joinBtn.setVisibility(View.GONE);
            // Colours are set only for these three exact texts; for any other status the badge
            // keeps its current drawable colour and text colour.
            if (interview.getInterviewStatusText().equals("Completed")) {
                gd.setColor(Color.parseColor(completedBg));
                // Completed and scheduled badges draw their stroke in the background colour, so no
                // outline shows, while cancelled draws its stroke in the text colour.
                gd.setStroke(1, Color.parseColor(completedBg));
                holder.interviewStatus.setTextColor(Color.parseColor(completedColor));
            }
            if (interview.getInterviewStatusText().equals("Cancelled")) {
                gd.setColor(Color.parseColor(cancelledBg));
                gd.setStroke(1, Color.parseColor(cancelledText));
                holder.interviewStatus.setTextColor(Color.parseColor(cancelledText));
            }
            if (interview.getInterviewStatusText().equals("Scheduled")) {
                gd.setColor(Color.parseColor(scheduleBgColor));
                gd.setStroke(1, Color.parseColor(scheduleBgColor));
                holder.interviewStatus.setTextColor(Color.parseColor(scheduleTextColor));
            }
            setupInterviewTime(holder, interview);
            holder.position.setText(interview.getVacancyName());
            holder.interviewMeduim.setText(interview.getInterviewMediumName());


            // interviewers must be non-null, because generateTagsView reads its size first.
            generateTagsView(interview.getInterviewers(), holder);

        } else
            ((HeaderHolder) viewHolder).headerTitle.setText(DateUtils.formatHeaderDate((mInterviews.get(i).getHeaderDate())));

    }


    private void setupInterviewTime(InterviewsHolder holder, Interview interview) {
        // Date and times arrive already formatted from the model; the time reads start and end
        // joined by " - ", e.g. "10:00 - 11:00".
        holder.interviewStartDate.setText(interview.getFormatedDate());
        holder.interviewStartTime.setText(interview.getFormatedStartAt() + " - " + interview.getFormatedEndAt());
    }

    @Override
    public int getItemViewType(int position) {
        // Headers and interviews share one list, so a position indexes both kinds and the view
        // type comes from the item itself.
        return mInterviews.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return mInterviews.size();
    }


    /**
     * Looks up the row's views once and wires listeners that read the item at getAdapterPosition()
     * when tapped, so they follow the row's current position instead of its position at bind time.
     */
    public class InterviewsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CustomTextview userName;
        CustomTextview position;
        CustomTextview interviewStartTime;
        CustomTextview companyName;
        CustomTextview interviewType;
        CustomTextview interviewMeduim;
        CustomTextview interviewStartDate;

        CustomTextview candidateResume;
        CustomTextview joinBtn;
        TextView interviewStatus;

        ImageView showResume;
        LinearLayout ivDetail;
        TextView moreItems;
        TextView tagOneText;
        TextView tagTwoText;
        LinearLayout tagOneLayout;
        LinearLayout tagTowLayout;
        LinearLayout tagThreeLayout;
        TextView tagThreeText;
        ImageView ivShare;
        ImageView moreOptions;


        public InterviewsHolder(View itemView) {
            super(itemView);
            userName = (CustomTextview) itemView.findViewById(R.id.tv_interview_username);
            position = (CustomTextview) itemView.findViewById(R.id.tv_interview_position);
            ivDetail = (LinearLayout) itemView.findViewById(R.id.ln_interviewDetails);
            interviewStartTime = (CustomTextview) itemView.findViewById(R.id.tv_interview_time);
            companyName = (CustomTextview) itemView.findViewById(R.id.tv_company_name);
            interviewType = (CustomTextview) itemView.findViewById(R.id.tv_interview_type);
            interviewMeduim = (CustomTextview) itemView.findViewById(R.id.tv_interview_medium);
            interviewStartDate = (CustomTextview) itemView.findViewById(R.id.tv_interview_date);

            candidateResume = (CustomTextview) itemView.findViewById(R.id.tv_candidate_resume);
            interviewStatus = (TextView) itemView.findViewById(R.id.tv_status);
            showResume = (ImageView) itemView.findViewById(R.id.iv_show_resume);
            moreItems = (TextView) itemView.findViewById(R.id.tv_more);
            tagOneText = (TextView) itemView.findViewById(R.id.tv_tag_one_text);
            tagTwoText = (TextView) itemView.findViewById(R.id.tv_tag_two_text);
            tagOneLayout = (LinearLayout) itemView.findViewById(R.id.linear_tag_one);
            tagTowLayout = (LinearLayout) itemView.findViewById(R.id.linear_tag_two);
            tagThreeLayout = (LinearLayout) itemView.findViewById(R.id.linear_tag_three);

            tagThreeText = (TextView) itemView.findViewById(R.id.tv_tag_three_text);
            ivShare = (ImageView) itemView.findViewById(R.id.iv_vacancy_share);
            moreOptions = (ImageView) itemView.findViewById(R.id.iv_more);
            joinBtn = (CustomTextview) itemView.findViewById(R.id.tv_status_right);


            // mClickListener is adapter-wide state, replaced by each new holder; it is set on the
            // whole row.
            mClickListener = this;


            itemView.setOnClickListener(mClickListener);
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The share icon opens vacancy details with the vacancy id and name.
                    Bundle arguments = new Bundle();
                    arguments.putInt("vacancyId", mInterviews.get(getAdapterPosition()).getVacancyId());
                    arguments.putString("vacancyName", mInterviews.get(getAdapterPosition()).getVacancyName());
                    arguments.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.VACANCY_DETAILS.getName());
                    Intent intent = new Intent(App.getContext(), VacancyMainActivity.class);
                    intent.putExtras(arguments);
                    context.startActivity(intent);
                }
            });

            ivDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen gets the whole interview as a Parcelable plus its ids as
                    // separate extras, with requestServerCall set to true.
                    Bundle args = new Bundle();
                    args.putBoolean("requestServerCall", true);
                    args.putInt("interviewId_", mInterviews.get(getAdapterPosition()).getId());
                    args.putInt("candidateId", mInterviews.get(getAdapterPosition()).getPotentialCandidateId());
                    args.putString("candidateName", mInterviews.get(getAdapterPosition()).getPotentialCandidateName());
                    args.putParcelable("InterviewDetail", mInterviews.get(getAdapterPosition()));
                    args.putInt("vacancyId", mInterviews.get(getAdapterPosition()).getVacancyId());
                    args.putInt("JobApplicationId", mInterviews.get(getAdapterPosition()).getJobApplicationId());
                    args.putBoolean("IsFromInterview", true);
                    args.putString("vacancyName",mInterviews.get(getAdapterPosition()).getVacancyName());

                    args.putBoolean("IsFromInterview", true);
                    args.putInt("jobAppStatusId", mInterviews.get(getAdapterPosition()).getJobApplicationStatusId());
                    args.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.INTERVIEW_DETAILS.getName());
                    Intent intent = new Intent(App.getContext(), VacancyMainActivity.class);
                    intent.putExtras(args);
                    context.startActivity(intent);
                }
            });
            moreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time and passed on, so the popup acts on the row
                    // as it currently sits in the list.
                    showOptionPopup(view, getAdapterPosition());

                }
            });
            joinBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // openBrowser adds a scheme when the link lacks one.
                    openBrowser(mInterviews.get(getAdapterPosition()).getMeetingLink());

                }
            });
        }

        @Override
        public void onClick(View view) {
            // A tap on the row outside its wired children only writes a log line.
            Log.i("xxtag", "hello");


        }


    }

    /**
     * Holds the single title view of a date header row.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        CustomTextview headerTitle;

        public HeaderHolder(View v) {
            super(v);
            headerTitle = (CustomTextview) v.findViewById(R.id.tv_header);
        }
    }

    /**
     * Orders by latest start first: when o2 starts after o1 it returns 1, putting o2 ahead, so
     * Tuesday sorts before Monday; equal start dates give 0.
     */
    public class InterViewComparator implements Comparator<Interview> {
        @Override
        public int compare(Interview o1, Interview o2) {
            if (o2.getStartDate().isAfter(o1.getStartDate()))
                return 1;
            else if (o1.getStartDate().isAfter(o2.getStartDate()))
                return -1;
            else
                return 0;
        }
    }

    /**
     * Orders by earliest start first, the reverse of InterViewComparator; with o1 on Tuesday and
     * o2 on Monday it returns 1, so Monday comes first.
     */
    public class UpcommingInterViewComparator implements Comparator<Interview> {
        @Override
        public int compare(Interview o1, Interview o2) {
            if (o1.getStartDate().isAfter(o2.getStartDate()))
                return 1;
            else if (o2.getStartDate().isAfter(o1.getStartDate()))
                return -1;
            else
                return 0;
        }
    }

    public void showOptionPopup(View v, final int position) {
        // The interview is taken when the popup opens, so the menu acts on that item even if the
        // list changes before a choice is made.
        final Interview interview = mInterviews.get(position);
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        Menu m = popup.getMenu();

        popup.getMenuInflater().inflate(R.menu.interview_option_menu, m);
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each menu id is checked on its own and only one can match. The completed and
                // cancelled items send status 3 and 4 to doAction, and edit opens the edit screen
                // with isEdit true.
                if (item.getItemId() == R.id.action_completed) {
                    doAction(interview.getId(), 3);
                }
                if (item.getItemId() == R.id.action_cancelled) {
                    doAction(interview.getId(), 4);
                }
                if (item.getItemId() == R.id.edit_interview) {
                    Bundle arguments = new Bundle();
                    arguments.putInt("candidateId", interview.getPotentialCandidateId());
                    arguments.putInt("vacancyId", interview.getVacancyId());
                    arguments.putParcelable("InterviewDetail", interview);
                    arguments.putBoolean("isEdit", true);
                    arguments.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.EDIT_INTERVIEW.getName());
                    Intent intent = new Intent(App.getContext(), VacancyMainActivity.class);
                    intent.putExtras(arguments);
                    context.startActivity(intent);
                }
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });

    }

    /**
     * Only the first tag stays visible for three or more interviewers; one or two get a tag each.
     * With zero interviewers all tags and the more badge are hidden.
     */
    private void generateTagsView(ArrayList<Interview.Interviewer> interviewers, InterviewsHolder holder) {

        // With three or more interviewers only the first tag shows, followed by a count of the
        // rest; five interviewers give "+4".
        if (interviewers.size() > 2) {
            holder.tagOneLayout.setVisibility(View.VISIBLE);

            holder.tagTowLayout.setVisibility(View.GONE);
            holder.tagThreeLayout.setVisibility(View.GONE);
            int more = interviewers.size() - 1;
            if (more != 0) {
                holder.moreItems.setVisibility(View.VISIBLE);
                holder.moreItems.setText(String.format("+%d", (interviewers.size() - 1)));
            } else {
                holder.moreItems.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams params1 = (LinearLayout
                    .LayoutParams) holder.tagOneLayout.getLayoutParams();
            params1.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            holder.tagOneText.setText(HigherTextUtil.getFirstName(interviewers.get(0).getName()));
            holder.tagTwoText.setText(HigherTextUtil.getFirstName(interviewers.get(1).getName()));
            holder.tagThreeText.setText(HigherTextUtil.getFirstName(interviewers.get(2).getName()));

        } else if (interviewers.size() == 1) {
            LinearLayout.LayoutParams params1 = (LinearLayout
                    .LayoutParams) holder.tagOneLayout.getLayoutParams();
            params1.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            holder.tagOneLayout.setVisibility(View.VISIBLE);
            holder.tagTowLayout.setVisibility(View.GONE);
            holder.tagThreeLayout.setVisibility(View.GONE);
            holder.moreItems.setVisibility(View.GONE);
            holder.tagOneText.setText(HigherTextUtil.getFirstName(interviewers.get(0).getName()));
        } else if (interviewers.size() == 2) {
            LinearLayout.LayoutParams params1 = (LinearLayout
                    .LayoutParams) holder.tagOneLayout.getLayoutParams();
            // Both weights are set to zero so each of the two tags wraps its own text rather than
            // sharing the row's width by weight.
            params1.weight = 0;
            params1.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            LinearLayout.LayoutParams params2 = (LinearLayout
                    .LayoutParams) holder.tagTowLayout.getLayoutParams();
            params2.weight = 0;
            params2.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            holder.tagOneLayout.setVisibility(View.VISIBLE);
            holder.tagTowLayout.setVisibility(View.VISIBLE);
            holder.tagThreeLayout.setVisibility(View.GONE);
            holder.moreItems.setVisibility(View.GONE);
            holder.tagOneText.setText(HigherTextUtil.getFirstName(interviewers.get(0).getName()));
            holder.tagTwoText.setText(HigherTextUtil.getFirstName(interviewers.get(1).getName()));
        } else {
            // An empty list lands here and hides every tag and the count.
            holder.tagOneLayout.setVisibility(View.GONE);
            holder.tagTowLayout.setVisibility(View.GONE);
            holder.tagThreeLayout.setVisibility(View.GONE);
            holder.moreItems.setVisibility(View.GONE);
        }

    }

    // Groups interviews by start date and inserts a header row before each group
    private ArrayList<Interview> processSegmentedInterViews() {
        // LinkedHashMap keeps the groups in the order each start date first appears. Each item
        // filters the whole list for equal start dates, so a repeated date rebuilds the same group
        // under the same key. For example, starts A, B, A give A:[first, third] and B:[second].
        // The work grows with the square of the list size.
        LinkedHashMap<String, ArrayList<Interview>> interviewMap = new LinkedHashMap<>();
        for (int i = 0; i < mInterviews.size(); i++) {
            final int index = i;
            ArrayList<Interview> temp = StreamSupport
                    .stream(mInterviews)
                    .filter(interview -> interview.getStartDate().compareTo(mInterviews.get(index).getStartDate()) == 0)
                    .collect(Collectors.toCollection(ArrayList::new));
            // The key is the start date's toString, which applyHeader later stores as the header
            // date that onBindViewHolder formats.
            String key = mInterviews.get(i).getStartDate().toString();
            interviewMap.put(key, temp);
        }
        // mInterviews is replaced by a new list, so the list a caller passed to setmInterviews is
        // no longer the one held.
        mInterviews = applyHeader(interviewMap);
        notifyDataSetChanged();
        return mInterviews;
    }


    /**
     * Flattens the groups in map order with a header before each; A:[x, y] and B:[z] become
     * [header A, x, y, header B, z]. Each header is a new Interview carrying only its view type
     * and header date.
     */
    private ArrayList<Interview> applyHeader(LinkedHashMap<String, ArrayList<Interview>> groupInterviews) {
        Iterator iterator = groupInterviews.entrySet().iterator();
        ArrayList<Interview> temp = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry pair = (Map.Entry) iterator.next();
            Interview header = new Interview();
            header.setViewType(HEADER);
            header.setHeaderDate(pair.getKey().toString());
            temp.add(header);
            ArrayList<Interview> interviews = (ArrayList<Interview>) pair.getValue();
            temp.addAll(interviews);

        }
        return temp;
    }

    private void doAction(int interviewId, int status) {

        // The dialog is shown before the request and dismissed in both callbacks, so it closes
        // whether the call succeeds or fails.
        ProgressDailog.showProgressDailog(mActivity,mActivity.getString(R.string.please_wait),null);

        // The request body carries the interview id and the chosen status code under these two
        // keys.
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("InterviewId", interviewId);
        hashMap.put("Status", status);
        interviewManager.doActionInterview(hashMap, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDailog.dismiss();

                // Retrofit calls onResponse for any HTTP reply, error codes included, so the
                // reload is posted whether or not the server accepted the change; subscribers to
                // ReloadData refresh their data.
                EventBus.getDefault().post(new ReloadData());
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network or conversion failure the dialog is dismissed and nothing is
                // reloaded.
                ProgressDailog.dismiss();

            }
        });
    }

    private void openBrowser(String url)
    {
        Uri uriUrl = Uri.parse(url);
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            uriUrl = Uri.parse("http://" +url);


        // ACTION_VIEW lets the system pick an app for the URI; if none can handle it,
        // startActivity throws ActivityNotFoundException.
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        context.startActivity(launchBrowser);
    }

}
