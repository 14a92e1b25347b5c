package unnamed

import kotlinx.coroutines.delay

/**
 * A pending renewal is checked before authentication, so it shows a retry message rather than
 * logging out.
 */
suspend fun HomeViewModel.checkSession() {
    try {
        val session = repository.api.fetchMe()
        if (session.renewalRequired) {
            showError("A renovação ainda não foi reconhecida. Tente novamente em alguns instantes.")
        } else if (!session.authenticated) {
            logoutLocal()
        } else if (session.profile != null) {
            setRefreshing(session.capabilities.youtubeConfigured)
            catalogGen = session.catalogGen
            repository.profile = session.profile
            // The cache is cleared after the new profile and catalog generation are set, so
            // bootstrap reloads with them.
            repository.clearCache()
            bootstrap()
        } else {
            loadProfilesAndGo()
        }
    } catch (_: UnauthorizedException) {
        logoutLocal()
    } catch (error: HttpException) {
        // A "client_expired" error shows the same renewal message as a pending renewal.
        if (error.errorCode == "client_expired") {
            showError("A renovação ainda não foi reconhecida. Tente novamente em alguns instantes.")
        } else {
            showError("Não foi possível verificar agora. Confira sua conexão e tente novamente.")
        }
    } catch (_: Exception) {
        showError("Não foi possível verificar agora. Confira sua conexão e tente novamente.")
    } finally {
        // Loading is cleared on every outcome, including logout and errors.
        setLoading(false)
    }
}

suspend fun HomeViewModel.checkForRefresh() {
    maybeRefresh()
}

suspend fun HomeViewModel.refreshCatalog() {
    setLoading(true)
    try {
        repository.refresh()
        setCount(getCount() + 1)
    } catch (error: Exception) {
        setError(error.errorMessage())
    } finally {
        setLoading(false)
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
    clearSearch()
    setProfiles(emptyList())
    currentItem.value = null
    currentRoute.value = "home"
    service.value = null
    setRefreshing(false)
    setError(null)
    setScreen(ConnectionState.LOGIN)
}

suspend fun HomeViewModel.performLoginSilently() {
    performLogin(silent = true)
}

suspend fun HomeViewModel.pollConnection() {
    // The screen is rechecked after each attempt, and the first attempt waits 5 seconds.
    while (getScreen() == ConnectionState.CONNECTION_PENDING) {
        delay(5_000)
        performLogin(silent = false)
    }
}
