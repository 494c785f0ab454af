/*
 * Runs the message-writing step in which the user picks a message type from the selected channel,
 * and also shows the company, the channel description and a targeting summary. Views are filled by
 * observers on MessageWriteViewModel LiveData. When a channel arrives, bindChannel loads its types
 * into the adapter and re-points the activity-scoped TargetingViewModel at that channel. Quick
 * lists from targeting flow back through setQuickList and drive the summary line. A type click
 * calls newMessage; that satisfies the validator rule, and on success the quick list is copied
 * into the message's targets.
 */
package app.message.write

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.targeting.ui.TargetTabsFragment
import app.targeting.ui.TargetingDialogFragment
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.ui.message_write.MessageWriteViewModel
import com.ixretec.ixretec.ui.profile.CompanyActivity
import com.ixretec.ixretec.ui.targeting.TargetingViewModel
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.MsgTypeResources
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.util.SpanUtils
import com.ixretec.ixretec.util.ThemeUtils
import com.ixretec.ixretec.view.ExpandableTextView
import com.ixretec.ixretec.view.NoticeView
import com.ixretec.ixretec.view.channels.MessageWriteSummaryLine
import com.chainelsbv.ixretec.cmu.R
import com.mobsandgeeks.saripaar.QuickRule

class MessageTypeStepFragment : BaseStepFragment() {

    /**
     * Assigned in onViewCreated before the observers at 101-104 are registered, so bindChannel can
     * rely on it being initialised.
     */
    lateinit var msgTypeAdapter: MessageTypeAdapter

    private val titleResId = R.string.targets_default
    /**
     * Scoped to the host activity, so targeting dialogs and sheets opened from this fragment that
     * also use activityViewModels see the same instance and context.
     */
    private val targetingViewModel by activityViewModels<TargetingViewModel>()

    override val viewModelClass: Class<MessageWriteViewModel> get() {
        return MessageWriteViewModel::class.java
    }

    //region Title
    override val titleRes: Int get() = titleResId
    /**
     * The lambda reads the selected channel each time it is invoked, so the subtitle follows the
     * current channel; with no channel the name is empty.
     */
    override val subtitle: ((Context) -> CharSequence)? get() = { context ->
        val channel = viewModel.getSelectedChannel().value
        context.getString(R.string.write_in, HtmlUtils.fromHtml(channel?.name ?: ""))
    }
    //endregion

    //region Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.create_message_step_group, container, false)

