package com.valrelia.interfaces

import com.valrelia.models.ESP_LIB_UsersListDAO

/**
 * Told when a user is picked (or unpicked) in a users list.
 */
interface ESP_LIB_UserListClickListener {
    fun userClick(userslistDAOESPLIB: ESP_LIB_UsersListDAO?)
}
