package com.fenravel.player.model;

import unnamed.EnumEntries;
import unnamed.ScopeProvider;

/**
 * Each kind has its own skip label in PlaybackOverlayPolicy.segmentLabel.
 */
public enum PlaybackSegmentKind {
  INTRO,
  RECAP,
  CREDITS;

  private static final EnumEntries $ENTRIES = ScopeProvider.entriesOf(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
