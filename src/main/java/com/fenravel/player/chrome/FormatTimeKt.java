/*
 * Turns a millisecond duration into a clock string by splitting whole seconds into hours, minutes
 * and seconds.
 */
package com.fenravel.player.chrome;

import java.util.Arrays;

public final class FormatTimeKt {
    /** Formats milliseconds as h:mm:ss, or m:ss under an hour; negative values count as zero. */
    public static final String formatTime(long ms) {
        // Worked example: 3,725,000 ms becomes 3725 s and prints "1:02:05"; 65,000 ms prints
        // "1:05"; -5 prints "0:00".
        long total = (ms >= 0) ? ms : 0L;
        long totalSeconds = total / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0L) {
            String s1 = String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{hours, minutes, seconds}, 3));
            return s1;
        } else {
            String s2 = String.format("%d:%02d", Arrays.copyOf(new Object[]{minutes, seconds}, 2));
            return s2;
        }
    }
}
