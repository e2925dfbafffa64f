/*
 * Handles a Retrofit user-list response for AddActivity and hides progress on failure and on every
 * response. Only a successful response with code 2000 and a non-null result is used. With
 * forFollowedBy, the result becomes ActivityTag entries for setupFollowedBy. Otherwise the list is
 * searched for the team owner: the owner's name fills the assign-to field, which is then locked,
 * and the owner's id becomes ownerUserId, with the logged-in user as the fallback.
 */
package com.lormetra.indicators.activities

import android.widget.AutoCompleteTextView
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.AddActivityUserUnitBoardModel
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.utils.hideProgress
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Will work as callback to list of users
 */
class AddActivityUsersCallback(private val forFollowedBy: Boolean, private val activity: AddActivity) :
    Callback<BaseResponse> {
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        hideProgress()
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        hideProgress()
        if (response.isSuccessful) {
            (response.body() as BaseResponse).let {
                if (it.responseCode == 2000 && it.responseResult != null) {
                    if (forFollowedBy) {
                        val type = AddActivityTagListType().type
                        activity.setupFollowedBy(Gson().fromJson(it.responseResult.toString(), type))
                    } else {
                        val type = AddActivityUserUnitBoardListType().type
                        val list: ArrayList<AddActivityUserUnitBoardModel> =
                            Gson().fromJson(it.responseResult.toString(), type)
                        // The owner id from preferences is converted to a string to match
                        // stringId; when nothing matches, or the list is empty, userItem is null.
                        val userItem = list.firstOrNull { userItem -> userItem.stringId == activity.preferencesHelper.getTeamOwnerId().toString() }
                        if (userItem != null) {
                            activity.findViewById<EditText>(R.id.assign_to_edit_text)
                                .setText(userItem.name)
                            // The assign-to field is disabled, its end icon is removed and its
                            // background is dimmed, so the user cannot edit it.
                            activity.findViewById<TextInputLayout>(R.id.assign_to_text_input_layout)
                                .isEnabled = false
                            activity.findViewById<TextInputLayout>(R.id.assign_to_text_input_layout)
                                .endIconMode = TextInputLayout.END_ICON_NONE
                            activity.findViewById<TextInputLayout>(R.id.assign_to_text_input_layout)
                                .boxBackgroundColor =
                                ContextCompat.getColor(activity.findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).context, R.color.dimmed_field_color)
                            // ownerUserId takes the matched user's numeric id, not the preference
                            // value.
                            activity.ownerUserId = userItem.id
                        } else {
                            // With no team owner in the list, the field shows the "me" string and
                            // ownerUserId falls back to the logged-in user's id from preferences.
                            activity.findViewById<EditText>(R.id.assign_to_edit_text)
                                .setText(R.string.me)
                            activity.ownerUserId = activity.preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
                        }
                    }
                }
            }
        }
    }
}
