/*
 * Binds RequestForm items to card views and reports taps to the owner through onClickListener,
 * passing the tapped card so it can act as a shared-element view. Items are looked up with
 * BaseListAdapter's getItemAt, which may yield null, and binding and clicks both skip a null item.
 * Each holder sets a single click listener when created and reads its position again on every tap.
 * bind rewrites every field, including the transition name and summary visibility, because holders
 * are reused for different forms.
 */
package com.ixretec.ixretec.ui.forms

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.RequestsCardFormBinding
import app.members.list.BaseListAdapter
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.RequestForm
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R

class RequestFormAdapter(
    context: Context,
    private val onClickListener: (RequestForm, View) -> Unit
) : BaseListAdapter<RequestForm, RequestFormAdapter.FormViewHolder>(context) {

    override fun onBindViewHolder(holder: FormViewHolder, position: Int) {
        this.getItemAt(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormViewHolder {
        val _binding = RequestsCardFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FormViewHolder(_binding)
    }

    inner class FormViewHolder(private val binding: RequestsCardFormBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read at click time, so a holder rebound to another form reports
                // that form, not the one it showed when created.
                val form = getItemAt(bindingAdapterPosition)
                if (form != null) {
                    onClickListener(form, binding.root)
                }
            }
        }

        fun bind(requestForm: RequestForm) {
            // Unique per form, e.g. id 7 gives "form_7", and FormOverviewFragment reuses this name
            // as the shared-element name when navigating.
            ViewCompat.setTransitionName(binding.root, "form_" + requestForm.id)
            binding.name.text = HtmlUtils.fromHtml(requestForm.name)
            binding.icon.setImageDrawable(ContextCompat.getDrawable(itemView.context, requestForm.getIconRes(itemView.context)))
            val str = requestForm.summary
            // Null and empty summaries both hide the view, so a recycled card never keeps the
            // previous form's summary.
            if (!str.isNullOrEmpty()) {
                binding.summary.text = requestForm.summary
                binding.summary.show()
            } else {
                binding.summary.hide()
            }
            // Load the cover image with a cross-fade, showing the placeholder while loading and on error
            com.bumptech.glide.Glide.with(itemView.context).load(requestForm.coverImage).placeholder(R.drawable.service_placeholder).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .error(R.drawable.service_placeholder).into(binding.image)
        }
    }
}
