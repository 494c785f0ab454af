/*
 * Gates message-related actions. Generic actions and voting depend only on the account's rights
 * role being MANAGER or USER. Other message actions are allowed only when the message's own
 * permission list contains the action's string value. A null account always denies.
 */
package com.ixretec.ixretec.auth

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Message

object Permissions {
    enum class Action
    {
        WRITE_MESSAGE
    }

    enum class MessageAction(val value: String)
    {
        PIN_CHANNEL("message.pin.my_timeline"),
        PIN_MY_TIMELINE("message.pin.my_timeline"),
        FOLLOW("message.follow"),
        LIKE("message.like"),
        REPLY("message.reply"),
        REGISTER_FOR_EVENT("message.event.register"),
        VOTE("message.poll.vote")
    }

    val checker = PermissionChecker()

    class PermissionChecker
    {
        fun checkAction(action: Action, account: Account?): Boolean
        {
            account ?: return false
            return when (action)
            {
                Action.WRITE_MESSAGE -> account.rights in arrayOf(Account.RightsEnum.MANAGER, Account.RightsEnum.USER)
            }
        }

        fun canPerformMessageAction(action: MessageAction, message: Message, account: Account?): Boolean
        {
            account ?: return false

            return when (action)
            {
                // Voting ignores the message's permission list entirely.
                MessageAction.VOTE -> account.rights in arrayOf(Account.RightsEnum.MANAGER, Account.RightsEnum.USER)
                else ->
                {
                    // A message without a permissions list denies every non-vote action.
                    val messagePermissions = message.permissions ?: return false
                    messagePermissions.contains(action.value)
                }
            }
        }

    }

    @JvmStatic
    fun canPerform(action: Action, account: Account?): Boolean = checker.checkAction(action, account)

}
