/*
 * Shows one alarm chat channel: a message list, a reply box, an "on my way" button and a
 * close-alarm menu item. The view model's LiveData drive the toolbar title and subtitle, the list,
 * the button visibility, the closed state and the menu. The fragment forwards user actions back to
 * the view model: send, on my way, close and mark as read. While the chat is resumed, its alarm id
 * is stored under "openChat" in PreferenceStore, and it is cleared again on pause. A MediaPlayer
 * for an incoming sound is created in onCreate and released in onStop.
 */
package com.ixretec.ixretec.ui.alarm

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.databinding.AlarmFragmentChatBinding
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.viewBinding
import com.ixretec.ixretec.api.model.ChatChannel
import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R
import preferences.PreferenceStore

class AlarmChatFragment : HiltAlarmChatFragment(R.layout.alarm_fragment_chat) {

    private val binding by viewBinding(AlarmFragmentChatBinding::bind)
    private val viewModel by viewModels<AlarmChatViewModel>()
    /**
     * Supplies sendOnMyWay, which is read once in onViewCreated on first creation.
     */
    private val navArgs by navArgs<AlarmChatFragmentArgs>()

    /**
     * Created in onCreate, so it outlives view recreation; each new RecyclerView is attached to it
     * in onViewCreated.
     */
    private lateinit var adapter: ChatMessageAdapter
    private lateinit var player: MediaPlayer

    /**
     * Opens the participants sheet; the activity keeps the subtitle there so the participant count
     * stays visible.
     */
    private fun onToolbarClick(view: View) {
        findNavController().navigate(R.id.action_alarmChatFragment_to_alarmParticipantsBottomSheetDialog)
    }

    private fun onMyWayClick(view: View) {
        viewModel.onMyWay()
    }

    /**
     * A null resource or one without data leaves the current title untouched.
     */
    private fun onChannelChanged(resource: Resource<ChatChannel>?) {
        resource?.data?.let { updateTitle(it) }
    }

    /**
     * Only a resource with non-null data reaches the adapter, so a loading or failed resource
     * keeps the list as it is.
     */
    private fun onMessagesChanged(resource: Resource<List<ContentComparable>>) {
        resource?.data?.let {
            adapter.submitList(it)
        }
    }

    /**
     * afterTextChanged hides this button whenever the reply box has text, so this observer's
     * decision can be overridden while typing.
     */
    private fun onMyWayVisibilityChanged(value: Boolean) {
        if (value) {
            binding.onMyWayBtn.show()
        } else {
            binding.onMyWayBtn.hide()
        }
    }

    /**
     * A closed channel disables input and the on-my-way button and hides the reply row; reopening
     * restores the hint, enabling and visibility.
     */
    private fun onClosedChanged(isClosed: Boolean) {
        if (isClosed) {
            binding.editTextReply.setHint(R.string.chat_closed)
            binding.editTextReply.isEnabled = false
            binding.onMyWayBtn.isEnabled = false
            binding.linearLayoutReply.hide()
        } else {
            binding.editTextReply.setHint(R.string.type_reaction)
            binding.editTextReply.isEnabled = true
            binding.onMyWayBtn.isEnabled = true
            binding.linearLayoutReply.show()
        }
    }

    /**
     * The value is ignored; every change just makes the activity rebuild its menu, which reruns
     * onPrepareOptionsMenu.
     */
    private fun onInvalidateMenu(value: Boolean) {
        activity?.invalidateOptionsMenu()
    }


    /**
     * Clearing the box triggers afterTextChanged with empty text, which hides the send button and
     * may show the on-my-way button again.
     */
    private fun onSendClick(it: View) {
        viewModel.saveReply(binding.editTextReply.text.toString())
        binding.editTextReply.setText("")
    }

    private fun updateTitle(channel: ChatChannel) {
        (requireActivity() as AppCompatActivity).supportActionBar?.title = HtmlUtils.fromHtml(channel.name)
        (requireActivity() as AppCompatActivity).supportActionBar?.subtitle = resources.getQuantityString(R.plurals.chat_participants, channel.participants.size, channel.participants.size)
    }

    private fun initPlayer() {
        val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // On API 21 and up, the sound uses instant-communication notification attributes and a
        // freshly generated audio session id; older versions use the plain create.
        player = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaPlayer.create(
                context,
                R.raw.incoming_sound,
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build(),
                audioManager.generateAudioSessionId()
            )
        } else {
            MediaPlayer.create(context, R.raw.incoming_sound)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, neither onCreateOptionsMenu nor onPrepareOptionsMenu is called for this
        // fragment.
        setHasOptionsMenu(true)
        initPlayer()
        adapter = ChatMessageAdapter(requireContext())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_alarm_detail, menu)
    }

    /**
     * The close action is handed to the view model and reported as consumed; other items go to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_close_alarm -> {
            viewModel.closeAlarm()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume: the stored id is cleared whenever the chat leaves the foreground.
        PreferenceStore.put(context, "openChat", null)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Visible only when the value is exactly true, so a null value before loading hides the
        // item.
        menu.findItem(R.id.action_close_alarm).isVisible = viewModel.canCloseChannel.value == true
    }

    override fun onResume() {
        super.onResume()
        // Records which alarm's chat is currently open, for as long as the fragment stays resumed.
        PreferenceStore.put(context, "openChat", viewModel.openAlarmId.value)
    }

    override fun onStop() {
        super.onStop()
        player.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show the participants when the toolbar is clicked
        view.rootView.findViewById<Toolbar>(R.id.toolbar)?.setOnClickListener(::onToolbarClick)

        // Set the recycler view
        val layout = LinearLayoutManager(context)
        // Items fill from the bottom of the view, so a short conversation sits against the reply
        // box.
        layout.stackFromEnd = true
        binding.alarmMessages.layoutManager = layout
        binding.alarmMessages.adapter = adapter

        viewModel.chatChannel.observe(viewLifecycleOwner, ::onChannelChanged)
        viewModel.chatMessagesWithDays.observe(viewLifecycleOwner, ::onMessagesChanged)
        // Only insertions starting at position 0 scroll the list there; insertions at other
        // positions leave the scroll position unchanged.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    binding.alarmMessages.scrollToPosition(0)
                }
            }
        })

        viewModel.shouldShowOnMyWayButton.observe(viewLifecycleOwner, ::onMyWayVisibilityChanged)
        viewModel.channelClosed.observe(viewLifecycleOwner, ::onClosedChanged)
        viewModel.canCloseChannel.observe(viewLifecycleOwner, ::onInvalidateMenu)

        binding.editTextReply.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Text and the on-my-way button are mutually exclusive. Empty text shows the on-my-way
            // button only if the view model currently wants it shown (exactly true), and any text
            // shows the send button instead.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.replyAlarmBtn.hide()
                    if (viewModel.shouldShowOnMyWayButton.value == true) {
                        binding.onMyWayBtn.show()
                    }
                } else {
                    binding.replyAlarmBtn.show()
                    binding.onMyWayBtn.hide()
                }
            }
        })

        binding.replyAlarmBtn.setOnClickListener(::onSendClick)
        binding.onMyWayBtn.setOnClickListener(::onMyWayClick)

        // Runs only on first creation and not after a restore such as rotation, so marking as read
        // and the automatic on-my-way send happen once.
        if (savedInstanceState == null) {
            viewModel.markAsRead()
            if (navArgs.sendOnMyWay) {
                viewModel.onMyWay()
            }
        }
    }
}
