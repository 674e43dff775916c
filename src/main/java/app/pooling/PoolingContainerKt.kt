/*
 * Walks a view and all its descendants and calls onRelease on each listener stored in the tag
 * registry.
 */
package app.pooling

import android.view.View
import androidx.core.view.allViews
import io.lanrerex.android.R

internal fun View.detachPoolingContainerListeners() {
  allViews.forEach {
    var registry = it.getTag(R.id.pooling_container_listener_holder_tag) as ListenerRegistry?
    if (registry == null) {
      registry = ListenerRegistry()
      it.setTag(R.id.pooling_container_listener_holder_tag, registry)
    }
    val list = registry.listeners
    // Listeners are released in reverse order, so the last one registered runs first.
    for (i in list.lastIndex downTo 0) {
      list[i].onRelease()
    }
  }
}
