/*
 * Checks that GetSumPercentage leaves out deliverables whose stage or platform is "Default", those
 * with sort index 0, and a null entry. The total it returns is boxed and read back as a Double.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectcommon;

import static org.junit.Assert.assertEquals;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.AddDeliverablesPostDAO;

import java.util.Arrays;
import org.junit.Test;

/** Job 39, calculations: only deliverables of a real stage and platform with a sort index count towards the total percentage. */
public class OperationsTest {

    /**
     * Sets only the four fields the test varies from row to row.
     */
    private static AddDeliverablesPostDAO deliverable(String stage, String platform, int sortIndex, double percentage) {
        AddDeliverablesPostDAO d = new AddDeliverablesPostDAO();
        d.setStageName(stage);
        d.setPlatformName(platform);
        d.setSortIndex(sortIndex);
        d.setPercentage(percentage);
        return d;
    }

    @Test public void sumPercentage_skipsDefaultRowsAndUnsortedOnes() {
        Object sum = Operations.Companion.GetInstance().GetSumPercentage(Arrays.asList(
                deliverable("Design", "Web", 1, 40),
                deliverable("Build", "Mobile", 2, 35),
                deliverable("Default", "Web", 3, 10),
                deliverable("Build", "Default", 4, 10),
                deliverable("Build", "Web", 0, 5),
                null));
        // Only the first two rows count: 40 + 35 = 75. Counting any other row would raise the
        // total, up to 100 with all three.
        assertEquals(75.0, (Double) sum, 0.0);
    }
}
