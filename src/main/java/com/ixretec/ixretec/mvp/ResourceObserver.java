/*
 * Splits a LiveData stream of Resource values into separate callbacks: one for carried data, plus
 * one each for success, loading and error.
 */
package com.ixretec.ixretec.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

public abstract class ResourceObserver<T extends Resource> implements Observer<T> {


    @Override
    public void onChanged(@Nullable T resource) {

        // A null emission is dropped without any callback.
        if (resource == null) {
            return;
        }

        // This runs before the status switch, so a SUCCESS resource that carries data triggers
        // onMessage first and then onSuccess.
        if (resource.data != null) {
            onMessage(resource);
        }
        // A status matching none of these cases produces no status callback.
        switch (resource.status) {
            case SUCCESS:
                onSuccess(resource);
                break;
            case LOADING:
                onLoading(resource);
                break;
            case ERROR:
                onError(resource);
                break;
        }

    }

    /**
     * By default this does nothing; subclasses override it only when they need the data.
     */
    public void onMessage(T resource){

    }

    public abstract void onSuccess(T result);

    public abstract void onLoading(T result);

    public abstract void onError(T result);
}
