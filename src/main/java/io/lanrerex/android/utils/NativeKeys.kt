/*
 * Exposes a native lookup that returns a string for a key name.
 */
package io.lanrerex.android.utils

object NativeKeys {
    external fun nativeGeyKey(keyName: String): String
}
