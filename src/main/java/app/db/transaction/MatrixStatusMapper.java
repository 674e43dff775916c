/*
 * Serves two callback roles through one untyped field. As a landmark transformer it casts the
 * field to a Matrix and pairs each landmark with it. As a task continuation it casts the field to
 * an AtomicReference: it returns a succeeded task holding the referenced value, or a failed task
 * with a StatusException when the reference is empty. Which role works depends on what the
 * constructor received, and the other role's cast throws ClassCastException.
 */
package app.db.transaction;

import android.graphics.Matrix;

import api.ApiDescriptor;
import api.StatusException;

import app.vision.metrics.Landmark;
import app.vision.metrics.Transformer;

import client.ApiClient;

import com.google.android.gms.common.api.Status;

import common.TaskValue;

import detection.LandmarkTransform;

import java.util.concurrent.atomic.AtomicReference;

import tasks.Task;
import tasks.TaskContinuation;
import tasks.TaskResults;

/**
 * Holds one value that serves either as the matrix for landmark transforms or as a reference to a
 * pending task result.
 */
public final class MatrixStatusMapper implements TaskContinuation, Transformer {

    public final Object wrapped;

    public MatrixStatusMapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public MatrixStatusMapper(Transaction wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final Object transform(Object landmark) {
        // Throws ClassCastException unless this instance was built with a Matrix.
        Matrix matrix = (Matrix) wrapped;
        Landmark landmark2 = (Landmark) landmark;
        return new LandmarkTransform.TransformedLandmark(landmark2, matrix);
    }

    @Override
    public final Task then(Object obj) {
        ApiDescriptor api = ApiClient.API;
        AtomicReference atomicReference = (AtomicReference) wrapped;
        if (atomicReference.get() != null) {
            return TaskResults.ofValue((TaskValue) atomicReference.get());
        }
        return TaskResults.ofError(new StatusException(Status.L));
    }
}
