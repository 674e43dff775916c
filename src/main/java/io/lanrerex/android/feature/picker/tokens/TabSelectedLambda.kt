/*
 * Turns a call taking an Int into onAddTokenRequested on the callback, ignoring the index.
 */
package io.lanrerex.android.feature.picker.tokens

class TabSelectedLambda(
    private val callback: TokensAdapter.AlroNixCallback
) : (Int) -> Unit {
    override fun invoke(index: Int) = callback.onAddTokenRequested()
}
