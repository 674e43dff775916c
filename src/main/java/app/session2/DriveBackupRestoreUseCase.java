package app.session2;

import backup.BackupStates;

import j80.l_2;

import kotlin.coroutines.Continuation;

import v70.c0_2;

public interface DriveBackupRestoreUseCase {

    public c0_2 createState(BackupStates.BackupState state);

    /**
     * Suspending call whose completion receives a c0_2; the three flags come from the caller.
     */
    public Object awaitReady(boolean autoStart, boolean keepActive, boolean keepMediaUnused, Continuation<? super c0_2> $completion);

    public void setActive(boolean active);

    public void start();

    public void stop();

    public Object requestAsync(Continuation continuation, l_2 callback);
}
