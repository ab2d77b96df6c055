// Stand-in for BRV (com.drake.brv.BindingAdapter): a RecyclerView adapter whose rows are chosen by model class and filled by onBind.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * typePool maps a model class to the layout of its rows (as a function of model and position);
 * the layout id is the view type. Setting models replaces the rows.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class to row layout, in the order they were added. */
    val typePool = LinkedHashMap<Class<*>, Any.(position: Int) -> Int>()

    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null

    var models: List<Any?>? = null
        set(value) {
            // An ArrayList is kept as given, so callers may cast it back to MutableList.
            field = when (value) {
                null -> null
                is ArrayList<*> -> value
                else -> ArrayList(value)
            }
            notifyDataSetChanged()
        }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    /** Rows of any model that is an instance of [type] (an interface or superclass) use [block]'s layout. */
    fun addInterfaceType(type: Class<*>, block: Any.(position: Int) -> Int) {
        typePool[type] = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Runs once per created row (BRV's onCreate; the code calls it by this name). */
    fun ʼﾞ(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = models?.get(position) as M

    override fun getItemCount(): Int = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = models?.get(position)
            ?: throw NullPointerException("Model at position $position is null")
        val layout = typePool[model.javaClass]
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("No type added for ${model.javaClass.name} at position $position")
        return model.layout(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return BindingViewHolder(view).also { holder -> onCreate?.invoke(holder, viewType) }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.boundModel = models?.get(position)
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** The model of the row as last bound. */
        internal var boundModel: Any? = null

        val context: Context get() = itemView.context

        val adapter: BindingAdapter get() = this@BindingAdapter

        /** The row's index in models. */
        val modelPosition: Int get() = layoutPosition

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = boundModel as M

        fun <V : View> findView(@IdRes id: Int): V = ViewCompat.requireViewById(itemView, id)

        /** The data binding of a row whose layout is a binding layout. */
        fun <B : ViewDataBinding> getBinding(): B =
            DataBindingUtil.getBinding(itemView) ?: DataBindingUtil.bind<B>(itemView)
                ?: throw IllegalStateException("The row layout is not a data-binding layout")
    }
}
