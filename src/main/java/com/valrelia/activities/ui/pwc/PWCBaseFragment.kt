/*
 * Holds optional click callbacks that a host sets to receive ESP_LIB_PWCResponseModel payloads.
 */
package com.valrelia.activities.ui.pwc

import androidx.fragment.app.Fragment
import com.valrelia.models.pwc.ESP_LIB_PWCResponseModel

open class PWCBaseFragment: Fragment() {
    var onClickView: ((ESP_LIB_PWCResponseModel) -> Unit)? = null
    var onClickViewItem: ((ESP_LIB_PWCResponseModel) -> Unit)? = null
}
