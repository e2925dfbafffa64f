/*
 * Binds a list of vacancy candidates to RecyclerView rows and turns taps on those rows into
 * navigation or server calls. Each row shows a name, position, company and application counts,
 * location, experience, tags, an avatar and a favorite icon. Callers supply the list with
 * setCandidates and pick a mode with setCandidateType; the mode decides whether a colored status
 * line appears and which popup-menu entries show. Taps pass a shared debounce in the view holder,
 * then open the resume, show the options popup or toggle the favorite flag through
 * VacanciesManager callbacks that refresh the row once the server answers.
 */
package ui.Adapters.VacancyAdapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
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

import org.json.JSONObject;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.CustomDialogs.ProgressDailog;
import ui.CustomViews.CircularImageView;
import ui.CustomViews.CustomTextview;
import ui.CustomViews.PultedItemLayout;
import ui.Fragments.Activity.ActivityFragment;
import ui.Fragments.Interviews.HigherResumeHomeFragment;
import ui.Fragments.Settings.MoveStagesFragment;
import ui.Fragments.Tags.ManageTagsFragment;
import ui.Fragments.Vacancies.VacancySuggestedCandidatesFragment;
import ui.activities.VacancyMainActivity;

import utils.FragmentUtils;
import utils.HigherTagsUtils;

public class VacancySuggestedCandidatesAdapter extends RecyclerView.Adapter<VacancySuggestedCandidatesAdapter.VacancyViewHolder> {

    /**
     * Backing list for every position-based lookup; it starts empty, so getItemCount is zero until
     * setCandidates is called.
     */
    private ArrayList<VacancyCandidate> mCandidates = new ArrayList<>();
    private FragmentManager fragmentManager;
    private VacanciesManager mVacanciesManager;
    private Activity mActivity;
    /**
     * Taken from the parent in onCreateViewHolder, so binding, clicks and the popup depend on at
     * least one view holder having been created first; the popup actions also cast it to
     * VacancyMainActivity.
     */
    private Context context;
    private int mVacancyId;
    /**
     * Single-element array handed to the tag builder and reset before each bind, so every row
     * starts counting from zero rather than from the previous row's value.
     */
    private int[] totalWidth = new int[1];
    /**
     * Favorite and unfavorite requests go through this public field, not the constructor's
     * manager, so the caller has to assign it before a like icon can be tapped.
     */
    public VacanciesManager vacanciesManager;
    /**
     * Optional; the shortlist and hire menu actions do nothing when it is null.
     */
    public CandidateCellOptionMenuClicked optionMenuListener;
    /**
     * Compared with VacancySuggestedCandidatesFragment.ACTIONED_CANDIDATE to choose the status
     * line and the menu entries; any other value is treated as the non-actioned mode.
     */
    private int candidateType;
    /**
     * Shared by every view holder, so the debounce applies across all rows, and it starts at
     * construction time, so taps in the first 200 ms are ignored.
     */
    private long mLastClickTime = System.currentTimeMillis();
    private static final long CLICK_TIME_INTERVAL = 200;

    /**
     * Status ids compared with getJobApplicationStatusId: QUALIFIED colors the status line green
     * and HIRED hides the hire entry.
     */
    public static final int SUGGESTED = 8;
    public static final int QUALIFIED = 2;
    public static final int DISQUALIFIED = 3;
    public static final int HIRED = 5;


    public VacancySuggestedCandidatesAdapter(FragmentManager fragmentManager, Activity activity, VacanciesManager vacanciesManager, int vacancyId) {
        this.fragmentManager = fragmentManager;
        this.mActivity = activity;
        this.mVacanciesManager = vacanciesManager;
        this.mVacancyId = vacancyId;
    }

