/*
 * Inflates the color row binding with the given parent's layout params, without attaching it to
 * the parent, so the caller adds the view itself.
 */
package app.gradientcolors

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.receive.impl.databinding.ItemReceiveColorBinding

internal object ReceiveColorInflater :
    Function2<LayoutInflater, ViewGroup, ItemReceiveColorBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemReceiveColorBinding {
        return ItemReceiveColorBinding.inflate(inflater, parent, false)
    }
}
