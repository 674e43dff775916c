/*
 * Builds navigation targets for several screens and dialogs, hands text to a share intent, and
 * writes a view's flags directly. The reflected field and its lookup flag live in the companion
 * object, so every instance shares one lookup made on the first setViewVisibility call.
 */
package app.nav

import android.app.Application
import android.util.Log
import android.view.View
import androidx.navigation.NavDirections
import app.navigation3.Directions
import app.navigation3.SendDirection
import app.navigation3.ToWatchOnlyShowcaseDirections
import app.navigation3.ToWeb3BrowserDirections
import app.util4.IntentUtils
import app.videoplayer.ListDialog
import app.videoplayer.TextScreen
import io.lanrerex.android.domain.nft.api.model.NftTransferModel
import io.lanrerex.android.feature.showcase_watch_only.api.WatchOnlyDialogParams
import io.lanrerex.android.presentation.ui.send.main.SendFragmentParams
import java.lang.reflect.Field
import java.util.ArrayList

class NavigationFactory {
    fun createBrowserScreen(uri: String): ToWeb3BrowserDirections =
        Directions.toWebView(uri, withNavigation = false)

    fun createTextScreen(text: String) = TextScreen(text)

    fun createNftSend(nftTransferModel: NftTransferModel): SendDirection {
        // Only the NFT's id and chainId reach the send screen.
        val args = SendFragmentParams(nftTransferModel.id, nftTransferModel.chainId)
        return SendDirection(args)
    }

    fun showMessage(context: Application, message: String) {
        IntentUtils.shareText(context, message, "")
    }

    fun createWatchOnlyDialog(params: WatchOnlyDialogParams): NavDirections =
        ToWatchOnlyShowcaseDirections(params)

    fun createListDialog(params: ArrayList<String>): ListDialog = ListDialog(params.toTypedArray())

    fun noop() {
    }

    /**
     * Writes the visibility bits straight into View#mViewFlags through reflection.
     */
    fun setViewVisibility(view: View, visibility: Int) {
        // The lookup runs once, and the flag is set even after NoSuchFieldException. A missing
        // field is never searched for again, so every later call does nothing.
        if (!viewFlagsFetched) {
            try {
                mViewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                mViewFlagsField?.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }
        // A local copy lets the null check smart-cast the mutable companion property.
        val mViewFlagsField = mViewFlagsField
        if (mViewFlagsField != null) {
            try {
                val oldViewFlags: Int = mViewFlagsField.getInt(view)
                // Clears the bits in 0x0C and ORs in visibility: old 0x14 with visibility 0x08
                // gives 0x10 or 0x08 = 0x18. Any bits of visibility outside 0x0C are written too.
                val newViewFlags: Int = visibility or (oldViewFlags and 0x0000000C.inv())
                mViewFlagsField.setInt(view, newViewFlags)
            } catch (_: IllegalAccessException) {
            }
        }
    }

    companion object {
        private var mViewFlagsField: Field? = null

        private var viewFlagsFetched = false
    }
}
