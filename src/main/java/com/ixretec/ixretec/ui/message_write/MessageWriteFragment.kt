/*
 * Base class for the message-compose forms: each subclass supplies its own view binding,
 * summary-line binding and advanced-settings binding, and this class wires the behaviour they
 * share. onCreate reads the message type from the arguments. onViewCreated creates or recovers an
 * attachment picker child fragment, prefills text or attachments from share data on first creation
 * only, and observes the view model for message, account, group and channel changes. When
 * validation succeeds, the form is copied into the message and pushed back to the view model
 * before the caller's listener runs. createFragment chooses the subclass by message type and packs
 * the arguments that onCreate and onViewCreated read.
 */
package com.ixretec.ixretec.ui.message_write

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.IssueType
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.ui.message_write.forms.EventWrite
import com.ixretec.ixretec.ui.message_write.forms.SupplyWrite
import com.ixretec.ixretec.ui.profile.CompanyActivity
import com.ixretec.ixretec.ui.uploader.FilePickerFragment
import com.ixretec.ixretec.view.NoticeView
import com.ixretec.ixretec.view.channels.MessageWriteSummaryLine
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import app.binding.AdvancedSettingsBinding
import app.binding.MessageWriteSummaryLineBinding
import app.message.write.CreateAlertFragment
import app.message.write.MessageFormFragment
import app.message.write.SurveyQuestionFragment
import androidx.viewbinding.ViewBinding
import app.navigation.directions.ViewIds
import app.ui.view.hide
import app.ui.view.show

/**
 * V is the binding type the subclass inflates; it is only valid between onCreateView and
 * onDestroyView.
 */
abstract class MessageWriteFragment<V : ViewBinding> : Fragment {

    /**
     * Set by onMessageLoaded, so reading it before the view model has emitted a non-null message
     * throws.
     */
    protected lateinit var message: Message
    lateinit var msgType: MsgTypeEnum
    private var _binding: V? = null
    private var activeCompany: String? = null
    /**
     * The view model is scoped to the grandparent fragment, so forms hosted under the same
     * grandparent share one instance and its state outlives this fragment. First access throws
     * unless this fragment is nested two levels deep.
     */
    private val viewModelDelegate: Lazy<MessageWriteViewModel> =
        createViewModelLazy(
            MessageWriteViewModel::class,
            { requireParentFragment().requireParentFragment().viewModelStore },
            factoryProducer = { requireParentFragment().requireParentFragment().defaultViewModelProviderFactory })

    protected val viewModel: MessageWriteViewModel
        get() = viewModelDelegate.value

    /**
     * Must be assigned before onViewCreated when share data is present, and before a group is
     * clicked, because both paths log through it.
     */
    lateinit var analytics: FirebaseAnalytics

    lateinit var filePicker: FilePickerFragment

    constructor(@LayoutRes layoutRes: Int) : super(layoutRes)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = requireArguments()
        // The cast fails if the argument is missing; createFragment always puts it.
        msgType = args.getSerializable("MsgType") as MsgTypeEnum
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // If inflateBinding returns null, the binding getter throws here.
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from holding a destroyed view hierarchy while
        // it stays alive, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cm = childFragmentManager
        // After recreation the child fragment manager restores the picker, and reusing it keeps
        // the chosen files instead of stacking a second picker.
        if (cm.findFragmentById(R.id.attachmentPicker) == null) {
            filePicker = FilePickerFragment.newInstance(
                FilePickerFragment.LayoutManager.GRID,
                FilePickerFragment.PickerOrientation.VERTICAL,
                false,
                true
            )
            // commit is asynchronous, so the picker may not be created yet when shared files
            // arrive; addFilesWhenCreated waits for it.
            cm.beginTransaction()
                .add(
                    R.id.attachmentPicker,
                    filePicker,
                    FilePickerFragment::class.java.getSimpleName()
                ).commit()
        } else {
            filePicker = cm.findFragmentById(R.id.attachmentPicker) as FilePickerFragment
        }

