/*
 * Edits the list of languages attached to a vacancy or to a resume, in one of three modes read
 * from the arguments in onCreateView. In resume mode the include panel is shown and its buttons
 * pass the adapter's languages on to the reference screen. In add-vacancy mode a Next button
 * forwards the list to the location screen. Otherwise the vacancy's languages are copied into the
 * adapter and the toolbar save item sends them through VacanciesManager. Two spinners, filled by
 * asynchronous callbacks, pick a language and a level. The add button's tag holds the index of the
 * row being edited, and null means a new row is being added.
 */
package ui.Fragments.Vacancies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.App;

import com.landalin.vacancies.R;

import interfaces.DialogListener;

import java.util.ArrayList;
import java.util.Collections;

import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import models.Lookup;
import models.VacanciesModels.VacancyDetails;
import models.VacanciesModels.VacancyLookups;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.Adapters.SpinnerCustomAdapter;
import ui.Adapters.VacancyAdapters.VacancyLanguagesAdapter;
import ui.CustomDialogs.AlertDailog;
import ui.CustomDialogs.ProgressDailog;
import ui.CustomViews.MaterialSpinner;
import ui.Fragments.Home.BaseFragment;
import ui.Fragments.resume.ui.AddResume;
import ui.Fragments.resume.ui.ResumeReferenceFragment;

import utils.LookupUtils;
import utils.TextUtil;
import utils.Util;

/**
 * A fragment containing vacancy language
 */

public class HigherVacancyLanguageFragment extends BaseFragment implements VacancyLanguagesAdapter.onDeleteLanguageListener {
    public static final String LANGUAGES = "languages";
    /**
     * Bound to the same view id as addLanguageButton, so both fields refer to one view; its click
     * runs addLanguage.
     */
    private TextView addLangue;

    RecyclerView    vacancyLanguages;
    ProgressBar     loadingLanguages;
    MaterialSpinner language;
    Button next,skipScreen;
    TextView        addLanguageButton;
    MaterialSpinner languageLevel;
    Button          save;
    View            include;
    TextView        cancel;
    LinearLayout    containerLayout;
    LinearLayout    addControlLayout;
    SpinnerCustomAdapter spinnerCustomAdapter;
    SpinnerCustomAdapter languageLevelCustomerAdapter;
    /**
     * True when the "IsAdd_" argument is set; shows Next instead of loading existing vacancy
     * languages.
     */
    private boolean isAdd = false;
    /**
     * True when the "isAddResume" argument is set; this takes priority over isAdd in
     * onActivityCreated.
     */
    private boolean isAddResumeLanguage = false;
    /**
     * Spinner items built from allLanguages in the same order, so a spinner position also indexes
     * allLanguages.
     */
    ArrayList<Lookup>                    languages    = new ArrayList<>();
    ArrayList<VacancyLookups.VacancyLanguage> allLanguages = new ArrayList<>();
    /**
     * Spinner position of the chosen language; -1 means nothing has been chosen yet.
     */
    int                                  selectedPosition    = -1;
    ArrayList<Lookup>                    levels       = new ArrayList<>();
    /**
     * Spinner position of the chosen level; -1 means nothing has been chosen yet, and addLanguage
     * needs both positions to be at least 0.
     */
    private int                                  languageLevelPosition = -1;
    private VacancyLanguagesAdapter mVacancyLanguagesAdapter;
    /**
     * Only read in the vacancy modes; in resume mode addResume is used instead.
     */
    private VacancyDetails  mVacancyDetails;
    private AddResume addResume;

    @Inject
    VacanciesManager               vacanciesManager;

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the toolbar colour each time the fragment comes back to the foreground.
        changeToolBarCorner(getColor(R.color.bg));
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before getVacancyLanguages below, which calls the injected
        // vacanciesManager.
        App.getNetworkComponent().inject(this);
         changeToolBarCorner(getColor(R.color.bg));
        skipScreen.setText(getString(R.string.skip_step));
        // hidden by default
        skipScreen.setVisibility(View.GONE);
        mVacancyDetails = getArguments().getParcelable("vacancyDetails");

