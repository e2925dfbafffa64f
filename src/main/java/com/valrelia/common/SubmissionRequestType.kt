/*
 * Lists the two submission list kinds and maps each to its title string resource.
 */
package com.valrelia.common

import com.valrelia.R

enum class SubmissionRequestType{
    open,
    all;

    fun getTitle(): Int{
        return when (this) {
            open -> R.string.esp_lib_text_opencaps
            all -> R.string.esp_lib_text_all
            else -> R.string.esp_lib_text_all
        }
    }
}
