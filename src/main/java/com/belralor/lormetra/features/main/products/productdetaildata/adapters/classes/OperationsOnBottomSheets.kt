/*
 * Builds and handles the action bottom sheets shown for product slides. One sheet edits, copies,
 * removes or reorders a slide; the other offers owner actions. showBottomSheet inflates the
 * options layout and picks the visible buttons from the slide's position and flags. It then hands
 * the view to ProductsManager and reacts to the tapped BottomSheetButtonType by opening editor
 * screens, copying a link, or calling the delete and reorder APIs. Nothing is returned to the
 * caller: successful network calls post StemEventTriggers.CustomEvent objects on the default
 * EventBus, and the event name tells the listening adapter what changed. The reorder path changes
 * the caller's mainSlides list in place, so callers must pass the same list their adapter shows,
 * backed by a list that supports set.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.helper.utils.ToastUtils
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean
import com.belralor.lormetra.core.ion.Error
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.managers.ProductsManager.BottomSheetButtonType
import com.belralor.lormetra.core.managers.RequestsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.products.SlideType
import com.belralor.lormetra.features.main.products.details.MembersTabOwnerShip
import com.belralor.lormetra.features.main.products.details.slides.ProductsGroupSlidesListActivity
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.belralor.lormetra.features.main.products.productowner.AddEditPriceActivity
import com.belralor.lormetra.features.main.products.productowner.AddEditSlideActivity
import com.belralor.lormetra.features.main.products.productowner.AddNewSlideActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.Serializable
import java.util.Collections
import org.greenrobot.eventbus.EventBus

/**
 * Holds only companion functions, so callers use it statically without creating an instance.
 */
