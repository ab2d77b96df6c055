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
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null

    /** View id to its click listener, wired to every row as it is created. */
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()

    /** Positions of the checked models, in the order they were checked. */
    val checkedPosition = ArrayList<Int>()

    val checkedCount: Int get() = checkedPosition.size

    var models: List<Any?>? = null
        set(value) {
            // An ArrayList is kept as given, so callers may cast it back to MutableList.
            field = when (value) {
                null -> null
                is ArrayList<*> -> value
                else -> ArrayList(value)
            }
            // New models start unchecked.
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    /** Rows of model class [M] use the layout [block] picks from the model and its position. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        typePool[M::class.java] = block as Any.(position: Int) -> Int
    }

    /** Rows of any model that is an instance of [type] (an interface or superclass) use [block]'s layout. */
    fun addInterfaceType(type: Class<*>, block: Any.(position: Int) -> Int) {
        typePool[type] = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Runs once per created row. */
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    /** Clicks on the views [id] of any row run [block] with the row's holder and the clicked id. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    /** [block] runs after a position's checked state changed through setChecked. */
    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    /** Checks or unchecks the model at [position]; nothing happens when it already is so. */
    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPosition.contains(position) == checked) return
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        onChecked?.invoke(position, checked, isCheckedAll())
    }

    fun isCheckedAll(): Boolean = checkedCount == itemCount

    @Suppress("UNCHECKED_CAST")
    fun <M> getCheckedModels(): List<M> = checkedPosition.map { models?.get(it) as M }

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
        return BindingViewHolder(view).also { holder ->
            clickListeners.forEach { (id, block) ->
                holder.itemView.findViewById<View>(id)?.setOnClickListener { block(holder, id) }
            }
            onCreate?.invoke(holder, viewType)
        }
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
