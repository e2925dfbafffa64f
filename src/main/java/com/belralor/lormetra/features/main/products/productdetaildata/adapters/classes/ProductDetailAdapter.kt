/*
 * Turns a list of product slide models into a mixed-type RecyclerView list, choosing one of twelve
 * row layouts for each slide from its slideType text and the product type. The constructor copies
 * the incoming slides and, unless productType is 1, drops empty carousels and LeadLine slides. The
 * caller then sets the host activity, API service, product model and display flags through the
 * setters, before rows are bound. RecyclerView asks getItemViewType for a row's integer type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the holder, position
 * and whole slide list to that type's top-level configure function.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.databinding.LayoutEducationMaterialsCardBinding
import com.belralor.lormetra.databinding.RowProductSlidesBinding
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.CarouselCardTypeViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.configureCarouselCardViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.CarouselViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.configureCarouselViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.ContactSlideViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.configureContactSlideViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.FeedbackViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.configureFeedbackViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.MaterialsViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.configureMaterialsViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.OffersViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.configureOffersViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.OwnerViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.configureOwnerViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.RelatedTopicViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.configureRelatedTopicViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.SimpleSlideViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.configureSimpleSlideViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.SlideGroupAllHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.configureSlideGroupAllHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.TopicFooterViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.configureTopicFooterViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.TopicHeaderViewHolder
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.configureTopicHeaderViewHolder

/**
 * productType is read by getViewType each time a row's type is requested, so changing it later
 * changes how Carousel and CarouselCard rows are typed. The filtering in init uses only the value
 * passed to the constructor.
 */
