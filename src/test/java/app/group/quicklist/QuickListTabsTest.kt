package app.group.quicklist

import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.api.model.EntityCounts
import com.ixretec.ixretec.api.model.QuickList
import org.junit.Assert.assertEquals
import org.junit.Test

/** A group's tabs are titled in the order its pager shows them: companies, households (each only if it holds some), people. */
class QuickListTabsTest {
    /**
     * Only the entity counts vary; null means the group holds none of that kind.
     */
    private fun group(companies: Int?, households: Int?) = QuickList(
        id = "q1", communityId = "c1", count = 3, accountCount = 2,
        entityCounts = EntityCounts(community = 1, company = companies, household = households)
    )

    @Test
    fun tabTitlesFollowTheKindsOfMembersTheGroupHolds() {
        val mixed = group(2, 1)
        assertEquals(
            listOf(R.string.pop_up_companies_title, R.string.households, R.string.users),
            (0..2).map { QuickListFragment.getTabTitle(mixed, it) }
        )
        // With no companies, households move to position 0 and only two tabs remain.
        val households = group(null, 3)
        assertEquals(listOf(R.string.households, R.string.users), (0..1).map { QuickListFragment.getTabTitle(households, it) })
    }
}
