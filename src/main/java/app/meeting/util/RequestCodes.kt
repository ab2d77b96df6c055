/*
 * Holds integer request codes. Each name carries the decimal value of its hex constant; for
 * example, 0x500 is 1280 and 0x24 is 36.
 */
package app.meeting.util

/**
 * Numeric request codes.
 */
object RequestCodes {
    const val CODE_1280 = 0x500
    const val CODE_1281 = 0x501

    const val CODE_144 = 0x90

    const val CODE_145 = 0x91

    const val CODE_146 = 0x92

    const val CODE_147 = 0x93

    const val CODE_148 = 0x94

    const val CODE_149 = 0x95

    const val CODE_150 = 0x96

    const val CODE_151 = 0x97

    const val CODE_36 = 0x24

    const val CODE_37 = 0x25

    const val CODE_289 = 0x121

    const val CODE_136 = 0x88

    const val CODE_137 = 0x89
}
