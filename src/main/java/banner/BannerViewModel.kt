package banner

import app.base.BaseViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The banner slot of the home screen; [banner] is null while there is nothing to show.
 */
class BannerViewModel : BaseViewModel() {
    private val bannerData = MutableLiveData<Int?>(null)

    /** The layout of the banner to show, or null. */
    val banner: LiveData<Int?> = bannerData
}
