/*
 * Four states that are Parcelable through @Parcelize, so they can be put in Android Bundles, and
 * @Keep stops code shrinking from removing or renaming them.
 */
package io.lanrerex.android.domain.usecases.swap.fusion

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class SwapFusionDisabledState : Parcelable {
    NETWORK_NOT_SUPPORTED,
    NATIVE_TOKEN,
    DISABLED,
    WARNING
}
