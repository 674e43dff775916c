package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of a bottom sheet that only shows its binding (written from its caller, the history NFT
 * sheet): the binding is inflated from [getBindingInflater] and valid while the view lives.
 */
abstract class BaseBindingBottomSheet<VB : ViewBinding> : BottomSheetDialogFragment() {

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    private var _binding: VB? = null

    val binding: VB
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getBindingInflater()(inflater, container, false).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
