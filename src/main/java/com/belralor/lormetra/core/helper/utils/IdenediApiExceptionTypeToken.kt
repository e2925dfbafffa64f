/*
 * Gson TypeToken subclass that captures the IdenediApiException type for deserialization.
 */
package com.belralor.lormetra.core.helper.utils

import com.belralor.lormetra.core.ion.IdenediApiException
import com.google.gson.reflect.TypeToken

class IdenediApiExceptionTypeToken() : TypeToken<IdenediApiException>()
