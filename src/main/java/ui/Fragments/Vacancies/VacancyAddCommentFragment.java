/*
 * Edits the comments text of a VacancyDetails received as the "vacancyDetails" argument. The Save
 * menu item writes the text into that object and sends it with
 * vacanciesManager.updateVacancyDetails. Success asks fragmentReloadListener to reload and pops
 * the back stack, while an error status or a failure shows an alert and keeps the screen. When its
 * view is destroyed, the fragment calls onFragmentBecomeVisible on fragmentStates.
 */
package ui.Fragments.Vacancies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.App;

import com.google.android.material.textfield.TextInputEditText;
import com.landalin.vacancies.R;

import javax.inject.Inject;

import models.VacanciesModels.VacancyDetails;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.CustomDialogs.ProgressDailog;
import ui.Fragments.Home.BaseFragment;

import utils.HigherTextUtil;

public class VacancyAddCommentFragment extends BaseFragment {

    public static String COMMENTS = "Comments";
    @Inject
    VacanciesManager vacanciesManager;
    TextInputEditText comments;
    /**
     * Null when the argument is missing, which turns saveComments into a no-op.
     */
    private VacancyDetails mVacancyDetails;

    @Override
    public void onResume() {
        super.onResume();
        changeToolBarCorner(getColor(R.color.colorWhite));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        App.getNetworkComponent().inject(this);
        changeToolBarCorner(getColor(R.color.colorWhite));

        mVacancyDetails = getArguments().getParcelable("vacancyDetails");
        if (mVacancyDetails != null) {
            comments.setText(mVacancyDetails.getComments());
            // With existing comments, the caret goes to the end of the prefilled text.
            if (mVacancyDetails.getComments() != null)
                comments.setSelection(comments.getText().length());
        }

        // The listener runs on any focus change of the field and asks for the soft keyboard each
        // time.
        comments.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                showSoftKeyboardForView(comments);
            }
        });

        // When the field was not already focused, this fires the listener above, so the keyboard
        // is requested as the screen appears.
        comments.requestFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_vacancy_add_comment, container, false);
        comments = (TextInputEditText) view.findViewById(R.id.et_comment);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Clearing first leaves only the save menu's items on the toolbar while this fragment
        // shows.
        menu.clear();
        inflater.inflate(R.menu.general_save_menu, menu);
        MenuItem save = menu.findItem(R.id.action_save);
        save.setTitle(HigherTextUtil.applyFontSpannableText(getString(R.string.save), getString(R.string.sf_medum)));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item selection runs saveComments.
        saveComments();
        return super.onOptionsItemSelected(item);
    }

    public void saveComments() {
        if (mVacancyDetails == null) {
            return;
        }
        // Any non-empty text is accepted; an empty field shows the alert and sends nothing.
        if (comments.getText().length() > 0) {
            // mVacancyDetails is changed before the request, so it holds the new text even if the
            // update later fails.
            mVacancyDetails.setComments(comments.getText().toString());
            updateComments(mVacancyDetails);
        } else {
            showAlert(getActivity(), "Required Data", "Please fill the required fields");
        }
    }

    private void updateComments(VacancyDetails vacancyDetails) {
        // The progress dialog is dismissed at the start of both callbacks.
        ProgressDailog.showProgressDailog(getActivity(), getString(R.string.update), getString(R.string.please_wait));
        vacanciesManager.updateVacancyDetails(vacancyDetails, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Runs for any HTTP response; on success it returns to the previous screen.
                ProgressDailog.dismiss();
                if (!response.isSuccessful()) {
                    if (getActivity() != null) {
                        showAlert(getActivity(), "Update Failed", "Comments could not be saved");
                    }
                    return;
                }
                // The reload request goes out before the pop, while this fragment is still on the
                // back stack.
                fragmentReloadListener.onRequestReload();
                // getActivity is checked because the fragment may be detached by the time the
                // response arrives.
                if (getActivity() != null) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ProgressDailog.dismiss();
                if (getActivity() != null) {
                    showAlert(getActivity(), "Update Failed", "Comments could not be saved");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onFragmentBecomeVisible is called as this view goes away, but only when fragmentStates
        // is set.
        if(fragmentStates != null){
            fragmentStates.onFragmentBecomeVisible();
        }
    }
}
