/*
 * Picker tabs with loading and shimmer flags; only a tab's selected flag can change.
 */
package app.picker.tabs

class PickerState(
    val tabs: List<PickerTab>,
    val isLoading: Boolean,
    val isShimmering: Boolean,
) {
    class PickerTab(
        val type: String,
        val title: String,
        val items: List<Any>,
        var selected: Boolean,
    )
}
