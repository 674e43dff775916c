/*
 * Inflates an ItemAvatarBinding by calling the binding's static inflate method through reflection,
 * without attaching the view to the parent.
 */
package addressbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAvatarBinding

object AvatarBindingInflater :
    ((LayoutInflater, ViewGroup) -> ItemAvatarBinding) {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): ItemAvatarBinding {
        // getMethod looks up inflate(LayoutInflater, ViewGroup, boolean), and invoke passes null
        // as the receiver because the method is static. A null result becomes a
        // NullPointerException before the cast.
        return with(
            ItemAvatarBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .invoke(
                    null,
                    layoutInflater,
                    parent,
                    false
                )
        ) {
            (this
                ?: throw NullPointerException("null cannot be cast to non-null type io.lanrerex.android.feature.addressbook.impl.databinding.ItemAvatarBinding")) as ItemAvatarBinding
        }
    }
}
