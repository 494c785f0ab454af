package media

/**
 * Told when an attachment's image has loaded or failed, or when a screen that waits for its
 * content (to start a postponed transition) has been bound. What isn't overridden is ignored.
 */
interface AttachmentImageCallback {
    fun onSuccess() {}

    fun onError() {}

    fun onDismiss() {}

    fun onCancel() {}

    fun onImageLoaded() = onSuccess()

    fun onImageLoadFailed() = onError()

    fun notifyBound() = onSuccess()
}
