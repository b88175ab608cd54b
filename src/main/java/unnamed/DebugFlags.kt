package unnamed

/**
 * The build's debug flag: this is a release build.
 */
object DebugFlags {
    fun isDebug(): Boolean = false
}
