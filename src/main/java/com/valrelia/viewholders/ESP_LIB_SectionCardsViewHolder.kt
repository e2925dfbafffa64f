/*
 * Binds one repeatable form-section card in a list. On every bind it empties the card's field
 * container and rebuilds it, picking a field-view builder by each field's numeric type code. It
 * then sets the header, the section bar and the remove button from the item's flags and the card's
 * adapter position. The remove button opens a popup built by showMenu. For profile cards the popup
 * posts an edit event; for other cards it marks the item and posts a remove event on the default
 * EventBus. The bound item and isViewOnly are the state shared between onBind and the menu.
 */
package com.valrelia.viewholders

import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu

import com.decathlon.manager.internal.extensions.getContext
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_DisplayUtils
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.fieldTypes.ESP_LIB_AttachmentImageView
import com.valrelia.fieldTypes.ESP_LIB_AttachmentItemView
import com.valrelia.fieldTypes.ESP_LIB_CurrencyItemView
import com.valrelia.fieldTypes.ESP_LIB_EdittextItemView
import com.valrelia.fieldTypes.ESP_LIB_GalleryItemView
import com.valrelia.fieldTypes.ESP_LIB_MapItemView
import com.valrelia.fieldTypes.ESP_LIB_RatingBarItemView
import com.valrelia.fieldTypes.ESP_LIB_SingleMultiSelectionItemView
import com.valrelia.fieldTypes.ESP_LIB_TagsItemView
import com.valrelia.fieldTypes.ESP_LIB_TextViewItemView
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldsCardsDAO

import java.lang.reflect.Field
import java.lang.reflect.Method

import org.greenrobot.eventbus.EventBus

/**
 * The base holder inflates the section-card layout into parent; the nullable item type is why
 * every access below goes through item!!.
 */
