package app.ui.click

import android.view.View
import io.lanrerex.android.feature.terms.impl.CommonTermsFragment

/**
 * Click on the terms sentence beside the checkbox, outside its links: flips the checkbox, as a
 * tap on the checkbox would.
 */
class EndButtonClickHandler(
    val action: Int,
    val fragment: CommonTermsFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.binding.checkbox.toggle()
    }
}
