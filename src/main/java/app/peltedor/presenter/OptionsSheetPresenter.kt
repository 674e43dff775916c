/*
 * Pauses the helper, shows the options bottom sheet dialog and fires its present callback. It then
 * makes the sheet's view visible over a transparent background.
 */
package app.peltedor.presenter

import android.view.View

class OptionsSheetPresenter(
    private val itemSelection: BottomSheetHelper
) : Function0<Unit> {

    override fun invoke() {
        val peltedorView = itemSelection
        peltedorView.pause()
        val optionsSheetComponent = BottomSheetHelper.optionsSheetOf(peltedorView)
        optionsSheetComponent.bottomSheetDialog.value.show()
        optionsSheetComponent.onOptionsSheetPresent.invoke()
        val view: View = optionsSheetComponent.view
        // Both zeros are Android constants: 0 is the transparent colour, and 0 is also
        // View.VISIBLE.
        view.setBackgroundColor(0)
        view.visibility = 0
    }
}
