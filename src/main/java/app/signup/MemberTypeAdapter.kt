/*
 * Shows each member-type choice as a tappable block in a RecyclerView list, one view holder per
 * MemberTypeRadioButton item. onCreateViewHolder inflates a ButtonBlockBinding and passes the
 * adapter's onClick callback into the holder. onBindViewHolder takes the item from
 * BaseRecyclerAdapter's getItem and hands it to bind. bind sets the selected state, icon, title
 * and subtitle, and makes a tap report the item's EntityType.
 */
package app.signup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonBlockBinding
import app.members.list.BaseRecyclerAdapter
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R

class MemberTypeAdapter(
    context: Context,
    private val onClick: (EntityType) -> Unit,
) : BaseRecyclerAdapter<MemberTypeRadioButton, MemberTypeAdapter.MemberTypeViewHolder>(context) {

    override fun onBindViewHolder(holder: MemberTypeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberTypeViewHolder {
        return MemberTypeViewHolder(
            ButtonBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick,
        )
    }

    class MemberTypeViewHolder(
        private val binding: ButtonBlockBinding,
        private val onClick: (EntityType) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(memberType: MemberTypeRadioButton) {
            // isSelected is nullable, so comparing it with true treats null the same as false.
            binding.root.isSelected = memberType.isSelected == true
            binding.root.context.apply {
                // Only HOUSEHOLD gets the home icon and household texts; every other EntityType
                // falls into the company branch below.
                when (memberType.type) {
                    EntityType.HOUSEHOLD -> {
                        binding.icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.sc_home))
                        binding.title.text = getString(R.string.household)
                        // communityName is parsed as HTML before it is inserted as the format
                        // argument of the subtitle string.
                        binding.subTitle.text = getString(R.string.signup_explain_household, HtmlUtils.fromHtml(memberType.communityName))
                    }

                    else -> {
                        binding.icon.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.sc_office_building,
                            ),
                        )
                        binding.title.text = getString(R.string.company)
                        binding.subTitle.text = getString(R.string.signup_explain_company, HtmlUtils.fromHtml(memberType.communityName))
                    }
                }
            }

            // The listener is set again on every bind, so a recycled holder always reports the
            // type of the item it currently shows.
            binding.root.setOnClickListener {
                onClick(memberType.type)
            }
        }
    }
}
