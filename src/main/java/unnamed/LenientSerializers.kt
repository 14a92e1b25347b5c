package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/*
 * The backend sends ids, numbers and times as JSON strings or numbers, and null or other shapes
 * where a value is missing. These read whatever primitive comes as the field's type and fall back
 * to the field's empty value; non-JSON formats read the plain type.
 */

private val JsonElement.text: String?
    get() = if (this is JsonPrimitive && this !is JsonNull) content else null

/** Any JSON primitive as its text (`12` and `"12"` both give "12"); null or non-primitives give "". */
object LenientStringSerializer : KSerializer<String> {
    override val descriptor = PrimitiveSerialDescriptor("unnamed.LenientString", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String =
        if (decoder is JsonDecoder) decoder.decodeJsonElement().text.orEmpty() else decoder.decodeString()

    override fun serialize(encoder: Encoder, value: String) = encoder.encodeString(value)
}

typealias FlexibleStringSerializer = LenientStringSerializer
typealias CategoryIdSerializer = LenientStringSerializer
typealias IdSerializer = LenientStringSerializer
typealias StringIdSerializer = LenientStringSerializer
typealias TimestampSerializer = LenientStringSerializer

/** A number or numeric string (`7.5`, `"7.5"`); anything else, "" and null included, gives 0.0. */
object LenientDoubleSerializer : KSerializer<Double> {
    override val descriptor = PrimitiveSerialDescriptor("unnamed.LenientDouble", PrimitiveKind.DOUBLE)

    override fun deserialize(decoder: Decoder): Double =
        if (decoder is JsonDecoder) decoder.decodeJsonElement().text?.toDoubleOrNull() ?: 0.0 else decoder.decodeDouble()

    override fun serialize(encoder: Encoder, value: Double) = encoder.encodeDouble(value)
}

typealias RatingSerializer = LenientDoubleSerializer

/**
 * An array of strings, or one string for a one-element list; blank entries are dropped, and null
 * or other shapes give an empty list.
 */
object StringListSerializer : KSerializer<List<String>> {
    private val list = ListSerializer(String.serializer())

    override val descriptor = list.descriptor

    override fun deserialize(decoder: Decoder): List<String> {
        if (decoder !is JsonDecoder) return list.deserialize(decoder)
        val element = decoder.decodeJsonElement()
        val items = if (element is JsonArray) element.map { it.text } else listOf(element.text)
        return items.filterNotNull().filter { it.isNotBlank() }
    }

    override fun serialize(encoder: Encoder, value: List<String>) = list.serialize(encoder, value)
}

typealias BackdropPathSerializer = StringListSerializer
