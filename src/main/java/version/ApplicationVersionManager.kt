package version

/** Holds the build status App sets at start-up (1 = the released build). */
object ApplicationVersionManager {

    private var buildStatus = 0

    fun setBuildStatus(status: Int) {
        buildStatus = status
    }

    fun getBuildStatus(): Int = buildStatus
}
