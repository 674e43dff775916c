/*
 * Builds an a_2 header inside the stHeaderViewHolder frame, using the sheet's config and
 * localization manager. It then assigns six callbacks that all share the same BottomSheetHelper,
 * and two of them also take the Context. Each call returns a new header wired the same way.
 */
package app.peltedor.presenter

import android.content.Context
import android.widget.FrameLayout
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.storylypresenter.storylyheader.a_2

class HeaderViewFactory(
    private val context: Context,
    private val itemSelection: BottomSheetHelper
) : Function0<a_2> {

    override fun invoke(): a_2 {
        val stHeaderViewHolder: FrameLayout = itemSelection.binding.stHeaderViewHolder
        val peltedorConfig: PeltedorConfig = itemSelection.peltedorConfig
        val localizationManager = itemSelection.localizationManager
        val header = a_2(stHeaderViewHolder, peltedorConfig, localizationManager)
        header.o = RetryWhenHandler(itemSelection)
        header.j_3 = RoundedOutlineProvider(itemSelection)
        header.k = ProgressUpdater(itemSelection)
        header.l = ContextHeaderHandler(context, itemSelection)
        header.m = KronosHolder(context, itemSelection)
        header.n = OptionsSheetPresenter(itemSelection)
        return header
    }
}
