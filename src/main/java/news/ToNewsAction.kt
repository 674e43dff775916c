/*
 * These navigation directions go to the news screen and carry the section id under "news_section",
 * the key that NewsViewModel requires. Equality, hash code and toString depend only on the section
 * id.
 */
package news

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

public class ToNewsAction(
  public val newsSection: String
) : NavDirections {
  public override val actionId: Int =
      R.id.toNews

  public override val arguments: Bundle
    get() {
      // A new Bundle is built on each read of arguments.
      val result = Bundle()
      result.putString("news_section", this.newsSection)
      return result
    }

  public override fun hashCode(): Int = newsSection.hashCode()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToNewsAction) return false

    if (newsSection != other.newsSection) return false

    return true
  }

  public override fun toString(): String = "ToNews(newsSection=$newsSection)"
}
