/*
 * Read-only suggested video: id, title, channel, live flag, seconds and thumbnail.
 */
package com.fenravel.player.panels;

public interface SuggestionVideo {
  String getId();

  String getTitle();

  String getChannelTitle();

  boolean isLive();

  int getDurationSeconds();

  String getThumbnail();
}
