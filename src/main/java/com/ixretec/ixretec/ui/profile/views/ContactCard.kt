/*
 * Custom card that shows a company's contact details and social media buttons from a Contact.
 * setContact hides the whole card when every field is null. Otherwise it fills each present field
 * and hides the wrapper of each absent one. Each social button present gets a click listener that
 * opens the profile URL through an ACTION_VIEW intent. The binding is created in init, so
 * setContact can run right after construction.
 */
package com.ixretec.ixretec.ui.profile.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import app.binding.ContactCardBinding
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.Contact
import com.ixretec.ixretec.api.model.SocialMediaProfile
import com.ixretec.ixretec.api.model.SocialMediaProfiles
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R

class ContactCard(
    context: Context,
    attributeSet: AttributeSet?
) : CardView(context, attributeSet) {
    lateinit var binding: ContactCardBinding

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        View.inflate(context, R.layout.card_contact, this)
        binding = ContactCardBinding.bind(this)
    }


    /**
     * Builds a generic view intent from the profile URL and starts it from the view's context,
     * letting the system choose the handling app.
     */
    private fun openProfileUrl(profile: SocialMediaProfile) {
        val url = profile.url
        // create new Intent
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url) // set the data and url
        context.startActivity(intent) // start Intent
    }

    /**
     * Display the contact details of a company
     * (remark, phone, email, website, social media)
     */
    fun setContact(contact: Contact?) {
        // The card is hidden only when all five fields are null; a single non-null field, such as
        // just a remark, is enough to show it.
        if ( contact == null ||
            (
                contact.email == null &&
                contact.phone == null &&
                contact.website == null &&
                contact.remark == null &&
                contact.socialMedia == null
            )
        ) {
            this.hide()
            return
        }
        this.show()
        val socialMedia = contact.socialMedia

        // Set all values if their not null
        contact.remark?.run {
            binding.contactRemark.text = HtmlUtils.fromHtml(this)
        } ?: run {
            binding.contactRemark.hide()
        }

        contact.phone?.let {
            // Format with NL as the default country
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.contactPhoneText.text = PhoneNumberUtils.formatNumber(it, "NL")
            } else {
                @Suppress("DEPRECATION")
                binding.contactPhoneText.text = PhoneNumberUtils.formatNumber(it)
            }
        } ?: run {
            binding.contactPhoneWrapper.hide()
        }

        contact.email?.let {
            binding.contactMailText.text = it
        } ?: run {
            binding.contactMailWrapper.hide()
        }
        contact.website?.let {
            binding.contactWebText.text = HtmlUtils.fromHtml(it)
        } ?: run {
            binding.contactWebWrapper.hide()
        }
        // Display the list of social media icons on the card if there is any
        socialMedia?.let { social ->
            binding.socialMediaWrapper.show()
            // The listener is cleared when a profile is absent, so a listener set by an earlier
            // setContact call cannot fire on a hidden button.
            if (social.facebook != null) {
                binding.facebookButton.show()
                binding.facebookButton.setOnClickListener { openFacebook(social, it) }
            } else {
                binding.facebookButton.setOnClickListener(null)
                binding.facebookButton.hide()
            }
            if (social.instagram != null) {
                binding.instagramButton.show()
                binding.instagramButton.setOnClickListener { openInstagram(social, it) }
            } else {
                binding.instagramButton.setOnClickListener(null)
                binding.instagramButton.hide()
            }
            if (social.twitter != null) {
                binding.twitterButton.show()
                binding.twitterButton.setOnClickListener { openTwitter(social, it) }
            } else {
                binding.twitterButton.setOnClickListener(null)
                binding.twitterButton.hide()
            }
            if (social.linkedin != null) {
                binding.linkedinButton.show()
                binding.linkedinButton.setOnClickListener { openLinkedin(social, it) }
            } else {
                binding.linkedinButton.setOnClickListener(null)
                binding.linkedinButton.hide()
            }
        } ?: run {
            binding.socialMediaWrapper.hide()
        }
    }

    /**
     * The non-null assertion holds because this listener is only attached when facebook was
     * non-null on the same captured object; the view parameter is unused.
     */
    private fun openFacebook(media: SocialMediaProfiles, view: View) {
        openProfileUrl(media.facebook!!)
    }

    private fun openInstagram(media: SocialMediaProfiles, view: View) {
        openProfileUrl(media.instagram!!)
    }

    private fun openTwitter(media: SocialMediaProfiles, view: View) {
        openProfileUrl(media.twitter!!)
    }

    private fun openLinkedin(media: SocialMediaProfiles, view: View) {
        openProfileUrl(media.linkedin!!)
    }
}
