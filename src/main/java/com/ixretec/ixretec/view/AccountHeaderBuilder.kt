package com.ixretec.ixretec.view

/**
 * Builds the drawer's header: the account with the environments it can switch between.
 */
class AccountHeaderBuilder : com.mikepenz.materialdrawer.AccountHeaderBuilder()
