/*
 * A fragment that only inflates the logging-out layout and adds no behaviour of its own.
 */
package com.ixretec.ixretec.ui.login

import androidx.fragment.app.Fragment

import com.chainelsbv.ixretec.cmu.R

class LoggingOutFragment : Fragment(R.layout.fragment_logging_out) {

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
