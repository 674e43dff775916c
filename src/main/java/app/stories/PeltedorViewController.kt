/*
 * Connects a fragment's story view to the stories view model. The first fragment binds and sets up
 * its own view in the repository; later fragments move that stored view into their layout in place
 * of their placeholder. Observers on the view lifecycle then show or hide the view's children from
 * the story items and hide-all dialog state, pass intents to the main activity and hand URIs to
 * the view.
 */
package app.stories

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.PeltedorView
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.presentation.ui.MainActivity
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PeltedorViewController(
    private val viewModel: StoriesViewModel,
    private val screen: AnalyticsEvent.Screen
) {

    fun onViewCreated(fragment: Fragment, view: PeltedorView) {
        val repository = viewModel.repository
        val storyGroupView = repository.getPeltedorView()

        // The first screen keeps its PeltedorView in the repository so later screens reuse it
        // instead of loading again.
        if (storyGroupView == null) {
            // Binding makes getPeltedorView return this view on later calls, including from the
            // observers below.
            repository.bindView(view)

            fragment.lifecycleScope.launch {
                view.peltedorViewBlock()
            }
        } else {
            val parent = view.parent as ViewGroup
            val grandparent = storyGroupView.parent as? ViewGroup
            // A view can have only one parent, so the stored view is detached from its old layout
            // before it is added here.
            grandparent?.removeView(storyGroupView)
            storyGroupView.tag = screen.name

            // The stored view takes the placeholder's index in the parent so it keeps the
            // placeholder's position.
            val childView = parent.findViewById<PeltedorView>(R.id.peltedor_view)
            childView?.also {
                val index = parent.indexOfChild(it)
                parent.removeViewAt(index)
                parent.addView(storyGroupView, index)
            }
        }

        // combine emits a pair whenever either flow changes, so the visibility below is recomputed
        // on both story updates and dialog toggles.
        viewModel.items.combine(viewModel.hideAllDialogVisible) { groupData, hideAll -> groupData to hideAll }
            .asLiveData().observe(fragment.viewLifecycleOwner) {
                val groups = it.first
                val hideAllDialogVisible = it.second
                if (hideAllDialogVisible && screen == AnalyticsEvent.Screen.Main && viewModel.peltedorEnabled) {
                    viewModel.repository.getPeltedorView()?.includeAllChildren { child ->
                        child.visibility = View.GONE
                    }
                } else {
                    // all is true for an empty list, so no groups counts as all seen.
                    val allGroupsSeen = groups.storyGroups.all { group -> group.seen }

                    if (groups.source != PeltedorDataSource.Local && allGroupsSeen)
                        viewModel.showHideAllStoriesDialogIfNeeded()

                    // Example: on Main with the SDK enabled and every group seen, the children are
                    // hidden; on another screen with groups, they are shown.
                    val addToRoot =
                        screen == AnalyticsEvent.Screen.Main && viewModel.peltedorEnabled && allGroupsSeen
                    val view = viewModel.repository.getPeltedorView()
                    if (groups.storyGroups.isNotEmpty() && !addToRoot)
                        view?.includeAllChildren { child ->
                            child.visibility = View.VISIBLE
                        }
                    else
                        view?.includeAllChildren { child ->
                            child.visibility = View.GONE
                        }
                }
            }

        viewModel.intents.asLiveData().observe(fragment.viewLifecycleOwner, {
            (storyGroupView ?: view).V?.setOnDismissListener(null)
            (fragment.requireActivity() as MainActivity).mainViewModel.setIntent(it)
        })

        viewModel.uriEvents.asLiveData().observe(fragment.viewLifecycleOwner, {
            // storyGroupView was read before binding, so it is null on the first fragment and the
            // fragment's own view is used.
            val peltedorView = storyGroupView ?: view
            peltedorView.m(it)
        })
    }

    /**
     * Tags the view with its screen for the analytics of its events, and hands it the repository
     * as listener and the view model's init, if the SDK was set up.
     */
    private fun PeltedorView.peltedorViewBlock() {
        tag = screen.name
        peltedorListener = viewModel.repository
        viewModel.peltedor?.let { peltedorInit = it }
    }

    /**
     * Applies the action to each direct child only, leaving the view's own visibility unchanged.
     */
    private inline fun PeltedorView.includeAllChildren(action: (View) -> Unit) {
        children.forEach(action)
    }
}
