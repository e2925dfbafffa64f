package com.lormetra.indicators.data.models.responses;

/**
 * An OpportunityPro activity's details; no screen of the module reads one.
 */
public class OppProActivityDetailsModel {
}
