/*
 * Shows add-on entries in a RecyclerView, one row_addons row per model. A caller hands in a list
 * through setRefreshList, or changes single entries matched by instance id. Each of those paths
 * ends in sortAddOnsByConnectedAndSpecificOrder, which ranks entries by type, sorts them and
 * redraws every row. Binding picks the name, logo, by-line and description for each type, using
 * the model's public properties and configuration plus the GroupsManager and RequestsManager
 * singletons. A row tap goes to the AdapterListener, while a tap on the read-more icon flips the
 * model's expanded flag and writes it back through the same update path.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.RequestsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AddonsRecyclerAdapter extends RecyclerView.Adapter<AddonsRecyclerAdapter.RecyclerItemViewHolder> {
    /**
     * setRefreshList stores the caller's list reference itself, so sorting and later add or remove
     * calls change the caller's list too. After setRefreshList it is never null.
     */
    private ArrayList<AddonModel> arrayList = new ArrayList<>();

    /**
     * When true, refreshData drops the given entries and shows only parentGroupAddonModel. Set it
     * before setRefreshList or refreshData so it takes effect.
     */
    private boolean isCameFromSubGroups;
    /**
     * Replaced in each onCreateViewHolder from the parent's context. onBindViewHolder reads every
     * string and drawable through it, so binding relies on a holder having been created first.
     */
    private CommonActions commonActions;
    boolean isCameToConnectApps;
    /**
     * These counters number repeated chat bot and Technadopt rows. Each bind sets them from the rows
     * of the same type above it, so numbering follows list position rather than bind order.
     */
    private int chatBotAddOnOccurrence = 0;
    private int techandoptAddOnOccurrence = 0;
    private int higherAddOnOccurrence = 0;
    /**
     * May stay null. Row taps are then ignored, but the read-more toggle still works.
     */
    private AdapterListener adapterListener;

    /**
     * Sole entry in sub-group mode. If it is null there, the list shown is empty.
     */
    private AddonModel parentGroupAddonModel;

    public void setIsCameToConnectApps(boolean isCameToConnectApps) {
        this.isCameToConnectApps = isCameToConnectApps;
    }

    public void setParentGroupAddonModel(AddonModel parentGroupAddonModel) {
        this.parentGroupAddonModel = parentGroupAddonModel;
    }

    public void setCameFromSubGroups(boolean cameFromSubGroups) {
        isCameFromSubGroups = cameFromSubGroups;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed to inflate only for layout params; attachToRoot false leaves adding
        // the row to RecyclerView.
        Context context = parent.getContext();
        commonActions = new CommonActions(context);
        View view = LayoutInflater.from(context).inflate(R.layout.row_addons, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, final int position) {
        AddonModel mModel = arrayList.get(position);
        // Tagging the row with its model lets onClick read the model back without a list lookup. A
        // click therefore acts on whatever model was bound last to that recycled row.
        holder.itemView.setTag(mModel);


        // A null entry is not rebound, so its recycled row keeps whatever the last bind put there.
        if (mModel != null) {
            // Clickable is set again on every bind because rows are recycled. The announcement,
            // chat and core-services defaults then switch it off.
            holder.itemView.setClickable(true);

            if (mModel.getType().equals(IdenediEnums.DEFAULT_ADD_ON_TYPE_ANNOUNCEMENT)  || mModel.getType().equals(IdenediEnums.DEFAULT_ADD_ON_TYPE_CHAT)
                || mModel.getType().equals(IdenediEnums.DEFAULT_ADD_ON_TYPE_Core_Services)) {
                holder.itemView.setClickable(false);
            }

            // Starts from the manager's display name for the type. The branches below may replace
            // this text or append a number to it.
            holder.tvAddon.setText(AddonsManager.getInstance().getAddonDisplayNameByType(commonActions, mModel.getType()));
            if (mModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT))
            {
                // The entry with entity type AddTechnadopt is the add-new row. It gets a fixed
                // library label and is left out of the numbering.
                if (mModel.getEntityType().equals("AddTechnadopt"))
                {
                    holder.tvAddon.setText(commonActions.getResourceString(R.string.label_addon_technadopt_display_name_library));
                }
                else
                {
                    // The first instance in the list shows the plain name, the second gets " (2)",
                    // the third " (3)", and so on. The "AddTechnadopt" entry gets a fixed label and
                    // is not counted.
                    techandoptAddOnOccurrence = countAddOnsBefore(position, IdenediEnums.ADD_ON_TYPE_TECHNADOPT, "AddTechnadopt");
                    if (techandoptAddOnOccurrence > 0) {
                        holder.tvAddon.append(String.format(" (%d)",(techandoptAddOnOccurrence + 1)));
                    }
                }
            }
            if (mModel.getType().equals(IdenediEnums.ADD_ON_TYPE_CHAT_BOT))
            {
                if (mModel.getEntityType().equals("AddBot"))
                {
                    holder.tvAddon.setText(commonActions.getResourceString(R.string.label_addon_chat_bot_display_name_chat_bot));
                }
                else
                {
                    // Example: for the list [bot A, AddBot entry, bot B], bot B counts one earlier
                    // bot (the AddBot entry is skipped) and shows its name plus " (2)". Bot A
                    // counts zero and keeps the plain name.
                    chatBotAddOnOccurrence = countAddOnsBefore(position, IdenediEnums.ADD_ON_TYPE_CHAT_BOT, "AddBot");
                    if (chatBotAddOnOccurrence > 0) {
                        holder.tvAddon.append(String.format(" (%d)",(chatBotAddOnOccurrence + 1)));
                    }
                }
            }
            if (mModel.getType().equals(IdenediEnums.ADD_ON_TYPE_LEAD_LINE))
            {
                holder.tvAddon.setText(commonActions.getResourceString(R.string.label_leads));
            }
            // The connected badge is hidden for every row this method binds.
            holder.tvConnected.setVisibility(View.GONE);


            // Defaults for unmatched types: an empty by-line and the empty-logo drawable. The
            // final else sets desc to empty, which hides the description box.
            String byCategory = "";
            String desc=null;
            int logo = R.drawable.ic_icon_other_logo_empty;


            if (mModel.getType().equals(IdenediEnums.DEFAULT_ADD_ON_TYPE_ANNOUNCEMENT)) {
                logo = R.drawable.ic_icon_other_logo_empty;
                byCategory = commonActions.getResourceString(R.string.iDenedi);


                desc  = commonActions.getResourceString(R.string.label_addon_desc_announcement);
            } else if (mModel.getType().equals(IdenediEnums.DEFAULT_ADD_ON_TYPE_CHAT)) {
                logo = R.drawable.ic_icon_other_logo_empty;
                byCategory = commonActions.getResourceString(R.string.label_addon_by_stemeXe);

                desc  = commonActions.getResourceString(R.string.label_addon_desc_chat);
            } else if (mModel.getType().equals(IdenediEnums.DEFAULT_ADD_ON_TYPE_Core_Services)) {
                logo = R.drawable.ic_icon_other_logo_empty;
                byCategory = commonActions.getResourceString(R.string.label_addon_by_iDenedi);

                // Core services uses the group profile's first name as its description, so
                // GroupsManager must have a group object with a profile before binding.
                desc = GroupsManager.getInstance().getLormetraGroupObject().getProfile().getFirstName();
            } else if (mModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)) {
                logo = R.drawable.ic_icon_logo_technadopt;
                // The by-line is held aside because byCategory briefly carries the organization
                // name inside this branch. It is written back at the end of the branch.
                String byTechnadopt = commonActions.getResourceString(R.string.label_addon_by_technadopt);

                desc = commonActions.getResourceString(R.string.label_addon_desc_technadopt);
                // Only a connected entry, one with a non-empty instance id, swaps the generic
                // description for ownership status and organization.
                if (!CommonObjects.testEmpty(mModel.getInstanceId())) {
                    String espOwnerShip = "";
                    // The ownership text comes from the ESP add-on held by RequestsManager. With
                    // no ESP add-on, or one without an instance id, the text stays empty.
                    // Otherwise it reads "not set" unless claim data with an id above zero exists.
                    // In that case it becomes the colon label, a space and the claim name.
                    if (RequestsManager.getInstance().getESPAddOn() != null && !CommonObjects.testEmpty(RequestsManager.getInstance().getESPAddOn().getInstanceId()))
                    {
                        espOwnerShip = commonActions.getResourceString(R.string.label_addon_esp_ownership_process_not_set);
                        AddonModel espAddOnModel = RequestsManager.getInstance().getESPAddOn();
                        if (espAddOnModel.getEspClaimOwnerShipData() != null && espAddOnModel.getEspClaimOwnerShipData().getId() > 0)
                        {
                            espOwnerShip = commonActions.getResourceString(R.string.label_addon_esp_ownership_process_colons)
                                    + " " +espAddOnModel.getEspClaimOwnerShipData().getName();
                        }
                    }
                    String orgName = "";
                    if (mModel.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_NAME)) {
                        orgName = mModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_NAME);
                    }
                    // byCategory holds the organization name here until the by-line is set below
                    if (!CommonObjects.testEmpty(orgName)) {
                        byCategory = orgName;
                    }

                    // Example: ownership text "S" and organization "Org" give "S\nOrg". If either
                    // is empty, the two are joined without a newline, so only the non-empty one
                    // shows. If both are empty, desc is empty and the box is hidden.
                    if (!CommonObjects.testEmpty(espOwnerShip) && !CommonObjects.testEmpty(byCategory))
                        desc = espOwnerShip +"\n" +byCategory;
                    else
                        desc = espOwnerShip +byCategory;

                }
                byCategory = byTechnadopt;
            } else if (mModel.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP)) {
                logo = R.drawable.ic_icon_logo_esp;
                byCategory = commonActions.getResourceString(R.string.label_addon_by_esp);

                desc = commonActions.getResourceString(R.string.label_addon_automation_and_workflows);
                // A connected ESP entry shows its organization name. If the name is absent or
                // empty, it falls back to the group profile's first name.
                if (!CommonObjects.testEmpty(mModel.getInstanceId())) {

                    if (mModel.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_NAME)) {
                        desc = mModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_NAME);
                    } else {
                        desc = "";
                    }
                    if (CommonObjects.testEmpty(desc)) {
                        desc = GroupsManager.getInstance().getLormetraGroupObject().getProfile().getFirstName();
                    }
                }
            } else if (mModel.getType().equals(IdenediEnums.ADD_ON_TYPE_SIMPLE_STRATA)) {
                logo = R.drawable.ic_icon_logo_simple_strata;
                String bySimpleStrata = commonActions.getResourceString(R.string.label_addon_by_simple_strata);

                desc = commonActions.getResourceString(R.string.label_addon_desc_activities);
                // A connected entry shows its organization name. If the name is absent, desc takes
                // byCategory, which is still the empty initial value at this point, so the
                // description box is hidden.
                if (!CommonObjects.testEmpty(mModel.getInstanceId())) {

                    if (mModel.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_NAME)) {
                        desc = mModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_NAME);
                    } else {
                        desc = "";
                    }
                    if (CommonObjects.testEmpty(desc)) {
                        desc = byCategory;
                    }
                }
                byCategory = bySimpleStrata;
            } else if (mModel.getType().equals(IdenediEnums.ADD_ON_TYPE_CHAT_BOT)) {
                logo = R.drawable.ic_icon_logo_chatbot;
                byCategory = commonActions.getResourceString(R.string.label_addon_by_microsoft);

                desc = commonActions.getResourceString(R.string.label_addon_desc_chat_bot);
                // Any non-empty configuration replaces the default text with its domain entry. If
                // that lookup yields nothing, the description box is hidden.
                if (mModel.getConfiguration() != null && mModel.getConfiguration().size() > 0) {
                    desc = mModel.getConfiguration().get(IdenediEnums.KEY_DOMAIN);
                }
            } else if (mModel.getType().equals(IdenediEnums.ADD_ON_TYPE_GOOGLE_ANALYTICS)) {
                byCategory = commonActions.getResourceString(R.string.label_addon_by_google_analytics);

                desc = commonActions.getResourceString(R.string.label_addon_desc_google_analytics);
                // configured add-ons show no description
                if (mModel.getConfiguration() != null && mModel.getConfiguration().size() > 0) {
                    desc = null;
                }
            } else if (mModel.getType().equals(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE)) {
                byCategory = commonActions.getResourceString(R.string.label_addon_by_virtual_room);

                desc = commonActions.getResourceString(R.string.label_addon_desc_virtual_room);
                if (mModel.getConfiguration() != null && mModel.getConfiguration().size() > 0) {
                    desc = null;
                }
            } else if (mModel.getType().equals(IdenediEnums.ADD_ON_TYPE_LEAD_LINE)) {
                byCategory = commonActions.getResourceString(R.string.label_addon_by_lead_line);

                desc = commonActions.getResourceString(R.string.label_addon_desc_lead_line);
                if (mModel.getConfiguration() != null && mModel.getConfiguration().size() > 0) {
                    desc = null;
                }
            } else if (mModel.getType().equals(IdenediEnums.ADD_ON_TYPE_CUSTOM_MEETING_SCHEDULER)) {
                logo = R.drawable.ic_social_microsoft_color;
                byCategory = commonActions.getResourceString(R.string.label_addon_by_office_365);

                desc = commonActions.getResourceString(R.string.label_addon_desc_custom_meeting_scheduler);
                if (mModel.getConfiguration() != null && mModel.getConfiguration().size() > 0) {
                    desc = null;
                }
            } else if (mModel.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)) {
                logo = R.drawable.ic_social_microsoft_color;
                String byPowerBi = commonActions.getResourceString(R.string.label_addon_by_power_bi);

                desc = commonActions.getResourceString(R.string.label_addon_desc_power_bi);
                if (!CommonObjects.testEmpty(mModel.getInstanceId())) {

                    if (mModel.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_NAME)) {
                        desc = mModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_NAME);
                    } else {
                        desc = "";
                    }
                    if (CommonObjects.testEmpty(desc)) {
                        desc = byCategory;
                    }
                }
                byCategory = byPowerBi;
            } else if (mModel.getType().equals(IdenediEnums.ADD_ON_TYPE_HIGHER)) {
                logo = R.drawable.ic_icon_logo_higher;
                String byHigher = commonActions.getResourceString(R.string.label_addon_by_higher);
                desc = commonActions.getResourceString(R.string.label_addon_desc_vacancies);
                if (!CommonObjects.testEmpty(mModel.getInstanceId())) {

                    // Both the organization and the team names must be present. They are shown as
                    // "Org : Teams". With either one missing, desc becomes empty and then falls
                    // back to byCategory, which is still empty here.
                    if (mModel.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_NAME) && mModel.getPublicProperties().containsKey(IdenediEnums.KEY_TEAM_NAMES)) {
                        desc = mModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_NAME) + " : " + mModel.getPublicProperties().get(IdenediEnums.KEY_TEAM_NAMES);
                    }else {
                        desc = "";
                    }
                    if (CommonObjects.testEmpty(desc)) {
                        desc = byCategory;
                    }
                }
                byCategory = byHigher;
            } else if (mModel.getType().equals(IdenediEnums.ADD_ON_TYPE_INTAJY)) {
                logo = R.drawable.ic_logo_intagy;
                byCategory = commonActions.getResourceString(R.string.label_addon_by_intajy);
                desc = commonActions.getResourceString(R.string.label_addon_desc_intajy);
                if (mModel.getConfiguration() != null && mModel.getConfiguration().size() > 0) {
                    desc = null;
                }
            } else if (mModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TILDA)) {
                logo = R.drawable.ic_logo_intagy;
                byCategory = commonActions.getResourceString(R.string.label_addon_by_tilda);
                desc = commonActions.getResourceString(R.string.label_addon_desc_tilda);
                if (mModel.getConfiguration() != null && mModel.getConfiguration().size() > 0) {
                    desc = null;
                }
            } else if (mModel.getType().equals(IdenediEnums.ADD_ON_TYPE_ENG_PRO)) {
                logo = R.drawable.ic_logo_intagy;
                byCategory = commonActions.getResourceString(R.string.label_addon_by_plannexe);
                desc = commonActions.getResourceString(R.string.label_addon_desc_eng_pro);
                if (mModel.getConfiguration() != null && mModel.getConfiguration().size() > 0) {
                    desc = null;
                }
            } else if (mModel.getType().equals(IdenediEnums.ADD_ON_TYPE_OPPORTUNITY_PRO)) {
                logo = R.drawable.ic_logo_intagy;
                String byOpportunityPro = commonActions.getResourceString(R.string.label_addon_by_oppertunity_pro);

                desc = commonActions.getResourceString(R.string.label_addon_by_oppertunity_pro_description);
                // A connected entry shows its organization name. The empty fallback matches the
                // branches above, so the box is hidden when the name is missing.
                if (!CommonObjects.testEmpty(mModel.getInstanceId())) {

                    if (mModel.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_NAME)) {
                        desc = mModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_NAME);
                    }else {
                        desc ="";
                    }
                    if (CommonObjects.testEmpty(desc)) {
                        desc = byCategory;
                    }
                }
                byCategory = byOpportunityPro;
            } else {
                desc = "";
            }

            // Rows are recycled, so visibility is reset on every bind. The description box and
            // read-more icon start hidden, and only a non-empty desc shows the box and the
            // by-line. This method never shows the read-more icon.
            holder.ivAddOn.setImageDrawable(commonActions.getResourceDrawable(logo));
            holder.tvByCategory.setText(byCategory);
            holder.flDescCont.setVisibility(View.GONE);
            holder.ivReadMore.setVisibility(View.GONE);
            if (!CommonObjects.testEmpty(desc)) {
                holder.flDescCont.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(desc);
                holder.tvByCategory.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * Counts the rows of this type above the position, leaving out the entry that adds a new one.
     */
    private int countAddOnsBefore(int position, String type, String addEntityType) {
        // Scans from index 0 on each bind. Null entries are skipped. The entity-type test calls
        // equals on the argument, so an entry with a null entity type is counted.
        int count = 0;
        for (int i = 0; i < position; i++) {
            AddonModel item = arrayList.get(i);
            if (item != null && item.getType().equals(type) && !addEntityType.equals(item.getEntityType())) count++;
        }
        return count;
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, although setRefreshList and the field initializer always
        // leave a list in place.
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<AddonModel> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<AddonModel> arrayList) {
        // A null argument becomes an empty list, so the later size and get calls stay valid.
        this.arrayList = arrayList == null ? new ArrayList<>() : arrayList;
        refreshData();
    }

    /**
     * Both paths end in a sort and notifyDataSetChanged. After changing the list returned by
     * getArrayList, calling this method redraws it.
     */
    public void refreshData() {
        chatBotAddOnOccurrence = 0;
        techandoptAddOnOccurrence = 0;
        higherAddOnOccurrence = 0;
        if (isCameFromSubGroups) checkForSubGroupAndFilterList();
        else sortAddOnsByConnectedAndSpecificOrder();
    }

    private void checkForSubGroupAndFilterList(){
        // A new list is built instead of clearing the old one, so a list the caller passed in is
        // left as it was.
        arrayList = new ArrayList<>();
        if (parentGroupAddonModel != null) arrayList.add(parentGroupAddonModel);
        sortAddOnsByConnectedAndSpecificOrder();
    }

    /**
     * Gives each known type a rank from 1 to 18 and sorts by it. Types not listed keep whatever
     * order value they already had. The counters are reset before the redraw.
     */
    private void sortAddOnsByConnectedAndSpecificOrder() {
        // Collections.sort is stable, so entries of equal rank, such as several chat bots or
        // entries of unranked types, keep their relative order. The " (2)", " (3)" numbering
        // relies on that order.
        if (arrayList != null && arrayList.size() > 0) {
            for (AddonModel model : arrayList) {
                if (model.getType().equals(IdenediEnums.DEFAULT_ADD_ON_TYPE_Core_Services)) {
                    model.setOrder(1);
                } else if (model.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)) {
                    model.setOrder(2);
                } else if (model.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP)) {
                    model.setOrder(3);
                } else if (model.getType().equals(IdenediEnums.ADD_ON_TYPE_SIMPLE_STRATA)) {
                    model.setOrder(4);
                } else if (model.getType().equals(IdenediEnums.ADD_ON_TYPE_ENG_PRO)) {
                    model.setOrder(5);
                } else if (model.getType().equals(IdenediEnums.ADD_ON_TYPE_OPPORTUNITY_PRO)) {
                    model.setOrder(6);
                } else if (model.getType().equals(IdenediEnums.ADD_ON_TYPE_CUSTOM_MEETING_SCHEDULER)) {
                    model.setOrder(7);
                } else if (model.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)) {
                    model.setOrder(8);
                } else if (model.getType().equals(IdenediEnums.ADD_ON_TYPE_INTAJY)) {
                    model.setOrder(9);
                } else if (model.getType().equals(IdenediEnums.ADD_ON_TYPE_HIGHER)) {
                    model.setOrder(10);
                } else if (model.getType().equals(IdenediEnums.ADD_ON_TYPE_HIGHER) && model.getEntityType().equals("AddHigher")) {
                    model.setOrder(11);
                }else if (model.getType().equals(IdenediEnums.ADD_ON_TYPE_CHAT_BOT)) {
                    model.setOrder(12);
                }else if (model.getType().equals(IdenediEnums.ADD_ON_TYPE_CHAT_BOT) && model.getEntityType().equals("AddBot")) {
                    model.setOrder(13);
                }else if (model.getType().equals(IdenediEnums.DEFAULT_ADD_ON_TYPE_CHAT)) {
                    model.setOrder(14);
                }else if (model.getType().equals(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE)) {
                    model.setOrder(15);
                }else if (model.getType().equals(IdenediEnums.ADD_ON_TYPE_LEAD_LINE)) {
                    model.setOrder(16);
                }else if (model.getType().equals(IdenediEnums.ADD_ON_TYPE_GOOGLE_ANALYTICS)) {
                    model.setOrder(17);
                }else if (model.getType().equals(IdenediEnums.ADD_ON_TYPE_TILDA)) {
                    model.setOrder(18);
                }
            }
            Collections.sort(arrayList, Comparator.comparingLong(AddonModel::getOrder));
        }
        chatBotAddOnOccurrence = 0;
        higherAddOnOccurrence = 0;
        techandoptAddOnOccurrence = 0;
        // Redraws every row rather than the changed ones, so each bind recomputes its numbering
        // from the new order.
        notifyDataSetChanged();
    }

    public void updateObjectByPos(AddonModel mModel, int position) {
        // The position must be valid for the current list. The replaced entry is then moved to its
        // rank by the sort.
        arrayList.set(position, mModel);
        sortAddOnsByConnectedAndSpecificOrder();
    }

    public void addOrUpdateObject(AddonModel mModel) {
        boolean isObjPresent = false;
        // Matches by instance id and calls getInstanceId on each listed entry, so every entry
        // needs a non-null id here. The first match is updated in place. With no match, the model
        // is appended and placed by the sort.
        for (int i=0; i < arrayList.size(); i++) {
            AddonModel item = arrayList.get(i);
            if (item.getInstanceId().equals(mModel.getInstanceId())) {
                isObjPresent = true;
                updateObjectByPos(mModel, i);
                break;
            }
        }

        if (!isObjPresent) {
            arrayList.add(mModel);
            sortAddOnsByConnectedAndSpecificOrder();
        }
    }

    public void resetObject(AddonModel mModel) {
        for (int i=0; i < arrayList.size(); i++) {
            AddonModel item = arrayList.get(i);
            // Entries with an empty instance id are skipped, and only the first match is reset.
            // The sort and redraw run even when nothing matched.
            if (!CommonObjects.testEmpty(item.getInstanceId()) && item.getInstanceId().equals(mModel.getInstanceId())) {
                item.resetObject();
                break;
            }
        }
        sortAddOnsByConnectedAndSpecificOrder();
    }

    public void deleteObject(AddonModel mModel) {
        for (int i=0; i < arrayList.size(); i++) {
            AddonModel item = arrayList.get(i);
            // Only the first entry with that instance id is removed. With no match, nothing is
            // redrawn.
            if (!CommonObjects.testEmpty(item.getInstanceId()) && item.getInstanceId().equals(mModel.getInstanceId())) {
                deleteObjectByPosition(i);
                break;
            }
        }
    }

    private void deleteObjectByPosition(int position) {
        arrayList.remove(position);
        sortAddOnsByConnectedAndSpecificOrder();
    }

    /**
     * Implemented by the screen that hosts the list. It gets the adapter position and the row's
     * model for each tap outside the read-more icon.
     */
    public interface AdapterListener {
        void onRowClicked(int pos, AddonModel addOnObject);
    }

    /**
     * A non-static inner class, so that onClick can reach the adapter's listener and
     * updateObjectByPos.
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivAddOn)
        ImageView ivAddOn;
        @BindView(R.id.tvAddOn)
        TextView tvAddon;
        @BindView(R.id.tvByCategory)
        TextView tvByCategory;
        @BindView(R.id.tvConnected)
        TextView tvConnected;
        @BindView(R.id.flDescCont)
        FrameLayout flDescCont;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.ivReadMore)
        ImageView ivReadMore;

        public RecyclerItemViewHolder(View view) {
            super(view);
            // Binding must come before the listeners are attached, because ivReadMore is null
            // until ButterKnife fills it.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            ivReadMore.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            AddonModel mModel = (AddonModel) itemView.getTag();
            if (v.getId() == R.id.ivReadMore) {
                // The model is toggled in place and then written back at its current position. The
                // whole list is re-sorted and redrawn, so the row shows the new state on its next
                // bind.
                mModel.setTextExpanded(!mModel.isTextExpanded());
                updateObjectByPos(mModel, getAdapterPosition());
            } else {
                // Without a listener, row taps do nothing.
                if (adapterListener == null) return;
                adapterListener.onRowClicked(getAdapterPosition(), mModel);
            }
        }
    }
}
