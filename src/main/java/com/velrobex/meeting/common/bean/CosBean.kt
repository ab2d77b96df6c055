/*
 * Nested @Keep data classes hold a storage bucket's details and its temporary credentials. The
 * bucket details are name, host, region and key prefix. The credentials come with their start and
 * expiry times. Every field has a default, so any level can be built without arguments.
 */
package com.velrobex.meeting.common.bean

import androidx.annotation.Keep

@Keep
data class CosBean(
    val info: Info = Info(),
) {
    @Keep
    data class Info(
        val bucket: String = "",
        val config: Config = Config(),
        val expiredTime: Int = 0,
        val host: String = "",
        val keyPrefix: String = "",
        val region: String = "",
    ) {
        @Keep
        data class Config(
            val credentials: Credentials = Credentials(),
            val expiration: String = "",
            val expiredTime: Long = 0,
            val requestId: String = "",
            val startTime: Long = 0,
        ) {
            @Keep
            data class Credentials(
                val sessionToken: String = "",
                val tmpSecretId: String = "",
                val tmpSecretKey: String = "",
            )
        }
    }
}
