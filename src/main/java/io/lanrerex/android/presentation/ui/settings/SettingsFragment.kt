/*
 * Shows the settings screen as a RecyclerView list. Its items come from the view model's
 * itemsState and are drawn by the three delegates passed to SettingsAdapter. A tap on a setting
 * cell reaches onClick with an integer id, which picks a navigation action, an external link or
 * the system app-details screen, some of them after an analytics event is tracked. A tap on an
 * update item reaches onUpdateClick with a URL. onCreate registers result listeners and builds the
 * Peltedor controller, onViewCreated wires the list and hands the controller its view, and
 * onResume ties list scrolling to the app bars.
 */
package io.lanrerex.android.presentation.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import listdelegate.BindingAdapterDelegate as BindingItemDelegate
import bottomnav.BottomNavItem
import com.fentavio.peltedor.PeltedorView
import ui.delegates.ActivityActionBinder
import ui.delegates.CellSettingBindingInflater
import ui.delegates.SettingItemMatcher
import app.navigation3.ToAddressBookDirections
import app.navigation3.Directions.showcaseMessage
import app.common.ext.ViewGroupInflater as ParentLayoutInflater
import app.common.ext.listenForFragmentResult
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsEvent.Screen
import io.lanrerex.android.databinding.FragmentProfileBinding
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import orders.createOrderAdapterConfig
import settings.UpdateItemBindingInflater
import settings.UpdateItemDelegateInit
import settings.UpdateItemMatcher
import settings.UpdateItemParentFactory
import app.settings7.ActionToBackupDialog
import settingsscreen.BaseBindingFragment
import app.settings7.SettingsViewModel
import app.stories.StoriesViewModel
import app.stories.PeltedorViewController
import app.util4.ScrollAttachment
import utils.openUrl
import utils.openUrlFromMessage

