package com.fenravel.player.core.media;

import java.util.Comparator;
import java.util.List;

import unnamed.CapturingLambdaDispatcher;
import unnamed.ig0;
import unnamed.jg0;
import unnamed.sf;
import unnamed.yj1;

public final class YoutubeQualitySelectionKt {
    public static boolean matchesManualHeight(int i, YoutubeVideoTrackCandidate youtubeVideoTrackCandidate) {
        return selectYoutubeManualTrack$lambda$0(i, youtubeVideoTrackCandidate);
    }

    /**
     * Only supported tracks with exactly the target height qualify. Returns null when none
     * qualify. Example: at 720 with bitrates 2.5M at index 3, 2.5M at index 0 and 1.8M, index 0
     * wins.
     */
    public static final YoutubeVideoTrackCandidate selectYoutubeManualTrack(List<YoutubeVideoTrackCandidate> list, int i) {
        list.getClass();
        final sf candidates = new sf(list, 1);
        final CapturingLambdaDispatcher heightFilter = new CapturingLambdaDispatcher(i, 1);
        final jg0 matching = new jg0(candidates, true, heightFilter);
        // Highest bitrate wins; on equal bitrate the lower track index wins.
        final Comparator comparator = new Comparator() {
            @Override
            public final int compare(Object t, Object t2) {
                return yj1.o(((YoutubeVideoTrackCandidate) t).getBitrate(), ((YoutubeVideoTrackCandidate) t2).getBitrate());
            }
        };
        final Comparator comparator2 = new Comparator() {
            @Override
            public final int compare(Object t, Object t2) {
                int compare = comparator.compare(t, t2);
                return compare != 0 ? compare : yj1.o(-((YoutubeVideoTrackCandidate) t).getTrackIndex(), -((YoutubeVideoTrackCandidate) t2).getTrackIndex());
            }
        };
        ig0 matchIterator = new ig0(matching);
        Object next = !matchIterator.hasNext() ? null : matchIterator.next();
        if (next != null) {
            Object best = next;
            while (matchIterator.hasNext()) {
                Object next2 = matchIterator.next();
                // Strict comparison keeps the earlier candidate on a full tie, such as equal track
                // indexes in different groups.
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
        // A target of zero or below never matches, so apply returns false for it.
        return youtubeVideoTrackCandidate.getSupported() && youtubeVideoTrackCandidate.getHeight() == i && i > 0;
    }
}
