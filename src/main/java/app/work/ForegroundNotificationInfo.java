/*
 * Immutable value that pairs a notification id and a foreground service type with a Notification.
 * It compares field by field, hashes in step with equals, and prints all three fields.
 */
package app.work;

import android.app.Notification;

public final class ForegroundNotificationInfo {
    public final int mNotificationId;
    public final Notification mNotification;
    public final int mForegroundServiceType;

    /**
     * Arguments arrive as id, type, notification, which is not the field order; swapping the two
     * ints still compiles.
     */
    public ForegroundNotificationInfo(int notificationId, int foregroundServiceType, Notification notification) {
        this.mNotificationId = notificationId;
        this.mNotification = notification;
        this.mForegroundServiceType = foregroundServiceType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match rather than instanceof; since the class is final, both
        // give the same result.
        if (o == null || this.getClass() != o.getClass()) return false;
        ForegroundNotificationInfo that = (ForegroundNotificationInfo) o;
        if (this.mNotificationId != that.mNotificationId) return false;
        if (this.mForegroundServiceType != that.mForegroundServiceType) return false;
        // A null notification makes equals and hashCode throw NullPointerException, while toString
        // prints it as null.
        return this.mNotification.equals(that.mNotification);
    }

    @Override
    public final int hashCode() {
        // Example: id 1, type 0 and notification hash h give 31 * (31 * 1 + 0) + h = 961 + h.
        int result = this.mNotificationId;

        result =  31 * result + this.mForegroundServiceType;
        result =  31 * result + this.mNotification.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb =
                new StringBuilder("ForegroundInfo{");
        sb.append("mNotificationId=").append(this.mNotificationId);
        sb.append(", mForegroundServiceType=").append(this.mForegroundServiceType);
        sb.append(", mNotification=").append(this.mNotification);
        sb.append('}');
        return sb.toString();
    }
}
