package io.lanrerex.android.addressbook.address_contact

import android.os.Parcelable

import androidx.annotation.Keep

import io.lanrerex.android.analytics.AnalyticsEvent

import kotlinx.parcelize.Parcelize

/**
 * Input params for [NewAddressToContactFragment]
 * @param address address that will be used for creation new contact
 */
@Keep
@Parcelize
data class NewAddressToContactParams(
    val address: String,
    val fromScreen: AnalyticsEvent.Screen,
    val popupTo: Int?,
    val addressName: String = ""
) : Parcelable
