package com.ixretec.ixretec.util;

public final class ModelFormat {

    private ModelFormat() {
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    public static String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return String.valueOf(o.toString()).replace("\n", "\n    ");
    }
}
