// Stand-in for JetpackMvvm (me.hy.jetpackmvvm.ext): finds the view model and binding classes a screen names in its type arguments.
package me.hy.jetpackmvvm.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

/**
 * Walks up from the screen's class to the first superclass written with a concrete type argument
 * of [bound]: MeetingActivity : BaseActivity<MeetingViewModel, ActivityLiveMeetingBinding> names
 * both, while BaseActivity itself only passes its type variables on.
 */
@Suppress("UNCHECKED_CAST")
fun <T> typeArgumentOf(obj: Any, bound: Class<*>): Class<T> {
    var type: Class<*>? = obj.javaClass
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) {
            generic.actualTypeArguments
                .firstOrNull { it is Class<*> && bound.isAssignableFrom(it) }
                ?.let { return it as Class<T> }
        }
        type = type.superclass
    }
    throw IllegalStateException("${obj.javaClass.name} names no ${bound.simpleName} type argument")
}

/** Calls the generated static XxxBinding.inflate(LayoutInflater, ViewGroup, boolean) of the named binding. */
@Suppress("UNCHECKED_CAST")
fun <DB : ViewDataBinding> inflateBinding(
    obj: Any,
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): DB {
    val bindingClass = typeArgumentOf<DB>(obj, ViewDataBinding::class.java)
    val inflate = bindingClass.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )
    return inflate.invoke(null, inflater, parent, attachToParent) as DB
}
