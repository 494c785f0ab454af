/*
 * Callback for when the user selects one chat channel list item.
 */
package com.ixretec.ixretec.ui.alarm;

import com.ixretec.ixretec.api.model.ChatChannelListItem;

public interface ChatChannelListener {

    void onChannelSelected(ChatChannelListItem channel);

}
