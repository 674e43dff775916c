/*
 * Creates views for a layout inflater by asking an optional AppCompat delegate first, then the
 * compat inflater. Every view it creates is passed, with its XML attributes, to
 * ThemeTinter.applyThemeAttrs.
 */
package app.theme2

import android.content.Context
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDelegate

class ThemedInflaterFactory(private val realFactory: AppCompatDelegate?,
        private val inflater: AppCompatLayoutInflater?) : LayoutInflater.Factory2 {
    override fun onCreateView(parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        val view = try {
            realFactory?.createView(null, name, context, attrs)
                ?: inflater?.createCompatView(parent, name, context, attrs)
        } catch (e: Throwable) {
            // Any failure is rethrown as InflateException naming the tag and, when android:id is
            // set, its resource entry name. getResourceId returns -1 when no id is present, and
            // the typed array is recycled even if the name lookup throws.
            var id: String = "NO_ID"
            context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.id))
                .run {
                    try {
                        getResourceId(0, -1).takeIf { it != -1 }?.let {
                            id = context.resources.getResourceName(it)
                        }
                    } finally {
                        recycle()
                    }
                }
            throw InflateException("Unable to inflate ${name} with id=$id", e)
        }
        if (view != null) {
            ThemeTinter.applyThemeAttrs(view, attrs)
        }
        // A null result lets LayoutInflater build the view itself, and such views are not passed
        // to applyThemeAttrs here.
        return view
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet
    ): View? = onCreateView(null, name, context, attrs)
}
