package com.lormetra.indicators.exceptions

/**
 * Thrown when the module is used before the host has called IndicatorConfig.initialize(Application).
 */
class ComponentNotInitializedException :
    IllegalStateException("IndicatorConfig.initialize(Application) must be called before the module is used")
