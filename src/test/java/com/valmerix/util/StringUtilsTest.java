/*
 * A plain JUnit test checks StringUtils.isExpired, which takes a millisecond timestamp as a
 * string.
 */
package com.valmerix.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void cacheTimestampExpiresAfterADayAndWhenUnreadable() {
        long now = System.currentTimeMillis();
        // A 2-hour-old stamp is still valid and a 25-hour-old one has expired, so the limit lies
        // between; empty, null and non-numeric input all count as expired.
        assertFalse(StringUtils.isExpired(String.valueOf(now - TimeUnit.HOURS.toMillis(2))));
        assertTrue(StringUtils.isExpired(String.valueOf(now - TimeUnit.HOURS.toMillis(25))));
        assertTrue(StringUtils.isExpired(""));
        assertTrue(StringUtils.isExpired(null));
        assertTrue(StringUtils.isExpired("yesterday"));
    }
}
