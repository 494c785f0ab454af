package app.query

/**
 * The folder that a files screen shows: [directoryType] is a drive folder ("group", "public", "private", "photo")
 * or a folder's id, [parentDir] the folder it was opened from; [isInitial] asks for it from the server again.
 */
class DirectoryQuery {
    var directoryType: String? = null
    var parentDir: String? = null
    var isInitial = false
}
