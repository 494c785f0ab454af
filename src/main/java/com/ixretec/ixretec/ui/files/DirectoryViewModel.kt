/*
 * Loads a group's directory and that directory's children for the current query, and exposes them
 * and the account as LiveData. Each new query value drives two switchMaps, one that fetches the
 * directory and one that fetches the children, and the children are then regrouped into a list
 * with type headers. Call load before reload. load stores groupId before it publishes the query,
 * because the directory fetch reads groupId when the query emits.
 */
package com.ixretec.ixretec.ui.files

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.query.DirectoryQuery
import app.repository2.AccountRepository
import app.repository2.FilesRepository
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.mvp.Resource

class DirectoryViewModel(accountRepository: AccountRepository, filesRepository: FilesRepository): ViewModel() {

    private lateinit var groupId: String
    private val query = MutableLiveData<DirectoryQuery>()

    private val account = accountRepository.getAccountFlow().asLiveData(viewModelScope.coroutineContext)
    /**
     * Reading groupId here throws if load has not set it yet.
     */
    private val directory = Transformations.switchMap(query) {
        filesRepository.fetchDirectory(groupId, it.directoryType, it.parentDir, it.isInitial)
    }
    private val children = Transformations.switchMap(query) {
        filesRepository.fetchChildren(it.directoryType)
    }
    private val contents = Transformations.map(children) {
        sortResources(it)
    }

    fun getAccount(): LiveData<Account?> = account

    fun getDirectory(): LiveData<Resource<Directory>> = directory

    fun getContents(): LiveData<List<ContentComparable>> = contents

    fun load(groupId: String, query: DirectoryQuery) {
        this.groupId = groupId
        this.query.value = query
    }

    fun reload() {
        // This throws if load has never run; the same query object is changed in place and set
        // again, which still emits and reruns both fetches with isInitial true.
        val query = query.value!!
        query.isInitial = true
        this.query.value = query
    }

    // Directories first, then files, each group headed by its type and sorted by name
    private fun sortResources(contents: List<com.ixretec.ixretec.api.model.Resource>): List<ContentComparable> {
        val sortedContents = mutableListOf<ContentComparable>()
        // Empty input gives an empty list with no headers, while non-empty input always gets both
        // headers, even when a group is empty. For example, [b.txt file, A directory, a.txt file]
        // becomes [DIRECTORY, A, FILE, a.txt, b.txt]; resources of any other type are left out.
        if (contents.size > 0) {
            val directories = mutableListOf<com.ixretec.ixretec.api.model.Resource>()
            val files = mutableListOf<com.ixretec.ixretec.api.model.Resource>()

            sortedContents.add(com.ixretec.ixretec.api.model.Resource.ResourceTypeEnum.DIRECTORY)
            contents.forEach {
                if (it.resourceType == com.ixretec.ixretec.api.model.Resource.ResourceTypeEnum.DIRECTORY) {
                    directories.add(it)
                }
            }
            if (directories.size > 1) directories.sortBy { it.name }
            sortedContents.addAll(directories)

            sortedContents.add(com.ixretec.ixretec.api.model.Resource.ResourceTypeEnum.FILE)
            contents.forEach {
                if (it.resourceType == com.ixretec.ixretec.api.model.Resource.ResourceTypeEnum.FILE) {
                    files.add(it)
                }
            }
            if (files.size > 1) files.sortBy { it.name }
            sortedContents.addAll(files)
        }
        return sortedContents
    }

}
