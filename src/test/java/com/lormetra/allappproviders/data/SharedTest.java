/*
 * Checks the Shared singleton's filter builders and per-module lookups against a user built in
 * memory, with no server or Android runtime. The user() helper shapes an OppUserDAO whose filter
 * settings carry one territory pair per given id, and each test reads what Shared derives from
 * that user or from a module name.
 */
package com.lormetra.allappproviders.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.lormetra.allappproviders.data.idenedi.FilterOptionSettingsDAO;
import com.lormetra.allappproviders.data.idenedi.IdNamePairDAO;
import com.lormetra.allappproviders.data.idenedi.OppUserDAO;
import com.lormetra.allappproviders.data.opppro.AccountsFilter;
import com.lormetra.allappproviders.data.opppro.CustomerFilter;

import java.util.List;

import org.junit.Test;

/** The rules the providers' sign-in and OpportunityPro searches rest on. */
public class SharedTest {

    /**
     * Builds user 7 with application user id "u-7". Each given id becomes an IdNamePairDAO with
     * only its id set, kept in the order given, so user() with no ids gives an empty territory
     * list.
     */
    private static OppUserDAO user(Integer... territories) {
        OppUserDAO user = new OppUserDAO(7);
        user.setApplicationUserId("u-7");
        FilterOptionSettingsDAO settings = new FilterOptionSettingsDAO();
        List<IdNamePairDAO> list = new java.util.ArrayList<>();
        for (Integer id : territories) {
            IdNamePairDAO pair = new IdNamePairDAO();
            pair.setId(id);
            list.add(pair);
        }
        settings.setTerritoryList(list);
        user.setFilterOptionSettings(settings);
        return user;
    }

    @Test public void accountAndCustomerFilters_takeTheUsersTerritoriesAndAskForEverything() {
        // Integer territory ids come back as strings in the same order, so 4, 9 gives "4", "9".
        // The application user id is the only customer filter, and the page size is 50000.
        AccountsFilter accounts = Shared.Companion.getInstance().ResetAccountFilters(user(4, 9));
        assertEquals(List.of("4", "9"), accounts.getFilterOptions().getTerritoryFilter());
        assertEquals(List.of("u-7"), accounts.getFilterOptions().getCustomerFilter());
        assertEquals(Integer.valueOf(50000), accounts.getPageSize());

        // With no territories, the customer filter's territory list is empty rather than null, and
        // its search phrase is the empty string.
        CustomerFilter customers = Shared.Companion.getInstance().ResetCustomerFilters(user());
        assertEquals(List.of(), customers.getTerritoryFilter());
        assertEquals("", customers.getSearchPhrase());
    }

    @Test public void loginInformation_andProviders_perModule() {
        // Each module name maps to its own base URL and tenant code.
        assertEquals("http://127.0.0.1:8089/projects/", Shared.Companion.getInstance().GetLoginInformation("plannexe", true).getGetBaseURL());
        assertEquals("OpportunityLive", Shared.Companion.getInstance().GetLoginInformation("opportunity", true).getGeTanentCode());
        assertEquals("3", Shared.Companion.getInstance().GetProviderByName("opportunity", false).getProviderId());
        // GetProviderByName throws NullPointerException for a name that no provider carries,
        // rather than returning null.
        assertThrows(NullPointerException.class, () -> Shared.Companion.getInstance().GetProviderByName("unknown", true));
        // GetBaseURLWithSlash appends a trailing slash when the URL lacks one.
        assertEquals("https://host.example/api/", Shared.Companion.getInstance().GetBaseURLWithSlash("https://host.example/api"));
    }
}
