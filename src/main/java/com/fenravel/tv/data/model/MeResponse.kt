/*
 * Holds the decoded session reply: user, profile, managed service and capabilities. Any absent key
 * takes its default of false, empty text, zero, null or an empty Capabilities.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

/**
 * Under default Json settings, encoding leaves out fields still equal to their defaults.
 */
@Serializable
data class MeResponse(
    val authenticated: Boolean = false,
    val renewalRequired: Boolean = false,
    val reason: String = "",
    val superAdmin: Boolean = false,
    val user: User? = null,
    val profile: Profile? = null,
    val catalogGen: Long = 0,

    val managedAccess: Boolean = false,

    val connectionPending: Boolean = false,

    val service: ManagedServiceInfo? = null,
    val connection: ManagedConnectionInfo? = null,
    val csrfToken: String = "",

    val capabilities: Capabilities = Capabilities()
)
