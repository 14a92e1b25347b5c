package unnamed

/**
 * Which screen the app shows: starting up, signing in, waiting for the connection to be
 * approved, choosing a profile, browsing, renewing the subscription, or offline.
 */
enum class ConnectionState {
    BOOT,
    LOGIN,
    CONNECTION_PENDING,
    PROFILES,
    BROWSE,
    RENEWAL,
    OFFLINE,
}
