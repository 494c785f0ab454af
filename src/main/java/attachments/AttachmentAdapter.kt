/*
 * Shows a list of AttachmentItem in rows inflated from the layout given at construction;
 * updateFiles swaps the whole list and redraws every row, and each row's tap passes its item to
 * the FileClickListener.
 */
package attachments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.ui.uploader.AttachmentItem
import com.ixretec.ixretec.ui.uploader.FilePickerFragment

/** The files picked in a FilePickerFragment, each with its name; a tap hands it to the listener. */
class AttachmentAdapter(
    private val context: Context,
    @LayoutRes private val itemLayoutRes: Int,
    private val listener: FilePickerFragment.FileClickListener
) : RecyclerView.Adapter<AttachmentAdapter.ViewHolder>() {
    /**
     * Replaced as a whole, never edited in place; starts empty, so nothing shows until
     * updateFiles.
     */
    private var files: List<AttachmentItem> = emptyList()

    /** Told when an attachment shown in a pager is tapped, with the watermark that its viewer shows. */
    interface AttachmentActionListener {
        fun onAttachmentClick(file: File, view: View, watermark: String?)
    }

    fun updateFiles(files: List<AttachmentItem>) {
        this.files = files
        // No diffing: every row is bound again after each update.
        notifyDataSetChanged()
    }

    fun fileCount() = files.size

    override fun getItemCount() = files.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(itemLayoutRes, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = files[position]
        // An uploaded file shows its name; a picked file that has not been uploaded shows the last
        // segment of its URI.
        holder.name?.text = item.file?.name ?: item.uri?.lastPathSegment
        holder.image?.setImageResource(R.drawable.sc_paper_clip)
        holder.itemView.setOnClickListener { listener.onFileClicked(item) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Nullable because the caller chooses the layout and it may lack these views; binding then
         * skips the absent one.
         */
        val name: TextView? = view.findViewById(R.id.name)
        val image: ImageView? = view.findViewById(R.id.image)
    }
}
