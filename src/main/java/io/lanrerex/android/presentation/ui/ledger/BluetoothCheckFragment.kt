/*
 * Runs a fragment screen that takes the user from runtime permissions, through Bluetooth and
 * location checks, to either a Bluetooth LE scan or a companion-device pairing chooser. All UI
 * changes go through viewModel.setState; the observed exposedState is rendered by updateState,
 * which can also push the flow forward, as CheckBluetooth does by calling ensureBluetoothEnabled.
 * The usual order is onResume, then checkPermissions, then the permission result, then
 * ensureBluetoothEnabled, then startScan, and from there either scan results or startPairing. Scan
 * results pile up in the view model's pendingActions and come back as a DevicesFound state shown
 * in a list.
 */
package io.lanrerex.android.presentation.ui.ledger

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.companion.AssociationRequest
import android.companion.BluetoothLeDeviceFilter
import android.companion.CompanionDeviceManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.ParcelUuid
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ledger.bluetooth.AssociationRequestConfigurator
import app.ledger.bluetooth.AssociationRequestFactory
import app.ledger.bluetooth.HiltBluetoothCheckFragment
import app.ledger.bluetooth.BluetoothCheckViewModel
import app.ledger.bluetooth.BluetoothDeviceAdapterDelegate
import app.ledger.bluetooth.BluetoothDeviceBindingInflater
import app.ledger.bluetooth.BluetoothDeviceItemFilter
import app.ledger.bluetooth.BluetoothEnableResultCallback
import app.ledger.bluetooth.BluetoothLeDeviceFilterFactory
import app.ledger.bluetooth.CompanionDeviceAssociator
import app.ledger.bluetooth.CompanionShownHandler
import app.ledger.bluetooth.DeviceSelectionResultCallback
import app.ledger.bluetooth.LayoutInflaterProvider
import app.common.ext.resolveThemeColor
import app.common.ext.setItemsAndNotify
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentBluetoothCheckBinding
import bluetooth.AdapterItem
import io.lanrerex.android.presentation.ui.ledger.model.BluetoothCheckScreenState
import kotlinx.coroutines.launch
import ledger.LedgerSession
import permissions.registerPermissionsLauncher
import popup.PopupMessageConfig
import app.util4.CrashReporter
import activityresult.PermissionsResult
import java.util.concurrent.Executor
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class BluetoothCheckFragment : HiltBluetoothCheckFragment<FragmentBluetoothCheckBinding, BluetoothCheckViewModel>() {

    /**
     * Scoped to this fragment, so the state and the pendingActions device list outlive view
     * recreation but not the fragment.
     */
    override val viewModel by viewModels<BluetoothCheckViewModel>()

    /**
     * Built on first use, after the view model exists. The list holds AdapterItem rows and is
     * shown inside deviceFoundLayout.
     */
    private val adapter by lazy {
        ListDelegationAdapter<List<AdapterItem>>(
            adapterDelegateViewBinding(
                BluetoothDeviceBindingInflater,
                BluetoothDeviceItemFilter(),
                block = BluetoothDeviceAdapterDelegate(ConnectDeviceFunction(viewModel)),
                layoutInflater = LayoutInflaterProvider,
            ),
        )
    }

    /**
     * Resolved on first access, so a context must be attached then. The platform returns a null
     * adapter on hardware without Bluetooth, and ensureBluetoothEnabled checks for that case.
     */
    private val bluetoothAdapter by lazy {
        val bluetoothManager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }

    // Companion device callbacks are dispatched through the fragment's lifecycle scope.
    private val executor = Executor { command ->
        lifecycleScope.launch { command.run() }
    }

    /**
     * Gets advertisements from the scan started in startScan. Only devices carrying the
     * LedgerSession service UUID pass the scan filter.
     */
    private val scanCallback: ScanCallback = object : ScanCallback() {
        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            // The list lives in the view model, so it grows across callbacks instead of being
            // rebuilt each time.
            val devices = viewModel.pendingActions
            // A device is added only if it reports a name and its address is not in the list yet.
            // For example, three results from one address leave a single entry.
            result?.device
                ?.takeIf { bluetoothDevice ->
                    bluetoothDevice.name != null
                }?.let { bDevice -> devices.takeIf { it.none { it.address == bDevice.address } }?.add(bDevice) }
            // The whole list is mapped and posted again on every callback, even when nothing was
            // added, so the screen always shows the full set.
            val adapterItems = devices.map { AdapterItem(it.name, it) }
            viewModel.setState(BluetoothCheckScreenState.DevicesFound(adapterItems))
        }
    }

    /**
     * Registered as a property so the launcher exists before the fragment starts. Each of the
     * three outcomes maps to one screen state, and only Granted moves on to the Bluetooth check.
     */
    private val permissionsLauncher by registerPermissionsLauncher { result ->
        when (result) {
            PermissionsResult.Granted -> viewModel.setState(BluetoothCheckScreenState.CheckBluetooth)
            PermissionsResult.DeniedForever -> viewModel.setState(BluetoothCheckScreenState.PermissionBlocked)
            PermissionsResult.Denied -> viewModel.setState(BluetoothCheckScreenState.PermissionRequired)
        }
    }

    @SuppressLint("MissingPermission")
    private val deviceSelectionLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), DeviceSelectionResultCallback(this))
    @SuppressLint("MissingPermission")
    private val bluetoothEnableLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BluetoothEnableResultCallback(this))

    /**
     * Three cases: no adapter shows BluetoothDisabled; an adapter that is switched off triggers
     * the system enable request, whose result goes to BluetoothEnableResultCallback; otherwise
     * scanning starts right away.
     */
    fun ensureBluetoothEnabled() {
        when {
            bluetoothAdapter == null -> viewModel.setState(BluetoothCheckScreenState.BluetoothDisabled)
            bluetoothAdapter?.isEnabled == false -> bluetoothEnableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            else -> startScan()
        }
    }

    /**
     * If no permission hits the rationale case, all permissions are requested at once. For
     * example, with two permissions where the first is granted and the second was denied before,
     * the state becomes PermissionRequired and nothing is launched.
     */
    fun checkPermissions() {
        for (perm in viewModel.getPermissions()) {
            // A permission that is still denied while a rationale is expected sends the screen
            // to the permission-required state, whose button asks again; the first such
            // permission ends the loop.
            if (ContextCompat.checkSelfPermission(requireContext(), perm) == PackageManager.PERMISSION_DENIED && shouldShowRequestPermissionRationale(perm)) {
                viewModel.setState(BluetoothCheckScreenState.PermissionRequired)
                return
            }
        }
        permissionsLauncher.launch(viewModel.getPermissions())
    }

    /**
     * Opened from the CompanionRequired button. It asks CompanionDeviceManager for a chooser
     * limited to devices that advertise the same service UUID the scan path filters on.
     */
    fun startPairing() {
        // postValue delivers the value later on the main thread, so observers of companionShown
        // see it after this method returns.
        viewModel.companionShown.postValue(true)
        val scanFilter = ScanFilter.Builder().setServiceUuid(ParcelUuid(LedgerSession.LEDGE_DEVICE_SERVICE_UUID)).build()
        val ledgerDeviceFilter: BluetoothLeDeviceFilter = BluetoothLeDeviceFilterFactory.newBuilder().setScanFilter(scanFilter).build()
        val deviceAssociationRequest: AssociationRequest = AssociationRequestConfigurator.withSingleDeviceDisabled(AssociationRequestFactory.newBuilder().addDeviceFilter(ledgerDeviceFilter)).build()
        val deviceManager: CompanionDeviceManager = requireActivity().getSystemService(Context.COMPANION_DEVICE_SERVICE) as CompanionDeviceManager

        // API 33 and above use the associate overload that takes an executor and reports through
        // onAssociationPending. Older releases go through CompanionDeviceAssociator and
        // onDeviceFound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val callback = object : CompanionDeviceManager.Callback() {
                override fun onAssociationPending(chooser: IntentSender) {
                    deviceSelectionLauncher.launch(IntentSenderRequest.Builder(chooser).build())
                }

                // A pairing failure and a SecurityException from associate both end in the same
                // pairing-canceled popup.
                override fun onFailure(errorMessage: CharSequence?) {
                    viewModel.postMessage(PopupMessageConfig(message = requireContext().getString(R.string.text_bluetooth_check_pairing_canceled)))
                }
            }
            try {
                deviceManager.associate(deviceAssociationRequest, executor, callback)
            } catch (e: SecurityException) {
                CrashReporter.logThrowable(tag = null, t = e)
                viewModel.postMessage(PopupMessageConfig(message = getString(R.string.text_bluetooth_check_pairing_canceled)))
            }
        } else {
            val callback = object : CompanionDeviceManager.Callback() {
                override fun onDeviceFound(chooserLauncher: IntentSender) {
                    deviceSelectionLauncher.launch(IntentSenderRequest.Builder(chooserLauncher).build())
                }

                override fun onFailure(error: CharSequence) {
                    viewModel.postMessage(PopupMessageConfig(message = requireContext().getString(R.string.text_bluetooth_check_pairing_canceled)))
                }
            }
            try {
                CompanionDeviceAssociator.associate(deviceManager, deviceAssociationRequest, callback)
            } catch (e: SecurityException) {
                CrashReporter.logThrowable(tag = null, t = e)
                viewModel.postMessage(PopupMessageConfig(message = getString(R.string.text_bluetooth_check_pairing_canceled)))
            }
        }
    }

    fun startScan() {
        // The scan path runs when the view model asks for location or the release is below API 26.
        // For example, API 24 always scans, while API 30 with needsLocation false goes to
        // CompanionRequired.
        if (viewModel.needsLocation || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            when {
                // Only the GPS provider is checked, so a device with just network location enabled
                // still lands in LocationDisabled.
                !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> viewModel.setState(BluetoothCheckScreenState.LocationDisabled)
                else -> {
                    viewModel.setState(BluetoothCheckScreenState.Scanning)
                    // A single-entry filter list, so only advertisements that carry the service
                    // UUID reach scanCallback.
                    val filters: MutableList<ScanFilter?> = ArrayList()
                    val scanFilter: ScanFilter = ScanFilter.Builder().setServiceUuid(ParcelUuid(LedgerSession.LEDGE_DEVICE_SERVICE_UUID)).build()
                    filters.add(scanFilter)
                    val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).build()
                    // When reached through ensureBluetoothEnabled, the adapter is non-null and
                    // enabled here. The scan keeps running until onDestroyView stops it.
                    bluetoothAdapter.bluetoothLeScanner.startScan(filters, settings, scanCallback)
                }
            }
        } else {
            viewModel.setState(BluetoothCheckScreenState.CompanionRequired)
        }
    }

    /**
     * Renders one state at a time by first hiding all four sub-layouts and then showing only the
     * one the state needs.
     */
    private fun updateState(state: BluetoothCheckScreenState) {
        // Without this reset, a layout from an earlier state would stay visible under the new one.
        binding.noBluetoothAccessLayout.root.visibility = View.GONE
        binding.discoveryOldLayout.root.visibility = View.GONE
        binding.requestCompanionLayout.root.visibility = View.GONE
        binding.deviceFoundLayout.root.visibility = View.GONE
        when (state) {
            // The first four states share noBluetoothAccessLayout and change only its description
            // and the action of its allow button.
            BluetoothCheckScreenState.BluetoothDisabled -> {
                binding.noBluetoothAccessLayout.root.visibility = View.VISIBLE
                with(binding.noBluetoothAccessLayout) {
                    titleNoBluetoothAccess.setText(R.string.title_bluetooth_check_no_permission)
                    descriptionNoBluetoothAccess.setText(R.string.text_bluetooth_bluetooth_disabled)
                    allow.setOnClickListener { bluetookthSettings() }
                }
            }

            BluetoothCheckScreenState.PermissionRequired -> {
                binding.noBluetoothAccessLayout.root.visibility = View.VISIBLE
                with(binding.noBluetoothAccessLayout) {
                    titleNoBluetoothAccess.setText(R.string.title_bluetooth_check_no_permission)
                    descriptionNoBluetoothAccess.setText(R.string.text_bluetooth_check_no_permission)
                    allow.setOnClickListener { permissionsLauncher.launch(viewModel.getPermissions()) }
                }
            }

            BluetoothCheckScreenState.PermissionBlocked -> {
                binding.noBluetoothAccessLayout.root.visibility = View.VISIBLE
                with(binding.noBluetoothAccessLayout) {
                    titleNoBluetoothAccess.setText(R.string.title_bluetooth_check_no_permission)
                    descriptionNoBluetoothAccess.setText(R.string.text_bluetooth_check_permission_blocked)
                    allow.setOnClickListener { requireActivity().startApplicationSettings() }
                }
            }

            BluetoothCheckScreenState.LocationDisabled -> {
                binding.noBluetoothAccessLayout.root.visibility = View.VISIBLE
                with(binding.noBluetoothAccessLayout) {
                    titleNoBluetoothAccess.setText(R.string.title_bluetooth_check_no_permission)
                    descriptionNoBluetoothAccess.setText(R.string.text_bluetooth_check_location_disabled)
                    allow.setOnClickListener { startAppSettings() }
                }
            }

            // This state draws nothing and only moves the flow on, so it re-runs
            // ensureBluetoothEnabled each time it is emitted.
            BluetoothCheckScreenState.CheckBluetooth -> ensureBluetoothEnabled()

            BluetoothCheckScreenState.Scanning -> {
                binding.discoveryOldLayout.root.visibility = View.VISIBLE
            }

            // Idle leaves all four layouts hidden.
            BluetoothCheckScreenState.Idle -> {}
            BluetoothCheckScreenState.CompanionRequired -> {
                binding.requestCompanionLayout.root.visibility = View.VISIBLE
                binding.requestCompanionLayout.showCompanion.visibility = View.VISIBLE
                binding.requestCompanionLayout.showCompanion.setOnClickListener { startPairing() }
                // Any earlier observer for this view is replaced each time this state is shown.
                viewModel.companionShownState.removeObservers(viewLifecycleOwner)
                viewModel.companionShownState.observe(viewLifecycleOwner, CompanionShownHandler(this))
            }

            is BluetoothCheckScreenState.DevicesFound -> {
                // The state carries the full collected list, so the adapter's items are replaced
                // rather than appended to.
                binding.deviceFoundLayout.root.visibility = View.VISIBLE
                val device = state.devices
                adapter.setItemsAndNotify(device)
            }
        }
    }

    /**
     * runCatching swallows any exception thrown while stopping, such as when the adapter or its LE
     * scanner is null because Bluetooth is missing or off.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        runCatching {
            bluetoothAdapter.bluetoothLeScanner.stopScan(scanCallback)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike allow, the deny button is bound only once and opens app settings in every state
        // that shows this layout.
        with(binding.noBluetoothAccessLayout) {
            deny.setOnClickListener {
                startAppSettings()
            }
        }
        with(binding.deviceFoundLayout) {
            devicesList.adapter = adapter
            devicesList.layoutManager = LinearLayoutManager(requireContext())
        }

        // The highlight text is put into the title as a format argument and then found again to
        // color it. For example, a highlight of length 10 found at index 5 gets a span over 5 to
        // 15.
        val highlight = getString(R.string.title_ledger_connection_issue_hightlight)
        val pairTitle = getString(R.string.title_ledger_connection_issue, highlight)
        val coloredTitle = SpannableString(pairTitle)
        val startHighlight = coloredTitle.indexOf(highlight)
        coloredTitle.setSpan(ForegroundColorSpan(requireActivity().resolveThemeColor(R.attr.static_brand)), startHighlight, startHighlight + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.requestCompanionLayout.legacyConnect.text = coloredTitle
        binding.requestCompanionLayout.legacyConnect.setOnClickListener {
            requireActivity().startApplicationSettings()
        }

        // Every emitted state goes through updateState, and the observer is tied to the view
        // lifecycle, so it stops when the view is destroyed.
        viewModel.exposedState.observe(viewLifecycleOwner) { state ->
            updateState(state)
        }
    }

    val isBindingRetained: Boolean get() = false

    /**
     * Supplies the generated inflate function of the view binding in the three-parameter form the
     * base class declares.
     */
    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ) -> FragmentBluetoothCheckBinding
        get() = FragmentBluetoothCheckBinding::inflate

    /**
     * Each return to the foreground, including from the settings screens the buttons open,
     * restarts the flow at the permission check.
     */
    override fun onResume() {
        super.onResume()
        checkPermissions()
    }
}
