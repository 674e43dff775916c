/*
 * Lets one held object act as several single-method callbacks: each override casts the target, or
 * for message results its argument, to the type that callback needs and forwards to it. Nothing
 * else is stored, so each callback only works when the wrapped object has the matching type;
 * otherwise the cast throws ClassCastException.
 */
package app.camera.adapter

import android.hardware.camera2.CaptureRequest
import android.util.Log
import cameracontrol.CameraControl
import camerapipeline.CaptureCallbackAdapter
import camerapipeline.CapturePipeline
import captureconfig.CaptureConfig.CaptureConfigBuilder
import captureconfig.ImmutableOptions
import captureconfig.MutableOptions
import captureoptions.OptionHolder
import captureupdates.CaptureUpdate
import captureupdates.UpdateSource
import com.google.firebase.remoteconfig.internal.c_2
import crashreport.RolloutsListener
import deferred.Deferred
import deferred.ModelType
import app.functional.Mapper
import futures.FutureAdapter
import futures.FutureAdapter.Completer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mediaevents.Callback
import mediaevents.ListenerGroup
import messageresults.ResultChannel.MessageResultHolder
import playerevents.ListenerList
import rollouts.RolloutsRegistrar
import streams.StreamSource
import tasks.SuccessContinuation
import tasks.Task
import tasks.Tasks
import app.base.BaseViewModel
import viewmodel.ConfigUpdateRoutine

/**
 * Holds one captured [target] and implements several single-method callbacks;
 * each callback casts [target] to the type it works on.
 */
class DelegatingAdapter(@JvmField val target: Any) :
    ListenerList.Event<Any>,
    Deferred.Handler<RolloutsRegistrar>,
    SuccessContinuation<Any, Any?>,
    FutureAdapter.Resolver<Any?>,
    UpdateSource.Listener,
    ListenerGroup.FinishedEvent<Any>,
    Mapper<Any, StreamSource> {

    /** Completes with [target] as the result, ignoring [param0]. */
    override fun createConfigDescriptor(param0: Any): Task<Any?> {
        // The cast happens before any task exists, so a wrong target throws here rather than
        // giving a failed task; param0 is unused.
        val fetchResponse = target as c_2.a_2
        return Tasks.forResult(fetchResponse)
    }

    /** Passes [param0] to the function held in [target]. */
    override fun apply(param0: Any): StreamSource =
        (target as (Any) -> StreamSource).invoke(param0)

    /** Triggers an AE precapture and reports the outcome through [completer]. */
    override fun resolve(completer: Completer<Any?>): Any {
        val camera = target as CapturePipeline.AeSettingsForm
        val session = camera.controller.session
        // An inactive session fails the completer and sends no request, yet control still reaches
        // the state update and return below.
        if (!session.isActive) {
            completer.setException(CameraControl.CameraInactiveError("Camera is not active."))
        } else {
            val builder = CaptureConfigBuilder().apply {
                template = session.template
                flag = true
                val mutOpts = MutableOptions.create().apply {
                    // The one option set is the auto-exposure precapture trigger with the value
                    // START.
                    insert(OptionHolder.of(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER),
                           CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START)
                }
                addOptions(OptionHolder(ImmutableOptions.of(mutOpts)))
                // The completer goes to the capture callback instead of being set here, so on this
                // branch its outcome comes from that callback.
                addCallback(CaptureCallbackAdapter(completer))
            }
            session.processor.submit(java.util.Collections.singletonList(builder.build()))
        }
        // Runs on both branches, so the state is marked active even after the inactive-session
        // failure.
        camera.state.isActive = true
        return "AePreCapture"
    }

    /** Handles the update in a coroutine on the view model's context. */
    override fun onCaptureUpdate(param0: CaptureUpdate) {
        val baseViewModel = target as BaseViewModel
        // Each update builds a fresh scope from the view model's dispatcher and launches its own
        // ConfigUpdateRoutine coroutine.
        val scope = CoroutineScope(baseViewModel.dispatcher)
        scope.launch(block = ConfigUpdateRoutine(param0, baseViewModel, null))
    }

    /**
     * Ignores target and callback; only the holder cast from the first argument is told its
     * iteration finished.
     */
    override fun onMessageResult(invalidatedTables: Any, callback: Callback?) {
        val descriptor = invalidatedTables as MessageResultHolder
        descriptor.onIterationFinished()
    }

    /** Registers [target] as a subscriber once the provider is available. */
    override fun registerRolloutsSubscriber(event: ModelType<RolloutsRegistrar>) {
        val crashHandler = target as RolloutsListener
        event.get().onEvent(crashHandler)
        // The debug line is written only if the tag is loggable at DEBUG, and only after
        // registration.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    override fun invoke(listener: Any) {
        val playbackInfo = target as PlaybackInfo
        (listener as Player2.PlayerListener).onPlaybackInfo(playbackInfo.position)
    }
}
