/*
 * Lists the heights of the current video tracks and pins video playback to one chosen height
 * through Media3 track selection overrides. videoCandidates flattens each video track group of the
 * player's current tracks into YoutubeVideoTrackCandidate records, numbering groups by their
 * position among video groups only. supportedHeights reads those records. apply hands them to
 * selectYoutubeManualTrack and maps the winner back to its group by filtering the groups in the
 * same way, so both filters must stay identical.
 */
package com.fenravel.player.core.media;

import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import unnamed.YoutubeFieldMapper;

public final class YoutubeQualitySelection {
    public static final int $stable = 0;
    public static final YoutubeQualitySelection INSTANCE = new YoutubeQualitySelection();

    private YoutubeQualitySelection() {
    }

    /**
     * True only for heights above zero; Media3 reports an unknown height as Format.NO_VALUE, which
     * is negative.
     */
    public static boolean isPositiveHeight(int i) {
        return supportedHeights$lambda$0(i);
    }

    private static final boolean supportedHeights$lambda$0(int i) {
        return i > 0;
    }

    /**
     * Type 2 is Media3's video track type. Each candidate carries its group's index within the
     * video-only list, its track index inside that group, the format's height and bitrate, and
     * whether the player can play it. A group with no tracks adds nothing.
     */
    private final List<YoutubeVideoTrackCandidate> videoCandidates(Player player) {
        ImmutableList<Tracks.Group> groups = player.getCurrentTracks().getGroups();
        groups.getClass();
        ArrayList arrayList = new ArrayList();
        int size = groups.size();
        int i = 0;
        while (i < size) {
            Object obj = groups.get(i);
            i++;
            if (((Tracks.Group) obj).getType() == 2) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        int size2 = arrayList.size();
        int i2 = 0;
        int i3 = 0;
        while (i2 < size2) {
            Object obj2 = arrayList.get(i2);
            i2++;
            int i4 = i3 + 1;
            // Guards the running group index against int overflow, throwing an ArithmeticException
            // instead of wrapping.
            if (i3 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Tracks.Group group = (Tracks.Group) obj2;
            IntRange range = RangesKt.until(0, group.length);
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            IntIterator it = range.iterator();
            while (it.hasNext()) {
                int nextInt = it.nextInt();
                Format trackFormat = group.getTrackFormat(nextInt);
                trackFormat.getClass();
                arrayList3.add(new YoutubeVideoTrackCandidate(i3, nextInt, trackFormat.height, trackFormat.bitrate, group.isTrackSupported(nextInt)));
            }
            CollectionsKt.addAll(arrayList2, arrayList3);
            i3 = i4;
        }
        return arrayList2;
    }

    /**
     * Returns true when new parameters were applied. Returns false when no candidate matched, and
     * then the player's parameters stay as they were, including any earlier override.
     */
    public final boolean apply(Player player, Integer targetHeight) {
        player.getClass();
        TrackSelectionParameters.Builder buildUpon = player.getTrackSelectionParameters().buildUpon();
        buildUpon.getClass();
        // Clears earlier video overrides, size limits and forced bitrate modes and re-enables
        // video, so a null target means automatic selection.
        TrackSelectionParameters.Builder trackTypeDisabled = buildUpon.clearOverridesOfType(2).clearVideoSizeConstraints().setForceHighestSupportedBitrate(false).setForceLowestBitrate(false).setTrackTypeDisabled(2, false);
        trackTypeDisabled.getClass();
        if (targetHeight == null) {
            player.setTrackSelectionParameters(trackTypeDisabled.build());
            return true;
        }
        ImmutableList<Tracks.Group> groups = player.getCurrentTracks().getGroups();
        groups.getClass();
        ArrayList arrayList = new ArrayList();
        int size = groups.size();
        int i = 0;
        while (i < size) {
            Object obj = groups.get(i);
            i++;
            if (((Tracks.Group) obj).getType() == 2) {
                arrayList.add(obj);
            }
        }
        YoutubeVideoTrackCandidate selectYoutubeManualTrack = YoutubeQualitySelectionKt.selectYoutubeManualTrack(videoCandidates(player), targetHeight);
        if (selectYoutubeManualTrack == null) {
            return false;
        }
        // The candidate's group index counts video groups only, so it is looked up in the filtered
        // list rather than in all groups; a missing group returns false.
        Tracks.Group group = (Tracks.Group) CollectionsKt.getOrNull(arrayList, selectYoutubeManualTrack.getGroupIndex());
        if (group == null) {
            return false;
        }
        trackTypeDisabled.addOverride(new TrackSelectionOverride(group.getMediaTrackGroup(), selectYoutubeManualTrack.getTrackIndex()));
        player.setTrackSelectionParameters(trackTypeDisabled.build());
        return true;
    }

    /**
     * Duplicate heights collapse into one entry and first-seen order is kept; the last filter runs
     * a YoutubeFieldMapper predicate on each height.
     */
    public final Set<Integer> supportedHeights(Player player) {
        player.getClass();
        Sequence candidates = CollectionsKt.asSequence(videoCandidates(player));
        YoutubeQualitySelection$supportedHeights$1 youtubeQualitySelection$supportedHeights$1 = YoutubeQualitySelection$supportedHeights$1.INSTANCE;
        youtubeQualitySelection$supportedHeights$1.getClass();
        Sequence supportedOnly = SequencesKt.filter(candidates, youtubeQualitySelection$supportedHeights$1);
        YoutubeQualitySelection$supportedHeights$2 youtubeQualitySelection$supportedHeights$2 = YoutubeQualitySelection$supportedHeights$2.INSTANCE;
        youtubeQualitySelection$supportedHeights$2.getClass();
        return SequencesKt.toSet(SequencesKt.filter(SequencesKt.map(supportedOnly, youtubeQualitySelection$supportedHeights$2), new YoutubeFieldMapper(13)));
    }
}
