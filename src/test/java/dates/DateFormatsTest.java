/*
 * Checks DateFormats. Form dates and times are written as day-month-year and hour:minute and read
 * back into Calendars, and the second parse argument decides whether empty input gives null or a
 * value. Server dates in year-month-day form parse, opening hours can run past midnight, and the
 * time left is given in its largest unit. at and hours build instants as milliseconds added to a
 * day's time.
 */
package dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

/** The dates and times that the forms write and read back, opening hours, and time left. */
@RunWith(RobolectricTestRunner.class)
public class DateFormatsTest {

  @Test
  public void formFieldsReadBackWhatTheyShow() {
    // Calendar.MARCH is 2 in Calendar's zero-based months, yet it is written as 03.
    assertEquals("05-03-2024", DateFormats.formatDate(2024, Calendar.MARCH, 5));
    assertEquals("09:05", DateFormats.formatTime(9, 5));

    // With the second argument true, readable text parses normally, while empty or unreadable text
    // gives null.
    Calendar date = DateFormats.parseDate("05-03-2024", true);
    assertEquals(2024, date.get(Calendar.YEAR));
    assertEquals(Calendar.MARCH, date.get(Calendar.MONTH));
    assertEquals(5, date.get(Calendar.DAY_OF_MONTH));
    Calendar time = DateFormats.parseTime("09:05", true);
    assertEquals(9, time.get(Calendar.HOUR_OF_DAY));
    assertEquals(5, time.get(Calendar.MINUTE));

    // an empty optional field stays empty; a required one starts at now
    assertNull(DateFormats.parseDate("", true));
    assertNull(DateFormats.parseTime("later", true));
    // With false, the empty field still yields a Calendar.
    assertNotNull(DateFormats.parseDate("", false));
    // the server's dates
    assertEquals(DateFormats.createDate(2024, Calendar.MARCH, 5), DateFormats.parse("2024-03-05"));
    // A missing server date gives null rather than throwing.
    assertNull(DateFormats.parse(null));
  }

  @Test
  public void openNowWithinTheDaysHoursAndPastMidnight() {
    Calendar day = Calendar.getInstance();
    day.setTime(DateFormats.createDate(2024, Calendar.MARCH, 5));
    // 10:00 lies inside 09:00–17:00, while 18:00 lies past its end.
    assertTrue(DateFormats.isOpenNow(day, "09:00", "17:00", at(day, 10)));
    assertFalse(DateFormats.isOpenNow(day, "09:00", "17:00", at(day, 18)));
    // at(day, 25) is one hour past the day's end, which falls inside hours from 22:00 to 02:00,
    // while 21:00 falls before they open.
    assertTrue(DateFormats.isOpenNow(day, "22:00", "02:00", at(day, 25)));
    assertFalse(DateFormats.isOpenNow(day, "22:00", "02:00", at(day, 21)));
  }

  @Test
  public void timeLeftInItsLargestUnit() {
    Context context = RuntimeEnvironment.getApplication();
    Date now = new Date();
    // 74 hours is 3 days and 2 hours, and only the largest unit is shown, so the 2 hours are
    // dropped.
    assertEquals("3 days", DateFormats.timeLeft(now, new Date(now.getTime() + hours(74)), context));
    assertEquals("5 hours", DateFormats.timeLeft(now, new Date(now.getTime() + hours(5)), context));
    // An end already past gives "0 minutes" rather than a negative time.
    assertEquals("0 minutes", DateFormats.timeLeft(now, new Date(now.getTime() - hours(1)), context));
  }

  private static long at(Calendar day, int hour) {
    return day.getTimeInMillis() + hours(hour);
  }

  private static long hours(int hours) {
    // The long literal keeps the product in long arithmetic, so 25 hours is 90,000,000 ms without
    // int overflow.
    return hours * 3_600_000L;
  }
}
