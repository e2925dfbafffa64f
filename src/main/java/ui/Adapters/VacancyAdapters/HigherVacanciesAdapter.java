/*
 * Binds a list of vacancy records to RecyclerView rows inflated from item_vacancy_2, and picks
 * what each row shows from the profile selected in PublicData and from the vacancy's own fields.
 * Callers replace the list with setVacancies or extend it with addVacancies; both redraw every
 * row, and each bind reads the vacancy at its position. The view holder sends row taps to
 * VacancyMainActivity with a bundle describing the vacancy and share taps to the invitation
 * screen. It also toggles a show-more flag stored on the vacancy and sends like taps to a favorite
 * request through vacanciesManager. context is captured in onCreateViewHolder, and
 * sharedPreferanceManager and vacanciesManager are public fields that must be set before rows bind
 * or the like icon is tapped.
 */
package ui.Adapters.VacancyAdapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.App;

import com.bumptech.glide.Glide;
import com.landalin.vacancies.R;

import eventbus.ReloadData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import managers.SharedPreferanceManager;

import models.VacanciesModels.Vacancies;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.CustomDialogs.ProgressDailog;
import ui.CustomViews.CustomTextview;
import ui.Fragments.Agency.models.ProfileTypes;
import ui.activities.VacancyMainActivity;

import utils.DateUtils;
import utils.PublicData;
import utils.TextUtil;
import utils.Util;

public class HigherVacanciesAdapter extends RecyclerView.Adapter<HigherVacanciesAdapter.VacancyViewHolder> {

    public static final int VACANCY_ACTIVE = 1;
    public static final int VACANCY_FILLED = 2;
    public static final int VACANCY_ON_HOLD = 3;
    public static final int VACANCY_CANCELLED = 4;

    /**
     * Minimum gap in milliseconds between two accepted row taps; onClick drops any tap that comes
     * sooner than this after the last accepted one.
     */
    private static final long CLICK_TIME_INTERVAL = 300;
    /**
     * Starts at construction time, so a tap within the first 300 ms is also dropped. It is one
     * value for the whole adapter, so the gap applies across rows, not per row.
     */
    private long mLastClickTime = System.currentTimeMillis();

    /**
     * One flag for all rows: each description tap in any row flips it, and the new value picks
     * 1000 or 5 visible lines for the tapped row.
     */
    private boolean isDescriptionExpanded;
    /**
     * Copied into the details bundle as "isPublic" when a row is tapped.
     */
    public boolean isPublic;
    public boolean userNotLink;
    public String idendiKey;
    /**
     * Copied into the details bundle as "isFromClientVacancies".
     */
    public boolean isClientVacancies;
    /**
     * Starts empty so that getItemCount and addVacancies work before setVacancies is called;
     * getItemCount returns 0 if a null list is set.
     */
    private ArrayList<Vacancies.Vacancy> vacancies = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder and used for strings, Glide, starting activities
     * and the progress dialog, which casts it to Activity.
     */
    private Context context;
    public VacanciesManager vacanciesManager;
    public SharedPreferanceManager sharedPreferanceManager;

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it show up on
     * the next redraw.
     */
    public void setVacancies(ArrayList<Vacancies.Vacancy> vacancies) {
        this.vacancies = vacancies;
        notifyDataSetChanged();
    }

