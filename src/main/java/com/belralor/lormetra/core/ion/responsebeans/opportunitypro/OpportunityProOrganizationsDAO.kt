/*
 * A list type holding OpportunityProOrganizationsDAOItem entries, usable as any ArrayList.
 */
package com.belralor.lormetra.core.ion.responsebeans.opportunitypro

class OpportunityProOrganizationsDAO : ArrayList<OpportunityProOrganizationsDAOItem>()
