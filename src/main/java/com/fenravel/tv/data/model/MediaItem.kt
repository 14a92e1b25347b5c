/*
 * Defines a serializable content card decoded from a catalog feed, where nearly every field has a
 * default so missing keys still decode. Sort and search values (timestamp, search key, release
 * month index) are computed lazily and kept after first use, while artwork URLs and the id are
 * worked out again on each access. The kind field is not decoded and starts as MOVIE, so callers
 * must set it after decoding for id to return the series id.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import unnamed.BackdropPathSerializer
import unnamed.CategoryIdSerializer
import unnamed.MediaKind
import unnamed.RatingSerializer
import unnamed.resolveArtworkToken
import unnamed.resolveImageUrl

/** Unified content card; [id] is the series id for series items and the stream id otherwise. */
@Serializable
data class MediaItem(
    val name: String = "",
    val title: String = "",
    val year: String = "",
    @SerialName("stream_id") val streamId: Long = 0,
    @SerialName("series_id") val seriesId: Long = 0,
    @SerialName("stream_icon") val streamIcon: String = "",
    val cover: String = "",
    val thumbnail: String = "",
    @SerialName("artwork_token") val artworkToken: String = "",
    @SerialName("backdrop_artwork_token") val backdropArtworkToken: String = "",
    val plot: String = "",
    val genre: String = "",
    val cast: String = "",
    val director: String = "",
    @Serializable(with = RatingSerializer::class) val rating: Double = 0.0,
    val added: String = "",
    @SerialName("last_modified") val lastModified: String = "",
    @Serializable(with = CategoryIdSerializer::class) @SerialName("category_id") val categoryId: String = "",
    @SerialName("container_extension") val containerExtension: String? = null,
    @Serializable(with = BackdropPathSerializer::class) @SerialName("backdrop_path") val backdropPath: List<String> = emptyList(),
    @SerialName("epg_channel_id") val epgChannelId: String? = null,
    @SerialName("release_date") val releaseDate: String = "",
    @SerialName("releaseDate") val releaseDateAlt: String = "",
    @SerialName("kind") val wireKind: String = "",
    val variants: List<LiveVariant> = emptyList(),
    val audioVariants: List<AudioVariant> = emptyList(),
) {
    /**
     * Not filled by deserialization and independent of wireKind; reassigning it after id has been
     * read changes what later id calls return.
     */
    @Transient var kind: MediaKind = MediaKind.MOVIE

    /** `added` (or `lastModified` when blank) parsed as a number; 0 when missing. Memoized once. */
    val addedTs: Long by lazy(LazyThreadSafetyMode.PUBLICATION) {
        added.ifBlank { lastModified }.toLongOrNull() ?: 0L
    }

    /** Lowercased, punctuation-stripped title for search. */
    val searchKey: String by lazy(LazyThreadSafetyMode.PUBLICATION) { normalizeTitle(displayTitle) }

    /**
     * Integer key for monthly bucketing: `(year * 12) + (month - 1)`.
     * Uses the release date's year and month (month defaults to June), else the mid-year of the
     * `year` column or the release date's first four digits, else `-1`.
     */
    val releaseMonthIndex: Int by lazy(LazyThreadSafetyMode.PUBLICATION) {
        val raw = releaseDate.ifBlank { releaseDateAlt }
        val ym = YEAR_MONTH.find(raw)?.let { m ->
            val y = m.groupValues[1].toIntOrNull()
            // A missing month counts as June, and an out-of-range one is clamped, so "2020-15"
            // gives month 12 and index 2020*12+11 = 24251.
            val mo = m.groupValues[2].toIntOrNull()?.coerceIn(1, 12) ?: 6
            // A year outside 1900..2200 gives null here, so the year-only fallback below is tried.
            if (y != null && y in 1900..2200) y * 12 + (mo - 1) else null
        }
        if (ym != null) return@lazy ym
        // The year column wins over the release date's first four digits; "1999" gives 1999*12+5 =
        // 23993, the June slot.
        val yearOnly = (year.trim().take(4).toIntOrNull() ?: raw.trim().take(4).toIntOrNull())
            ?.takeIf { it in 1900..2200 }
        yearOnly?.let { y -> y * 12 + 5 } ?: -1
    }

    val displayTitle: String get() = title.ifBlank { name }

    /** Backdrop artwork, falling back to the poster. */
    val backdrop: String
        get() = backdropArtworkToken.resolveArtworkToken().ifBlank { backdropPath.firstOrNull().orEmpty().resolveImageUrl() }
            .ifBlank { poster }

    /**
     * The artwork token is tried first, then the first non-blank of streamIcon, cover and
     * thumbnail; only that one path is resolved.
     */
    val poster: String
        get() = artworkToken.resolveArtworkToken()
            .ifBlank { streamIcon.ifBlank { cover }.ifBlank { thumbnail }.resolveImageUrl() }

    /**
     * Tests the raw fields instead of the resolved URLs, so nothing is resolved to answer it.
     */
    val hasArt: Boolean
        get() = artworkToken.isNotBlank() || backdropArtworkToken.isNotBlank() ||
            streamIcon.isNotBlank() || cover.isNotBlank() || thumbnail.isNotBlank() ||
            backdropPath.isNotEmpty()

    /**
     * Depends on the mutable kind, so the result can change if kind is reassigned.
     */
    val id: Long get() = if (kind == MediaKind.SERIES) seriesId else streamId

    companion object {
        private val YEAR_MONTH = Regex("(\\d{4})-(\\d{1,2})")
        private val NON_ALNUM = Regex("[^a-z0-9\\s]")
        private val SPACES = Regex("\\s+")

        /**
         * Lowercasing runs before stripping, so capitals survive; "Amélie: Part 2" becomes "am lie
         * part 2".
         */
        fun normalizeTitle(raw: String): String =
            raw.lowercase()
                .replace(NON_ALNUM, " ")
                .replace(SPACES, " ")
                .trim()
    }
}