    override fun onValidationSucceeded() {
        // The non-null assertion relies on the rule at 96, which passes only when a message
        // exists.
        val message = viewModel.getMessage().value!!
        // Copies the current quick list into the message's targets, then republishes the message,
        // which also re-runs bindMessageType.
        message.targets = viewModel.getQuickList().value
        viewModel.setMessage(message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Type selection list
        msgTypeAdapter = MessageTypeAdapter(requireContext()) {
            viewModel.newMessage(it)
        }
        view.findViewById<RecyclerView>(R.id.messageTypeList).adapter = msgTypeAdapter

        view.findViewById<MessageWriteSummaryLine>(R.id.summary_line).setOnlyShowGroup(true)
        // Tapping the group opens the targeting tabs bottom sheet under the tag "targeting", the
        // same tag used by openTargetingDialog.
        view.findViewById<MessageWriteSummaryLine>(R.id.summary_line).setOnClickListener(object : MessageWriteSummaryLine.GroupClickListener {
            override fun onGroupClick(group: QuickList) {
                analytics.logEvent("view_group", bundleOf("origin" to "write_message_select_type"))
                val targetBottomSheet = TargetTabsFragment()
                targetBottomSheet.show(childFragmentManager, "targeting")
            }
        })
        view.findViewById<ExpandableTextView>(R.id.channel_description).onExpandedListener = { expanded ->
            if (expanded) analytics.logEvent("write_message_expand_channel", null)
        }
        view.findViewById<ConstraintLayout>(R.id.targetingRow).setOnClickListener { openTargetingDialog(it) }

        // The type list counts as valid only once a message has been created, so the step cannot
        // pass until a type is clicked; the error text is the select-type prompt.
        validator.put(view.findViewById(R.id.messageTypeList), object : QuickRule<RecyclerView>() {
            override fun getMessage(context: Context): String {
                return getString(R.string.select_msg_type)
            }

            override fun isValid(view: RecyclerView): Boolean {
                return viewModel.getMessage().value != null
            }
        })

        // Registered after the adapter is attached, because bindChannel writes into msgTypeAdapter
        // and LiveData may deliver a stored value straight away.
        viewModel.getCompany().observe(viewLifecycleOwner, this@MessageTypeStepFragment::bindCompany)
        viewModel.getSelectedChannel().observe(viewLifecycleOwner, this@MessageTypeStepFragment::bindChannel)
        viewModel.getQuickList().observe(viewLifecycleOwner, this@MessageTypeStepFragment::bindSummaryLine)
        viewModel.getMessage().observe(viewLifecycleOwner, this@MessageTypeStepFragment::bindMessageType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun openTargetingDialog(view: View?) {
        val channel = viewModel.getSelectedChannel().value
        // Without a selected channel the row tap does nothing.
        channel?.let {
            val targetingDialog = TargetingDialogFragment.newInstance(it.communityId, it.id, it.limitTargetId)
            targetingDialog.show(childFragmentManager, "targeting")
        }
    }

    private fun bindChannel(channel: Channel?) {
        // A null channel leaves all views as previously bound.
        channel?.let {
            // A channel with null message types keeps the adapter's previous list.
            channel.messageTypes?.apply {
                msgTypeAdapter.setMessageTypes(this)
            }

            // With a description, both the text and its wrapper are shown; without one, both are
            // hidden.
            channel.description?.let { description ->
                view?.findViewById<ExpandableTextView>(R.id.channel_description)?.setText(HtmlUtils.fromHtml(description))
                view?.findViewById<ExpandableTextView>(R.id.channel_description)?.show()
                view?.findViewById<NoticeView>(R.id.channel_description_wrapper)?.show()
            } ?: run {
                view?.findViewById<ExpandableTextView>(R.id.channel_description)?.hide()
                view?.findViewById<NoticeView>(R.id.channel_description_wrapper)?.hide()
            }

            // Points targeting at this channel's community, id and limit target, so summaries and
            // quick lists below match the channel.
            targetingViewModel.setContext(it.communityId, it.id, it.limitTargetId)

            // Observers are removed before being added again, so that each new channel emission
            // does not stack extra observers that would call setQuickList or rebind the titles
            // several times.
            targetingViewModel.quickLists.removeObservers(viewLifecycleOwner)
            targetingViewModel.quickLists.observe(viewLifecycleOwner, this@MessageTypeStepFragment::onQuickListChanged)

            targetingViewModel.includedSummary.removeObservers(viewLifecycleOwner)
            targetingViewModel.includedSummary.observe(viewLifecycleOwner, this@MessageTypeStepFragment::bindTitle)

            targetingViewModel.excludedSummary.removeObservers(viewLifecycleOwner)
            targetingViewModel.excludedSummary.observe(viewLifecycleOwner, this@MessageTypeStepFragment::updateQueryResult)
        }
    }

    private fun onTargetingOptionsChanged(targetingOptions: List<QuickList>?) {
    }

    private fun bindTitle(title: CharSequence?) {
        view?.findViewById<TextView>(R.id.queryResult)?.text = title
    }

    private fun updateQueryResult(title: CharSequence?) {
        // Null or blank text hides the excluded line, so a summary of only spaces is not shown as
        // an empty row.
        if (title == null || title.isBlank()) {
            view?.findViewById<TextView>(R.id.queryResultExcluding)?.hide()
        } else {
            view?.findViewById<TextView>(R.id.queryResultExcluding)?.show()
            view?.findViewById<TextView>(R.id.queryResultExcluding)?.text = title
        }
    }

    private fun onQuickListChanged(quickList: QuickList?) {
        // Forwards targeting's quick list into the write view model, whose getQuickList feeds
        // bindSummaryLine at 103 and the targets set at 66.
        viewModel.setQuickList(quickList)
    }

    private fun bindCompany(company: Company?) {
        company?.let {
            view?.findViewById<TextView>(R.id.companyName)?.text = HtmlUtils.fromHtml(it.name)
            view?.findViewById<TextView>(R.id.companyAddress)?.text = HtmlUtils.fromHtml(it.addressLine)

            // Loads the logo into the company_logo view at MEDIUM size.
            Profile.loadCompanyLogo(requireContext(), company, requireView().findViewById<ImageView>(R.id.company_logo), Profile.Size.MEDIUM)

            // The row opens CompanyActivity with the company id under the extra key
            // "activeCompanyID".
            view?.findViewById<RelativeLayout>(R.id.companyRow)?.setOnClickListener { openCompanyProfile(company, it) }
        }
    }

    private fun bindSummaryLine(quickList: QuickList?) {
        if (quickList != null) {
            view?.findViewById<MessageWriteSummaryLine>(R.id.summary_line)?.setGroup(quickList)
            view?.findViewById<MessageWriteSummaryLine>(R.id.summary_line)?.show()
        } else {
            view?.findViewById<MessageWriteSummaryLine>(R.id.summary_line)?.hide()
        }
    }

    private fun bindMessageType(message: Message?) {
        // A null message shows only the prompt; otherwise the text reads prompt, then ": ", then
        // the type label coloured with the theme's colorAccent.
        if (message == null) view?.findViewById<TextView>(R.id.messageTypeText)?.text = getString(R.string.select_msg_type) else {
            val messageLabel = MsgTypeResources.messageLabel(requireContext(), message)
            val labelColored = SpanUtils.colorSpan(messageLabel, ThemeUtils.resolveColor(requireContext(), R.attr.colorAccent))
            view?.findViewById<TextView>(R.id.messageTypeText)?.text = TextUtils.concat(getString(R.string.select_msg_type), ": ", labelColored)
        }
    }

    private fun openCompanyProfile(company: Company, view: View) {
        val intent = Intent(requireContext(), CompanyActivity::class.java)
        intent.putExtra("activeCompanyID", company.id)
        startActivity(intent)
    }

    override fun onStepReady() {
    }

    companion object {
        fun newInstance(arguments: Bundle?): MessageTypeStepFragment {
            return MessageTypeStepFragment()
        }
    }

    /**
     * Shows one button per message type, keeps a single selected type, and reports clicks to
     * onSelectedListener.
     */
    class MessageTypeAdapter(private val context: Context, private val onSelectedListener: (type: MsgTypeEnum) -> Unit) : RecyclerView.Adapter<MessageTypeAdapter.MessageTypeViewHolder>() {
        /**
         * The selection lives only in the adapter; setMessageTypes does not reset it, so if a new
         * list lacks that type no row is highlighted.
         */
        private var selectedType: MsgTypeEnum? = null
        private var messageTypes: List<MsgTypeEnum> = listOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageTypeViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.message_type_button, parent, false)
            return MessageTypeViewHolder(view)
        }

        override fun onBindViewHolder(holder: MessageTypeViewHolder, position: Int) {
            val msgType = messageTypes[position]
            val iconResId = MsgTypeResources.iconFor(msgType)
            val labelResId = MsgTypeResources.typeLabel(context, msgType)

            holder.nameView.setText(labelResId)
            holder.iconView.setImageDrawable(AppCompatResources.getDrawable(context, iconResId))

            // Only the row whose type equals selectedType is marked selected, so the highlight
            // follows the last click.
            holder.itemView.isSelected = msgType == selectedType

            holder.itemView.setOnClickListener {
                onMsgTypeClicked(msgType, it)
            }
        }

        private fun onMsgTypeClicked(msgType: MsgTypeEnum, view: View) {
            selectedType = msgType
            // Rebinding every row clears the highlight on the previously selected row as well as
            // setting the new one.
            notifyDataSetChanged()

            // Called after the highlight is updated, so the listener sees the adapter already
            // reflecting the choice.
            onSelectedListener(msgType)
        }

        override fun getItemCount(): Int {
            return messageTypes.size
        }

        fun setMessageTypes(messageTypes: List<MsgTypeEnum>) {
            this.messageTypes = messageTypes
            // Replaces the whole list and refreshes every row, since positions from the old list
            // no longer apply.
            notifyDataSetChanged()
        }

        class MessageTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameView = itemView.findViewById<TextView>(R.id.msg_type_name)
            val iconView = itemView.findViewById<ImageView>(R.id.msg_type_icon)
        }

    }

}
