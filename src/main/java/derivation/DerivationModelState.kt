/*
 * Groups the derivation id, current page, segment count and values, derivation type and chosen
 * wallets. As a data class it compares field by field.
 */
package derivation

import io.lanrerex.android.presentation.model.DerivedWalletModel

data class DerivationModelState(
    val id: Int,
    val currentPage: Int,
    val segmentsCount: Int,
    val derivationType: DerivationType,
    val segmentValues: List<String>,
    val selectedWallets: List<DerivedWalletModel>
)
