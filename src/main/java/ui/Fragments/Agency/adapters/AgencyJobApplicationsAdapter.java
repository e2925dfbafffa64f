/*
 * Shows a vacancy's job applications as a RecyclerView list of candidate cards, which can end with
 * a "no more data" footer row, and turns taps on a card into navigation or server calls. The host
 * feeds rows through setCandidates, addCandidates and addNoMoreData. getItemViewType picks the
 * card or footer layout from each row's noMoreItems flag, and onBindViewHolder fills cards from
 * the VacancyCandidate model. Card taps go through one debounced handler that opens the resume,
 * toggles the favorite through VacanciesManager, or opens a popup menu. Each popup action is
 * either handed to the host's CandidateCellOptionMenuClicked listener or starts
 * VacancyMainActivity with a Bundle naming the screen to load. The public fields (listener,
 * preferences manager, vacancy manager, vacancy id and name, search text) are shared state the
 * host sets after construction, and each must be in place before the feature that reads it is
 * used.
 */
package ui.Fragments.Agency.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landalin.vacancies.R;

import interfaces.adaptersListeners.CandidateCellOptionMenuClicked;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import managers.SharedPreferanceManager;

import models.Tag;
import models.VacanciesModels.VacancyCandidate;

import okhttp3.ResponseBody;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.CustomViews.CustomTagView;
import ui.CustomViews.CustomTextview;
import ui.CustomViews.FlowLayout;
import ui.Fragments.Interviews.HigherResumeHomeFragment;
import ui.Fragments.Rates._RatingFragment;
import ui.Fragments.Settings.MoveStagesFragment;
import ui.Fragments.Tags.ManageTagsFragment;
import ui.Fragments.Vacancies.HigherVacancyDetailsFragment;
import ui.Fragments.Vacancies.candiate.SendEmailFragment;
import ui.activities.VacancyMainActivity;

import utils.FragmentUtils;
import utils.TextUtil;
import utils.Util;

/**
 * Rows live in one mutable list shared by binding and every click handler. Handlers read it by
 * adapter position at tap time, so replacing or growing the list between bind and tap changes
 * which candidate a tap acts on.
 */
