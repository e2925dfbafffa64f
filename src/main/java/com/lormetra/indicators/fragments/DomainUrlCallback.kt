/*
 * Finishes a custom-domain lookup. It hides the progress that `OrganizationMenuHandler` started,
 * then either opens the domain in a browser through the fragment or, for a null result, shows a
 * dialog saying the organization has no domain URL.
 */
package com.lormetra.indicators.fragments

import com.lormetra.indicators.R
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType

class DomainUrlCallback(
    private val fragment: ActivitesMineListFragment
) : (String?) -> Unit {

    override fun invoke(domainUrl: String?) {
        hideProgress()
        if (domainUrl == null)
            showError(
                fragment,
                Error(
                    ErrorType.DIALOG,
                    fragment.getString(R.string.organization_does_not_have_domain_url)
                )
            )
        else fragment.openBrowser(domainUrl)
    }
}
