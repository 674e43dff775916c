/*
 * Parcelable screen arguments that name one transaction by its chain id and hash.
 */
package io.lanrerex.android.feature.history.impl.details.stalled

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class TransactionStalledArguments(
    val chainId: Int,
    val hash: String,
) : Parcelable
