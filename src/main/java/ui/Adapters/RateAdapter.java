/*
 * Binds one candidate's rating tags into rows that show the tag name, the average score with its
 * vote count, a rating bar, and a progress bar tinted by score. Dragging the rating bar sends a
 * new rate through RatingManager.createRate. The clear icon asks for confirmation before calling
 * RatingManager.clearRate. Both paths call RatesListener.reloadRates on a response, and the new
 * rows then arrive through setRates. The candidate id from the constructor goes into every new
 * rate, and tint colours are looked up by key in colorMap, which initColors fills once.
 */
package ui.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalin.vacancies.R;

import interfaces.DialogListener;
import interfaces.RatesListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import models.Tag;

import rest.RatingManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.CustomDialogs.AlertDailog;
import ui.CustomViews.CustomTextview;
import ui.Fragments.Rates.AddRatingFragment;

import utils.FragmentUtils;
import utils.Util;

public class RateAdapter extends RecyclerView.Adapter<RateAdapter.RateHolder> {

    private Activity mActivity;
    private static int GENERAL_COMMENT = 1;
    private static int COMMENT = 2;

    private int mCandidateId;
    private ArrayList<Tag> rates = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private RatingManager mRatingManager;
    private View.OnClickListener mClickListener;
    private Context context;
    /**
     * Keys are a colour name followed by StartColor, EndColor, TextColor or BgColor, and
     * setupViews looks them up by these exact strings. A missing key would unbox null into an int
     * and throw.
     */
    HashMap<String,Integer> colorMap=new HashMap<>();
    RatesListener ratesListener;


    public RateAdapter(RatingManager ratingManager, FragmentManager fragmentManager, Activity activity, int candidateId, RatesListener ratesListener) {
        mRatingManager = ratingManager;
        mFragmentManager = fragmentManager;
        mActivity = activity;
        this.ratesListener=ratesListener;
        mCandidateId = candidateId;
        initColors();

    }

    /**
     * Stores the caller's list by reference and rebinds every row, so later changes the caller
     * makes to that list show on the next bind.
     */
    public void setRates(ArrayList<Tag> rates) {
        this.rates = rates;
        notifyDataSetChanged();
    }


    private void   initColors(){
        colorMap.put("redStartColor", Color.parseColor("#ff9897"));
        colorMap.put("redEndColor",Color.parseColor("#f26648"));
        colorMap.put("redTextColor",Color.parseColor("#f8619e"));
        colorMap.put("redBgColor",Color.parseColor("#fae8ef"));
        colorMap.put("blueStartColor",Color.parseColor("#46cefc"));
        colorMap.put("blueEndColor",Color.parseColor("#5090ea"));
        colorMap.put("blueTextColor",Color.parseColor("#54a7f1"));
        colorMap.put("blueBgColor",Color.parseColor("#dbe4f2"));
        colorMap.put("greenStartColor",Color.parseColor("#28f29c"));
        colorMap.put("greenEndColor",Color.parseColor("#0cb8e0"));
        colorMap.put("greenTextColor",Color.parseColor("#15cacb"));
        colorMap.put("greenBgColor",Color.parseColor("#d6f3f3"));
    }

