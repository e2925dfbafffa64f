/*
 * Lets the user pick which kind of slide to add to a topic, in a full-screen dialog that lists
 * slide templates. The parent slideType given at construction decides which rows
 * updateSlideModelList puts into slideTypeList, the list handed to the RecyclerView adapter in
 * onViewCreated. A row tap comes back through onRowClicked, which maps the row's type string to an
 * activity, passes the topic and parent details as intent extras, and closes the dialog. ca must
 * be set before the list is built, since every row title is read through it.
 */
package com.belralor.lormetra.features.main.products.productowner

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.managers.RequestsManager
import com.belralor.lormetra.features.main.products.SlideType
import com.belralor.lormetra.features.main.products.SlideTypeModel
import com.belralor.lormetra.features.main.products.adapter.AddSlideTemplatesAdapter
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.AddGroupSlideActivity

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor the fragment
 * framework uses when it recreates the dialog, and that path leaves topicModel null. slideType
 * picks the template rows; slideShowIn, slideParentId and isInsideCardCarousel are only forwarded
 * as extras by onRowClicked, and only by some of its branches.
 */
class AddSlideTemplatesDialog(private val topicModel: TechnadoptTopicModel? = null,
                              private val slideShowIn: String? = null,
                              val slideType: SlideType? = null,
                              private val slideParentId: String? = null,
                              var isInsideCardCarousel:Boolean=false) : DialogFragment(), AddSlideTemplatesAdapter.AdapterListener {

    lateinit var rvSlidesTemplate: RecyclerView

    lateinit var adapter: AddSlideTemplatesAdapter
    /**
     * Rows in display order; onRowClicked reads it by adapter position, and updateSlideModelList
     * appends to it.
     */
    var slideTypeList: MutableList<SlideTypeModel> = mutableListOf()

    lateinit var ivClose: ImageView
    /**
     * Set in onViewCreated; updateSlideModelList reads every row title through it, so it must be
     * set before the list is built.
     */
    lateinit var ca: CommonActions
    companion object {
        /**
         * Requires a non-null topic, so dialogs built here pass the check in onCreate; the other
         * values are stored as given.
         */
        fun newInstance(
            topicModel: TechnadoptTopicModel,
            slideShowIn: String?,
            slideType: SlideType?,
            slideParentId: String?,
            isInsideCardCarousel:Boolean
        ): AddSlideTemplatesDialog {
            return AddSlideTemplatesDialog(
                topicModel,
                slideShowIn,
                slideType,
                slideParentId,
                isInsideCardCarousel
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog restored by the system has no topic to add the slide to.
        if (topicModel == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view to its container
        // itself.
        val view = inflater.inflate(R.layout.activity_add_slide_templates, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ca = CommonActions(requireContext())
        ivClose = view.findViewById(R.id.ivClose)
        rvSlidesTemplate = view.findViewById(R.id.rvSlidesTemplate)
        rvSlidesTemplate.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets slideTypeList while it is still empty; rows are added afterwards and
        // announced by the notifyDataSetChanged call at the end of updateSlideModelList.
        adapter = AddSlideTemplatesAdapter(this, slideTypeList)
        rvSlidesTemplate.adapter = adapter

        // Must come after ca and adapter are assigned, since updateSlideModelList reads ca for
        // titles and ends with adapter.notifyDataSetChanged; either one unset would throw.
        updateSlideModelList()

        ivClose.setOnClickListener {
            // The safe call makes this a no-op when the fragment has no dialog.
            dialog?.dismiss()
        }
    }

    /**
     * Appends rows to slideTypeList by parent type: top level (null) and any type without its own
     * case get the full menu, a slide group gets only single slides, carousel and card groups get
     * one image slide, and a pricing group gets one price slide. ESP and lead line rows appear
     * only when RequestsManager reports the matching add-on. Example: at top level with only ESP
     * configured the rows are slide, contact, ESP, slide group, carousel group, card group,
     * pricing group, seven in all; with neither add-on there are six.
     */
    private fun updateSlideModelList() {
        when (slideType) {
            null -> {
                slideTypeList.add(
                    SlideTypeModel(
                        ca.getResourceString(R.string.label_slide),
                        SlideType.WITH_IMAGE.slideType,
                        "",
                        R.drawable.ic_slide_image_with_image
                    )
                )
                slideTypeList.add(
                    SlideTypeModel(
                        ca.getResourceString(R.string.slide_contact),
                        SlideType.CONTACT.slideType,
                        "",
                        R.drawable.ic_slide_img_contact
                    )
                )
                // Add-on checks run each time the list is built, so the rows reflect the
                // configuration at the moment the dialog view is created.
                if (RequestsManager.getInstance().isEspAddOnConfigured()) {
                    slideTypeList.add(
                        SlideTypeModel(
                            ca.getResourceString(R.string.slide_esp),
                            SlideType.ESP_PROCESS.slideType,
                            "",
                            R.drawable.ic_slide_img_contact
                        )
                    )
                }
                if (RequestsManager.getInstance().isLeadLineAddOnConfigured()) {
                    slideTypeList.add(
                        SlideTypeModel(
                            ca.getResourceString(R.string.slide_leadline),
                            SlideType.LEAD_LINE.slideType,
                            "",
                            R.drawable.ic_slide_img_contact
                        )
                    )

                }
                // Slide group is the only row given a description; all the others pass an empty
                // string.
                slideTypeList.add(
                    SlideTypeModel(
                        ca.getResourceString(R.string.slide_group),
                        SlideType.SLIDE_GROUP.slideType,
                        ca.getResourceString(R.string.slide_group_des),
                        R.drawable.ic_slide_img_group
                    )
                )
                slideTypeList.add(
                    SlideTypeModel(
                        ca.getResourceString(R.string.slide_carousel_group),
                        SlideType.CAROUSEL_GROUP.slideType,
                        "",
                        R.drawable.ic_slide_img_carousel_group
                    )
                )
                slideTypeList.add(
                    SlideTypeModel(
                        ca.getResourceString(R.string.slide_card_group),
                        SlideType.CARD_GROUP.slideType,
                        "",
                        R.drawable.ic_slide_img_card_group
                    )
                )
                slideTypeList.add(
                    SlideTypeModel(
                        ca.getResourceString(R.string.label_pricing_group),
                        SlideType.PRICING_GROUP.slideType,
                        "",
                        R.drawable.ic_slide_img_pricing_group
                    )
                )
            }

            // Inside a slide group only single-slide types are offered and no group rows, so this
            // case yields two to four rows depending on the two add-ons.
            SlideType.SLIDE_GROUP -> {
                slideTypeList.add(
                    SlideTypeModel(
                        ca.getResourceString(R.string.label_slide),
                        SlideType.WITH_IMAGE.slideType,
                        "",
                        R.drawable.ic_slide_image_with_image
                    )
                )
                slideTypeList.add(
                    SlideTypeModel(
                        ca.getResourceString(R.string.slide_contact),
                        SlideType.CONTACT.slideType,
                        "",
                        R.drawable.ic_slide_img_contact
                    )
                )
                if (RequestsManager.getInstance().isEspAddOnConfigured()) {
                    slideTypeList.add(
                        SlideTypeModel(
                            ca.getResourceString(R.string.slide_esp),
                            SlideType.ESP_PROCESS.slideType,
                            "",
                            R.drawable.ic_slide_img_contact
                        )
                    )
                }
                if (RequestsManager.getInstance().isLeadLineAddOnConfigured()) {
                    slideTypeList.add(
                        SlideTypeModel(
                            ca.getResourceString(R.string.slide_leadline),
                            SlideType.LEAD_LINE.slideType,
                            "",
                            R.drawable.ic_slide_img_contact
                        )
                    )
                }
            }

            // Carousel and card groups share one case: they are offered only the image slide.
            SlideType.CAROUSEL_GROUP, SlideType.CARD_GROUP -> {
                slideTypeList.add(
                    SlideTypeModel(
                        ca.getResourceString(R.string.label_slide),
                        SlideType.WITH_IMAGE.slideType,
                        "",
                        R.drawable.ic_slide_image_with_image
                    )
                )

            }
            // The row keeps the generic slide title but carries the PRICE type, which onRowClicked
            // sends to AddEditPriceActivity.
            SlideType.PRICING_GROUP ->{
                slideTypeList.add(
                    SlideTypeModel(
                        ca.getResourceString(R.string.label_slide),
                        SlideType.PRICE.slideType,
                        "",
                        R.drawable.ic_slide_image_with_image
                    )
                )
            }

            else -> {
                // Any parent type without its own case gets the same rows, in the same order, as
                // the null case.
                slideTypeList.add(
                    SlideTypeModel(
                        ca.getResourceString(R.string.label_slide),
                        SlideType.WITH_IMAGE.slideType,
                        "",
                        R.drawable.ic_slide_image_with_image
                    )
                )
                slideTypeList.add(
                    SlideTypeModel(
                        ca.getResourceString(R.string.slide_contact),
                        SlideType.CONTACT.slideType,
                        "",
                        R.drawable.ic_slide_img_contact
                    )
                )
                if (RequestsManager.getInstance().isEspAddOnConfigured()) {
                    slideTypeList.add(
                        SlideTypeModel(
                            ca.getResourceString(R.string.slide_esp),
                            SlideType.ESP_PROCESS.slideType,
                            "",
                            R.drawable.ic_slide_img_contact
                        )
                    )
                }
                if (RequestsManager.getInstance().isLeadLineAddOnConfigured()) {
                    slideTypeList.add(
                        SlideTypeModel(
                            ca.getResourceString(R.string.slide_leadline),
                            SlideType.LEAD_LINE.slideType,
                            "",
                            R.drawable.ic_slide_img_contact
                        )
                    )

                }
                slideTypeList.add(
                    SlideTypeModel(
                        ca.getResourceString(R.string.slide_group),
                        SlideType.SLIDE_GROUP.slideType,
                        ca.getResourceString(R.string.slide_group_des),
                        R.drawable.ic_slide_img_group
                    )
                )
                slideTypeList.add(
                    SlideTypeModel(
                        ca.getResourceString(R.string.slide_carousel_group),
                        SlideType.CAROUSEL_GROUP.slideType,
                        "",
                        R.drawable.ic_slide_img_carousel_group
                    )
                )
                slideTypeList.add(
                    SlideTypeModel(
                        ca.getResourceString(R.string.slide_card_group),
                        SlideType.CARD_GROUP.slideType,
                        "",
                        R.drawable.ic_slide_img_card_group
                    )
                )
                slideTypeList.add(
                    SlideTypeModel(
                        ca.getResourceString(R.string.label_pricing_group),
                        SlideType.PRICING_GROUP.slideType,
                        "",
                        R.drawable.ic_slide_img_pricing_group
                    )
                )

            }
        }
        // A single full refresh after all appends, since the rows are added in several places
        // above.
        adapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart, when the dialog has been shown, so the window fills the screen
        // in both directions.
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        // dialog!! requires the fragment to be shown as a dialog; when there is no dialog this
        // line throws.
        dialog!!.window?.setLayout(width, height)
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Maps the tapped row's type string to a screen, copies the values that screen needs into
     * intent extras, starts it, then dismisses this dialog. Example: with slideType PRICING_GROUP
     * the only row is PRICE, so a tap at pos 0 opens AddEditPriceActivity with isInsideGroup true
     * and this dialog's slideParentId.
     */
    override fun onRowClicked(pos: Int) {
        // pos is used as an index into slideTypeList, so the adapter's row positions are taken to
        // follow that list's order.
        val slideName = slideTypeList[pos].slideName
        if (slideName == SlideType.WITHOUT_IMAGE.slideType
            || slideName == SlideType.WITH_IMAGE.slideType
            || slideName == SlideType.IMAGE.slideType
        ) {
            val intent = Intent(requireContext(), AddNewSlideActivity::class.java)
            intent.putExtra(IdenediEnums.KEY_PRODUCT_SLIDE_SHOW_IN, slideShowIn)
            intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, topicModel)
            // These string keys must match the ones the started activity reads; a mismatch leaves
            // the value missing there without any error here.
            intent.putExtra("slideTypeName", slideTypeList[pos].slideName)
            intent.putExtra("slideParentId", slideParentId)
            intent.putExtra("isCardCarousel",isInsideCardCarousel)
            requireContext().startActivity(intent)
        } else if(slideName == SlideType.CONTACT.slideType
            || slideName == SlideType.LEAD_LINE.slideType
            || slideName == SlideType.ESP_PROCESS.slideType){
            // Contact, lead line and ESP rows go to the same activity with the same set of extras
            // as single slides; only the slideTypeName value differs.
            val intent = Intent(requireContext(), AddNewSlideActivity::class.java)
            intent.putExtra(IdenediEnums.KEY_PRODUCT_SLIDE_SHOW_IN, slideShowIn)
            intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, topicModel)
            intent.putExtra("slideTypeName", slideTypeList[pos].slideName)
            intent.putExtra("slideParentId", slideParentId)
            intent.putExtra("isCardCarousel",isInsideCardCarousel)
            requireContext().startActivity(intent)
        }
        else if ((slideName == SlideType.PRICE.slideType) ) {
            // Price rows open AddEditPriceActivity with isInsideGroup set to true; slideShowIn and
            // the card-carousel flag are not passed on this path.
            val intent = Intent(context, AddEditPriceActivity::class.java)
            intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, topicModel)
            intent.putExtra("isInsideGroup", true)
            intent.putExtra("slideTypeName", slideTypeList[pos].slideName)
            intent.putExtra("slideParentId", slideParentId)
            requireContext().startActivity(intent)
        }
        else if (slideName == SlideType.SLIDE_GROUP.slideType) {
            // Each group row opens AddGroupSlideActivity with the topic and its group type under
            // the key slideType; no parent id or show-in value is sent.
            val intent = Intent(requireContext(), AddGroupSlideActivity::class.java)
            intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, topicModel)
            intent.putExtra("slideType", SlideType.SLIDE_GROUP.slideType)
            requireContext().startActivity(intent)
        } else if (slideName == SlideType.CAROUSEL_GROUP.slideType) {
            val intent = Intent(requireContext(), AddGroupSlideActivity::class.java)
            intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, topicModel)
            intent.putExtra("slideType", SlideType.CAROUSEL_GROUP.slideType)
            requireContext().startActivity(intent)
        } else if (slideName == SlideType.CARD_GROUP.slideType) {
            val intent = Intent(requireContext(), AddGroupSlideActivity::class.java)
            intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, topicModel)
            intent.putExtra("slideType", SlideType.CARD_GROUP.slideType)
            requireContext().startActivity(intent)
        }
        else if (slideName == SlideType.PRICING_GROUP.slideType) {
            val intent = Intent(requireContext(), AddGroupSlideActivity::class.java)
            intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, topicModel)
            intent.putExtra("slideType", SlideType.PRICING_GROUP.slideType)
            requireContext().startActivity(intent)
        } else if (slideName == SlideType.BULLET_SLIDE.slideType) {
            // Only the topic is passed on this path, with no type or parent details.
            val intent = Intent(requireContext(), AddBulletSlideActivity::class.java)
            intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, topicModel)
            requireContext().startActivity(intent)
        }
        // Runs after every branch, including a row whose type matched none of them, so any tap
        // closes the dialog.
        dismiss()
    }



}
