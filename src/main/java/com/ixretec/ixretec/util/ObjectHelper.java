package com.ixretec.ixretec.util;

import java.util.Arrays;

public final class ObjectHelper {

    /**
     * Checks for equality of the two references
     * (it is acceptable if both are {@code null}).
     *
     * @param a the first reference, may be {@code null}
     * @param b the second reference, may be {@code null}
     * @return {@code true} if both references are equal, {@code false} otherwise
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        return (a == null) ? (b == null) : (a.equals(b));
    }

    /**
     * Calculates a hashcode of the provided values array respecting the
     * general contract of {@link Object#hashCode()}.
     * <p>This method is usually called from the overridden {@code hashCode()}
     * of a custom {@code Object} class.</p>
     *
     * @param values the values to hash
     * @return the calculated hash code
     */
    public static int hashAll(Object... values) {
        return Arrays.hashCode(values);
    }
}
