package com.valrelia.tindercard

import android.content.Context
import android.util.AttributeSet

/*
 * The swipeable card stack of the lists' card mode. The module keeps it under its own package; the
 * card-stack library (stubs/cardstackview) supplies the classes.
 */
class CardStackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.yuyakaido.android.cardstackview.CardStackView(context, attrs)

typealias CardStackLayoutManager = com.yuyakaido.android.cardstackview.CardStackLayoutManager
typealias CardStackListener = com.yuyakaido.android.cardstackview.CardStackListener
typealias Direction = com.yuyakaido.android.cardstackview.Direction
typealias StackFrom = com.yuyakaido.android.cardstackview.StackFrom
typealias SwipeableMethod = com.yuyakaido.android.cardstackview.SwipeableMethod
