/*
 * Custom card that inflates the company "about" layout when it is built and then fills it from a
 * FullCompany through two independent setters. setAbout decides whether the whole card is shown,
 * based on the logo and the about texts. setAddress only toggles and fills the address line. The
 * init block creates the binding, so both setters can be called any time after construction.
 */
package com.ixretec.ixretec.ui.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import app.binding.ProfileCardBinding
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.FullCompany
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R

class AboutCard(
    context: Context,
    attributeSet: AttributeSet
) : CardView(context, attributeSet) {

    lateinit var binding: ProfileCardBinding

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        View.inflate(context, R.layout.card_company_about, this)
        binding = ProfileCardBinding.bind(this)
    }

    /**
     * Display the about details of a company
     * (logo, about text, mission)
     */
    fun setAbout(company: FullCompany?) {
        val about = company?.about
        // The card stays visible when a logo resource exists even if there is no about text; for
        // example, logoResource set and about null shows the card with no text fields filled.
        if (company?.logoResource == null && (about == null || (about.aboutText == null && about.mission == null))) {
            // Hide the card when empty
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // Fill the fields
        if (about != null) {
            about.aboutText?.let { binding.aboutText.setText(HtmlUtils.fromHtml(it)) }
            // A null mission hides the mission view, while a null aboutText leaves whatever text
            // the view already holds.
            about.mission?.let { binding.missionText.text = HtmlUtils.fromHtml(it) } ?: run { binding.missionText.visibility = View.GONE }
        }
    }

    fun setAddress(company: FullCompany?) {
        // Visibility follows the address object, but the text is only written when addressLine is
        // non-null.
        if (company?.address == null) {
            binding.addressLine.hide()
        } else {
            binding.addressLine.show()
        }
        company?.addressLine?.let {
            // A missing city becomes an empty string, so an addressLine "Main 1" with no city
            // renders as "Main 1, ".
            binding.addressLine.text = "$it, ${company.address?.city ?: ""}"
            binding.addressLine.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.sc_location), null, null, null)
        }
    }
}
