package ui.Adapters.Interviews

import models.Interviews.FactItem

/**
 * A fact value was entered or cleared; totalFilled is how many facts of the set are filled now.
 */
interface onFactValueChangeListener {
    fun onCompleteValue(totalFilled: Int, item: FactItem?)
}
