package receive

import io.lanrerex.android.feature.bottom_actions.api.BottomActionParams
import java.io.File

/**
 * What the payment request QR sheet asks of navigation: sharing its image, the colour picker and
 * the share options sheet.
 */
interface ShareNavigation {
    fun shareImage(file: File)

    fun showGradientColors(colors: IntArray)

    fun showBottomActions(actions: BottomActionParams?)
}
