package com.lormetra.indicators.data.models.responses;

/**
 * A page of the user's e-services requests; no screen of the module reads one.
 */
public class ESPResponseModel {
}
