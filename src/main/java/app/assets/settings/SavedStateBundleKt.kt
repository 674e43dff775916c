/*
 * Sets the bundle's class loader from a class, then reports whether a key is present.
 */
@file:JvmName("SavedStateBundleKt")

package app.assets.settings

import android.os.Bundle

internal fun Bundle.containsKeyWithClassLoader(paramName: String, clazz: Class<*>, key: String): Boolean {
  classLoader = clazz.classLoader
  return containsKey(key)
}
