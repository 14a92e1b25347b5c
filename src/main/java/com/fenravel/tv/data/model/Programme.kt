package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable
import unnamed.TimestampSerializer

// Start and stop are kept as text; the timestamp getters parse them and fall back to 0.
@Serializable
data class Programme(
    @Serializable(with = TimestampSerializer::class) val start: String = "",
    @Serializable(with = TimestampSerializer::class) val stop: String = "",
    val title: String = "",
    val desc: String = "",
) {
    /**
     * Parsed on every read, not cached; text with decimals or spaces also yields 0.
     */
    val startTs: Long get() = start.toLongOrNull() ?: 0L
    val stopTs: Long get() = stop.toLongOrNull() ?: 0L
}
