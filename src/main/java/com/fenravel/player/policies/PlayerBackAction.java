/*
 * Three possible back-press outcomes; getEntries returns them as a list built once from values().
 */
package com.fenravel.player.policies;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlayerBackAction {
  SHOW_LOCK_AFFORDANCE,
  LEAVE_FULLSCREEN,
  EXIT_PLAYER;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
