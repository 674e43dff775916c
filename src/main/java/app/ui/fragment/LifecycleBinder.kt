/*
 * Connects a fragment to a list of view models and turns their event streams into UI actions.
 * Building the binder registers it as the fragment's lifecycle observer and calls each presenter's
 * onPreCreate. After the fragment's view exists, observeViewModels must be called to route popup,
 * loading-dialog and clipboard events. Loading dialogs and their pending show calls are kept per
 * event id in the shared LoadingJobRegistry, so a later event with the same id can tear them down.
 * Lifecycle events are passed on to presenter hooks, and result and navigation events are wired up
 * at ON_CREATE.
 */
package app.ui.fragment

import app.common.ext.findActivity
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.base.BaseBottomSheetDialogFragment
import app.base.BaseBottomSheetFragment
import app.base.BaseViewModel
import app.common.ext.copyToClipboard
import app.common.ext.makeSnackbar
import app.common.ext.postSafeDelayed
import app.common.ext.vibrate
import app.ui.gas.HighlightOverlayView
import app.util4.CrashReporter
import fragmentdialog.DialogController
import fragmentdialog.LoadingJobRegistry
import fragmentdialog.LoadingSettingsDismissListener
import fragmentdialog.LoadingViewerType
import popup.MessageDialogRequest
import popup.RemoveOverlayClickListener
import popup.RemoveViewAction
import popup.PopupDialogConfig
import popup.PopupMessageConfig
import popup.TooltipAction
import popup.TooltipUtils
import popup.BasePopup

/**
 * Handles the command flow from presenters to views.
 *
 * This class is responsible for observing changes in the presenter data and
 * forwarding them to their actual views in the fragment.
 */
