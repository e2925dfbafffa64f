/*
 * Binds a list of vacancy candidates into recycler rows showing a name with search highlighting,
 * source, position, favourite state, a status stripe, counts, an avatar and tags, and routes every
 * tap on a row. A tap on the row body opens the resume screen. The heart toggles favourite state
 * through VacanciesManager and only updates the row when the reply is HTTP 200. The options icon
 * opens a popup whose items depend on the candidate's status id, and each choice either goes to
 * the CandidateCellOptionMenuClicked listener or opens another fragment with a Bundle. All rows
 * share the candidate list, the context captured in onCreateViewHolder and one click timestamp,
 * and menuClickListener and vacanciesManager must be set before rows are clicked.
 */
package ui.Adapters.VacancyAdapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.App;

import com.landalin.vacancies.R;
import com.squareup.picasso.Picasso;

import interfaces.adaptersListeners.CandidateCellOptionMenuClicked;

import java.util.ArrayList;
import java.util.HashMap;

import models.VacanciesModels.VacancyCandidate;

import okhttp3.ResponseBody;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.CustomViews.CircularImageView;
import ui.CustomViews.CustomTextview;
import ui.CustomViews.PultedItemLayout;
import ui.Fragments.Comments.HigherCommentsFragment;
import ui.Fragments.Interviews.HigherResumeHomeFragment;
import ui.Fragments.Rates._RatingFragment;
import ui.Fragments.Settings.MoveStagesFragment;
import ui.Fragments.Tags.ManageTagsFragment;
import ui.activities.VacancyMainActivity;

import utils.FragmentUtils;
import utils.HigherTagsUtils;
import utils.HigherTextUtil;

public class VacancyCandidatesAdapter_ extends RecyclerView.Adapter<VacancyCandidatesAdapter_.VacancyViewHolder> {

    /**
     * Captured from the parent in onCreateViewHolder, so it is null until the first row is
     * created; binding, the popup and the click handlers all read it, and the popup branches cast
     * it to VacancyMainActivity.
     */
    private Context context;
    public CandidateCellOptionMenuClicked menuClickListener;
    public VacanciesManager vacanciesManager;
    /**
     * Job application status ids compared against getJobApplicationStatusId(); ids without a
     * constant here, such as 4, 6 or 7, fall through every status branch below.
     */
    private final int ADDED = 0;
    private final int OPEN = 1;
    private final int QUALIFIED = 2;
    private final int DISQUALIFIED = 3;
    private final int HIRED = 5;
    private final int SUGGESTED = 8;
    private FragmentManager fragmentManager;
    /**
     * Minimum gap in milliseconds between handled clicks; taps closer together than this are
     * dropped in onClick.
     */
    private static final long CLICK_TIME_INTERVAL = 300;
    public int vacancyId;

    /**
     * One timestamp for the whole adapter, so the debounce spans all rows: a tap on one row 200 ms
     * after a handled tap on another is ignored. It starts at construction time, so taps in the
     * first 300 ms after the adapter is created are ignored as well.
     */
    private long mLastClickTime = System.currentTimeMillis();
    private ArrayList<VacancyCandidate> mCandidates = new ArrayList<>();
    /**
     * Query used to highlight matches in the candidate name; null is treated as an empty query.
     */
    public String searchedText;
    /**
     * Held in a one-element array so HigherTagsUtils.tagBuilder can write a width back into a
     * value this adapter also sees; it is reset to zero before each row's tags are built.
     */
    private int[] totalWidth = new int[1];

