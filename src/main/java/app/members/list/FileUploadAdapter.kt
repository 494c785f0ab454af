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
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Resource

/**
 * A list of files and folders, each with its icon and name; a tap hands it to the listener.
 */
class FileUploadAdapter(
    private val context: Context,
    private val listener: ResourceActionListener,
    enableDelete: Boolean = false
) : RecyclerView.Adapter<FileUploadAdapter.ResourceViewHolder>() {

    var items: List<Resource> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ResourceViewHolder(LayoutInflater.from(context).inflate(R.layout.uploaded_file_item, parent, false))

    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int) {
        val resource = items[position]
        holder.name.text = resource.name
        holder.icon.setImageResource(if (resource is Directory) R.drawable.sc_view_list else R.drawable.sc_paper_clip)
        holder.itemView.setOnClickListener {
            when (resource) {
                is File -> listener.onFileClicked(resource)
                is Directory -> listener.onDirectoryClicked(resource)
            }
        }
    }

    class ResourceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.image)
        val name: TextView = view.findViewById(R.id.name)
    }
}
