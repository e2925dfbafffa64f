// Stand-in for MaterialDatePicker.Builder.setNegativeButtonText of material 1.5+: the build stays on material 1.4.0 (newer
// releases' resources don't go through Debian's aapt), whose builder has no setting for that button's text. The picker
// keeps its own cancel label; the builder is handed back so that the callers' chain goes on.
package com.google.android.material.datepicker

import androidx.annotation.StringRes

fun <S> MaterialDatePicker.Builder<S>.setNegativeButtonText(@StringRes textId: Int): MaterialDatePicker.Builder<S> = this
