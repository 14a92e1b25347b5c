package unnamed

/** The three catalog kinds; [key] is the kind's name in the backend's types and keys. */
enum class MediaKind(val key: String) { MOVIE("movie"), SERIES("series"), LIVE("live") }
