/*
 * Executor subtype that declares no members of its own.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {

}
