/*
 * Turns login and profile requests into LiveData updates for the login screen. Each public method
 * checks connectivity and hands a request to the shared NetworkManager. In the callback it either
 * casts the returned data to a response bean and posts it on authResponse, countryResponse or
 * userProfile, or posts an Error on error. The external-provider login chains two requests, and
 * the code from the first becomes the password of the second. ca is read only when a message is
 * built, so it must be assigned before errors occur, or their text is null.
 */
package com.belralor.lormetra.features.auth.login

import androidx.lifecycle.MutableLiveData
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.ion.Error
import com.belralor.lormetra.core.ion.ErrorType
import com.belralor.lormetra.core.ion.IdenediApiException
import com.belralor.lormetra.core.ion.NetworkManager
import com.belralor.lormetra.core.ion.requests.authentication.LoginWithAgentUrlNetworkRequest
import com.belralor.lormetra.core.ion.requests.authentication.LoginWithAuthNetworkRequest
import com.belralor.lormetra.core.ion.requests.authentication.country.DiscoverCountryNetworkRequest
import com.belralor.lormetra.core.ion.requests.user.UserNetworkRequest
import com.belralor.lormetra.core.ion.responsebeans.auth.LoginAuthResponseBean
import com.belralor.lormetra.core.ion.responsebeans.auth.country.DiscoverCountryBean
import com.belralor.lormetra.core.ion.responsebeans.members.UserBean
import com.belralor.lormetra.core.platform.BaseViewModelWithNavigator
import com.belralor.lormetra.core.platform.NetworkHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import org.json.JSONObject

