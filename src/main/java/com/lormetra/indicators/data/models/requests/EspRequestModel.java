package com.lormetra.indicators.data.models.requests;

/**
 * The filter of an e-services request list that the applications call sends; no screen of the module builds one.
 */
public class EspRequestModel {
}