    public void setCandidateType(int candidateType) {
        this.candidateType = candidateType;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes the caller makes to it show
     * up here, and a null list would fail in getItemCount.
     */
    public void setCandidates(ArrayList<VacancyCandidate> candidates) {
        this.mCandidates = candidates;
        notifyDataSetChanged();
    }

    public ArrayList<VacancyCandidate> getCandidates() {
        return mCandidates;
    }

    /**
     * Removes from the list first and then notifies, so the RecyclerView sees the new size; an
     * out-of-range position throws IndexOutOfBoundsException from ArrayList.
     */
    public void removeItemAt(int position) {
        mCandidates.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public VacancyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here because the adapter is constructed without a Context.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vacancy_candidate, parent, false);
        VacancyViewHolder viewHolder = new VacancyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final VacancyViewHolder holder, final int position) {
        VacancyCandidate candidate = mCandidates.get(position);
        holder.candidateName.setText(candidate.getName());

        if (candidate.getIsFavorite()) {
            holder.like.setImageResource(R.mipmap.ic_liked);
        } else {
            holder.like.setImageResource(R.mipmap.ic_like);
        }

        // Rows are recycled, so the width counter must be cleared before this row's tags are laid
        // out.
        totalWidth[0] = 0;

        // With null tags the layout keeps whatever visibility the recycled row had; only an empty
        // or non-empty list sets it.
        if (candidate.getTags() != null) {
            if (candidate.getTags().size() == 0) {
                holder.tagsLayout.setVisibility(View.GONE);
            } else {
                holder.tagsLayout.setVisibility(View.VISIBLE);
            }
        }
        HigherTagsUtils.tagBuilder(candidate.getTags(), Color.parseColor("#B2DFDB"), holder.tagsLayout, totalWidth, context, false);

        holder.candidateName.setText(candidate.getName());
        // A missing position shows the "-- --" placeholder instead of an empty text.
        holder.candidatePosition.setText(candidate.getPosition() != null ? candidate.getPosition() : "-- --");
        holder.candidateCompanies.setTitle(String.valueOf(candidate.getCompaniesCount()));
        holder.jobApplications.setTitle(String.valueOf(candidate.getJobApplicationCount()));
        holder.candidateLocation.setTitle(String.valueOf(candidate.getLocation()));
        holder.candidateExperience.setTitle(String.valueOf(candidate.getExperience()));

        // Only a non-empty URL is fetched, with the avatar drawable shown both while loading and
        // on error; otherwise the avatar is loaded directly so a recycled row never keeps the
        // previous candidate's photo.
        if (candidate.getImageUrl() != null && !TextUtils.isEmpty(candidate.getImageUrl()))
            Picasso.get().load(candidate.getImageUrl()).error(R.drawable.avatar).placeholder(R.drawable.avatar).into(holder.candidateImg);
        else
            Picasso.get().load(R.drawable.avatar).into(holder.candidateImg);

        // In actioned mode the line shows green for status 2 (QUALIFIED) and red for any other
        // status; in other modes it is made invisible, which keeps its space in the layout.
        if (candidateType == VacancySuggestedCandidatesFragment.ACTIONED_CANDIDATE) {
            holder.statusLine.setVisibility(View.VISIBLE);
            if (candidate.getJobApplicationStatusId() == QUALIFIED)
                holder.statusLine.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
            else
                holder.statusLine.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
        } else
            holder.statusLine.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return mCandidates.size();
    }

    /**
     * Looks up the row's views once and sends clicks on the whole row, the options icon and the
     * like icon to a single onClick.
     */
    public class VacancyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CustomTextview candidateName;
        ImageView candidateOptions;
        ImageView like;
        CustomTextview candidatePosition;
        PultedItemLayout candidateCompanies;
        PultedItemLayout candidateExperience;
        PultedItemLayout candidateLocation;
        PultedItemLayout jobApplications;
        CircularImageView candidateImg;
        LinearLayout tagsLayout;
        View statusLine;

