/*
 * Navigation action contract: an action id plus a Bundle of its arguments.
 */
package app.navigation.args;

import android.os.Bundle;

public interface NavDirections {
    int getActionId();

    Bundle getArguments();
}
