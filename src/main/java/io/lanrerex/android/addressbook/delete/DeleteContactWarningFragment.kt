/*
 * Bottom sheet that asks the user to confirm deleting a contact, whose name comes from the "name"
 * argument. Delete sends an empty result under the key "request_delete_contact" and then dismisses
 * the sheet. Cancel only dismisses and sends no result.
 */
package io.lanrerex.android.addressbook.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.addressbook.delete.BaseDeleteContactWarningFragment
import app.common.ext.sendEmptyBottomSheetResult
import io.lanrerex.android.feature.addressbook.impl.databinding.FragmentDeleteContactWarningBinding

class DeleteContactWarningFragment : BaseDeleteContactWarningFragment<FragmentDeleteContactWarningBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeleteContactWarningBinding =
        FragmentDeleteContactWarningBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing name argument shows an empty string.
        val name = arguments?.getString("name").orEmpty()
        binding.name.setText(name)

        // The result is sent before dismiss() so it goes out while the sheet is still shown.
        binding.delete.setOnClickListener {
            sendEmptyBottomSheetResult("request_delete_contact")
            dismiss()
        }
        binding.cancel.setOnClickListener { dismiss() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
