/*
 * Navigation directions to the news destination, carrying the section string in the arguments
 * Bundle. The key is news_section, not the property name.
 */
package app.web3.bookmark

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R.id as IdRes

data class ToNewsDirections(
  val newsSection: String,
) : NavDirections {
  override val actionId: Int
    get() = IdRes.toNews

  override val arguments: Bundle
    get() {
      return Bundle().apply {
        putString("news_section", newsSection)
      }
    }

  override fun toString(): String = "ToNews(newsSection=$newsSection)"
}
