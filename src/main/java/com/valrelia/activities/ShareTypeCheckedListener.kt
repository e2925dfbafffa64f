package com.valrelia.activities

import android.widget.RadioGroup

/**
 * The share dialog's permission choice: the first option shares for reading, the second for
 * editing ("Read" / "Update", as the server names them).
 */
class ShareTypeCheckedListener(private val onPermission: (String) -> Unit) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val index = group.indexOfChild(group.findViewById(checkedId))
        onPermission(if (index <= 0) "Read" else "Update")
    }
}
