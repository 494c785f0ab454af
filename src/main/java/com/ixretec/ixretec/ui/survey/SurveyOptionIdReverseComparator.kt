/*
 * Orders survey options by id, highest first, by swapping the arguments to compareValues.
 */
package com.ixretec.ixretec.ui.survey

import com.ixretec.ixretec.api.model.SurveyOption

class SurveyOptionIdReverseComparator : Comparator<SurveyOption> {
    override fun compare(a: SurveyOption, b: SurveyOption) = compareValues(b.id, a.id)
}
