package response

/** The envelope every gateway answer comes in: a code (success or not), a message and the data. */
abstract class ApiResponse2<T> {

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String

    abstract fun getResponseData(): T

    abstract fun isSuccess(): Boolean
}
