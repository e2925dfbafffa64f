/*
 * Lists the group's configured languages and sends changes to the server. Each resume rebuilds
 * groupLanguagesList and the adapter, and the adapter's "edit", "default", "update" and "delete"
 * events either open the translation screen or call callApiOperations. That method rewrites the
 * language add-on's JSON map read from preferences, then callAddUpdateAddOnApi posts it. On
 * success, the add-on is saved locally, the in-memory list is patched to match, and an
 * AppConfigChangeEvent is posted. Back navigation checks that the add-on's current language is
 * still enabled; if not, it restarts the main screen in the group's default language.
 */
package com.belralor.lormetra.features.main.profile.groups.languages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.LocaleManager;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.MainTabsActivity;
import com.belralor.lormetra.features.main.profile.groups.connectapps.AddOnJsonData;
import com.belralor.lormetra.features.others.DefaultDropDownSelectionAdapter;
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent;
import com.belralor.lormetra.features.others.busevents.OpenFragmentEvent;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class LanguagesActivity extends BaseActivity {
    @BindView(R.id.btnaddlanguage)
    Button btnaddlanguage;
    @BindView(R.id.btnaddlanguageinner)
    Button btnaddlanguageinner;
    GroupLanguagesAdapter adapter;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.llemptyscreen)
    LinearLayout llemptyscreen;
    @BindView(R.id.llbuttonlayout)
    LinearLayoutCompat llbuttonlayout;
    Context context;
    GroupLanguageDAO groupLanguageDefaultDAO = null;
    int currentThemeId;
    private ArrayList<GroupLanguageDAO> groupLanguagesList = new ArrayList<>();
    @BindView(R.id.rvlanguages)
    RecyclerView rvlanguages;
    private String serverSelectedLanguageCodes;
    @BindView(R.id.iplSelectLanguage)
    TextInputLayout iplSelectType;
    @BindView(R.id.actLanguage)
    AppCompatAutoCompleteTextView actLanguage;
    private ArrayList<String> languagesList;
    private DefaultDropDownSelectionAdapter languageSelectionDropDownAdapter;

    @Override
    public int layoutId() {
        return R.layout.activity_select_language;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        initViews();
    }

    private void initViews() {
        context = this;
        tvToolbarTitle.setText(ca.getResourceString(R.string.language));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener((view) -> onBackPressedSupport());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvlanguages.setLayoutManager(linearLayoutManager);
    }

    private void initObjects() {

        groupLanguagesList = GroupsManager.getInstance().getGroupLanguages();
        // With no languages, the same English settings map is saved into the add-on. English is
        // then listed with active, enable and default all true and that map as its tabs map.
        if (groupLanguagesList.size() == 0) {

            HashMap<String, Object> jsonHashMap = new HashMap<>();
            HashMap<String, Settings> settingsHashMap = new HashMap<>();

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

            groupLanguagesList.add(new GroupLanguageDAO(ca.getResourceString(R.string.label_english), "en", true, true, true, settingsHashMap));
        }

        adapter = new GroupLanguagesAdapter(getApplicationContext(), groupLanguagesList, "");
        adapter.setmBaseActivity(this);
        rvlanguages.setAdapter(adapter);

        // A switch on a String throws NullPointerException if type is null; unknown types are
        // ignored.
        adapter.setAdapterListener((position, type) -> {
            switch (type) {
                case "edit":

                    Intent intent = new Intent(context, TabsLanguageTraslationActivity.class);
                    // No filtering exists here, so the adapter position indexes groupLanguagesList
                    // directly.
                    intent.putExtra("languagelist", groupLanguagesList.get(position));
                    startActivity(intent);
                    break;

                case "default":
                    groupLanguageDefaultDAO = groupLanguagesList.get(position);
                    // Making a language the default is also treated as an update, so the list
                    // entry is kept rather than removed.
                    callApiOperations(position, true, true);
                    break;

                case "update":
                    callApiOperations(position, true, false);
                    break;

                case "delete":
                    callApiOperations(position, false, false);
                    break;

                default:

            }

        });

        // The dropdown text is reset to the English label on every resume, whatever the list
        // holds.
        actLanguage.setText(ca.getResourceString(R.string.label_english));

        // Decides between the empty screen and the list for whatever initObjects produced.
        showHideEmptyScreen();
    }

    /**
     * The flags pick the mode: isDefault rewrites the default flag of every language, isUpdate
     * alone rewrites one language's enable flag, and neither removes the language's key. The
     * add-on is read fresh from preferences, and if none is stored the method returns before any
     * request.
     */
    private void callApiOperations(int position, boolean isUpdate, boolean isDefault) {

        HashMap<String, Object> jsonHashMap = new HashMap<>();

        AddonModel languageAddon = (AddonModel) preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_GROUP_LANGUAGES(), AddonModel.class);

        if (languageAddon != null) {

            String jsonObject = (String) languageAddon.getPublicProperties().get(IdenediEnums.KEY_JSON_DATA);

            Gson gson = new Gson();
            Type mapObjectType = new TypeToken<HashMap<String, Object>>() {
            }.getType();
            // If the stored JSON string is missing, fromJson yields null and all edits below are
            // skipped.
            jsonHashMap = gson.fromJson(jsonObject, mapObjectType);

            if (jsonHashMap != null) {

                if (isDefault) {

                    for (int index = 0; index < groupLanguagesList.size(); index++) {

                        // Only the language key of this copy is used below.
                        GroupLanguageDAO groupLanguageDAO = new GroupLanguageDAO(groupLanguagesList.get(index).getLanguage(), groupLanguagesList.get(index).getLanguageKey(),
                                groupLanguagesList.get(index).isActive(), groupLanguagesList.get(index).isEnable(),
                                groupLanguagesList.get(index).isDefault(), groupLanguagesList.get(index).getHashMapTabsList());

                        Gson gsonChild = new Gson();
                        HashMap<String, Object> childHashMap;
                        // The nested value was parsed generically, so it is serialised and parsed
                        // again into a HashMap, and its "settings" entry into Settings. Every
                        // listed language therefore needs a JSON entry with settings, or the get
                        // on the parsed child throws.
                        String childJsonObject = gsonChild.toJson(jsonHashMap.get(groupLanguageDAO.getLanguageKey()));
                        childHashMap = gsonChild.fromJson(childJsonObject, HashMap.class);
                        Settings setting = gsonChild.fromJson(gsonChild.toJson(childHashMap.get("settings")), Settings.class);

                        // Example: position 1 in [en, ar, fr] gives en "0", ar "1" with enable
                        // "1", and fr "0"; the other languages keep their enable flags.
                        setting.setDefault(index == position ? "1" : "0");

                        if (index == position) {
                            setting.setEnable("1");
                        }

                        childHashMap.put("settings", setting);
                        jsonHashMap.put(groupLanguageDAO.getLanguageKey(), childHashMap);
                    }

                } else if (isUpdate) {

                    GroupLanguageDAO groupLanguageDAO = groupLanguagesList.get(position);

                    // The DAO's current enable flag is written as is, so it must already hold the
                    // state the user chose.
                    String active = groupLanguageDAO.isEnable() ? "1" : "0";

                    Gson gsonChild = new Gson();
                    HashMap<String, Object> childHashMap;
                    String childJsonObject = gsonChild.toJson(jsonHashMap.get(groupLanguageDAO.getLanguageKey()));
                    childHashMap = gsonChild.fromJson(childJsonObject, HashMap.class);
                    Settings setting = gsonChild.fromJson(gsonChild.toJson(childHashMap.get("settings")), Settings.class);

                    setting.setEnable(active);
                    childHashMap.put("settings", setting);
                    jsonHashMap.put(groupLanguageDAO.getLanguageKey(), childHashMap);

                } else {
                    // Delete drops the whole JSON entry for the key; the list entry is removed
                    // only after the server call succeeds.
                    jsonHashMap.remove(groupLanguagesList.get(position).getLanguageKey());
                }
            }

            languageAddon.getPublicProperties().put(IdenediEnums.KEY_JSON_DATA, new Gson().toJson(jsonHashMap));
        }

        if (languageAddon == null) {
            return;
        }

        // The group's Idenedi is used as the group property, the user id on the add-on and the
        // request's group id.
        String groupIden = GroupsManager.getInstance().getLormetraGroupObject().Idenedi;

        languageAddon.getPublicProperties().put(IdenediEnums.KEY_ADDON_GROUP_IDENEDI, groupIden);
        languageAddon.setUserIdenedi(GroupsManager.getInstance().getLormetraGroupObject().Idenedi);

        //build the requests body
        PostAddOnData postAddOnData = new PostAddOnData();
        postAddOnData.setGroupIdenedi(groupIden);
        AddOnJsonData addOnData = new AddOnJsonData();
        addOnData.setType(IdenediEnums.ADD_ON_TYPE_GROUP_LANGUAGES);
        postAddOnData.setAddOnJsonData(addOnData);
        languageAddon.setGroupLanguageAddOn(true);
        callAddUpdateAddOnApi(postAddOnData, languageAddon, position, isUpdate, isDefault);
    }

    /**
     * A progress indicator stays up until the callback runs. On error only the message is shown,
     * so preferences and the list keep their earlier state. On success the edited add-on is saved
     * and the list is updated to mirror the JSON change.
     */
    private void callAddUpdateAddOnApi(PostAddOnData postAddOnData, AddonModel addonModel, int position, boolean isUpdate, boolean isDefault) {

        showProgress();
        AddonsManager.getInstance().postPutAddOns(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, addonModel, postAddOnData, ((code, error, response) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {

                preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_GROUP_LANGUAGES(), addonModel);

                // isUpdate is false only for delete, so the row at the event's position is
                // removed.
                if (!isUpdate) {
                    groupLanguagesList.remove(position);

                }

                if (isDefault) {
                    // Mirrors the JSON edit: only the chosen index is default and it is forced
                    // enabled; the others keep their enable flags.
                    for (int j = 0; j < groupLanguagesList.size(); j++) {
                        groupLanguagesList.get(j).setDefault(j == position);

                        if (j == position) {
                            groupLanguagesList.get(j).setEnable(true);
                        }
                    }
                }

                adapter.notifyDataSetChanged();

                showHideEmptyScreen();

                // Tells other listeners on the bus that the app configuration changed.
                BusProvider.bus().post(new AppConfigChangeEvent());
            }
        }));

    }

    /**
     * An empty list shows the empty screen and hides both the list and the add-button bar;
     * otherwise the reverse.
     */
    private void showHideEmptyScreen() {

        if (groupLanguagesList.size() > 0) {
            llemptyscreen.setVisibility(View.GONE);
            llbuttonlayout.setVisibility(View.VISIBLE);
            rvlanguages.setVisibility(View.VISIBLE);
        } else {
            llemptyscreen.setVisibility(View.VISIBLE);
            llbuttonlayout.setVisibility(View.GONE);
            rvlanguages.setVisibility(View.GONE);
        }
    }

    /**
     * Both add buttons open the same screen for adding a language.
     */
    @OnClick({R.id.btnaddlanguage, R.id.btnaddlanguageinner})
    protected void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.btnaddlanguage:
            case R.id.btnaddlanguageinner:
                startActivity(new Intent(this, AddLanguagesActivity.class));
                break;

            default:
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here makes languages added in AddLanguagesActivity appear on return.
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
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressedSupport() {
        // Example: with [ar enabled, fr enabled and default] and an add-on language of "en",
        // arrLanguages becomes [ar, fr], the default is fr, and the app switches to fr. With an
        // empty list, arrLanguages is [en] and the default is en. Without an enabled default, the
        // first entry's key is used even if that language is disabled.
        ArrayList<String> arrLanguages = new ArrayList<>();
        arrLanguages.add("en");
        String defaultLanguage = "en";

        if (groupLanguagesList != null && groupLanguagesList.size() > 0) {
            arrLanguages.clear();
            defaultLanguage = groupLanguagesList.get(0).getLanguageKey();
            for (int i = 0; i < groupLanguagesList.size(); i++) {
                if (groupLanguagesList.get(i).isEnable()) {
                    arrLanguages.add(groupLanguagesList.get(i).getLanguageKey());

                    if (groupLanguagesList.get(i).isDefault()) {
                        defaultLanguage = groupLanguagesList.get(i).getLanguageKey();
                    }
                }
            }
        }

        // The app language changes only when the add-on's current language is absent from the
        // enabled list, compared without case; otherwise back behaves normally.
        if (defaultLanguage != null && arrLanguages.stream().noneMatch(LocaleManager.getLanguageFromAddon()::equalsIgnoreCase)) {
            onLanguageChanged(defaultLanguage);
        } else {
            super.onBackPressedSupport();
        }

    }

    /**
     * If the resource locale already uses lang, only an OpenFragmentEvent is posted and the
     * activity stays open. Otherwise the new language is applied and stored, the main tabs screen
     * is started, and this activity finishes.
     */
    private void onLanguageChanged(String lang) {
        Locale locale = LocaleManager.getLocale(getResources());
        if (locale.getLanguage().equals(lang)) {
            BusProvider.bus().post(new OpenFragmentEvent(true));
        } else {
            AndroidApplication.Companion.setAppLanguage(lang, this);
            LocaleManager.setNewUserPreferredLang(this, lang);

            startActivity(MainTabsActivity.callingIntent(this));

            finish();
        }
    }
}
