package app.common.ext

import android.view.View

class ThrottledClickListener(private val debounceTime: Long, private val clickListener: View.OnClickListener) :
  View.OnClickListener {

  override fun onClick(view: View?) {
    // Debouncer is shared, so a click is dropped if any throttled click fired within debounceTime.
    if (!Debouncer.isDebounced(debounceTime)) {
      clickListener.onClick(view)
    }
  }
}