        // open the company page of the clicked group
        summaryBinding.summaryLine.setOnClickListener(object : MessageWriteSummaryLine.GroupClickListener {
            override fun onGroupClick(group: QuickList) {
                analytics.logEvent(
                    "view_group",
                    bundleOf("origin" to "write_message_compose")

                )

                val i = Intent(context, CompanyActivity::class.java)
                i.putExtra("quicklistID", group.id)
                i.putExtra(
                    "activeCompanyID", group.communityId
                )
                startActivity(i)
            }
        })

        // Each tap flips the silent and disable-replies rows independently. The events row is
        // shown only on an EventWrite form whose row was gone, and is hidden in every other case.
        advancedSettingsBinding.advancedSettingsToggle
            .setOnClickListener(OnClickListener { v: View? ->
                val settingSilent = advancedSettingsBinding.settingSilent
                if (settingSilent.getVisibility() == View.VISIBLE) hide(settingSilent)
                else show(settingSilent)

                val disableReplies = advancedSettingsBinding.settingDisableReplies
                if (disableReplies.getVisibility()
                    == View.VISIBLE
                ) hide(disableReplies)
                else show(disableReplies)


                val accessView = advancedSettingsBinding.settingsEvents
                if (
                    this is EventWrite
                    && accessView.getVisibility() == View.GONE
                ) show(accessView)
                else hide(accessView)
            })

        val shareBundle = requireArguments().getBundle("shareFile")
        // Only on first creation, so a restored screen neither re-adds shared files nor overwrites
        // text the user already edited.
        if (savedInstanceState == null && shareBundle != null) {
            val shareAction = shareBundle.getString("action")
            val shareType = shareBundle.getString("type")
            val extras = shareBundle.getBundle("extras")
            if (shareAction != null) {
                if (Intent.ACTION_SEND == shareAction && shareType != null) {
                    // Plain text goes into the message body; any other single type is treated as
                    // one stream URI attachment.
                    if ("text/plain" == shareType) {
                        val editText =
                            requireView().findViewById<TextInputLayout>(R.id.editTextMessagContent)
                        editText.getEditText()!!.setText(
                            extras!!.getString(Intent.EXTRA_TEXT)
                        )
                    } else {
                        val fileUri = extras!!.getParcelable<Parcelable>(Intent.EXTRA_STREAM) as Uri
                        addFilesWhenCreated(listOf(fileUri))
                    }
                } else if (Intent.ACTION_SEND_MULTIPLE == shareAction && shareType != null) {
                    // Text types sent as multiple items are ignored; for other types, every stream
                    // URI is added.
                    if (!shareType.startsWith("text/")) { //确保所收到的不是文本信息
                        val files =
                            extras!!.getParcelableArrayList<Uri>(Intent.EXTRA_STREAM)
                        addFilesWhenCreated(files!!)
                    }
                }

                // Logged once for each share with a non-null action, including actions other than
                // SEND and SEND_MULTIPLE, which fill nothing in.
                analytics.logEvent(
                    "share",
                    bundleOf(
                        "type" to shareType,
                        "action" to shareAction
                    )
                )
            }
        }

        // a form restored with the screen (rotation) keeps the message it filled in
        if (savedInstanceState == null) viewModel.newMessage(msgType)
        // savedInstanceState is passed along so subclasses can tell a restore from a fresh form;
        // the summary line gets the type even when the message is null.
        viewModel.getMessage().observe(getViewLifecycleOwner(), object : Observer<Message?> {
            override fun onChanged(updated: Message?) {
                if (updated != null) onMessageLoaded(updated, savedInstanceState)
                summaryBinding.summaryLine.setMsgType(updated?.msgType)
            }
        })

        viewModel.getAccount().observe(getViewLifecycleOwner(), object : Observer<Account?> {
            override fun onChanged(account: Account?) {
                if (account != null) {
                    // Remembered from every non-null account emission.
                    activeCompany = account.activeCompany

                    // show the notice for private accounts
                    val notice = requireView()
                        .findViewById<NoticeView>(ViewIds.privateNotice)
                    if (account.visibility
                        == Account.Visibility.PRIVATE
                    ) show(notice)
                    else hide(notice)
                }
            }
        })

        viewModel.getQuickList()
            .observe(getViewLifecycleOwner(), object : Observer<QuickList?> {
                override fun onChanged(quickList: QuickList?) {
                    summaryBinding.summaryLine.setGroup(quickList)
                }
            })

