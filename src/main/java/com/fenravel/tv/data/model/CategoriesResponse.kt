/*
 * Holds the decoded movie, series and live category lists, and any missing key becomes an empty
 * list.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CategoriesResponse(
    val movie:  List<Category> = emptyList(),
    val series: List<Category> = emptyList(),
    val live:   List<Category> = emptyList()
)
