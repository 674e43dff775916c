/*
 * Holds a token's descriptive fields and moves them through a Parcel, with safetyState computed
 * from type on each access rather than stored. writeToParcel writes every field in declaration
 * order and CREATOR reads them back in exactly that order, so adding, removing or reordering a
 * field means editing both in step. Booleans travel as ints, the icon list as a count followed by
 * its items, the nullable provider behind a presence flag, and both enums by name.
 */
package io.lanrerex.android.feature.token_details.api.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.tokens.api.model.TokenDetailsProvider
import io.lanrerex.android.data.tokens.api.model.TokenDetailsSafetyState

@Keep
data class TokenDetailsData(
  val name: String,
  val address: String,
  val isNative: Boolean,
  val isSt1inchContract: Boolean,
  val description: String?,
  val verificationProviderNames: List<String>,
  val verificationProviderIcons: List<TokenImage>,
  val contractUrl: String?,
  val siteUrl: String?,
  val marketCap: String?,
  val dayVolume: String?,
  val totalSupply: String?,
  val circulatingSupply: String?,
  val provider: TokenDetailsProvider?,
  val providerUrl: String?,
  val type: TokenModel.TokenType,
) : Parcelable {

  // The first two token types are safe, the third is a warning, the rest are unsafe
  val safetyState: TokenDetailsSafetyState
    get() =
      when (type.ordinal) {
        // Mapping depends on declaration order in TokenModel.TokenType; reordering or inserting
        // constants silently changes which tokens count as safe.
        0,
        1,
          -> TokenDetailsSafetyState.SAFE
        2 -> TokenDetailsSafetyState.WARNING
        else -> TokenDetailsSafetyState.UNSAFE
      }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    parcel.writeString(name)
    parcel.writeString(address)
    // Booleans go out as 1 or 0, and the reader counts any nonzero int as true.
    parcel.writeInt(if (isNative) 1 else 0)
    parcel.writeInt(if (isSt1inchContract) 1 else 0)
    parcel.writeString(description)
    parcel.writeStringList(verificationProviderNames)
    // The size comes first so the reader knows how many parcelables to read back; two icons write
    // 2 followed by two entries.
    parcel.writeInt(verificationProviderIcons.size)
    for (item in verificationProviderIcons) {
      parcel.writeParcelable(item, flags)
    }
    parcel.writeString(contractUrl)
    parcel.writeString(siteUrl)
    parcel.writeString(marketCap)
    parcel.writeString(dayVolume)
    parcel.writeString(totalSupply)
    parcel.writeString(circulatingSupply)

    // A presence flag precedes the provider: 0 means null with no string after it, and 1 means its
    // enum name follows.
    if (provider == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(provider.name)
    }
    parcel.writeString(providerUrl)
    // Enums are stored by name, so the reader's valueOf still matches after constants are
    // reordered, but a renamed constant makes valueOf throw IllegalArgumentException.
    parcel.writeString(type.name)
  }

  companion object {

    @JvmField
    val CREATOR =
      object : Parcelable.Creator<TokenDetailsData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TokenDetailsData {
          // Non-null fields are read with !!, relying on the writer never having written null for
          // them.
          val name = parcel.readString()!!
          val address = parcel.readString()!!
          val isNative = parcel.readInt() != 0
          val isSt1inchContract = parcel.readInt() != 0
          val description = parcel.readString()
          val verificationProviderNames = parcel.createStringArrayList()!!
          val iconsCount = parcel.readInt()
          // Elements are nullable because readParcelable returns a nullable value, and the list is
          // cast to List<TokenImage> when the result is built.
          val verificationProviderIcons = ArrayList<TokenImage?>(iconsCount)
          repeat(iconsCount) {
            // This class's class loader is passed so that TokenImage can be resolved when
            // unparcelling.
            val tokenImage = parcel.readParcelable<TokenImage>(
              TokenDetailsData::class.java.classLoader,
            )
            verificationProviderIcons.add(tokenImage)
          }
          val contractUrl = parcel.readString()
          val siteUrl = parcel.readString()
          val marketCap = parcel.readString()
          val dayVolume = parcel.readString()
          val totalSupply = parcel.readString()
          val circulatingSupply = parcel.readString()

          val provider =
            if (parcel.readInt() == 0) {
              null
            } else {
              TokenDetailsProvider.valueOf(parcel.readString()!!)
            }
          val providerUrl = parcel.readString()
          val type = TokenModel.TokenType.valueOf(parcel.readString()!!)

          return TokenDetailsData(
            name = name,
            address = address,
            isNative = isNative,
            isSt1inchContract = isSt1inchContract,
            description = description,
            verificationProviderNames = verificationProviderNames,
            verificationProviderIcons = verificationProviderIcons as List<TokenImage>,
            contractUrl = contractUrl,
            siteUrl = siteUrl,
            marketCap = marketCap,
            dayVolume = dayVolume,
            totalSupply = totalSupply,
            circulatingSupply = circulatingSupply,
            provider = provider,
            providerUrl = providerUrl,
            type = type,
          )
        }

        // The framework uses this to size arrays of this type, and every slot starts null.
        override fun newArray(size: Int) = arrayOfNulls<TokenDetailsData>(size)
      }
  }
}
