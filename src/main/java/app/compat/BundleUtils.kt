/*
 * Builds an android.os.Bundle from key-value pairs, picking the typed put method from each value's
 * runtime class and throwing IllegalArgumentException for a type it cannot store. Pairs are
 * written in order, so a repeated key keeps the last value, and no pairs gives an empty Bundle.
 */
package app.compat

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF

import java.io.Serializable

object BundleUtils {

    /**
     * Branch order matters: Bundle is tested before Parcelable because a Bundle is itself
     * Parcelable, and Array<*> comes before Serializable because every Java array is Serializable
     * and would otherwise skip the element-type dispatch below.
     */
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
        for ((key, value) in pairs) {
            when (value) {
                // A null value is stored as a null String entry, so the key is present and maps to
                // null.
                null -> putString(key, null)
                is Boolean -> putBoolean(key, value)
                is Byte -> putByte(key, value)
                is Char -> putChar(key, value)
                is Double -> putDouble(key, value)
                is Float -> putFloat(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Short -> putShort(key, value)
                is Bundle -> putBundle(key, value)
                is CharSequence -> putCharSequence(key, value)
                is Parcelable -> putParcelable(key, value)

                is BooleanArray -> putBooleanArray(key, value)
                is ByteArray -> putByteArray(key, value)
                is CharArray -> putCharArray(key, value)
                is DoubleArray -> putDoubleArray(key, value)
                is FloatArray -> putFloatArray(key, value)
                is IntArray -> putIntArray(key, value)
                is LongArray -> putLongArray(key, value)
                is ShortArray -> putShortArray(key, value)

                is Array<*> -> {
                    // Arrays are dispatched on the declared element class, not on their contents;
                    // for example arrayOf<Any>("a") has component type Object, which matches no
                    // branch and throws, while an Array<Int> has component Integer and is stored
                    // with putSerializable.
                    val componentType = value::class.java.componentType!!
                    @Suppress("UNCHECKED_CAST") // Checked by reflection.
                    when {
                        Parcelable::class.java.isAssignableFrom(componentType) -> {
                            putParcelableArray(key, value as Array<Parcelable>)
                        }
                        // String is checked before CharSequence because String implements it, so
                        // an Array<String> goes to putStringArray rather than
                        // putCharSequenceArray.
                        String::class.java.isAssignableFrom(componentType) -> {
                            putStringArray(key, value as Array<String>)
                        }
                        CharSequence::class.java.isAssignableFrom(componentType) -> {
                            putCharSequenceArray(key, value as Array<CharSequence>)
                        }
                        Serializable::class.java.isAssignableFrom(componentType) -> {
                            putSerializable(key, value)
                        }
                        else -> {
                            val valueType = componentType.canonicalName
                            throw IllegalArgumentException(
                                "Illegal value array type $valueType for key \"$key\"")
                        }
                    }
                }

                is Serializable -> putSerializable(key, value)

                else -> {
                    // Binders and sizes are handled only after the Serializable check, so a value
                    // reaching here matched none of the earlier types.
                    when (value) {
                        is IBinder -> {
                            putBinder(key, value)
                        }
                        is Size -> {
                            putSize(key, value)
                        }
                        is SizeF -> {
                            putSizeF(key, value)
                        }
                        else -> {
                            val valueType = value::class.java.canonicalName
                            throw IllegalArgumentException("Illegal value type $valueType for key " +
                                "\"$key\"")
                        }
                    }
                }
            }
        }
    }
}
