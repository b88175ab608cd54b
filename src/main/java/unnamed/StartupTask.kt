package unnamed

/**
 * The start-up step every process runs once the app's context is set: it marks that phase in [AppStartup].
 */
class StartupTask : Runnable {
    override fun run() {
        AppStartup.onTask()
    }
}
