/*
 * Fetches the communities of a brand directly from BrandApi and exposes the result as LiveData of
 * Resource. No database is involved.
 */
package app.repository2

import androidx.lifecycle.LiveData
import app.repository.NetworkOnlyResource
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.services.BrandApi
import com.ixretec.ixretec.mvp.Resource
import retrofit2.Call

class BrandRepository(
    private val brandApi: BrandApi
) {
    fun getCommunitiesOfBrand(
        brand: String,
        reload: Boolean
    ): LiveData<Resource<List<CommunityEntity>>> {
        // Each call builds a new resource object, so every caller gets its own LiveData.
        return object : NetworkOnlyResource<List<CommunityEntity>>() {
            override fun createCall(): Call<List<CommunityEntity>> {
                return brandApi.getCommunitiesOfBrand(brand, "contact,covers,community_meta_data")
            }
        }.asLiveData
    }
}
