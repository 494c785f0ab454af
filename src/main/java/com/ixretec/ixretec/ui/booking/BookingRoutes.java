/*
 * Declares an empty final class with no members in the booking package.
 */
package com.ixretec.ixretec.ui.booking;

public final class BookingRoutes {
}
