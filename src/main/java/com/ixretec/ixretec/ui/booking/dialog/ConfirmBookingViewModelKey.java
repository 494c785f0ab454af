package com.ixretec.ixretec.ui.booking.dialog;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmBookingViewModelKey implements Provider<String> {
    // Key under which the view model class is registered
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(ConfirmBookingViewModelClassName.getClassName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
