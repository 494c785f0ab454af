/*
 * Adapts a list of ProfileListItem rows into RecyclerView rows, inflating a checkable or plain
 * contact layout depending on isSelectable. Binding fills name, subtitle, third line and role
 * labels through HtmlUtils, loads the avatar and gives it a per-position transition name. Row
 * clicks go to the supplied listener, or else open CompanyActivity with a company or account id
 * extra. Checked state is kept in checkedIds by item id rather than in the views, so it survives
 * holder recycling and is restored on each bind.
 */
package app.members.list

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.ui.profile.CompanyActivity
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.chainelsbv.ixretec.cmu.R

class ProfileListAdapter(
    context: Context,
    private val memberListItemListener: ProfileItemClickListener? = null,
    private val isSelectable: Boolean = false,
    private val showIcon: Boolean = false
) : BaseListAdapter<ProfileListItem, ProfileListAdapter.ContactViewHolder>(context) {
    /**
     * Prepended to the transition name. Until setLogoPrefix is called it is null, and string
     * concatenation then writes "null" as the prefix.
     */
    private var logoPrefix: String? = null
    /**
     * Ids of rows whose checkbox is on. Being a set, checking the same id twice stores it once. It
     * is read on every bind to restore the box.
     */
    private val checkedIds = mutableSetOf<Any?>()

    fun setLogoPrefix(logoPrefix: String?) {
        this.logoPrefix = logoPrefix
    }

    companion object ViewHolderFactory {
        fun inflate2(@LayoutRes layoutId: Int, parent: ViewGroup): ContactViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(layoutId, parent, false)
            return ContactViewHolder(view)
        }
    }

    /**
     * There is only one view type, so onCreateViewHolder ignores viewType and picks the layout by
     * isSelectable alone.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        if (showIcon)
            holder.arrowIcon?.show()
        else
            holder.arrowIcon?.hide()
        // Throws if getItem returns null for a bound position.
        val item = getItem(position)                !!
        // With prefix "p", a company item at position 3 gets the transition name
        // "p_company_logo_3", so names stay distinct between rows.
        val imageName = if (item.profileType == ProfileListItem.TYPE.COMPANY) {
            logoPrefix + "_company_logo"
        } else {
            logoPrefix + "_account_logo"
        }
        ViewCompat.setTransitionName(
            holder.contactImage,
            "${imageName}_$position"
        )

        holder.nameView.text = HtmlUtils.htmlDecode(item.title ?: "")
        holder.textWrapper.id = position
        val branche = item.subtitle
        // Null and empty subtitles are treated alike, and the line is hidden. The same holds for
        // the third line and the roles below.
        if (branche == null || branche.isEmpty()) {
            holder.branchView.hide()
        } else {
            holder.branchView.show()
            holder.branchView.text = HtmlUtils.htmlDecode(branche)
        }

        val thirdLine = item.thirdLine
        if (thirdLine == null || thirdLine.isEmpty()) {
            holder.thirdLineView?.hide()
        } else {
            holder.thirdLineView?.show()
            holder.thirdLineView?.text = HtmlUtils.htmlDecode(thirdLine)
        }

        val roles = item.roles
        if (roles == null || roles.isEmpty()) {
            holder.rolesView?.hide()
        } else {
            holder.rolesView?.show()
            val separator = "  "
            // Roles A and B become "&nbsp;<span …>A</span>  &nbsp;<span …>B</span>", which is then
            // rendered as a spannable.
            val sb = roles.joinToString(separator) { "&nbsp;" + "<span class=\"issue-status-label default\">" + it.name + "</span>" }
            val spanned = HtmlUtils.fromHtmlSpannable(context, sb)
            holder.rolesView?.text = spanned
        }

        Profile.loadImage(context, item, holder.contactImage, Profile.Size.SMALL)

        if (memberListItemListener != null) {
            holder.itemView.setOnClickListener {
                // Reads the holder's current adapter position at click time instead of the
                // captured position, since rows may have moved since binding.
                val clickedItem = getItem(holder.adapterPosition)
                if (clickedItem != null) {
                    // The row's avatar view is handed to the listener along with the item.
                    val view = it.findViewById<View>(R.id.imageViewContact)
                    memberListItemListener.onProfileClick(clickedItem, view)
                }
            }
        } else {
            // Without a listener, the item's profile type decides which profile screen the click
            // opens.
            if (item.profileType == ProfileListItem.TYPE.COMPANY) {
                holder.itemView.setOnClickListener {
                    openCompanyProfile(item, it)
                }
            } else if (item.profileType == ProfileListItem.TYPE.ACCOUNT) {
                holder.itemView.setOnClickListener {
                    openAccountProfile(item, it)
                }
            }
        }

        // Detaches the old listener before restoring isChecked. Otherwise the restore would fire
        // the previous row's callback and change checkedIds.
        holder.checkBox?.setOnCheckedChangeListener(null)
        holder.checkBox?.isChecked = checkedIds.contains(item.id)
        // Updates checkedIds first. The callbacks fire only when the listener is also a
        // MemberListItemListener.
        holder.checkBox?.setOnCheckedChangeListener { _, isChecked ->
            getItem(holder.adapterPosition)?.let { if (isChecked) checkedIds.add(it.id) else checkedIds.remove(it.id) }
            if (memberListItemListener is MemberListItemListener) {
                val changedItem = getItem(holder.adapterPosition)
                if (changedItem != null)
                    if (isChecked) {
                        memberListItemListener.onItemChecked(changedItem)
                    } else {
                        memberListItemListener.onItemUnchecked(changedItem)
                    }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        return if (isSelectable) {
            ViewHolderFactory.inflate2(R.layout.checkable_contact_view, parent)
        } else {
            ViewHolderFactory.inflate2(R.layout.contact_view, parent)
        }
    }


    /**
     * Both openers launch CompanyActivity and differ only in the extra key that carries item.id.
     */
    private fun openCompanyProfile(item: ProfileListItem, view: View) {
        val intent = Intent(view.context, CompanyActivity::class.java)
        intent.putExtra("activeCompanyID", item.id)
        view.context.startActivity(intent)
    }

    private fun openAccountProfile(item: ProfileListItem, view: View) {
        val intent = Intent(view.context, CompanyActivity::class.java)
        intent.putExtra("activeAccountID", item.id)
        view.context.startActivity(intent)
    }


    /**
     * Views typed as nullable may be missing from the inflated layout, in which case findViewById
     * leaves them null and the binding code skips them with ?.
     */
    class ContactViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val nameView: TextView = v.findViewById(R.id.textViewName)
        val branchView: TextView = v.findViewById(R.id.textViewBranche)
        val thirdLineView: TextView? = v.findViewById(R.id.textViewThirdLine)
        val rolesView: TextView? = v.findViewById(R.id.textViewRoles)
        val textWrapper: RelativeLayout = v.findViewById(R.id.textWrapper)
        val contactImage: ImageView = v.findViewById(R.id.imageViewContact)
        val checkBox: CheckBox? = v.findViewById(R.id.checkBox)
        val arrowIcon: ImageView? = v.findViewById(R.id.arrow_icon)
    }
}
