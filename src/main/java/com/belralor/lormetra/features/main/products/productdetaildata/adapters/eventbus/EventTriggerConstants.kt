/*
 * Names the event actions as string constants so that senders and receivers of an event can match
 * on a shared value instead of typing the literal. Each value is the constant's own name, except
 * moveUpDownMain.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus

object EventTriggerConstants {

  const val switchChangeEvent: String = "switchChangeEvent"
  const val updateBlogDataObject: String = "updateBlogDataObject"
  const val updateSlideData: String = "updateSlideData"
  const val addUpdateInnerSlideData: String = "addUpdateInnerSlideData"
  const val addUpdateMainSlideData: String = "addUpdateMainSlideData"
  const val moveUpDownInnerSlideEvent: String = "moveUpDownInnerSlideEvent"
  /**
   * The string here is "moveUpDownEventMain", not the constant's name, so code that matches on the
   * action must use the constant rather than the name.
   */
  const val moveUpDownMainEvent: String = "moveUpDownEventMain"
  const val moveBeforeEvent: String = "moveBeforeEvent"
  const val deleteComment: String = "deleteComment"
  const val removeItemByType: String = "removeItemByType"
  const val refreshEvent = "refreshEvent"
  const val refreshbottommenu = "refreshbottommenu"
  const val refreshCategoryName = "refreshCategoryName"
  const val refreshAdapterItem = "refreshAdapterItem"
  const val refreshCommentsEvent = "refreshCommentsEvent"
  const val removeItem = "removeItem"
  const val scrollToSpecifSlide = "scrollToSpecifSlide"
  const val addRemoveLinkTopic = "addRemoveLinkTopic"
  const val getTagsList = "getTagsList"
  const val ratingResponse = "ratingResponse"

}
