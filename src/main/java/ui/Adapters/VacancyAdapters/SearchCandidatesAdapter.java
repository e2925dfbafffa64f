/*
 * Lists vacancy candidates as rows showing name, position, four counters, an avatar and an Add
 * button. Tapping Add sends potentialCandidateId and vacancyId through vacanciesManager. On a 200
 * response it marks that candidate suggested, posts ReloadCandidate and ReloadData events and
 * rebinds the list. Tapping elsewhere on a row opens HigherResumeHomeFragment with the candidate's
 * ids in a bundle. The owner must set vacanciesManager, mVacancyId and candidateType before rows
 * are tapped, and all rows share one click timestamp and the context captured when views are
 * created.
 */
package ui.Adapters.VacancyAdapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.App;

import com.landalin.vacancies.R;
import com.squareup.picasso.Picasso;

import eventbus.ReloadCandidate;
import eventbus.ReloadData;

import interfaces.adaptersListeners.CandidateCellOptionMenuClicked;

import java.util.ArrayList;
import java.util.HashMap;

import managers.FontManager;

import models.VacanciesModels.VacancyCandidate;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.CustomDialogs.ProgressDailog;
import ui.CustomViews.CircularImageView;
import ui.CustomViews.CustomTextview;
import ui.CustomViews.PultedItemLayout;
import ui.Fragments.Interviews.HigherResumeHomeFragment;
import ui.activities.VacancyMainActivity;

import utils.FragmentUtils;

public class SearchCandidatesAdapter extends RecyclerView.Adapter<SearchCandidatesAdapter.VacancyViewHolder> {


    /**
     * Minimum gap in milliseconds between two accepted clicks, counted across every row of this
     * adapter, not per row.
     */
    private static final long CLICK_TIME_INTERVAL = 300;
    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first row is created;
     * binding, button styling and click handling all read it, and markAsSuggested casts it to
     * VacancyMainActivity.
     */
    private Context context;
    private FragmentManager fragmentManager;

    /**
     * Sent as vacancyId both in the mark-as-suggested request and in the bundle for the resume
     * screen.
     */
    public int mVacancyId;
    /**
     * Copied into the ReloadCandidate event after a successful add.
     */
    public int candidateType;

    /**
     * Starts at construction time, so a click within 300 ms of creating the adapter is dropped as
     * well.
     */
    private long mLastClickTime = System.currentTimeMillis();

    private ArrayList<VacancyCandidate> mCandidates = new ArrayList<>();

    /**
     * Must be assigned before any Add tap, because markAsSuggested calls it without a check.
     */
    public VacanciesManager vacanciesManager;

    private int[] totalWidth = new int[1];


    public SearchCandidatesAdapter(FragmentManager supportFragmentManager) {
        this.fragmentManager = supportFragmentManager;
    }

    public ArrayList<VacancyCandidate> getCandidates() {
        return mCandidates;
    }

