/*
 * Displays the full raw text in a scrollable dialog whose toolbar shows a title and whose button
 * closes it. Once the base setup in onViewCreated has run, the view model's title and rawData fill
 * the views.
 */
package io.lanrerex.android.feature.raw_data_full.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import app.util4.ScrollAttachment
import io.lanrerex.android.feature.raw_data_full.impl.databinding.DialogRawDataFullBinding
import app.dialog2.InjectedDialogFragment
import app.dialog2.RawDataFullViewModel

class RawDataFullDialog : InjectedDialogFragment<DialogRawDataFullBinding, RawDataFullViewModel>() {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogRawDataFullBinding =
    DialogRawDataFullBinding::inflate

  /**
   * Created lazily by viewModels() and returned from createViewModel, so the base class receives
   * this same instance.
   */
  private val viewModel: RawDataFullViewModel by viewModels()

  override fun createViewModel(): BaseViewModel {
    return viewModel
  }

  val showToolbar: Boolean = true

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    ScrollAttachment(this, 0).attach(
      binding.scrollView,
      listOf(binding.toolbar),
    )

    binding.toolbar.setTitle(viewModel.title)

    binding.fullRawText.text = viewModel.rawData
    binding.gotItButton.setOnClickListener { dismiss() }
  }
}
