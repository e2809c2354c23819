/*
 * Probes each threshold at its edge. 10000000 bit/s, 20 sessions and 50 ms all earn their point,
 * and one step past each loses one point. It then checks that a non-numeric, empty or null field
 * rates LOW.
 */
package com.quavavel.free.vpn.gratis.util;

import static com.quavavel.free.vpn.gratis.util.ConnectionQuality.HIGH;
import static com.quavavel.free.vpn.gratis.util.ConnectionQuality.LOW;
import static com.quavavel.free.vpn.gratis.util.ConnectionQuality.MEDIUM;
import static com.quavavel.free.vpn.gratis.util.ConnectionQuality.getConnectionQuality;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConnectionQualityTest {

    @Test
    public void fasterLessBusyAndQuickerServersRateHigher() {
        assertEquals(HIGH, getConnectionQuality("10000000", "20", "50"));
        // 9999999 misses the speed point by one, leaving two points, which is MEDIUM.
        assertEquals(MEDIUM, getConnectionQuality("9999999", "20", "50"));
        assertEquals(MEDIUM, getConnectionQuality("10000000", "21", "50"));
        assertEquals(MEDIUM, getConnectionQuality("10000000", "20", "51"));
        // Only the speed point is left, and one point rates LOW.
        assertEquals(LOW, getConnectionQuality("10000000", "21", "51"));
        assertEquals(LOW, getConnectionQuality("9999999", "21", "51"));
    }

    @Test
    public void aFieldThatIsNotANumberRatesLowest() {
        assertEquals(LOW, getConnectionQuality("10000000", "20", "-"));
        assertEquals(LOW, getConnectionQuality("", "20", "50"));
        // Long.parseLong(null) throws NumberFormatException, which the catch turns into LOW.
        assertEquals(LOW, getConnectionQuality("10000000", null, "50"));
    }
}
