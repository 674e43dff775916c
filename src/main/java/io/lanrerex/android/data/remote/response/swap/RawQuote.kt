/*
 * Decodes a swap quote, reading the JSON key dstAmount into toTokenAmount, and is Parcelable so it
 * can go into Android Bundles.
 */
package io.lanrerex.android.data.remote.response.swap

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class RawQuote(
    @SerialName("dstAmount") val toTokenAmount: String,
    val gas: Int,
) : Parcelable
