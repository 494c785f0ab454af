/*
 * Shows community cards in a RecyclerView. onCreateViewHolder inflates a card binding and gives
 * each holder the click callback. onBindViewHolder takes the item for the position from the base
 * adapter and has the holder fill in the name, cover, logo and selection marks. Holders are
 * reused, so each bind resets every view it touches.
 */
package app.signup

import app.members.list.BaseRecyclerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SignupCommunityCardBinding
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.ThemeUtils
import com.chainelsbv.ixretec.cmu.R
import com.bumptech.glide.Glide
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.util.glide.withPlaceholder

class CommunityAdapter(
    context: Context,
    private val onClick: (CommunityCardItem) -> Unit
) : BaseRecyclerAdapter<CommunityCardItem, CommunityAdapter.CommunityViewHolder>(context) {

    override fun onBindViewHolder(holder: CommunityViewHolder, position: Int) {

        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityViewHolder {

        val binding = SignupCommunityCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommunityViewHolder(binding, onClick)

    }

    class CommunityViewHolder(
        private val binding: SignupCommunityCardBinding,
        private val onClick: (CommunityCardItem) -> Unit
    ): RecyclerView.ViewHolder(binding.root) {

        init {
            // This is set once per holder because the color comes from the theme, not from the
            // item.
            binding.checkmark.setTextColor(ThemeUtils.resolveColor(itemView.context, R.attr.colorOnPrimary))
        }
        fun bind (data: CommunityCardItem) {


            binding.name.text = HtmlUtils.fromHtml(data.name)

            // With no cover, clearing the view keeps a recycled holder from showing the previous
            // card's image; the logo below follows the same rule.
            data.cover?.let {
                Glide
                    .with(itemView)
                    .load(it)
                    .centerCrop()
                    .into(binding.cover)
            } ?: Glide.with(itemView).clear(binding.cover)
            data.logo?.let {
                Glide
                    .with(itemView)
                    .load(it)
                    .fitCenter()
                    .withPlaceholder(true, itemView.context)
                    .into(binding.logo)
            } ?: Glide.with(itemView).clear(binding.logo)

            // isSelected is nullable: true shows only the checkmark, false shows only the overlay,
            // and null hides both.
            if (data.isSelected == true) {
                binding.checkmark.show()
            } else {
                binding.checkmark.hide()
            }

            if (data.isSelected == false) {
                binding.unselectedOverlay.show()
            } else {
                binding.unselectedOverlay.hide()
            }

            // The listener is replaced on every bind, so a click reports the item now shown rather
            // than one the holder held before.
            binding.root.setOnClickListener {
                onClick(data)
            }
        }
    }
}
