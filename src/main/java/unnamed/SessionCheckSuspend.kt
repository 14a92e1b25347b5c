/*
 * Defines HomeViewModel extensions for checking the session, refreshing the catalog, logging out,
 * resetting and polling login.
 */
package unnamed

import kotlinx.coroutines.delay

/**
 * Checks the fields in order: renewal required, then unauthenticated (log out), then a profile
 * (apply it and bootstrap), otherwise load profiles. Loading is cleared on every path.
 */
suspend fun HomeViewModel.checkSession() {
    try {
        val session = repository.api.fetchMe()
        if (session.renewalRequired) {
            this.error = "A renovação ainda não foi reconhecida. Tente novamente em alguns instantes."
        } else if (!session.authenticated) {
            logoutLocal()
        } else if (session.profile != null) {
            refreshing = session.capabilities.youtubeConfigured
            catalogGen = session.catalogGen
            repository.profile = session.profile
            // Bootstrap runs only after the cache has been emptied.
            repository.clearCache()
            bootstrap()
        } else {
            loadProfiles()
        }
    } catch (_: UnauthorizedException) {
        logoutLocal()
    } catch (error: HttpException) {
        if (error.errorCode == "client_expired") {
            this.error = "A renovação ainda não foi reconhecida. Tente novamente em alguns instantes."
        } else {
            this.error = "Não foi possível verificar agora. Confira sua conexão e tente novamente."
        }
    } catch (_: Exception) {
        this.error = "Não foi possível verificar agora. Confira sua conexão e tente novamente."
    } finally {
        loading = false
    }
}

suspend fun HomeViewModel.checkForRefresh() {
    maybeRefresh()
}

suspend fun HomeViewModel.refreshCatalog() {
    loading = true
    try {
        repository.refreshSession(catalogGen)
        // The count increases only when the session refresh returns without throwing.
        count++
    } catch (error: Exception) {
        this.error = errorMessage(error)
    } finally {
        loading = false
    }
}

suspend fun HomeViewModel.logoutAndClose() {
    repository.logout()
    closed = false
}

suspend fun HomeViewModel.resetSession() {
    connectionJob?.cancel()
    loginJob?.cancel()
    loginJob = null
    repository.logout()
    resetForm()
    profiles = emptyList()
    currentItem.value = null
    currentRoute = "home"
    service.value = null
    refreshing = false
    error = null
    screen = ConnectionState.LOGIN
}

suspend fun HomeViewModel.performLoginSilently() {
    performLogin(false)
}

suspend fun HomeViewModel.pollConnection() {
    // Waits 5 seconds before each silent login attempt. The loop stops once the screen leaves the
    // pending state.
    while (screen == ConnectionState.CONNECTION_PENDING) {
        delay(5_000)
        performLogin(false)
    }
}
