package com.ixretec.ixretec.ui.message_write;

import app.message.write.MessageTypeStepFragment;
import app.message.write.MessageWriteStepFragment;
import steps.ChannelStepFragment;

// Injects the members of the writer's steps: channel, type and audience, content.
public interface MessageWriteStepsInjector {
    void injectRecipientsStep(ChannelStepFragment step);

    void injectAudienceStep(MessageTypeStepFragment step);

    void injectAttachmentStep(MessageWriteStepFragment step);
}
