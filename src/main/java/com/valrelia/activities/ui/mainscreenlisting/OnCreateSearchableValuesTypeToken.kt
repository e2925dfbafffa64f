/*
 * Captures the generic list type so that Gson can deserialize searchable values.
 */
package com.valrelia.activities.ui.mainscreenlisting

import com.valrelia.models.ESP_LIB_ContextModel
import com.google.gson.reflect.TypeToken

class OnCreateSearchableValuesTypeToken : TypeToken<List<ESP_LIB_ContextModel.EspSearchableValue>>() {

}
