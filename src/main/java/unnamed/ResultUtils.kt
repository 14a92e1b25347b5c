package unnamed

/**
 * Boxes a coroutine body's outcome (a value, or kotlin's failure holder) as a [Result], which Java
 * can't do itself (`Result.box-impl`).
 */
object ResultUtils {
    // Result.success keeps the outcome as the Result's value, so a failure holder stays a failure.
    @JvmStatic
    @JvmName("box")
    fun box(outcome: Any?): Result<Any?>? = Result.success(outcome)
}
