/*
 * Wraps the single required serviceId navigation argument for the filter category sheet.
 * fromBundle parses it from a Bundle and keeps it in a private map. The getter, equals, hashCode
 * and toString all read that map, so instances compare by serviceId alone.
 */
package com.ixretec.ixretec.ui.booking.dialog;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class FilterCategorySelectBottomSheetArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private FilterCategorySelectBottomSheetArgs() {
    }

    public static FilterCategorySelectBottomSheetArgs fromBundle(Bundle bundle) {
        FilterCategorySelectBottomSheetArgs filtercategoryselectbottomsheetargs = new FilterCategorySelectBottomSheetArgs();
        // Sets the class loader before reading, so values in the bundle are rebuilt with the app's
        // classes.
        bundle.setClassLoader(FilterCategorySelectBottomSheetArgs.class.getClassLoader());
        // serviceId must be present and non-null. A missing key and a null value each throw
        // IllegalArgumentException with a different message, and no default is ever substituted.
        if (bundle.containsKey("serviceId")) {
            String string = bundle.getString("serviceId");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.");
            }
            filtercategoryselectbottomsheetargs.arguments.put("serviceId", string);
            return filtercategoryselectbottomsheetargs;
        }
        throw new IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue");
    }

    public String getServiceId() {
        return (String) this.arguments.get("serviceId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FilterCategorySelectBottomSheetArgs filtercategoryselectbottomsheetargs = (FilterCategorySelectBottomSheetArgs) obj;
        // Instances that differ in whether serviceId is present are unequal before their values
        // are compared.
        if (this.arguments.containsKey("serviceId") != filtercategoryselectbottomsheetargs.arguments.containsKey("serviceId")) {
            return false;
        }
        if (getServiceId() == null ? filtercategoryselectbottomsheetargs.getServiceId() == null : getServiceId().equals(filtercategoryselectbottomsheetargs.getServiceId())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Computes 31 * 1 + the hash of serviceId, so a null serviceId gives 31.
        return 31 + (getServiceId() != null ? getServiceId().hashCode() : 0);
    }

    public String toString() {
        return "FilterCategorySelectBottomSheetArgs{serviceId=" + getServiceId() + "}";
    }
}
