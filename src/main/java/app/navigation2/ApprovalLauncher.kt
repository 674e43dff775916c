package app.navigation2

import app.navigation3.ToEditNonce
import io.lanrerex.android.presentation.ui.confirm.nonce.EditNonceArguments

/**
 * Returns directions instead of navigating, so the confirm screen decides when to push them.
 */
class ApprovalLauncher {

    /** The nonce editor, opened on the current nonce with the node's one to fall back to. */
    fun editNonce(customNonce: String, defaultNonce: String, source: String): ToEditNonce =
        ToEditNonce(EditNonceArguments(defaultNonce, customNonce, source))
}
