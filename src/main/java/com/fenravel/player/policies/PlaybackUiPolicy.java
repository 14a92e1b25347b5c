/*
 * Stateless playback UI rules: a 12000 ms tune timeout constant and a loading check.
 */
package com.fenravel.player.policies;

public final class PlaybackUiPolicy {
  public static final int $stable = 0;
  public static final PlaybackUiPolicy INSTANCE = new PlaybackUiPolicy();
  public static final long TUNE_TIMEOUT_MS = 12000L;

  private PlaybackUiPolicy() {
  }

  public final boolean isLoading(int playbackState, boolean isPlaying, boolean userPaused) {
    // userPaused overrides everything: (2, true, false) counts as loading, (1, false, true) does
    // not.
    return !userPaused && (playbackState == 2 || playbackState == 1 && !isPlaying);
  }
}
