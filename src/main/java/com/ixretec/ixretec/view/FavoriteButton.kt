/*
 * A Checkable FrameLayout that stores its checked state in the selected flag of an inflated icon,
 * whose tint list colors it by state. A click goes through performClick to toggle, which flips the
 * state and then tells onCheckedChangeListener. A direct call to setChecked changes the icon
 * without notifying the listener.
 */
package com.ixretec.ixretec.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.chainelsbv.ixretec.cmu.R
import app.binding.IconItemBinding

class FavoriteButton(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet), Checkable {

    private lateinit var binding: IconItemBinding
    var onCheckedChangeListener: OnCheckedChangeListener? = null

    init {
        initView(context, attributeSet)
    }

    private fun initView(context: Context, attributeSet: AttributeSet?) {
        inflate(context, R.layout.favorite_button, this)
        binding =  IconItemBinding.bind(this)

        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.FavoriteButton
        ).run {
            // The initial state is set only on the selected flag, defaults to false, and does not
            // go through setChecked, so the image state is left untouched.
            binding.icon.isSelected = getBoolean(0, false)
            recycle()
        }

        binding.icon.setImageResource(R.drawable.favorite_icon)
        binding.icon.imageTintList = ContextCompat.getColorStateList(context, R.color.favorite_icon_color)
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(
            favoriteButton: FavoriteButton,
            checked: Boolean
        )
    }

    override fun isChecked(): Boolean {
        return binding.icon.isSelected
    }

    /**
     * The toggle happens before super, so any OnClickListener already sees the new state.
     */
    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        val state = if (checked) {
            // A negated state attribute marks state_checked as absent in the state set.
            android.R.attr.state_checked
        } else {
            -android.R.attr.state_checked
        }
        // merge = true combines this state with the view's own drawable state.
        binding.icon.setImageState(intArrayOf(state), true)
        binding.icon.isSelected = checked
    }

    override fun toggle() {
        isChecked = !isChecked
        onCheckedChangeListener?.onCheckedChanged(this, isChecked)
    }
}
