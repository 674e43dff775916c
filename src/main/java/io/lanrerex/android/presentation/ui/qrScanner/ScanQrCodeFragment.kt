/*
 * Runs a camera scanning screen that requests camera permission on every start and then either
 * builds a scanner controller bound to the preview and backdrop views or shows a no-permission
 * panel. Mode-selector taps switch that controller between barcode and text recognition. Gallery
 * picks go through imagePickerLauncher, which is registered in onCreate. Reads reach onScanResult
 * and are processed in lifecycleScope. The showModeSelector and alertVisible flags are read by
 * setCameraGroupVisible, so they need to be set before the permission result arrives.
 */
package io.lanrerex.android.presentation.ui.qrScanner

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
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
import delegates.permissionLauncher
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.databinding.FragmentImportScanQrBinding
import listeners.FragmentActionListener
import listeners.FragmentClickListener
import app.network.NetworkConfig
import app.qrscanner.HiltScanQrFragment
import qrscanner.CameraFlashListener
import app.qrscanner.CameraResultHandler
import app.qrscanner.ScanResultProcessor
import app.qrscanner.ScanMode
import app.qrscanner.ScanModeUpdater
import app.qrscanner.ScanQrCodeFragmentArgs
import qrscanner.ScanQrController
import app.qrscanner.ScanQrViewModel
import qrscanner.ScanResultHandler
import app.util4.IntentUtils
import app.util4.PermissionResult
import kotlinx.coroutines.launch

class ScanQrCodeFragment : HiltScanQrFragment<FragmentImportScanQrBinding, ScanQrViewModel>() {

    override val viewModel: ScanQrViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentImportScanQrBinding =
        FragmentImportScanQrBinding::inflate

    val args: ScanQrCodeFragmentArgs by navArgs()

    /**
     * Assigned in onCreate; launching it before then throws UninitializedPropertyAccessException.
     */
    lateinit var imagePickerLauncher: ActivityResultLauncher<String>

    /**
     * Stays null until permission is granted, so the safe calls in the mode listener and in onStop
     * do nothing before that.
     */
    var scanner: ScanQrController? = null

    /**
     * Becomes true on the first tap of any mode item.
     */
    var modeSelected = false

    // Handles the result of the camera permission request
    private val permissionsLauncher by permissionLauncher<ScanQrCodeFragment, PermissionResult> {
        when (it) {
            PermissionResult.Granted -> {
                setCameraGroupVisible(true)
                // A new controller is built on each grant, and since onStart requests permission
                // each time, every start gets its own controller.
                scanner = viewModel.cameraHelperFactory.create(
                    cameraPreviewView = binding.cameraPreviewView,
                    backdropView = binding.foregroundView,
                    allowedTypes = args.supportedTypes,
                    cameraResultHandler = CameraResultHandler(this)
                )
                // ScanModeUpdater receives each result the controller emits.
                scanner?.resultLiveData?.observe(this, Observer(ScanModeUpdater(this)))
                scanner?.startOrResume(viewLifecycleOwner)
            }

            // Permanent denial shows the open-settings button, because asking again would not show
            // a dialog.
            PermissionResult.DeniedForever -> updatePermissionState(showRationale = false)
            // A plain denial shows the request button and the rationale text so the user can
            // retry.
            PermissionResult.Denied -> updatePermissionState(showRationale = true)
        }
    }

    /**
     * Cleared in onViewCreated when no listed type is supported, which keeps the selector hidden
     * even after permission is granted.
     */
    var showModeSelector = true
    var cameraActive = true
    var alertVisible = false

    fun updatePermissionState(showRationale: Boolean) {
        setCameraGroupVisible(false)
        // The permission callback can arrive after the view is gone, and binding must not be
        // touched then.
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
        // Blanking the text on null stops a previous description from lingering behind the hidden
        // view.
        description.text = if (textRes != null) requireContext().getString(textRes) else ""
    }

    fun showInfoAlertTitle(binding: FragmentImportScanQrBinding, textRes: Int) {
        // The string resource is formatted with the display name of the network looked up from
        // args.chainId.
        val title = requireContext().getString(textRes, NetworkConfig.fromId(args.chainId).displayName)
        binding.importScanQrInfoAlertTitle.text = title
    }

