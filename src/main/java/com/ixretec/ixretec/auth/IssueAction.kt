package com.ixretec.ixretec.auth

/**
 * Specific actions on issues for permission checking
 */
enum class IssueAction {
    CREATE,
    REPLY,
    ADD_ATTACHMENT,
    CHANGE_STATUS,
    ASSIGN,
    VIEW_EXTERNAL
}
