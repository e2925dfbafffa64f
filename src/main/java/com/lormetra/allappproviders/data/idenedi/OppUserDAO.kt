/*
 * Serializable user record keyed by id, carrying tokens, base URL, custom header, profile and
 * organization details, role and permission flags, and nested filter options. JSON keys must match
 * the property names exactly, mixed casing included, and missing booleans stay false.
 */
package com.lormetra.allappproviders.data.idenedi

import kotlinx.serialization.Serializable

@Serializable
data class OppUserDAO(var id: Int) {
    /**
     * Only id is in the constructor, so equals, hashCode, toString and copy ignore every body
     * property, and a copy resets them to their defaults.
     */
    var access_token: String? = null
    var customHeader: String? = null
    var base_url: String? = null
    var applicationUserId: String? = null
    var idenedi: String? = null
    var phoneNumber: String? = null
    var profilePhoto: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var Token: String? = null
    var isCustomer: Boolean = false
    var isPartner: Boolean = false
    var roleName: String? = null
    var customerId: String? = null
    var organizationId: String? = null
    var organizationName: String? = null
    var role: String? = null
    var AndroidVersionNumber: String? = null
    var ProfilingActive: Boolean = false
    var canUserCreateOpportunity: Boolean = false
    var currencyId: String? = null
    var defaultCurrency: String? = null
    var isAdmin: Boolean = false
    var profilePicturePath: String? = null
    var tennantName: String? = null
    var clientFCLJson: String? = null
    var unHealthySettingDynamic: String? = null
    var isEspConnected: Boolean = false
    var manualStageChange: Boolean = false
    var filterOptionSettings: FilterOptionSettingsDAO? = null
}
