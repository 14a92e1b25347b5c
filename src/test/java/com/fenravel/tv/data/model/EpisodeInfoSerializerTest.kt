/*
 * Checks that an Episode still decodes, with a default EpisodeInfo, when its info is a JSON array
 * or holds a field of the wrong type.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class EpisodeInfoSerializerTest {
    @Test
    fun nonObjectInfoGivesDefault() {
        assertEquals(EpisodeInfo(), Json.decodeFromString<Episode>("""{"id":"1","info":[]}""").info)
    }

    @Test
    fun undecodableInfoGivesDefault() {
        assertEquals(EpisodeInfo(), Json.decodeFromString<Episode>("""{"id":"1","info":{"plot":[1]}}""").info)
    }
}
