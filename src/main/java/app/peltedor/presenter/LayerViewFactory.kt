/*
 * Creates the ItemCollector for the layer area and wires it back to the sheet. Thirteen callback
 * properties are each set to an object that wraps the same BottomSheetHelper. Events raised inside
 * the collector, such as pause, resume, restart, next click, session time updates, header refresh
 * and loading delay, therefore reach that helper.
 */
package app.peltedor.presenter

import android.content.Context
import android.widget.FrameLayout
import app.animation.ItemCollector
import com.fentavio.peltedor.config.PeltedorConfig

class LayerViewFactory(
    private val context: Context,
    private val itemSelection: BottomSheetHelper
) : Function0<ItemCollector> {

    /**
     * Each call builds a new collector on stPeltedorLayerView, sharing the config, manager and
     * localization manager with itemSelection.
     */
    override fun invoke(): ItemCollector {
        val stPeltedorLayerView: FrameLayout = itemSelection.binding.stPeltedorLayerView
        val peltedorConfig: PeltedorConfig = itemSelection.peltedorConfig
        val peltedorManager = itemSelection.peltedorManager
        val localizationManager = itemSelection.localizationManager
        val itemCollector = ItemCollector(context, stPeltedorLayerView, peltedorConfig, peltedorManager, localizationManager)
        // Every callback keeps a reference to itemSelection, so the collector holds the helper for
        // as long as the collector lives.
        itemCollector.contactPopupViewModel = ContactPopupViewModel(itemSelection)
        itemCollector.resumeAction = ResumeAction(itemSelection)
        itemCollector.seekableTimeSource = SeekableTimeSource(itemSelection)
        itemCollector.pauseAction = PauseAction(itemSelection)
        itemCollector.derivationViewModel = DerivationViewModel(itemSelection)
        itemCollector.tokenActionsSheet = TokenActionsSheet(itemSelection)
        itemCollector.layerViewListener = LayerViewListener(itemSelection)
        itemCollector.restartAction = RestartAction(itemSelection)
        itemCollector.headerStartedAction = HeaderStartedAction(itemSelection)
        // This action works only while playback is Started, so refresh requests from the collector
        // are ignored in any other state.
        itemCollector.headerRefreshAction = HeaderRefreshAction(itemSelection)
        itemCollector.nextClickHandler = NextClickHandler(itemSelection)
        itemCollector.sessionTimeUpdateHandler = SessionTimeUpdateHandler(itemSelection)
        PriceImpactPopup(itemSelection)
        itemCollector.loadingViewDelayer = LoadingViewDelayer(itemSelection)
        return itemCollector
    }
}
