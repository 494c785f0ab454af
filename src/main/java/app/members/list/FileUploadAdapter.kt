/*
 * Binds a mixed list in which Resource.ResourceTypeEnum entries act as section headers and
 * Resource entries act as rows, all using one view type and one layout. Because holders are
 * recycled, each bind resets the shared views: the targets line is hidden first and left to
 * DirectoryLabels for directories, the icon is hidden for headers, and the click listener is
 * cleared for headers. Setting items, directly or through setData, redraws the whole list.
 * setAccount does not redraw, so it only affects rows bound afterwards.
 */
package app.members.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.files.ResourceActionListener
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Resource
import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.util.DirectoryLabels

/**
 * A list of files and folders, each with its icon and name (a folder also with who may see it); a tap hands it to
 * the listener. A folder's list has a header above its folders and one above its files.
 */
class FileUploadAdapter(
    private val context: Context?,
    private val listener: ResourceActionListener,
    enableDelete: Boolean = false
) : RecyclerView.Adapter<FileUploadAdapter.ResourceViewHolder>() {

    var items: List<ContentComparable> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var account: Account? = null

    fun setData(data: List<ContentComparable?>?) {
        // A null list becomes empty and null entries are dropped. For example, [dir, null, file]
        // becomes [dir, file].
        items = data.orEmpty().filterNotNull()
    }

    fun setAccount(account: Account?) {
        this.account = account
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ResourceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.uploaded_file_item, parent, false))

    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int) {
        val resource = items[position]
        // This is reset first because a recycled row that last showed a folder's targets would
        // otherwise keep showing them.
        holder.targets.visibility = View.GONE
        if (resource is Resource.ResourceTypeEnum) {
            holder.name.setText(if (resource == Resource.ResourceTypeEnum.DIRECTORY) R.string.files_header_directories else R.string.files_header_files)
            holder.icon.visibility = View.GONE
            holder.itemView.setOnClickListener(null)
            return
        }
        // An item that is neither a header nor a Resource throws a ClassCastException here.
        resource as Resource
        holder.name.text = resource.name
        holder.icon.visibility = View.VISIBLE
        // Directories get the list icon. Everything else, files included, gets the paper clip.
        holder.icon.setImageResource(if (resource is Directory) R.drawable.sc_view_list else R.drawable.sc_paper_clip)
        if (resource is Directory) DirectoryLabels.bindDirectory(holder.itemView.context, holder.targets, account, resource)
        holder.itemView.setOnClickListener {
            // A Resource that is neither a File nor a Directory gets a listener that does nothing.
            when (resource) {
                is File -> listener.onFileClicked(resource)
                is Directory -> listener.onDirectoryClicked(resource)
            }
        }
    }

    class ResourceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.image)
        val name: TextView = view.findViewById(R.id.name)
        val targets: TextView = view.findViewById(R.id.targets)
    }
}
