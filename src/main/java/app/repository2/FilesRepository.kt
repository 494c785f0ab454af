package app.repository2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dao.ResourceDaoBase
import app.navigation.directions.AppExecutors
import app.repository.NetworkBoundResource
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.Resource
import com.ixretec.ixretec.api.services.FilesApi
import com.ixretec.ixretec.api.utils.GenericResourceTransformer
import retrofit2.Call

/**
 * The folders of a company's drive and what they hold. A folder is asked for by its path: a drive folder
 * ("group", "public", "private", "photo") or a folder's id; what it holds is kept under that path while the app runs.
 */
class FilesRepository(
    private val appExecutors: AppExecutors,
    private val resourceDao: ResourceDaoBase,
    private val filesApi: FilesApi,
    private val transformer: GenericResourceTransformer
) {
    private val directories = mutableMapOf<String, MutableLiveData<Directory?>>()
    private val children = mutableMapOf<String, MutableLiveData<List<Resource>>>()

    private fun directory(path: String) = synchronized(directories) { directories.getOrPut(path) { MutableLiveData(null) } }

    private fun children(path: String) = synchronized(children) { children.getOrPut(path) { MutableLiveData(emptyList()) } }

    /** The folder [path] of company [groupId]'s drive, from the server when [reload] or not fetched before. */
    fun fetchDirectory(groupId: String, path: String?, parentDir: String?, reload: Boolean): LiveData<com.ixretec.ixretec.mvp.Resource<Directory>> {
        val key = path ?: "group"
        return object : NetworkBoundResource<Directory, Resource>(appExecutors) {
            override fun saveCallResult(item: Resource) {
                val dir = item as Directory
                children(key).postValue(dir.children)
                directory(key).postValue(dir)
            }

            override fun shouldFetch(data: Directory?) = reload || data == null

            override fun loadFromDb(): LiveData<Directory> = directory(key) as LiveData<Directory>

            override fun createCall(): Call<Resource> = filesApi.getResource(groupId, key)
        }.asLiveData
    }

    /** What the folder [path] holds: its folders and files. */
    fun fetchChildren(path: String?): LiveData<List<Resource>> = children(path ?: "group")
}
