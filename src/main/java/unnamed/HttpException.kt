package unnamed

/**
 * A backend answer with a non-2xx status: [code] is the HTTP status and [errorCode] the body's
 * "error" string (UiHelpers2.parseErrorCode).
 */
class HttpException(val code: Int, val errorCode: String) : RuntimeException("HTTP $code $errorCode")
