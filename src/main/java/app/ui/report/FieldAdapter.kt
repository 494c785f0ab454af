/*
 * Shows a list of MoneyAnswer rows, each looked up by its questionId in the TurnoverScheme given
 * at construction for its icon and HTML-formatted question text, with the answer's formatted
 * amount beside it.
 */
package app.ui.report

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TurnoverFieldRowBinding
import com.ixretec.ixretec.api.model.MoneyAnswer
import com.ixretec.ixretec.api.model.TurnoverScheme
import com.ixretec.ixretec.util.HtmlUtils

/**
 * The turnover amounts of a report, one row a field of its [scheme]: the field's icon and name and the amount.
 */
class FieldAdapter(private val scheme: TurnoverScheme) :
    ListAdapter<MoneyAnswer, FieldAdapter.FieldViewHolder>(object : DiffUtil.ItemCallback<MoneyAnswer>() {
        /**
         * Rows are matched by questionId, so an answer whose amount changes is redrawn in place
         * rather than removed and added again.
         */
        override fun areItemsTheSame(oldItem: MoneyAnswer, newItem: MoneyAnswer) = oldItem.questionId == newItem.questionId

        override fun areContentsTheSame(oldItem: MoneyAnswer, newItem: MoneyAnswer) = oldItem == newItem
    }) {

    class FieldViewHolder(val binding: TurnoverFieldRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FieldViewHolder(TurnoverFieldRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        val answer = getItem(position)
        val context = holder.itemView.context
        val field = scheme.getTurnoverField(answer.questionId)
        /**
         * With no field in the scheme for the question, icon and name are left as they are.
         */
        if (field != null) {
            holder.binding.fieldIcon.setImageDrawable(ContextCompat.getDrawable(context, field.getIconRes(context)))
            holder.binding.fieldName.text = HtmlUtils.fromHtml(field.question)
        }
        /**
         * Null when the answer carries no amount, which shows empty text.
         */
        holder.binding.fieldValue.text = answer.answer?.formattedValue
    }
}
