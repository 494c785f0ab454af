/*
 * Empty marker interface that declares no members for its implementers.
 */
package core.callbacks

interface BaseCallback
