/*
 * Drives the countdown of AlarmButtonCountDownView over 3.1 seconds with 100 ms ticks, writing the
 * shown digit and calling the listener when done.
 */
package com.ixretec.ixretec.view.alarm

import android.os.CountDownTimer
import app.ui.view.hide
import kotlin.math.floor
import kotlin.math.roundToInt

internal class AlarmCountDownTimer(
        private val view: AlarmButtonCountDownView
) : CountDownTimer(3100, 100) {

    private var remainingSeconds = 3

    override fun onFinish() {
        view.binding.alarmButtonView.setText("0")
        view.binding.cancelHint.hide()
        view.listener?.onCountdownFinished(view.binding.testSwitch.isChecked)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Updates only when the rounded seconds differ. At 2500 ms, 2.5 rounds to 3, so nothing
        // changes. At 2400 ms it rounds to 2, so floor gives 2.
        if ((millisUntilFinished/1000f).roundToInt() != remainingSeconds) {
            remainingSeconds = floor(millisUntilFinished/1000.0).toInt()

            view.binding.alarmButtonView.setText(remainingSeconds.toString())
        }
    }
}
