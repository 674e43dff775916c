/*
 * Groups unrelated static helpers for text drawing, digest lookup, instant-app detection and
 * ASCII-only case handling. The only shared state is the pair of cached fields, which the
 * synchronized instant-app check reads and writes together.
 */
package app.text

import ac0.Digest
import android.content.Context
import android.text.SpannableString
import ba.TextDrawable
import com.google.android.gms.internal.measurement.y5_2
import ef.AppComponent
import fc0.DigestTypes
import r2.TextNormalizer

class TextKt {
  init {
    // Reading the field makes sure y5_2 is initialized.
    y5_2.g
  }

  companion object {
    /**
     * A cached result is reused only while the identical application context object is passed
     * again.
     */
    @JvmField
    var cachedContext: Context? = null

    @JvmField
    var cachedIsInstantApp: Boolean? = null

    @JvmStatic
    fun createTextDrawable(context: Context, text: String, textSize: Float, angle: Float?): TextDrawable {
      // The drawable is sized to the screen width in pixels.
      val drawable = TextDrawable(context, context.resources.displayMetrics.widthPixels)
      val string = SpannableString(TextNormalizer.getInstance().wrap(text))
      val current = drawable.text
      // Each property change is followed by relayout and redraw, so the layout reflects text, size
      // and angle.
      if (current == null || current != string) {
        drawable.text = string
        drawable.relayout()
        drawable.invalidateSelf()
      }
      drawable.paint.textSize = textSize
      drawable.relayout()
      drawable.invalidateSelf()
      // Only angles strictly between -30 and 30 are applied.
      if (angle != null) {
        val value = angle
        if (value > -30.0f && value < 30.0f) {
          drawable.angle = value
          drawable.relayout()
          drawable.invalidateSelf()
        }
      }
      return drawable
    }

    /** Upper-cases the first character if it is an ASCII lower-case letter. */
    @JvmStatic
    fun String.capitalized(): String {
      // An empty string is returned as is, avoiding an index error.
      if (length == 0) {
        return this
      }
      val first = this[0]
      // Only ASCII letters change, so "abc" becomes "Abc" while "éa" stays the same.
      if (first in 'a'..'z') {
        return first.uppercaseChar() + substring(1)
      }
      return this
    }

    @JvmStatic
    fun digestFor(name: String): Digest {
      // Matching is exact and case-sensitive, so "sha-256" throws.
      if (name == "SHA-256") {
        return DigestTypes.SHA256
      }
      if (name == "SHA-512") {
        return DigestTypes.SHA512
      }
      if (name == "SHAKE128") {
        return DigestTypes.SHAKE128
      }
      if (name != "SHAKE256") {
        throw IllegalArgumentException("unrecognized digest: $name")
      }
      return DigestTypes.SHAKE256
    }

    /** The result is cached for the last application context that was checked. */
    @JvmStatic
    @Synchronized
    fun isInstantApp(context: Context): Boolean {
      val applicationContext = context.applicationContext
      val cached = cachedContext
      if (cached != null) {
        val cachedResult = cachedIsInstantApp
        if (cachedResult != null && cached === applicationContext) {
          return cachedResult
        }
      }
      // Clearing first means a throw during the check leaves no result to reuse.
      cachedIsInstantApp = null
      val result: Boolean
      // If AppComponent.isAtLeastO() holds, the package manager answers; otherwise the result is
      // whether the instant-apps runtime class is loadable.
      if (AppComponent.isAtLeastO()) {
        result = applicationContext.packageManager.isInstantApp
      } else {
        result = try {
          context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
          true
        } catch (e: ClassNotFoundException) {
          false
        }
      }
      cachedIsInstantApp = result
      cachedContext = applicationContext
      return result
    }

    @JvmStatic
    fun isUpperCaseAt(index: Int, s: String): Boolean {
      // Throws if index is outside s; only ASCII A to Z count.
      val c = s[index]
      return c in 'A'..'Z'
    }

    @JvmStatic
    fun <T> unsafeLazy(initializer: () -> T): Lazy<T> {
      // NONE does no locking, so callers must confine access to one thread.
      return lazy(LazyThreadSafetyMode.NONE, initializer)
    }

    /** Lower-cases ASCII upper-case letters only. */
    @JvmStatic
    fun String.lowercaseAscii(): String {
      // The output is always as long as the input, for example "ÀB" becomes "Àb".
      val builder = StringBuilder(length)
      for (i in 0 until length) {
        var c = this[i]
        if (c in 'A'..'Z') {
          c = c.lowercaseChar()
        }
        builder.append(c)
      }
      return builder.toString()
    }
  }
}
