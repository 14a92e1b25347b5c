/*
 * Describes one category decoded from JSON, mapping the snake_case keys to Kotlin properties.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.CategoryIdSerializer

/**
 * The id is read through a custom serializer, and absent fields default to empty strings and false
 * flags.
 */
@Serializable
data class Category(
    @Serializable(with = CategoryIdSerializer::class)
    @SerialName("category_id")   val categoryId:   String  = "",
    @SerialName("category_name") val categoryName: String  = "",
    val adult: Boolean = false,
    val kids:  Boolean = false
)
