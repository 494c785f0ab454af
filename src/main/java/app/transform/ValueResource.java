package app.transform;

import androidx.annotation.NonNull;

import engine.LoadedResource;
import util.Checks;

public class ValueResource<T> implements LoadedResource<T> {
    protected final T value;

    @Override
    public Class<T> getResourceClass() {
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
        this.value = Checks.checkNotNull(value);
    }
}