class ProductDetailAdapter(
    private val mainSlideList: ArrayList<TechnadoptTopicSlideModel>,
    var productType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val LOG_TAG = "ProductDetailAdapter"
    }

    /**
     * View-type ids from 0 to 11, each distinct. getViewType, onCreateViewHolder and
     * onBindViewHolder must agree on them. SIMPLESLIDE is 0, which is also RecyclerView's default
     * type, so any slide that getViewType cannot classify ends up as a simple slide.
     */
    private val SIMPLESLIDE = 0
    private val RELATEDTOPICS = 1
    private val TOPICFOOTER = 2
    private val OWNER = 3
    private val TOPICHEADER = 4
    private val FEEDBACK = 5
    private val MATERIALS = 6
    private val OFFERS = 7
    private val CAROUSEL = 8
    private val CAROUSELCARD = 9
    private val CONTACTSLIDE = 10
    private val SLIDE_GROUP_ALL = 11

    /**
     * The list the adapter actually shows. getItemCount and every configure call read it, so
     * positions refer to this filtered copy and not to mainSlideList.
     */
    var slidesList: ArrayList<TechnadoptTopicSlideModel> = ArrayList()
    private var slideResponse: ArrayList<TechnadoptTopicSlideModel>? = null
    /**
     * lateinit, so binding any row before setContext has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: BaseActivity
    /**
     * Stays null until setApiService is called, and is passed on as is to every configure function
     * except the slide-group one.
     */
    private var apiService: StemAPIs? = null
    private var productObject: TechnadoptTopicModel? = null
    /**
     * All three flags default to false. Only the TopicHeader, Feedback and Materials configure
     * calls receive them, in the combinations shown in onBindViewHolder.
     */
    private var isCameForSharingProductMaterials: Boolean = false
    private var isComingFromCustomTab: Boolean = false
    private var isCameForAttachingProductFromCreateAPost: Boolean = false

    /**
     * Filtering runs once, at construction. Example with productType 0 and slides [TopicHeader,
     * Carousel with empty mapData, LeadLine, SimpleSlide]: slidesList ends as [TopicHeader,
     * SimpleSlide] and the item count is 2. With productType 1 all four slides stay.
     */
    init {
        slidesList.addAll(mainSlideList)
        // Outside product type 1, empty carousels and lead lines are not shown
        if(productType!=1)
        {
            // The loop walks mainSlideList while removing from slidesList, so removing an item
            // never disturbs the iteration.
            for (topic: TechnadoptTopicSlideModel in mainSlideList) {
                // These comparisons are case-sensitive, while getViewType ignores case. A slide
                // typed "carousel" with empty mapData therefore stays in the list and is later
                // typed as a carousel row anyway.
                if ((topic.slideType == "Carousel" && topic.mapData.isNullOrEmpty()) || topic.slideType == "LeadLine"){
                    this.slidesList.remove(topic)
                }
            }

        }
    }

    /**
     * Must be called before the first bind, because every configure function receives this
     * activity.
     */
    fun setContext(context: BaseActivity) {
        this.context = context
    }

    /**
     * Stores the reference as given, without copying it.
     */
    fun setDefaultResponse(slideResponse: ArrayList<TechnadoptTopicSlideModel>) {
        this.slideResponse = slideResponse
    }

    fun setProjectObject(productObject: TechnadoptTopicModel?) {
        this.productObject = productObject
    }

    /**
     * Like the other setters, this only stores a value that is read on the next bind. Rows that
     * are already on screen keep their old look until they are rebound or notified.
     */
    fun setIsCameForSharingProductMaterials(isCameForSharingProductMaterials: Boolean) {
        this.isCameForSharingProductMaterials = isCameForSharingProductMaterials
    }

    fun setIsComingFromCustomTab(isComingFromCustomTab: Boolean) {
        this.isComingFromCustomTab = isComingFromCustomTab
    }

    fun setIsCameForAttachingProductFromCreateAPost(isCameForAttachingProductFromCreateAPost: Boolean) {
        this.isCameForAttachingProductFromCreateAPost = isCameForAttachingProductFromCreateAPost
    }

    fun setApiService(apiService: StemAPIs) {
        this.apiService = apiService
    }


    /**
     * Removes from slidesList only, so mainSlideList keeps the slide. An out-of-range position
     * throws from removeAt. notifyDataSetChanged rebinds every visible row, so the positions
     * passed to the configure functions move up by one after the removed index.
     */
    fun removeItemByPosition(adapterPosition: Int) {
        slidesList.removeAt(adapterPosition)
        notifyDataSetChanged()
    }

    /**
     * Each view type gets its own layout and holder class. SIMPLESLIDE and MATERIALS use generated
     * view-binding classes, and the other types inflate a layout resource without attaching it to
     * the parent.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: RecyclerView.ViewHolder
        val inflater: LayoutInflater = LayoutInflater.from(viewGroup.context)
        when (viewType) {
            SIMPLESLIDE -> {
                val binding: RowProductSlidesBinding =
                    RowProductSlidesBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup,
                        false)
                v = SimpleSlideViewHolder(binding)
            }
            RELATEDTOPICS -> {
                val view = inflater.inflate(R.layout.layout_product_related_products, viewGroup, false)
                v = RelatedTopicViewHolder(view)
            }
            TOPICFOOTER -> {
                // TOPICFOOTER inflates the same layout as CAROUSEL, but wraps it in a different
                // holder and configure function.
                val view = inflater.inflate(R.layout.row_product_carosul_cards, viewGroup, false)
                v = TopicFooterViewHolder(view)
            }
            OWNER -> {
                val view = inflater.inflate(R.layout.acitivity_owner_layout, viewGroup, false)
                v = OwnerViewHolder(view)
            }
            TOPICHEADER -> {
                val view = inflater.inflate(R.layout.activity_topic_header_layout,
                    viewGroup,
                    false)
                v = TopicHeaderViewHolder(view)
            }
            FEEDBACK -> {
                val view = inflater.inflate(R.layout.layout_product_feedback_card, viewGroup, false)
                v = FeedbackViewHolder(view)
            }
            MATERIALS -> {
                val binding: LayoutEducationMaterialsCardBinding =
                    LayoutEducationMaterialsCardBinding.inflate(LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false)
                v = MaterialsViewHolder(binding)
            }
            OFFERS -> {
                val view = inflater.inflate(R.layout.layout_product_prices_card, viewGroup, false)
                v = OffersViewHolder(view)
            }
            CAROUSEL -> {
                val view = inflater.inflate(R.layout.row_product_carosul_cards, viewGroup, false)
                v = CarouselViewHolder(view)
            }
            CAROUSELCARD -> {
                val view = inflater.inflate(R.layout.layout_carsoul_card_group_slide_item,
                    viewGroup,
                    false)
                v = CarouselCardTypeViewHolder(view)
            }
            CONTACTSLIDE -> {
                val view = inflater.inflate(R.layout.row_contact_slides, viewGroup, false)
                v = ContactSlideViewHolder(view)
            }
            SLIDE_GROUP_ALL -> {
                val view = inflater.inflate(R.layout.row_slide_group_all, viewGroup, false)
                v = SlideGroupAllHolder(view)
            }

            else -> {
                // Reached only for a type id outside 0 to 11, which getViewType never returns. It
                // builds the same holder as SIMPLESLIDE.
                val binding: RowProductSlidesBinding =
                    RowProductSlidesBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup,
                        false)
                v = SimpleSlideViewHolder(binding)
            }

        }
        return v
    }


    /**
     * Uses the holder's own view type rather than recomputing it, so the cast in each branch
     * matches the class built in onCreateViewHolder for that type. All twelve types are handled,
     * so no row is left unconfigured.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // Turns -1 into 0 for good, and this also affects later getViewType calls. Both values
        // differ from 1, so Carousel slides stay SLIDE_GROUP_ALL either way.
        if (productType == -1)
            productType = 0

        val viewType: Int = viewHolder.getItemViewType()
        when (viewType) {
            SIMPLESLIDE -> {
                val holder: SimpleSlideViewHolder = viewHolder as SimpleSlideViewHolder
                configureSimpleSlideViewHolder(
                    holder,
                    position,
                    slidesList,
                    productType,
                    context,
                    false,
                    apiService,
                    productObject,
                    false,false,false
                )
            }
            CONTACTSLIDE -> {
                val holder: ContactSlideViewHolder =
                    viewHolder as ContactSlideViewHolder
                // Only this call and the simple-slide call take fixed boolean arguments. The other
                // calls pass the adapter's own flags, or none at all.
                configureContactSlideViewHolder(
                    holder,
                    position,
                    slidesList,
                    productType,
                    context,
                    true,
                    apiService,
                    productObject,
                    false,
                    false
                )
            }
            RELATEDTOPICS -> {
                val holder: RelatedTopicViewHolder =
                    viewHolder as RelatedTopicViewHolder
                configureRelatedTopicViewHolder(
                    holder,
                    position,
                    slidesList,
                    productType,
                    context,
                    apiService,
                    productObject
                )
            }
            TOPICFOOTER -> {
                val holder: TopicFooterViewHolder =
                    viewHolder as TopicFooterViewHolder
                configureTopicFooterViewHolder(
                    holder,
                    position,
                    slidesList,
                    productType,
                    context,
                    apiService,
                    productObject
                )
            }
            OWNER -> {
                val holder: OwnerViewHolder = viewHolder as OwnerViewHolder
                configureOwnerViewHolder(
                    holder,
                    position,
                    slidesList,
                    productType,
                    context,
                    apiService,
                    productObject
                )
            }
            TOPICHEADER -> {
                val holder: TopicHeaderViewHolder =
                    viewHolder as TopicHeaderViewHolder
                configureTopicHeaderViewHolder(
                    holder,
                    position,
                    slidesList,
                    productType,
                    context,
                    apiService,
                    productObject,
                    isCameForSharingProductMaterials,
                    isComingFromCustomTab
                )
            }
            FEEDBACK -> {
                val holder: FeedbackViewHolder = viewHolder as FeedbackViewHolder
                configureFeedbackViewHolder(
                    holder,
                    position,
                    slidesList,
                    productType,
                    context,
                    apiService,
                    productObject,
                    isCameForSharingProductMaterials
                )
            }
            MATERIALS -> {
                val holder: MaterialsViewHolder =
                    viewHolder as MaterialsViewHolder

                configureMaterialsViewHolder(
                    holder,
                    position,
                    slidesList,
                    productType,
                    context,
                    apiService,
                    productObject,
                    isCameForSharingProductMaterials,
                    isCameForAttachingProductFromCreateAPost,
                    isComingFromCustomTab
                )
            }
            OFFERS -> {
                val holder: OffersViewHolder = viewHolder as OffersViewHolder
                configureOffersViewHolder(
                    holder,
                    position,
                    slidesList,
                    productType,
                    context,
                    apiService,
                    productObject
                )
            }
            CAROUSEL -> {
                val holder: CarouselViewHolder = viewHolder as CarouselViewHolder
                configureCarouselViewHolder(
                    holder,
                    position,
                    slidesList,
                    productType,
                    context,
                    apiService,
                    productObject
                )
            }
            CAROUSELCARD -> {
                val holder: CarouselCardTypeViewHolder =
                    viewHolder as CarouselCardTypeViewHolder
                configureCarouselCardViewHolder(
                    holder,
                    position,
                    slidesList,
                    productType,
                    context,
                    apiService,
                    productObject
                )
            }
            SLIDE_GROUP_ALL -> {
                val holder: SlideGroupAllHolder =
                    viewHolder as SlideGroupAllHolder
                // Unlike the other types, the slide-group configure function is given no
                // apiService.
                configureSlideGroupAllHolder(
                    holder,
                    position,
                    slidesList,
                    productType,
                    context,
                    productObject
                )
            }

        }
    }

    /**
     * Counts slidesList after the constructor's filtering and any removeItemByPosition calls.
     */
    override fun getItemCount(): Int {
        return slidesList.size
    }

    /**
     * Defers to RecyclerView's default, which returns NO_ID unless overridden, so items have no
     * stable ids here.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType(position)
    }

    private fun getViewType(position: Int): Int {
        // RecyclerView's default type is 0 (SIMPLESLIDE). It is returned whenever no branch below
        // returns its own value.
        var viewType: Int = super.getItemViewType(position)

        // The SimpleSlide and RelatedTopic types get their own rows only when
        // CommonObjects.testEmpty accepts parentSectionId. Otherwise control falls through to the
        // default 0, so a RelatedTopic with a parent section is drawn as a simple slide.
        if (slidesList.get(position).slideType.equals("SimpleSlide", true)) {
            if (CommonObjects.testEmpty(slidesList.get(position).parentSectionId)) {
                return SIMPLESLIDE
            }
        } else if (slidesList.get(position).slideType.equals("RelatedTopic", true)) {
            if (CommonObjects.testEmpty(slidesList.get(position).parentSectionId)) {
                return RELATEDTOPICS
            }
        } else if (slidesList.get(position).slideType.equals("TopicFooter", true)) {
            return TOPICFOOTER
        } else if (slidesList.get(position).slideType.equals("owner", true)) {
            return OWNER
        } else if (slidesList.get(position).slideType.equals("TopicHeader", true)) {
            return TOPICHEADER
        } else if (slidesList.get(position).slideType.equals("Feedback", true)) {
            return FEEDBACK
        } else if (slidesList.get(position).slideType.equals("Materials", true)) {
            return MATERIALS
        } else if (slidesList.get(position).slideType.equals("Offers", true)) {
            return OFFERS
        } else if (slidesList.get(position).slideType.equals("Carousel", true)) {
            // With productType 1 a Carousel becomes CAROUSEL. Any other product type gets
            // SLIDE_GROUP_ALL, and in that case the constructor has already dropped carousels
            // whose mapData was empty.
            return if ((productType == 1)) CAROUSEL else SLIDE_GROUP_ALL
        } else if (slidesList.get(position).slideType.equals("CarouselCard", true)) {
            // With productType 1, CarouselCard shares the CAROUSEL holder and layout. Otherwise it
            // gets its own CAROUSELCARD row.
            return if ((productType == 1)) CAROUSEL else CAROUSELCARD
        } else if (slidesList.get(position).slideType.equals("ESPRequest", true)) {
            return SIMPLESLIDE
        }else if (slidesList.get(position).slideType.equals("LeadLine", true)) {
            return SIMPLESLIDE
        }else if (slidesList.get(position).slideType.equals("PriceSlide", true)) {
            return SIMPLESLIDE
        }else if (slidesList.get(position).slideType.equals("RichText", true)) {
            return SIMPLESLIDE
        } else if (slidesList.get(position).slideType.equals("ContactSlide", true)) {
            return CONTACTSLIDE
        }
        // An unknown slideType ends here, with the default 0, and is shown as a simple slide.
        return viewType
    }

}
