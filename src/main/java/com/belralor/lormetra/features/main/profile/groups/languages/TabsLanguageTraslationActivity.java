/*
 * Screen for editing one group language's translated tab names and choosing which tabs are
 * enabled, then saving the result as the group-languages add-on. onCreate reads the language
 * passed in the intent and sets up the lists. On the first onResume, the rows are built from the
 * group's tab menu, split into system and custom tabs, and filled from saved translations. Edits
 * in the two adapters call back into validateDoneButton. Done builds a map keyed by language code,
 * stores it as JSON in the add-on and posts it. On success it saves the add-on locally, broadcasts
 * a config change and closes the screen.
 */
package com.belralor.lormetra.features.main.profile.groups.languages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.profile.groups.connectapps.AddOnJsonData;
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent;
import com.google.gson.Gson;
import com.rw.keyboardlistener.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TabsLanguageTraslationActivity extends BaseActivity {
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.btndone)
    AppCompatButton btndone;
    @BindView(R.id.btncancel)
    AppCompatButton btncancel;
    @BindView(R.id.llBottomButtons)
    LinearLayout llBottomButtons;
    /**
     * The language being edited. It comes from the launching intent and supplies the title, the
     * locale used for default names and the key under which the result is saved.
     */
    GroupLanguageDAO languageLlistDAO;
    @BindView(R.id.rvsystemtablanguagestranslations)
    RecyclerView rvsystemtablanguagestranslations;
    @BindView(R.id.llcustomtabs)
    LinearLayout llcustomtabs;
    @BindView(R.id.rvcustomtablanguagestranslations)
    RecyclerView rvcustomtablanguagestranslations;
    ArrayList<String> tabValuesArray = new ArrayList<>();
    TabLanguagesTranslationsAdapter adapterSystemTab;
    TabLanguagesTranslationsAdapter adapterCustomTab;
    /**
     * Rows for the non-custom tabs. The list is final and cleared in place, so the adapter built
     * from it always refers to the same list object.
     */
    private final ArrayList<TabLanguageTranslationsDAO> tabSystemLanguageTranslationsList = new ArrayList<>();
    private final ArrayList<TabLanguageTranslationsDAO> tabCustomLanguageTranslationsList = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.activity_tab_language_translations;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        initViews();
        // The Done and Cancel bar is hidden while the soft keyboard is open and shown again when
        // the keyboard closes.
        KeyboardUtils.addKeyboardToggleListener(this, isVisible -> {
            if (isVisible)
                llBottomButtons.setVisibility(View.GONE);
            else
                llBottomButtons.setVisibility(View.VISIBLE);
        });
        btndone.setOnClickListener(v -> callApiOperations());
        btncancel.setOnClickListener(v -> onBackPressed());
    }


    private void initViews() {
        // Requires the "languagelist" extra; the next line calls getLanguage on it, so a launch
        // without this extra crashes here.
        languageLlistDAO = (GroupLanguageDAO) getIntent().getSerializableExtra("languagelist");
        tvToolbarTitle.setText(languageLlistDAO.getLanguage());
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
        LinearLayoutManager systemTabLanguageTranslations = new LinearLayoutManager(this);
        rvsystemtablanguagestranslations.setLayoutManager(systemTabLanguageTranslations);

        LinearLayoutManager customTabLanguageTranslations = new LinearLayoutManager(this);
        rvcustomtablanguagestranslations.setLayoutManager(customTabLanguageTranslations);
    }


    /**
     * Builds one row per eligible tab and attaches both adapters. onResume calls it only while
     * adapterSystemTab is null.
     */
    private void initObjects() {
        // Start from empty lists
        tabSystemLanguageTranslationsList.clear();
        tabCustomLanguageTranslationsList.clear();
        ArrayList<MainTabsViewPagerItem.MainTabMenu> groupMenuForOrderScreen = MainTabsManager.getInstance().getGroupMenuFotTabCustomizationScreen(false, false);
        Gson gson = new Gson();
        for (int i = 0; i < groupMenuForOrderScreen.size(); i++) {
            MainTabsViewPagerItem.MainTabMenu group = groupMenuForOrderScreen.get(i);
            // Skips the language tab, the profile tab and any tab whose landing-page flag is "1".
            if (group.getMainTabType() != MainTabsViewPagerItem.MainTabType.LANGUAGE && group.getMainTabType() != MainTabsViewPagerItem.MainTabType.PROFILE && !group.getGroupTabOrderMenuData().getIsLandingPageTab().equalsIgnoreCase("1")) {
                Drawable unselect_btn_Drawable = ca.getBottomNavigationItemByMenuType(this, group);
                String tabName = group.getGroupTabOrderMenuData().getName();
                String tabkey = group.getGroupTabOrderMenuData().getKey();
                String tabType = group.getMainTabType().name();
                TabLanguageTranslationsDAO tabLanguageTranslationsDAO = new TabLanguageTranslationsDAO();
                tabLanguageTranslationsDAO.setTabName(tabName);
                tabLanguageTranslationsDAO.setTabkey(tabkey);
                tabLanguageTranslationsDAO.setIcon(unselect_btn_Drawable);
                // Finds a string resource named after the tab with whitespace removed and in
                // lowercase, for example "My Tab" becomes "mytab". The result is 0 when no such
                // resource exists.
                @SuppressLint("DiscouragedApi") int resId = getResources().getIdentifier(tabName.replaceAll("\\s", "").toLowerCase(), "string", getPackageName());
                try {
                    // Reads that string in the edited language's locale. A null language key makes
                    // requireNonNull throw, and any exception falls back to the plain tab name.
                    String mtabName = CommonObjects.getResIdStringLanguage(this, new Locale(Objects.requireNonNull(languageLlistDAO.getLanguageKey())), resId);
                    tabLanguageTranslationsDAO.setTranlsationValue(mtabName);
                } catch (Exception e) {
                    tabLanguageTranslationsDAO.setTranlsationValue(tabName);
                }

                try {
                    // A saved translation overrides the resource text. It is looked up under the
                    // tab key with the first "custom tab" removed, for example "custom tab5"
                    // becomes "5", which matches the key written by getTabData.
                    if (languageLlistDAO.getHashMapTabsList() != null && languageLlistDAO.getHashMapTabsList().get(tabkey.replaceFirst("custom tab", "")) != null) {
                        String emotionsbeans = gson.toJson(languageLlistDAO.getHashMapTabsList().get(tabkey.replaceFirst("custom tab", "")));
                        // The stored value is turned into JSON text with Gson and parsed back, so
                        // its "name" and "isEnable" fields can be read whatever its runtime type
                        // is.
                        JSONObject jsonObj = new JSONObject(emotionsbeans);
                        String translationName = jsonObj.getString("name");
                        // Only "1", in any letter case, counts as enabled. Both fields are read
                        // before either is set, so if either is missing the JSONException leaves
                        // the row's earlier values unchanged.
                        boolean b = jsonObj.getString("isEnable").equalsIgnoreCase("1") ? true : false;
                        tabLanguageTranslationsDAO.setTranlsationValue(translationName);
                        tabLanguageTranslationsDAO.setEnable(b);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Custom tabs go to the second list and make the custom section visible. This code
                // never hides the section again.
                if (tabType.equalsIgnoreCase("CUSTOM_TAB")) {
                    llcustomtabs.setVisibility(View.VISIBLE);
                    tabCustomLanguageTranslationsList.add(tabLanguageTranslationsDAO);
                } else {
                    tabSystemLanguageTranslationsList.add(tabLanguageTranslationsDAO);
                }
            }
        }
        // Both adapters are built here. validateDoneButton reads both of them, so it
        // must run only after both are assigned.
        adapterSystemTab = new TabLanguagesTranslationsAdapter(getApplicationContext(), tabSystemLanguageTranslationsList, "");
        adapterSystemTab.setGroupTabType("SYSTEM_TAB");
        rvsystemtablanguagestranslations.setAdapter(adapterSystemTab);
        adapterSystemTab.setAdapterListener(id -> validateDoneButton());
        adapterCustomTab = new TabLanguagesTranslationsAdapter(getApplicationContext(), tabCustomLanguageTranslationsList, "");
        adapterCustomTab.setGroupTabType("CUSTOM_TAB");
        rvcustomtablanguagestranslations.setAdapter(adapterCustomTab);
        adapterCustomTab.setAdapterListener(id -> validateDoneButton());
        validateDoneButton();
    }

    /**
     * Produces {languageKey: {"settings": {enable "1", name, code}, strippedTabKey: {enable,
     * name}, ...}}. System rows are added first, then custom rows, all into the same inner map.
     */
    private void callApiOperations() {
        HashMap<String, HashMap<String, Settings>> getdata = new HashMap<>();
        HashMap<String, Settings> groupLanguageData = new HashMap<>();
        Settings settingsobject = new Settings();
        settingsobject.setEnable("1");
        settingsobject.setName(languageLlistDAO.getLanguage());
        settingsobject.setCode(languageLlistDAO.getLanguageKey());
        groupLanguageData.put("settings", settingsobject);

        for (int i = 0; i < adapterSystemTab.getFilledData().size(); i++) {
            getTabData(adapterSystemTab.getFilledData().get(i), groupLanguageData);
        }
        for (int i = 0; i < adapterCustomTab.getFilledData().size(); i++) {
            getTabData(adapterCustomTab.getFilledData().get(i), groupLanguageData);
        }
        getdata.put(languageLlistDAO.getLanguageKey(), groupLanguageData);
        // If an add-on is stored in preferences, the new map goes through
        // CommonObjects.getGroupLanguageAddOn with it and the result replaces getdata. Otherwise
        // the group's add-on is taken from GroupsManager and the map is used as built.
        AddonModel addon = (AddonModel) preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_GROUP_LANGUAGES(), AddonModel.class);
        if (addon != null) {
            getdata = CommonObjects.getGroupLanguageAddOn(addon, getdata);
        } else {
            addon = GroupsManager.getInstance().getGroupLanguagesAddOn();
        }

        // The whole language map is saved as one JSON string in the add-on's public properties,
        // next to the group identifier.
        addon.getPublicProperties().put(IdenediEnums.KEY_JSON_DATA, new Gson().toJson(getdata));
        String groupIdenedi = GroupsManager.getInstance().getLormetraGroupObject().Idenedi;
        addon.getPublicProperties().put(IdenediEnums.KEY_ADDON_GROUP_IDENEDI, groupIdenedi);
        addon.setUserIdenedi(GroupsManager.getInstance().getLormetraGroupObject().Idenedi);

        PostAddOnData addOnData = new PostAddOnData();
        addOnData.setGroupIdenedi(groupIdenedi);

        AddOnJsonData jsonData = new AddOnJsonData();
        jsonData.setType(IdenediEnums.ADD_ON_TYPE_GROUP_LANGUAGES);
        addOnData.setAddOnJsonData(jsonData);
        addon.setGroupLanguageAddOn(true);
        callAddUpdateAddOnApi(addOnData, addon);

    }

    /**
     * Adds one row to the map under its tab key with the first "custom tab" removed. Enabled rows
     * become "1" and others "0". A later row with the same stripped key replaces an earlier one.
     */
    private HashMap<String, Settings> getTabData(TabLanguageTranslationsDAO translationsDAO, HashMap<String, Settings> groupLanguageData) {
        Settings settingsobject = new Settings();
        settingsobject.setEnable(translationsDAO.isEnable() ? "1" : "0");
        settingsobject.setName(translationsDAO.getTranlsationValue());
        groupLanguageData.put(translationsDAO.getTabkey().replaceFirst("custom tab", ""), settingsobject);
        return groupLanguageData;
    }

    /**
     * Shows progress for the request, and the callback hides it before handling success or error.
     * On error the screen stays open and nothing is saved.
     */
    private void callAddUpdateAddOnApi(PostAddOnData requestData, AddonModel addon) {
        showProgress();
        AddonsManager.getInstance().postPutAddOns(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, addon, requestData, (addOnId, error, data) -> {
            hideProgress();
            if (error != null)
                showError(error);
            else {
                // A new add-on has no instance id, so it takes the id from the response text. This
                // happens before saving, so the stored copy carries the id.
                if (CommonObjects.testEmpty(addon.getInstanceId()))
                    addon.setInstanceId(data.responseString);

                // The add-on is saved and the config-change event is posted before the screen
                // closes.
                preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_GROUP_LANGUAGES(), addon);
                BusProvider.bus().post(new AppConfigChangeEvent());
                onBackPressed();

            }
        });
    }

    /**
     * Done is enabled only if every enabled row in both adapters has a translation that is not
     * blank. Disabled rows are ignored. For example, one enabled row with "  " and one disabled
     * empty row leave Done gray. Both adapters must already exist, or this throws.
     */
    private void validateDoneButton() {
        boolean enable = true;
        for (int i = 0; i < adapterSystemTab.getFilledData().size(); i++) {
            TabLanguageTranslationsDAO translationsDAO = adapterSystemTab.getFilledData().get(i);
            if (translationsDAO.isEnable()) {
                if (translationsDAO.getTranlsationValue() == null || translationsDAO.getTranlsationValue().trim().isEmpty()) {
                    enable = false;
                    break;
                }
            }
        }
        for (int i = 0; i < adapterCustomTab.getFilledData().size(); i++) {
            TabLanguageTranslationsDAO translationsDAO = adapterCustomTab.getFilledData().get(i);
            if (translationsDAO.isEnable()) {
                if (translationsDAO.getTranlsationValue() == null || translationsDAO.getTranlsationValue().trim().isEmpty()) {
                    enable = false;
                    break;
                }
            }
        }
        // The button is first set to disabled and gray, then switched to enabled and green only
        // when every check passed, so each call sets both states.
        btndone.setEnabled(false);
        btndone.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (enable) {
            btndone.setEnabled(true);
            btndone.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only on the first resume after onCreate, so later resumes keep unsaved edits.
        if (adapterSystemTab == null)
            initObjects();
    }

    /**
     * A tap outside the focused text field clears its focus and hides the keyboard. The event is
     * still passed on, so the tapped view also receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw coordinates are compared with the field's on-screen rectangle, because
                // getGlobalVisibleRect gives window coordinates and not the field's own local
                // ones.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
