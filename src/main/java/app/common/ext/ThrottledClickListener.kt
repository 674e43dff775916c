package app.common.ext

import android.view.View

class ThrottledClickListener(private val debounceTime: Long, private val clickListener: View.OnClickListener) :
  View.OnClickListener {

  override fun onClick(view: View?) {
    // The gate is shared, so a click is dropped if any throttled click fired within debounceTime.
    if (!sharedInstance.tryAcquire(debounceTime)) {
      clickListener.onClick(view)
    }
  }
}
