/*
 * Holds what a derivation view renders: path texts, type name, which controls are visible or
 * enabled, and counts. As a data class it compares field by field, so states with equal fields are
 * equal.
 */
package derivation

data class DerivationViewState(
    val derivationType: DerivationType,
    val derivationPath: String?,
    val derivationPostPath: String?,
    val derivationTypeName: String,
    val isPlusVisible: Boolean,
    val isMinusVisible: Boolean,
    val segmentsCount: Int,
    val isPrevPageButtonVisible: Boolean,
    val isContinueEnabled: Boolean,
    val selectedWalletsCount: Int
) {
    /**
     * Labels itself ViewState and lists every field in declaration order.
     */
    override fun toString() =
        "ViewState(derivationType=$derivationType, derivationPath=$derivationPath, " +
            "derivationPostPath=$derivationPostPath, derivationTypeName=$derivationTypeName, " +
            "isPlusVisible=$isPlusVisible, isMinusVisible=$isMinusVisible, segmentsCount=$segmentsCount, " +
            "isPrevPageButtonVisible=$isPrevPageButtonVisible, isContinueEnabled=$isContinueEnabled, " +
            "selectedWalletsCount=$selectedWalletsCount)"
}
