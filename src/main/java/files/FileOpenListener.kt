package files

/**
 * Told when a file asked of [FileDownloader] is stored on the device, or could not be.
 */
interface FileOpenListener {
    fun onSuccess(filePath: String)

    fun onError(e: Exception)
}
