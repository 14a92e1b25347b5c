/*
 * Checks that VodInfo and SeriesInfo fall back to a default TitleMeta when info is not an object
 * or a field in it has the wrong type.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class TitleMetaSerializerTest {
    @Test
    fun nonObjectInfoGivesDefault() {
        assertEquals(TitleMeta(), Json.decodeFromString<VodInfo>("""{"info":[]}""").info)
    }

    @Test
    fun undecodableInfoGivesDefault() {
        assertEquals(TitleMeta(), Json.decodeFromString<SeriesInfo>("""{"info":{"name":"A","plot":{}}}""").info)
    }
}
