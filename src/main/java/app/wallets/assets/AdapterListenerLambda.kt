/*
 * Wraps a call to the adapter listener's onCallback as a no-argument function.
 */
package app.wallets.assets

class AdapterListenerLambda(private val adapter: AssetsAdapter) : Function0<Unit> {
    override fun invoke() {
        adapter.listener.onCallback()
    }
}
