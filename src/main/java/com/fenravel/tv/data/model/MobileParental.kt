/*
 * Holds one serializable on/off flag; if it is missing from input, it decodes as false.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MobileParental(
    val enabled: Boolean = false
)
