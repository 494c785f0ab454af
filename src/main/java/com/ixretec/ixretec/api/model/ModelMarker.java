/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixretec.ixretec.api.model;

public final class ModelMarker {
}
