/*
 * Shows the group languages that can still be added, lets the user filter them with a search box,
 * and opens a language's translation screen. onCreate binds the views and attaches the search
 * watcher. Each onResume calls initObjects, which rebuilds groupLanguagesList and a fresh adapter;
 * the watcher also builds a new adapter over that same field whenever the query becomes empty.
 * When the group has no languages yet, an English-only settings map is first written into the
 * stored language add-on, and Arabic is offered as the one addable entry. Touching outside a
 * focused text field hides the keyboard.
 */
package com.belralor.lormetra.features.main.profile.groups.languages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetra.exceedersattachments.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class AddLanguagesActivity extends BaseActivity {
    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    /**
     * Replaced by initObjects on every resume and by the watcher whenever the query is emptied, so
     * filter calls always go to the most recently built adapter.
     */
    GroupLanguagesAdapter adapter;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibClear)
    ImageButton ibClear;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    Context context;
    /**
     * Reassigned on each resume to the list returned by GroupsManager; entries are enabled,
     * removed or appended on that returned list itself.
     */
    private ArrayList<GroupLanguageDAO> groupLanguagesList = new ArrayList<>();
    @BindView(com.belralor.lormetra.R.id.rvlanguages)
    RecyclerView rvlanguages;

    @Override
    public int layoutId() {
        return com.belralor.lormetra.R.layout.activity_add_language;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        initViews();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty query does not reset the filter; it builds a new adapter over the
                // unfiltered list, re-attaches the edit listener and hides the clear button.
                if (CommonObjects.testEmpty(s.toString())) {
                    ibClear.setVisibility(View.GONE);
                    adapter = new GroupLanguagesAdapter(getApplicationContext(), groupLanguagesList, "");
                    adapter.isShowLanguagesOnly(true);
                    rvlanguages.setAdapter(adapter);
                    adapter.setAdapterListener((position, type) -> {
                        if ("edit".equals(type)) {
                            Intent intent = new Intent(context, TabsLanguageTraslationActivity.class);
                            // The clicked position indexes the adapter's filtered list, not
                            // groupLanguagesList, so the item is read from
                            // getLanguagelistFiltered.
                            intent.putExtra("languagelist", adapter.getLanguagelistFiltered().get(position));
                            startActivity(intent);
                        }
                    });
                } else {
                    String text = s.toString();
                    // A non-empty query goes to the adapter's Filter, and the edit listener reads
                    // the filtered list so the positions still match.
                    adapter.getFilter().filter(text);
                    ibClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Setting empty text fires onTextChanged with an empty string, which restores the
        // unfiltered adapter.
        ibClear.setOnClickListener((v) -> etSearch.setText(""));

    }

    /**
     * Runs once from onCreate and sets up only the toolbar and layout manager; list data is loaded
     * later in onResume.
     */
    private void initViews() {
        context = this;
        tvToolbarTitle.setText(ca.getResourceString(com.belralor.lormetra.R.string.add_languages));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener((view) -> onBackPressed());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvlanguages.setLayoutManager(linearLayoutManager);
    }

    /**
     * Example: keys [en, ar, de] become [ar, de] with ar enabled and nothing appended; keys [en,
     * de] become [de] plus a disabled Arabic entry. Only the first "ar" and the first "fr" are
     * enabled, and only the last "en" index is removed. A null key throws NullPointerException
     * through requireNonNull.
     */
    private void initObjects() {

        groupLanguagesList = GroupsManager.getInstance().getGroupLanguages();
        if (groupLanguagesList.size() > 0) {
            boolean isArabicFound = false;
            boolean isFrenchFound = false;
            int englishIndex = -1;
            for (int index = 0; index < groupLanguagesList.size(); index++) {

                if (Objects.requireNonNull(groupLanguagesList.get(index).getLanguageKey()).equalsIgnoreCase("en")) {
                    englishIndex = index;
                } else if (!isArabicFound && Objects.requireNonNull(groupLanguagesList.get(index).getLanguageKey()).equalsIgnoreCase("ar")) {
                    groupLanguagesList.get(index).setEnable(true);
                    isArabicFound = true;
                } else if (!isFrenchFound && Objects.requireNonNull(groupLanguagesList.get(index).getLanguageKey()).equalsIgnoreCase("fr")) {
                    groupLanguagesList.get(index).setEnable(true);
                    isFrenchFound = true;
                }
            }

            if (englishIndex > -1) {
                // English is removed after the loop so that the indices used during iteration do
                // not shift.
                groupLanguagesList.remove(englishIndex);
            }

            if (!isArabicFound) {
                groupLanguagesList.add(new GroupLanguageDAO(ca.getResourceString(com.belralor.lormetra.R.string.label_arabic), "ar", false, false, false, null));
            }

        } else {

            // With no languages, the add-on JSON is seeded as {"en":{"settings":{...}}}, with
            // enable, active and default all "1", and saved to preferences. Any exception is only
            // printed, and Arabic is still appended.
            HashMap<String, Object> jsonHashMap = new HashMap<>();
            HashMap<String, Settings> settingsHashMap = new HashMap<>();

            try {
                Settings setting = new Settings();
                setting.setEnable("1");
                setting.setActive("1");
                setting.setDefault("1");
                setting.setName("English");
                setting.setCode("en");
                settingsHashMap.put("settings", setting);

                jsonHashMap.put("en", settingsHashMap);

                AddonModel languageAddon = GroupsManager.getInstance().getGroupLanguagesAddOn();
                languageAddon.getPublicProperties().put(IdenediEnums.KEY_JSON_DATA, new Gson().toJson(jsonHashMap));
                preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_GROUP_LANGUAGES(), languageAddon);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Arabic is added with its three flags false and a null tabs map.
            groupLanguagesList.add(new GroupLanguageDAO(ca.getResourceString(com.belralor.lormetra.R.string.label_arabic), "ar", false, false, false, null));
        }

        adapter = new GroupLanguagesAdapter(getApplicationContext(), groupLanguagesList, "");
        adapter.isShowLanguagesOnly(true);
        rvlanguages.setAdapter(adapter);

        // Same edit handling as the watcher's empty-query branch, reading the position from the
        // filtered list.
        adapter.setAdapterListener((position, type) -> {
            if ("edit".equals(type)) {

                Intent intent = new Intent(context, TabsLanguageTraslationActivity.class);
                intent.putExtra("languagelist", adapter.getLanguagelistFiltered().get(position));
                startActivity(intent);
            }

        });
    }

    /**
     * Reloads on every resume, so changes made in the translation screen show up when the user
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        initObjects();
    }

    /**
     * This is to close keyboard on touching other areas
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Only an ACTION_DOWN outside the focused field's visible rectangle clears focus
                // and hides the keyboard. The event is still passed to super, so the touch reaches
                // its target.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
