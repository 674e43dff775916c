package io.lanrerex.android.presentation.ui.qrScanner

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.ext.getDimension2
import app.common.ext.setClickListener
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.databinding.FragmentImportScanQrBinding
import app.network.NetworkConfig
import app.qrscanner.HiltScanQrFragment
import app.qrscanner.ImagePickedCallback
import app.qrscanner.PickImageContract
import app.qrscanner.ProcessScanResultCoroutine
import app.qrscanner.ScanQrCodeFragmentArgs
import app.qrscanner.ScanQrViewModel
import app.util4.IntentUtils
import kotlinx.coroutines.launch

class ScanQrCodeFragment : HiltScanQrFragment<FragmentImportScanQrBinding, ScanQrViewModel>() {

    override val viewModel: ScanQrViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentImportScanQrBinding =
        FragmentImportScanQrBinding::inflate

    val args: ScanQrCodeFragmentArgs by navArgs()

    lateinit var imagePickerLauncher: ActivityResultLauncher<String>

    var modeSelected = false

    // Handles the result of the camera permission request
    private val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        when {
            // Granted: the camera group shows. The camera controller (CameraX preview and ML Kit
            // analysis) is not in the build: the camera is a device; picked images are decoded.
            it[Manifest.permission.CAMERA] == true -> setCameraGroupVisible(true)

            // Denied for good shows the open-settings button; otherwise the request button with
            // the rationale text.
            !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> updatePermissionState(showRationale = false)
            else -> updatePermissionState(showRationale = true)
        }
    }

    var showModeSelector = true
    var cameraActive = true
    var alertVisible = false

    fun updatePermissionState(showRationale: Boolean) {
        setCameraGroupVisible(false)
        // Returns after hiding the camera group when the view is already destroyed, since the
        // permission result can arrive without a binding.
        if (view == null) return
        binding.openSettingsButton.isVisible = !showRationale
        binding.requestButton.isVisible = showRationale
        binding.noPermissionDescriptionText.setText(
            if (showRationale) R.string.message_qr_permissions_rationale else R.string.message_qr_permissions_denied
        )
    }

    fun showInfoAlertDescription(binding: FragmentImportScanQrBinding, textRes: Int?) {
        val description = binding.importScanQrInfoAlertDescription
        description.isVisible = textRes != null
        // Null hides the description and clears its text.
        description.text = if (textRes != null) requireContext().getString(textRes) else ""
    }

    fun showInfoAlertTitle(binding: FragmentImportScanQrBinding, textRes: Int) {
        // The title string takes the network display name as its format argument.
        val title = requireContext().getString(textRes, NetworkConfig.fromId(args.chainId).displayName)
        binding.importScanQrInfoAlertTitle.text = title
    }

    fun setCameraGroupVisible(visible: Boolean) {
        if (view == null) return
        binding.run {
            cameraGroup.isVisible = visible
            // Mode selector uses invisible rather than gone so the layout keeps its space; it
            // shows only when the camera is visible and the selector is allowed.
            modeSelectorView.isInvisible = !(visible && showModeSelector)
            bottomPanelLayout.isInvisible = !visible
            noPermissionsGroup.isVisible = !visible
            // The alert group is visible only with the camera shown and alertVisible false.
            alertGroup.isVisible = visible && alertVisible.not()
        }
    }

    private fun checkPermissions() {
        permissionsLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because activity-result launchers must be
        // registered before the fragment is started.
        imagePickerLauncher = registerForActivityResult(PickImageContract(requireContext()), ImagePickedCallback(this))
    }

    override fun onResume() {
        super.onResume()
        // Resets IntentUtils.initialized each time the screen resumes.
        IntentUtils.initialized = false
    }

    override fun onStart() {
        super.onStart()
        // The permission is requested on every start, so returning from settings rechecks it and
        // restarts the camera if granted.
        permissionsLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    override fun onStop() {
        super.onStop()

        WindowCompat.getInsetsController(requireActivity().window, requireView()).show(WindowInsetsCompat.Type.statusBars())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bottom panel is hidden when no scannable type is supported
        if (args.supportedTypes.none {
                it == ScanQrParserType.LINK
                    || it == ScanQrParserType.ETHEREUM_ADDRESS
                    || it == ScanQrParserType.EIP_681
                    || it == ScanQrParserType.PRIVATE_KEY
                    || it == ScanQrParserType.SEED_WORD
            }
        ) {
            showModeSelector = false
            binding.bottomPanelLayout.isVisible = showModeSelector
        }

        binding.cameraClose.setClickListener { findNavController().popBackStack() }
        // The flash (FlashToggleListener) needs the camera controller, which is out of the build.
        binding.dismissButton.setClickListener { findNavController().popBackStack() }
        binding.requestButton.setClickListener(::checkPermissions)
        // The open-settings and alert-remove listeners (listeners.FragmentClickListener/
        // FragmentActionListener) are not in the tree.

        binding.modeSelectorView.setAnimationDuration(200)
        binding.modeSelectorView.setItems(
            listOf(
                requireContext().getString(R.string.action_scan_qr_mode),
                requireContext().getString(R.string.action_scan_text_mode)
            )
        )
        // Scanning starts in barcode mode; index 0 is the QR item and 1 the text item, matching
        // the order passed to setItems.
        binding.modeSelectorView.setActiveButton(0)
        binding.modeSelectorView.setItemClickListener { index ->
            // The analyzer config and scan mode change only on a live camera scanner (out of the build).
            modeSelected = true
        }

        // MultiActionClickListener(1, this) opens the picker the same way; it is out of the build.
        binding.selectFromGalleryButton.setClickListener {
            imagePickerLauncher.launch(getString(R.string.title_qr_scanner_select_image_from_gallery))
        }
        binding.foregroundView.setAnimationDuration(200)
    }

    /** A read of a supported type: handed on as the request's fragment result. */
    fun onScanResult(result: Pair<ScanQrParserType, String>) {
        lifecycleScope.launch { ProcessScanResultCoroutine(this@ScanQrCodeFragment, result).process() }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val windowInsets = super.onApplyWindowInsets(v, insets)
        val sysWindow = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Hides the status bar only when the system bars take space at the top; onStop shows it
        // again so other screens keep it.
        if (sysWindow.top > 0) {
            WindowCompat.getInsetsController(requireActivity().window, v).hide(WindowInsetsCompat.Type.statusBars())
        }

        (binding.cameraClose.layoutParams as ViewGroup.MarginLayoutParams).topMargin = (if (Build.VERSION.SDK_INT >= 28) {
            insets.displayCutout?.safeInsetTop ?: 0
        } else {
            0
        }) + requireContext().getDimension2(R.dimen.space_4).toInt()

        // Top system-bar inset is reported as zero so content can draw under the hidden status
        // bar, while left, right and bottom insets are kept.
        return WindowInsetsCompat.Builder(insets)
            .setInsets(
                WindowInsetsCompat.Type.systemBars(),
                Insets.of(sysWindow.left, 0, sysWindow.right, sysWindow.bottom)
            )
            .build()
    }
}
