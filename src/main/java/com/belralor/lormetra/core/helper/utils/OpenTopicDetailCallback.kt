/*
 * Retrofit callback for a topic-detail request that hides the activity's progress indicator on
 * every outcome and, when a body arrives, asks ProductsManager to open the product screen for its
 * categoryID and the given slideId.
 */
package com.belralor.lormetra.core.helper.utils

import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTopicDetailModelResponseBean
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.platform.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OpenTopicDetailCallback(val context: BaseActivity, val slideId: String?) : Callback<GetTopicDetailModelResponseBean> {
    override fun onResponse(call: Call<GetTopicDetailModelResponseBean>, response: Response<GetTopicDetailModelResponseBean> ) {
        context.hideProgress()
        // Non-2xx responses have a null body, so they end here silently.
        if (response.body() != null) {
            val `object` = response.body()
            ProductsManager.getInstance().openProductDetailsScreenByFetchingFromServer(context, `object`?.categoryID, slideId)
        }
    }

    override fun onFailure(call: Call<GetTopicDetailModelResponseBean>, t: Throwable) {
        context.hideProgress()
    }
}
