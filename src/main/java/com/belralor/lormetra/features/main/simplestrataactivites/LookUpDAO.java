package com.belralor.lormetra.features.main.simplestrataactivites;

/**
 * One entry of a lookup list (customers, partners, opportunities), the indicators module's model.
 */
public class LookUpDAO extends com.lormetra.indicators.data.models.LookUpDAO {
}