        public VacancyViewHolder(View itemView) {
            super(itemView);
            // The row itself gets the listener, so any click whose view id matches none of the
            // branches below opens the resume.
            itemView.setOnClickListener(this);
            candidateName = itemView.findViewById(R.id.tv_candidate_name);
            like = itemView.findViewById(R.id.iv_like);
            candidateOptions = itemView.findViewById(R.id.iv_options);
            candidatePosition = itemView.findViewById(R.id.tv_candidate_position);
            candidateExperience = itemView.findViewById(R.id.pulted_candidate_expierence);
            candidateCompanies = itemView.findViewById(R.id.pulted_candidate_companies);
            candidateCompanies = itemView.findViewById(R.id.pulted_candidate_companies);
            jobApplications = itemView.findViewById(R.id.pulted_job_applications);
            candidateLocation = itemView.findViewById(R.id.pulted_interviews_location);
            candidateImg = itemView.findViewById(R.id.iv_userImage);
            tagsLayout = itemView.findViewById(R.id.linear_tags);
            statusLine = itemView.findViewById(R.id.view_status_line);
            candidateOptions.setOnClickListener(this);
            like.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the row is being removed or rebound, so the click is dropped
            // rather than indexing into the list.
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            long currentClickTime = System.currentTimeMillis();
            // Debounce example: a tap at 1000 ms sets the timestamp; a tap at 1150 ms is 150 ms
            // later, under 200, and is ignored; a tap at 1250 ms is handled and becomes the new
            // timestamp.
            if (currentClickTime - mLastClickTime < CLICK_TIME_INTERVAL) {
                return;
            }
            mLastClickTime = currentClickTime;

            // The status is set to "Added" locally right away, before the request answers; on
            // success the callback then removes the row.
            if (v.getId() == R.id.ln_add_suggested_candidate) {
                addCandidateToVacancy(position);
                mCandidates.get(position).setJobApplicationStatus("Added");
                notifyDataSetChanged();
            } else if (v.getId() == R.id.iv_options) {
                showOptionsPopup(v, getAdapterPosition());
            } else if (v.getId() == R.id.iv_like) {
                // Chooses the request from the current local flag; the flag itself changes only
                // after a 200 reply.
                if (mCandidates.get(position).getIsFavorite()) {
                    removeFavoriteCandidate(position);
                } else {
                    favoriteCandidate(position);
                }
            } else {
                // Opens the resume screen for this candidate and vacancy; requestServerCall asks
                // it to load data itself.
                Bundle bundle = new Bundle();
                bundle.putBoolean("requestServerCall", true);
                bundle.putInt("candidateId", mCandidates.get(position).getId());
                bundle.putString("candidateName", mCandidates.get(position).getName());
                bundle.putInt("vacancyId", mVacancyId);
                FragmentUtils.addFragment(fragmentManager, new HigherResumeHomeFragment(), true, context.getString(R.string.resume), bundle);
            }
        }
    }

    /**
     * Shows a progress dialog, posts the candidate and vacancy ids, and dismisses the dialog on
     * either callback so it never stays open.
     */
    private void addCandidateToVacancy(final int position) {
        ProgressDailog.showProgressDailog(mActivity, context.getString(R.string.add), context.getString(R.string.please_wait));
        HashMap<String, Object> ob = new HashMap<>();
        ob.put("PotentialCandidateId", mCandidates.get(position).getId());
        ob.put("VacancyId", mVacancyId);

        mVacanciesManager.addCandidateToVacancy(ob, new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ProgressDailog.dismiss();
                // Retrofit calls onResponse for every HTTP reply, including error codes, so the
                // row is removed only for a successful status. The position is the one captured
                // when the request started.
                if (response.isSuccessful()) {
                    mCandidates.remove(position);
                    notifyItemRemoved(position);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ProgressDailog.dismiss();
            }
        });
    }

    private void showOptionsPopup(View v, int position) {
        final VacancyCandidate vacancyCandidate = mCandidates.get(position);

        // Anchored to the tapped options icon and aligned to its end edge.
        PopupMenu popup = new PopupMenu(mActivity, v, Gravity.END);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.vacancy_suggested_candidate, popup.getMenu());

        Menu menu = popup.getMenu();
        MenuItem moveItem = menu.findItem(R.id.action_hire);
        MenuItem closeItem = menu.findItem(R.id.action_disqualify);
        MenuItem actionShortList = menu.findItem(R.id.action_shortlist);
        MenuItem actionComment = menu.findItem(R.id.action_comment);

        // Actioned candidates can be hired but not shortlisted or disqualified; other candidates
        // get shortlist, disqualify and comment, and no hire.
        if (candidateType == VacancySuggestedCandidatesFragment.ACTIONED_CANDIDATE) {
            actionShortList.setVisible(false);
            closeItem.setVisible(false);
            moveItem.setVisible(true);
        } else {
            actionShortList.setVisible(true);
            closeItem.setVisible(true);
            actionComment.setVisible(true);
            moveItem.setVisible(false);
        }

        // Checked after the mode switch so a hired candidate never gets the hire entry, whatever
        // the mode.
        if (vacancyCandidate.getJobApplicationStatusId() == HIRED)
            moveItem.setVisible(false);

        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem action) {
                // Each case uses the candidate captured when the popup opened, together with the
                // position passed in at that time.
                switch (action.getItemId()) {
                    case R.id.action_shortlist:
                        if (optionMenuListener != null)
                            optionMenuListener.onShortListClicked(vacancyCandidate, position);
                        break;
                    case R.id.action_disqualify:
                        // Opens the stage screen in CLOSE mode with the candidate, vacancy and job
                        // application ids and the candidate itself as a Parcelable.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("MoveType", MoveStagesFragment.ACTION_TYPE.CLOSE);
                        bundle.putInt("candidateId", vacancyCandidate.getId());
                        bundle.putInt("vacancyId", mVacancyId);
                        bundle.putInt("JobApplicationId", vacancyCandidate.getJobapplicationId());
                        bundle.putParcelable("Candidate",vacancyCandidate);
                        bundle.putString("Title", action.getItemId() == R.id.action_move ? "Move" : "Close as");
                        Fragment fragment = new MoveStagesFragment();
                        FragmentUtils.addFragment(((VacancyMainActivity) context).getSupportFragmentManager(), fragment, true, action.getItemId() == R.id.action_move ? "Move" : "Close as", bundle);
                        break;
                    case R.id.action_hire:
                        if (optionMenuListener != null)
                            optionMenuListener.onHiredClicked(vacancyCandidate, position);
                        break;
                    case R.id.action_comment:
                        // Unlike the other actions, this passes the candidate's own vacancy id
                        // instead of the adapter's mVacancyId.
                        bundle = new Bundle();
                        bundle.putInt("candidateId", vacancyCandidate.getId());
                        bundle.putInt("vacancyId", vacancyCandidate.getVacancyId());
                        bundle.putInt("JobApplicationId", vacancyCandidate.getJobapplicationId());
                        fragment = new ActivityFragment();
                        FragmentUtils.addFragment(((VacancyMainActivity) context).getSupportFragmentManager(), fragment, true, context.getString(R.string.activities), bundle);
                        break;
                    case R.id.action_tags:
                        fragment = new ManageTagsFragment();
                        Bundle arg = new Bundle();
                        // Tags are read from the list again at click time, at the position
                        // captured when the popup opened.
                        arg.putParcelableArrayList("TagsList", mCandidates.get(position).getTags());
                        arg.putInt("vacancyId", mVacancyId);
                        arg.putInt("CandidateType", candidateType);
                        arg.putInt("candidateId", vacancyCandidate.getId());
                        arg.putInt("vacancyCandidateTagId",vacancyCandidate.getVacancyCandidateTagId());
                        FragmentUtils.addFragment(((VacancyMainActivity) context).getSupportFragmentManager(), fragment, true, context.getString(R.string.manage_tags), arg);

                        break;
                }

                return true;
            }
        });
    }

    /**
     * Keeps a reference to the candidate object, so the flag is set on the same object even if the
     * list shifts before the reply; errors and non-200 codes leave the icon unchanged.
     */
    private void favoriteCandidate(final int position) {
        final VacancyCandidate candidate = mCandidates.get(position);
        HashMap<String, Object> ob = new HashMap<>();
        ob.put("id", mCandidates.get(position).getId());
        vacanciesManager.favoriteCandidate(ob, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only an exact 200 counts as success; other 2xx codes are ignored, and a full
                // rebind then redraws the icon.
                if (response.code() == 200) {
                    candidate.setIsFavorite(true);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Mirrors favoriteCandidate, clearing the flag on the captured candidate after a 200 reply and
     * ignoring any failure.
     */
    private void removeFavoriteCandidate(final int position) {
        final VacancyCandidate candidate = mCandidates.get(position);
        HashMap<String, Object> ob = new HashMap<>();
        ob.put("id", mCandidates.get(position).getId());
        vacanciesManager.removeFavoriteCandidate(ob, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    candidate.setIsFavorite(false);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

}
