/*
 * Base for story requests that holds the context, segment, config and listener. getHeaders and
 * getParams throw unless a subclass overrides them, while provideListener and getTag default to
 * null.
 */
package app.network.story

import android.content.Context
import com.fentavio.peltedor.PeltedorInit
import h6.a_2
import h6.f_2

open class StoryRequest(
    val context: Context,
    val peltedorInit: PeltedorInit,
    val segment: String?,
    val config: f_2?,
    val listener: a_2?,
) {
    val pageType = 1

    open fun getHeaders(): Map<String, String> = throw NullPointerException()

    open fun getParams(): Map<String, Any> = throw NullPointerException()

    open fun provideListener(): a_2? = null

    open fun getTag(): String? = null
}
