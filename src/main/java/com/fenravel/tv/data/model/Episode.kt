/*
 * Holds one episode decoded with kotlinx.serialization, with lenient serializers for loosely typed
 * id, number and season fields. The nested EpisodeInfo supplies the duration text and seconds that
 * getMinutes turns into whole minutes.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.LenientStringSerializer

@Serializable
data class Episode(
    @Serializable(with = LenientStringSerializer::class) val id: String = "",
    val title: String = "",
    @Serializable(with = LenientStringSerializer::class)
    @SerialName("episode_num") val episodeNum: String = "",
    @Serializable(with = LenientStringSerializer::class) val season: String = "",
    @SerialName("container_extension") val containerExtension: String? = null,
    val audioVariants: List<AudioVariant> = emptyList(),
    @Serializable(with = EpisodeInfoSerializer::class) val info: EpisodeInfo = EpisodeInfo()
) {
    // Uses duration_secs when positive, otherwise reads the colon-separated duration text.
    fun getMinutes(): Int {
        val seconds = info.durationSecs.toDoubleOrNull()
        // The division is truncated, so 5430 seconds gives 90 and 59 gives 0.
        if (seconds != null && seconds > 0) return (seconds / 60.0).toInt()
        
        // Non-numeric pieces are dropped before the count, so "01:30:00" gives [1, 30, 0] and 90
        // minutes, "45:10" gives 45, and blank text gives 0.
        val parts = info.duration.split(':').mapNotNull { it.trim().toIntOrNull() }
        return when (parts.size) {
            3 -> (parts[0] * 60) + parts[1]
            2 -> parts[0]
            else -> 0
        }
    }
}
