package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

/** Parental control state shown in the settings UI. */
@Serializable
data class ParentalState(
    val enabled: Boolean = false,
    val hasPin: Boolean = false,
    val adultAvailable: Boolean = true,
)
