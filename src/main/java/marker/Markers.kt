package marker

/**
 * Marks the app's activity base class. Nothing reads it.
 */
@Target(AnnotationTarget.CLASS)
annotation class ActivityMarker

/**
 * Marks the callbackFlow-based click API in app.click. Nothing reads it.
 */
@Target(AnnotationTarget.FUNCTION)
annotation class ClickFlowApi
