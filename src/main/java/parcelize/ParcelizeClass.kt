package parcelize

/**
 * Marks beans that write their own Parcelable code (writeToParcel and CREATOR by hand), which
 * kotlinx.parcelize.Parcelize would reject. Nothing reads it.
 */
@Target(AnnotationTarget.CLASS)
annotation class ParcelizeClass
