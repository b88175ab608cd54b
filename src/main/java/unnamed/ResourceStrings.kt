package unnamed

/**
 * Accessor of the app's hidden strings. No decoder ships with this code: each call gives back
 * its argument as it is.
 */
object ResourceStrings {
    @JvmStatic
    fun decode(value: String): String = value

    @JvmStatic
    fun lookup(value: String): String = value

    @JvmStatic
    fun getString(value: String): String = value
}
