/*
 * Event naming a fragment to load, with an optional Bundle. Both fields stay mutable after
 * construction.
 */
package eventbus

import android.os.Bundle

data class FragmentToLoadEvent(var fragmentName: String, var bundle: Bundle? = null)