public class AgencyJobApplicationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int DISQUALIFIED = 3;
    public static final int QUALIFIED = 2;
    public static final int ADDED = 0;
    public static final int OPEN = 1;
    public static final int HIRED = 5;


    /**
     * View types returned by getItemViewType; onCreateViewHolder treats anything other than
     * VIEW_TYPE_CANDIDATE as the footer.
     */
    private static final int VIEW_TYPE_NO_MORE = 2;
    private static final int VIEW_TYPE_CANDIDATE = 1;
    /**
     * Minimum gap in milliseconds between two accepted taps on any card, enforced in
     * VacancyViewHolder.onClick.
     */
    private static final long CLICK_TIME_INTERVAL = 300;
    public static final int SUGGESTED = 8;
    /**
     * Starts as an empty list so getItemCount and addCandidates work before the first
     * setCandidates call.
     */
    private ArrayList<VacancyCandidate> mCandidates = new ArrayList<>();
    private FragmentManager fragmentManager;
    private String movedBy;
    private Context context;
    private int[] totalWidth = new int[1];
    /**
     * One timestamp for the whole adapter rather than one per card, so a tap on one card also
     * blocks a tap on another card within the interval. Because it starts at construction time,
     * taps in the first 300 ms after the adapter is built are ignored too.
     */
    private long mLastClickTime = System.currentTimeMillis();
    /**
     * Receives forwarded popup actions such as shortlist, hire, reopen and revoke handshake. It is
     * dereferenced without a check, so the host must set it before a forwarding menu item is
     * picked.
     */
    public CandidateCellOptionMenuClicked menuClickListener;
    public boolean canMove;
    /**
     * Read unconditionally when the options popup opens to decide whether the Tags item shows, so
     * it must be set before the first options tap.
     */
    public SharedPreferanceManager sharedPreferanceManager;
    TypedValue value;
    public boolean userNotLinked;
    /**
     * Text highlighted in each candidate name by TextUtil.getSpannableText; a null value is passed
     * on as an empty string.
     */
    public String searchedText;
    /**
     * Adapter-wide vacancy context. openResume, stage history, rating and tags read these values
     * instead of the candidate's own, and the move flow uses vacancyId only when it is above zero.
     */
    public int vacancyId;
    public String vacancyName;
    /**
     * Compared with "CLOSED" in openResume to tell the resume screen whether the candidate is
     * closed; null or any other value gives false.
     */
    public String entityType;
    public String orgId;
    /**
     * Used only by the like toggle to add or remove a favorite, so it must be set before the first
     * heart tap.
     */
    public VacanciesManager vacanciesManager;
    public String idenediKey;

    /**
     * Only the fragment manager comes in through the constructor. Everything else the cells need,
     * including the context taken in onCreateViewHolder and the public fields, is supplied later.
     */
    public AgencyJobApplicationsAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Returns the live backing list, so a caller that edits it must call a notify method itself
     * before the list redraws.
     */
    public ArrayList<VacancyCandidate> getCandidates() {
        return mCandidates;
    }

    /**
     * Adopts the caller's list as the backing list instead of copying it, then redraws every row.
     */
    public void setCandidates(ArrayList<VacancyCandidate> vacanciesList) {
        mCandidates = vacanciesList;
        notifyDataSetChanged();
    }

    /**
     * Appends after the current last row and redraws everything; an empty list only triggers the
     * redraw.
     */
    public void addCandidates(ArrayList<VacancyCandidate> vacanciesList) {
        mCandidates.addAll(mCandidates.size(), vacanciesList);
        notifyDataSetChanged();
    }


    /**
     * Appends a placeholder candidate whose noMoreItems flag makes getItemViewType return the
     * footer type. The text stored on it is not bound here, because onBindViewHolder fills only
     * VacancyViewHolder rows.
     */
    public void addNoMoreData(String type) {
        VacancyCandidate dummy = new VacancyCandidate();
        dummy.setNoMoreItems(true);
        dummy.setNoMoreItemText(type);
        mCandidates.add(dummy);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for binding, Glide and all click handlers, so none of them can run before a holder
        // has been created.
        context = parent.getContext();
        View view;
        // There are only two layouts: the candidate card, and the footer for every other view
        // type.
        if (viewType == VIEW_TYPE_CANDIDATE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agency_jobapplication, parent, false);
            return new VacancyViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more_data, parent, false);
            return new NoMoreDataViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Read before the type check, so the footer placeholder is fetched too, but nothing is
        // bound for it.
        VacancyCandidate candidate = mCandidates.get(position);
        if (holder instanceof VacancyViewHolder) {
            VacancyViewHolder vacancyViewHolder = (VacancyViewHolder) holder;
            // The vacancy block appears only when the row carries a vacancy name. Its company
            // image falls back to the default company icon both while loading and on error.
            if (candidate.getVacancyName() == null) {
                vacancyViewHolder.vacancyLayout.setVisibility(View.GONE);
            } else {
                vacancyViewHolder.vacancyLayout.setVisibility(View.VISIBLE);
                Glide.with(context).load(candidate.getCompanyPictureURL()).error(R.mipmap.ic_company).placeholder(R.mipmap.ic_company).into(vacancyViewHolder.vacancyImage);
                vacancyViewHolder.jobAppVacancyName.setText(candidate.getVacancyName());
            }
            vacancyViewHolder.candidateName.setText(TextUtil.getSpannableText(searchedText == null ? "" : searchedText, candidate.getName()));
            //Candidate Status

            if (candidate.getJobApplicationStatus() != null && !candidate.getJobApplicationStatus().isEmpty()) {
                vacancyViewHolder.candidateStatus.setVisibility(View.VISIBLE);
                setupCandidateStatus(vacancyViewHolder, candidate);
            } else {
                vacancyViewHolder.candidateStatus.setVisibility(View.GONE);
            }

            //Candidate Position
            vacancyViewHolder.candidatePosition.setText(candidate != null ? candidate.getLocation() : "-");

            // A zero average comment score hides the rating bar, the matching score label and the
            // matching layout together. Any other value shows all three, with the stars taken from
            // the average and the count from getMatchingScoreCount.
            if (candidate.getCommentAverageScore() == 0.0) {
                vacancyViewHolder.ratingBar.setVisibility(View.GONE);
                vacancyViewHolder.matchingScoreLable.setVisibility(View.GONE);
                vacancyViewHolder.matchingLayout.setVisibility(View.GONE);
            } else {

                vacancyViewHolder.ratingBar.setVisibility(View.VISIBLE);
                vacancyViewHolder.matchingScoreLable.setVisibility(View.VISIBLE);
                vacancyViewHolder.matchingLayout.setVisibility(View.VISIBLE);
                vacancyViewHolder.ratingBar.setRating(candidate.getCommentAverageScore());
                vacancyViewHolder.matchinScoreCount.setText((String.valueOf(candidate.getMatchingScoreCount())));
            }

            // The evaluation follows the same zero rule: 0.0 hides both label and score, and any
            // other value shows both.
            if (candidate.getEvaluationScore() == 0.0) {
                vacancyViewHolder.evaluationLable.setVisibility(View.GONE);
                vacancyViewHolder.evaluationScore.setVisibility(View.GONE);
            } else {
                vacancyViewHolder.evaluationLable.setVisibility(View.VISIBLE);
                vacancyViewHolder.evaluationScore.setVisibility(View.VISIBLE);
                setEvaluationBgColor(vacancyViewHolder.evaluationScore, candidate.getEvaluationScore());
                // The "0.#" pattern keeps at most one decimal and drops a trailing zero, so 3.0
                // shows as "3/5" and 4.5 as "4.5/5".
                vacancyViewHolder.evaluationScore.setText(new DecimalFormat("0.#").format(candidate.getEvaluationScore()) + "/5");
            }
            // Cells are recycled, so both labels and values are set on every bind: created on,
            // created by, expected salary and current stage.
            vacancyViewHolder.labelOne.setText(context.getString(R.string.created_on));
            vacancyViewHolder.labelTwo.setText(context.getString(R.string.created_by));
            vacancyViewHolder.labelThree.setText(context.getString(R.string.expectation));
            vacancyViewHolder.labelFour.setText(context.getString(R.string.stage));
            vacancyViewHolder.valueOne.setText(candidate.getCreatedOn());
            vacancyViewHolder.valueTwo.setText(candidate.getCreatedBy());
            vacancyViewHolder.valueThree.setText(getExpectedSalary(candidate));
            vacancyViewHolder.valueFour.setText(candidate.getCurrentStage());
            totalWidth[0] = 0;
            // The tag strip is hidden when the tag list is null or empty and shown otherwise.
            if (mCandidates.get(position).getTags() != null) {
                if (mCandidates.get(position).getTags().size() == 0) {
                    vacancyViewHolder.tagsLayout.setVisibility(View.GONE);
                } else {
                    vacancyViewHolder.tagsLayout.setVisibility(View.VISIBLE);
                }
            } else {
                vacancyViewHolder.tagsLayout.setVisibility(View.GONE);
            }
            // Every bind resets the expanded flag and draws the collapsed strip with at most three
            // tags, so a recycled cell never keeps another row's expanded state.
            candidate.setTagExpanded(false);
            generateTags(vacancyViewHolder.tagsLayout, candidate.getTags(), 3, position);
        }
    }

    /**
     * Builds the expectation value. A positive salary becomes the currency code, a space and the
     * amount with at most one decimal: "EUR" with 2500.5 gives "EUR 2500.5", and with 3000.0 gives
     * "EUR 3000". Zero or a negative amount gives "-".
     */
    private String getExpectedSalary(VacancyCandidate candidate) {
        String exectedSalary;
        double salary = candidate.getExpectedSalary();
        if (salary > 0) {
            exectedSalary = String.format("%s %s", candidate.getExpectedSalaryCurrencyCode(), new DecimalFormat("#.#").format(salary));
        } else {
            exectedSalary = "-";
        }
        return exectedSalary;
    }

    @Override
    public int getItemCount() {
        // Null guard, since setCandidates can store null; in that case the list reports no rows.
        return mCandidates != null ? mCandidates.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholder rows added by addNoMoreData report VIEW_TYPE_NO_MORE, and every real
        // candidate reports VIEW_TYPE_CANDIDATE.
        VacancyCandidate vacancyCandidate = mCandidates.get(position);
        if (!vacancyCandidate.isNoMoreItems()) {
            return VIEW_TYPE_CANDIDATE;
        } else {
            return VIEW_TYPE_NO_MORE;
        }
    }

    /**
     * Footer holder. It keeps no view references and binding leaves it untouched, so the row shows
     * only what item_no_more_data contains.
     */
    public class NoMoreDataViewHolder extends RecyclerView.ViewHolder {
        public NoMoreDataViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * A non-static inner holder, so its listeners can reach the adapter's list, context, fragment
     * manager and managers. The root view, options icon and like icon share this holder's onClick,
     * while the vacancy block and LinkedIn icon get their own listeners.
     */
    public class VacancyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView linkedInIv;
        CustomTextview candidateName;
        ImageView vacancyImage, candidateOptions, like;
        FlowLayout tagsLayout;
        ImageView handshake;
        RatingBar ratingBar;
        CustomTextview evaluationLabel;
        CustomTextview matchinScoreCount;
        LinearLayout potintailSummery;
        CustomTextview candidatePosition;
        LinearLayout ratingBarLayout, cardInfoLayout, matchingLayout, vacancyLayout;
        TextView commentCount, jobAppVacancyName;
        CustomTextview evaluationScore;
        CustomTextview matchingScoreLable;
        CustomTextview evaluationLable;
        CustomTextview labelOne, labelTwo, labelThree, labelFour;
        CustomTextview valueOne, valueTwo, valueThree, valueFour;
        ImageView linkedin;
        CustomTextview candidateStatus;
        View handshakeDivider;
        LinearLayout evaluationLayout;
        View favouriteDivider;

        public VacancyViewHolder(View view) {
            super(view);

            // Initialize Views
            linkedInIv = view.findViewById(R.id.ivLinked);
            candidateName = view.findViewById(R.id.tv_candidate_name);
            candidateOptions = view.findViewById(R.id.iv_options);
            like = view.findViewById(R.id.iv_like);
            tagsLayout = view.findViewById(R.id.flowTags);
            handshake = view.findViewById(R.id.iv_handshake);
            ratingBar = view.findViewById(R.id.ratingBar);
            evaluationLabel = view.findViewById(R.id.tv_evaluation_label);
            matchinScoreCount = view.findViewById(R.id.tv_candidate_score);
            potintailSummery = view.findViewById(R.id.linear_potintail_data);
            candidatePosition = view.findViewById(R.id.tv_location_value);
            ratingBarLayout = view.findViewById(R.id.linear_options);
            cardInfoLayout = view.findViewById(R.id.linar_card_info);
            commentCount = view.findViewById(R.id.tv_comments);
            evaluationScore = view.findViewById(R.id.tv_evaluation_score);
            matchingScoreLable = view.findViewById(R.id.tv_matching_score_label);
            evaluationLable = view.findViewById(R.id.tv_evaluation_label);
            matchingLayout = view.findViewById(R.id.matchinScoreLinear);
            linkedin = view.findViewById(R.id.iv_linkedin);
            jobAppVacancyName = view.findViewById(R.id.tvVacancyName);
            vacancyImage = view.findViewById(R.id.ivVacancyImage);
            vacancyLayout = view.findViewById(R.id.linearVacancyDetails);
            labelOne = view.findViewById(R.id.tv_lable_one);
            labelTwo = view.findViewById(R.id.tv_lable_two);
            labelThree = view.findViewById(R.id.tv_lable_three);
            labelFour = view.findViewById(R.id.tv_lable_four);
            valueOne = view.findViewById(R.id.tv_value_one);
            valueTwo = view.findViewById(R.id.tv_value_two);
            valueThree = view.findViewById(R.id.tv_value_three);
            valueFour = view.findViewById(R.id.tv_value_four);
            handshakeDivider = view.findViewById(R.id.view_handshake_divider);
            favouriteDivider = view.findViewById(R.id.view_favourite_divider);
            candidateStatus = view.findViewById(R.id.tv_user_status);
            // Tapping the vacancy block pushes the vacancy details fragment onto the adapter's
            // fragment manager with the row's vacancy id and name, flagged as coming from a job
            // application.
            vacancyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("vacancyId", mCandidates.get(getAdapterPosition()).getVacancyId());
                    bundle.putString("vacancyName", mCandidates.get(getAdapterPosition()).getVacancyName());
                    bundle.putBoolean("isFromJobApplication", true);
                    FragmentUtils.addFragment(fragmentManager, new HigherVacancyDetailsFragment(), true, context.getString(R.string.opening_details), bundle);
                }
            });
            candidateOptions.setVisibility(View.VISIBLE);
            // Long-pressing the LinkedIn icon copies the candidate's LinkedIn URL to the clipboard
            // as plain text. It returns true so the press is consumed and no click follows.
            linkedInIv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", mCandidates.get(getAdapterPosition()).getLinkedInURL());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Link Copied", Toast.LENGTH_SHORT).show();
                    return true;
                }
            });

            // These three views share onClick below, which tells them apart by view id. The root
            // view has neither of the two checked ids, so it falls through to opening the resume.
            view.setOnClickListener(this);
            candidateOptions.setOnClickListener(this);
            like.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The position is read here for the like branch; the other branches read it again,
            // which gives the same value within one call.
            final int position = getAdapterPosition();
            long now = System.currentTimeMillis();
            // Debounce example: with taps at 1000, 1200 and 1350 ms, the second is dropped (200 <
            // 300) and the third is accepted (350 ms since the last accepted tap). A dropped tap
            // does not move the timestamp.
            if (now - mLastClickTime < CLICK_TIME_INTERVAL) {
                return;
            }
            mLastClickTime = now;
            if (view.getId() == R.id.iv_options) {
                showOptionsPopup(view, getAdapterPosition());
            } else if (view.getId() == R.id.iv_like) {
                // The heart toggles. A favorite row calls the remove endpoint and any other row
                // calls the add endpoint; the flag itself changes only after the server replies
                // 200.
                if (mCandidates.get(position).getIsFavorite())
                    removeFavoriteCandidate(position);
                else
                    favoriteCandidate(position);
            } else {
                openResume(getAdapterPosition());
            }
        }

        /**
         * Builds the per-row options menu from R.menu.vacancy_suggested_candidate. It then shows
         * or hides items by the row's tab id, handshake status, the user's permissions and
         * LinkedIn presence, in that order, so later rules override earlier ones for the same
         * item.
         */
        private void showOptionsPopup(View view, final int position) {

            final VacancyCandidate vacancyCandidate = mCandidates.get(position);
            PopupMenu popupMenu = new PopupMenu(context, view, Gravity.END);
            popupMenu.getMenuInflater().inflate(R.menu.vacancy_suggested_candidate, popupMenu.getMenu());
            Menu menu = popupMenu.getMenu();
            final MenuItem shortlist = menu.findItem(R.id.action_shortlist);
            final MenuItem discuilify = menu.findItem(R.id.action_disqualify);
            final MenuItem tags = menu.findItem(R.id.action_tags);
            final MenuItem hire = menu.findItem(R.id.action_hire);
            final MenuItem comment = menu.findItem(R.id.action_comment);
            final MenuItem backToSuggested = menu.findItem(R.id.action_back_to_suggested);
            final MenuItem candidateDisengage = menu.findItem(R.id.action_candidate_disengage);
            final MenuItem disengage = menu.findItem(R.id.action_disengage);
            final MenuItem move = menu.findItem(R.id.action_move);
            final MenuItem stageHistory = menu.findItem(R.id.action_stage_history);
            final MenuItem connect = menu.findItem(R.id.action_connect);
            final MenuItem close = menu.findItem(R.id.action_close);
            final MenuItem reopen = menu.findItem(R.id.action_reopen);
            final MenuItem linkedinMessage = menu.findItem(R.id.action_linkedin_message);
            final MenuItem revokeHandshake = menu.findItem(R.id.action_revoke_handshake);
            // Hidden first so that only tab 1 shows it. Rows with a tab id outside 1 to 4 keep the
            // menu's XML visibility for every other item.
            backToSuggested.setVisible(false);
            // Tab 1 shows disqualify, tags, comment, connect and back-to-suggested, and hides
            // hire, close, shortlist and stage history.
            if (vacancyCandidate.getTabId() == 1) {
                hire.setVisible(false);
                close.setVisible(false);
                discuilify.setVisible(true);
                shortlist.setVisible(false);
                tags.setVisible(true);
                comment.setVisible(true);
                connect.setVisible(true);
                stageHistory.setVisible(false);
                backToSuggested.setVisible(true);
            } else if (vacancyCandidate.getTabId() == 2) {
                hire.setVisible(false);
                tags.setVisible(true);
                shortlist.setVisible(true);
                comment.setVisible(true);
                discuilify.setVisible(true);
                connect.setVisible(true);
                backToSuggested.setVisible(false);
                close.setVisible(false);
                stageHistory.setVisible(true);
            } else if (vacancyCandidate.getTabId() == 3) {
                backToSuggested.setVisible(false);
                move.setVisible(true);
                shortlist.setVisible(false);
                tags.setVisible(true);
                close.setVisible(true);
                connect.setVisible(true);
                stageHistory.setVisible(true);
                comment.setVisible(true);
            } else if (vacancyCandidate.getTabId() == 4) {
                backToSuggested.setVisible(false);
                reopen.setVisible(true);
                move.setVisible(true);
                shortlist.setVisible(false);
                tags.setVisible(true);
                close.setVisible(false);
                connect.setVisible(true);
                stageHistory.setVisible(true);
                comment.setVisible(true);

            }
            // Revoke handshake is offered only when the status string equals "Done" exactly; null
            // or any other text hides it.
            if (vacancyCandidate.getHandshakeStatus() != null && vacancyCandidate.getHandshakeStatus().equals("Done")) {
                revokeHandshake.setVisible(true);
            } else {
                revokeHandshake.setVisible(false);
            }
            // This permission check runs after the tab rules and overrides them for Tags: the item
            // shows for admin or recruiter users, and otherwise only for team members.
            if (!sharedPreferanceManager.isAllowedForAdminRecruter()) {
                if (sharedPreferanceManager.isTeamMember()) {
                    tags.setVisible(true);
                } else {
                    tags.setVisible(false);
                }
            } else {
                tags.setVisible(true);
            }
            // LinkedIn message shows exactly when the row reports a LinkedIn profile; this is the
            // last visibility rule applied.
            linkedinMessage.setVisible(vacancyCandidate.isHaveLinkedIn());
            popupMenu.show();
            // Every branch below returns true, marking the item as handled. position and
            // vacancyCandidate are the values captured when the popup opened.
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    Bundle bundle = new Bundle();
                    Intent intent;
                    // Forwarding cases hand the listener whatever row sits at the captured
                    // position at tap time, while the screen-launching cases use vacancyCandidate,
                    // the model captured when the popup opened.
                    switch (item.getItemId()) {
                        case R.id.action_shortlist:
                            menuClickListener.onShortListClicked(mCandidates.get(position), position);
                            break;
                        case R.id.action_reopen:
                            menuClickListener.onReopenClicked(mCandidates.get(position), position);
                            break;
                        case R.id.action_hire:
                            menuClickListener.onHiredClicked(mCandidates.get(position), position);
                            break;
                        case R.id.action_back_to_suggested:
                            menuClickListener.onBackToSuggestedClicked(mCandidates.get(position), position);
                            break;
                        case R.id.action_disengage:
                            menuClickListener.onDisengage(mCandidates.get(position), position);
                            break;
                        case R.id.action_candidate_disengage:
                            menuClickListener.onCandidateDisengage(mCandidates.get(position), position);
                            break;
                        // Comment opens VacancyMainActivity on the activities screen for this
                        // candidate, vacancy and job application; FragmentToLoad names the screen
                        // the activity should show.
                        case R.id.action_comment:
                            bundle.putInt("candidateId", vacancyCandidate.getId());
                            bundle.putInt("vacancyId", vacancyCandidate.getVacancyId());
                            bundle.putInt("JobApplicationId", vacancyCandidate.getJobapplicationId());
                            bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.SHOW_ACTIVITIES.getName());
                            bundle.putBoolean("isMyCandidate_", true);
                            intent = new Intent(context, VacancyMainActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                            break;
                        // Move, close and disqualify share one launch of the move-stage screen and
                        // differ only in MoveType.
                        case R.id.action_move:
                        case R.id.action_close:
                        case R.id.action_disqualify:
                            // Move from tab 4 becomes MOVE_CLOSE and move from any other tab
                            // becomes MOVE. Close and disqualify both become CLOSE and also send
                            // EntityType "closeAs".
                            if (item.getItemId() == R.id.action_move) {
                                if (vacancyCandidate.getTabId() == 4) {
                                    bundle.putSerializable("MoveType", MoveStagesFragment.ACTION_TYPE.MOVE_CLOSE);
                                } else {
                                    bundle.putSerializable("MoveType", MoveStagesFragment.ACTION_TYPE.MOVE);
                                }
                            } else {
                                bundle.putSerializable("MoveType", MoveStagesFragment.ACTION_TYPE.CLOSE);
                                bundle.putString("EntityType", "closeAs");
                            }
                            bundle.putInt("StageId", vacancyCandidate.getStageId());
                            bundle.putInt("candidateId", vacancyCandidate.getId());
                            // An adapter-wide vacancyId above zero wins; otherwise the row's own
                            // vacancy id is sent. For example, vacancyId 0 with a row of vacancy
                            // 42 sends 42.
                            bundle.putInt("vacancyId", vacancyId > 0 ? vacancyId : vacancyCandidate.getVacancyId());
                            bundle.putInt("JobApplicationId", vacancyCandidate.getJobapplicationId());
                            bundle.putParcelable("Candidate", vacancyCandidate);
                            bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.MOVE_STAGE.getName());
                            bundle.putBoolean("isMyCandidate_", true);
                            intent = new Intent(context, VacancyMainActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                            break;
                        // A Bundle keeps the last value written for each key, so vacancyId and
                        // vacancyName end up as the row's own values, replacing the adapter-wide
                        // ones put just before.
                        case R.id.action_stage_history:
                            bundle.putInt("candidateId", vacancyCandidate.getId());
                            bundle.putInt("vacancyId", vacancyId);
                            bundle.putString("vacancyName", vacancyName);
                            bundle.putString("candidateName", vacancyCandidate.getName());
                            bundle.putInt("vacancyId", vacancyCandidate.getVacancyId());
                            bundle.putString("vacancyName", vacancyCandidate.getVacancyName());
                            bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.STAGE_HISTORY.getName());
                            bundle.putBoolean("isMyCandidate_", true);
                            intent = new Intent(context, VacancyMainActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                            break;
                        // Rating pushes the rating fragment with an empty rates list. It casts the
                        // context to VacancyMainActivity to get that activity's fragment manager,
                        // so this path needs the list to be hosted in that activity.
                        case R.id.action_rate:
                            bundle.putParcelableArrayList("rates", new ArrayList<>());
                            bundle.putInt("candidateId", vacancyCandidate.getId());
                            bundle.putInt("vacancyId", vacancyId);
                            bundle.putString("vacancyName", vacancyName);
                            _RatingFragment _ratingFragment = new _RatingFragment();
                            FragmentUtils.addFragment(((VacancyMainActivity) context).getSupportFragmentManager(), _ratingFragment, true, context.getString(R.string.rating), bundle);
                            break;
                        // Revoking the handshake is left entirely to the host listener, which gets
                        // the row and its position.
                        case R.id.action_revoke_handshake:
                            menuClickListener.onRevokeHandShakeClicked(mCandidates.get(position), position);
                            break;
                        // Tags opens the tag manager screen with the row's current tags. The later
                        // vacancyId put replaces the adapter-wide value with the row's own.
                        case R.id.action_tags:
                            new ManageTagsFragment();
                            bundle = new Bundle();
                            bundle.putParcelableArrayList("TagsList", mCandidates.get(position).getTags());
                            bundle.putInt("vacancyId", vacancyId);
                            bundle.putInt("candidateId", vacancyCandidate.getId());
                            bundle.putInt("vacancyCandidateTagId", vacancyCandidate.getVacancyCandidateTagId());
                            bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.TAGS.getName());
                            bundle.putBoolean("isMyCandidate_", true);
                            bundle.putInt("vacancyId", vacancyCandidate.getVacancyId());
                            intent = new Intent(context, VacancyMainActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                            break;
                        // Email and LinkedIn message share one launch. isEmail switches the
                        // connect type and the title, and the candidate's email goes along in both
                        // cases.
                        case R.id.action_linkedin_message:
                        case R.id.action_email:
                            boolean isEmail = item.getItemId() == R.id.action_email;
                            new SendEmailFragment();
                            bundle = new Bundle();
                            bundle.putParcelableArrayList("TagsList", mCandidates.get(position).getTags());
                            bundle.putInt("vacancyId", vacancyId);
                            bundle.putString("CandidateEmail", mCandidates.get(position).getEmail());
                            bundle.putInt("candidateId", vacancyCandidate.getId());
                            bundle.putString("candidateName", vacancyCandidate.getName());
                            bundle.putInt("EntityType", isEmail ? SendEmailFragment.ConnectType.EMAIL.getValue() : SendEmailFragment.ConnectType.LINKEDIN.getValue());
                            bundle.putInt("vacancyCandidateTagId", vacancyCandidate.getVacancyCandidateTagId());
                            bundle.putString("Title", isEmail ? context.getString(R.string.send_email) : "LinkedIn Message");
                            bundle.putInt("vacancyId", vacancyCandidate.getVacancyId());
                            bundle.putString("vacancyName", vacancyCandidate.getVacancyName());
                            bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.EMAIL_LINKEDIN.getName());
                            bundle.putBoolean("isMyCandidate_", true);
                            intent = new Intent(context, VacancyMainActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                            break;
                    }

                    // Returning true for every item, including ids with no case, marks the click
                    // as consumed.
                    return true;
                }
            });
        }

        /**
         * Sends a body holding only the candidate id. A 200 reply sets the favorite flag and
         * redraws the whole list so the heart updates.
         */
        private void favoriteCandidate(final int position) {
            HashMap<String, Object> body = new HashMap<>();
            body.put("id", mCandidates.get(position).getId());
            vacanciesManager.favoriteCandidate(body, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only status 200 counts; any other code, including other 2xx codes, leaves
                    // the flag unchanged.
                    if (response.code() == 200) {
                        mCandidates.get(position).setIsFavorite(true);
                        notifyDataSetChanged();
                    }
                }

                // Network failures are dropped with no handling, so the heart keeps its old state
                // and the user sees no message.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }

        /**
         * Mirrors favoriteCandidate with the same body but a different endpoint; a 200 reply
         * clears the flag.
         */
        private void removeFavoriteCandidate(final int position) {
            HashMap<String, Object> body = new HashMap<>();
            body.put("id", mCandidates.get(position).getId());
            vacanciesManager.removeFavoriteCandidate(body, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        mCandidates.get(position).setIsFavorite(false);
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Pushes the resume screen on the adapter's fragment manager with requestServerCall set,
     * passing the whole candidate plus its ids, stage, tab and job application status. The vacancy
     * id and name come from the adapter fields, not from the row.
     */
    private void openResume(int position) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("requestServerCall", true);
        bundle.putInt("StageId", mCandidates.get(position).getStageId());
        bundle.putInt("candidateId", mCandidates.get(position).getId());
        bundle.putString("candidateName", mCandidates.get(position).getName());
        bundle.putString("CandidateEmail", mCandidates.get(position).getEmail());
        bundle.putParcelable("Candidate", mCandidates.get(position));
        bundle.putInt("vacancyId", vacancyId);
        bundle.putBoolean("isFromJobApplication", true);
        bundle.putString("vacancyName", vacancyName);
        // "CLOSED" is the receiver of equals, so a null entityType gives false instead of
        // throwing.
        bundle.putBoolean("is_closed_candidate", "CLOSED".equals(entityType));
        bundle.putInt("tabId_", mCandidates.get(position).getTabId());
        bundle.putInt("JobApplicationId", mCandidates.get(position).getJobapplicationId());
        bundle.putInt("jobAppStatusId", mCandidates.get(position).getJobApplicationStatusId());
        HigherResumeHomeFragment resumeHomeFragment = new HigherResumeHomeFragment();
        FragmentUtils.addFragment(fragmentManager, resumeHomeFragment, true, context.getString(R.string.resume), bundle);
    }

    /**
     * Rebuilds the tag strip from scratch with at most itemsToDisplay chips. A trailing text view
     * then shows the hidden count or "less", and tapping it toggles between the collapsed and full
     * views.
     */
    private void generateTags(FlowLayout container, final ArrayList<Tag> tags, int itemsToDisplay, final int position) {

        // Clearing first stops repeated calls on a recycled or toggled container from stacking
        // chips.
        container.removeAllViews();
        container.requestLayout();

        // With null tags the container stays empty, with no count view and no toggle.
        if (tags != null) {
            int count = tags.size();
            // count is the smaller of the tag count and itemsToDisplay: 5 tags with a limit of 3
            // draw three chips, and 2 tags with a limit of 3 draw both.
            if (tags.size() <= itemsToDisplay) {
                count = tags.size();
            } else if (tags.size() > itemsToDisplay) {
                count = itemsToDisplay;
            }
            for (int i = 0; i < count; i++) {
                Tag tag = tags.get(i);
                CustomTagView tagView = new CustomTagView(context);
                tagView.hideDelete();
                tagView.setTitle(tag.getTagName());
                container.addView(tagView);
            }
            // The count view is added whenever tags is non-null, even when its text stays empty.
            // An empty count view still has 16 dp padding on each side and can be tapped.
            final TextView countView = new TextView(context);
            countView.setTextColor(Util.getAttrPrimaryColor(context));
            countView.setPadding(Util.pxFromDp(16), 0, Util.pxFromDp(16), 0);

            // Worked cases: 5 tags collapsed show "+2". Expanded, they are drawn with
            // itemsToDisplay 5, which equals the size and is not 3, so "less" shows. Exactly 3
            // tags show no text in either state, because expanding draws them with itemsToDisplay
            // 3.
            if (tags.size() > itemsToDisplay) {
                countView.setText(String.format("+%d", tags.size() - itemsToDisplay));
            } else if (tags.size() == itemsToDisplay) {
                if (itemsToDisplay != 3) {
                    countView.setText("less");
                }
            }
            container.addView(countView);
            // The closure holds the container, the list and the bind-time position. Each tap
            // redraws through generateTags, which attaches a fresh listener to the new count view.
            countView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The expanded flag is stored on the model so the next tap knows which way to
                    // toggle. A rebind always calls generateTags with 3 and clears this flag, so
                    // the strip and the flag both start collapsed.
                    if (mCandidates.get(position).isTagExpanded()) {
                        generateTags(container, tags, 3, position);
                        mCandidates.get(position).setTagExpanded(false);
                    } else {
                        generateTags(container, tags, tags.size(), position);
                        mCandidates.get(position).setTagExpanded(true);
                    }
                }
            });
        }
    }

    /**
     * Styles the status chip with the status text and the same pale background and text color for
     * every status. The background is cast to GradientDrawable, so the chip's background in the
     * layout must be that type.
     */
    private void setupCandidateStatus(VacancyViewHolder myViewHolder, VacancyCandidate vacancyCandidate) {

        myViewHolder.candidateStatus.setText(vacancyCandidate.getJobApplicationStatus());
        // mutate() gives this chip its own drawable state, so changing its corner radius and color
        // does not alter other views that loaded the same background resource.
        GradientDrawable drawable = (GradientDrawable) myViewHolder.candidateStatus.getBackground().mutate();
        drawable.setCornerRadius(Util.pxFromDp(5));
        myViewHolder.candidateStatus.setVisibility(View.VISIBLE);
        drawable.setColor(Color.parseColor("#19367dff"));
        myViewHolder.candidateStatus.setTextColor(Color.parseColor("#6e92f2"));
        drawable.mutate();
    }


    /**
     * Called by binding only when the evaluation score is nonzero, just before the score text is
     * set.
     */
    private void setEvaluationBgColor(TextView textView, double score) {
    }


}
