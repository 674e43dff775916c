/*
 * Gets a LayoutInflater from the parent view's context for inflating list rows.
 */
package evbelix

import android.view.LayoutInflater
import android.view.ViewGroup

object NetworkHeaderInflaterFromParent : (ViewGroup) -> LayoutInflater {
  override fun invoke(parent: ViewGroup): LayoutInflater =
    LayoutInflater.from(parent.context)
}
