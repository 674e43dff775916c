/*
 * Carries the wallet picker's launch options as a parcelable value: the calling screen, whether
 * payment-deeplink checks apply, the result request key and display flags.
 */
package io.lanrerex.android.presentation.ui.quabemex

import android.os.Parcelable
import androidx.annotation.Keep
import io.lanrerex.android.analytics.AnalyticsEvent
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class QuabeMexArguments(
    val screen: AnalyticsEvent.Screen,
    val isRestrictedClickable: Boolean = false,
    val isPaymentDeeplinkRequest: Boolean = false,
    val preSelectedWalletAddress: String? = null,
    val resultRequestCode: String = "walletSelected",
    val portfolioMode: Boolean = false
) : Parcelable
