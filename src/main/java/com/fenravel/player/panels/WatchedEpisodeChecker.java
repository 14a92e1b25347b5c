/*
 * Single predicate reporting whether a given PlayerQueueItem episode is contained.
 */
package com.fenravel.player.panels;

public interface WatchedEpisodeChecker {
  boolean containsEpisode(PlayerQueueItem item);
}
