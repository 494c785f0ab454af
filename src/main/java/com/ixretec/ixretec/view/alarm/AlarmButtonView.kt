/*
 * Draws the alarm button face, switching between a bell image and a counter text. It starts in the
 * bell state through setText(null).
 */
package com.ixretec.ixretec.view.alarm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AlarmButtonBinding
import app.ui.view.hide
import app.ui.view.show

class AlarmButtonView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private lateinit var binding: AlarmButtonBinding

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet) {
        binding = AlarmButtonBinding.inflate(LayoutInflater.from(context), this, true)
        setText(null)
    }

    /**
     * Null shows the bell and resets the hidden counter to "3". Any other text shows the counter
     * with that text.
     */
    fun setText(text: CharSequence?) {
        if (text == null) {
            binding.counter.hide()
            binding.belImage.show()
            binding.counter.text = "3"
        } else {
            binding.counter.show()
            binding.belImage.hide()
            binding.counter.text = text
        }
    }
}
