/*
 * Binds one application record to a list row, driven entirely from onBind. The title text comes
 * from the item's names, and summary name and title strings become tappable links when a hyperlink
 * value is parsed from them. setStatusData and setItemsData fill the two nested lists and clear
 * the adapter when there is no data. A card-value tap or a "resubmit" menu choice opens
 * ESP_LIB_Main_Detail with the item serialized into the intent. The delete button and the "delete"
 * menu choice post EventBus events carrying the item and its adapter position.
 */
package com.valrelia.viewholders

import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.jmaxime.adapter.RecyclerAdapter
import com.bumptech.glide.Glide
import com.decathlon.manager.internal.extensions.context
import com.valrelia.R
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Main_Detail
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_ApplicationsDAO
import com.valrelia.models.form.ESP_LIB_CardValuesDAO
import kotlinx.android.synthetic.main.esp_lib_activity_main_list_row.view.*
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

/**
 * Main Application's List Row
 */

class ESP_LIB_MainListViewHolder(parent: ViewGroup) : ESP_LIB_BaseViewHolder<ESP_LIB_ApplicationsDAO>(
    parent,
    R.layout.esp_lib_activity_main_list_row
) {


    override fun onBind() {

        // The title starts as definitionName and is replaced by applicationName whenever that is
        // non-null, even if it is empty.
        var ItemName = item.definitionName
        if (null != item.applicationName) {
            ItemName = item.applicationName
        }

        // setPadding takes pixels, so this is a 20px top inset, not a dp value.
        itemView.definitionName.setPadding(0, 20, 0, 0)
        itemView.definitionName.text = ItemName?.trim()

        // A non-null summary.name overrides the title set just above. A non-null result from
        // getHyperlinkJsonValue switches the view to link rendering; a null result shows the raw
        // name.
        item.summary?.let {
            it.name?.let { itemName ->

                val hyperlinkJsonValue =
                    ESP_LIB_CommonMethods().getHyperlinkJsonValue(itemName)
                if (null != hyperlinkJsonValue) {
                    // With no link title there is nothing to show as anchor text, so the bare url
                    // is shown as plain text.
                    if (hyperlinkJsonValue.title.isNullOrEmpty()) {
                        itemView.definitionName.text = hyperlinkJsonValue.url
                    } else {
                        // autoLinkMask 0 stops the TextView from running its own link detection
                        // over the text, and LinkMovementMethod is what makes the anchor span
                        // respond to taps.
                        itemView.definitionName.setAutoLinkMask(0)
                        itemView.definitionName.isClickable = true
                        itemView.definitionName.movementMethod =
                            LinkMovementMethod.getInstance()
                        // The flags overload of Html.fromHtml needs API 24 (N); older devices use
                        // the one-argument form.
                        itemView.definitionName.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(
                                "<a href='" + hyperlinkJsonValue.url + "'>" + hyperlinkJsonValue.title + "</a>",
                                Html.FROM_HTML_MODE_COMPACT
                            )
                        } else {
                            Html.fromHtml("<a href='" + hyperlinkJsonValue.url + "'>" + hyperlinkJsonValue.title + "</a>")
                        }
                    }
                } else {
                    itemView.definitionName.text = itemName
                }
            }
        }

        // isFeed is compared with true, so a null summary or null isFeed falls to the else branch.
        // A feed row shows the label, the dot and the title. A non-feed row shows only the title
        // value when it is non-empty, otherwise the whole row is hidden.
        if (item.summary?.isFeed == true) {
            itemView.txtfeedminelabel.visibility = View.VISIBLE
            itemView.ivcircledot.visibility = View.VISIBLE
            itemView.rlfeedminerow.visibility = View.VISIBLE
            // summary is non-null here because isFeed == true could only be read through it.
            itemView.txtfeedminevalue.text = item.summary!!.title
            itemView.rlfeedminerow.setPadding(0, 20, 0, 0)
        } else {
            if (!item.summary?.title.isNullOrEmpty()) {
                itemView.txtfeedminelabel.visibility = View.GONE
                itemView.ivcircledot.visibility = View.GONE
                itemView.rlfeedminerow.visibility = View.VISIBLE
                itemView.txtfeedminevalue.text = item.summary!!.title
                itemView.rlfeedminerow.setPadding(0, 20, 0, 0)
            } else {
                itemView.rlfeedminerow.visibility = View.GONE
            }
        }

        // This block runs after the visibility block, so a title that parses as a hyperlink
        // replaces the plain text just assigned to txtfeedminevalue.
        item.summary?.let {
            it.title?.let { itemName ->

                val hyperlinkJsonValue =
                    ESP_LIB_CommonMethods().getHyperlinkJsonValue(itemName)
                if (null != hyperlinkJsonValue) {
                    if (hyperlinkJsonValue.title.isNullOrEmpty()) {
                        itemView.txtfeedminevalue.text = hyperlinkJsonValue.url
                    } else {
                        itemView.txtfeedminevalue.setAutoLinkMask(0)
                        itemView.txtfeedminevalue.isClickable = true
                        itemView.txtfeedminevalue.movementMethod =
                            LinkMovementMethod.getInstance()
                        itemView.txtfeedminevalue.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(
                                "<a href='" + hyperlinkJsonValue.url + "'>" + hyperlinkJsonValue.title + "</a>",
                                Html.FROM_HTML_MODE_COMPACT
                            )
                        } else {
                            Html.fromHtml("<a href='" + hyperlinkJsonValue.url + "'>" + hyperlinkJsonValue.title + "</a>")
                        }
                    }
                } else {
                    itemView.txtfeedminevalue.text = itemName
                }
            }
        }

        // Kotlin's nullable String.equals returns false for a null type, so a null type still gets
        // a status colour; only "Feed" in any letter case is skipped.
        if (!item.type.equals("Feed", true)) {
            ESP_LIB_CommonMethods().setStatusColor(
                itemView,
                item,
                this.context
            )
        }

        itemView.status_list.setHasFixedSize(true)
        // Status chips scroll horizontally within the row.
        itemView.status_list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        itemView.status_list.itemAnimator = DefaultItemAnimator()
        // A null stageStatuses clears the adapter, so chips from a previously bound item do not
        // remain.
        setStatusData(item.stageStatuses)

        // Card values are cast to ArrayList. When there are none, null is passed on, which empties
        // the card list.
        val cardValus =
            if (item.summary?.get_cardValues() != null) item.summary?.get_cardValues() as ArrayList<ESP_LIB_CardValuesDAO> else null
        setItemsData(cardValus)

        itemView.ibDeleteRecord.visibility = if (item.showDeleteOption) View.VISIBLE else View.GONE
        // adapterPosition is read when the button is tapped, not when the row is bound.
        itemView.ibDeleteRecord.setOnClickListener {
            EventBus.getDefault().post(
                EventTriggers.CustomEvent(
                    item,
                    adapterPosition,
                    "deleteLookupItem"
                )
            )
        }

        itemView.ibRemoveCard.setOnClickListener { v ->
            ShowMenu(v, item)
        }
        // arrow is hidden on every bind.
        itemView.arrow.visibility = View.GONE

        // Glide still loads the image when ivRequst is hidden. The placeholder drawable shows
        // while loading and also on failure.
        itemView.ivRequst.visibility = if (!item.showImage) View.GONE else View.VISIBLE

        Glide.with(context)
            .load(item.listImageUrl)
            .placeholder(R.drawable.ic_default_placeholder_image)
            .error(R.drawable.ic_default_placeholder_image)
            .into(itemView.ivRequst)

    }

    /**
     * Builds a chip adapter from the status strings, or leaves it null. Assigning null detaches
     * the old adapter.
     */
    fun setStatusData(statusList: ArrayList<String>?) {

        var statusListAdapter: RecyclerAdapter<String>? = null
        if (statusList != null) {
            statusListAdapter = RecyclerAdapter(statusList, ESP_LIB_StatusItemsViewHolder::class, object :
                ESP_LIB_BaseViewHolder.ItemListener {
                override fun onClick(view: View, position: Int) {
                    // Status chips are not clickable
                }
            })
        }
        itemView.status_list?.adapter = statusListAdapter
    }

    /**
     * Builds the card-value adapter from the list, or sets null when the list is null. It reads
     * the bound item for hideLabelWhenNoValue and for the click extras, so it must run after item
     * is set.
     */
    fun setItemsData(itemsList: ArrayList<ESP_LIB_CardValuesDAO>?) {

        var itemsListAdapter: RecyclerAdapter<ESP_LIB_CardValuesDAO>? = null

        if (itemsList != null) {
            // Entries whose value is null, empty or "-" are dropped. For example, values ["A", "",
            // "-", null] leave only the "A" entry.
            val cardValues = if (item.hideLabelWhenNoValue) {
                ArrayList(itemsList.filter { !it.value.isNullOrEmpty() && it.value != "-" })
            } else {
                itemsList
            }
            itemsListAdapter = RecyclerAdapter(
                ArrayList(cardValues),
                ESP_LIB_CardItemsViewHolder::class, object :
                    ESP_LIB_BaseViewHolder.ItemListener {
                    // A tap on any card value opens the detail screen for this whole row's item;
                    // the tapped position is not used.
                    override fun onClick(view: View, position: Int) {

                        val intent = Intent(
                            context,
                            ESP_LIB_Main_Detail::class.java
                        )

                        if (null != this@ESP_LIB_MainListViewHolder.item.type && this@ESP_LIB_MainListViewHolder.item.type.equals("Feed", true)) {
                            // Marks feed items so the detail screen receives isComingFromFeedCard.
                            intent.putExtra("isComingFromFeedCard", true)
                        }

                        intent.putExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY, this@ESP_LIB_MainListViewHolder.item as Serializable)

                        // statusId 1 is sent as a draft; the same value decides the popup menu
                        // choices in ShowMenu.
                        if (this@ESP_LIB_MainListViewHolder.item.statusId == 1) {
                            intent.putExtra("isDrafted", true)
                        }
                        intent.putExtra("requestType", this@ESP_LIB_MainListViewHolder.item.requestType as Serializable?)
                        context.startActivity(intent)
                    }
                }
            )
        }

        itemView.recyclerView?.adapter = itemsListAdapter
    }


    /**
     * Shows a centred popup whose two actions are mutually exclusive. When statusId is 1 only the
     * delete action is enabled; for any other status only resubmit is enabled. findItem can return
     * null, so each toggle uses a safe call.
     */
    fun ShowMenu(v: View, applicationsDAO: ESP_LIB_ApplicationsDAO) {
        val popup = PopupMenu(context, v)
        popup.inflate(R.menu.menu_user_list_actions);

        val menu = popup.menu
        popup.gravity = Gravity.CENTER

        val googleMenu = menu.findItem(R.id.action_resubmit)

        val facebookMenu = menu.findItem(R.id.action_delete_request)

        if (applicationsDAO.statusId == 1) {
            facebookMenu?.isEnabled = true;
            googleMenu?.isEnabled = false;
        } else {
            facebookMenu?.isEnabled = false;
            googleMenu?.isEnabled = true;
        }

        // Resubmit opens the detail screen with isResubmit and the serialized item. Delete posts a
        // "deletedraft" event with the current adapter position. The listener reports false for
        // both.
        popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
            val id = item.getItemId()
            if (id == R.id.action_resubmit) {
                val intent = Intent(context, ESP_LIB_Main_Detail::class.java)
                intent.putExtra("isResubmit", true)
                intent.putExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY, applicationsDAO as Serializable)
                context.startActivity(intent)
            } else if (id == R.id.action_delete_request) {
                EventBus.getDefault().post(
                    EventTriggers.CustomEvent(
                        applicationsDAO,
                        adapterPosition,
                        "deletedraft"
                    )
                )
            }
            false
        })

        popup.show()
    }
}
