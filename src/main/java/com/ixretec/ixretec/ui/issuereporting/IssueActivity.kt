/*
 * Issue reporting screen whose Up navigation tells the parent screen which service it came from.
 */
package com.ixretec.ixretec.ui.issuereporting

import android.content.Intent
import android.view.View
import com.ixretec.ixretec.api.model.IxretecService

class IssueActivity : IssueActivityBase () {
    val viewCache = mutableMapOf<Int, View>()


    override fun getParentActivityIntent(): Intent? {
        val intent = super.getParentActivityIntent()
        // Skipped when no parent activity is declared, since super then returns null.
        intent?.putExtra("serviceType", IxretecService.ISSUEREPORTING.value)
        return intent
    }
}
