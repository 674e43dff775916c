/*
 * Connects a rabbit-hole cell to one Callbacks object: the switch reports its new checked state
 * through onToggle, and the info view calls onReset.
 */
package ui.cells

import io.lanrerex.android.core.ui.databinding.CellRabbitHoleBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class RabbitHoleBinder(val rabbitHoleCallback: Callbacks) :
    (Any) -> Unit {

    override fun invoke(adapterDelegate: Any) {
        val delegate = adapterDelegate as AdapterDelegateViewBindingViewHolder<*, *>
        // This cast requires that the holder was created with the rabbit-hole layout.
        val binding = delegate.binding as CellRabbitHoleBinding
        binding.rabbitSwitch.setOnCheckedChangeListener(CheckedChangeListener(rabbitHoleCallback))
        // HiddenTokensClickListener's mode 0, written out: that listener stays out of the build.
        binding.rabbitInfo.setOnClickListener { rabbitHoleCallback.onReset() }
    }

}
