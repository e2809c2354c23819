package com.quavavel.free.vpn.gratis.util;

/**
 * Rates a server of the list in three levels. A server earns one point for each of: a speed of at
 * least {@link #FAST_SPEED} bit/s, at most {@link #FEW_SESSIONS} VPN sessions, and a ping of at most
 * {@link #QUICK_PING} ms. Three points rate {@link #HIGH}, two {@link #MEDIUM}, fewer {@link #LOW}.
 * A field that is not a number rates {@link #LOW}, so that one odd row does not stop the list.
 */
public class ConnectionQuality {

    public static final int LOW = 0;
    public static final int MEDIUM = 1;
    public static final int HIGH = 2;

    public static final long FAST_SPEED = 10000000;
    public static final long FEW_SESSIONS = 20;
    public static final long QUICK_PING = 50;

    public static int getConnectionQuality(String speed, String sessions, String ping) {
        int points;
        try {
            points = (Long.parseLong(speed) >= FAST_SPEED ? 1 : 0)
                    + (Long.parseLong(sessions) <= FEW_SESSIONS ? 1 : 0)
                    + (Long.parseLong(ping) <= QUICK_PING ? 1 : 0);
        } catch (NumberFormatException e) {
            return LOW;
        }
        return points == 3 ? HIGH : points == 2 ? MEDIUM : LOW;
    }
}
