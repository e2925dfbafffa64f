/*
 * Lists the actions available on an item, maps each to a display string resource, and marks which
 * of them count as request permissions.
 */
package com.valrelia.common

import com.valrelia.R

enum class ESP_LIB_Permissions {
    Cancel,
    Reassign,
    Return,
    Delete,
    Archive,
    Close,
    UndoDelete,
    UndoArchive,
    ChangeApplicant,
    Update;

    /**
     * Returns the string resource ID for this action's label, one resource per constant.
     */
    fun getTitle() = when (this) {
        Cancel -> R.string.esp_lib_text_cancel
        Reassign -> R.string.esp_lib_text_reassign
        Return -> R.string.esp_lib_text_return
        Delete -> R.string.esp_lib_text_delete
        Archive -> R.string.esp_lib_text_archive
        Close -> R.string.esp_lib_text_close
        UndoDelete -> R.string.esp_lib_text_undo_delete
        UndoArchive -> R.string.esp_lib_text_undo_archive
        ChangeApplicant -> R.string.esp_lib_text_change_applicant
        Update -> R.string.esp_lib_text_permission_update
        else -> null
    }

    /**
     * True for seven constants; Reassign, Return and Update return false.
     */
    fun isRequestPermission(): Boolean {
        return this == Cancel || this == Close || this == Delete || this == Archive || this == UndoDelete || this == UndoArchive || this == ChangeApplicant
    }

}
