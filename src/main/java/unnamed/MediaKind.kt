package unnamed

/** The three catalog kinds. */
enum class MediaKind { MOVIE, SERIES, LIVE }
