/*
 * Times each bottom sheet with a Firebase Performance trace named after the runtime subclass.
 * onAttach starts the trace and stores it in the tracer. The FirstDrawListener callback registered
 * in onViewCreated stops it.
 */
package app.perf.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.perf.FirebasePerformance
import views.FirstDrawListener

open class TracedBottomSheetFragment : BottomSheetDialogFragment() {

    private val tracer = ScreenTrace(javaClass.simpleName)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tracer.trace = FirebasePerformance.startTrace(tracer.name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirstDrawListener(view, { tracer.trace?.stop() })
    }
}
