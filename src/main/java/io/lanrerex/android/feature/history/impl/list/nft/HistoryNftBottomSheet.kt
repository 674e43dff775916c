/*
 * Shows a bottom sheet built on the history NFT dialog layout, whose only behaviour here is
 * closing itself when its close button is tapped. The base class gets its view binding from the
 * inflater object returned by getBindingInflater.
 */
package io.lanrerex.android.feature.history.impl.list.nft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bottomsheet.BaseBindingBottomSheet
import app.common.ext.setClickListener
import io.lanrerex.android.feature.history.impl.databinding.DialogHistoryNftBinding

internal class HistoryNftBottomSheet : BaseBindingBottomSheet<DialogHistoryNftBinding>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogHistoryNftBinding = BindingInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setClickListener { dismiss() }
    }

    /**
     * A stateless singleton that implements the inflater function type, so every
     * getBindingInflater call returns this same instance.
     */
    private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogHistoryNftBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogHistoryNftBinding {
            return DialogHistoryNftBinding.inflate(inflater, parent, attachToParent)
        }
    }
}
