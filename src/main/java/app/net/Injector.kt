/*
 * Lazily creates one ApiService from HttpConfig.instance for AppConfig.GATEWAY_URL on first access
 * to service.
 */
package app.net

import app.base.AppConfig

/**
 * Service 注入入口
 */
object Injector {
    private val serviceLazy = lazy {
        HttpConfig.instance.create(
            ApiService::class.java,
            AppConfig.GATEWAY_URL
        )
    }

    /**
     * 获取全局唯一 ApiService 实例
     */
    val service: ApiService by serviceLazy
}
