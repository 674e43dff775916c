/*
 * Parcelable pair of an address and its name, kept by @Keep from code shrinking.
 */
package io.lanrerex.android.addressbook

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class AvatarAddressParam(
    val address: String,
    val name: String
) : Parcelable
