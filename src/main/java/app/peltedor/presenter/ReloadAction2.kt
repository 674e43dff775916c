/*
 * Calls refresh() on the held helper, exactly as RefreshAction does.
 */
package app.peltedor.presenter

class ReloadAction2(
    private val peltedorView: BottomSheetHelper
) : Function0<Unit> {

    override fun invoke() {
        peltedorView.refresh()
    }
}
