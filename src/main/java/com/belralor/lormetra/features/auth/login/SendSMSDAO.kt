/*
 * Plain holder of nullable strings; Locale, SMSMessage and VerificationCode have private setters,
 * so outside code only reads them.
 */
package com.belralor.lormetra.features.auth.login

class SendSMSDAO {
	var Channel: String? = null
	var Identity: String? = null
	var Locale: String? = null
		private set
	var PhoneNumber: String? = null
	var Region: String? = null
	var SMSMessage: String? = null
		private set
	var VerificationCode: String? = null
		private set
}
