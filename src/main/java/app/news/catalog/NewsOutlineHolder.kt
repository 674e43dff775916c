/*
 * Holds one rounded outline provider, built on first read from the application context and then
 * shared by every news image that uses it.
 */
package app.news.catalog

import app.common.ext.getDimension2
import app.navigation3.LanreRexApp
import app.util4.RoundedOutlineProvider
import io.lanrerex.android.R

object NewsOutlineHolder {
    val cornerOutlineProvider = lazy {
        RoundedOutlineProvider(
            radius = LanreRexApp.appContext.getDimension2(R.dimen.space_16),
            circular = true,
        )
    }
}
