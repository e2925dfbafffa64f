package com.belralor.lormetra.features.main.simplestrataactivites.scorecard.models

/**
 * The search for a board's possible parents is the one the indicators module sends.
 */
typealias ParentBoardRequestBody = com.lormetra.indicators.data.models.ParentBoardRequestBody
