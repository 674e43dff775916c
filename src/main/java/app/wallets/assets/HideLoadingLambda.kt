/*
 * Ignores the Long argument and calls smoothScrollHeader(false) on the tabs pager.
 */
package app.wallets.assets

class HideLoadingLambda(private val controller: WalletsTabsController) : Function1<Long, Unit> {
    override fun invoke(value: Long) {
        controller.tabsPager.smoothScrollHeader(false)
    }
}
