/*
 * Supplies the turnover report view model's class name as a Dagger factory value, failing with
 * NullPointerException if it is null.
 */
package app.ui.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TurnoverReportViewModelKey implements Factory {
    public static String getKey() {
        return Preconditions.checkNotNull(TurnoverReportViewModelName.getClassName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
