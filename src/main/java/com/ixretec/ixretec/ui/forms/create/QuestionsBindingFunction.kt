package com.ixretec.ixretec.ui.forms.create

import android.view.View
import com.ixretec.ixretec.databinding.RequestsCreateStepQuestionsBinding

internal object QuestionsBindingFunction : (View) -> RequestsCreateStepQuestionsBinding by RequestsCreateStepQuestionsBinding::bind
