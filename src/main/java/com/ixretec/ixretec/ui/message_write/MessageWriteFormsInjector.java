/*
 * One injection method per write form; a form's base class casts its Hilt component to this
 * interface on attach.
 */
package com.ixretec.ixretec.ui.message_write;

import app.message.write.CreateAlertFragment;
import app.message.write.MessageFormFragment;
import app.message.write.SurveyQuestionFragment;
import com.ixretec.ixretec.ui.message_write.forms.EventWrite;
import com.ixretec.ixretec.ui.message_write.forms.SupplyWrite;

// Injects the members of the writer's forms, one for each message type.
public interface MessageWriteFormsInjector {
    void injectNewsWrite(MessageFormFragment write);

    void injectPollWrite(SurveyQuestionFragment write);

    void injectLocationWrite(CreateAlertFragment write);

    /**
     * BaseFormFragment calls this for EventWrite and BaseMessageWriteFragment calls
     * injectSupplyWrite, both from onAttach.
     */
    void injectEventWrite(EventWrite write);

    void injectSupplyWrite(SupplyWrite write);
}
