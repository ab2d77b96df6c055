/*
 * Keeps MIME type strings as compile-time constants in a companion object. It also groups them
 * into the arrays that the video picker and the file picker offer.
 */
package app.solvalio

/**
 * The class has only companion members and is never instantiated, so the constants are reached as
 * MimeTypes.MIME_PDF and so on.
 */
abstract class MimeTypes {

    /**
     * Both picker functions build a new array on every call, so a caller can change the returned
     * array without affecting any other caller.
     */
    companion object {
        const val MIME_DOC = "application/msword"
        /**
         * The Office Open XML types sit beside the older DOC, XLS and PPT types in fileTypes, so
         * both generations of document are offered.
         */
        const val MIME_DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        const val MIME_MP4 = "video/mp4"
        /**
         * This is a wildcard for any video subtype, and videoTypes lists it after the specific
         * formats.
         */
        const val MIME_VIDEO_ANY = "video/*"
        const val MIME_FLV = "video/x-flv"
        const val MIME_REALMEDIA_VBR = "application/vnd.rn-realmedia-vbr"
        const val MIME_IMAGE_ANY = "image/*"
        const val MIME_JPEG = "image/jpeg"
        const val MIME_PNG = "image/png"
        const val MIME_PDF = "application/pdf"
        const val MIME_XLS = "application/vnd.ms-excel"
        const val MIME_XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        const val MIME_PPT = "application/vnd.ms-powerpoint"
        const val MIME_PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        const val MIME_ZIP = "application/zip"
        const val MIME_7Z = "application/x-7z-compressed"
        const val MIME_RAR = "application/x-rar-compressed"
        const val MIME_MPEG_AUDIO = "audio/mpeg"
        const val MIME_WMA = "audio/x-ms-wma"
        const val MIME_TEXT = "text/plain"
        /**
         * TIFF is an image type, yet it is listed in fileTypes, so the file picker offers it.
         */
        const val MIME_TIFF = "image/tiff"
        const val MIME_SWF = "application/x-shockwave-flash"
        const val MIME_BZIP = "application/x-bzip"

        /** What the video picker offers. */
        fun videoTypes(): Array<String> = arrayOf(MIME_MP4, MIME_FLV, MIME_REALMEDIA_VBR, MIME_VIDEO_ANY)

        /** What the file picker offers: documents, archives, audio and text. */
        fun fileTypes(): Array<String> = arrayOf(
            MIME_DOC, MIME_DOCX, MIME_PDF, MIME_XLS, MIME_XLSX, MIME_PPT, MIME_PPTX,
            MIME_ZIP, MIME_7Z, MIME_RAR, MIME_BZIP, MIME_MPEG_AUDIO, MIME_WMA, MIME_TEXT,
            MIME_TIFF, MIME_SWF
        )
    }
}
