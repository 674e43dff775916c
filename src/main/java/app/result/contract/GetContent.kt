package app.result.contract

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.result.contract.ActivityResultContract.SynchronousResult
import app.util.ComponentContext

/**
 * An [ActivityResultContract] that prompts the user to select a document, returning the URI
 * of the chosen document.
 */
class GetContent : ActivityResultContract<String, Uri?>() {
    override fun createIntent2(context: ComponentContext, input: String): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
    }

    override fun getSynchronousResult(
        context: ComponentContext, input: String,
    ): SynchronousResult<Uri?>? {
        return null
    }

    /**
     * Any result code other than RESULT_OK, or a null intent, yields null.
     */
    final override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent.takeIf { resultCode == Activity.RESULT_OK }?.data
}
