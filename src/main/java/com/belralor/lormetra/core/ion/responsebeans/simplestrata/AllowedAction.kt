package com.belralor.lormetra.core.ion.responsebeans.simplestrata

/**
 * A label group's allowed action is the activities' AllowedAction (ActionId, ActionName).
 */
typealias AllowedAction = com.belralor.lormetra.features.main.simplestrataactivites.AllowedAction
