package app.confirm

import androidx.annotation.StringRes
import app.network.NetworkConfig
import app.scan.result.TokenStatus
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.design.LoadingPrimaryButton

/** What the confirm button does; the screen switches on the ordinal (2 read-only, 7 hold to proceed). */
enum class ConfirmButtonType {
    DEFAULT,
    PROCESSING,
    WALLET_READ_ONLY,
    NOT_ENOUGH_GAS,
    TIME_IS_OVER,
    DISABLED,
    WARNING,
    MALICIOUS,
}

/** The confirm button: its kind, its look and its title. */
class ConfirmButtonData(
    val type: ConfirmButtonType,
    val loadingState: LoadingPrimaryButton.State,
    @StringRes val titleRes: Int,
) {
    companion object {
        fun initial() = ConfirmButtonData(ConfirmButtonType.DEFAULT, LoadingPrimaryButton.State.DEFAULT, R.string.action_confirm)
    }
}

/** The header of the sheet: what is asked, by whom, on which network. */
class CommonConfirmHeader(
    val title: String,
    val peerName: String,
    val peerLogo: Image?,
    val network: NetworkConfig,
)

class ThreatBadge(val status: TokenStatus)

class CommonConfirmHeaderState(val header: CommonConfirmHeader, val threat: ThreatBadge)

/** A titled value of the request. */
data class ConfirmRow(val title: String, val value: String)

/** Data shown in full on its own screen when tapped. */
data class RawDataRow(val title: String, val content: String)

/** What the request does and the rows that show it. */
class SecurityReport(val transactionType: String, val items: List<Any?>)
