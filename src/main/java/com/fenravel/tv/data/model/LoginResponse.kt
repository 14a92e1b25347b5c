/*
 * Serializable login reply; every field has a default, so an empty object decodes with ok false
 * and a null user, service and connection.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val ok: Boolean = false,
    val superAdmin: Boolean = false,
    val user: User? = null,
    val managedAccess: Boolean = false,
    val connectionPending: Boolean = false,
    val service: ManagedServiceInfo? = null,
    val connection: ManagedConnectionInfo? = null,
)
