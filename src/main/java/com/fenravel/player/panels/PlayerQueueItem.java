/*
 * Read-only queue entry with id, title, season, episode number and minutes.
 */
package com.fenravel.player.panels;

public interface PlayerQueueItem {
  String getId();

  String getTitle();

  String getSeason();

  String getEpisodeNum();

  int getMinutes();
}
