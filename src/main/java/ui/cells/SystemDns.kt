/*
 * Resolves host names through the platform resolver for OkHttp. It also holds a factory that
 * builds an adapter delegate from optional title and selection callbacks.
 */
package ui.cells

import app.common.ext.ViewGroupInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.tokendetails.DetailsStateMapper
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

class SystemDns : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            val ex = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            ex.initCause(e)
            throw ex
        }
    }

    companion object {
        @JvmStatic
        fun createDelegate(
            isSelectedProvider: ((Any?, Any?) -> Any?)? = null,
            titleId: (() -> Any?)? = null,
            titleProvider: DetailsStateMapper? = null,
        ): AdapterDelegate<List<Any>> =
            adapterDelegateViewBinding(
                CatchQuoteErrors,
                ChipItemCheck(),
                ViewGroupInflater,
                DelegateClickHandler(titleId, titleProvider, isSelectedProvider),
            )
    }
}
