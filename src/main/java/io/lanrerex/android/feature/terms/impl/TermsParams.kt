/*
 * Carries a terms screen's request key, texts, bullets and checkbox label through a Parcel;
 * writeToParcel and CREATOR handle the five fields in one fixed order, so both must change
 * together.
 */
package io.lanrerex.android.feature.terms.impl

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep

@Keep
data class TermsParams(
  val requestKey: String,
  val title: String,
  val description: String,
  val bullets: List<String>,
  val checkboxText: CharSequence,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    parcel.writeString(requestKey)
    parcel.writeString(title)
    parcel.writeString(description)
    parcel.writeStringList(bullets)
    // TextUtils is used instead of writeString because checkboxText is a CharSequence that may
    // carry styling spans; the matching read is TextUtils.CHAR_SEQUENCE_CREATOR.
    TextUtils.writeToParcel(checkboxText, parcel, flags)
  }

  companion object {

    @JvmField
    val CREATOR =
      object : Parcelable.Creator<TermsParams> {
        override fun createFromParcel(parcel: Parcel) =
          TermsParams(
            requestKey = parcel.readString()!!,
            title = parcel.readString()!!,
            description = parcel.readString()!!,
            bullets = parcel.createStringArrayList()!!,
            checkboxText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)!!,
          )

        override fun newArray(size: Int) = arrayOfNulls<TermsParams>(size)
      }
  }
}
