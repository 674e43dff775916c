package popup

import android.view.View

/**
 * A message popup anchored to [anchorView], shown over a dimmed overlay that highlights the anchor.
 */
class TooltipAction(
    val anchorView: View,
    val request: MessageDialogRequest,
) : ButtonActions
