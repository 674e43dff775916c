/*
 * Declares a suspending lookup of a backup by id, with a retry flag.
 */
package app.session2;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

public interface BackupUseCase {

    public Serializable resolve(String backupId, Continuation continuation, boolean retry);
}
