/*
 * Base adapter that builds each row's view binding by reflection instead of from a layout id,
 * which is why 0 is passed to BaseQuickAdapter. onCreateDefViewHolder reads the binding class from
 * the subclass's type arguments, calls its static inflate method and wraps the result in a
 * VBViewHolder, so subclasses only implement convert.
 */
package net.renralix.app.commonlibs.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.reflect.ParameterizedType

abstract class BaseBindingAdapter<VB : ViewBinding, T : Any?>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VBViewHolder<VB>>(0, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        // 根据泛型实例化viewBinding
        val type = javaClass.genericSuperclass as ParameterizedType
        // This only works when the runtime class directly extends BaseBindingAdapter with a
        // concrete binding class as the first type argument; otherwise one of these casts throws.
        val vbClass: Class<VB> = (type.actualTypeArguments[0]) as Class<VB>
        val method = vbClass.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // The receiver is null because inflate is static; passing false leaves attaching the row
        // to the RecyclerView.
        val binding = method.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        return VBViewHolder(binding, binding.root)
    }
}
