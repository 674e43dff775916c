/*
 * Inflates an ItemSelectBinding through reflection, looking up its static inflate(LayoutInflater,
 * ViewGroup, boolean) and calling it with attachToParent false, so the new view is not added to
 * parent. INFLATOR is a shared instance, and a null result from the call is turned into a
 * NullPointerException.
 */
package app.passcode

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemSelectBinding

class ItemSelectBindingInflater : Function2<LayoutInflater, ViewGroup, ItemSelectBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemSelectBinding {
        val result: ItemSelectBinding?

        val inflateMethod = ItemSelectBinding::class.java.getMethod(
            /* name = */ "inflate",
            /* ...parameterTypes = */ LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        result = inflateMethod.invoke(null, inflater, parent, false) as ItemSelectBinding?
        return result ?: throw NullPointerException(
            "null cannot be cast to non-null type io.lanrerex.android.databinding.ItemSelectBinding"
        )
    }

    companion object {
        val INFLATOR = ItemSelectBindingInflater()
    }
}
