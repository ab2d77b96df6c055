package app.base

import android.content.Context
import app.BaseApplication
import app.meeting.viewmodel.MeetingImViewModel
import app.viewmodel.AppViewModel
import app.viewmodel.EventViewModel

/**
 * Global access to the Application, which App.onCreate sets first thing, and to the view models
 * of its application-wide provider (the same instances App hands out).
 */
object AppScope {

    private lateinit var app: BaseApplication

    fun setAppInstance(application: BaseApplication) {
        app = application
    }

    fun getAppInstance(): BaseApplication = app

    fun getAppViewModel(): AppViewModel = app.getAppViewModelProvider()[AppViewModel::class.java]

    fun getEventViewModel(): EventViewModel = app.getAppViewModelProvider()[EventViewModel::class.java]

    /** The IM view model, where ImSessionManager publishes the connection state. */
    val sharedViewModel: MeetingImViewModel
        get() = app.getAppViewModelProvider()[MeetingImViewModel::class.java]

    // Callers spell the same two things several ways: property and getter forms, and the
    // members read through the import alias AppContext.
    @get:JvmName("appInstance")
    val appInstance: BaseApplication get() = app

    @get:JvmName("appViewModel")
    val appViewModel: AppViewModel get() = getAppViewModel()

    fun getInstance(): BaseApplication = app

    fun getAppContext(): Context = app

    fun get(): Context = app

    fun getContext(): Context = app

    @get:JvmName("context")
    val context: Context get() = app
}