class ESP_LIB_SectionCardsViewHolder(parent: ViewGroup) :
    ESP_LIB_BaseViewHolder<ESP_LIB_DynamicFormSectionFieldsCardsDAO?>(
        parent,
        R.layout.esp_lib_activity_application_section_fields_card_item
    ) {
    /**
     * Public and mutable; onBind resets it before recomputing it, and onBind's remove-button check
     * is its only reader here.
     */
    var isViewOnly = false
    /**
     * Used as the inflation parent for field layouts, so inflated views get parent-aware layout
     * params without being attached to it.
     */
    var parentt: ViewGroup? = parent
    /**
     * Looked up by name in showMenu; if no declared field matches, the loop simply ends and icons
     * are not forced.
     */
    private val POPUP_CONSTANT = "mPopup"
    private val POPUP_FORCE_SHOW_ICON = "setForceShowIcon"

    override fun onBind() {
        // The header shows only when a name exists and the title isn't hidden; the number is
        // 1-based, so the card at position 0 reads "Name # 1".
        if (!item!!.sectionName.isNullOrEmpty() && !item!!.isTitleHidden) {
            itemView.findViewById<AppCompatTextView>(R.id.tvSectionSubHeader)
                .text = item!!.sectionName + " # " + (adapterPosition + 1)
            itemView.findViewById<AppCompatTextView>(R.id.tvSectionSubHeader)
                .visibility = View.VISIBLE
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tvSectionSubHeader)
                .visibility = View.GONE
        }

        // Reset so a recycled holder doesn't carry the previous item's flag into the remove-button
        // decision.
        isViewOnly = false
        // Without clearing, views from an earlier bind of this recycled holder would stack up
        // under the new item's fields.
        itemView.findViewById<LinearLayout>(R.id.fieldscontainer)?.removeAllViews()
        item!!.fields?.forEach {
            // isViewOnly is overwritten for every field, so after the loop it holds the last
            // field's value, and that value decides the remove button at 223. An empty or null
            // field list leaves it false.
            isViewOnly = it.isViewOnly
            // Only aggregated fields are rendered; non-aggregated ones add no view but have
            // already set isViewOnly above.
            if (it.isAggregated) {
                if (it.type == 21 && it.isAggregated) {
                    // This writes to the model, so the read-only flag persists on the field object
                    // and the builders below see it.
                    it.isReadOnly = true
                }
                // Invisible fields add nothing. Type codes not listed in the when below also fall
                // through and add no view.
                if (it.isVisible) {
                    when (it.type) {
                        // Field types rendered as a plain text view or an edit text
                        1, 2, 3, 4, 8, 10, 13, 15, 16, 17, 18, 19, 21, 22 ->
                            itemView.findViewById<LinearLayout>(R.id.fieldscontainer)?.let { container ->
                                if (it.isViewOnly) {
                                    // Section bar visibility set here is temporary: after the loop
                                    // it is reset and decided again from the item's flags.
                                    itemView.findViewById<RelativeLayout>(R.id.rlsection).visibility =
                                        View.GONE
                                    val calculationView = ESP_LIB_TextViewItemView().createTextViewItemView(
                                        getContext(),
                                        it,
                                        R.style.Esp_Lib_Style_TextHeading5Black
                                    )
                                    container.addView(calculationView)
                                } else {
                                    itemView.findViewById<RelativeLayout>(R.id.rlsection).visibility =
                                        View.VISIBLE
                                    val view = ESP_LIB_EdittextItemView()
                                    // The edit-text builder receives the card's position as it is
                                    // at bind time.
                                    view.createEditTextItemView(getContext(), it, adapterPosition)
                                    container.addView(view.view)
                                }
                            }
                        5, 6 -> {
                            val spinnerview =
                                ESP_LIB_SingleMultiSelectionItemView().createSingleMultiSelectionItemView(
                                    getContext(),
                                    it
                                )
                            itemView.findViewById<LinearLayout>(R.id.fieldscontainer)?.let {
                                it.addView(spinnerview)
                            }
                        }
                        7 -> {
                            // Inflated with attachToRoot false; the builder gets this layout and
                            // returns the view that is then added to the container.
                            val addItemSectionAttachmentItemLayout =
                                LayoutInflater.from(parentt?.context)
                                    .inflate(
                                        R.layout.esp_lib_item_add_application_field_type_attachment,
                                        parentt,
                                        false
                                    )
                            val view = ESP_LIB_AttachmentItemView().createAttachmentItemView(
                                getContext(),
                                it,
                                addItemSectionAttachmentItemLayout,
                                adapterPosition
                            )

                            itemView.findViewById<LinearLayout>(R.id.fieldscontainer)?.let { container ->
                                container.addView(view)
                            }
                        }
                        11 -> itemView.findViewById<LinearLayout>(R.id.fieldscontainer)
                            ?.let { container ->
                                if (it.isViewOnly) {
                                    container.addView(
                                        ESP_LIB_TextViewItemView().createTextViewItemView(
                                            getContext(),
                                            it, R.style.Esp_Lib_Style_TextHeading5Black
                                        )
                                    )
                                } else {
                                    val view = ESP_LIB_CurrencyItemView()
                                    view.createCurrencyItemView(getContext(), it)
                                    container.addView(view.view)
                                }
                            }

                        9 -> {
                            // Same inflate-then-build pattern as attachments, using the rating
                            // layout and no position argument.
                            val addItemSectionRatingItemLayout =
                                LayoutInflater.from(parentt?.context)
                                    .inflate(
                                        R.layout.esp_lib_item_add_application_field_type_rating,
                                        parentt,
                                        false
                                    )
                            val viewRating = ESP_LIB_RatingBarItemView().createRatingBarItemView(
                                getContext(),
                                it,
                                addItemSectionRatingItemLayout
                            )
                            itemView.findViewById<LinearLayout>(R.id.fieldscontainer)?.let {
                                it.addView(viewRating)
                            }
                        }
                        20 -> {
                            // Unlike the other branches, type 20 renders only when NOT view-only;
                            // a view-only type 20 field adds nothing.
                            if (!it.isViewOnly) {
                                itemView.findViewById<RelativeLayout>(R.id.rlsection).visibility =
                                    View.GONE
                                val hintView =
                                    ESP_LIB_TextViewItemView().createTextViewItemView(
                                        getContext(),
                                        it, R.style.Esp_Lib_Style_TextHeading5Black
                                    )
                                itemView.findViewById<LinearLayout>(R.id.fieldscontainer)
                                    ?.let { it1 ->
                                        it1.addView(hintView)
                                    }
                            }
                        }
                        23 -> {

                            // Image fields reuse the attachment pattern with the image layout and
                            // the card position.
                            val addItemSectionImageItemLayout =
                                LayoutInflater.from(parentt?.context)
                                    .inflate(
                                        R.layout.esp_lib_item_add_application_field_type_image,
                                        parentt,
                                        false
                                    )
                            val view = ESP_LIB_AttachmentImageView().createAttachmentItemView(
                                getContext(),
                                it,
                                addItemSectionImageItemLayout,
                                adapterPosition
                            )

                            itemView.findViewById<LinearLayout>(R.id.fieldscontainer)?.let { container ->
                                container.addView(view)
                            }
                        }
                        24 -> {
                            // The map, tag and gallery builders each create their own view from
                            // the field and the card position; no layout is inflated here.
                            val mapView = ESP_LIB_MapItemView().createMapItemView(getContext(), it, adapterPosition)
                            itemView.findViewById<LinearLayout>(R.id.fieldscontainer)?.let { container ->
                                container.addView(mapView)
                            }
                        }
                        25 -> {
                            val tagView = ESP_LIB_TagsItemView().createTagsItemView(getContext(), it, adapterPosition)
                            itemView.findViewById<LinearLayout>(R.id.fieldscontainer)?.let { container ->
                                container.addView(tagView)
                            }
                        }
                        27 -> {
                            val galleryView = ESP_LIB_GalleryItemView().createGalleryItemView(getContext(), it, adapterPosition)
                            itemView.findViewById<LinearLayout>(R.id.fieldscontainer)?.let { container ->
                                container.addView(galleryView)
                            }
                        }
                    }

                }
            }
        }
        // Overrides any visibility set inside the loop. Non-multiple cards then hide the bar;
        // multiple cards keep it visible.
        itemView.findViewById<RelativeLayout>(R.id.rlsection).visibility = View.VISIBLE
        if (!item!!.isMultipule) {
            itemView.findViewById<RelativeLayout>(R.id.rlsection).visibility = View.GONE
        } else {
            if (item!!.isComingFromProfile) {
                // Profile cards swap the button icon to a more-options glyph and blank the header
                // text. The header's visibility from the top of onBind is left as it was.
                itemView.findViewById<ImageButton>(R.id.ibRemoveCard)
                    .setImageResource(R.drawable.esp_lib_drawable_ic_more_options)
                itemView.findViewById<AppCompatTextView>(R.id.tvSectionSubHeader)
                    .text = ""
                itemView.findViewById<RelativeLayout>(R.id.rlsection).visibility = View.VISIBLE

            }
        }
        // Hidden by default on every bind, so a recycled holder can't keep a visible button from
        // its previous item.
        itemView.findViewById<ImageButton>(R.id.ibRemoveCard)
            .visibility = View.GONE

        // The button shows only when all of these hold: the card is from profile or not first, the
        // last visited field isn't view-only, and the item is multiple. For example, position 0 of
        // a non-profile list stays hidden. Position 2, multiple, with an editable last field,
        // shows it.
        if (item!!.isComingFromProfile || adapterPosition > 0) {
            if (!isViewOnly&&item!!.isMultipule) {
                itemView.findViewById<ImageButton>(R.id.ibRemoveCard)
                    .visibility = View.VISIBLE
            }
        }

        // The listener is attached even when the button is hidden. showMenu reads adapterPosition
        // when tapped, not when bound.
        itemView.findViewById<ImageButton>(R.id.ibRemoveCard)
            .setOnClickListener { v ->
                showMenu(v)
            }

    }

    private fun hintImageView(container: LinearLayout) {
        val view = ImageView(getContext())
        val imageParam = LinearLayout.LayoutParams(
            ESP_LIB_DisplayUtils.dpToPx(getContext(), 30),
            ESP_LIB_DisplayUtils.dpToPx(getContext(), 30)
        )
        view.layoutParams = imageParam
        view.setImageResource(R.drawable.esp_lin_drawable_info)
        view.setColorFilter(ESP_LIB_CommonMethods().getthemeColor(getContext()))
        val param =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.9F)
        param.gravity = Gravity.CENTER
        view.layoutParams = param
        val layoutParam =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParam.setMargins(
            ESP_LIB_DisplayUtils.dpToPx(getContext(), 9),
            0,
            0,
            ESP_LIB_DisplayUtils.dpToPx(getContext(), 20)
        )
        container.layoutParams = layoutParam
        container.addView(view)
    }

    fun showMenu(view: View) {
        // Anchored to the tapped button; the menu resource supplies the action_remove entry used
        // below.
        val menu = PopupMenu(getContext(), view)
        menu.inflate(R.menu.menu_list_item_add_application_fields)
        menu.gravity = Gravity.CENTER
        try {
            // Force the popup helper to show menu icons via reflection
            val fields: Array<Field> =
                menu.javaClass.declaredFields
            for (field in fields) {
                // Scans PopupMenu's declared fields for the helper by name and stops at the first
                // match.
                if (POPUP_CONSTANT == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper =
                        field[menu]
                    // Resolves the helper's runtime class, whose public boolean-argument method is
                    // then invoked with true.
                    val classPopupHelper = Class
                        .forName(menuPopupHelper.javaClass.name)
                    val setForceIcons: Method = classPopupHelper.getMethod(
                        POPUP_FORCE_SHOW_ICON,
                        Boolean::class.javaPrimitiveType
                    )
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            // Any reflection failure is only logged. The menu is still shown, just without forced
            // icons.
            e.printStackTrace()
        }

        // Profile cards reuse the remove entry as an edit entry: its title is replaced and its
        // icon cleared.
        if (item!!.isComingFromProfile) {
            menu.menu.findItem(R.id.action_remove).setTitle(R.string.esp_lib_text_edit)
            menu.menu.findItem(R.id.action_remove).icon = null
        }
        menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.action_remove -> {
                        // Qualified this is needed because the listener's MenuItem parameter, also
                        // named item, shadows the holder's item.
                        if (this@ESP_LIB_SectionCardsViewHolder.item!!.isComingFromProfile) {
                            // The event carries the bound item and the position read at click
                            // time.
                            EventBus.getDefault().post(
                                EventTriggers.editProfileSection(
                                    this@ESP_LIB_SectionCardsViewHolder.item!!,
                                    adapterPosition
                                )
                            )
                        } else {
                            // The removeIndex marker is set on the same item object that the event
                            // then carries, so subscribers receive it already marked.
                            this@ESP_LIB_SectionCardsViewHolder.item!!.removeIndex = "F987T77U9T6"
                            EventBus.getDefault().post(
                                EventTriggers.RemoveCloneCard(
                                    adapterPosition,
                                    this@ESP_LIB_SectionCardsViewHolder.item!!
                                )
                            )
                        }
                    }
                }
                // Returning false reports the click as not consumed, even after an event was
                // posted.
                return false
            }
        })
        // Shown only after the reflection step and the profile retitling, so both take effect on
        // the displayed menu.
        menu.show()
    }
}
