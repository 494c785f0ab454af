/*
 * Declares an interface that extends BaseCallback and adds no members.
 */
package core.callbacks

interface ExtendedCallback : BaseCallback {
}
