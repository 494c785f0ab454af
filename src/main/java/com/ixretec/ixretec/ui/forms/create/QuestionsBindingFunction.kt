/*
 * Adapts NoticeDescriptionBinding::bind into a function object mapping a View to its binding.
 */
package com.ixretec.ixretec.ui.forms.create

import android.view.View
import app.binding.NoticeDescriptionBinding

internal object QuestionsBindingFunction : (View) -> NoticeDescriptionBinding by NoticeDescriptionBinding::bind
