/*
 * Fills a bottom sheet from its navigation arguments: the short and long period names, the scheme
 * name rendered from HTML, and each contact field that has a value. The binding exists only
 * between onCreateView and onDestroyView. The sheet has no actions of its own.
 */
package com.ixretec.ixretec.ui.turnover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.binding.DialogTurnoverContactManagementBinding
import app.ui.view.hide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixretec.ixretec.util.HtmlUtils

/** The manager's contact for a period whose deadline has passed: e-mail, telephone and remark. */
class ContactManagementBottomSheetDialog : BottomSheetDialogFragment() {
    private var _binding: DialogTurnoverContactManagementBinding? = null
    /**
     * Throws once _binding is null, so use it only while the view exists.
     */
    private val binding get() = _binding!!
    private val args: ContactManagementBottomSheetDialogArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogTurnoverContactManagementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.periodShort.text = args.period.nameShort
        binding.periodLong.text = args.period.nameLong
        binding.scheme.text = HtmlUtils.fromHtml(args.scheme.name)
        val contact = args.contact
        // A null contact or an empty field hides the row. The !! is reached only when
        // isNullOrEmpty returned false, which means contact is non-null there.
        if (contact?.email.isNullOrEmpty()) binding.email.hide() else binding.email.text = contact!!.email
        if (contact?.phone.isNullOrEmpty()) binding.telephone.hide() else binding.telephone.text = contact!!.phone
        if (contact?.remark.isNullOrEmpty()) binding.comment.hide() else binding.comment.text = HtmlUtils.fromHtml(contact!!.remark)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }
}
