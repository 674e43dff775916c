/*
 * Zero-argument callback that forwards a settings click to the status view.
 */
package app.history.filter

internal class SettingsClickFunction(
    private val statusView: StatusView
) : Function0<Unit> {
    override fun invoke() {
        statusView.onSettingsClicked()
    }
}
