/*
 * Screen for adding or changing a candidate's skill rating: the user types a skill, picks whole
 * stars and taps Save. A "rate" Tag argument switches to update mode, with the skill text locked
 * and the stars preset. Saving runs isDataValid, then either creates a rate through RatingManager
 * or, when an update changes the stars, clears the old rate and creates a new one. Any server
 * response reloads the listener's rates and pops the fragment.
 */
package ui.Fragments.Rates;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RatingBar;

import app.App;

import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

import eventbus.ResumeReloadEvent;

import interfaces.RatesListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.inject.Inject;

import managers.FontManager;

import models.Tag;

import org.greenrobot.eventbus.EventBus;

import rest.RatingManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.CustomViews.CustomTextview;
import ui.Fragments.Home.BaseFragment;

import utils.Characters;
import utils.HigherTextUtil;
import utils.Util;

public class AddRatingFragment extends BaseFragment {

    public static AddRatingFragment newInstance() {
        return new AddRatingFragment();
    }

    /**
     * Set only when onActivityCreated calls the network component's inject, so it is null before
     * that point.
     */
    @Inject
    RatingManager mRatingManager;

    EditText rateSkillEt;
    RatingBar skilRatingBar;
    TextInputLayout skillInputLayout;
    CustomTextview rateError;



    private String skillText;


    /**
     * Each check in isDataValid runs only once its flag is true; until then it counts as failed
     * and shows no error.
     */
    private boolean isRateFoucused = false, isRateEtFoucsed = false;

    private ProgressDialog mProgressAddRate;

    private Bundle mExtraData;
    private Tag mTag;

    /**
     * Read from the "candidateId" argument; Bundle.getInt returns 0 when the key is missing.
     */
    private int mCandidateId;

    /**
     * Star count of the existing rating in update mode, compared with the bar on Save; stays 0 in
     * add mode.
     */
    int rate = 0;