class LifecycleBinder(
    private val fragment: Fragment,
    private val presenters: List<BaseViewModel>,
    private val viewers: LoadingJobRegistry?,
) : LifecycleEventObserver {
    /**
     * A LifecycleRegistry replays the events up to its current state to a newly added observer, so
     * ON_CREATE still reaches onStateChanged if the binder is built after the fragment was
     * created.
     */
    init {
        fragment.lifecycle.addObserver(this)

        presenters.forEach {
            it.onPreCreate()
        }
    }

    /**
     * Reads fragment.viewLifecycleOwner, which throws while the fragment has no view, so call this
     * only once the view exists. Each observer is then removed when the view is destroyed.
     */
    fun observeViewModels() {
        presenters.forEach { presenter ->
            presenter.backupMessageEventsView.observe(fragment.viewLifecycleOwner) {
                when (it) {
                    is PopupDialogConfig -> {
                        fragment.context?.let { context -> TooltipUtils.showAlertDialog(context, it) }
                    }

                    is MessageDialogRequest -> {
                        TooltipUtils.showAnchoredPopup(it) {}
                    }

                    is TooltipAction -> {
                        it.anchorView.context?.let { context ->
                            // Create overlay view
                            val overlay = HighlightOverlayView(context)
                            overlay.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                            )

                            // Add it to the Activity's root view
                            overlay.setHighlightView(it.anchorView)
                            // The anchor's context may wrap the activity (a Hilt fragment's
                            // views), so the activity is looked up through the wrappers.
                            val parentView: ViewGroup =
                                context.findActivity()!!.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
                            // The overlay covers the activity's content view. The !! above throws
                            // if no activity can be found behind the anchor's context.
                            parentView.addView(overlay)

                            overlay.setOnClickListener(RemoveOverlayClickListener(parentView, overlay))
                            // The overlay's click listener and the popup's dismiss callback are
                            // both built from the same parent and overlay, which links the overlay
                            // to a tap and to the popup closing.
                            val dismissCallback = RemoveViewAction(parentView, overlay)

                            TooltipUtils.showAnchoredPopup(it.request, dismissCallback)
                        }
                    }

                    is BasePopup -> {
                        TooltipUtils.showOverlayPopup(it)
                    }

                    is PopupMessageConfig -> {
                        // A dialog fragment draws in its own window, so the snackbar is attached
                        // to that window's decor view. Otherwise view is null and the activity is
                        // used.
                        val view = (fragment as? DialogFragment)?.dialog?.window?.decorView
                        (view?.context ?: fragment.requireActivity()).makeSnackbar(
                            message = it.message,
                            view = view,
                            duration = it.durationMs,
                            anchorId = it.iconRes,
                            action = it.action,
                            onClick = it.onDismiss,
                        )
                    }
                }
            }
            presenter.stateEventsView.observe(fragment.viewLifecycleOwner) {
                // Without a registry, loading-state events are ignored.
                viewers ?: return@observe

                val dialogJobs = viewers.dialogJobs
                val pendingJobs = viewers.pendingJobs
                val type = it.type

                // If there is no type, find the job that was created using the id and destroy it
                if (type == null) {
                    // A typeless event removes whatever is stored under its id. Unknown ids do
                    // nothing because of the safe calls. Cancelling the pending job stops a dialog
                    // that has not been shown yet from appearing later.
                    dialogJobs.value[it.id]?.dismiss()
                    dialogJobs.value.remove(it.id)

                    if (pendingJobs.value[it.id] != null) {
                        pendingJobs.value[it.id]?.cancel()
                        pendingJobs.value.remove(it.id)
                    }
                } else {
                    // Create the job step to be performed and register it on the job repository
                    val jobStep = when(type) {
                        LoadingViewerType.DIALOG -> {
                            DialogController(viewers.fragment).also { jobStep ->
                                jobStep.dismissListener = LoadingSettingsDismissListener(viewers, it)
                            }
                        }
                        else -> null
                    }

                    if (jobStep == null) {
                        // Unsupported types are logged rather than thrown, so this observer keeps
                        // receiving events.
                        CrashReporter.logException(IllegalArgumentException("Could not create viewer for type $type"))
                    } else {
                        // Example: an event with id 7, type DIALOG and delayMs 500 stores the
                        // controller under 7 and shows it 500 ms later. A later id-7 event with no
                        // type dismisses it or cancels the show.
                        dialogJobs.value[it.id] = jobStep
                        // Perform the given step after the delay
                        pendingJobs.value[it.id] = viewers.fragment.postSafeDelayed(it.delayMs) {
                            jobStep.show()
                        }
                    }
                }
            }
            presenter.messageEventsView.observe(fragment.viewLifecycleOwner) {
                fragment.requireContext().copyToClipboard(it.text)
                if (it.withVibration) fragment.requireContext().vibrate(150)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                presenters.forEach {
                    // Uses the fragment, not its view, as owner, because this runs at ON_CREATE
                    // before any view exists. Each pair is sent to the activity's fragment manager
                    // with the first value as request key and the second as result bundle.
                    it.resultEventsView.observe(fragment) {
                        fragment.requireActivity().supportFragmentManager.setFragmentResult(it.first, it.second)
                    }

                    // Only the supported fragment base types provide a navigator
                    val navigator = if (fragment is BaseBottomSheetFragment<*>) {
                        fragment.navigator
                    } else if (fragment is BaseBottomSheetDialogFragment<*>) {
                        fragment.navigator
                    } else {
                        // Throws during ON_CREATE for any fragment that is not one of the two base
                        // bottom-sheet types.
                        throw IllegalStateException("Unknown fragment type $fragment")
                    }

                    it.navigationEvents.observe(fragment) {
                        navigator.navigate(it)
                    }
                }
            }
            Lifecycle.Event.ON_START -> presenters.forEach { it.onPreDestroy() }
            Lifecycle.Event.ON_RESUME -> presenters.forEach { it.onPostResume() }
            Lifecycle.Event.ON_PAUSE -> presenters.forEach { it.onPreResume() }
            Lifecycle.Event.ON_STOP -> {
                presenters.forEach { it.onPostDestroy() }
                // Dismisses every dialog stored in the registry and clears the map when the
                // fragment stops.
                viewers?.apply {
                    dialogJobs.value.forEach { it.value.dismiss() }
                    dialogJobs.value.clear()
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                presenters.forEach { it.onPostCreate() }
                // Unregisters so the lifecycle no longer holds this binder after destruction.
                source.lifecycle.removeObserver(this)
            }
            else -> Unit
        }
    }

}
