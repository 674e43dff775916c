/*
 * Traces BaseFragment subclasses with Firebase Performance. onAttach starts a trace named after
 * the runtime class's simple name, and the FirstDrawListener callback set in onViewCreated stops
 * it.
 */
package app.perf.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import base.BaseFragment
import com.google.firebase.perf.FirebasePerformance
import views.FirstDrawListener

open class TracedFragment : BaseFragment() {

    private val tracer = ScreenTrace(javaClass.simpleName)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tracer.trace = FirebasePerformance.startTrace(tracer.name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirstDrawListener(view) { tracer.trace?.stop() }
    }
}
