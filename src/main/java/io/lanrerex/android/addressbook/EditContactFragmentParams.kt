/*
 * Parcelable arguments for the edit contact screen; every field except presentingScreen defaults
 * to null, so callers pass only the values they have.
 */
package io.lanrerex.android.addressbook

import android.os.Parcelable

import androidx.annotation.Keep

import io.lanrerex.android.analytics.AnalyticsEvent

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class EditContactFragmentParams(
    val contactId: Long? = null,
    val address: String? = null,
    val addressName: String? = null,
    val popupTo: Int? = null,
    val presentingScreen: AnalyticsEvent.Screen,
) : Parcelable
