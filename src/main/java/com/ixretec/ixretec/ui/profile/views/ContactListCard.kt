/*
 * Custom card that lists profile items in a RecyclerView under a header. The header comes either
 * from the headerText XML attribute or from setHeaderText. Clicks from the adapter are forwarded
 * to a listener that can be set or replaced at any time. The view tag doubles as a logo prefix
 * passed to the adapter.
 */
package com.ixretec.ixretec.ui.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import app.binding.ContactsCardBinding
import app.members.list.ProfileListAdapter
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.adapter.ProfileListItem
import app.members.list.ProfileItemClickListener
import com.chainelsbv.ixretec.cmu.R

class ContactListCard(
    context: Context,
    attributeSet: AttributeSet?
) : CardView(context, attributeSet) {
    private lateinit var binding: ContactsCardBinding
    private var headerText: String? = null

    init {
        // The attribute is read before inflateLayout runs, because inflateLayout applies
        // headerText to the header view.
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.ContactListCard, 0, 0).apply {
            try {
                headerText = getString(R.styleable.ContactListCard_headerText)
            } finally {
                recycle()
            }
        }
        inflateLayout(context)
    }

    private lateinit var adapter: ProfileListAdapter
    private var accountActionListener: ProfileItemClickListener? = null

    private fun inflateLayout(context: Context) {
        View.inflate(context, R.layout.card_company_accounts, this)
        binding = ContactsCardBinding.bind(this)
        // The anonymous listener reads accountActionListener at click time, so a listener set
        // after inflation, or a null one, is honored without rebuilding the adapter.
        adapter = ProfileListAdapter(context, object: ProfileItemClickListener {
            override fun onProfileClick(item: ProfileListItem, sharedElement: View) {
                accountActionListener?.onItemClick(item, sharedElement)
            }
        })
        if (headerText != null) {
            binding.cardHeader.text = headerText
        }
        binding.contactsRecycler.adapter = adapter
    }

    fun setAccountActionListener(listener: ProfileItemClickListener?) {
        accountActionListener = listener
    }

    fun setHeaderText(text: String) {
        headerText = text
        binding.cardHeader.text = headerText
    }

    /**
     * The items are handed to the adapter before visibility is decided; an empty list hides the
     * whole card.
     */
    fun setProfileItems(accounts: List<ProfileListItem>) {
        adapter.setItems(accounts)
        // Hide the view when empty
        if (accounts.isEmpty()) hide() else show()
    }

    /**
     * The tag must be a String, because any other type, including null, fails the cast and throws.
     */
    override fun setTag(tag: Any?) {
        super.setTag(tag)
        adapter.setLogoPrefix(tag as String)
    }
}
