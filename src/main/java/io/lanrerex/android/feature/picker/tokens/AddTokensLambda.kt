/*
 * Wraps the callback's add-token request as a no-argument function.
 */
package io.lanrerex.android.feature.picker.tokens

class AddTokensLambda(
    private val callback: TokensAdapter.AlroNixCallback
) : () -> Unit {
    override fun invoke() = callback.onAddTokenRequested()
}
