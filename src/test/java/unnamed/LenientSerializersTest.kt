/*
 * Decodes JSON objects with a single key into the app's models, using the default Json instance,
 * and checks the lenient field rules. A text field takes a number as its text and null as empty. A
 * double field parses numeric text and turns other text into 0.0. A list field takes one string as
 * one item, drops blank and null entries, and reads null as empty. Since only one key is given,
 * the models' other properties need defaults.
 */
package unnamed

import com.fenravel.tv.data.model.Category
import com.fenravel.tv.data.model.MediaItem
import com.fenravel.tv.data.model.Programme
import com.fenravel.tv.data.model.TitleMeta
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class LenientSerializersTest {
    @Test
    fun stringFieldReadsNumberAsText() {
        assertEquals("12", Json.decodeFromString<Category>("""{"category_id":12}""").categoryId)
    }

    @Test
    fun stringFieldReadsNullAsEmpty() {
        assertEquals("", Json.decodeFromString<Programme>("""{"start":null}""").start)
    }

    @Test
    fun doubleFieldReadsNumericText() {
        assertEquals(7.5, Json.decodeFromString<MediaItem>("""{"rating":"7.5"}""").rating, 0.0)
    }

    @Test
    fun doubleFieldReadsNonNumericTextAsZero() {
        assertEquals(0.0, Json.decodeFromString<TitleMeta>("""{"rating":""}""").rating, 0.0)
    }

    @Test
    fun listFieldReadsOneStringAsOneItem() {
        assertEquals(listOf("b.jpg"), Json.decodeFromString<TitleMeta>("""{"backdrop_path":"b.jpg"}""").backdropPath)
    }

    @Test
    fun listFieldDropsBlankAndNullEntries() {
        assertEquals(listOf("b.jpg"), Json.decodeFromString<MediaItem>("""{"backdrop_path":["",null,"b.jpg"]}""").backdropPath)
    }

    @Test
    fun listFieldReadsNullAsEmpty() {
        assertEquals(emptyList<String>(), Json.decodeFromString<MediaItem>("""{"backdrop_path":null}""").backdropPath)
    }
}
