package com.fenravel.player.input;

final class PlayerDimensCompat {
  /** Seek step for playback, in milliseconds. */
  public static final long PlayerSeekStepMs = 10000L;

  public static final PlayerDimensCompat INSTANCE = new PlayerDimensCompat();

  private PlayerDimensCompat() {
  }
}
