package unnamed

/** What HomeViewModel.checkForUpdate found. */
enum class UpdateCheckResult { UPDATE_AVAILABLE, UP_TO_DATE, ERROR }
