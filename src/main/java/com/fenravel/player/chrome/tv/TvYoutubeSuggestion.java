/*
 * Read-only contract for a suggestion item that exposes an id, a thumbnail and a title.
 */
package com.fenravel.player.chrome.tv;

public interface TvYoutubeSuggestion {
    String getId();

    String getThumbnail();

    String getTitle();
}
