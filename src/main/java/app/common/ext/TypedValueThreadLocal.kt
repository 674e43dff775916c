/*
 * Gives each thread its own lazily created, reusable TypedValue instance.
 */
package app.common.ext

import android.util.TypedValue

class TypedValueThreadLocal : ThreadLocal<TypedValue?>() {
    override fun initialValue(): TypedValue = TypedValue()
}
