/*
 * Models a quick list of companies and accounts, mapped from JSON through Gson field names. It
 * classifies the list by id prefix and implements ContentComparable, so lists can be matched by id
 * and then checked for changed content.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class QuickList(
    val id: String,
    @SerializedName("community_id")
    val communityId: String,
    val name: String? = null,
    val description: String? = null,
    @SerializedName("is_private")
    val isPrivate: Boolean = true,
    val count: Int,
    @SerializedName("account_count")
    val accountCount: Int,
    @SerializedName("entity_counts")
    val entityCounts: EntityCounts,
    @SerializedName("is_favorite")
    val isFavorite: Boolean = false,
    val image: File? = null,
    val companies: List<Company>? = null,
    val accounts: List<AccountsForCompanies>? = null
) : Serializable, ContentComparable {

    /**
     * Only an id starting with "qclusters" gives CLUSTER, e.g. "qclusters_1"; every other id,
     * including the three other checked prefixes, gives DEFAULT.
     */
    val type: Type
        get() = when {
            id.startsWith("_all") -> Type.DEFAULT
            id.startsWith("qpartners") -> Type.DEFAULT
            id.startsWith("qmembers") -> Type.DEFAULT
            id.startsWith("qclusters") -> Type.CLUSTER
            else -> Type.DEFAULT
        }

    /**
     * Compares id, counts, entity counts, image, community and name, but ignores privacy,
     * favorite, description, companies and accounts; a null image on the other list counts as a
     * match.
     */
    override fun areContentsEqual(o: ContentComparable?): Boolean {
        return (o as? QuickList)?.let {
            it.id == this.id
                    && it.count == this.count
                    && it.accountCount == this.accountCount
                    && it.entityCounts == this.entityCounts
                    && it.image?.areContentsEqual(this.image) ?: true
                    && it.communityId == this.communityId
                    && it.name == this.name
        } ?: false
    }

    override fun areIdsEqual(o: ContentComparable): Boolean {
        return (o as? QuickList)?.let { it.id == this.id } ?: false
    }

    enum class Type {
        CLUSTER, DEFAULT
    }

    fun hasCompany(company: Company) = hasCompany(company.id)

    /**
     * False when companies is null or empty, otherwise true if any company id equals the given
     * one.
     */
    fun hasCompany(companyId: String): Boolean {
        this.companies?.let {
            if (it.isEmpty()) return@let false
            return it.any {
                it.id.equals(companyId)
            }
        }
        return false
    }

}
