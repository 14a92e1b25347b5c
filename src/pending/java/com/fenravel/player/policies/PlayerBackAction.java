package com.fenravel.player.policies;

import unnamed.EnumEntries;
import unnamed.ScopeProvider;

/**
 * Possible results of a back press in the player.
 */
public enum PlayerBackAction {
  SHOW_LOCK_AFFORDANCE,
  LEAVE_FULLSCREEN,
  EXIT_PLAYER;

  private static final EnumEntries $ENTRIES = ScopeProvider.entriesOf(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
