package com.belralor.lormetra.features.main.simplestrataactivites;

/**
 * One entry of an activity's change history (the indicators module's model).
 */
public class History extends com.lormetra.indicators.data.models.History {
}
