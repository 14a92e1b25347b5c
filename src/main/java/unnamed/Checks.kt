package unnamed

/**
 * The gate of HomeViewModel's update checks: when the last one ran (elapsedRealtime), null before
 * the first. [marker] and [kind] select the role of the merged class; only this one is built.
 */
class Checks(val marker: Char, val kind: Int) {
    var lastRun: Long? = null
}
