package unnamed

/** A search the YouTube home is built from, and the topic tag its results are given. */
data class TrendingQuery(val query: String, val tag: String)
