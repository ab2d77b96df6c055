package app

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * The Application base App extends. It holds one ViewModelStore for the whole process, so the
 * application-scoped view models (AppViewModel, EventViewModel, ...) asked for by App, the
 * screens and AppScope are the same instances and live as long as the app.
 */
open class BaseApplication : Application() {

    private val appViewModelStore = ViewModelStore()

    private val sharedProvider by lazy {
        ViewModelProvider(appViewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
    }

    fun getAppViewModelProvider(): ViewModelProvider = sharedProvider
}
