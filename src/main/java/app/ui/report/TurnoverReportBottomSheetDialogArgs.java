/*
 * Parses the required reportId navigation argument out of a Bundle and exposes it with value-based
 * equality. The only constructor is private, so every instance comes from fromBundle. Because
 * fromBundle rejects a missing or null id, every instance holds a non-null reportId.
 */
package app.ui.report;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class TurnoverReportBottomSheetDialogArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private TurnoverReportBottomSheetDialogArgs() {
    }
    @SuppressWarnings("unchecked")
    public String getReportId() {
        return (String) arguments.get("reportId");
    }

    @SuppressWarnings("unchecked")
    public static TurnoverReportBottomSheetDialogArgs fromBundle(@NonNull Bundle bundle) {
        TurnoverReportBottomSheetDialogArgs __result = new TurnoverReportBottomSheetDialogArgs();
        // The class loader is set before any read so that unparcelling uses this app's classes.
        bundle.setClassLoader(TurnoverReportBottomSheetDialogArgs.class.getClassLoader());
        // Example: a bundle with reportId "r7" gives getReportId() equal to "r7"; an empty bundle
        // throws the missing-argument error, and a present but null value throws the non-null
        // error.
        if (bundle.containsKey("reportId")) {
            String reportId;
            reportId = bundle.getString("reportId");
            if (reportId == null) {
                throw new IllegalArgumentException("Argument \"reportId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("reportId", reportId);
        } else {
            throw new IllegalArgumentException("Required argument \"reportId\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TurnoverReportBottomSheetDialogArgs that = (TurnoverReportBottomSheetDialogArgs) object;
        // Since fromBundle always stores the key, this check never differs in practice, and
        // equality comes down to equal report ids.
        if (arguments.containsKey("reportId") != that.arguments.containsKey("reportId")) {
            return false;
        }
        if (getReportId() != null ? !getReportId().equals(that.getReportId()) : that.getReportId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1, a non-null id gives 31 + id.hashCode(), and a null id would give 31.
        result = 31 * result + (getReportId() != null ? getReportId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TurnoverReportBottomSheetDialogArgs{"
            + "reportId=" + getReportId()
            + "}";
    }
}
