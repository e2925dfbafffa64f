/*
 * Shows a themed popup menu anchored to a view while dimming a root view with a translucent black
 * foreground, and clears the dim when the menu closes. Construction builds the menu at once;
 * showMenu displays it, item clicks go to onClick, and on dismissal the dim is cleared before
 * onDismiss runs.
 */
package com.lormetra.indicators.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import com.lormetra.indicators.R

class PopupDialogHelper(
    val rootView: View,
    val anchorView: View,
    private val menuRef: Int,
    val onClick: (MenuItem) -> Unit,
    val onDismiss: () -> Unit = {}
) {

    private var popup: PopupMenu? = null
    val popupMenu get() = popup

    init {
        try {
            // Alpha 150 of 255 gives a partial dim; any exception is swallowed so the menu is
            // still built.
            rootView.foreground = ColorDrawable(Color.BLACK)
            rootView.foreground.alpha = 150
        } catch (ignore: java.lang.Exception) {
        }
        initPopupMenu()
    }

    private fun initPopupMenu() {
        val wrapper = ContextThemeWrapper(rootView.context, R.style.myPopupMenu)
        popup = PopupMenu(wrapper, anchorView)
        popup?.menuInflater?.inflate(
            menuRef,
            popup!!.menu
        )
        popup?.setOnMenuItemClickListener {
            onClick(it)
            true
        }
        popup?.setOnDismissListener {
            try {
                rootView.foreground.alpha = 0
            } catch (ignore: java.lang.Exception) {
            }
            onDismiss()
        }
    }

    fun showMenu() {
        popup?.show()
    }

}
