/*
 * Fragment extensions that show a long snackbar for an error: SERVER_ERROR gets its own message,
 * and every other type gets the network message.
 */
package app.ui.common

import androidx.fragment.app.Fragment
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.Resource.ErrorType
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.snackbar.Snackbar

fun Fragment.showError(errorType: ErrorType) {
    var errorMessage = R.string.error_network

    when (errorType) {
        ErrorType.SERVER_ERROR -> errorMessage = R.string.snackbar_server_error
        else -> {}
    }
    Snackbar.make(requireView(), errorMessage , Snackbar.LENGTH_LONG).show()

}

fun Fragment.showResourceError(listResource: Resource<*>) {
    // The resource must carry an error. requireView also throws when the fragment has no view.
    val error = listResource.error!!
    return showError(error.errorType)

}
