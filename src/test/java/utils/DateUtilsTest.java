package utils;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "published at" / "applied at" ages of the vacancies lists: the largest unit that counts wins. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {
    private static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    private static String ago(long millis) {
        Date now = new Date();
        return DateUtils.getDateDiff(now, new Date(now.getTime() - millis));
    }

    @Test public void dateDiff_picksTheLargestUnitPastOne() {
        assertEquals("2 months ago", ago(61 * DAY));
        assertEquals("3 weeks ago", ago(21 * DAY));
        assertEquals("10 days ago", ago(10 * DAY));   // one week is not "past one": days are shown
        assertEquals("5 hours ago", ago(5 * HOUR));
        assertEquals("just moment ago", ago(MINUTE));
    }

    @Test public void formatDate_keepsTextThatIsNotADate() {
        assertEquals("2024/03/01", DateUtils.formatDate("01/03/2024", "yyyy/MM/dd"));
        assertEquals("not a date", DateUtils.formatDate("not a date", "yyyy/MM/dd"));
    }
}
