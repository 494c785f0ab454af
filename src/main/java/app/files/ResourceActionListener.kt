package app.files

import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.File

/**
 * Told when a file or a folder in a list of resources is tapped.
 */
interface ResourceActionListener {
    fun onFileClicked(file: File)

    fun onDirectoryClicked(dir: Directory)
}