    public VacancyCandidatesAdapter_(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public ArrayList<VacancyCandidate> getCandidates() {
        return mCandidates;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here; notifyDataSetChanged then redraws every row.
     */
    public void setCandidates(ArrayList<VacancyCandidate> mCandidates) {
        this.mCandidates = mCandidates;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VacancyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Stores the parent's context for later use in binding, the popup and the click handlers.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vacancy_candidate, viewGroup, false);
        return new VacancyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VacancyViewHolder viewHolder, int i) {

        VacancyCandidate candidate = mCandidates.get(i);

        viewHolder.candidateName.setText(HigherTextUtil.getSpannableText((searchedText == null) ? "" : searchedText, candidate.getName()));

        String source;

        // A null or empty creator is shown as "---" after the source label text.
        if (TextUtils.isEmpty(candidate.getCreatedBy())) {
            source = "---";
        } else {
            source = candidate.getCreatedBy();
        }
        viewHolder.sourceLabel.setText(String.format("%s%s", context.getString(R.string.source), source));
        viewHolder.candidatePosition.setText((candidate != null) ? candidate.getPosition() : "-- --");

        if (candidate.getIsFavorite()) {
            viewHolder.like.setImageResource(R.mipmap.ic_liked);
        } else {
            viewHolder.like.setImageResource(R.mipmap.ic_like);
        }

        // Status 5 (hired) shows the stripe in colorPrimary and status 3 (disqualified) shows it
        // in red. Any other id hides it with INVISIBLE, which keeps its layout space. Every branch
        // sets the visibility, so a recycled row never keeps the stripe of its previous candidate.
        if ((candidate.getJobApplicationStatusId() == HIRED)) {
            viewHolder.statusLine.setVisibility(View.VISIBLE);
            viewHolder.statusLine.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else if (candidate.getJobApplicationStatusId() == DISQUALIFIED) {
            viewHolder.statusLine.setVisibility(View.VISIBLE);
            viewHolder.statusLine.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
        } else {
            viewHolder.statusLine.setVisibility(View.INVISIBLE);
        }

        viewHolder.candidateCompanies.setTitle(String.valueOf(mCandidates.get(i).getCompaniesCount()));
        viewHolder.jobApplications.setTitle(String.valueOf(mCandidates.get(i).getJobApplicationCount()));
        viewHolder.candidateLocation.setTitle(String.valueOf(mCandidates.get(i).getLocation()));
        viewHolder.candidateExperience.setTitle(String.valueOf(mCandidates.get(i).getExperience()));

        // Picasso shows the avatar drawable while loading and also when the URL fails to load.
        Picasso.get().load(mCandidates.get(i).getImageUrl()).
                error(R.drawable.avatar).
                placeholder(R.drawable.avatar).into(viewHolder.candidateImg);

        totalWidth[0] = 0;

        // With a null tag list the layout's visibility is left untouched, so a recycled row keeps
        // whatever visibility its previous candidate set.
        if (mCandidates.get(i).getTags() != null) {
            if (mCandidates.get(i).getTags().size() == 0) {
                viewHolder.tagsLayout.setVisibility(View.GONE);
            } else {
                viewHolder.tagsLayout.setVisibility(View.VISIBLE);
            }
        }

        // Called even when the tag list is null or empty; it receives the row's tag layout and the
        // width counter that was just zeroed.
        HigherTagsUtils.tagBuilder(mCandidates.get(i).getTags(), Color.parseColor("#B2DFDB"), viewHolder.tagsLayout, totalWidth, context, false);

    }

    @Override
    public int getItemCount() {
        // Handles setCandidates(null) by reporting zero rows.
        return (mCandidates != null) ? mCandidates.size() : 0;
    }

    /**
     * A non-static inner class, so the handlers can reach the adapter's list, context, listener
     * and shared click timestamp.
     */
    public class VacancyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CustomTextview candidateName, candidatePosition, sourceLabel;
        ImageView candidateOptions, like;
        LinearLayout tagsLayout;
        View statusLine;
        PultedItemLayout candidateExperience, candidateCompanies, jobApplications, candidateLocation;
        CircularImageView candidateImg;

        public VacancyViewHolder(@NonNull View itemView) {
            super(itemView);

            candidateName = itemView.findViewById(R.id.tv_candidate_name);
            candidateOptions = itemView.findViewById(R.id.iv_options);
            like = itemView.findViewById(R.id.iv_like);
            tagsLayout = itemView.findViewById(R.id.linear_tags);
            statusLine = itemView.findViewById(R.id.view_status_line);
            candidatePosition = itemView.findViewById(R.id.tv_candidate_position);
            sourceLabel = itemView.findViewById(R.id.tv_source_lable);
            candidateExperience = itemView.findViewById(R.id.pulted_candidate_expierence);
            candidateCompanies = itemView.findViewById(R.id.pulted_candidate_companies);
            jobApplications = itemView.findViewById(R.id.pulted_job_applications);
            candidateLocation = itemView.findViewById(R.id.pulted_interviews_location);
            candidateImg = itemView.findViewById(R.id.iv_userImage);

            // One listener serves the whole row, the options icon and the heart; onClick tells
            // them apart by view id, and any other id counts as a row tap.
            itemView.setOnClickListener(this);
            candidateOptions.setOnClickListener(this);
            like.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // NO_POSITION means the row is no longer tied to a data item, for example while it is
            // being removed, so the click is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;

            //prevent click in 300ms.
            long currentClickTime = System.currentTimeMillis();
            // Example: if the previous handled click was at 1000 ms and this one is at 1250 ms,
            // 250 < 300, so it returns without moving the timestamp; a click at 1300 ms would
            // pass.
            long elapsedTime = currentClickTime - mLastClickTime;
            if (elapsedTime < CLICK_TIME_INTERVAL)
                return;
            mLastClickTime = currentClickTime;

            if (v.getId() == R.id.iv_options) {
                showOptionsPopup(v, getAdapterPosition());
            } else if (v.getId() == R.id.iv_like) {
                // The current flag decides which request is sent: a favourite is removed,
                // otherwise it is added. The icon changes only after the server replies.
                if (mCandidates.get(position).getIsFavorite()) {
                    removeFavoriteCandidate(position);
                } else {
                    favoriteCandidate(position);
                }
            } else {
                // A row tap opens the resume screen on the constructor's fragment manager, passing
                // the candidate's id, name, the parcelable candidate and vacancyId.
                Bundle bundle = new Bundle();
                bundle.putBoolean("requestServerCall", true);
                bundle.putInt("candidateId", mCandidates.get(position).getId());
                bundle.putString("candidateName", mCandidates.get(position).getName());
                bundle.putParcelable("Candidate", mCandidates.get(position));
                bundle.putParcelable("Candidate", mCandidates.get(position));
                bundle.putInt("vacancyId", vacancyId);
                FragmentUtils.addFragment(fragmentManager, new HigherResumeHomeFragment(), true, context.getString(R.string.resume), bundle);
            }
        }
    }

    /**
     * Builds the popup for one candidate. Every item is first made visible and then hidden
     * according to status, so for a status id that matches none of the branches, all items except
     * back-to-suggested stay visible.
     */
    private void showOptionsPopup(View v, final int position) {

        // Read once here: the disqualify, comment, rate and tags branches use this captured
        // object, while the listener calls re-read mCandidates.get(position) when the item is
        // clicked.
        VacancyCandidate vacancyCandidate = mCandidates.get(position);

        PopupMenu popup = new PopupMenu(context, v, Gravity.END);
        popup.getMenuInflater().inflate(R.menu.vacancy_suggested_candidate, popup.getMenu());
        Menu menu = popup.getMenu();
        int size = menu.size();

        //set all to be visible
        for (int i = 0; i < size; i++) {
            menu.getItem(i).setVisible(true);
        }

        //menu items
        MenuItem move = menu.findItem(R.id.action_shortlist);
        MenuItem close = menu.findItem(R.id.action_disqualify);
        MenuItem tags = menu.findItem(R.id.action_tags);
        MenuItem hire = menu.findItem(R.id.action_hire);
        MenuItem rate = menu.findItem(R.id.action_rate);
        MenuItem comment = menu.findItem(R.id.action_comment);
        MenuItem issue_offer = menu.findItem(R.id.action_back_to_suggested);
        MenuItem mail_disengage = menu.findItem(R.id.action_candidate_disengage);
        MenuItem disengage = menu.findItem(R.id.action_disengage);

        //reset logic
        issue_offer.setVisible(false);

        //if candidate is hired or closed
        if (vacancyCandidate.getJobApplicationStatusId() == HIRED || vacancyCandidate.getJobApplicationStatusId() == DISQUALIFIED) {
            hire.setVisible(false);
            close.setVisible(false);
            move.setVisible(false);
            tags.setVisible(true);
            comment.setVisible(true);
            rate.setVisible(true);
            disengage.setVisible(false);
            mail_disengage.setVisible(false);

            if (vacancyCandidate.getJobApplicationStatusId() == DISQUALIFIED) {
                issue_offer.setVisible(true);
            }
        }

        //If candidate is suggested
        else if (vacancyCandidate.getJobApplicationStatusId() == SUGGESTED) {
            hire.setVisible(false);
            tags.setVisible(true);
            move.setVisible(true);
            comment.setVisible(true);
            close.setVisible(true);

            issue_offer.setVisible(false);
            disengage.setVisible(false);
            mail_disengage.setVisible(false);
        }

        //if candidate is added, open or qualified
        else if (vacancyCandidate.getJobApplicationStatusId() == ADDED ||
                vacancyCandidate.getJobApplicationStatusId() == OPEN ||
                vacancyCandidate.getJobApplicationStatusId() == QUALIFIED) {
            issue_offer.setVisible(false);
            move.setVisible(false);
            tags.setVisible(true);
            rate.setVisible(true);
            hire.setVisible(true);
            comment.setVisible(true);
            close.setVisible(true);
            disengage.setVisible(true);
            mail_disengage.setVisible(true);
        }

        popup.show();

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                int menuid = menuItem.getItemId();

                // Shortlist, hire, back-to-suggested and both disengage items are delegated to
                // menuClickListener, which must be non-null by the time an item is clicked.
                if (menuid == R.id.action_shortlist) {
                    menuClickListener.onShortListClicked(mCandidates.get(position), position);
                } else if (menuid == R.id.action_hire) {
                    menuClickListener.onHiredClicked(mCandidates.get(position), position);
                } else if (menuItem.getItemId() == R.id.action_disqualify) {
                    Bundle bundle = new Bundle();
                    // Opens MoveStagesFragment in CLOSE mode with the candidate, vacancy and job
                    // application ids plus the candidate object.
                    bundle.putSerializable("MoveType", MoveStagesFragment.ACTION_TYPE.CLOSE);
                    bundle.putInt("candidateId", vacancyCandidate.getId());
                    bundle.putInt("vacancyId", vacancyId);
                    bundle.putInt("JobApplicationId", vacancyCandidate.getJobapplicationId());
                    bundle.putParcelable("Candidate", vacancyCandidate);

                    //set the title
                    String title = "";
                    // Inside this branch the item id is action_disqualify, so the title resolves
                    // to "Close as".
                    title = (menuItem.getItemId() == R.id.action_move) ? "Move" : "Close as";
                    bundle.putString("Title", title);

                    MoveStagesFragment fragment = new MoveStagesFragment();
                    // Uses the hosting activity's fragment manager, not the one passed to the
                    // constructor, so the context must be a VacancyMainActivity or this cast
                    // throws ClassCastException.
                    FragmentUtils.addFragment(((VacancyMainActivity) context).getSupportFragmentManager(), fragment, true, (menuItem.getItemId() == R.id.action_move) ? "Move" : "Close as", bundle);

                } else if (menuItem.getItemId() == R.id.action_back_to_suggested) {
                    menuClickListener.onBackToSuggestedClicked(mCandidates.get(position), position);
                } else if (menuItem.getItemId() == R.id.action_disengage) {
                    menuClickListener.onDisengage(mCandidates.get(position), position);
                } else if (menuItem.getItemId() == R.id.action_candidate_disengage) {
                    menuClickListener.onCandidateDisengage(mCandidates.get(position), position);
                } else if (menuItem.getItemId() == R.id.action_comment) {
                    Bundle bundle = new Bundle();
                    // The comments and rating screens are each opened with an empty list and the
                    // candidate id.
                    bundle.putParcelableArrayList("comments", new ArrayList<>());
                    bundle.putInt("candidateId", vacancyCandidate.getId());
                    bundle.putParcelable("Candidate", vacancyCandidate);
                    HigherCommentsFragment fragment = new HigherCommentsFragment();
                    FragmentUtils.addFragment(((VacancyMainActivity) context).getSupportFragmentManager(), fragment, true, context.getString(R.string.activities), bundle);
                } else if (menuItem.getItemId() == R.id.action_rate) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("rates", new ArrayList<>());
                    bundle.putInt("candidateId", vacancyCandidate.getId());
                    _RatingFragment fragment = new _RatingFragment();
                    FragmentUtils.addFragment(((VacancyMainActivity) context).getSupportFragmentManager(), fragment, true, context.getString(R.string.rating), bundle);
                } else if (menuItem.getItemId() == R.id.action_tags) {
                    ManageTagsFragment fragment = new ManageTagsFragment();
                    Bundle bundle = new Bundle();
                    // Passes the candidate's current tag list along with its vacancyCandidateTagId
                    // and the vacancy and candidate ids.
                    bundle.putParcelableArrayList("TagsList", mCandidates.get(position).getTags());
                    bundle.putInt("vacancyId", vacancyId);
                    bundle.putInt("candidateId", vacancyCandidate.getId());
                    bundle.putInt("vacancyCandidateTagId", vacancyCandidate.getVacancyCandidateTagId());
                    FragmentUtils.addFragment(((VacancyMainActivity) context).getSupportFragmentManager(), fragment, true, context.getString(R.string.manage_tags), bundle);
                }
                // Returns true for every item, including ids not handled above, so the click
                // always counts as consumed.
                return true;
            }
        });

    }

    /**
     * Sends the candidate id under "id" and captures the index at request time. On a 200 reply the
     * flag at that index is set and all rows refresh. Any other status code or a network failure
     * changes nothing, so the heart stays as it was.
     */
    private void favoriteCandidate(final int position) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("id", mCandidates.get(position).getId());
        vacanciesManager.favoriteCandidate(parameters, new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                if (response.code() == 200) {
                    mCandidates.get(position).setIsFavorite(true);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            }
        });

    }

    /**
     * Counterpart of favoriteCandidate: on a 200 reply it clears the flag at the captured index
     * and refreshes all rows.
     */
    private void removeFavoriteCandidate(final int position) {

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("id", mCandidates.get(position).getId());

        vacanciesManager.removeFavoriteCandidate(parameters, new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                if (response.code() == 200) {
                    mCandidates.get(position).setIsFavorite(false);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            }
        });

    }

}