    public void addVacancies(ArrayList<Vacancies.Vacancy> vacancies) {
        // Adding at index size() appends to the end; the whole list is redrawn rather than only
        // the inserted range.
        this.vacancies.addAll(this.vacancies.size(), vacancies);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VacancyViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        // Later binds, clicks and callbacks use the context of the most recent parent that created
        // a holder.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vacancy_2, parent, false);
        return new VacancyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VacancyViewHolder holder, final int position) {
        final Vacancies.Vacancy vacancy = vacancies.get(position);

        // Reapplies the details-panel state stored on the vacancy, so a recycled holder does not
        // keep the panel state of its previous row.
        holder.setShowMoreData(vacancy.getShowMoreData());

        holder.vacancyName.setText(vacancy.getName());

        // Three cases: a job seeker sees the applied marker, any other profile sees the like icon
        // and applicant count, and no profile hides all four views. Each branch sets every view it
        // touches because holders are reused.
        if (PublicData.INSTANCE.getSelectedProfile() != null) {
            if (PublicData.INSTANCE.getSelectedProfile() == ProfileTypes.JOB_SEEKER) {
                holder.ivLike.setVisibility(View.GONE);
                holder.tvApplicant.setVisibility(View.GONE);

                // For job seekers the separator is shown or hidden together with the applied
                // label.
                if (vacancy.isApplied()) {
                    holder.tvApplied.setVisibility(View.VISIBLE);
                    holder.ivApplicantSeparator.setVisibility(View.VISIBLE);
                } else {
                    holder.tvApplied.setVisibility(View.GONE);
                    holder.ivApplicantSeparator.setVisibility(View.GONE);
                }
            } else {
                holder.tvApplied.setVisibility(View.GONE);

                holder.ivLike.setVisibility(View.VISIBLE);                   // Show the favorite and tvApplicant only for HR Profile
                holder.tvApplicant.setVisibility(View.VISIBLE);
                holder.ivApplicantSeparator.setVisibility(View.VISIBLE);

                // The number_of_applicant format string is filled with getRefCount.
                holder.tvApplicant.setText(String.format(Util.getString(R.string.number_of_applicant), vacancy.getRefCount()));
            }
        } else {
            holder.tvApplied.setVisibility(View.GONE);
            holder.tvApplicant.setVisibility(View.GONE);
            holder.ivApplicantSeparator.setVisibility(View.GONE);
            holder.ivLike.setVisibility(View.GONE);
        }


        // TextUtils.isEmpty treats a null description and an empty one the same way.
        if (!TextUtils.isEmpty(vacancy.getDescription())) {
            holder.vacancyDescription.setText(TextUtil.capitalize(vacancy.getDescription()));
            // Starts collapsed to 5 lines with " [...]" as the marker.
            TextUtil.applyCustomEllipsizeSpanningWithExpandCollapse(5, " [...]", holder.vacancyDescription, false, "", 1);

            holder.vacancyDescription.setOnClickListener(view -> {
                // Sets the full text again first, so each re-ellipsize starts from the whole
                // description.
                holder.vacancyDescription.setText(TextUtil.capitalize(vacancy.getDescription()));
                // Flips the shared flag, then uses 1000 lines when it is true and 5 when it is
                // false. For example, a first tap on any row gives 1000, and a following tap on a
                // different row flips the flag back and gives 5.
                TextUtil.applyCustomEllipsizeSpanningWithExpandCollapse((isDescriptionExpanded = !isDescriptionExpanded) ? 1000 : 5, " [...]", holder.vacancyDescription, false, "", 1);
            });
        } else {
            // Empty or null description shows the placeholder text, with no tap action left from
            // a previous row.
            holder.vacancyDescription.setText(Util.getString(R.string.no_description));
            holder.vacancyDescription.setOnClickListener(null);
            holder.vacancyDescription.setClickable(false);
        }

        // Loads the company profile image into the logo; ic_no_logo is shown while loading and
        // when loading fails.
        Glide.with(context).load(vacancy.getCompanyProfile()).error(R.drawable.ic_no_logo).placeholder(R.drawable.ic_no_logo)
                .into(holder.vacancyLogo);

        if (vacancy.getPresence() != null) {
            holder.tvPresence.setText(vacancy.getPresence());
            holder.tvPresence.setVisibility(View.VISIBLE);
        } else {
            holder.tvPresence.setVisibility(View.GONE);
        }

        if (vacancy.getWorkTime() != null) {
            // Only the exact value "FullTime" maps to full_time; any other non-null value shows
            // part_time.
            if (vacancy.getWorkTime().equals("FullTime")) {
                holder.tvWorkTime.setText(context.getString(R.string.full_time));
            } else {
                holder.tvWorkTime.setText(context.getString(R.string.part_time));
            }
            holder.tvWorkTime.setVisibility(View.VISIBLE);
        } else {
            holder.tvWorkTime.setVisibility(View.GONE);
        }

        if (vacancy.getCompany() != null) {
            // Shows "confidential" unless the profile is HIGHER or the vacancy allows its company
            // title; a null profile also counts as not HIGHER. For example, a JOB_SEEKER with
            // isShowCompanyTitle false sees "confidential".
            if (PublicData.INSTANCE.getSelectedProfile() != ProfileTypes.HIGHER && !vacancy.isShowCompanyTitle()) {
                holder.tvCompany.setText(context.getString(R.string.confidential));
                holder.tvCompany.setVisibility(View.VISIBLE);
            } else {
                holder.tvCompany.setText(vacancy.getCompany());
                holder.tvCompany.setVisibility(View.VISIBLE);
            }
        } else holder.tvCompany.setVisibility(View.GONE);

        // Shows the first location name and "+N" for the rest. Three locations give the first name
        // and "+2"; an empty list hides both views.
        if (vacancy.getVacancyLocations() != null) {
            if (vacancy.getVacancyLocations().size() == 1) {
                holder.tvLocation.setText(vacancy.getVacancyLocations().get(0).getLocationName());
                holder.tvLocation.setVisibility(View.VISIBLE);
                holder.tvMoreLocations.setVisibility(View.GONE);
            } else if (vacancy.getVacancyLocations().size() > 1) {
                holder.tvLocation.setText(vacancy.getVacancyLocations().get(0).getLocationName());
                holder.tvLocation.setVisibility(View.VISIBLE);
                holder.tvMoreLocations.setVisibility(View.VISIBLE);
                holder.tvMoreLocations.setText("+" + (vacancy.getVacancyLocations().size() - 1));
            } else {
                holder.tvLocation.setVisibility(View.GONE);
                holder.tvMoreLocations.setVisibility(View.GONE);
            }
        } else {
            holder.tvLocation.setVisibility(View.GONE);
            holder.tvMoreLocations.setVisibility(View.GONE);
        }

        // A null display mode or a hidden salary shows "confidential". Otherwise getSalaryRange
        // must be non-null, since its minimum and maximum are read directly.
        if (vacancy.getDisplay() != null) {
            if (vacancy.isSalaryIsVisible()) {
                // "StartFrom" shows the from label, the currency symbol and the minimum; "UpTo"
                // shows the up-to label and the maximum.
                if (vacancy.getDisplay().equals("StartFrom")) {
                    holder.tvSalaryFrom.setText(String.format("%s %s %d",
                            context.getString(R.string.salary_from),
                            vacancy.getSalaryCurrencySymbol() != null ?
                                    vacancy.getSalaryCurrencySymbol() : "",
                            vacancy.getSalaryRange().getMinimumSalary()));
                } else if (vacancy.getDisplay().equals("UpTo")) {
                    holder.tvSalaryFrom.setText(String.format("%s %s %d",
                            context.getString(R.string.up_to),
                            vacancy.getSalaryCurrencySymbol() != null ?
                                    vacancy.getSalaryCurrencySymbol() : "",
                            vacancy.getSalaryRange().getMaximumSalary()));
                } else {
                    // Any other mode gives "symbol min-max". With symbol "$", minimum 1000 and
                    // maximum 2000 this prints "$ 1000-2000"; a null symbol becomes an empty
                    // string.
                    holder.tvSalaryFrom.setText(String.format("%s %d-%d",
                            vacancy.getSalaryCurrencySymbol() != null ?
                                    vacancy.getSalaryCurrencySymbol() : "",
                            vacancy.getSalaryRange().getMinimumSalary(),
                            vacancy.getSalaryRange().getMaximumSalary()));
                }
            } else {
                holder.tvSalaryFrom.setText(Util.getString(R.string.confidential));
            }
        } else {
            holder.tvSalaryFrom.setText(Util.getString(R.string.confidential));
        }


        if (vacancy.getPostedby() != null) {
            holder.tvPostedBy.setText(vacancy.getPostedby());
        } else {
            // Cleared so a reused holder does not show the previous row's poster.
            holder.tvPostedBy.setText("");
        }

        setupAppliedCount(holder.tvAppliedCount, vacancy);

        // Both states apply the theme's primary colour; only the drawable changes.
        if (vacancy.isFavorite()) {
            holder.ivLike.setImageResource(R.drawable.ic_filled_like);
            holder.ivLike.setColorFilter(Util.getAttrPrimaryColor(context), android.graphics.PorterDuff.Mode.SRC_IN);

        } else {
            holder.ivLike.setImageResource(R.drawable.ic_outlined);
            holder.ivLike.setColorFilter(Util.getAttrPrimaryColor(context), android.graphics.PorterDuff.Mode.SRC_IN);

        }

        // Built on each bind and parsed in UTC; createdOn must include milliseconds, and any text
        // after them is ignored by parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date;
        try {
            date = sdf.parse(vacancy.getCreatedOn());
            // published_at is filled with DateUtils.getDateDiff between now and the creation date.
            holder.tvPublishAt.setText(context.getString(R.string.published_at, DateUtils.getDateDiff(new Date(), date)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlinked users, or linked users with an applied count of zero or less, see getRefCount
     * alone. A linked user with refCount 3 and appliedCount 10 sees "3/10". Runs on every bind and
     * needs sharedPreferanceManager to be set.
     */
    private void setupAppliedCount(final TextView textView, Vacancies.Vacancy vacancy) {

        if (!sharedPreferanceManager.getUserInfo().isUserLinked()) {
            textView.setText(String.valueOf(vacancy.getRefCount()));
        } else if (vacancy.getAppliedCount() > 0)
            textView.setText(vacancy.getRefCount() + "/" + vacancy.getAppliedCount());
        else
            textView.setText(String.valueOf(vacancy.getRefCount()));
    }


    @Override
    public int getItemCount() {
        if (vacancies != null) {
            return vacancies.size();
        }
        return 0;
    }


    /**
     * Listeners are registered once when the holder is created. At click time they find the
     * vacancy by the holder's current adapter position, so they stay correct after the holder is
     * reused.
     */
    public class VacancyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CustomTextview vacancyName, vacancyDescription, tvApplicant, tvApplied, tvCompany, tvLocation, tvWorkTime, tvSalaryFrom, tvPostedBy, tvAppliedCount, tvPresence, tvPublishAt, tvMoreLocations;
        ImageView vacancyLogo, ivLike, ivApplicantSeparator, vacancyImportant;
        CustomTextview createdOn;
        CustomTextview tvShare, location, appliedNumber, salary, moreLocations;
        LinearLayout postedOnRow, suggested, closed, potintail, moreDetailslayout;

        CustomTextview showMoreLabel;


        public VacancyViewHolder(@NonNull View itemView) {
            super(itemView);

            // A tap on the whole row goes to onClick below.
            itemView.setOnClickListener(this);
            showMoreLabel = itemView.findViewById(R.id.tv_show_more);
            moreDetailslayout = itemView.findViewById(R.id.more_details_layout);
            vacancyName = itemView.findViewById(R.id.tvVacancyName);
            vacancyDescription = itemView.findViewById(R.id.tvDescription);
            vacancyLogo = itemView.findViewById(R.id.ivLogo);
            tvPresence = itemView.findViewById(R.id.tvPresence);
            tvApplicant = itemView.findViewById(R.id.tvApplicant);
            tvApplied = itemView.findViewById(R.id.tvApplied);
            tvCompany = (CustomTextview) itemView.findViewById(R.id.tvCompany);
            tvLocation = (CustomTextview) itemView.findViewById(R.id.tvLocation);
            tvWorkTime = (CustomTextview) itemView.findViewById(R.id.tvWorkTime);
            tvSalaryFrom = (CustomTextview) itemView.findViewById(R.id.tvSalaryFrom);
            tvPostedBy = (CustomTextview) itemView.findViewById(R.id.tvPostedBy);
            tvAppliedCount = (CustomTextview) itemView.findViewById(R.id.tvAppliedCount);
            tvPublishAt = (CustomTextview) itemView.findViewById(R.id.tvPublishAt);
            tvMoreLocations = (CustomTextview) itemView.findViewById(R.id.tvMoreLocations);
            ivLike = itemView.findViewById(R.id.ivLike);
            ivApplicantSeparator = itemView.findViewById(R.id.ivApplicantSeparator);
            vacancyImportant = itemView.findViewById(R.id.iv_vacancy_important);
            createdOn = itemView.findViewById(R.id.tv_created_on);
            tvShare = itemView.findViewById(R.id.tv_share);
            location = itemView.findViewById(R.id.tv_vacancy_location);
            appliedNumber = itemView.findViewById(R.id.tv_vacancy_applied);
            salary = itemView.findViewById(R.id.tv_vacancy_salary);
            moreLocations = itemView.findViewById(R.id.tv_more);
            postedOnRow = itemView.findViewById(R.id.linear_posted_on);
            suggested = itemView.findViewById(R.id.linear_suggested);
            closed = itemView.findViewById(R.id.linear_closed);
            potintail = itemView.findViewById(R.id.linear_potintail);


            ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder has no current item, for example while it is
                    // being removed, so the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    makeVacancyFavorite(getAdapterPosition(), ivLike);
                }
            });

            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Opens the COPY_INVITATION screen with only the vacancy id.
                    Intent intent = new Intent(App.getContext(), VacancyMainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("vacancyId", vacancies.get(getAdapterPosition()).getVacancyId());
                    bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.COPY_INVITATION.getName());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });


