/*
 * Callback interface that hands a Bundle to its implementer on selection.
 */
package interfaces

import android.os.Bundle

public interface AgencyListener {

    fun onAgencySelected(bundle: Bundle)
}