        // Each channel emission resets the disable-replies checkbox to that channel's setting,
        // replacing any earlier manual toggle.
        viewModel.getSelectedChannel()
            .observe(getViewLifecycleOwner(), object : Observer<Channel?> {
                override fun onChanged(channel: Channel?) {
                    summaryBinding.summaryLine.setChannel(channel)
                    advancedSettingsBinding.settingDisableReplies
                        .setChecked(channel!!.repliesDisabled)
                }
            })
    }

    /**
     * Called from onCreateView; the result becomes the binding exposed to subclasses.
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): V?

    protected open fun onMessageLoaded(msg: Message, savedState: Bundle?) {
        // Overrides should call this so that message is set before applyFormToMessage reads it.
        message = msg
    }

    /**
     * Must be usable from onViewCreated on, because click listeners and observers are attached to
     * it there.
     */
    abstract val summaryBinding: MessageWriteSummaryLineBinding

    /**
     * Holds the silent, disable-replies and events rows that the toggle and onValidationSucceeded
     * read.
     */
    abstract val advancedSettingsBinding: AdvancedSettingsBinding

    protected val binding: V
        get() = _binding!!

    private fun addFilesWhenCreated(files: List<Uri>) {
        // A picker already in CREATED gets the files at once; otherwise a one-shot observer adds
        // them at ON_CREATE and then unregisters itself. For example, a picker that was only just
        // committed is still INITIALIZED, so it takes the observer path.
        if (filePicker.getLifecycle().currentState == Lifecycle.State.CREATED) {
            filePicker.addUris(files)
        } else {
            filePicker.getLifecycle().addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
                fun onFragmentCreated() {
                    filePicker.addUris(files)
                    filePicker.getLifecycle().removeObserver(this)
                }
            })
        }
    }

    protected abstract fun addValidationListener(listener: Validator.ValidationListener)
    /**
     * Wraps the caller's listener so that on success this form first commits its state; on failure
     * the errors pass straight through.
     */
    fun setValidationListener(listener: Validator.ValidationListener) {
        addValidationListener(object : Validator.ValidationListener {
            override fun onValidationSucceeded() {
                this@MessageWriteFragment.onValidationSucceeded()
                listener.onValidationSucceeded()
            }

            override fun onValidationFailed(errors: MutableList<ValidationError?>) {
                listener.onValidationFailed(errors)
            }
        })
    }

    /**
     * The order matters: applyFormToMessage fills the message fields and the selected files before
     * the message is pushed, and the scheduled flag comes from the silent checkbox.
     */
    private fun onValidationSucceeded() {
       applyFormToMessage()
        viewModel.setMessage(message)
        viewModel.setScheduled(advancedSettingsBinding.settingSilent.isChecked())
    }

    /**
     * Subclasses extend this to copy their own fields. The targets come from the current quick
     * list value and may be null.
     */
    protected open fun applyFormToMessage() {
        message.targets = (viewModel.getQuickList().value as QuickList?)
        message.setRepliesDisabled(advancedSettingsBinding.settingDisableReplies.isChecked())
        viewModel.setSelectedItems(filePicker.getFiles())
    }

    companion object {
        fun createFragment(
            type: MsgTypeEnum,
            shareData: Bundle?,
            issueType: IssueType?
        ): MessageWriteFragment<*> {
            var f: MessageWriteFragment<*>
            // ISSUE, DYNAMICSUPPLY, EVENT and QUESTION get dedicated forms; every other type uses
            // MessageFormFragment.
            f = when (type) {
                MsgTypeEnum.ISSUE -> CreateAlertFragment()
                MsgTypeEnum.DYNAMICSUPPLY -> SupplyWrite()
                MsgTypeEnum.EVENT -> EventWrite()
                MsgTypeEnum.QUESTION -> SurveyQuestionFragment()
                else -> MessageFormFragment()
            }
            val args = Bundle()
            args.putSerializable("MsgType", type)
            // shareData may be null, and onViewCreated then skips the share handling entirely.
            args.putBundle("shareFile", shareData)
            args.putSerializable("issueType", issueType)
            f.setArguments(args)
            return f
        }
    }
}