    fun setCameraGroupVisible(visible: Boolean) {
        if (view == null) return
        binding.run {
            cameraGroup.isVisible = visible
            // isInvisible keeps the selector's layout space. For example, with visible true and
            // showModeSelector false, the selector is invisible but still takes room.
            modeSelectorView.isInvisible = !(visible && showModeSelector)
            bottomPanelLayout.isInvisible = !visible
            noPermissionsGroup.isVisible = !visible
            // The alert group shows only when the camera is visible and alertVisible is false.
            // With visible true and alertVisible true, it is hidden.
            alertGroup.isVisible = visible && alertVisible.not()
        }
    }

    private fun checkPermissions() {
        // Used as the retry action for the request button after a plain denial.
        permissionsLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked once per fragment creation, not on each start.
        viewModel.analytics.track(AnalyticsEvent.ScanQrPresented(args.presentingScreen))
        // Activity result registration has to happen before the fragment is started, which is why
        // it is done here and not in a click handler.
        imagePickerLauncher = registerForActivityResult(viewModel.scannerSettings, ScanResultHandler(this))
    }

    override fun onResume() {
        super.onResume()
        IntentUtils.initialized = false
    }

    override fun onStart() {
        super.onStart()
        // Asking on every start picks up a permission the user granted in settings before
        // returning.
        permissionsLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    override fun onStop() {
        super.onStop()

        // Shows the status bar again, since onApplyWindowInsets may have hidden it.
        WindowCompat.getInsetsController(requireActivity().window, requireView()).show(WindowInsetsCompat.Type.statusBars())

        scanner?.stop()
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
        binding.cameraFlash.setOnClickListener(CameraFlashListener(this))
        binding.dismissButton.setClickListener { findNavController().popBackStack() }
        binding.requestButton.setClickListener(::checkPermissions)
        binding.openSettingsButton.setOnClickListener(FragmentClickListener(4, this))
        binding.importScanQrInfoRemoveButton.setOnClickListener(FragmentActionListener(1, this))

        binding.modeSelectorView.setAnimationDuration(200)
        binding.modeSelectorView.setItems(
            listOf(
                requireContext().getString(R.string.action_scan_qr_mode),
                requireContext().getString(R.string.action_scan_text_mode)
            )
        )
        // The when maps the mode to the item order given to setItems: 0 for the QR item and 1 for
        // the text item.
        val setModeMode = ScanMode.BARCODE
        binding.modeSelectorView.setActiveButton(
            when (setModeMode) {
                ScanMode.BARCODE -> 0
                ScanMode.TEXT_RECOGNITION -> 1
            }
        )
        binding.modeSelectorView.setItemClickListener { index ->
            modeSelected = true

            scanner?.run {
                // Index 0 is the QR item, and any other index selects text recognition.
                val isBarcode = index == 0
                analyzerConfig.isBarcodeEnabled = isBarcode
                scanMode.setScanMode(if (isBarcode) ScanMode.BARCODE else ScanMode.TEXT_RECOGNITION)
            }
        }

        // MultiActionClickListener(1, this) opens the picker the same way; it is out of the build.
        binding.selectFromGalleryButton.setClickListener {
            // The title string is the launcher's input.
            imagePickerLauncher.launch(getString(R.string.title_qr_scanner_select_image_from_gallery))
        }
        binding.foregroundView.setAnimationDuration(200)
    }

    /** A read of a supported type: handed on as the request's fragment result. */
    fun onScanResult(result: Pair<ScanQrParserType, String>) {
        // Processing runs in the fragment's lifecycleScope, so it is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch { ScanResultProcessor(this@ScanQrCodeFragment, result).process() }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val windowInsets = super.onApplyWindowInsets(v, insets)
        val sysWindow = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The status bar is hidden only when the system bars report a top inset.
        if (sysWindow.top > 0) {
            WindowCompat.getInsetsController(requireActivity().window, v).hide(WindowInsetsCompat.Type.statusBars())
        }

        (binding.cameraClose.layoutParams as ViewGroup.MarginLayoutParams).topMargin = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Cutout insets exist from API 28 on. For example, an 80px safe top inset plus space_4
            // becomes the close button's top margin, while older versions use space_4 alone.
            insets.displayCutout?.safeInsetTop ?: 0
        } else {
            0
        }) + requireContext().getDimension2(R.dimen.space_4).toInt()

        // The top system-bar inset is zeroed so children do not pad for the hidden status bar. For
        // example, bars of (0, 60, 0, 48) become (0, 0, 0, 48).
        return WindowInsetsCompat.Builder(insets)
            .setInsets(
                WindowInsetsCompat.Type.systemBars(),
                Insets.of(sysWindow.left, 0, sysWindow.right, sysWindow.bottom)
            )
            .build()
    }
}