            showMoreLabel.setEnabled(true);
            showMoreLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Flips the flag on the vacancy rather than on the holder, so onBindViewHolder
                    // can restore it after the holder is reused.
                    vacancies.get(getAdapterPosition())
                            .setShowMoreData(!vacancies.get(getAdapterPosition())
                                    .getShowMoreData());
                    setShowMoreData(vacancies.get(getAdapterPosition())
                            .getShowMoreData());
                }
            });

        }

        /**
         * Toggles the vacancy's expanded flag only when it has more than one location, then
         * redraws every row.
         */
        private void expandText() {
            if (vacancies.get(getAdapterPosition()).getVacancyLocations() != null && vacancies.get(getAdapterPosition()).getVacancyLocations().size() > 1) {
                vacancies.get(getAdapterPosition()).setExpanded(!vacancies.get(getAdapterPosition()).isExpanded());
                notifyDataSetChanged();
            }
        }

        /**
         * The Boolean is unboxed, so getShowMoreData must not return null. Showing the panel sets
         * the label to hide with an up arrow; hiding it restores show_more with a down arrow.
         */
        private void setShowMoreData(Boolean showMore) {
            if (showMore) {
                moreDetailslayout.setVisibility(View.VISIBLE);
                showMoreLabel.setText(R.string.hide);
                showMoreLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_up, 0, 0, 0);
            } else {
                moreDetailslayout.setVisibility(View.GONE);
                showMoreLabel.setText(R.string.show_more);
                showMoreLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down, 0, 0, 0);
            }
        }


        @Override
        public void onClick(View view) {    // go to vacancy details

            // The position is read once, so every bundle entry refers to the same vacancy.
            final int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            long currentClickTime = System.currentTimeMillis();
            long elapsedTime = currentClickTime - mLastClickTime;
            // If a tap is accepted at t, a tap at t+200 is dropped without updating
            // mLastClickTime, and a tap at t+350 is accepted.
            if (elapsedTime < CLICK_TIME_INTERVAL) return;
            mLastClickTime = currentClickTime;

            final Bundle bundle = new Bundle();
            bundle.putInt("vacancyId", vacancies.get(adapterPosition).getVacancyId());
            bundle.putString("vacancyName", vacancies.get(adapterPosition).getName());
            bundle.putInt("vacancyStatus", vacancies.get(adapterPosition).getStatusCode());
            bundle.putInt("JobApplicationId", vacancies.get(adapterPosition).getJobApplicationId());
            // The whole vacancy is sent as a Parcelable alongside the separate id, name, status
            // and application fields.
            bundle.putParcelable("vacancy", vacancies.get(adapterPosition));
            bundle.putBoolean("isPublic", isPublic);
            bundle.putBoolean("isFromClientVacancies", isClientVacancies);

            // Job seekers who have applied go to VACANCY_DETAILS_HOME with their candidate id;
            // everyone else goes to VACANCY_DETAILS.
            if (PublicData.INSTANCE.getSelectedProfile() != null && PublicData.INSTANCE.getSelectedProfile() == ProfileTypes.JOB_SEEKER && vacancies.get(adapterPosition).isApplied()) {
                bundle.putInt("candidateId", PublicData.INSTANCE.getJobSeekerId());
                bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.VACANCY_DETAILS_HOME.getName());
            } else {
                bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.VACANCY_DETAILS.getName());

            }

            Intent intent = new Intent(App.getContext(), VacancyMainActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

    }

    public void setSearchView(SearchView searchView) {
    }

    /**
     * Does nothing when vacanciesManager is null. Otherwise it flips the importance locally and
     * redraws before the request; the response and any failure are ignored, so the local flip
     * stays either way.
     */
    private void markAsImportant(final int adapterPosition) {
        if (vacanciesManager != null) {

            final boolean isImportant = !vacancies.get(adapterPosition).isImportant();

            vacancies.get(adapterPosition).setImportant(isImportant);

            notifyDataSetChanged();

            HashMap<String, Object> map = new HashMap<>();
            map.put("vacancyId", vacancies.get(adapterPosition).getVacancyId());
            map.put("isImportant", isImportant);

            vacanciesManager.markAsImportant(map, new Callback<ResponseBody>() {
                @Override
                public void onResponse( Call<ResponseBody> call, Response<ResponseBody> response) {

                }

                @Override
                public void onFailure( Call<ResponseBody> call, @NonNull Throwable t) {

                }
            });

        }
    }

    /**
     * Sends only the vacancy id; a successful response posts ReloadData on the default EventBus so
     * subscribers can reload, and failures are ignored.
     */
    private void markVacancyAsRead(final int adapterPosition) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("vacancyId", vacancies.get(adapterPosition).getVacancyId());

        vacanciesManager.markCandidateAsRead(map, new Callback<ResponseBody>() {
            @Override
            public void onResponse( Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new ReloadData());
                }
            }

            @Override
            public void onFailure( Call<ResponseBody> call, @NonNull Throwable t) {

            }
        });
    }

    // Stable ids are always enabled, whatever value is passed.
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(true);
    }

    /**
     * Shows a progress dialog and sends the opposite of the current favorite state, along with the
     * key from PublicData. The local flag and the icon change only after a successful response.
     */
    private void makeVacancyFavorite(int adapterPosition, final ImageView ivLike) {
        ProgressDailog.showProgressDailog((Activity) context, null, Util.getString(R.string.please_wait));
        // Captured at tap time, so the callback flips relative to the state the request was based
        // on; the Boolean is unboxed when negated.
        final Boolean isFavorite = vacancies.get(adapterPosition).isFavorite();
        final int position = adapterPosition;
        HashMap<String, Object> params = new HashMap<>();
        params.put("vacancyId", vacancies.get(adapterPosition).getVacancyId());
        params.put("IsFavorite", !isFavorite);
        params.put("IdenediKey", PublicData.INSTANCE.getIdenediKey());

        vacanciesManager.makeFavoriteVacancy(params, new Callback<ResponseBody>() {
            @Override
            public void onResponse( Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is dismissed on success, on an unsuccessful response and on failure
                // alike.
                ProgressDailog.dismiss();
                if (response.isSuccessful()) {
                    // Uses the position captured at tap time, not the holder's position when the
                    // response arrives.
                    vacancies.get(position).setFavorite(!isFavorite);
                    if (!isFavorite) {
                        ivLike.setImageResource(R.drawable.ic_filled_like);
                        ivLike.setColorFilter(Util.getAttrPrimaryColor(context), PorterDuff.Mode.SRC_IN);

                    } else {
                        ivLike.setImageResource(R.drawable.ic_outlined);
                        ivLike.setColorFilter(Util.getAttrPrimaryColor(context), PorterDuff.Mode.SRC_IN);
                    }
                }
            }

            @Override
            public void onFailure( Call<ResponseBody> call, Throwable t) {
                // On failure the favorite flag and the icon stay unchanged.
                ProgressDailog.dismiss();
            }
        });
    }

}