class OperationsOnBottomSheets {
    companion object {
        /**
         * Shows the edit/delete options sheet for the slide at pos in mainSlides and handles the
         * chosen action. pos must be viewModel's index in mainSlides, because the remove and
         * reorder events reuse it as the adapter position. The context must be a BaseActivity,
         * since it is cast to one for the sheet, the editors and the progress indicator.
         */
        fun showBottomSheet(
            mainSlides: List<TechnadoptTopicSlideModel>, pos: Int,
            viewModel: TechnadoptTopicSlideModel,
            isShowEditOptions: Boolean, context: Context,
            ca: CommonActions, productObject: TechnadoptTopicModel?,
            productType: Int, isCheckESP: Boolean, isGroupSlide: Boolean,
            isInsideExpandCollapse: Boolean, isInsideCardCarousel: Boolean,
            isInsideSlideGroup: Boolean
        ) {
            // Inflated without a parent, so the layout is attached later by
            // showOptionsBottomSheet.
            val viewRoot = LayoutInflater.from(context)
                .inflate(R.layout.layout_bottomsheet_edit_delete_options, null)
            try {
                // A slide with a non-empty parentSectionId may move up whenever it is not first in
                // mainSlides. Otherwise only slides that are not fromParent may move, and never
                // above the first such slide. With [parent, parent, A, B], A at pos 2 gets no Move
                // up button while B at pos 3 gets one.
                if (!CommonObjects.testEmpty(viewModel.parentSectionId)) {
                    if (pos > 0) {
                        viewRoot.findViewById<View>(R.id.btnMoveup).visibility = View.VISIBLE
                    }
                } else if (!viewModel.fromParent
                    && pos != getFirstIndexOfNonParentSlide(mainSlides)
                ) {
                    viewRoot.findViewById<View>(R.id.btnMoveup).visibility = View.VISIBLE
                }
            } catch (ex: Exception) {
                // Any exception while checking hides Move up instead of leaving it in an undecided
                // state.
                viewRoot.findViewById<View>(R.id.btnMoveup).visibility = View.GONE
            }
            try {
                // Mirrors the Move up rule. Section slides may move down while pos is below the
                // last index (a size of 4 allows pos 0 to 2). Top-level slides stop at the last
                // slide that is not fromParent, and fromParent slides never get the button.
                if (!CommonObjects.testEmpty(viewModel.parentSectionId)) {
                    if (mainSlides.size - 1 > pos) {
                        viewRoot.findViewById<View>(R.id.btnMoveDown).visibility =
                            View.VISIBLE
                    }
                } else if (!viewModel.fromParent
                    && pos != getLastIndexOfNonParentSlide(mainSlides)
                ) {
                    viewRoot.findViewById<View>(R.id.btnMoveDown).visibility =
                        View.VISIBLE
                }
            } catch (ex: Exception) {
                // Any exception while checking hides Move down.
                viewRoot.findViewById<View>(R.id.btnMoveDown).visibility = View.GONE
            }

            // Without edit rights both Remove and Edit are hidden; Copy and the reorder buttons
            // are governed separately above and below.
            if (!isShowEditOptions) {
                viewRoot.findViewById<View>(R.id.btnRemove).visibility = View.GONE
                viewRoot.findViewById<View>(R.id.btnEdit).visibility = View.GONE
            }
            // Only slide groups get the Manage slides entry.
            if (isGroupSlide) {
                viewRoot.findViewById<View>(R.id.btnManageSlides).visibility = View.VISIBLE
            }

            // MARK: - `btnCopy` is visible only when slide is not inside group
            if(!isInsideSlideGroup) {
                viewRoot.findViewById<View>(R.id.btnCopy).visibility = View.VISIBLE
            }
            // The callback receives the tapped button type. Each branch below opens a screen,
            // shows a dialog or starts a network call; a null or unlisted type does nothing.
            ProductsManager.getInstance().showOptionsBottomSheet(
                viewRoot,
                context as BaseActivity?
            ) { type: BottomSheetButtonType? ->
                when (type) {
                    BottomSheetButtonType.MANAGE_SLIDES -> {
                        // Opens the group's slide list with the group's mapData, the slide itself,
                        // the product, its type and the group name derived from renderType.
                        val intent = Intent(context, ProductsGroupSlidesListActivity::class.java)
                        // mapData is cast to Serializable, so it must hold a serializable value or
                        // the cast throws.
                        intent.putExtra(
                            IdenediEnums.KEY_PRODUCT_GROUP_SLIDES,
                            viewModel.mapData as Serializable
                        )
                        intent.putExtra(
                            "slideModel",
                            viewModel as Serializable
                        )
                        intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject)
                        intent.putExtra("productType", productType)
                        intent.putExtra("slideGroupName", getSlideGroupName(viewModel))
                        context.startActivity(intent)
                    }
                    BottomSheetButtonType.EDIT -> {
                        // Set when a configuration check fails, so the editor is not opened after
                        // the error dialog has been shown.
                        var isNeedToAddBreak = false
                        // Slide groups and single slides take separate editing flows; the group
                        // flow returns right after starting AddGroupSlideActivity in edit mode.
                        if (isGroupSlide) {
                            // MARK: - Editing Slide Group (EDIT Slide Group Flow)
                            val intent = Intent(context, AddGroupSlideActivity::class.java)
                            intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject)
                            intent.putExtra("isEdit", true)
                            intent.putExtra("slideModel", viewModel as Serializable)
                            // slideType is only added when a product is present; it carries the
                            // name from getSlideGroupName, which is empty for unknown render
                            // types.
                            if (productObject != null) {
                                val slideGroupName =
                                    getSlideGroupName(viewModel)
                                intent.putExtra("slideType", slideGroupName)
                            }
                            context.startActivity(intent)
                            return@showOptionsBottomSheet
                        } else {
                            // MARK: - Editing a single slide (checks ESP and LeadLine configuration first)
                            val espConfiguration =
                                ca.checkESPConfiguratiobns(viewModel)
                            // The ESP check's result is compared against two not-configured
                            // messages. An ESPRequest slide whose check returns either one shows
                            // that message as the error text and is not edited.
                            if (viewModel.slideType.equals(
                                    "ESPRequest",
                                    ignoreCase = true
                                )
                                && espConfiguration.equals(
                                    ca.getResourceString(R.string.espisnotconfigured),
                                    ignoreCase = true
                                )
                            ) {
                                ca.showErrorMessageDialog(espConfiguration)
                                isNeedToAddBreak = true
                            } else if (viewModel.slideType.equals(
                                    "ESPRequest",
                                    ignoreCase = true
                                )
                                && espConfiguration.equals(
                                    ca.getResourceString(R.string.espisnotconfiguredconfiguration),
                                    ignoreCase = true
                                )
                            ) {
                                ca.showErrorMessageDialog(espConfiguration)
                                isNeedToAddBreak = true
                            } else if (viewModel.slideType.equals(
                                    "LeadLine",
                                    ignoreCase = true
                                )
                                && !RequestsManager.getInstance().isLeadLineAddOnConfigured
                            ) {
                                // A LeadLine slide can only be edited once RequestsManager reports
                                // the LeadLine add-on as configured.
                                ca.showErrorMessageDialog(ca.getResourceString(R.string.lead_line_not_configured))
                                isNeedToAddBreak = true
                            }
                            if (isNeedToAddBreak) {
                                return@showOptionsBottomSheet
                            }
                            // Price slides have their own editor; isInsideGroup is passed as true
                            // on this path.
                            if (viewModel.slideType.equals(
                                    "PriceSlide",
                                    ignoreCase = true
                                )
                            ) {
                                val intent =
                                    Intent(context, AddEditPriceActivity::class.java)
                                intent.putExtra("isInsideGroup", true)
                                intent.putExtra(
                                    IdenediEnums.KEY_PRODUCT_OBJECT,
                                    productObject
                                )
                                intent.putExtra(
                                    IdenediEnums.KEY_PRODUCT_SLIDE_OBJECT,
                                    viewModel as Serializable
                                )
                                context.startActivity(intent)
                                return@showOptionsBottomSheet
                            } else if (!CommonObjects.testEmpty(viewModel.slideContentObject.text)) {
                                val richTextTemp: String =
                                    viewModel.slideContentObject.text
                                if (richTextTemp.startsWith("<rich-text>")
                                    && richTextTemp.endsWith("</rich-text>")
                                ) {
                                    // Case-sensitive match against SlideType.RICH_TEXT. Rich-text
                                    // slides only get an info dialog and are not opened. Other
                                    // slide types that hold rich text need a confirmation first.
                                    if (viewModel.slideType.equals(SlideType.RICH_TEXT.slideType)) {
                                        ca.showMaterialAlertDialog(
                                            "",
                                            ca.getResourceString(R.string.rich_text_slide_can_only_edit_from_web)
                                        )
                                        return@showOptionsBottomSheet
                                    } else {
                                        // The editor starts only on the positive button; the
                                        // dialog is dismissed whichever button is pressed.
                                        ca.showMaterialErrorDialog(
                                            "",
                                            ca.getResourceString(R.string.editing_this_slide_remove_rich_text),
                                            ca.getResourceString(R.string.proceed),
                                            ca.getResourceString(R.string.dialog_btn_negative_cancel),
                                            { dialog: MaterialDialog, which: DialogAction ->
                                                if (which === DialogAction.POSITIVE) {
                                                    startAddEditActivity(
                                                        context as BaseActivity,
                                                        viewModel,
                                                        isInsideCardCarousel,
                                                        productObject
                                                    )
                                                }
                                                dialog.dismiss()
                                            })
                                        return@showOptionsBottomSheet
                                    }
                                } else {
                                    startAddEditActivity(
                                        context as BaseActivity,
                                        viewModel,
                                        isInsideCardCarousel,
                                        productObject
                                    )
                                    return@showOptionsBottomSheet
                                }
                            } else {
                                // MARK: - Opens the add/edit slide screen
                                startAddEditActivity(
                                    context as BaseActivity,
                                    viewModel,
                                    isInsideCardCarousel,
                                    productObject
                                )
                            }
                        }
                    }
                    BottomSheetButtonType.COPY -> {
                        // Builds a shareable link to this slide and puts it on the clipboard.
                        val manager =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                        // The group's custom domain is used when set; otherwise the base URL from
                        // CommonObjects is used.
                        val custom_domain = GroupsManager.getInstance().lormetraGroupObject.GroupSettings.groupApp.customDomain

                        var domainText = ""
                        if (CommonObjects.testEmpty(custom_domain)) {
                            domainText = "https://${CommonObjects.getBaseUrl()}"
                        } else {
                            domainText = "https://${custom_domain}"
                        }

                        // The link is the domain, then /pages/products/, the product slug, and the
                        // slide id as the fragment after #. A null productObject puts the text
                        // null in place of the slug, because of Kotlin string concatenation.
                        val link = domainText + "/pages/products/"+productObject?.slug+"#${viewModel.slideId}"
                        val finalLink = link.replace("https://https://", "https://")

                        // The clip label is fixed; only the link text matters when pasting.
                        val clip = ClipData.newPlainText("text", finalLink)

                        manager.setPrimaryClip(clip)
                        ToastUtils.showToast(context,context.getString(R.string.slide_link_is_now_on_clipboard))
                    }
                    BottomSheetButtonType.REMOVE -> {
                        // Deleting a whole group asks for confirmation first, while a single slide
                        // is deleted at once without a dialog.
                        if (isGroupSlide) {
                            ca.showMaterialErrorDialog(
                                "",
                                ca.getResourceString(R.string.bottom_sheet_delete_slide_group_message),
                                ca.getResourceString(R.string.yes),
                                ca.getResourceString(R.string.no),
                                { dialog: MaterialDialog, which: DialogAction ->
                                    if (which === DialogAction.NEGATIVE) {
                                        dialog.dismiss()
                                    } else if (which === DialogAction.POSITIVE) {
                                        // On Yes the dialog closes before the progress indicator
                                        // appears and the delete request starts; No only closes
                                        // the dialog.
                                        dialog.dismiss()
                                        ca.showProgress(context as Activity)
                                        ProductsManager.getInstance()
                                            .callDeleteSlideBySlideIdApi(
                                                viewModel.slideId
                                            ) { responseCode: Int, error: Error?, bean: BaseNetworkResponseBean? ->
                                                ca.hideProgress()
                                                // An error is shown and the list is left as it is.
                                                // Success posts removeItem with the slide and pos so
                                                // the adapter can drop that row.
                                                if (error != null) {
                                                    ca.showError(error)
                                                } else {
                                                    EventBus.getDefault().post(
                                                        StemEventTriggers.CustomEvent(
                                                            viewModel,
                                                            pos,
                                                            "removeItem"
                                                        )
                                                    )
                                                }
                                            }
                                    }
                                })
                        } else {
                            // Same delete call and event as the group path, without the
                            // confirmation step.
                            ca.showProgress(context as Activity)
                            ProductsManager.getInstance().callDeleteSlideBySlideIdApi(
                                viewModel.slideId
                            ) { responseCode: Int, error: Error?, bean: BaseNetworkResponseBean? ->
                                ca.hideProgress()
                                if (error != null) {
                                    ca.showError(error)
                                } else {
                                    EventBus.getDefault().post(
                                        StemEventTriggers.CustomEvent(
                                            viewModel,
                                            pos,
                                            "removeItem"
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // Move up and Move down share one helper; isInsideSlideGroup chooses which
                    // event name the result is posted under.
                    BottomSheetButtonType.MOVEUP -> {
                        callMoveUpDownApi(
                            viewModel,
                            mainSlides,
                            true,
                            ca,
                            context as BaseActivity, pos, isInsideSlideGroup
                        )
                    }
                    BottomSheetButtonType.MOVEDOWN -> {
                        callMoveUpDownApi(
                            viewModel,
                            mainSlides,
                            false,
                            ca,
                            context as BaseActivity, pos, isInsideSlideGroup
                        )
                    }
                    else -> {}
                }
            }
        }

        /**
         * Opens the slide editor. Slide types known to getSlideTypeName go to AddNewSlideActivity;
         * anything else goes to AddEditSlideActivity. The type name is passed even when empty,
         * along with the carousel flag, the product and the slide.
         */
        private fun startAddEditActivity(
            context: BaseActivity, viewModel: TechnadoptTopicSlideModel,
            isInsideCardCarousel: Boolean, productObject: TechnadoptTopicModel?
        ) {
            val intent: Intent
            if (getSlideTypeName(viewModel).isNotEmpty()) {
                intent = Intent(context, AddNewSlideActivity::class.java)
            } else {
                intent = Intent(context, AddEditSlideActivity::class.java)
            }
            intent.putExtra(
                "slideTypeName", getSlideTypeName(
                    viewModel
                )
            )
            intent.putExtra("isCardCarousel", isInsideCardCarousel)
            intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject)
            intent.putExtra(
                IdenediEnums.KEY_PRODUCT_SLIDE_OBJECT,
                viewModel as Serializable
            )
            context.startActivity(intent)
        }

        /**
         * Index of the first slide not inherited from a parent, or -1 when every slide is
         * fromParent or the list is empty.
         */
        private fun getFirstIndexOfNonParentSlide(mainSlides: List<TechnadoptTopicSlideModel>): Int {
            for (i in mainSlides.indices) {
                if (!mainSlides[i].fromParent) {
                    return i
                }
            }
            return -1
        }

        /**
         * Scans the whole list and keeps the latest match, so it returns the last index that is
         * not fromParent, or -1 when there is none. For [A, parent, B, parent] it returns 2.
         */
        private fun getLastIndexOfNonParentSlide(mainSlides: List<TechnadoptTopicSlideModel>): Int {
            var index = -1
            for (i in mainSlides.indices) {
                if (!mainSlides[i].fromParent) {
                    index = i
                }
            }
            return index
        }

        /**
         * Maps stored slide types to editor type names using case-sensitive matches, unlike the
         * ignoreCase checks in the edit flow. For example, esprequest yields an empty string and
         * so opens AddEditSlideActivity.
         */
        private fun getSlideTypeName(slideModel: TechnadoptTopicSlideModel): String {
            return if (slideModel.slideType.equals("SimpleSlide")) {
                SlideType.WITH_IMAGE.slideType
            } else if (slideModel.slideType.equals("ContactSlide")) {
                SlideType.CONTACT.slideType
            } else if (slideModel.slideType.equals("ESPRequest")) {
                SlideType.ESP_PROCESS.slideType
            } else if (slideModel.slideType.equals("LeadLine")) {
                SlideType.LEAD_LINE.slideType
            } else if (slideModel.slideType.equals("RichText")) {
                SlideType.RICH_TEXT.slideType
            } else ""
        }

        /**
         * Derives the group kind from the content's renderType. Collapse and Link both give
         * SLIDE_GROUP. Any other or differently cased renderType gives an empty string.
         */
        fun getSlideGroupName(technadoptTopicSlideModel: TechnadoptTopicSlideModel): String {
            return when (technadoptTopicSlideModel.slideContentObject.renderType) {
                "Carousel" -> {
                    SlideType.CAROUSEL_GROUP.slideType
                }
                "Card" -> {
                    SlideType.CARD_GROUP.slideType
                }
                "Collapse", "Link" -> {
                    SlideType.SLIDE_GROUP.slideType
                }
                "Price" -> {
                    SlideType.PRICING_GROUP.slideType
                }
                else -> ""
            }
        }

        // MARK: - Move up and Move down the slide using bottomSheet
        private fun callMoveUpDownApi(
            topicSlideModel: TechnadoptTopicSlideModel,
            mainSlides: List<TechnadoptTopicSlideModel?>, isMoveUp: Boolean,
            ca: CommonActions, context: BaseActivity, pos: Int,
            isInsideSlideGroup: Boolean
        ) {
            // Swaps the moved slide with its neighbour in mainSlides and sends the resulting id
            // order for the topic. On success it exchanges the two order values and posts the
            // list.
            Log.d("moveUpDownEvent", "position: $pos")
            // The slide is found by id, ignoring case, rather than by pos. Only the first match is
            // swapped: with index i - 1 when moving up, or i + 1 when moving down.
            for (i in mainSlides.indices) {
                val key = mainSlides[i]!!.slideId
                if (topicSlideModel.slideId.equals(key, ignoreCase = true)) {
                    if (isMoveUp) {
                        Collections.swap(mainSlides, i, i - 1)
                    } else {
                        Collections.swap(mainSlides, i, i + 1)
                    }
                    break
                }
            }
            // The request body lists the ids of slides that are not fromParent, in their new
            // order; inherited slides and null ids are left out. With [P (parent), A, B] and B
            // moved up, the list becomes [P, B, A] and [B, A] is sent.
            val orderingItems: java.util.ArrayList<String> = java.util.ArrayList()
            for (i in mainSlides.indices) {
                val key = mainSlides[i]!!.slideId
                if (!mainSlides[i]!!.fromParent && key != null) {
                    orderingItems.add(key)
                }
            }
            // The local list is already reordered by the time the progress indicator appears and
            // the request starts.
            ca.showProgress(context)
            ProductsManager.getInstance()
                .callMoveUpDownSlideBySlideIdApi(
                    topicSlideModel.topicId,
                    orderingItems,
                    { responseCode: Int, error: Error?, bean: BaseNetworkResponseBean? ->
                        ca.hideProgress()
                        if (error != null) {
                            ca.showError(error)
                        } else {
                            // On success the order fields at pos and its neighbour are exchanged.
                            // Moving up from pos 3, with order values 2 and 3 at positions 2 and
                            // 3, leaves position 2 holding 3 and position 3 holding 2.
                            if (isMoveUp) {
                                val previousTemp = mainSlides[pos - 1]?.order
                                mainSlides[pos - 1]?.order = mainSlides[pos]?.order!!
                                mainSlides[pos]?.order = previousTemp!!
                            } else {
                                val previousTemp = mainSlides[pos + 1]?.order
                                mainSlides[pos + 1]?.order = mainSlides[pos]?.order!!
                                mainSlides[pos]?.order = previousTemp!!
                            }
                            // Top-level lists get moveUpDownEventMain and lists inside a slide
                            // group get moveUpDownInnerSlideEvent. The event carries the whole
                            // list and the new position: pos - 1 for up and pos + 1 for down, so 3
                            // becomes 2 when moving up.
                            var eventName = "moveUpDownEventMain"
                            if (isInsideSlideGroup) {
                                eventName = "moveUpDownInnerSlideEvent"
                            }
                            EventBus.getDefault().post(
                                StemEventTriggers.CustomEvent(
                                    mainSlides,
                                    pos + if (isMoveUp) -1 else 1,
                                    eventName
                                )
                            )
                        }
                    })
        }

        /**
         * Shows the product-owner sheet. It builds its own BottomSheetDialog instead of going
         * through ProductsManager. The WhatsApp and Call buttons are reused as Select contact and
         * Show owner, and the message and email buttons are hidden.
         */
        fun showOwnerOptionsSheet(
            ca: CommonActions, context: Context, productObject: TechnadoptTopicModel,
            simpleSlideList: List<TechnadoptTopicSlideModel>, position: Int
        ) {
            val dialog = BottomSheetDialog(context)
            val inflater = LayoutInflater.from(context)
            val v = inflater.inflate(R.layout.layout_bottomsheet_product_owner, null)
            dialog.setContentView(v)
            // Clears the background of the sheet's container view; the window lookup may give
            // null, hence the safe calls.
            val view = dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            view?.setBackgroundResource(android.R.color.transparent)
            val btnWhatsApp = v.findViewById<AppCompatButton>(R.id.btnWhatsApp)
            val btnCallApp = v.findViewById<AppCompatButton>(R.id.btnCall)
            val btnSendMessage = v.findViewById<AppCompatButton>(R.id.btnSendMessage)
            val btnSendEmail = v.findViewById<AppCompatButton>(R.id.btnSendEmail)
            val btnCancel = v.findViewById<AppCompatButton>(R.id.btnCancel)
            btnSendMessage.visibility = View.GONE
            btnSendEmail.visibility = View.GONE

            // The owner is the first slide whose type is Owner, ignoring case. Without one, both
            // action buttons stay visible but do nothing when tapped.
            val owner = getOwnerData(simpleSlideList)
            var ownerNumber: String? = null
            if (owner != null) {
                // Braces are stripped from the stored content, so content of {} becomes an empty
                // string, and null content stays null.
                ownerNumber =
                    owner.slideContentJson?.replace("\\}".toRegex(), "")?.replace("\\{".toRegex(), "")
                if (CommonObjects.testEmpty(ownerNumber)) {
                    btnCallApp.visibility = View.GONE
                }
            }

            btnWhatsApp.text = ca.getResourceString(R.string.title_select_contact)
            btnCallApp.text = ca.getResourceString(R.string.title_group_show_owner)
            // Select contact opens the ownership members screen with the product and the owner
            // slide, then closes the sheet.
            btnWhatsApp.setOnClickListener { view1: View? ->
                if (owner != null) {
                    val intent = Intent(context, MembersTabOwnerShip::class.java)
                    intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject)
                    intent.putExtra("technadoptTopicSlideModel", owner as Serializable)
                    context.startActivity(intent)
                    dialog.dismiss()
                }
            }
            btnCallApp.setOnClickListener { view1: View? ->
                if (owner != null) {
                    // Show owner resets the owner slide's content to an empty HashMap's text, {},
                    // which strips to an empty string in the check above.
                    owner.slideContentJson = HashMap<String, String>().toString()
                    // Double quotes are removed from the id before the slide is sent.
                    owner.slideId = owner.slideId?.replace("\"", "")
                    ca.showProgress(context as Activity)
                    ProductsManager.getInstance().addEditTopicSlide(
                        owner
                    ) { responseCode: Int, error: Error?, bean: BaseNetworkResponseBean ->
                        ca.hideProgress()
                        if (error != null) {
                            ca.showError(error)
                        } else {
                            // On success the id from the response string replaces the local one,
                            // and refreshAdapterItem is posted with no payload for position so
                            // listeners can refresh that row.
                            owner.slideId = bean.responseString
                            EventBus.getDefault().post(
                                StemEventTriggers.CustomEvent(
                                    null,
                                    position,
                                    "refreshAdapterItem"
                                )
                            )
                        }
                    }
                    // The sheet closes as soon as the request starts, not when it finishes; the
                    // progress indicator covers the wait.
                    dialog.dismiss()
                }
            }
            btnCancel.setOnClickListener { view1: View? -> dialog.dismiss() }
            dialog.show()
        }

        /**
         * Linear search for the first slide typed Owner, ignoring case; returns null for an empty
         * list or when there is no match.
         */
        private fun getOwnerData(simpleSlideList: List<TechnadoptTopicSlideModel>): TechnadoptTopicSlideModel? {
            for (technadoptTopicSlideModel in simpleSlideList) {
                if (technadoptTopicSlideModel.slideType.equals("Owner", ignoreCase = true)) {
                    return technadoptTopicSlideModel
                }
            }
            return null
        }
    }
}
