/*
 * Builds the report steps from the current turnover scheme. With turnover questions the order is
 * fields, questions, confirm; without them it is fields, confirm. setScheme swaps the scheme and
 * refreshes the pager, and the count, fragments and ids are all worked out again from it.
 */
package com.ixretec.ixretec.ui.turnover.reporting

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ixretec.ixretec.api.model.TurnoverScheme
import form.StepFragment
import form.StepPagerAdapter
import app.ui.view.ItemProvider

class TurnoverReportingPagerAdapter(
  fragmentManager: FragmentManager,
  context: Context
) : StepPagerAdapter(fragmentManager, context), ItemProvider {

  private var scheme: TurnoverScheme? = null

  private fun hasTurnoverQuestions(): Boolean = !scheme?.turnoverQuestions.isNullOrEmpty()

  fun setScheme(scheme: TurnoverScheme?) {
    this.scheme = scheme
    notifyDataSetChanged()
  }

  override fun provideItem(index: Int): Any? = getStep(index)

  /**
   * Position 0, and any position past the known steps, falls to the fields step. The scheme!!
   * calls rely on getCount returning 0 while no scheme is set.
   */
  override fun createStep(position: Int): StepFragment {
    return when {
      hasTurnoverQuestions() -> {
        when (position) {
          1 -> QuestionsStepFragment.newInstance()
          2 -> TurnoverConfirmStep.newInstance(scheme!!)
          else -> FieldsStepFragment.newInstance()
        }
      }

      else -> {
        when (position) {
          1 -> TurnoverConfirmStep.newInstance(scheme!!)
          else -> FieldsStepFragment.newInstance()
        }
      }
    }
  }

  override fun getCount(): Int {
    return when {
      scheme == null -> 0
      hasTurnoverQuestions() -> 3
      else -> 2
    }
  }

  // Fixed ids per step type: questions, confirm, fields
  override fun getItemId(position: Int): Long {
    return when {
      hasTurnoverQuestions() -> {
        when (position) {
          1 -> -97586616L
          2 -> 1006796283L
          else -> 1031353078L
        }
      }

      else -> {
        when (position) {
          // Without questions the confirm step moves to position 1 but keeps the same id it has at
          // position 2 above.
          1 -> 1006796283L
          else -> 1031353078L
        }
      }
    }
  }
}
