/*
 * Sorts a topic's slides into the lists and section groups that the product detail views show, and
 * sends a slide's switch change to the server. populateSimpleSlideViewHolder is the core filter:
 * it drops unsupported slide types, splits slides by whether they have a parent section, screens
 * ESPRequest slides by the ESP add-on state, and removes repeats. populateCarasoulSlideViewHolder
 * runs that filter in carousel mode, groups sectioned slides by section id and classifies each
 * group by its Section slide's RenderType. The switch call updates a slide and announces the
 * change through EventBus.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes

import android.app.Activity
import android.content.Context
import android.util.ArrayMap

import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.managers.RequestsManager
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OperationOnProductSlidesData {
    companion object {
        /**
         * Returns either unsectioned slides sorted by ascending order (isComingFromCarousel false)
         * or sectioned slides in input order (true). productType 0 applies the active flag and ESP
         * screening; any other value keeps every supported slide. Example with productType 1: a
         * SimpleSlide with no section and order 3 plus a TopicFooter with order 1 gives [footer,
         * simple slide] when not from the carousel, and an empty list when it is.
         */
        fun populateSimpleSlideViewHolder(
            allSlides: List<TechnadoptTopicSlideModel>, productType: Int,
            isComingFromCarousel: Boolean, context: Context
        ): ArrayList<TechnadoptTopicSlideModel> {
            val actions = CommonActions(context)
            val filteredSimpleSlides = ArrayList<TechnadoptTopicSlideModel>()
            val unSectionSlides = ArrayList<TechnadoptTopicSlideModel>()
            val espRequestSlides = ArrayList<TechnadoptTopicSlideModel>()
            val filteredSimpleSlidesTemp = ArrayList<TechnadoptTopicSlideModel>()
            var unFilteredSimpleSlides: TechnadoptTopicSlideModel
            var i = 0
            while (i < allSlides.size) {
                unFilteredSimpleSlides = allSlides[i]
                // For productType 0, an inactive slide outside any section is skipped at once;
                // inactive slides inside a section are kept here and dropped later only by the
                // card carousel grouping.
                if (productType == 0 && !unFilteredSimpleSlides.active && CommonObjects.testEmpty(
                        unFilteredSimpleSlides.parentSectionId
                    )) {
                    i++
                    continue
                }
                // Only productType 1 keeps TopicFooter slides, always as unsectioned even when
                // they name a parent section; for other types the type check below drops them.
                if (unFilteredSimpleSlides.slideType == "TopicFooter") {
                    if (productType == 1) {
                        unSectionSlides.add(unFilteredSimpleSlides)
                        i++
                        continue
                    }
                }
                // Whitelist of the seven slide types this builder handles; everything else,
                // including Section slides themselves, is skipped.
                if (unFilteredSimpleSlides.slideType != "SimpleSlide" && unFilteredSimpleSlides.slideType != "RichText" && unFilteredSimpleSlides.slideType != "RelatedTopic" && unFilteredSimpleSlides.slideType != "ESPRequest" && unFilteredSimpleSlides.slideType != "LeadLine" && unFilteredSimpleSlides.slideType != "ContactSlide" && unFilteredSimpleSlides.slideType != "PriceSlide") {
                    i++
                    continue
                }
                // A slide with an empty parent section id counts as top level; any other goes to
                // the sectioned list used by carousels.
                if (CommonObjects.testEmpty(unFilteredSimpleSlides.parentSectionId)) {
                    unSectionSlides.add(unFilteredSimpleSlides)
                } else {
                    filteredSimpleSlides
                        .add(unFilteredSimpleSlides)
                }
                i++
            }
            // For productType 0, each slide passes through two consecutive blocks. An ESPRequest
            // slide is added once, and only when the add-on check passes; every other slide is
            // added by both blocks, so it appears twice until removeDuplication collapses the
            // repeats.
            if (productType == 0) {
                for (i in unSectionSlides.indices) {
                    if (unSectionSlides[i].slideType == "ESPRequest") {
                        // An ESPRequest slide is kept only when the ESP add-on is configured and the
                        // check result matches neither "not configured" resource string, ignoring case.
                        val response = actions.checkESPConfiguratiobns(unSectionSlides[i])
                        if (RequestsManager.getInstance().isEspAddOnConfigured && !response.equals(
                                actions.getResourceString(R.string.espisnotconfiguredconfiguration),
                                true
                            ) && !response.equals(
                                actions.getResourceString(R.string.espisnotconfigured),
                                true
                            )
                        ) {
                            espRequestSlides.add(unSectionSlides[i])
                        }
                    } else {
                        espRequestSlides.add(unSectionSlides[i])
                    }
                    // This second block adds non-ESPRequest slides whatever the add-on state and
                    // never adds an ESPRequest slide.
                    if (RequestsManager.getInstance().isEspAddOnConfigured && unSectionSlides[i].slideType != "ESPRequest"
                    ) {
                        espRequestSlides.add(unSectionSlides[i])
                    } else {
                        if (unSectionSlides[i].slideType == "ESPRequest") {
                        } else {
                            espRequestSlides.add(unSectionSlides[i])
                        }
                    }
                }
                // Same screening as above, applied to sectioned slides and collecting into the
                // list returned for carousels.
                for (i in filteredSimpleSlides.indices) {
                    if (filteredSimpleSlides[i].slideType == "ESPRequest") {
                        val response = actions.checkESPConfiguratiobns(filteredSimpleSlides[i])
                        if (RequestsManager.getInstance().isEspAddOnConfigured && !response.equals(
                                actions.getResourceString(R.string.espisnotconfiguredconfiguration),
                                true
                            ) && !response.equals(
                                actions.getResourceString(R.string.espisnotconfigured),
                                true
                            )
                        ) {
                            filteredSimpleSlidesTemp.add(filteredSimpleSlides[i])
                        }
                    } else {
                        filteredSimpleSlidesTemp.add(filteredSimpleSlides[i])
                    }
                    if (RequestsManager.getInstance().isEspAddOnConfigured && filteredSimpleSlides[i].slideType != "ESPRequest"
                    ) {
                        filteredSimpleSlidesTemp.add(filteredSimpleSlides[i])
                    } else {
                        if (filteredSimpleSlides[i].slideType == "ESPRequest") {
                        } else {
                            filteredSimpleSlidesTemp.add(filteredSimpleSlides[i])
                        }
                    }

                }

            } else {
                // Other product types keep every supported slide without checking the ESP add-on.
                espRequestSlides.addAll(unSectionSlides)
                filteredSimpleSlidesTemp.addAll(filteredSimpleSlides)
            }
            // Only the unsectioned list is sorted by ascending order; the sectioned list keeps its
            // input order.
            espRequestSlides.sortWith(Comparator<TechnadoptTopicSlideModel> { o1, o2 -> o1.order - o2.order })
            val toRet = ArrayList<TechnadoptTopicSlideModel>()

            // Builds the non-carousel result from unsectioned slides, skipping inactive ones for
            // productType 0.
            for (item in espRequestSlides) {
                if (productType == 0 && !item.active) {
                } else {
                    if (CommonObjects.testEmpty(item.parentSectionId)) {
                        toRet.add(item)
                    }
                }
            }
            // Both branches dedupe in place, so the returned list is the same object built above.
            return if (isComingFromCarousel) {
                removeDuplication(filteredSimpleSlidesTemp)
            } else {
                removeDuplication(toRet)
            }
        }

        /**
         * Removes repeated entries while keeping the first occurrence of each in its original
         * position, using a LinkedHashSet over the model's equals and hashCode; the passed list is
         * changed in place and returned.
         */
        private fun removeDuplication(
            filteredSimpleSlides: ArrayList<TechnadoptTopicSlideModel>
        ): ArrayList<TechnadoptTopicSlideModel> {
            val tempSet = LinkedHashSet<TechnadoptTopicSlideModel>(filteredSimpleSlides)
            filteredSimpleSlides.clear()
            filteredSimpleSlides.addAll(tempSet)
            return filteredSimpleSlides
        }

        /**
         * Returns a map from section id to that section's slides. With isCardTypeCarousel true it
         * holds sections rendered as Carousel, Card or Price; otherwise sections with any other
         * RenderType. A section is in neither map when no Section slide in allSlides has a
         * matching id or its JSON gives no readable RenderType.
         */
        fun populateCarasoulSlideViewHolder(
            allSlides: List<TechnadoptTopicSlideModel>, productType: Int,
            isCardTypeCarousel: Boolean, context: Context
        ): ArrayMap<String, ArrayList<TechnadoptTopicSlideModel>> {
            // Carousel mode yields only sectioned slides, already ESP-screened for productType 0.
            val simpleSlides = populateSimpleSlideViewHolder(
                allSlides,
                productType, true, context
            )

            // Keeps only slides that carry a parent section id.
            val filteredSimpleSlides = ArrayList<TechnadoptTopicSlideModel>()
            for (i in simpleSlides.indices) {
                if (!CommonObjects.testEmpty(simpleSlides[i].parentSectionId)) {
                    filteredSimpleSlides.add(simpleSlides[i])
                }
            }
            val slideSectionGrouped = ArrayMap<String, ArrayList<TechnadoptTopicSlideModel>>()
            for (i in filteredSimpleSlides.indices) {
                // Each section id is grouped once by scanning the whole list for matching slides,
                // so n slides take about n squared comparisons; slide order within a group follows
                // list order.
                if (!slideSectionGrouped.containsKey(filteredSimpleSlides[i].parentSectionId)) {
                    val groupedSections = filteredSimpleSlides[i].parentSectionId
                    val sections = ArrayList<TechnadoptTopicSlideModel>()
                    for (j in filteredSimpleSlides.indices) {
                        if (filteredSimpleSlides[j].parentSectionId != null && filteredSimpleSlides[j].parentSectionId == groupedSections) {
                            // Only the card carousel path drops inactive slides for productType 0;
                            // the other path keeps them.
                            if (isCardTypeCarousel) {
                                if (productType == 0 && !filteredSimpleSlides[j].active) {
                                } else {
                                    sections.add(filteredSimpleSlides[j])
                                }
                            } else {
                                sections.add(filteredSimpleSlides[j])
                            }
                        }
                    }
                    // A section whose slides were all filtered out gets no entry.
                    if (sections.size > 0) {
                        slideSectionGrouped[groupedSections] = sections
                    }
                }
            }
            val sectionObject = ArrayMap<String, ArrayList<TechnadoptTopicSlideModel>>()
            val ccSectionObject = ArrayMap<String, ArrayList<TechnadoptTopicSlideModel>>()
            var sectionContentJson: JSONObject
            val iterator: MutableSet<MutableMap.MutableEntry<String, ArrayList<TechnadoptTopicSlideModel>>>
                = slideSectionGrouped.entries

            for (entry in iterator) {
                var sectionId: String
                sectionId = entry.key
                val slide = entry.value
                for (item in allSlides) {
                    // Section ids are compared to slide ids ignoring case, and only a slide of
                    // type Section supplies the render settings.
                    if (sectionId.equals(item.slideId, true)) {
                        if (item.slideType.equals("Section", true)) {
                            try {
                                sectionContentJson = JSONObject(item.slideContentJson)
                                // getString throws JSONException when RenderType is absent, as the
                                // constructor does for content that is not a JSON object; the
                                // catch below then skips this section.
                                val renderType = sectionContentJson.getString("RenderType")
                                // Example: a Section with RenderType "card" matches ignoring case,
                                // so its slides get slideShowIn "card" and go to sectionObject;
                                // RenderType "List" sends them to ccSectionObject unchanged.
                                if (renderType.equals("Carousel", true) or renderType.equals(
                                        "Card",
                                        true
                                    ) or renderType.equals("Price", true)
                                ) {
                                    for (k in slide.indices) {
                                        // This writes to the shared slide objects, so it happens
                                        // even when the caller asked for the other map.
                                        slide[k].slideShowIn = renderType
                                    }
                                    sectionObject[sectionId] = slide
                                } else {
                                    ccSectionObject[sectionId] = slide
                                }
                            } catch (e: JSONException) {
                                // Parse failures are only logged; the section is omitted and the
                                // loop continues.
                                e.printStackTrace()
                            }

                        }
                    }
                }
            }
            // Both maps are built on every call; only one is returned.
            return if (isCardTypeCarousel) {
                sectionObject
            } else {
                ccSectionObject
            }
        }

        /**
         * Collects owner, header, feedback, materials and offers slides in input order, with no
         * active or section filtering.
         */
        fun populateOtherSlidesViewHolder(allSlides: List<TechnadoptTopicSlideModel>): ArrayList<TechnadoptTopicSlideModel> {
            val otherSlidesList = ArrayList<TechnadoptTopicSlideModel>()

            for (item in allSlides) {

                if (item.slideType == "Owner" || item.slideType == "TopicHeader" || item.slideType == "Feedback" || item.slideType == "Materials" || item.slideType == "Offers") {
                    otherSlidesList.add(item)
                }
            }
            return otherSlidesList
        }

        /**
         * Sends the new switch state for one slide and, on a response with a body, marks the slide
         * active or inactive and posts a "switchChangeEvent" carrying the adapter position so
         * listeners can refresh that row. context must be an Activity, since the progress display
         * is shown through a cast that otherwise throws ClassCastException.
         */
        fun executeSwitchCheckApiCall(
            apiService: StemAPIs?, productObject: TechnadoptTopicModel?,
            context: Context, slideModel: TechnadoptTopicSlideModel, position: Int,
            isChecked: Boolean
        ) {
            val actions = CommonActions(context)
            actions.showProgress(context as Activity)
            val switchCall: Call<Any>?

            val slideId: String?
            slideId = slideModel.slideId?.replace("\"".toRegex(), "")
            // The slide id sent has every double quote character removed; when apiService is null
            // no request is made.
            switchCall = apiService?.putSwitchUpdateCall(
                productObject?.topicId,
                slideId, isChecked, slideModel
            )
            switchCall?.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // The local model changes only after the server answers with a body; a
                    // response without one leaves it unchanged and shows no alert.
                    if (response.body() != null) {
                        slideModel.active = isChecked
                        val eventObject = StemEventTriggers.CustomEvent(
                            slideModel,
                            position,
                            "switchChangeEvent"
                        )
                        EventBus.getDefault().post(eventObject)
                    }
                    // The progress indicator is hidden on every response, with or without a body.
                    actions.hideProgress()
                }

                // Network or conversion failures hide the progress and show a generic error alert;
                // the slide state is not changed.
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    actions.hideProgress()
                    actions.showAlertMessage(
                        actions.getResourceString(R.string.error),
                        actions.getResourceString(R.string.its_not_you),
                        context
                    )
                }
            })
        }


    }
}
