package com.fenravel.player.model

import kotlinx.serialization.Serializable

/**
 * The direct segment lookup an intro_segments response may carry; its fields come with the code
 * that reads them.
 */
@Serializable
class IntroDirectLookup
