package com.belralor.lormetra.features.main.simplestrataactivites;

/**
 * The round avatar crop of the activity screens: the indicators module's transformation.
 */
public class CircleTransform extends com.lormetra.indicators.views.CircleTransform {
}