    /**
     * The list is kept by reference, and getCandidates hands back the same object, so edits made
     * through it appear after the next notify.
     */
    public void setCandidates(ArrayList<VacancyCandidate> candidates) {
        mCandidates = candidates;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VacancyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vacancy_candidate_2, viewGroup, false);
        return new VacancyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchCandidatesAdapter.VacancyViewHolder holder, int i) {


        holder.candidateName.setText(mCandidates.get(i).getName());

        // A missing or empty position shows a placeholder instead of a blank line.
        holder.candidatePosition.setText(mCandidates.get(i).getPosition() != null && !mCandidates.get(i).getPosition().isEmpty()
                ? mCandidates.get(i).getPosition() : "-- --");

        // Styling and label both follow isSuggessted, and both branches set text and enabled state
        // so a recycled row never keeps the previous candidate's button state.
        setupAddCandidateButton(holder.addCandidate, mCandidates.get(i).isSuggessted());

        // Once a candidate is suggested the button is disabled, so the same row cannot send the
        // add request twice.
        if (mCandidates.get(i).isSuggessted()) {
            holder.addCandidate.setText("Added");
            holder.addCandidate.setEnabled(false);
        } else {
            holder.addCandidate.setText("Add");
            holder.addCandidate.setEnabled(true);
        }

        // The like icon is hidden in the holder, but its tint is still set here, and both branches
        // set it so recycled views do not keep an old colour.
        if (mCandidates.get(i).getIsFavorite())
            holder.like.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        else
            holder.like.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);


        holder.candidateCompanies.setTitle(String.valueOf(mCandidates.get(i).getCompaniesCount()));
        holder.jobApplications.setTitle(String.valueOf(mCandidates.get(i).getJobApplicationCount()));
        holder.candidateLocation.setTitle(String.valueOf(mCandidates.get(i).getLocation()));
        holder.candidateExperience.setTitle(String.valueOf(mCandidates.get(i).getExperience()));

        // The avatar drawable shows while loading and when the load fails.
        Picasso.get()
                .load(mCandidates.get(i).getImageUrl())
                .error(R.drawable.avatar)
                .placeholder(R.drawable.avatar)
                .into(holder.candidateImg);

        totalWidth[0] = 0;

        // When tags is null, the tags layout is hidden.
        if (mCandidates.get(i).getTags() != null) {
            // The tags layout is shown only for a non-empty tag list.
            if (mCandidates.get(i).getTags().size() == 0)
                holder.tagsLayout.setVisibility(View.GONE);
            else
                holder.tagsLayout.setVisibility(View.VISIBLE);
        } else {
            holder.tagsLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list was set to null.
        return mCandidates != null ? mCandidates.size() : 0;
    }

    /**
     * Restyles the button background: mutate() gives this button its own drawable state so
     * recolouring one row does not change others built from the same resource. For example, false
     * gives a primary fill, a dark stroke and white text, and true gives a white fill with primary
     * stroke and text. The cast relies on the skill_background set in the holder.
     */
    private void setupAddCandidateButton(Button button, boolean value) {
        GradientDrawable drawable = (GradientDrawable) button.getBackground().mutate();
        if (!value) {
            drawable.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
            drawable.setStroke(3, ContextCompat.getColor(context, R.color.colorPrimaryDark)); // set stroke width and stroke color

            button.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));

        } else {
            drawable.setStroke(3, ContextCompat.getColor(context, R.color.colorPrimary)); // set stroke width and stroke color
            drawable.setColor(ContextCompat.getColor(context, R.color.colorWhite));

            button.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }

        // The radius, like the stroke width of 3, is in pixels.
        drawable.setCornerRadius(10);

        FontManager.applyFont(button, context.getString(R.string.sf_bold));
    }

    /**
     * Shows a progress dialog, then sends the request; the dialog is dismissed on any response
     * code and on failure, and a non-200 response leaves the row unchanged with no message.
     */
    private void markAsSuggested(int position) {
        ProgressDailog.showProgressDailog((VacancyMainActivity) context, null, context.getString(R.string.please_wait));

        HashMap<String, Object> params = new HashMap<>();
        final VacancyCandidate candidate = mCandidates.get(position);
        params.put("potentialCandidateId", candidate.getId());
        params.put("vacancyId", mVacancyId);

        vacanciesManager.markAsSuggested(params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDailog.dismiss();
                // Only exactly 200 counts as success; other codes are ignored.
                if (response.code() == 200) {
                    // The candidate was captured at tap time, so a list changed before the
                    // response does not move the mark to another row.
                    candidate.setSuggessted(true);
                    ReloadCandidate reloadCandidate = new ReloadCandidate();
                    reloadCandidate.setType(candidateType);
                    EventBus.getDefault().post(reloadCandidate);
                    EventBus.getDefault().post(new ReloadData());
                    // Rebinding every row switches this candidate's button to the disabled Added
                    // style.
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDailog.dismiss();
            }
        });
    }

    /**
     * The constructor hides the options and like icons, shows the Add button on skill_background,
     * and routes both the whole row and the Add button to onClick.
     */
    public class VacancyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CustomTextview candidateName;
        ImageView candidateOptions;
        ImageView like;
        Button addCandidate;
        LinearLayout tagsLayout;

        CustomTextview candidatePosition;

        PultedItemLayout candidateExperience;
        PultedItemLayout candidateCompanies;
        PultedItemLayout jobApplications;
        PultedItemLayout candidateLocation;

        CircularImageView candidateImg;


        public VacancyViewHolder(@NonNull View itemView) {
            super(itemView);
            candidateName = itemView.findViewById(R.id.tv_candidate_name);
            candidateOptions = itemView.findViewById(R.id.iv_options);
            like = itemView.findViewById(R.id.iv_like);
            addCandidate = itemView.findViewById(R.id.bt_add);
            tagsLayout = itemView.findViewById(R.id.linear_tags);

            candidatePosition = itemView.findViewById(R.id.tv_candidate_position);

            candidateExperience = itemView.findViewById(R.id.pulted_candidate_expierence);
            candidateCompanies = itemView.findViewById(R.id.pulted_candidate_companies);
            jobApplications = itemView.findViewById(R.id.pulted_job_applications);
            candidateLocation = itemView.findViewById(R.id.pulted_interviews_location);

            candidateImg = itemView.findViewById(R.id.iv_userImage);


            itemView.setOnClickListener(this);

            candidateOptions.setVisibility(View.GONE);
            like.setVisibility(View.GONE);

            addCandidate.setVisibility(View.VISIBLE);
            addCandidate.setBackgroundResource(R.drawable.skill_background);
            addCandidate.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            int position = getAdapterPosition(); // gets item position
            // NO_POSITION happens when the item is being removed or the layout is not yet updated,
            // so the tap is ignored.
            if (position == RecyclerView.NO_POSITION)
                return;
            // Prevent multiple clicks
            long currentClickTime = System.currentTimeMillis();
            long elapsedTime = currentClickTime - mLastClickTime;
            // Because mLastClickTime belongs to the adapter, a tap on one row within 300 ms of a
            // tap on any other row is dropped.
            if (elapsedTime < CLICK_TIME_INTERVAL)
                return;
            mLastClickTime = currentClickTime;

            // The Add button adds the candidate; any other click comes from the row itself and
            // opens the resume screen.
            if (v.getId() == R.id.bt_add) {
                markAsSuggested(position);
            } else {
                // requestServerCall is set to true, with the candidate's id, name, job application
                // id and status id, for the resume fragment.
                Bundle bundle = new Bundle();
                bundle.putBoolean("requestServerCall", true);
                bundle.putInt("candidateId", mCandidates.get(position).getId());
                bundle.putInt("vacancyId", mVacancyId);
                bundle.putString("candidateName", mCandidates.get(position).getName());
                bundle.putInt("JobApplicationId", mCandidates.get(position).getJobapplicationId());
                bundle.putInt("jobAppStatusId", mCandidates.get(position).getJobApplicationStatusId());
                FragmentUtils.addFragment(fragmentManager, new HigherResumeHomeFragment(), true
                        , context.getString(R.string.resume), bundle);
            }

        }
    }

    public CandidateCellOptionMenuClicked menuClickListener;

}
