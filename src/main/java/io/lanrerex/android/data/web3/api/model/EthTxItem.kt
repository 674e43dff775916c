/*
 * Holds one Ethereum-style transaction request whose numeric fields stay as hex strings. It turns
 * its fee fields into a GasFee and writes itself to and reads itself from an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order.
 */
package io.lanrerex.android.data.web3.api.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.common.ext.hexToBigInteger
import io.lanrerex.android.data.blockchain.gas.GasFee
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * The data property is the only one without a default value, so every constructor call must pass
 * it, even as null.
 */
@Serializable
@Keep
data class EthTxItem(
    val transactionRequestId: Long = 0,
    val from: String? = null,
    val to: String? = null,
    val nonce: String? = null,
    val gasPrice: String? = null,
    val maxFeePerGas: String? = null,
    val maxPriorityFeePerGas: String? = null,
    val gas: String? = null,
    val gasLimit: String? = null,
    val value: String? = null,
    val data: String?,
    val type: String? = null,
    val hash: String? = null,
) : Parcelable {

    /**
     * Returns the call data of this transaction, or `"0x"` if it has none.
     *
     * @return The call data of this transaction, or `"0x"` if it has none.
     */
    fun callDataOrDefault(): String = data ?: "0x"

    /**
     * Returns the `GasFee` that is included in this transaction,
     * or `null` if the gas fee values are not available.
     *
     * @return The `GasFee` that is included in this transaction,
     * or `null` if the gas fee values are not available.
     */
    fun getGasFee(): GasFee? {
        // When both are present, maxFeePerGas takes precedence over gasPrice, so a request that
        // carries both EIP-1559 and legacy fields yields Eip1559.
        return if (maxFeePerGas != null) {
            val maxFeeBigDecimal = maxFeePerGas.hexToBigInteger().toBigDecimal()
            // A missing priority fee counts as zero, which makes the derived base fee equal to the
            // max fee.
            val maxPriorityFeeBigDecimal = maxPriorityFeePerGas?.hexToBigInteger()?.toBigDecimal()
                ?: BigDecimal.ZERO
            // For example, maxFeePerGas "0x64" (100) and maxPriorityFeePerGas "0xa" (10) give
            // baseFee 90, maxPriorityFee 10 and maxFee 100.
            val maxBaseFeeBigDecimal = maxFeeBigDecimal - maxPriorityFeeBigDecimal
            GasFee.Eip1559(
                baseFee = maxBaseFeeBigDecimal,
                maxPriorityFee = maxPriorityFeeBigDecimal,
                maxFee = maxFeeBigDecimal,
                priority = GasFee.GasFeePriority.CUSTOM,
            )
        } else if (gasPrice != null) {
            // This branch is reached only when maxFeePerGas is null, and the whole gasPrice
            // becomes the legacy value.
            GasFee.Legacy(
                value = gasPrice.hexToBigInteger().toBigDecimal(),
                speed = GasFee.GasFeeSpeed.CUSTOM,
            )
        } else {
            // Neither fee field is set, so callers must handle the absence of a fee.
            null
        }
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * writeString accepts null, so nullable fields round-trip as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(transactionRequestId)
        out.writeString(from)
        out.writeString(to)
        out.writeString(nonce)
        out.writeString(gasPrice)
        out.writeString(maxFeePerGas)
        out.writeString(maxPriorityFeePerGas)
        out.writeString(gas)
        out.writeString(gasLimit)
        out.writeString(value)
        out.writeString(data)
        out.writeString(type)
        out.writeString(hash)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EthTxItem> = object : Parcelable.Creator<EthTxItem> {

            // A field read out of order shifts every later value into the wrong property without
            // raising an error.
            override fun createFromParcel(parcel: Parcel) = EthTxItem(
                transactionRequestId = parcel.readLong(),
                from = parcel.readString(),
                to = parcel.readString(),
                nonce = parcel.readString(),
                gasPrice = parcel.readString(),
                maxFeePerGas = parcel.readString(),
                maxPriorityFeePerGas = parcel.readString(),
                gas = parcel.readString(),
                gasLimit = parcel.readString(),
                value = parcel.readString(),
                data = parcel.readString(),
                type = parcel.readString(),
                hash = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<EthTxItem>(size)

        }

    }

}
