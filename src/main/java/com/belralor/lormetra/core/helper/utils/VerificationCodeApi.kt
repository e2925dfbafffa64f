/*
 * Requests a one-time verification code from the auth service, over a phone channel or by email,
 * and reports the outcome to the user. Each method shows progress on the activity, builds the
 * request body, enqueues it on a service from StemCompRoot, and hides progress in both Retrofit
 * callbacks. A success shows a toast and then calls CallBack.onVerificationCodeSent. An error body
 * is parsed into IdenediApiException to choose the alert text, and network failures show a
 * server-failure alert. Parse failures and network failures are both recorded in Crashlytics.
 */
package com.belralor.lormetra.core.helper.utils

import android.content.Context
import com.belralor.lormetra.R
import com.belralor.lormetra.core.ion.IdenediApiException
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.ApiURLs
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.auth.login.SendSMSDAO
import com.belralor.lormetra.features.others.countrypicker.Country
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ca supplies progress, string lookup and alert display; context must be a BaseActivity because
 * both methods cast it before any request.
 */
class VerificationCodeApi(var context: Context, val ca: CommonActions) {

    fun sendCodeApiCall(channel: String, mobileNumber: String, isComingFromForgotPassword: Boolean, selectedCountry: Country?,  callBack: CallBack) {
        // Throws ClassCastException before any network work if context isn't a BaseActivity.
        ca.showProgress(context as BaseActivity)
        val service: StemAPIs = StemCompRoot().getService(context, ApiURLs.authBaseUrl, ApiURLs.idenediAccessToken)
        val listCall: Call<Any>
        val sendSMSDAO = SendSMSDAO()
        sendSMSDAO.Channel = channel
        // The forgot-password flow sends the number as Identity and sign-up sends it as
        // PhoneNumber; only one of the two fields is set.
        if (isComingFromForgotPassword) {
            sendSMSDAO.Identity = mobileNumber
        } else {
            sendSMSDAO.PhoneNumber = mobileNumber
        }
        // Region stays unset when no country is selected or its short name is empty according to
        // CommonObjects.testEmpty.
        if (!CommonObjects.testEmpty(selectedCountry?.countryShortName)) {
            sendSMSDAO.Region = selectedCountry?.countryShortName
        }
        listCall = service.sendCodeApi(sendSMSDAO)
        // The callbacks run after this method returns, so progress stays visible until one of them
        // calls hideProgress.
        listCall.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                ca.hideProgress()
                if (response.isSuccessful) {
                    ToastUtils.showToast(context, ca.getResourceString(R.string.toast_message_sign_up_code_sent))
                    callBack.onVerificationCodeSent()
                } else {
                    try {
                        val gson = Gson()
                        val type = object : TypeToken<IdenediApiException?>() {}.type
                        // A null error body makes the !! throw, and the catch below turns that
                        // into the generic alert.
                        val errorResponse: IdenediApiException? = gson.fromJson(response.errorBody()!!.charStream(), type)

                        var title = ca.getResourceString(R.string.error)
                        // For example, PHONE_ALREADY_EXISTS keeps the error title with the
                        // already-exists message, while an unknown type or a null errorResponse
                        // switches the title to its_not_you with the can't-send message.
                        val message = when {
                            errorResponse?.IdenediExceptionType == IdenediApiException.INVALID_VERIFICATION_CODE -> {
                                ca.getResourceString(R.string.error_message_sign_up_invalid_code)
                            }
                            errorResponse?.IdenediExceptionType == IdenediApiException.INVALID_USER -> {
                                ca.getResourceString(R.string.error_message_sign_up_invalid_user)
                            }
                            errorResponse?.IdenediExceptionType == IdenediApiException.PHONE_ALREADY_EXISTS -> {
                                ca.getResourceString(R.string.error_message_sign_up_phone_number_already_exist)
                            }
                            else -> {
                                title = ca.getResourceString(R.string.its_not_you)
                                ca.getResourceString(R.string.otp_cant_sent_right_now)
                            }
                        }

                        ca.showAlertMessage(title, message, context)

                    } catch (ex: Exception) {
                        ca.showAlertMessage(ca.getResourceString(R.string.its_not_you), ca.getResourceString(R.string.otp_cant_sent_right_now), context)
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }
            }

            // Reached on transport failures such as no connection or a timeout, not on HTTP error
            // statuses.
            override fun onFailure(call: Call<Any?>, t: Throwable) {
                ca.hideProgress()
                ca.showAlertMessage(ca.getResourceString(R.string.error), ca.getResourceString(R.string.error_message_failure_server), context)
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        })
    }


    /**
     * Follows the same flow as sendCodeApiCall but sends a JSON body without Region; groupId goes
     * out as GroupIdenedi.
     */
    fun sendEmailOTP(emailAddress: String, groupId: String, callBack: CallBack) {
        ca.showProgress(context as BaseActivity)
        val service: StemAPIs = StemCompRoot().getService(context, ApiURLs.authBaseUrl, ApiURLs.idenediAccessToken)
        val listCall: Call<Any>

        // The property names are sent verbatim as JSON keys, so renaming them changes the request.
        val jsonObject = JsonObject()
        jsonObject.addProperty("EmailAddress", emailAddress)
        jsonObject.addProperty("GroupIdenedi", groupId)
        listCall = service.sendEmailOTP(jsonObject)
        listCall.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                ca.hideProgress()
                if (response.isSuccessful) {
                    ToastUtils.showToast(context, ca.getResourceString(R.string.toast_message_sign_up_code_sent))
                    callBack.onVerificationCodeSent()
                } else {
                    try {
                        val gson = Gson()
                        val type = object : TypeToken<IdenediApiException?>() {}.type
                        // Maps the same three exception types as the phone flow,
                        // PHONE_ALREADY_EXISTS included, to the same sign-up messages.
                        val errorResponse: IdenediApiException? = gson.fromJson(response.errorBody()!!.charStream(), type)

                        var title = ca.getResourceString(R.string.error)
                        val message = when {
                            errorResponse?.IdenediExceptionType == IdenediApiException.INVALID_VERIFICATION_CODE -> {
                                ca.getResourceString(R.string.error_message_sign_up_invalid_code)
                            }
                            errorResponse?.IdenediExceptionType == IdenediApiException.INVALID_USER -> {
                                ca.getResourceString(R.string.error_message_sign_up_invalid_user)
                            }
                            errorResponse?.IdenediExceptionType == IdenediApiException.PHONE_ALREADY_EXISTS -> {
                                ca.getResourceString(R.string.error_message_sign_up_phone_number_already_exist)
                            }
                            else -> {
                                title = ca.getResourceString(R.string.its_not_you)
                                ca.getResourceString(R.string.otp_cant_sent_right_now)
                            }
                        }

                        ca.showAlertMessage(title, message, context)

                    } catch (ex: Exception) {
                        ca.showAlertMessage(ca.getResourceString(R.string.its_not_you), ca.getResourceString(R.string.otp_cant_sent_right_now), context)
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                ca.hideProgress()
                ca.showAlertMessage(ca.getResourceString(R.string.error), ca.getResourceString(R.string.error_message_failure_server), context)
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        })
    }

    /**
     * Receives only success; every error is handled here with an alert, so callers get no failure
     * signal.
     */
    interface CallBack {
        fun onVerificationCodeSent()
    }
}