        // sending object from Add Resume

        addResume = getArguments().getParcelable("addResumeObject");

        vacancyLanguages.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVacancyLanguagesAdapter = new VacancyLanguagesAdapter();
        mVacancyLanguagesAdapter.deleteLanguageListener = this;
        vacancyLanguages.setAdapter(mVacancyLanguagesAdapter);

        // Mode choice: resume mode shows the include panel and preloads the resume's languages;
        // add mode starts with an empty list; edit mode loads the vacancy's languages.
        if(isAddResumeLanguage)
        {
            include.setVisibility(View.VISIBLE);
            mVacancyLanguagesAdapter.setLanguages(addResume.getLanguages());
        }
        else {
            if (isAdd) {
                next.setVisibility(View.VISIBLE);
            } else {
                next.setVisibility(View.GONE);
                // ArrayList.clone is shallow, so adding, removing or replacing rows leaves the
                // vacancy's own list unchanged until the save item copies the adapter list back.
                ArrayList<VacancyLookups.VacancyLanguage> languages = (ArrayList<VacancyLookups.VacancyLanguage>) mVacancyDetails.getLanguages().clone();
                mVacancyLanguagesAdapter.setLanguages(languages);
            }
        }
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = getArguments();
                // Saves every adapter row on the resume object, then opens the reference screen
                // with this fragment's own arguments bundle, which still carries addResumeObject.
                addResume.setLanguages(mVacancyLanguagesAdapter.getLanguages());
                addFragment(new ResumeReferenceFragment(), true, getString(R.string.add_referance_details), bundle);

            }
        });
        skipScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = getArguments();
                // The skip button takes getSelectedLanguages rather than getLanguages before
                // moving to the same reference screen.
                addResume.setLanguages(mVacancyLanguagesAdapter.getSelectedLanguages());
                addFragment(new ResumeReferenceFragment(), true, getString(R.string.add_referance_details), bundle);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both spinners and clears the tag, which returns the button from update
                // mode to add mode.
                language.setSelection(-1);
                languageLevel.setSelection(-1);
                addLanguageButton.setAlpha(0.5f);
                addLanguageButton.setTag(null);
                addLanguageButton.setText(getString(R.string.add_language));

            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next needs at least one row; it writes the mode flag and the list into this
                // fragment's own arguments bundle and passes that bundle on to the location
                // screen.
                if(mVacancyLanguagesAdapter.getLanguages().size()>0) {
                    Bundle bundle = getArguments();
                    bundle.putBoolean("IsAdd_", true);
                    bundle.putParcelableArrayList("Languages", mVacancyLanguagesAdapter.getLanguages());
                    addFragment(new VacancyLocationFragment(), true, getString(R.string.locations), bundle);
                }
                else{
                    Toast.makeText(getActivity(),getString(R.string.please_add_language),Toast.LENGTH_LONG).show();
                }
            }
        });
        // Both lookups are requested at once. Only the language request toggles the loader and the
        // form, and the level request fills its spinner whenever it answers.
        getVacancyLanguages();
        getVacancyLanguageLevels();
        languageLevel.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, View view1, int position, long id) {
                languageLevelCustomerAdapter.setTextColor(getColor(R.color.C292929));
                // Stores the level position for addLanguage and shows the chosen name as the
                // spinner text.
                languageLevelPosition = position;
                Lookup languageLevel = (Lookup) HigherVacancyLanguageFragment.this.languageLevel.getSelectedItem();
                HigherVacancyLanguageFragment.this.languageLevel.setSelectedText(languageLevel.getName());
                // The button turns fully opaque after either spinner changes, but addLanguage
                // still checks that both spinners have a choice.
                addLanguageButton.setAlpha(1.0f);
            }

            @Override
            public void onNothingSelected(MaterialSpinner view) {
            }
        });
        language.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, View view1, int position, long id) {
                // Stores the position; it indexes allLanguages because the spinner items were
                // built in that order.
                selectedPosition = position;
                spinnerCustomAdapter.setTextColor(getColor(R.color.C292929));
                Lookup language = (Lookup) HigherVacancyLanguageFragment.this.language.getSelectedItem();
                HigherVacancyLanguageFragment.this.language.setSelectedText(language.getName());
                addLanguageButton.setAlpha(1.0f);
            }

            @Override
            public void onNothingSelected(MaterialSpinner view) {
            }
        });

    }

    /**
     * Adds a row or replaces the one at the tag index, using the two spinner choices. A language
     * that is already listed is refused in add mode but accepted in update mode. After each change
     * the selection is reset and the button is dimmed.
     */
    public void addLanguage() {
        if (selectedPosition > -1 && languageLevelPosition > -1) {
            // Looks for a row whose languageId matches the language at selectedPosition in
            // allLanguages.
            if (StreamSupport.stream(mVacancyLanguagesAdapter.getLanguages()).filter(language -> language.getLanguageId() == allLanguages.get(selectedPosition).getLanguageId()).findFirst().orElse(null) != null) {
                // A duplicate with no tag is a new entry for a language already listed, so only a
                // toast is shown. With a tag the row at that index is replaced anyway. For
                // example, with rows [English B1, French A2], editing row 0 and choosing English
                // C1 finds English and replaces row 0 with English C1.
                if (addLanguageButton.getTag() == null) {
                    Toast.makeText(getActivity(), "Language already exist", Toast.LENGTH_SHORT).show();
                } else {
                    VacancyLookups.VacancyLanguage vacancyLanguages = new VacancyLookups.VacancyLanguage();
                    vacancyLanguages.setLanguageName(allLanguages.get(selectedPosition).getLanguageName());
                    vacancyLanguages.setLanguageId(allLanguages.get(selectedPosition).getLanguageId());
                    Lookup lookup = (Lookup) languageLevel.getSelectedItem();
                    vacancyLanguages.setLanguageLevel(lookup.getName());
                    vacancyLanguages.setLevelId(lookup.getValue());
                    // The tag is the Integer row position set by the edit item of the popup; the
                    // cast unboxes it.
                    int index = (int) addLanguageButton.getTag();
                    mVacancyLanguagesAdapter.getLanguages().set(index, vacancyLanguages);
                    addLanguageButton.setTag(null);
                    addLanguageButton.setText(getString(R.string.add_language));
                    mVacancyLanguagesAdapter.notifyDataSetChanged();
                    // The backing list is reversed in place after each change. For example, [A, B]
                    // plus C becomes [A, B, C] and then [C, B, A], so later row positions refer to
                    // the reversed order.
                    Collections.reverse(mVacancyLanguagesAdapter.getLanguages());
                    languageLevel.setSelection(-1);
                    language.setSelection(-1);
                    addLanguageButton.setAlpha(0.5f);
                }
            } else {
                VacancyLookups.VacancyLanguage mLanguage = new VacancyLookups.VacancyLanguage();
                mLanguage.setLanguageName(allLanguages.get(selectedPosition).getLanguageName());
                mLanguage.setLanguageId(allLanguages.get(selectedPosition).getLanguageId());
                Lookup lookup = (Lookup) languageLevel.getSelectedItem();
                mLanguage.setLanguageLevel(lookup.getName());
                mLanguage.setLevelId(lookup.getValue());
                // The language is not yet listed: a tag means a row is being replaced with a
                // different language, and no tag means a new row is appended.
                if (addLanguageButton.getTag() != null) {
                    int index = (int) addLanguageButton.getTag();
                    mVacancyLanguagesAdapter.getLanguages().set(index, mLanguage);
                    addLanguageButton.setTag(null);
                    addLanguageButton.setText(getString(R.string.add_language));
                } else {
                    mVacancyLanguagesAdapter.getLanguages().add(mLanguage);
                }
                mVacancyLanguagesAdapter.notifyDataSetChanged();
                Collections.reverse(mVacancyLanguagesAdapter.getLanguages());
                languageLevel.setSelection(-1);
                language.setSelection(-1);
                addLanguageButton.setAlpha(0.5f);
            }
        } else {
            // Shown when either spinner still has no choice.
            Toast.makeText(getActivity(), getString(R.string.languages_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the loader and hides the form until a response arrives. If the call fails, the form is
     * shown again and a message is displayed.
     */
    private void getVacancyLanguages() {
        loadingLanguages.setVisibility(View.VISIBLE);
        containerLayout.setVisibility(View.GONE);
        vacanciesManager.getVacancyLanguages(new Callback<ArrayList<VacancyLookups.VacancyLanguage>>() {
            @Override
            public void onResponse(Call<ArrayList<VacancyLookups.VacancyLanguage>> call, Response<ArrayList<VacancyLookups.VacancyLanguage>> response) {
                if (response.isSuccessful()) {
                    // Kept so that spinner positions can be mapped back to language ids and names
                    // in addLanguage.
                    allLanguages = response.body();
                    ArrayList<Lookup> regions = new ArrayList<>();
                    // Builds one Lookup per language from its name and id, in response order,
                    // appending to the languages field.
                    for (int k = 0; k < response.body().size(); k++) {
                        Lookup region = new Lookup();
                        region.setName(response.body().get(k).getLanguageName());
                        region.setValue(response.body().get(k).getLanguageId());
                        languages.add(region);
                    }
                    spinnerCustomAdapter = new SpinnerCustomAdapter(getActivity(), languages);
                    spinnerCustomAdapter.setTextSize(16);
                    language.setAdapter(spinnerCustomAdapter);
                }
                // The form is shown again after any response, including one with an error status,
                // which leaves the language spinner without items.
                containerLayout.setVisibility(View.VISIBLE);
                loadingLanguages.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ArrayList<VacancyLookups.VacancyLanguage>> call, Throwable t) {
                containerLayout.setVisibility(View.VISIBLE);
                loadingLanguages.setVisibility(View.GONE);
                // The toast needs an attached fragment, so it is skipped once the fragment has
                // left its activity.
                if (isAdded())
                    Toast.makeText(getActivity(), "Unable to load languages", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the level spinner. A failed request is ignored, so the level spinner stays empty and
     * addLanguage keeps asking for a selection.
     */
    private void getVacancyLanguageLevels() {
        vacanciesManager.getVacancyLanguageLevels(new Callback<ArrayList<Lookup>>() {
            @Override
            public void onResponse(Call<ArrayList<Lookup>> call, Response<ArrayList<Lookup>> response) {
                if (response.isSuccessful()) {
                    // Replaces the default empty list; the edit item of the popup also searches
                    // this list for a row's level id.
                    levels = response.body();
                    languageLevelCustomerAdapter = new SpinnerCustomAdapter(getActivity(), levels);
                    languageLevelCustomerAdapter.setTextSize(16);
                    languageLevel.setAdapter(languageLevelCustomerAdapter);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Lookup>> call, Throwable t) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The mode flags are read here, before onActivityCreated branches on them.
        isAdd = getArguments().getBoolean("IsAdd_");
        isAddResumeLanguage = getArguments().getBoolean("isAddResume");

        // The save menu is only offered in edit mode; the other modes move on with their own
        // buttons.
        if(!isAdd && !isAddResumeLanguage)
        {
            setHasOptionsMenu(true);
        }
        View view = inflater.inflate(R.layout.fragment_vacancy_language, container, false);
        vacancyLanguages = view.findViewById(R.id.rc_vacancy_languages);
        loadingLanguages = view.findViewById(R.id.pb_loading_languages);
        containerLayout = view.findViewById(R.id.linear_container);
        language = view.findViewById(R.id.language_name);
        next = view.findViewById(R.id.bt_next);
        skipScreen = view.findViewById(R.id.btCancel);
        addLanguageButton = view.findViewById(R.id.tv_add_language);
        save = view.findViewById(R.id.btSave);
        include =  view.findViewById(R.id.include);
        cancel = view.findViewById(R.id.tvCancel);
        addControlLayout = view.findViewById(R.id.addControlLayout);
        languageLevel = view.findViewById(R.id.language_level_spinner);
        addLangue = view.findViewById(R.id.tv_add_language);
        addLangue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLanguage();
            }
        });
        return view;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items added by other menu owners so that only the save item remains.
        menu.clear();
        inflater.inflate(R.menu.general_save_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_save);
        // The save title is drawn with the app font through a spannable string.
        menuItem.setTitle(TextUtil.applyFontSpannableText(getString(R.string.save),
                getString(R.string.sf_medum)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // An empty list is refused with an alert; otherwise the adapter list is written into
            // the vacancy details and sent to the server.
            if (mVacancyLanguagesAdapter.getLanguages().size() > 0) {
                mVacancyDetails.setLanguages(mVacancyLanguagesAdapter.getLanguages());
                updateLanguages(mVacancyDetails);
            } else {
                showAlert(getActivity(), "Select Language", "Please select language and then save !");
            }
        }
        // The superclass result is returned whether or not the save item was handled.
        return super.onOptionsItemSelected(item);
    }

    private void updateLanguages(VacancyDetails mVacancyDetails) {
        // The progress dialog stays up until one of the two callbacks dismisses it.
        ProgressDailog.showProgressDailog(getActivity(), getString(R.string.update), getString(R.string.please_wait));
        vacanciesManager.updateVacancyDetails(mVacancyDetails, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // This closes the progress dialog. On a successful status it asks the previous
                // screen to reload and pops this fragment; otherwise it shows an error.
                ProgressDailog.dismiss();
                if (response.isSuccessful()) {
                    fragmentReloadListener.onRequestReload();
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    Toast.makeText(getActivity(), "Unable to save languages", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure also dismisses the dialog and keeps the user on this screen.
                ProgressDailog.dismiss();
                Toast.makeText(getActivity(), "Unable to save languages", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tells the fragmentStates listener, when one is set, once this view has been destroyed.
        if(fragmentStates!=null)
        fragmentStates.onFragmentBecomeVisible();
    }


    /**
     * Asks for confirmation. On confirmation the row at the given position is removed and
     * notifyItemRemoved updates just that row.
     */
    private void showDeleteLanguage(final int position) {
        AlertDailog alertDailog = new AlertDailog(requireActivity());
        alertDailog.setDialogListener(new DialogListener() {
            @Override
            public void onPositiveClicked() {
                mVacancyLanguagesAdapter.getLanguages().remove(position);
                mVacancyLanguagesAdapter.notifyItemRemoved(position);
                alertDailog.dismiss();
            }

            @Override
            public void onNegativeClicked() {
                alertDailog.dismiss();
            }
        });
        alertDailog.show();
        alertDailog.setAlertTitle(Util.getString(R.string.delete_language));
        alertDailog.setMessage(Util.getString(R.string.delete_language_message));
        alertDailog.setAlertType(AlertDailog.TYPE_CONFIRM);
    }



    @Override
    public void onThreeDotsClick(View view, int position) {
        showOptionPopup(view, position);
    }

    /**
     * Shows edit and delete options for one row. Edit stores the row position in the button tag,
     * relabels the button as update, and selects both spinners by looking up the row's language id
     * in languages and its level id in levels.
     */
    public  void showOptionPopup(View view, int position) {

        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        Menu menu = popupMenu.getMenu();
        popupMenu.getMenuInflater().inflate(R.menu.menu_edit_delete, menu);

        menu.findItem(R.id.action_edit);



        menu.findItem(R.id.action_delete);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_delete) {
                    showDeleteLanguage(position);
                }
                if (item.getItemId() == R.id.action_edit) {
                    // This tag is what makes the next addLanguage call replace this row instead of
                    // appending one.
                    addLanguageButton.setTag(position);
                    addLanguageButton.setText(getString(R.string.update));
                    language.setSelection(LookupUtils.INSTANCE.getItemIndex(languages,mVacancyLanguagesAdapter.getLanguages().get(position).getLanguageId()));
                    languageLevel.setSelection(LookupUtils.INSTANCE.getItemIndex(levels,mVacancyLanguagesAdapter.getLanguages().get(position).getLevelId()));
                }
                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });
    }
}
