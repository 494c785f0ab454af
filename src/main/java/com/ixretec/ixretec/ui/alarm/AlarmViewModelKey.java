/*
 * Supplies the AlarmViewModel class name as a Dagger key. get simply delegates to getKey.
 */
package com.ixretec.ixretec.ui.alarm;

import javax.inject.Provider;

public final class AlarmViewModelKey implements Provider {
    public static String getKey() {
        // This check throws if the provided name is null, as Dagger requires for provided values.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AlarmViewModelClassName.getClassName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
