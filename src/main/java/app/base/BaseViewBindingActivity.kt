package app.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.events.ThemedActivity

/**
 * Themed activity whose content is a view binding, inflated and set in onCreate.
 */
abstract class BaseViewBindingActivity<VB : ViewBinding> : ThemedActivity() {

    abstract val bindingInflater: (LayoutInflater) -> VB

    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
    }
}
