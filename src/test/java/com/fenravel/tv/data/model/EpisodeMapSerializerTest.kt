/*
 * Decodes SeriesInfo wrappers around several shapes of the episodes value and compares only the
 * episode ids in each season.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class EpisodeMapSerializerTest {
    private fun episodes(json: String) = Json.decodeFromString<SeriesInfo>("""{"episodes":$json}""").episodes

    private fun ids(map: Map<String, List<Episode>>) = map.mapValues { (_, list) -> list.map { it.id } }

    @Test
    fun seasonMapDropsBadEpisodesAndEmptySeasons() {
        // Season 1 keeps a and drops the entry without an id, season 2's object values are read as
        // its episodes, and season 3 holds only a number, so it is left out.
        val map = episodes("""{"1":[{"id":"a"},{"title":5}],"2":{"x":{"id":"b"}},"3":[7]}""")
        assertEquals(mapOf("1" to listOf("a"), "2" to listOf("b")), ids(map))
    }

    @Test
    fun flatArrayGroupsBySeasonWithBlankAsFirst() {
        // Seasons given as the number 2 and the string "2" share the key "2", and the episode with
        // no season goes to "1".
        val map = episodes("""[{"id":"a","season":2},{"id":"b"},{"id":"c","season":"2"}]""")
        assertEquals(mapOf("2" to listOf("a", "c"), "1" to listOf("b")), ids(map))
    }

    @Test
    fun otherShapesGiveNoSeasons() {
        assertEquals(emptyMap<String, List<Episode>>(), episodes("false"))
    }
}
