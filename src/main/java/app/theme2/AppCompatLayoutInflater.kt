/*
 * Creates views by trying framework widget packages for short names, falls back to the base
 * LayoutInflater, and hands each created view that has attributes to ThemeTinter.applyThemeAttrs.
 * createCompatView uses a longer chain: AppCompat image and text views for two plain names, then
 * the API 29 context-taking creation, then the inflater's private factory, and last a creation
 * pass with the inflater's constructor-argument array pointed at the caller's context. The private
 * factory and the argument array are read by reflection from hidden LayoutInflater fields through
 * two Lazy lookups, so that reflection runs only when createCompatView reaches those steps.
 */
package app.theme2

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.log2.AppLogger
import app.text.lazyNone

/**
 * LayoutInflater that uses [ThemeTinter] to apply theme attributes
 * to the views it inflates, creating AppCompat versions of TextView and ImageView.
 */
@SuppressLint("PrivateApi")
class AppCompatLayoutInflater : LayoutInflater {

    /**
     * Holds the Factory2 found in this inflater's mPrivateFactory field, which may be null. A
     * failed reflective read is rethrown to whoever reads value.
     */
    private val privateFactory: Lazy<Factory2?> = lazyNone(PrivateFactoryLookup(this))
    /**
     * Holds the mConstructorArgs array itself, not a copy, so createCompatView's write to slot 0
     * changes the base class state. It is null when the reflective read fails, and that failure is
     * logged.
     */
    private val constructorArgs: Lazy<Array<Any>?> = lazyNone(ConstructorArgsLookup(this))

    constructor(context: Context) : super(context)

    constructor(original: LayoutInflater, newContext: Context) : super(
        original,
        newContext
    )

    /**
     * Searches the prefixes with no context, so the pre-API 29 createView overload is used.
     */
    override fun onCreateView(parent: View?, name: String, attrs: AttributeSet?): View {
        val view: View = createViewFromPrefixes(name, null, attrs)
            ?: super.onCreateView(parent, name, attrs)

        if (attrs != null) {
            ThemeTinter.applyThemeAttrs(view, attrs)
        }

        return view
    }

    /**
     * Tries each prefix in order and returns the first non-null view. For example, "Button" is
     * tried as android.app.Button and then as android.widget.Button. A ClassNotFoundException for
     * a wrong prefix is skipped silently, other exceptions are logged, and the loop moves on.
     * Returns null when no prefix yields a view.
     */
    private fun createViewFromPrefixes(
        name: String,
        context: Context?,
        attrs: AttributeSet?
    ): View? {
        for (index in widgetPackages.indices) {
            try {
                // The context-taking createView overload exists only from API 29, so it is used
                // only when a context was passed on such devices.
                val view = if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    createView(context, name, widgetPackages[index], attrs)
                } else {
                    createView(name, widgetPackages[index], attrs)
                }
                if (view != null) {
                    return view
                }
                continue
            } catch (ignore: ClassNotFoundException) {
            } catch (e: Exception) {
                AppLogger.d(e)
            }
        }
        return null
    }


    override fun cloneInContext(newContext: Context): LayoutInflater {
        // Built from this inflater so the clone keeps its factories and filter.
        return AppCompatLayoutInflater(this, newContext)
    }

    /**
     * The given viewContext reaches the prefix search, so the view is built in that context. A
     * null result is returned without tinting.
     */
    override fun onCreateView(viewContext: Context, parent: View?, name: String, attrs: AttributeSet?): View? {
        var view = createViewFromPrefixes(name, viewContext, attrs)
        if (view == null) {
            view = super.onCreateView(viewContext, parent, name, attrs)
        }
        view?.let {
            if (attrs != null) {
                ThemeTinter.applyThemeAttrs(it, attrs)
            }
        }
        return view
    }

    /**
     * The base class fallback is expected to return a view, so a null result would throw at the !!
     * below.
     */
    override fun onCreateView(name: String, attrs: AttributeSet?): View {
        var view = createViewFromPrefixes(name, null, attrs)
        if (view == null) {
            view = super.onCreateView(name, attrs)
        }
        view?.let {
            if (attrs != null) {
                ThemeTinter.applyThemeAttrs(it, attrs)
            }
        }
        return view!!
    }

    /**
     * Tries each step below only while the view is still null, and tints whatever view it gets. A
     * null result means every step yielded nothing.
     */
    fun createCompatView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        val viewClass: View?
        val notFullClassName = name.indexOf('.') == -1

        // Only the exact short names match here, so "android.widget.TextView" skips the AppCompat
        // versions.
        viewClass = when (name) {
            "ImageView" -> AppCompatImageView(context, attrs)
            "TextView" -> AppCompatTextView(context, attrs)
            else -> null
        }
        var view: View? = viewClass
        if (viewClass == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Exceptions are swallowed so that the private factory and the constructor-argument
            // steps still get a chance.
            view = try {
                if (notFullClassName) {
                    onCreateView(context, parent, name, attrs)
                } else {
                    createView(context, name, null, attrs)
                }
            } catch (ignore: Exception) {
                null
            }
        }
        if (view == null) {
            view = privateFactory.value?.onCreateView(parent, name, context, attrs)
        }
        if (view == null) {
            // Temporarily swap the inflater's first constructor argument for the given context
            var newContextArgument: Any? = null
            val args = constructorArgs.value
            if (args != null) {
                // Saves the previous slot-0 value for the finally block; getOrNull gives null for
                // an empty array.
                newContextArgument = args.getOrNull(0)
            }
            args?.set(0, context)
            try {
                view = if (notFullClassName) {
                    onCreateView(parent, name, attrs)
                } else {
                    createView(name, null, attrs)
                }
            } finally {
                // The saved value is put back even if creation throws, including when it was
                // null.
                if (args != null) {
                    java.lang.reflect.Array.set(args, 0, newContextArgument)
                }
            }
        }
        // Views from the onCreateView path are already tinted inside that call and are tinted
        // again here.
        view?.let { ThemeTinter.applyThemeAttrs(it, attrs) }
        return view
    }


    /**
     * Reads mPrivateFactory from the inflater and then turns accessibility off again. Any failure,
     * including a missing field, is rethrown.
     */
    private class PrivateFactoryLookup(private val inflater: AppCompatLayoutInflater) :
        Function0<Factory2?> {
        override fun invoke(): Factory2? {
            val cl = LayoutInflater::class.java
            return try {
                var factory2: Factory2? = null
                val existingField = cl.getDeclaredField("mPrivateFactory")
                existingField.isAccessible = true
                val fieldObject = existingField[inflater] as Factory2?
                if (fieldObject != null) {
                    factory2 = fieldObject
                }
                existingField.isAccessible = false
                factory2
            } catch (error: Throwable) {
                throw error
            }
        }

    }

    /**
     * Unlike the factory lookup, an exception here is logged and becomes null, so createCompatView
     * skips the swap and the restore.
     */
    private class ConstructorArgsLookup(private val inflater: AppCompatLayoutInflater) :
        Function0<Array<Any>?> {
        override fun invoke(): Array<Any>? {
            val cl = LayoutInflater::class.java
            return try {
                val existingField = cl.getDeclaredField("mConstructorArgs")
                existingField.isAccessible = true
                val value = existingField[inflater] as Array<Any>
                existingField.isAccessible = false
                value
            } catch (e: Exception) {
                AppLogger.d(e)
                null
            }
        }

    }

    companion object {
        /**
         * Tried in this order; each prefix ends with a dot because createView joins it directly to
         * the short name.
         */
        private val widgetPackages = arrayOf(
            "android.app.", "android.widget.", "android.webkit."
        )
    }


}
