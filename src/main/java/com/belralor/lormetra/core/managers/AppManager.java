/*
 * Holds UI and link-routing helpers shared across screens. showDynamicBottomSheetOptionMenu builds
 * a bottom sheet with one button per menu item, reports the tapped item through
 * BottomSheetButtonsCallBack and then closes the sheet. checkLinkToHandleByOtherModule decides
 * where a tapped link goes. Links without the text link go to GroupsManager. Other links, when the
 * ESP add-on is configured, get topic context values appended and are handed to the ESP
 * application, after an access token is fetched if none is held. Like AccountManager, the class is
 * a lazily created singleton.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valrelia.ESP_LIB_ESPApplication;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.base.Charsets;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppManager {

    private final String TAG = getClass().getName();
    private Context context;
    private CommonActions commonActions;
    private AppPreferencesHelper preferencesHelper;

    private static AppManager INSTANCE;


    public static synchronized AppManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AppManager();
        }
        return INSTANCE;
    }

    public AppManager() {
        this.context = AndroidApplication.Companion.applicationContext();
        this.commonActions = new CommonActions(context);
        this.preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }


    /**
     * callBack must not be null, because each button click calls it without a check; buttons
     * appear in list order, and an empty list gives a sheet holding only the fixed layout content.
     */
    public void showDynamicBottomSheetOptionMenu(BaseActivity baseActivity, ArrayList<DynamicBottomSheetMenuItem> itms, BottomSheetButtonsCallBack callBack) {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(baseActivity);
        View bottomSheetView = baseActivity.getLayoutInflater().inflate(R.layout.layout_bottomsheet_dynamic_options, null);
        LinearLayout llDynamicButtonsCont = bottomSheetView.findViewById(R.id.llDynamicButtonsCont);

        for (DynamicBottomSheetMenuItem itm : itms) {
            // Each item inflates a fresh button layout, so no view is shared between buttons.
            View buttonLayout = baseActivity.getLayoutInflater().inflate(R.layout.layout_btn_bottomsheet_dynamic_option, null);
            Button btnOption = buttonLayout.findViewById(R.id.btnBottomSheet);
            btnOption.setText(itm.optionName);
            // Only NEGATIVE items are recoloured; NORMAL ones keep the layout's text colour.
            if (itm.btnType == DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE) {
                btnOption.setTextColor(commonActions.getResourceColor(R.color.colorLipstickRed));
            }
            // The item is stored as the button's tag and read back in the listener, so the
            // callback gets exactly the item that button was built from.
            btnOption.setTag(itm);
            // The callback runs while the sheet is still showing, and the sheet is dismissed
            // afterwards.
            btnOption.setOnClickListener(v -> {
                callBack.onClick((DynamicBottomSheetMenuItem) btnOption.getTag());
                bottomSheetDialog.dismiss();
            });
            llDynamicButtonsCont.addView(buttonLayout);

        }
        // Content is set before the window lookup because the design_bottom_sheet container
        // recoloured next belongs to the wrapper that setContentView installs.
        bottomSheetDialog.setContentView(bottomSheetView);
        //NOTE: to make bottom sheet background transparent
        Objects.requireNonNull(bottomSheetDialog.getWindow()).findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();

        // The cancel button is optional in the sheet layout; when present it only dismisses the
        // sheet and never calls the callback.
        if (bottomSheetView.findViewById(R.id.btnCancel) != null) {
            bottomSheetView.findViewById(R.id.btnCancel).setOnClickListener(v -> {
                bottomSheetDialog.dismiss();
            });
        }
    }


    public void checkAndUpdateThingsForAppVersions() {
    }


    /**
     * Menu entry shown by showDynamicBottomSheetOptionMenu; the outer class reads optionName and
     * btnType directly, which the private fields of a nested class allow, and tag is carried for
     * the caller without being read by the menu code.
     */
    public static class DynamicBottomSheetMenuItem {
        private String optionName;
        private BottomSheetButtonType btnType;
        private String tag;

        public DynamicBottomSheetMenuItem(String optionName,
                                          BottomSheetButtonType btnType,
                                          String tag) {
            this.optionName = optionName;
            this.btnType = btnType;
            this.tag = tag;
        }

        public String getOptionName() {
            return optionName;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }

        public BottomSheetButtonType getBtnType() {
            return btnType;
        }

        public void setBtnType(BottomSheetButtonType btnType) {
            this.btnType = btnType;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public enum BottomSheetButtonType {
            NEGATIVE,
            NORMAL
        }
    }

    public void checkLinkToHandleByOtherModule(BaseActivity activity, String link, TechnadoptTopicModel model) {
        // For the ebuild flavor with a selected domain, the host ebuild.store is replaced by that
        // domain's name before any routing, so every branch below uses the rewritten link.
        if (AndroidApplication.Companion.isStemeXeEBuildFlavor() && commonActions.getEbuildSelectedDomain() != null) {
            link = link.replace("ebuild.store", commonActions.getEbuildDomainNameOnly(commonActions.getEbuildSelectedDomain()));
        }
        // Links without the substring link skip the ESP path entirely and are opened by
        // GroupsManager.
        if (!link.contains("link")) {
            GroupsManager.getInstance().onLinkClicked(link, activity);
            return;
        }
        if (RequestsManager.getInstance().isEspAddOnConfigured()) {
            // Context values are added only when a topic model is given; a null model sends the
            // link on unchanged.
            if (model != null) {
                try {
                    JSONArray contextValuesJson = new JSONArray();
                    /*
                     * 0 ==> Title
                     * 1 ==> Id (open for ownership) or OwnerName
                     * 2 ==> OwnerEmail
                     */
                    String topicName = model.getTopicName();
                    JSONObject topicNameObj = new JSONObject();
                    topicNameObj.put("index", 0);
                    topicNameObj.put("key", "Title");
                    topicNameObj.put("value", topicName);
                    contextValuesJson.put(topicNameObj);

                    // Open topics send Title and Id; owned topics send Title, OwnerName and
                    // OwnerEmail, following the index layout noted above.
                    if (model.isOpenForOwnership()) {
                        String topicId = model.getTopicId();
                        JSONObject topicIdObj = new JSONObject();
                        topicIdObj.put("index", 1);
                        topicIdObj.put("key", "Id");
                        topicIdObj.put("value", topicId);
                        contextValuesJson.put(topicIdObj);
                    } else {
                        String topicOwnerName = model.getTopicOwner().getName();
                        String topicOwnerEmail = model.getTopicOwner().getEmail();

                        JSONObject topicOwnerNameObj = new JSONObject();
                        topicOwnerNameObj.put("index", 1);
                        topicOwnerNameObj.put("key", "OwnerName");
                        topicOwnerNameObj.put("value", topicOwnerName);
                        contextValuesJson.put(topicOwnerNameObj);

                        JSONObject topicOwnerEmailObj = new JSONObject();
                        topicOwnerEmailObj.put("index", 2);
                        topicOwnerEmailObj.put("key", "OwnerEmail");
                        topicOwnerEmailObj.put("value", topicOwnerEmail);
                        contextValuesJson.put(topicOwnerEmailObj);
                    }
                    // The JSON array is URL-encoded as UTF-8 and joined with ? or & depending on
                    // whether the link already has a query, so /link?x=1 becomes
                    // /link?x=1&contextValues=%5B...; a link that already names contextValues
                    // keeps its own value, and any exception leaves the link unchanged.
                    String encodedContextValues = URLEncoder.encode(contextValuesJson.toString(), Charsets.UTF_8.name());
                    if (!link.contains("contextValues")) {
                        link = link + (link.contains("?") ? "&" : "?") + "contextValues=" + encodedContextValues;
                    }
                } catch (Exception e) {
                }
            }
            // With no stored access token, the link is copied into finalLink because the lambda
            // can capture only an effectively final variable and link was reassigned above;
            // progress shows until the token fetch completes, and a fetch error is shown instead
            // of opening the link.
            if (CommonObjects.testEmpty(RequestsManager.getInstance().getAccessToken())) {
                activity.showProgress();
                String finalLink = link;
                RequestsManager.getInstance().fetchESPAccessToken((requestCode, error, responseBean) -> {
                    activity.hideProgress();
                    if (error != null) {
                        activity.showError(error);
                    } else {
                        if (finalLink.contains("link")) {
                            ESP_LIB_ESPApplication.Companion.getInstance().setTechnadoptLink(finalLink, context);
                        } else {
                            RequestsManager.getInstance().openRequestFormByDefinitionLink(activity, finalLink);
                        }
                    }
                });
            } else {
                // With a token already held, the link goes straight to the ESP application.
                if (link.contains("link")) {
                    ESP_LIB_ESPApplication.Companion.getInstance().setTechnadoptLink(link, context);
                } else {
                    RequestsManager.getInstance().openRequestFormByDefinitionLink(activity, link);
                }
            }
        } else {
            // Without the ESP add-on, links containing link also fall back to GroupsManager.
            GroupsManager.getInstance().onLinkClicked(link, activity);
        }
    }


    /**
     * Receives the tapped menu item from showDynamicBottomSheetOptionMenu.
     */
    public interface BottomSheetButtonsCallBack {
        void onClick(DynamicBottomSheetMenuItem itm);
    }


}
