/*
 * Supplies a fixed three-page step pager for writing a message. getItem returns the base class's
 * getStep(position), and createStep builds each page's fragment from the same arguments bundle.
 */
package com.ixretec.ixretec.ui.message_write

import app.ui.view.ItemProvider
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import form.StepFragment
import form.StepPagerAdapter
import steps.ChannelStepFragment
import app.message.write.MessageTypeStepFragment
import app.message.write.MessageWriteStepFragment

class MessageWritePagerAdapter(
    fragmentManager: FragmentManager,
    context: Context,
    private val arguments: Bundle?
) :
    StepPagerAdapter(fragmentManager, context), ItemProvider {


    override fun getCount(): Int = 3

    override fun getItem(position: Int) = getStep(position)

    override fun createStep(position: Int): StepFragment {
        // Position 0 falls to else, so the channel step comes first, then the message type step at
        // 1 and the writing step at 2.
        return when (position) {
            1 -> MessageTypeStepFragment.newInstance(arguments)
            2 -> MessageWriteStepFragment.newInstance(arguments)
            else -> ChannelStepFragment.newInstance(arguments)
        }

    }
}
