package util

object TimeUtils {

    /**
     * Current time in milliseconds.
     */
    fun currentTimestamp(): Long = System.currentTimeMillis()
}
