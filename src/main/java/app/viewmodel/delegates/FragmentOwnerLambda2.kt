package app.viewmodel.delegates

import androidx.fragment.app.Fragment
import io.lanrerex.android.feature.picker.tokens.TokensPickerFragment

/**
 * Returns the same token picker fragment on every call.
 */
class FragmentOwnerLambda2(
    private val fragment: TokensPickerFragment
) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