class LoginViewModelJava @Inject constructor(
	private val networkHandler: NetworkHandler
) : BaseViewModelWithNavigator<LoginNavigator>() {

	/**
	 * Single failure channel for every method here; the DIALOG or TOAST type in each Error tells
	 * the observer how to show it.
	 */
	val error = MutableLiveData<Error>()
	val countryResponse = MutableLiveData<DiscoverCountryBean>()
	var authResponse = MutableLiveData<LoginAuthResponseBean>()
	val userProfile = MutableLiveData<UserBean>()
	private val context = AndroidApplication.applicationContext()
	var ca: CommonActions? = null

	/**
	 * If isConnected is false, no request is sent and nothing is posted. If it is null, the !!
	 * throws and the outer catch posts the server-failure dialog.
	 */
	fun doLogin(userName: String, password: String, region: String, signInOptionMobile: Boolean) {
		try {
			if (networkHandler.isConnected!!) {
				NetworkManager.getInstance().execute(
					LoginWithAuthNetworkRequest(-4, region, userName, password)
				) { response, e, data ->

					if (e != null) {
						FirebaseCrashlytics.getInstance().recordException(e)
						var msg: String? = ca?.getResourceString(R.string.error_message_failure_server)
						// Only an exact IdenediApiException, not a subclass, supplies the server's
						// own message; any other exception keeps the generic failure text.
						// INVALID_USER and INVALID_PASSWORD then replace it with local strings,
						// and the user text depends on whether the mobile sign-in option was used.
						if (e.javaClass == IdenediApiException::class.java) {
							val ex = e as IdenediApiException
							msg = ex.Message

							if (ex.IdenediExceptionType == IdenediApiException.INVALID_USER) {
								msg = if (signInOptionMobile) {
									ca?.getResourceString(R.string.error_message_invalid_user)
								} else {
									ca?.getResourceString(R.string.error_message_invalid_user_id)
								}
							} else if (ex.IdenediExceptionType == IdenediApiException.INVALID_PASSWORD) {
								msg = ca?.getResourceString(R.string.error_message_invalid_password)
							}
						}
						error.setValue(Error(ErrorType.DIALOG, msg))
					} else {
						try {
							if (data != null) {
								// A data object of another type makes the cast throw, and the
								// catch posts that exception's message as a dialog.
								authResponse.value = data as LoginAuthResponseBean?
							}
						} catch (e: Throwable) {
							error.value = Error(ErrorType.DIALOG, e.message)
						}
					}
				}
			}
		} catch (e: Exception) {
			error.value = Error(ErrorType.DIALOG, ca?.getResourceString(R.string.error_message_failure_server))
		}
	}

	/**
	 * agentId becomes the region of the second request, whose user name is fixed and whose
	 * password is the code taken from the first response.
	 */
	fun doLoginWithExternalProvider(agentUrl: String, agentId: String, userName: String, password: String) {
		try {
			if (networkHandler.isConnected!!) {
				NetworkManager.getInstance().execute(
					LoginWithAgentUrlNetworkRequest(299, agentUrl, userName, password)
				) { response, e, data ->

					if (e != null) {
						FirebaseCrashlytics.getInstance().recordException(e)
						var msg: String? = ca?.getResourceString(R.string.error_message_failure_server)
						if (e.javaClass == IdenediApiException::class.java) {
							val ex = e as IdenediApiException
							msg = ex.Message

							if (ex.IdenediExceptionType == IdenediApiException.INVALID_USER) {
								msg = ca?.getResourceString(R.string.error_message_invalid_user_id)
							} else if (ex.IdenediExceptionType == IdenediApiException.INVALID_PASSWORD) {
								msg = ca?.getResourceString(R.string.error_message_invalid_password)
							}
						}
						error.value = Error(ErrorType.DIALOG, msg)
					} else {
						try {
							if (data != null) {
								// A response without a string "code" field makes getString throw.
								// The catch below turns that into the server-failure dialog, and
								// the second request is never sent.
								val resObj = JSONObject(data.responseString)
								val code = resObj.getString("code")
								NetworkManager.getInstance().execute(
									LoginWithAuthNetworkRequest(-4, agentId, "ad_agent", code)
								) { res, ex, dat ->
									if (ex == null) {
										try {
											// Only a cast failure here is shown as a toast; a
											// failed second request shows the generic dialog
											// instead.
											if (dat != null) authResponse.value = dat as LoginAuthResponseBean?
										} catch (th: Throwable) {
											error.value = Error(ErrorType.TOAST, th.message)
										}
									} else {
										error.value = Error(ErrorType.DIALOG, ca?.getResourceString(R.string.error_message_failure_server))
									}
								}
							}
						} catch (e: Throwable) {
							error.value = Error(ErrorType.DIALOG, ca?.getResourceString(R.string.error_message_failure_server))
						}
					}
				}
			}
		} catch (e: Exception) {
			error.value = Error(ErrorType.DIALOG, ca?.getResourceString(R.string.error_message_failure_server))
		}
	}

	fun getCountryFromServer() {
		// Comparing with true treats a null connectivity state as offline instead of throwing.
		if (networkHandler.isConnected == true) {
			NetworkManager.getInstance().execute(
				DiscoverCountryNetworkRequest(0)
			) { response, e, data ->
				try {
					if (data != null) {
						countryResponse.value = data as DiscoverCountryBean?
					}
				} catch (th: Throwable) {
					// an unexpected response is silently ignored
				}
			}
		}
	}

	fun getLoggedInUserProfile() {
		// Unlike the two login methods, being offline here posts a network-connection dialog.
		if (networkHandler.isConnected!!) {
			NetworkManager.getInstance().execute(UserNetworkRequest(5, "")
			) { response, e, baseData ->
				if (e != null) {
					FirebaseCrashlytics.getInstance().recordException(e)
					val message = ca?.getResourceString(R.string.error_message_failure_server)
					error.setValue(Error(ErrorType.DIALOG, message))
				} else {
					try {
						if (baseData != null) {
							userProfile.value = baseData as UserBean?
						}
					} catch (e: Throwable) {
						error.value = Error(ErrorType.TOAST, e.message)
					}
				}
			}
		} else {
			error.value = Error(ErrorType.DIALOG, ca?.getResourceString(R.string.error_message_failure_network_connection))
		}
	}
}
