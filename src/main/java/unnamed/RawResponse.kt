package unnamed

/** A backend answer as ApiCallSuspend reads it: the status, the headers and the body's bytes. */
class RawResponse(val status: Int, val headers: Map<String, List<String>>, val body: ByteArray)
