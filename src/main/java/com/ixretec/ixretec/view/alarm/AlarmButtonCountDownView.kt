/*
 * Shows an alarm button that starts a three-second countdown on click and cancels it on a second
 * click. While counting, the test switch is disabled and hidden and a cancel hint is shown.
 * AlarmCountDownTimer updates the digits through the internal binding and, when it finishes,
 * reports the switch state to listener.
 */
package com.ixretec.ixretec.view.alarm

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.binding.AlarmTestBinding
import app.ui.view.hide
import app.ui.view.show
import com.chainelsbv.ixretec.cmu.R

class AlarmButtonCountDownView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Not reset when the timer finishes, so the click after a completed countdown takes the cancel
     * branch and restores the idle state.
     */
    private var isCounting = false
    var listener: OnCountDownListener? = null
    /**
     * Created before init runs, but it only touches binding once started from a click, after
     * binding is assigned.
     */
    private val timer = AlarmCountDownTimer(this)
    internal lateinit var binding: AlarmTestBinding
        private set

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet) {
        inflate(context, R.layout.alarm_button_countdown, this)

        binding = AlarmTestBinding.bind(this)

        binding.alarmButtonView.setOnClickListener { onButtonClick(it) }
    }

    private fun onButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        if (isCounting) cancelCountDown()
        else startCountDown()
    }

    private fun startCountDown() {
        isCounting = true
        timer.start()
        // Shows "3" at once, because the timer only changes the digit when the rounded seconds
        // differ.
        binding.alarmButtonView.setText("3")
        binding.testSwitch.isEnabled = false
        binding.testSwitch.hide()
        binding.cancelHint.show()
    }

    private fun cancelCountDown() {
        isCounting = false
        timer.cancel()
        binding.alarmButtonView.setText(null)
        binding.testSwitch.isEnabled = true
        binding.testSwitch.show()
        binding.cancelHint.hide()
    }

    interface OnCountDownListener {
        fun onCountdownFinished(test: Boolean)
    }
}
