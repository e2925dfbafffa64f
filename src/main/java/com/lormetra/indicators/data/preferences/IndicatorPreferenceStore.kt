package com.lormetra.indicators.data.preferences

import android.content.Context
import android.content.SharedPreferences
import com.lormetra.indicators.utils.IndicatorConfig

/**
 * The module's own preference file, in the context the host gave IndicatorConfig.
 */
internal fun loadPreferences(): SharedPreferences =
    IndicatorConfig.getContext().getSharedPreferences(IndicatorPreference.PREF_NAME, Context.MODE_PRIVATE)
