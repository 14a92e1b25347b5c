package com.fenravel.player.model

import kotlinx.serialization.Serializable

/**
 * The direct segment lookup an intro_segments response may carry: the title's IMDb id and, for
 * an episode, its season and number, with the runtime in seconds when known.
 */
@Serializable
class IntroDirectLookup(
    val imdbId: String = "",
    val season: Int? = null,
    val episode: Int? = null,
    val duration: Int? = null,
)
