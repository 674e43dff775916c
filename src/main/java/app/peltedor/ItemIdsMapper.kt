/*
 * Maps story group data to its group ids, giving null when the input or its groups are null.
 */
package app.peltedor

import app.layout.StoryGroupData

object ItemIdsMapper : (StoryGroupData?) -> List<String>? {
    override fun invoke(it: StoryGroupData?): List<String>? = it?.storyGroups?.map { storyItem -> storyItem.id() }
}
