/*
 * Room row for an account within one company, keyed by id plus companyId so that one account gets
 * a row per company.
 */
package com.ixretec.ixretec.api.model

import androidx.room.Embedded
import androidx.room.Entity
import java.io.Serializable

/**
 * An account as a member of a company, cached per company.
 */
@Entity(tableName = "member_accounts", primaryKeys = ["id", "companyId"])
data class MemberAccount(
    val id: String,
    val companyId: String,
    val name: String?,
    val email: String?,
    @Embedded(prefix = "c_") val contact: Contact?,
    val function: String?,
    val functions: List<CompanyFunction>,
    val image: File?,
    val companies: List<Company>,
    val roles: List<CompanyRoles>?
) : Serializable {

    /**
     * The first functions entry for the company wins; without one, the general function is used,
     * or an empty string when that is null too.
     */
    fun getFunctionForCompany(companyId: String?): String =
        functions.firstOrNull { it.companyId == companyId }?.function ?: function.orEmpty()

    /**
     * A null roles list, or no entry for the company, yields an empty list.
     */
    fun getRolesForCompany(companyId: String?): List<Role> =
        roles?.firstOrNull { it.companyId == companyId }?.roles ?: emptyList()
}
