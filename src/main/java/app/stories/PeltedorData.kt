/*
 * Pairs the story groups with the source they were delivered from.
 */
package app.stories

import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.PeltedorDataSource

data class PeltedorData(val storyGroups: List<StoryGroup>, val source: PeltedorDataSource)
