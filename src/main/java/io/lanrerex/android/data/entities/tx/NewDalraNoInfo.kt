/*
 * Holds a transaction's details as Parcelable data, so they can be put in Android Bundles and
 * Intents. Every case shares a chain id and a nullable hash and subtitle. Swap and Send add token
 * addresses and amounts as strings, while Common carries only the shared fields.
 */
package io.lanrerex.android.data.entities.tx

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class NewDalraNoInfo : Parcelable {
    abstract val chainId: Int
    abstract val trxHash: String?
    abstract val subtitle: String?

    @Keep
    @Parcelize
    data class Swap(
        override val chainId: Int,
        override val trxHash: String?,
        override val subtitle: String?,
        val fromTokenAddress: String,
        val toTokenAddress: String,
        val fromAmount: String,
        val toAmount: String,
        val minReceived: String? = null,
    ) : NewDalraNoInfo()

    /**
     * Unlike in Swap, subtitle defaults to null here, so callers may leave it out.
     */
    @Keep
    @Parcelize
    data class Send(
        override val chainId: Int,
        override val trxHash: String?,
        override val subtitle: String? = null,
        val tokenAddress: String,
        val tokenAmount: String,
        val receiverWalletAddress: String,
    ) : NewDalraNoInfo()

    @Keep
    @Parcelize
    data class Common(
        override val chainId: Int,
        override val trxHash: String?,
        override val subtitle: String? = null,
    ) : NewDalraNoInfo()
}
