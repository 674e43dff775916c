/*
 * Declares how a restore session is driven: its state is built from a BackupState, a suspending
 * call waits until it is ready under three flags, and it can be switched active, started, stopped
 * or asked for work through a callback.
 */
package app.session2;

import backup.BackupStates;


import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public interface DriveBackupRestoreUseCase {

    public Unit createState(BackupStates.BackupState state);

    public Object awaitReady(boolean autoStart, boolean keepActive, boolean keepMediaUnused, Continuation<? super Unit> $completion);

    public void setActive(boolean active);

    public void start();

    public void stop();

    public Object requestAsync(Continuation continuation, Function1 callback);
}
