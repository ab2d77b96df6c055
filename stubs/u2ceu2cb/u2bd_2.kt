// Stand-in for greenrobot EventBus under its obfuscated name u2ceu2cb.u2bd_2: a wrapper that hands on to the served EventBus's default bus.
package u2ceu2cb

import org.greenrobot.eventbus.EventBus

class u2bd_2 private constructor(private val bus: EventBus) {

    /** post(Any). */
    fun ᐧ(event: Any) = bus.post(event)

    /** isRegistered(Any). */
    fun ـ(subscriber: Any): Boolean = bus.isRegistered(subscriber)

    /** register(Any). */
    fun ⁱ(subscriber: Any) = bus.register(subscriber)

    /** unregister(Any). */
    fun ᐧᐧ(subscriber: Any) = bus.unregister(subscriber)

    companion object {
        private val default by lazy { u2bd_2(EventBus.getDefault()) }

        /** getDefault(). */
        @JvmStatic
        fun ˆ(): u2bd_2 = default
    }
}
