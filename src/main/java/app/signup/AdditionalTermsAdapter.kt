/*
 * Shows additional terms as checkbox rows and keeps the slugs of the checked terms in one set that
 * all view holders share. setTerms hands the list to the base adapter. On bind, each holder
 * renders the HTML description and restores its checkbox from the set. When the user toggles a
 * checkbox, its listener adds or removes that row's slug.
 */
package app.signup

import app.members.list.BaseListAdapter
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.api.model.AdditionalTerms
import app.binding.SignupTermsCheckboxBinding
import com.ixretec.ixretec.util.HtmlUtils

class AdditionalTermsAdapter
    (context: Context) :
    BaseListAdapter<AdditionalTerms, AdditionalTermsAdapter.AdditionalTermsViewHolder>(context) {

    // Kept outside the row views so checked state survives view recycling; a slug checked twice is
    // stored once.
    val selectedSlugs = mutableSetOf<String>()

    fun setTerms(terms: List<AdditionalTerms>) = setItems(terms)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdditionalTermsAdapter.AdditionalTermsViewHolder {
        val binding = SignupTermsCheckboxBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AdditionalTermsViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: AdditionalTermsViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // Binding is skipped when the base adapter returns no item for the position.
        if (item != null) {
            holder.bind(item)
        }
    }


    inner class AdditionalTermsViewHolder(private val binding: SignupTermsCheckboxBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Makes links inside the rendered HTML description clickable.
            binding.termsTextView.movementMethod = LinkMovementMethod.getInstance()

            // Registered once per holder; it looks up the item through adapterPosition at toggle
            // time because the holder is rebound to other positions.
            binding.termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
                getItem(adapterPosition).slug.let {
                    if (isChecked) {
                        selectedSlugs.add(it)
                    } else {
                        selectedSlugs.remove(it)
                    }
                }
            }
        }

        fun bind(item: AdditionalTerms) {
            binding.termsTextView.text = HtmlUtils.trim(HtmlUtils.fromHtml(item.description))
            // Restores the checkbox from the shared set, since a recycled view may still show the
            // previous row's state.
            binding.termsCheckBox.isChecked = selectedSlugs.contains(item.slug)
        }
    }
}
