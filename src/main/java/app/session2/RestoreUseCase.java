/*
 * Declares a suspending check of backup bytes against a password that resumes with a Boolean or
 * throws RestoreException.
 */
package app.session2;

import app.backup3.RestoreException;

import kotlin.coroutines.Continuation;

public interface RestoreUseCase {

    public Object verify(byte[] data, String password, boolean slow, Continuation<? super Boolean> $completion) throws RestoreException;
}
