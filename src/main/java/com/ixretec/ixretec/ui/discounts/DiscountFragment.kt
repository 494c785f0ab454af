package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.ui.view.ArrowEdgeTreatment
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.viewBinding
import app.util.dateFormat
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Discount
import com.ixretec.ixretec.databinding.DiscountFullViewBinding
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.util.dpToPx
import com.ixretec.ixretec.util.formatHtml
import com.ixretec.ixretec.util.resolveColor
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.shape.ShapeAppearanceModel

class DiscountFragment() : DiscountFragmentHiltBase(R.layout.discount_full_view) {
    private val navArgs: DiscountFragmentArgs by navArgs()
    private val viewModel: DiscountsViewModel by navGraphViewModels(R.id.nav_discounts) { defaultViewModelProviderFactory }

    private val binding: DiscountFullViewBinding by viewBinding(DiscountFullViewBinding::bind)

    private fun bindAccount(account: Account?) = account?.apply {
        binding.discountCard.userNameLogo.companyNameLogo.show()
        Profile.loadAccountLogo(
            binding.root.context,
            account,
            binding.discountCard.userNameLogo.companyLogo,
            Profile.Size.SMALL
        )
        binding.discountCard.userNameLogo.userName.text = name.formatHtml()
        binding.discountCard.userNameLogo.companyName.text = (getCompany(activeCompany)?.name ?: "").formatHtml()
    }

    private fun bindDiscount(discount: Discount?) = discount?.apply {
        binding.discountCard.favorite.setOnClickListener { viewModel.toggleFavorite(this@apply) }
        binding.discountCard.title.text = title.formatHtml()
        binding.discountCard.description.text = description.formatHtml()
        binding.discountCard.description.maxLines = 5

        Profile.loadCompanyLogo(
            binding.root.context,
            fromMember,
            binding.discountCard.companyNameLogo.companyLogo,
            Profile.Size.SMALL
        )
        binding.discountCard.companyNameLogo.companyName.text = fromMember.name.formatHtml()
        binding.discountCard.companyNameLogo.addressLine.text = fromMember.addressLine.formatHtml()

        binding.discountCard.favorite.isChecked = isFavorite

        binding.discountCard.newLabel.hide()

        if (expirationDate == null) {
            binding.discountCard.validTo.hide()
        } else {
            binding.discountCard.validTo.show()
            binding.discountCard.validToDate.text = dateFormat("dd-MM-yyyy").format(expirationDate)
        }

        if(terms.isNullOrEmpty()) {
            binding.terms.hide()
            binding.discountCard.termsAsterisk.hide()
            binding.termsAsteriskText.hide()
        } else {
            binding.terms.show()
            binding.discountCard.termsAsterisk.show()
            binding.termsAsteriskText.show()
            binding.terms.text = terms.formatHtml()
        }

    }

    // Tints the close icon for the app bar and sets it on the action bar
    private fun setupToolbar() {
        val closeIcon = e.a_2.b(requireContext(), R.drawable.sc_x)?.apply { mutate() }!!
        t0.a_2.n(
            closeIcon,
            binding.appBar.context.resolveColor(R.attr.colorOnPrimary)
        )
        (activity as AppCompatActivity).supportActionBar!!.x(closeIcon)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = lb.k_2()
        sharedElementReturnTransition = lb.k_2()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setTransitionName(binding.discountCard.card, "card_${navArgs.discountId}")

        val appCompatActivity = (activity as AppCompatActivity)
        appCompatActivity.setSupportActionBar(binding.toolbar)
        appCompatActivity.supportActionBar!!.t(true)
        setupToolbar()
        appCompatActivity.supportActionBar!!.B("")

        val leftEdgeTreatment =
            ArrowEdgeTreatment(
                binding.root.context.dpToPx(32f),
                binding.root.context.dpToPx(78f),
                true
            )
        val rightEdgeTreatment =
            ArrowEdgeTreatment(
                binding.root.context.dpToPx(32f),
                binding.root.context.dpToPx(78f),
                false
            )
        val noEdgeTreatment = hb.j_2()

        binding.discountCard.card.shapeAppearanceModel = ShapeAppearanceModel.builder().apply {
            z(leftEdgeTreatment)
            A(rightEdgeTreatment)
            q(noEdgeTreatment)
            o(binding.root.context.dpToPx(8f).toFloat())
        }.build()

        viewModel.account.observe(viewLifecycleOwner) { bindAccount(it) }
        viewModel.getDiscount(navArgs.discountId).observe(viewLifecycleOwner) { bindDiscount(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
