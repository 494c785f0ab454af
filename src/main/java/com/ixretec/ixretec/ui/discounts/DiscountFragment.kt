/*
 * Shows one discount in full on a card that animates in as a shared element, matched by the
 * transition name card_ plus the discount id from the navigation arguments. The account and the
 * discount come from a view model shared across the nav_discounts graph, and the card is rebound
 * each time either LiveData emits. onViewCreated installs the layout's toolbar as the action bar,
 * then shapes the card, and only then starts observing. The bind methods skip null values and
 * leave the views as they were.
 */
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
import dates.DateFormats.dateFormat
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Discount
import app.binding.DiscountInfoBinding
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.util.dpToPx
import com.ixretec.ixretec.util.formatHtml
import com.ixretec.ixretec.util.resolveColor
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.shape.ShapeAppearanceModel

class DiscountFragment() : DiscountFragmentHiltBase(R.layout.discount_full_view) {
    private val navArgs: DiscountFragmentArgs by navArgs()
    private val viewModel: DiscountsViewModel by navGraphViewModels(R.id.nav_discounts) { defaultViewModelProviderFactory }

    private val binding: DiscountInfoBinding by viewBinding(DiscountInfoBinding::bind)

    /**
     * Returns null and leaves the header untouched when no account is present. Otherwise it shows
     * the user logo block and fills it, using an empty subtitle when the active company is not
     * found.
     */
    private fun bindAccount(account: Account?) = account?.apply {
        binding.discountCard.userNameLogo.root.show()
        Profile.loadAccountLogo(
            binding.root.context,
            account,
            binding.discountCard.userNameLogo.companyLogo,
            Profile.Size.SMALL
        )
        binding.discountCard.userNameLogo.name.text = name.formatHtml()
        binding.discountCard.userNameLogo.subTitle.text = (getCompany(activeCompany)?.name ?: "").formatHtml()
    }

    private fun bindDiscount(discount: Discount?) = discount?.apply {
        // Passes the discount object captured at bind time to the view model; a later emission
        // replaces this listener with one for the new object.
        binding.discountCard.favoriteButton.setOnClickListener { viewModel.toggleFavorite(this@apply) }
        binding.discountCard.title.text = title.formatHtml()
        binding.discountCard.description.text = description.formatHtml()
        binding.discountCard.description.maxLines = 5

        Profile.loadCompanyLogo(
            binding.root.context,
            fromMember,
            binding.discountCard.companyNameLogo.companyLogo,
            Profile.Size.SMALL
        )
        binding.discountCard.companyNameLogo.name.text = fromMember.name.formatHtml()
        binding.discountCard.companyNameLogo.subTitle.text = fromMember.addressLine.formatHtml()

        binding.discountCard.favoriteButton.isChecked = isFavorite

        binding.discountCard.newLabel.hide()

        // The expiry date is optional. Without it the whole validTo row is hidden; otherwise the
        // date is written as two-digit day and month and a four-digit year, joined by dashes.
        if (expirationDate == null) {
            binding.discountCard.validTo.hide()
        } else {
            binding.discountCard.validTo.show()
            binding.discountCard.validToText.text = dateFormat("dd-MM-yyyy").format(expirationDate)
        }

        // The terms text, its asterisk on the card and the asterisk note are shown or hidden
        // together, so the asterisk only appears when terms exist.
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
        // mutate() gives this drawable its own state, so tinting it does not change other users of
        // the same resource. The !! throws if the resource fails to load, and the later
        // supportActionBar!! needs setSupportActionBar to have run first.
        val closeIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.sc_x)?.apply { mutate() }!!
        androidx.core.graphics.drawable.DrawableCompat.setTint(
            closeIcon,
            binding.appBar.context.resolveColor(R.attr.colorOnPrimary)
        )
        (activity as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(closeIcon)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Container transforms morph the card between its shared-element start and end bounds,
        // both on entering and on returning.
        sharedElementEnterTransition = com.google.android.material.transition.MaterialContainerTransform()
        sharedElementReturnTransition = com.google.android.material.transition.MaterialContainerTransform()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must equal the transition name on the source view, or the shared-element transform has
        // nothing to pair with.
        ViewCompat.setTransitionName(binding.discountCard.discountCard, "card_${navArgs.discountId}")

        val appCompatActivity = (activity as AppCompatActivity)
        appCompatActivity.setSupportActionBar(binding.toolbar)
        appCompatActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setupToolbar()
        // An empty title leaves only the tinted close icon visible in the toolbar.
        appCompatActivity.supportActionBar!!.setTitle("")

        // The left and right edges use the same 32 dp and 78 dp sizes, converted to pixels; only
        // the final flag differs between the two sides.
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
        val noEdgeTreatment = com.google.android.material.shape.EdgeTreatment()

        binding.discountCard.discountCard.shapeAppearanceModel = ShapeAppearanceModel.builder().apply {
            setLeftEdge(leftEdgeTreatment)
            setRightEdge(rightEdgeTreatment)
            setBottomEdge(noEdgeTreatment)
            // Every corner gets an 8 dp radius, converted to pixels for this screen.
            setAllCornerSizes(binding.root.context.dpToPx(8f).toFloat())
        }.build()

        viewModel.account.observe(viewLifecycleOwner) { bindAccount(it) }
        // getDiscount is called once per view creation, and each emission rebinds the card while
        // the view is alive.
        viewModel.getDiscount(navArgs.discountId).observe(viewLifecycleOwner) { bindDiscount(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
