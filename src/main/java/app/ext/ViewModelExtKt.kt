/*
 * Obtains BaseViewModel subclasses through ViewModelProvider, using the reified type to pick the
 * class. The scope is the activity, the fragment, or the provider that BaseApplication supplies.
 * Another helper reads the first generic argument of an object's direct superclass.
 */
package app.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.BaseApplication
import java.lang.reflect.ParameterizedType
import java.util.Objects
import app.base.BaseViewModel

@Deprecated("已过时的方法，现在可以直接使用Ktx函数 activityViewModels()获取")
inline fun <reified VM : BaseViewModel> Fragment.fragmentActivityViewModel(): VM {
    // Scoped to the host activity, so fragments of one activity receive the same instance.
    return ViewModelProvider(requireActivity(),
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
    )[VM::class.java]
}

inline fun <reified VM : BaseViewModel> AppCompatActivity.appViewModel(): VM {
    val myApplication = application as? BaseApplication
    // If the application is not a BaseApplication, the safe cast yields null and requireNonNull
    // throws NullPointerException with this message.
    return Objects.requireNonNull<BaseApplication>(myApplication, "你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        .getAppViewModelProvider()[VM::class.java]
}

inline fun <reified VM : BaseViewModel> Fragment.appViewModel(): VM {
    val myApplication = requireActivity().application as? BaseApplication
    return Objects.requireNonNull<BaseApplication>(myApplication, "你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        .getAppViewModelProvider()[VM::class.java]
}

@Deprecated("已过时的方法，现在可以直接使用Ktx函数 viewmodels()获取")
inline fun <reified VM : BaseViewModel> AppCompatActivity.activityViewModel(): VM {
    return ViewModelProvider(this,
        ViewModelProvider.AndroidViewModelFactory(application)
    )[VM::class.java]
}

@Deprecated("已过时的方法，现在可以直接使用Ktx函数 viewmodels()获取")
inline fun <reified VM : BaseViewModel> Fragment.fragmentViewModel(): VM {
    // Scoped to this fragment alone.
    return ViewModelProvider(this,
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
    )[VM::class.java]
}

/**
 * 获取obj超类泛型中的第一个实际类型参数
 */
fun <VM> getSuperclassTypeArgument(obj: Any): VM {
    // Throws ClassCastException when the direct superclass is not parameterized; the final cast to
    // VM is unchecked.
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}
