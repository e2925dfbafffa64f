/*
 * Handles a Retrofit user-list response for AddActivityFollowing and hides progress on failure and
 * on every response. Depending on forFollowedBy, the JSON result either becomes ActivityTag
 * entries for setupFollowedBy, or becomes LookUpDAO rows appended to customersPartnersData. Those
 * rows are pre-checked against the edit data's shared users before initSharedData runs.
 */
package com.lormetra.indicators.activities

import com.lormetra.indicators.data.models.AddActivityUserUnitBoardModel
import com.lormetra.indicators.data.models.LookUpDAO
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.utils.hideProgress
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Will work as callback to list of users
 */
class AddActivityFollowingUsersCallback(
    private val forFollowedBy: Boolean,
    private val following: AddActivityFollowing
) : Callback<BaseResponse> {
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        hideProgress()
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        hideProgress()
        // An unsuccessful response or an empty body does nothing beyond hiding progress.
        if (response.isSuccessful && response.body() != null) {
            if (forFollowedBy) {
                val type = AddActivityFollowingTagListType().type
                // responseResult is turned back into a JSON string so Gson can re-read it as the
                // typed list.
                following.setupFollowedBy(Gson().fromJson(response.body()!!.responseResult.toString(), type))
            } else {
                val type = object : TypeToken<ArrayList<AddActivityUserUnitBoardModel>>() {}.type
                val list: ArrayList<AddActivityUserUnitBoardModel> = Gson().fromJson(response.body()!!.responseResult.toString(), type)
                for (userItem in list) {
                    val lookUpDAO = LookUpDAO()
                    lookUpDAO.id = userItem.id
                    lookUpDAO.name = userItem.name
                    lookUpDAO.type = 1
                    // The user's position is stored in the row's email field.
                    lookUpDAO.email = userItem.position
                    following.customersPartnersData.add(lookUpDAO)
                }

                // Marking runs over all of customersPartnersData, including rows added before this
                // response, and only in edit mode with editData present.
                for (item in following.customersPartnersData) {
                    if (following.isForEdit && following.editData != null) {
                        for (shareWithItem in following.editData!!.shareWithUsersModels) {
                            if (item.id == shareWithItem.id) {
                                item.isChecked = true
                            }
                        }
                    }
                }
                following.initSharedData()
            }
        }
    }
}
