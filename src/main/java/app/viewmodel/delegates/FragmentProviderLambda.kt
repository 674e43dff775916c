/*
 * Every invoke yields the one TokensPickerFragment it was built with, typed as Fragment.
 */
package app.viewmodel.delegates

import androidx.fragment.app.Fragment
import io.lanrerex.android.feature.picker.tokens.TokensPickerFragment

class FragmentProviderLambda(
    private val fragment: TokensPickerFragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
