/*
 * Handles menu selections on `ActivitesMineListFragment`. Three fixed item ids open the normal
 * activity form, the time-off form or the calendar launcher. Any other id is looked up in the
 * fragment's `multiOrganization` list by matching `id`. A match with an `idenediGroupId` shows
 * progress and starts a custom-domain request whose result goes to `DomainUrlCallback`. No match,
 * or a null group id, shows the no-domain dialog instead.
 */
package com.lormetra.indicators.fragments

import android.view.MenuItem
import com.lormetra.indicators.R
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType

class OrganizationMenuHandler(
    private val fragment: ActivitesMineListFragment
) : (MenuItem) -> Unit {

    override fun invoke(menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.create_new -> fragment.launchNormalActivityForm()
            R.id.time_off -> fragment.launchNormalActivityForm(true)
            // The listener is nullable, so this item does nothing when no listener is set; 1198 is
            // passed along with the fragment.
            R.id.add_from_calendar -> ActivitesMineListFragment.activityModuleListener?.launchCalendarActivity(
                fragment,
                1198
            )

            else -> {
                val idenediGroupId =
                    fragment.multiOrganization.firstOrNull { it.id == menuItem.itemId }?.idenediGroupId
                if (idenediGroupId != null) {
                    showProgress(fragment)
                    IndicatorAPIHelper().getOrganizationCustomDomain(
                        idenediGroupId,
                        DomainUrlCallback(fragment)
                    )
                } else showError(
                    fragment,
                    Error(
                        ErrorType.DIALOG,
                        fragment.getString(R.string.organization_does_not_have_domain_url)
                    )
                )
            }
        }
    }
}
