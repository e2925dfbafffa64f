package com.belralor.lormetra.core.platform

import androidx.lifecycle.ViewModel

/**
 * A view model that tells its screen where to go through a navigator the screen sets.
 */
abstract class BaseViewModelWithNavigator<N> : ViewModel() {
    var navigator: N? = null
}
