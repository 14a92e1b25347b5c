package unnamed

/**
 * Where playback of a title stands, under its "<kind>:<id>" key: position and duration in seconds,
 * when it was saved, and for a series the episode and the set of watched episodes.
 */
data class PlaybackPosition(
    val key: String,
    val position: Long,
    val duration: Long,
    val updatedAt: Long,
    val episodeId: Long,
    val season: Int,
    val episodeNum: Int,
    val epTitle: String,
    val ext: String,
    val episodeImage: String,
    val watchedEpisodes: Set<String>,
) {
    // A series' progress points at an episode; any title's needs a position to resume from.
    fun isValidFor(kind: MediaKind): Boolean = position > 0L && (kind != MediaKind.SERIES || episodeId > 0L)
}
