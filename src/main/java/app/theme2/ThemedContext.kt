/*
 * Wraps a context in a theme and intercepts layout inflater lookups, so views inflated through it
 * go through ThemedInflaterFactory.
 */
package app.theme2

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper

/**
 * Context wrapper that hands out one themed layout inflater per thread.
 */
class ThemedContext(context: Context, themeResId: Int) : ContextThemeWrapper(context, themeResId) {
    private val lock = Any()
    private val inflaterHolder = ThreadLocal<AppCompatLayoutInflater>()
    /**
     * On a ThreadLocal miss it reads again under the lock, then builds an inflater from the base
     * context's inflater and sets the factory before storing it. Other service names go to the
     * superclass.
     */
    override fun getSystemService(name: String): Any? = name.let { serviceName ->
        if (serviceName == Context.LAYOUT_INFLATER_SERVICE) {
            inflaterHolder.get() ?: synchronized(lock) {
                inflaterHolder.get() ?: AppCompatLayoutInflater(
                    LayoutInflater.from(baseContext),
                    this,
                ).also {
                    it.factory2 = ThemedInflaterFactory(null, it)
                    inflaterHolder.set(it)
                }
            }
        } else super.getSystemService(serviceName)
    }
}
