/*
 * App lock states as nested subclasses, each with a single shared INSTANCE, so a state can be
 * checked by identity or with instanceof.
 */
package io.lanrerex.android.presentation.ui;

public abstract class AppLockStatus {
    public static final class Locked extends AppLockStatus {
        public static final Locked INSTANCE = new Locked();
    }

    public static final class Unlocked extends AppLockStatus {
        public static final Unlocked INSTANCE = new Unlocked();
    }

    public static final class Pending extends AppLockStatus {
        public static final Pending INSTANCE = new Pending();
    }

    public static final class Idle extends AppLockStatus {
        public static final Idle INSTANCE = new Idle();
    }
}
