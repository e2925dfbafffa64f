package com.lormetra.indicators.data.models

/** One row of the grouping pop-up: its title and whether it is the current choice. */
data class Item(val title: String, val isActive: Boolean)
