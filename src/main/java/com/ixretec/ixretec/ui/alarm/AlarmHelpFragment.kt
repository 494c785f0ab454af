/*
 * Displays the alarm help layout, with one button that navigates to the tour help screen.
 */
package com.ixretec.ixretec.ui.alarm

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.TourButtonBinding
import app.ui.view.viewBinding
import com.chainelsbv.ixretec.cmu.R

class AlarmHelpFragment : Fragment(R.layout.content_alarm_help) {

    /**
     * Binds the tour button view in the fragment's layout.
     */
    private val binding by viewBinding(TourButtonBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tourButton.setOnClickListener { navigateToTourHelp(it) }
    }

    private fun navigateToTourHelp(view: View) {
        // The clicked view passed in is not used; navigation goes through the fragment's own
        // controller.
        findNavController().navigate(R.id.action_alarmHelpFragment_to_alarmTourHelp)
    }
}
