/*
 * Supplies ViewPager pages, one for each assignee, built from an inflated view that shows the
 * account's image and name, plus email and phone when they are present. instantiateItem builds a
 * page, attaches it and records it in viewCache under its position. destroyItem removes both, so
 * getItem returns a page only while the pager holds it, and null otherwise. The page view itself
 * serves as the pager's key object, which isViewFromObject compares by identity.
 */
package com.ixretec.ixretec.ui.issuereporting

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Assignee
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.chainelsbv.ixretec.cmu.R
import app.navigation.directions.ViewIds
import app.ui.view.ItemProvider
import app.ui.view.hide

class AssigneePagerAdapter(
    private val context: Context,
    private val assignees: List<Assignee>,
    private val clickListener: (Account) -> Unit
) : PagerAdapter(), ItemProvider {

    override fun getItem(position: Int): Any? {
        return viewCache[position]
    }

    /**
     * Holds the live page view for each position, with an entry only between instantiateItem and
     * destroyItem for that position.
     */
    private val viewCache = SparseArray<Any>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val assignee = assignees[position]
        // The view is inflated without a parent, so container.addView below attaches it. A
        // position outside the list throws at assignees first.
        val v = (container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.issue_user_view, null)
        // The whole page is the click target, and it reports the assignee's account rather than
        // the Assignee.
        v.setOnClickListener { clickListener(assignee.account) }
        Profile.loadImage(
            context,
            assignee.account,
            v.findViewById(ViewIds.imageViewReporterLogo),
            Profile.Size.MEDIUM
        )
        v.findViewById<TextView>(ViewIds.textViewReporterName).text = HtmlUtils.fromHtml(assignee.account.name)
        val contact = assignee.account.contact
        val email = contact?.email
        // Each contact row is filled only when its value is non-null. A null contact hides both
        // the email and phone rows.
        if (email != null) {
            v.findViewById<TextView>(ViewIds.textViewReporterEmail).text = HtmlUtils.fromHtml(email)
        } else {
            v.findViewById<TextView>(ViewIds.textViewReporterEmail).hide()
        }
        val phone = assignee.account.contact?.phone
        if (phone != null) {
            v.findViewById<TextView>(ViewIds.textViewReporterPhone).text = HtmlUtils.fromHtml(phone)
        } else {
            v.findViewById<TextView>(ViewIds.textViewReporterPhone).hide()
        }
        container.addView(v)
        viewCache.put(position, v)
        return v
    }

    override fun getCount(): Int {
        return assignees.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // Dropping the cache entry stops getItem from returning a view the pager has discarded.
        viewCache.remove(position)
        container.removeView(view as View)
    }
}
