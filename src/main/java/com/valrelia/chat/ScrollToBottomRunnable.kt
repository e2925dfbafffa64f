package com.valrelia.chat

import androidx.core.widget.NestedScrollView
import com.valrelia.R

/**
 * Scrolls the chat to its newest message once the list has been laid out again.
 */
class ScrollToBottomRunnable(private val screen: ESP_LIB_Chat_Screen) : Runnable {
    override fun run() {
        screen.findViewById<NestedScrollView>(R.id.nestedscrollview)?.fullScroll(NestedScrollView.FOCUS_DOWN)
    }
}
