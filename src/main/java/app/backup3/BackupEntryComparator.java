/*
 * Orders backup section entries by their decimals value, delegating the comparison to
 * ComparatorUtils.compare.
 */
package app.backup3;

import app.ntp.ComparatorUtils;

import io.lanrerex.android.data.model.BackupRestoreData;

import java.util.Comparator;

public final class BackupEntryComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // Elements that are not Section.Entry throw ClassCastException, and a null element fails
        // on the field read.
        return ComparatorUtils.compare(((BackupRestoreData.Section.Entry) t).decimals, ((BackupRestoreData.Section.Entry) t2).decimals);
    }
}
