package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable
import unnamed.StringIdSerializer

/** Single entry in the user's personal list, identified by its (type, id) pair.
 *  `id` is read and written through a custom serializer. */
@Serializable
data class MyListEntry(
    val type: String = "",
    @Serializable(with = StringIdSerializer::class)
    val id: String = "",
)