    private boolean isUpdateAction;
    /**
     * Must be set before a request returns, since every response callback calls reloadRates on it
     * without a null check.
     */
    public RatesListener ratesListener;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onResume() {
        super.onResume();
        changeToolBarCorner(getColor(R.color.colorWhite));

    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();

        MenuItem logOutItem = menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.save));
        logOutItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);


    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        if (id == 1) {
            // Forcing the rating flag on makes an untouched zero-star bar show its error and fail
            // validation.
            isRateFoucused = true;
            if (isDataValid()) {

                // In update mode an unchanged star count just leaves the screen with no request,
                // e.g. rate 3 and bar 3.0.
                if (!isUpdateAction)
                    addRate();
                else {
                    // a changed rating is replaced by clearing the old one and creating a new one
                    if (rate != skilRatingBar.getRating())
                        performDeleteRate();
                    else
                        getActivity().getSupportFragmentManager().popBackStack();
                }

                // The keyboard is closed only when validation passed; otherwise it stays open so
                // the input can be corrected.
                closeKeyboard(getActivity());
            }


        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before anything uses mRatingManager; here it runs before any
        // listener is attached.
        App.getNetworkComponent().inject(this);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        FontManager.setRubikFont(skillInputLayout, getString(R.string.rubik_regular));
        changeToolBarCorner(getColor(R.color.colorWhite));
        mProgressAddRate = new ProgressDialog(getActivity(), R.style.progressDialogStyle);


        // A fine step lets touches land on fractional values, which the change listener then
        // rounds up to whole stars.
        skilRatingBar.setStepSize(0.01f);

        mExtraData = getArguments();
        if (mExtraData != null) {
            mTag = mExtraData.getParcelable("rate");
            mCandidateId = mExtraData.getInt("candidateId");

            // A Tag argument means update mode: the skill name is shown but disabled, and its flag
            // is preset so it is validated at once.
            if(mTag != null){
                isUpdateAction = true;
                isRateEtFoucsed = true;
                rateSkillEt.setText(mTag.getTagName());
                rateSkillEt.setEnabled(false);
                rateSkillEt.setSelection(0);
                // Stars are preset from the first detail that can be cleared; if none can, rate
                // stays 0.
                for (int i = 0; i < mTag.getDetails().size(); i++) {
                    if (mTag.getDetails().get(i).getCanBeCleared()) {
                        rate = mTag.getDetails().get(i).getRateTag();
                       break;
                    }

                }

                skilRatingBar.setRating(rate);

            }

        }

        disableRateSwipe();

        skilRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {
                isRateFoucused = true;
                isDataValid();
                if(fromUser) {
                    // Touches round up to a whole star, e.g. 2.37 becomes 3.0; the programmatic
                    // setRating calls back with fromUser false.
                    ratingBar.setRating((float) Math.ceil(rating));
                    closeKeyboard();
                }


            }
        });


        rateSkillEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validation reruns after every edit, so the required-field error clears as soon
                // as text appears.
                isDataValid();
            }
        });

        if (Util.isArabicLanguage())
            rateSkillEt.setGravity(Gravity.RIGHT);


        rateSkillEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // No keyboard is raised in update mode, where the skill text cannot be edited.
                    if(!isUpdateAction)
                        showSoftKeyboardForView(rateSkillEt);
                    isRateEtFoucsed = true;
                } else {
                    isDataValid();

                }
            }
        });


        rateSkillEt.requestFocus();


    }

    /**
     * Turns drags on the rating bar into no-ops, so stars change only on taps.
     */
    private void disableRateSwipe() {
        skilRatingBar.setOnTouchListener(new View.OnTouchListener() {
            private float downXValue;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // save the x position;
                    downXValue = event.getX();
                    return false;

                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // diff is the absolute horizontal distance, e.g. down at 100 and up at 104
                    // gives 4 and passes as a tap, while up at 150 gives 50 and is consumed.
                    float currentY = event.getX();
                    float diff = 0;
                    if (currentY < downXValue) {
                        diff = downXValue - currentY;

                    } else if (currentY > downXValue) {
                        diff = (currentY - downXValue);

                    }

                    // short movements count as a tap, longer ones are swallowed
                    if (diff < 10)
                        return false;

                    return true;

                } else return false;
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_add_rating, container, false);

        rateSkillEt = view.findViewById(R.id.et_rate_skill);
        skilRatingBar = view.findViewById(R.id.ratingBar);
        skillInputLayout = view.findViewById(R.id.inputLayout_rateSkill);
        rateError = view.findViewById(R.id.tv_rate_error);


        return view;
    }

    /**
     * Returns true only when both checks ran and passed; error views are updated as a side effect.
     */
    private boolean isDataValid() {
        boolean valid = true;
        boolean isSkillTextValid = false;
        boolean rateValid = false;

        skillText = rateSkillEt.getText().toString();
        // The text passes through the leftTrim and rightTrim helpers before the length check, and
        // addRate sends this result.
        skillText = Characters.WHITESPACE.leftTrim(skillText);
        skillText = Characters.WHITESPACE.rightTrim(skillText);



        if (isRateFoucused) {

            if (skilRatingBar.getRating() != 0) {
                rateValid = true;
                rateError.setVisibility(View.GONE);
            } else {

                rateError.setVisibility(View.VISIBLE);
            }

        }

        if (isRateEtFoucsed) {

            if (skillText.length() == 0) {

                skillInputLayout.setError(HigherTextUtil.applyFontSpannableText(getString(R.string.error_field_required)));

            } else if (skillText.length() > 0) {
                skillInputLayout.setError(null);
                isSkillTextValid = true;
            } else {

                skillInputLayout.setError(HigherTextUtil.applyFontSpannableText(getString(R.string.error_field_required)));

            }

        }
        // A check that did not run leaves its flag false, so the result is false.
        if (!isSkillTextValid || !rateValid)
            valid = false;

        return valid;

    }


    private void addRate() {

        mProgressAddRate.setTitle(getString(R.string.add_rate));
        mProgressAddRate.setMessage(getString(R.string.please_wait));
        mProgressAddRate.show();

        // Request body: candidate id, star count cast to int, and a Tag map holding the skill
        // text; the linked map keeps this insertion order.
        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();
        HashMap<String, String> tag = new HashMap<>();

        parameters.put("PotentialCandidateId", mCandidateId);
        tag.put("text", skillText);
        parameters.put("Rate", ((int) skilRatingBar.getRating()));
        parameters.put("Tag", tag);

        mRatingManager.createRate(parameters, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A 401 shows the unauthorized prompt, but the rest of this callback still runs.
                if(response.code() == 401 && getActivity() != null)
                    showUnauthrized(getActivity());

                mProgressAddRate.dismiss();
                ratesListener.reloadRates();
                EventBus.getDefault().postSticky(new ResumeReloadEvent());
                // The fragment may have been detached while the request was in flight, so the
                // back-stack pop is guarded.
                if (isAdded())
                    getActivity().getSupportFragmentManager().popBackStack();


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mProgressAddRate.dismiss();


            }
        });
    }



    /**
     * Second half of an update: recreates the rate with the new stars, using the raw field text.
     * performDeleteRate's dialog stays up until this request answers.
     */
    private void updateRate() {
        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();
        HashMap<String, String> tag = new HashMap<>();

        parameters.put("PotentialCandidateId", mCandidateId);
        tag.put("text", rateSkillEt.getText().toString());
        parameters.put("Rate", ((int) skilRatingBar.getRating()));
        parameters.put("Tag", tag);

        mRatingManager.createRate(parameters, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.code() == 401 && getActivity() != null)
                    showUnauthrized(getActivity());

                mProgressAddRate.dismiss();
                ratesListener.reloadRates();
                if (isAdded())
                    getActivity().getSupportFragmentManager().popBackStack();


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mProgressAddRate.dismiss();


            }
        });

    }


    /**
     * Starts an update by clearing the old rate by its tag id; the dialog opened here closes in
     * updateRate's callback or on failure.
     */
    private void performDeleteRate() {

        mProgressAddRate.setTitle(getString(R.string.update_rate));
        mProgressAddRate.setMessage(getString(R.string.please_wait));
        mProgressAddRate.show();

        HashMap<String, Integer> body = new HashMap<>();
        body.put("Id", mTag.getMyTagId());

        mRatingManager.clearRate(body, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Any response, whatever its status code, reloads the rates and goes on to create
                // the replacement.
                ratesListener.reloadRates();
                updateRate();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mProgressAddRate.dismiss();
            }
        });

    }


}
