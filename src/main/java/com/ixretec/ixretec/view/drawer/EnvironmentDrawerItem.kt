package com.ixretec.ixretec.view.drawer

import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.Environment
import com.ixretec.ixretec.util.HtmlUtils
import com.mikepenz.materialdrawer.model.ProfileDrawerItem

/**
 * A profile of the drawer's header: an environment, that is a community and the company the account is in there.
 */
class EnvironmentDrawerItem(val environment: Environment) : ProfileDrawerItem() {
    val id: String get() = environment.id
    val community: CommunityEntity? get() = environment.community
    val companyId: String get() = environment.companyId
    val isActive: Boolean get() = environment.isActive

    init {
        withName(HtmlUtils.fromHtml(environment.community?.name.orEmpty()))
        withEmail(HtmlUtils.fromHtml(environment.company.name).toString())
    }
}
