package app.databinding;

import android.view.View;

/**
 * A binding that gives access to its root view.
 */
public interface ViewBinding {

    /**
     * Returns the root view; the fragments below are typed on this interface.
     */
    View getRoot();

}
