package unnamed

/** The app update: none offered, offered (PROMPT), being downloaded, or failed. */
enum class DownloadState { NONE, PROMPT, DOWNLOADING, ERROR }
