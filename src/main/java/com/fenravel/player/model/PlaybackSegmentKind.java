/*
 * Kinds of skippable playback segment; getEntries returns a list built once from values(), in
 * declaration order.
 */
package com.fenravel.player.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlaybackSegmentKind {
  INTRO,
  RECAP,
  CREDITS;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
