/*
 * One shared NavOptions object that pairs forward navigation and popping with opposite slide
 * animations.
 */
package app.util4;

import androidx.navigation.NavOptions;
import io.lanrerex.android.R;

/**
 * Holds slide transition NavOptions.
 */
public final class TransitionHolder {

    /**
     * This uses no singleTop, no restoreState and -1 as the popUpTo id. The order is enter, exit,
     * popEnter, popExit.
     */
    public static final NavOptions SLIDE_ANIMATIONS = new NavOptions(
            false,
            false,
            -1,
            false,
            false,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
    );
}
