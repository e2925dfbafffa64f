/*
 * Checks RequestList's isAppliedFilter against filter models taken from each list's own
 * getFilterModel, changing one setting at a time from that list's default.
 */
package com.valrelia.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrelia.models.ESP_LIB_FilterDAO;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The requests lists' filter mark: lit only when the filter differs from the list's own default. */
@RunWith(RobolectricTestRunner.class)
public class RequestListFilterTest {

    @Test public void defaultOrEveryStatusOrNoneLeavesTheFilterOff() {
        ESP_LIB_FilterDAO filter = RequestList.mine.getFilterModel();
        assertFalse(RequestList.mine.isAppliedFilter(filter));
        // A status list holding every value shown here counts as no filter, the same as the
        // default.
        filter.setStatuses(Arrays.asList("1", "2", "3", "4", "5", "1000"));
        assertFalse(RequestList.mine.isAppliedFilter(filter));
        // An empty status list also leaves the mark off.
        filter.setStatuses(Collections.emptyList());
        assertFalse(RequestList.mine.isAppliedFilter(filter));
    }

    @Test public void oneStatusOrAnotherSortOrADefinitionTurnsItOn() {
        ESP_LIB_FilterDAO open = RequestList.mine.getFilterModel();
        // Narrowing to a single status turns the mark on.
        open.setStatuses(Collections.singletonList("2"));
        assertTrue(RequestList.mine.isAppliedFilter(open));

        ESP_LIB_FilterDAO sorted = RequestList.all.getFilterModel();
        // Sort order 1 differs from the all list's default, so the mark turns on.
        sorted.setSortBy(1);
        assertTrue(RequestList.all.isAppliedFilter(sorted));

        ESP_LIB_FilterDAO byDefinition = RequestList.all.getFilterModel();
        byDefinition.setDefinitionIds(new ArrayList<>(Collections.singletonList(7)));
        assertTrue(RequestList.all.isAppliedFilter(byDefinition));
    }

    @Test public void singleTabListsIgnoreTheChosenDefinitions() {
        ESP_LIB_FilterDAO filter = RequestList.singleTabParent.getFilterModel();
        // With singleTab set, chosen definitions are ignored, so the mark stays off even with one
        // definition chosen.
        filter.setSingleTab(true);
        filter.setDefinitionIds(new ArrayList<>(Collections.singletonList(7)));
        assertFalse(RequestList.singleTabParent.isAppliedFilter(filter));
    }
}
