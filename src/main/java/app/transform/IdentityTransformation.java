package app.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import engine.LoadedResource;
import imaging.ResourceTransformation;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements ResourceTransformation<T> {
    private static final ResourceTransformation<?> INSTANCE = new IdentityTransformation<>();

    private IdentityTransformation() { }

    @SuppressWarnings("unchecked")
    public static <T> IdentityTransformation<T> getInstance() {
        return (IdentityTransformation<T>) INSTANCE;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) { }

    @NonNull
    @Override
    public LoadedResource<T> transform(@NonNull Context context, @NonNull LoadedResource<T> resource, int outWidth, int outHeight) {
        return resource;
    }
}
