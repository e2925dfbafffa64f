package com.belralor.lormetra.features.main.simplestrataactivites;

/**
 * A tag of an activity (the indicators module's model).
 */
public class Tag extends com.lormetra.indicators.data.models.Tag {
}
