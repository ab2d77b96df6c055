package app.base

/**
 * Base of the project's view models. It is the JetpackMvvm view model, so the screens' bases and
 * the request helpers can drive its loading events.
 */
open class BaseViewModel : me.hy.jetpackmvvm.base.viewmodel.BaseViewModel()
