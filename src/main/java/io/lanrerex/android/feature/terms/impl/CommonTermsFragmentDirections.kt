package io.lanrerex.android.feature.terms.impl

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.lanrerex.android.R

/**
 * Where the terms screen goes once the terms are accepted.
 */
object CommonTermsFragmentDirections {

    fun actionSkip(): NavDirections = ActionOnlyNavDirections(R.id.actionSkip)
}
