/*
 * Stateless rules for the playback overlay. overlay picks the overlay to show from the active
 * segment, next-episode and lock-overlay inputs. focusTarget maps that overlay and control
 * visibility to the element that should get focus. segmentLabel gives the Portuguese text for the
 * skip button.
 */
package com.fenravel.player.policies;

import com.fenravel.player.model.PlaybackSegmentKind;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class PlaybackOverlayPolicy {
  public static final int $stable = 0;
  public static final PlaybackOverlayPolicy INSTANCE = new PlaybackOverlayPolicy();

  private PlaybackOverlayPolicy() {
  }

  public final Overlay overlay(
    PlaybackSegmentKind activeSegment,
    boolean hasNextEpisode,
    boolean lockOverlayManuallyShown
  ) {
    // The manually shown lock overlay suppresses all others. A CREDITS segment with a next episode
    // still gives SKIP_SEGMENT, because segments are checked before the next episode.
    if (lockOverlayManuallyShown) {
      return Overlay.NONE;
    } else if (activeSegment != null) {
      return Overlay.SKIP_SEGMENT;
    } else {
      return hasNextEpisode ? Overlay.NEXT_EPISODE : Overlay.NONE;
    }
  }

  public final FocusTarget focusTarget(boolean controlsVisible, Overlay overlay) {
    FocusTarget target;
    // A NEXT_EPISODE overlay has no focus target of its own, so it falls through to PLAY or ROOT.
    if (overlay == Overlay.SKIP_SEGMENT) {
      target = FocusTarget.SKIP_SEGMENT;
    } else if (controlsVisible) {
      target = FocusTarget.PLAY;
    } else {
      target = FocusTarget.ROOT;
    }

    return target;
  }

  public final String segmentLabel(PlaybackSegmentKind kind) {
    String label;
    // A null kind makes this enum switch throw NullPointerException.
    switch (kind) {
      case INTRO:
        label = "Pular abertura";
        break;
      case RECAP:
        label = "Pular recapitulação";
        break;
      case CREDITS:
        label = "Pular créditos";
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    return label;
  }

  public enum Overlay {
    NONE,
    SKIP_SEGMENT,
    NEXT_EPISODE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
      return $ENTRIES;
    }
  }

  public enum FocusTarget {
    ROOT,
    PLAY,
    SKIP_SEGMENT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
      return $ENTRIES;
    }
  }
}
