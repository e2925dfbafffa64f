/*
 * Builds the popup menu used for request actions, styled with rounded corners, a shadow, a bold
 * bundled font and centred text. Each call to create makes a fresh PowerMenu tied to the given
 * lifecycle owner, and the menu closes itself after a selection.
 */
package com.valrelia.thirdparty.powermenu

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.valrelia.R
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.PowerMenu

class RequestMenuFactory : PowerMenu.Factory() {
    override fun create(context: Context, lifecycle: LifecycleOwner): PowerMenu {
        // The primary colour is read once and used for both the selected item's text and the
        // selected item's background.
        val colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary)

        return PowerMenu.Builder(context)
                .setAutoDismiss(true)
                .setLifecycleOwner(lifecycle)
                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setTextColor(ContextCompat.getColor(context, R.color.esp_lib_color_black))
                .setTextGravity(Gravity.CENTER)
                .setTextTypeface(Typeface.createFromAsset(context.assets, "lato_bold.ttf"))
                .setTextSize(15)
                .setSelectedTextColor(colorPrimary)
                .setMenuColor(Color.WHITE)
                .setSelectedMenuColor(colorPrimary)
                .build()
    }
}
