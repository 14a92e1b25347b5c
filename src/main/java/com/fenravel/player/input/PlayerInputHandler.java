/*
 * Contract that DpadInputHandler drives: it queries YouTube, live and duration state, and issues
 * commands to show controls, open panels, toggle play and seek by milliseconds.
 */
package com.fenravel.player.input;

public interface PlayerInputHandler {
  boolean isYoutube();

  boolean isLive();

  boolean isPlaying();

  long getDurationMs();

  long getCurrentPositionMs();

  void bump();

  void showControls();

  void hideControls();

  void openQuality();

  void openSuggestions();

  void openEpg();

  void openEpisodes();

  void openInfo();

  void playNext();

  void toggleSaved();

  void togglePlay();

  void seekBy(long deltaMs);

  void seekTo(long positionMs);

  void back();
}
