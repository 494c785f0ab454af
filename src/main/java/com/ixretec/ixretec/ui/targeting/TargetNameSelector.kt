/*
 * Stateless single instance that returns a selected target's name as display text.
 */
package com.ixretec.ixretec.ui.targeting

import com.ixretec.ixretec.api.model.SelectedTarget

internal object TargetNameSelector : (SelectedTarget) -> CharSequence {
    override fun invoke(target: SelectedTarget) = target.name
}
