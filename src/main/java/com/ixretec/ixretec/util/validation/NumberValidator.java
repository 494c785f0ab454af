package com.ixretec.ixretec.util.validation;

/**
 * Checks numeric answers: whether a text is a number, and whether a number is not below a minimum
 * (within a small tolerance for rounding).
 */
public final class NumberValidator {

    private static final double TOLERANCE = 1e-9;
    private static final NumberValidator INSTANCE = new NumberValidator();

    private NumberValidator() {
    }

    public static NumberValidator instance() {
        return INSTANCE;
    }

    public boolean isNumeric(String text) {
        if (text == null) return false;
        try {
            double value = Double.parseDouble(text.trim().replace(',', '.'));
            return !Double.isNaN(value) && !Double.isInfinite(value);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean isWithinTolerance(double value, double minimum) {
        return value >= minimum - TOLERANCE;
    }
}