    @Override
    public RateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is captured here for RateHolder.onClick to use, so it stays null until the
        // first row has been created.
        context=parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resume_rating_recived, parent, false);
        return new RateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RateHolder holder, int position) {
        holder.skill.setText(rates.get(position).getTagName());
        // The score is printed with at most one decimal and the vote count in parentheses.
        // Example: score 4.46 with count 12 gives "4.5 (12)", and 3.0 with count 2 gives "3 (2)".
        holder.rateScore.setText(String.valueOf(new DecimalFormat("##.#").format(rates.get(position).getScore()) + " (" + rates.get(position).getCount() + ")"));
        // Both bars take the score truncated to an int, so a score of 4.46 fills 4 here while the
        // text shows 4.5.
        holder.progressBar.setProgress((int) rates.get(position).getScore());
        holder.ratingBar.setRating((int) rates.get(position).getScore());

        // A rate the user can clear shows the clear icon and sets the bar to indicator-only, so it
        // cannot be dragged. Otherwise the icon is hidden and the bar accepts touches.
        if (rates.get((position)).isCanBeCleared()) {
            holder.clearRate.setVisibility(View.VISIBLE);
            holder.ratingBar.setIsIndicator(true);
        }
        else {
            holder.clearRate.setVisibility(View.GONE);
            holder.ratingBar.setIsIndicator(false);
        }

         setupViews(holder,rates.get(position));


    }

    /**
     * Picks the colour tier from the score. 2.9 casts to 2 and takes the red keys, scores from 3
     * to below 5 take blue, and exactly 5 takes green. A score above 5 matches no branch, so rgb
     * stays zero and colour 0 is applied. The progress layer must be a ScaleDrawable wrapping a
     * GradientDrawable, or the casts throw.
     */
    private void setupViews(@NonNull RateHolder holder,Tag tag) {
        LayerDrawable layerProgress = (LayerDrawable) holder.progressBar.getProgressDrawable();
        Drawable drawable = ( (ScaleDrawable) layerProgress.findDrawableByLayerId(android.R.id.progress)).getDrawable();
        int[] rgb = new int[2];
        if ((int)tag.getScore() <= 2) {
            rgb[0] = colorMap.get("redStartColor");
            rgb[1] = colorMap.get("redEndColor");

        }

        else if (tag.getScore() >=3   && tag.getScore() < 5) {
            rgb[0] = colorMap.get("blueStartColor");
            rgb[1] = colorMap.get("blueEndColor");


        }
        else if (tag.getScore() ==5) {
            rgb[0] = colorMap.get("greenStartColor");
            rgb[1] = colorMap.get("greenEndColor");

        }
            ((GradientDrawable) drawable.mutate()).setColor(rgb[1]);


    }

    @Override
    public int getItemCount() {
        return rates.size();
    }

    /**
     * Only the positive button leads to performDeleteRate, and the dialog is dismissed whichever
     * button is pressed.
     */
    private void deleteRate(final int position) {
        final AlertDailog alertDailog = new AlertDailog(mActivity);
        alertDailog.setDialogListener(new DialogListener() {
            @Override
            public void onPositiveClicked() {
                performDeleteRate(position);
                alertDailog.dismiss();
            }

            @Override
            public void onNegativeClicked() {
                alertDailog.dismiss();
            }

        });
        alertDailog.show();
        alertDailog.setAlertTitle(Util.getString(R.string.delete_rate));
        alertDailog.setMessage(Util.getString(R.string.delete_rate_message));
        alertDailog.setAlertType(AlertDailog.TYPE_CONFIRM);
    }

    private void performDeleteRate(final int position) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        // The server identifies the rate to clear by the tag's own rate id from getMyTagId, not by
        // list position or tag name.
        hashMap.put("Id", rates.get(position).getMyTagId());
        mRatingManager.clearRate(hashMap, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit calls onResponse for any HTTP response, error statuses included. The
                // reload then replaces the rows with fresh data.
                notifyDataSetChanged();
                ratesListener.reloadRates();

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the body with PotentialCandidateId, Rate, and a nested Tag map holding text. The
     * LinkedHashMap keeps the top-level keys in insertion order. Example: candidate 17, tag "Java"
     * and rating 4 give PotentialCandidateId 17, Rate 4, Tag.text "Java".
     */
    private void updateRate(final int position, Tag rate, int rating) {

        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        HashMap<String, Object> tagHashMap = new HashMap<>();
        hashMap.put("PotentialCandidateId", mCandidateId);
        tagHashMap.put("text", rates.get(position).getTagName());
        hashMap.put("Rate", rating);
            hashMap.put("Tag", tagHashMap);


        mRatingManager.createRate(hashMap, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ratesListener.reloadRates();

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure the rows are rebound, so the bar drops the value the user
                // dragged to and shows the stored score again.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The row position is read with getAdapterPosition when an event fires, not at bind time, so
     * it still points at the right tag after items shift.
     */
    public class RateHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CustomTextview skill;
        CustomTextview rateScore;
        RatingBar ratingBar;
        ImageView clearRate;
        ProgressBar progressBar;

       public RateHolder(View itemView) {
            super(itemView);
            skill = (CustomTextview) itemView.findViewById(R.id.tv_rate_skill);
            rateScore = (CustomTextview) itemView.findViewById(R.id.tv_rate_score);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
            clearRate = (ImageView) itemView.findViewById(R.id.bt_rate_clear);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);

            // mClickListener is one adapter field that each new holder overwrites, and it is used
            // straight away for this holder's clear icon.
            mClickListener = this;
            // A fine step lets the bar report fractional touches, which the listener then rounds
            // up to whole stars.
            ratingBar.setStepSize((float) 0.01);

            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // setRating called from code reports fromUser as false, so the snap below does
                    // not re-enter this branch. Example: a touch at 3.2 stars snaps the bar to 4
                    // and sends rating 4.
                    if (fromUser) {
                        ratingBar.setRating((float) (Math.ceil(rating)));
                        updateRate(getAdapterPosition(), rates.get(getAdapterPosition()), ((int) Math.ceil(rating)));
                    }
                }
            });
            clearRate.setOnClickListener(mClickListener);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            int position = getAdapterPosition();
            if (id == R.id.bt_rate_clear) {
                deleteRate(position);
            } else {
                // Any other view opens AddRatingFragment with the candidate id and the tapped Tag
                // as a Parcelable. The same RatesListener is passed along so that screen can also
                // trigger a reload.
                Bundle bundle = new Bundle();
                bundle.putInt("candidateId", mCandidateId);
                bundle.putParcelable("rate", rates.get(position));

                AddRatingFragment addRatingFragment = new AddRatingFragment();
                addRatingFragment.ratesListener=ratesListener;
                addRatingFragment.setArguments(bundle);
                FragmentUtils.replaceFragmentWithPopupAnim(mFragmentManager, addRatingFragment, true,context.getString(R.string.rating));
            }

        }

    }


}
