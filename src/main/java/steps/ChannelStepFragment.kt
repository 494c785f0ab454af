/*
 * First page of the message writer. It lists the channels the view model loads, keeping only those
 * with canWrite, and stores a tapped channel as the view model's selection, which is then fed back
 * to the adapter to mark it. A rule on the list makes the step's validator fail with the
 * select-channel text until a channel has been selected.
 */
package steps

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.message.write.BaseStepFragment
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.ui.message_write.MessageWriteViewModel
import com.ixretec.ixretec.ui.messages.ChannelAdapter
import com.mobsandgeeks.saripaar.QuickRule

/**
 * The writer's first step: the channel to write in, out of those the user can write in.
 */
class ChannelStepFragment : BaseStepFragment() {
    override val viewModelClass = MessageWriteViewModel::class.java
    override val titleRes = R.string.select_channel

    private lateinit var adapter: ChannelAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.create_message_step_channel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ChannelAdapter(requireContext(), { channel, _ -> viewModel.setSelectedChannel(channel) }, true)
        val channelList = view.findViewById<RecyclerView>(R.id.channelList)
        channelList.adapter = adapter

        validator.put(channelList, object : QuickRule<RecyclerView>() {
            override fun getMessage(context: Context) = context.getString(R.string.select_channel)

            // Looks at the view model rather than the list, so the rule holds whatever rows the
            // list currently shows.
            override fun isValid(view: RecyclerView) = viewModel.getSelectedChannel().value != null
        })

        // A resource without data leaves the list as it was; a resource with data replaces it.
        viewModel.getChannels().observe(viewLifecycleOwner) { resource ->
            resource?.data?.let { channels -> adapter.submitList(channels.filter { it.canWrite }) }
        }
        // The adapter learns the selection only through this observer, including the selection it
        // reported itself.
        viewModel.getSelectedChannel().observe(viewLifecycleOwner) { adapter.setSelectedChannel(it) }
    }

    companion object {
        /**
         * The bundle is passed through unchanged, so a null bundle leaves the fragment without
         * arguments.
         */
        fun newInstance(arguments: Bundle?): ChannelStepFragment {
            val fragment = ChannelStepFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
