/*
 * Wraps an already held, non-null object as a Glide resource that reports size 1 and releases
 * nothing on recycle.
 */
package app.transform;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class ValueResource<T> implements Resource<T> {
    protected final T value;

    @Override
    public Class<T> getResourceClass() {
        // Returns the runtime class of the value, which may be a subclass of T.
        return (Class<T>) value.getClass();
    }

    @NonNull
    @Override
    public final T get() {
        return value;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {}

    public ValueResource(@NonNull T value) {
        // A null value fails here with NullPointerException, so get never returns null.
        this.value = Preconditions.checkNotNull(value);
    }
}
