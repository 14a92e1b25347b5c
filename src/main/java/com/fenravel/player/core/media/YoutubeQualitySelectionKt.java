/*
 * Picks the single best video track for a manually requested height from a list of candidates. A
 * candidate qualifies only if it is supported and its height equals a positive target. Among the
 * qualifiers the comparator pair ranks them, and a single pass keeps the maximum.
 */
package com.fenravel.player.core.media;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class YoutubeQualitySelectionKt {
    public static boolean matchesManualHeight(int i, YoutubeVideoTrackCandidate youtubeVideoTrackCandidate) {
        return selectYoutubeManualTrack$lambda$0(i, youtubeVideoTrackCandidate);
    }

    /**
     * Returns null for an empty list, for a target of zero or less, or when no supported track has
     * that exact height.
     */
    public static final YoutubeVideoTrackCandidate selectYoutubeManualTrack(List<YoutubeVideoTrackCandidate> list, int i) {
        list.getClass();
        final Sequence candidates = CollectionsKt.asSequence(list);
        final Function1<YoutubeVideoTrackCandidate, Boolean> heightFilter = candidate -> matchesManualHeight(i, candidate);
        final Sequence matching = SequencesKt.filter(candidates, heightFilter);
        // Highest bitrate wins; on equal bitrate the lower track index wins.
        final Comparator comparator = new Comparator() {
            @Override
            public final int compare(Object t, Object t2) {
                return ComparisonsKt.compareValues(((YoutubeVideoTrackCandidate) t).getBitrate(), ((YoutubeVideoTrackCandidate) t2).getBitrate());
            }
        };
        final Comparator comparator2 = new Comparator() {
            @Override
            public final int compare(Object t, Object t2) {
                int compare = comparator.compare(t, t2);
                // Negating the track indices reverses their natural order. Example at equal
                // bitrate: indices 3 and 1 compare as -3 and -1, so index 1 ranks higher.
                return compare != 0 ? compare : ComparisonsKt.compareValues(-((YoutubeVideoTrackCandidate) t).getTrackIndex(), -((YoutubeVideoTrackCandidate) t2).getTrackIndex());
            }
        };
        Iterator matchIterator = matching.iterator();
        Object next = !matchIterator.hasNext() ? null : matchIterator.next();
        if (next != null) {
            Object best = next;
            while (matchIterator.hasNext()) {
                Object next2 = matchIterator.next();
                // Strict less-than keeps the earlier candidate on a full tie, such as equal
                // bitrate and equal track index in different groups.
                if (comparator2.compare(best, next2) < 0) {
                    best = next2;
                }
            }
            next = best;
        }
        return (YoutubeVideoTrackCandidate) next;
    }

    private static final boolean selectYoutubeManualTrack$lambda$0(int i, YoutubeVideoTrackCandidate youtubeVideoTrackCandidate) {
        youtubeVideoTrackCandidate.getClass();
        return youtubeVideoTrackCandidate.getSupported() && youtubeVideoTrackCandidate.getHeight() == i && i > 0;
    }
}
