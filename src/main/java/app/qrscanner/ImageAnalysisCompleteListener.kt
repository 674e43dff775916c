/*
 * Runs when a barcode scan task on a camera frame finishes: a successful, non-null result is
 * published to the analyzer's flow, then the frame is closed.
 */
package app.qrscanner

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.MutableSharedFlow

private class ImageAnalysisCompleteListener(

    private val imageProxy: ImageProxy,
    private val analyzer: BarcodeAnalyzer,

) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful && task.result != null) {
            (analyzer.resultFlow as MutableSharedFlow<Any?>).tryEmit(task.result)
        }

        // Closed on both success and failure, so the next frame can be delivered for analysis.
        imageProxy.close()
    }

}
