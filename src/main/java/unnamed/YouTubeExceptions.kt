package unnamed

/** A YouTube reply the client cannot read: an unknown layout or a missing required field. */
class YouTubeParseException(message: String) : Exception(message)

/** A YouTube request that failed for this request alone: a client-error status or missing or mismatched metadata. */
class YouTubeMetadataException(message: String) : Exception(message)
