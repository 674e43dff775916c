/*
 * Notifies peltedorListener, then reads the conditional selection store into a new map. When the
 * component's id has an entry, the component's selected option index goes into that entry. The map
 * is then written back, the conditional data is refreshed against the current group items, and a
 * ConditionalDataUpdate is dispatched. Components with no entry cause only the listener call.
 */
package peltedor.view.listeners

import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryImageQuizComponent
import com.fentavio.peltedor.StoryPollComponent
import com.fentavio.peltedor.StoryQuizComponent
import com.fentavio.peltedor.PeltedorView
import conditional.SelectionCallback
import conditional.SelectionState
import interaction.ConditionalDataUpdateAction
import interaction.DataUpdateType
import kotlin.jvm.internal.Ref

internal class StoryInteractionListener(private val view: PeltedorView) : (StoryGroup, Story, StoryComponent) -> Unit {
    override fun invoke(storyGroup: StoryGroup, story: Story, storyComponent: StoryComponent) {
        view.peltedorListener?.peltedorUserInteracted(
            view,
            storyGroup,
            story,
            storyComponent
        )
        val viewModel = PeltedorView.h(view)
        val items = view.V?.groupItems()
        val current = viewModel.conditionalData()
        // The ObjectRef holding an empty LinkedHashMap is handed to SelectionCallback, and
        // result.element is read afterwards, so an empty store matches no component.
        val result = Ref.ObjectRef<MutableMap<String, SelectionState>>()
        result.element = LinkedHashMap()
        current.store.read(SelectionCallback(result))
        val componentId = storyComponent.id
        if (result.element.containsKey(componentId)) {
            val actionType = result.element[componentId]
            if (actionType != null) {
                // Only poll, quiz and image-quiz components carry selectedOptionIndex; any other
                // type stores null.
                val index = when (storyComponent) {
                    is StoryPollComponent -> storyComponent.selectedOptionIndex
                    is StoryQuizComponent -> storyComponent.selectedOptionIndex
                    is StoryImageQuizComponent -> storyComponent.selectedOptionIndex
                    else -> null
                }
                actionType.selectedIndex = index
            }
            // This still runs when the entry's value is null, writing back the unchanged map.
            current.store.write(result.element)
            viewModel.conditionalData().refresh(
                items ?: emptyList(),
                componentId
            )
            viewModel.dispatch(
                DataUpdateType.ConditionalDataUpdate,
                ConditionalDataUpdateAction(viewModel, storyComponent),
                null
            )
        }
    }
}