class SettingsFragment : BaseBindingFragment<FragmentProfileBinding, SettingsViewModel>(),
    BottomNavItem {

    override val navItemId = R.id.bottom_nav_item_settings
    val titleRes = R.id.bottom_nav_item_settings
    override val bindingInflater = FragmentProfileBinding::inflate

    override val viewModel: SettingsViewModel by viewModels()

    /**
     * Scoped to this fragment by viewModels(), the same as viewModel. It is used only to build the
     * Peltedor controller.
     */
    private val sharedViewModel: StoriesViewModel by viewModels()
    /**
     * Assigned in onCreate, which runs before onViewCreated, the first place it is read.
     */
    private lateinit var peltedorViewController: PeltedorViewController

    /**
     * Built when the fragment is constructed. The bound references ::onClick and ::onUpdateClick
     * route taps from the setting-cell and update-item delegates back into this fragment.
     */
    private val adapter = SettingsAdapter(
            BindingItemDelegate(
                CellSettingBindingInflater,
                SettingItemMatcher(),
                ActivityActionBinder(::onClick),
                ParentLayoutInflater,
            ),
            createOrderAdapterConfig(),
            BindingItemDelegate(
                UpdateItemBindingInflater,
                UpdateItemMatcher,
                UpdateItemDelegateInit(::onUpdateClick),
                UpdateItemParentFactory,
            ),
        ).apply {
            // Stable ids rely on SettingsAdapter.getItemId, so only ActionListItem rows carry real
            // ids.
            setHasStableIds(true)
        }

    /**
     * Created once with the fragment and attached again in each onResume.
     */
    private val scrollAttachment = ScrollAttachment(this, 2)

    override fun hasBackButton() = false
    override fun hasToolbarShadow() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "no_more_customs_tutorial" key matches the clickButtonsRequestCode that onClick case
        // 14 puts in its showcase message. This is how that dialog's button result reaches the
        // view model.
        listenForFragmentResult("currency_screen", viewModel)
        listenForFragmentResult("no_more_customs_tutorial", viewModel)

        // Built in onCreate because it needs sharedViewModel. Its onViewCreated call comes later,
        // once a view exists.
        peltedorViewController = PeltedorViewController(
            viewModel = sharedViewModel,
            screen = Screen.Settings,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.profileRecyclerView.also { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.isNestedScrollingEnabled = false
            // With no item animator, rows swapped in by setItems appear at once instead of
            // animating.
            recyclerView.itemAnimator = null
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // Tells the RecyclerView that content changes do not resize the view itself, so it can
            // skip a layout pass.
            recyclerView.setHasFixedSize(true)
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed. Each
        // emitted list replaces the adapter's items.
        viewModel.itemsState.observe(viewLifecycleOwner, adapter::setItems)
        peltedorViewController.onViewCreated(this, binding.peltedorView)
    }

    override fun onResume() {
        super.onResume()
        // Attached in every onResume; the Peltedor view is looked up by id and dropped by
        // listOfNotNull when absent, so only present app bars are passed.
        scrollAttachment.attach(
            binding.profileRecyclerView,
            listOfNotNull(binding.toolbar, binding.root.findViewById<PeltedorView?>(R.id.peltedor_view)),
        )
    }

    // Handles a click on a settings list item by its id
    private fun onClick(id: Int) {
        // requireActivity throws if the fragment is detached. The activity serves as the context
        // for opening URLs and starting activities below.
        val context = requireActivity()
        // An id with no branch, such as 12, does nothing. For example, id 6 first tracks
        // SettingsAdvanced and then navigates to the advanced screen.
        when (id) {
            0 -> viewModel.navigate(ActionOnlyNavDirections(R.id.toMyWallets))
            1 -> viewModel.navigate(ActionOnlyNavDirections(R.id.action_to_currencyFragment))
            2 -> viewModel.navigate(ActionOnlyNavDirections(R.id.action_to_profileSecurityFragment))
            // Passes Screen.Settings so the backup dialog gets the screen it was opened from.
            3 -> viewModel.navigate(ActionToBackupDialog(Screen.Settings))
            4 -> viewModel.navigate(ActionOnlyNavDirections(R.id.action_to_notificationsFragment))
            5 -> viewModel.navigate(ActionOnlyNavDirections(R.id.action_to_appearanceFragment))
            6 -> {
                viewModel.analytics.track(AnalyticsEvent.SettingsAdvanced)
                viewModel.navigate(ActionOnlyNavDirections(R.id.action_to_advancedFragment))
            }
            7 -> {
                viewModel.analytics.track(AnalyticsEvent.SettingsHelpCenter)
                val url =
                    "https://help.examplewallet.example/en/collections/2897068-examplewallet-wallet"
                context.openUrl(url)
            }
            8 -> {
                viewModel.analytics.track(AnalyticsEvent.SettingsAbout)
                viewModel.navigate(ActionOnlyNavDirections(R.id.action_profileFragment_to_aboutFragment))
            }
            9 -> {
                viewModel.analytics.track(AnalyticsEvent.SettingsContactUs)
                viewModel.navigate(ActionOnlyNavDirections(R.id.action_profileFragment_to_contactUsDialog))
            }
            // Opens the system details page for this app, built from a "package" Uri holding the
            // activity's package name.
            10 -> {
                val intent = Intent(
                    ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.packageName, null)
                )
                context.startActivity(intent)
            }
            11 -> {
                viewModel.navigate(ActionOnlyNavDirections(R.id.actionToLanguageFragment))
            }
            13 -> {
                // Opens the referral help article held in the companion object.
                context.openUrl(settings_url_referral)
            }
            14 -> {
                viewModel.analytics.track(AnalyticsEvent.SettingsNoMoreCustoms)
                // The title and description strings resolve through viewModel.context, while the
                // button title uses the activity. The request code matches the listener registered
                // in onCreate.
                viewModel.navigate(
                    showcaseMessage(
                        ShowcaseInfoMessage(
                            mainIcon = R.attr.ph_custom_empty,
                            title = viewModel.context.getString(R.string.title_no_more_customs_dialog),
                            description = viewModel.context.getString(R.string.title_no_more_customs_dialog_description),
                            mainButton = ShowcaseInfoMessage.ShowcaseButton(title = context.getString(R.string.action_no_more_customs_dialog)),
                            clickButtonsRequestCode = "no_more_customs_tutorial"
                        )
                    )
                )
            }
            15 -> {
                viewModel.analytics.track(AnalyticsEvent.SettingsAddressBook)
                viewModel.navigate(
                    ToAddressBookDirections(null)
                )
            }
            16 -> {
                viewModel.analytics.track(AnalyticsEvent.SettingsReportScam)
                context.openUrl(settings_url_report_scam)
            }
            // A separate id that opens the debug panel.
            99 -> {
                viewModel.navigate(ActionOnlyNavDirections(R.id.toDebugPanel))
            }
        }
    }

    /**
     * Opens the URL through viewModel.context first, then tracks SettingsLinkOpened with Settings
     * as the source screen.
     */
    private fun onUpdateClick(url: String) {
        viewModel.context.openUrlFromMessage(url)
        viewModel.analytics.track(
            AnalyticsEvent.SettingsLinkOpened(
                screenOpenedFrom = Screen.Settings,
            )
        )
    }

    /**
     * Holds the two fixed URLs used by onClick cases 13 and 16.
     */
    companion object {
        private val settings_url_referral =
            "https://help.examplewallet.example/en/articles/4585140-what-is-the-referral-program-and-how-does-it-work"
        private val settings_url_report_scam =
            "https://www.chainabuse.com/report?source=examplewallet-android"
    }
}
