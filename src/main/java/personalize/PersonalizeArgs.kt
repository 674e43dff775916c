/*
 * Navigation arguments for the personalize screen: a request key and the wallet info, rebuilt from
 * a Bundle by fromBundle and compared by value. fromBundle checks requestKey first, then info, and
 * throws on the first one that is missing or null. So when both are absent, the error names
 * requestKey.
 */
package personalize

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.lanrerex.android.presentation.ui.newWallet.personalize.PersonalizeWalletInfo
import java.io.Serializable

class PersonalizeArgs
constructor(
  val requestKey: String,
  val info: PersonalizeWalletInfo
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalizeArgs) return false
        if (requestKey != other.requestKey) return false
        if (info != other.info) return false
        return true
    }

    override fun hashCode(): Int {
        var result = requestKey.hashCode()
        result = 31 * result + info.hashCode()
        return result
    }

    override fun toString(): String {
        return "PersonalizeWalletFragmentArgs(requestKey=$requestKey, info=$info)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonalizeArgs {
            // Lets the Bundle find the app's classes when it unpacks the Parcelable or
            // Serializable info value.
            bundle.setClassLoader(PersonalizeArgs::class.java.classLoader)
            // containsKey tells an absent key apart from a key stored with null, which gets its
            // own message below.
            if (!bundle.containsKey("requestKey")) {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            } else {
                val requestKey = bundle.getString("requestKey")
                if (requestKey == null) {
                    throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
                } else {
                    if (!bundle.containsKey("info")) {
                        throw IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue")
                    } else {
                        // A runtime check that the info type can be stored in a Bundle. If neither
                        // interface applies, an UnsupportedOperationException is thrown instead of
                        // reading the value.
                        if (Parcelable::class.java.isAssignableFrom(PersonalizeWalletInfo::class.java) || Serializable::class.java.isAssignableFrom(
                                PersonalizeWalletInfo::class.java
                            )
                        ) {
                            // Bundle.get returns an untyped value, so it is cast to the nullable
                            // type and null-checked before use.
                            val info: PersonalizeWalletInfo? =
                                bundle.get("info") as PersonalizeWalletInfo?
                            if (info == null) {
                                throw IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value.")
                            } else {
                                return PersonalizeArgs(requestKey, info)
                            }
                        } else {
                            throw UnsupportedOperationException(PersonalizeWalletInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    }
                }
            }
        }
    }
}
