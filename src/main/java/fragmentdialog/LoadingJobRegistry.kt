package fragmentdialog

import androidx.fragment.app.Fragment
import app.text.lazyNone
import kotlinx.coroutines.Job

/**
 * Holds the [fragment] whose loading jobs are cancelled on dialog dismissal,
 * together with two lazily created job maps.
 */
class LoadingJobRegistry(
    val fragment: Fragment
) {

    /**
     * Both maps are created on first access; neither is synchronised.
     */
    val dialogJobs = lazyNone { HashMap<Int, DialogController>() }

    val pendingJobs = lazyNone { HashMap<Int, Job>() }
}
