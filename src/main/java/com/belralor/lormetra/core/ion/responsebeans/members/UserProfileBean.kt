package com.belralor.lormetra.core.ion.responsebeans.members

/**
 * The phone-book answer: the profiles of the user's contacts, as a JSON array.
 */
class UserProfileBean : ArrayList<UserProfileBeanItem>()
