package app.soldemex

import android.view.View
import io.lanrerex.android.presentation.ui.brileria.token.fiat_picker.SoldeMexFragment

/**
 * Closing the picker leaves it without a pick.
 */
class SoldeMexCloseListener(private val fragment: SoldeMexFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewModel.navigateBack()
    }
}
