/*
 * Account profile model read from JSON with Gson, where @SerializedName maps snake_case keys such
 * as first_name onto camelCase properties, and Serializable so it can be passed whole between
 * components. The company lookups each scan a list for the first entry whose company id matches.
 * They fall back to null, an empty list or an empty string, so callers never handle a missing
 * match by exception. The nested enums keep their wire strings, which toString returns.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Account(
    val id: String,
    val name: String = "",
    @SerializedName("first_name") val firstName: String = "",
    @SerializedName("last_name") val lastName: String = "",
    val email: String?,
    val locale: String,
    val rights: RightsEnum,
    val visibility: Visibility,
    @SerializedName("timezone") val timeZone: String,
    @SerializedName("active_company") val activeCompany: String,
    val companies: List<Company>?,
    val image: File? = null,
    val contact: Contact? = null,
    val function: String? = null,
    val functions: List<CompanyFunction> = arrayListOf(),
    @SerializedName("signup_request") val signupRequest: SignupRequest? = null,
    val privacy: List<PrivacySetting>? = null,
    val roles: List<CompanyRoles>? = emptyList()
) : Serializable {
    /**
     * Declared in the body, so it is left out of the data class equals, hashCode, copy and
     * toString, and must be set separately after construction.
     */
    var activeGroup: String? = null

    /*
     * Get company object from companies, based on its id
     */
    fun getCompany(companyId: String): Company? =
        companies?.firstOrNull { it.id == companyId }

    /*
     * Get List<Role> from user, based on companyId
     */
    fun getRolesForCompany(companyId: String?): List<Role> =
        roles?.firstOrNull { it.companyId == companyId }?.roles ?: emptyList()

    /**
     * Returns an empty string rather than null when no function entry matches the company, e.g.
     * unknown id gives "".
     */
    fun getFunction(companyId: String): String =
        functions.firstOrNull { it.companyId == companyId }?.function ?: ""

    /**
     * Enum LanguageKey: Language of an Account
     */
    enum class LanguageKeyEnum(private val value: String) {
        NL("NL"),
        EN("EN"),
        SV("SV"),
        DE("DE"),
        FR("FR"),
        PL("PL"),
        ES("ES");

        /**
         * Yields the stored code, e.g. SV prints "SV", matching the constant name here.
         */
        override fun toString(): String {
            return value
        }
    }

    /**
     * Enum Rights: Access rights in the community
     */
    enum class RightsEnum(private val value: String) {
        /**
         * Gson maps JSON "spectator" to this constant; without the annotation it would expect the
         * constant name "SPECTATOR".
         */
        @SerializedName("spectator")
        SPECTATOR("spectator"),
        @SerializedName("manager")
        MANAGER("manager"),
        @SerializedName("user")
        USER("user");

        override fun toString(): String {
            return value
        }
    }

    /**
     * Enum Visibility: Who can see this profile information
     */
    enum class Visibility(private val value: String) {
        @SerializedName("public")
        PUBLIC("public"),
        @SerializedName("community")
        COMMUNITY("community"),
        @SerializedName("private")
        PRIVATE("private");

        /**
         * Returns the lowercase wire string, e.g. PUBLIC prints "public", unlike the default
         * name().
         */
        override fun toString(): String {
            return value
        }
    }
}
