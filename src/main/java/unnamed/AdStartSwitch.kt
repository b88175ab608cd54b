package unnamed

object AdStartSwitch {
    /**
     * The start ad is shown after launch once the ad SDK holds a config with a start activity.
     */
    fun isEnabled(): Boolean = AdSdk.getConfig()?.startActivityClass != null
}
