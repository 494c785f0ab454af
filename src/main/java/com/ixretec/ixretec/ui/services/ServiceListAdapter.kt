/*
 * Adapts a flat list that mixes ServiceCategory headers and Service tiles for a RecyclerView, and
 * tells a sticky-header decoration which rows are headers. getItemViewType picks a header or tile
 * type for each row. onCreateViewHolder inflates the matching binding, and onBindViewHolder fills
 * it from the item at that position. The header callbacks use the same item list to find each
 * row's header and bind a separate header holder for the pinned copy. Tile clicks go to
 * onTileClick together with the tile's root view and its Service.
 */
package com.ixretec.ixretec.ui.services

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.model.ServiceCategory
import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.getColorFromAttr
import com.chainelsbv.ixretec.cmu.R
import app.binding.ServiceItemBinding
import app.binding.ServiceListHeaderBinding
import com.bumptech.glide.Glide
import app.members.list.BaseListAdapter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Adapter to display service categories and services inside a RecyclerView.
 * @param onTileClick Method called when the service tile is clicked.
 */
class ServiceListAdapter(
    context: Context,
    private val onTileClick: (View, Service) -> Unit,
) : BaseListAdapter<ContentComparable, RecyclerView.ViewHolder>(context),
    StickyHeaderItemDecoration.HeaderCallbacks<ServiceListAdapter.CategoryHeaderViewHolder> {

    /**
     * Base holder that keeps the inflated ViewBinding, so subclasses reach their views through
     * getBinding() instead of findViewById.
     */
    abstract class BindingViewHolder<Binding : ViewBinding>(private val binding: Binding) : RecyclerView.ViewHolder(binding.root) {

        protected fun getBinding(): Binding {
            return binding
        }

    }

    /**
     * viewType comes from getItemViewType; any value other than the two companion constants
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_SERVICE_CATEGORY -> CategoryHeaderViewHolder(ServiceListHeaderBinding.inflate(inflater, parent, false))
            TYPE_SERVICE -> ServiceViewHolder(ServiceItemBinding.inflate(inflater, parent, false))
            else -> throw Exception()
        }
    }

    /**
     * Casts the holder from the item's runtime type, so the holder must have been created for the
     * same view type; items that are neither type are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (item is Service)
            (holder as ServiceViewHolder).bind(item)
        else if (item is ServiceCategory)
            (holder as CategoryHeaderViewHolder).bind(item)
    }

    /**
     * NO_POSITION is checked first so getItem is never called with it.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        if (itemPosition == RecyclerView.NO_POSITION)
            return false

        return getItem(itemPosition) is ServiceCategory
    }

    /**
     * For a Service this returns the index of its category object in items, matched by equals; it
     * is -1 when that category is not in the list.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        val item = getItem(itemPosition)

        return if (item is Service)
            items.indexOf(item.category)
        else
            items.indexOf(item)
    }

    /**
     * Any item that is not a Service, including one that is neither type, gets the category type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is Service)
            TYPE_SERVICE
        else if (getItem(position) is ServiceCategory)
            TYPE_SERVICE_CATEGORY
        else
            TYPE_SERVICE_CATEGORY
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.service_list_header
    }

    override fun onCreateHeaderViewHolder(headerType: Int, parent: ViewGroup): CategoryHeaderViewHolder {
        val binding = ServiceListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryHeaderViewHolder(binding)
    }

    /**
     * The decoration passes a header position, so the item is expected to be a ServiceCategory;
     * any other item makes the cast throw.
     */
    override fun onBindHeaderViewHolder(holder: CategoryHeaderViewHolder, headerPosition: Int) {
        val serviceCategory = getItem(headerPosition)
        holder.bind(serviceCategory as ServiceCategory)
    }

    /**
     * View holder for a service category header item.
     */
    inner class CategoryHeaderViewHolder(binding: ServiceListHeaderBinding) : BindingViewHolder<ServiceListHeaderBinding>(binding) {

        /**
         * Stores the holder in its root view's tag, so code that holds only the view can get the
         * holder back.
         */
        init {
            binding.root.tag = this
        }

        fun bind(serviceCategory: ServiceCategory) {
            getBinding().nameText.text = HtmlUtils.fromHtml(serviceCategory.name)
            applyCategoryColor(getBinding().nameText, serviceCategory)
        }
    }

    /**
     * View holder for a service item.
     */
    inner class ServiceViewHolder(binding: ServiceItemBinding) : BindingViewHolder<ServiceItemBinding>(binding) {

        init {
            binding.root.setOnClickListener {
                // Reads the item on each click rather than capturing it at bind time, so the click
                // uses whatever the holder is currently bound to; the checks skip positions that
                // do not hold a Service.
                val item = getItem(bindingAdapterPosition)
                if ((item != null) && (item is Service))
                    onTileClick(binding.root, item)
            }
        }

        fun bind(service: Service) {
            // The name is unique per service id, for example id 42 gives "service_42", so a
            // shared-element transition can match this tile to its target view.
            ViewCompat.setTransitionName(getBinding().root, "service_${service.id}")

            // Set name
            getBinding().titleText.text = HtmlUtils.fromHtml(service.name)

            // Display image/cover
            Glide.with(context).load(service.cover).placeholder(R.drawable.service_placeholder).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.service_placeholder).into(getBinding().coverImage)

            // Set icon
            val icon = AppCompatResources.getDrawable(context, service.getIconRes(context))?.mutate()?.apply {
                // mutate() gives this tile its own drawable state, so tinting it white does not
                // change other drawables loaded from the same resource.
                DrawableCompat.setTint(this, ContextCompat.getColor(context, R.color.white))
            }

            getBinding().titleText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        }
    }

    private fun applyCategoryColor(categoryName: TextView, category: ServiceCategory) {
        // The header layout's background must be a GradientDrawable, or this cast throws.
        val drawable = categoryName.background as GradientDrawable
        val categoryColor = context.getColorFromAttr(R.attr.colorLabel)

        drawable.setColor(categoryColor)
        // Fill and 1 px stroke both use the theme's colorLabel, so the border matches the fill.
        drawable.setStroke(1, categoryColor)

        categoryName.background = drawable
    }

    /**
     * Categories use type 0 and services use type 1; getItemViewType and onCreateViewHolder rely
     * on these values.
     */
    companion object {
        private const val TYPE_SERVICE = 1
        private const val TYPE_SERVICE_CATEGORY = 0
    }
}
