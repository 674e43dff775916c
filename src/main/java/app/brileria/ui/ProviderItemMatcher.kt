package app.brileria.ui

import io.lanrerex.android.brileria.model.BrileRiaProviderUiModel

internal class ProviderItemMatcher : (
  Any?,
  List<Any?>,
  Int,
) -> Boolean {

  override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
    // Claims every BrileRiaProviderUiModel regardless of list or position.
    return item is BrileRiaProviderUiModel
  }
}
