package com.ixretec.ixretec.ui.uploader

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.api.model.File

/**
 * The files of a file picker, each in [itemLayout] (its image and name); a tap hands the file to [listener].
 */
class AttachmentAdapter(
    private val context: Context,
    @LayoutRes private val itemLayout: Int,
    private val listener: FilePickerFragment.FileClickListener
) : RecyclerView.Adapter<AttachmentAdapter.ViewHolder>() {
    private var files: List<AttachmentItem> = emptyList()

    /** Told when an attachment shown in a list or pager is tapped, with the watermark its viewer shows. */
    interface AttachmentActionListener {
        fun onAttachmentClick(file: File, view: View, watermark: String?)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView? = view.findViewById(R.id.image)
        val name: TextView? = view.findViewById(R.id.name)
    }

    fun updateFiles(files: List<AttachmentItem>) {
        this.files = files
        notifyDataSetChanged()
    }

    fun fileCount() = files.size

    override fun getItemCount() = files.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(itemLayout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = files[position]
        holder.name?.text = item.file?.name ?: item.uri?.lastPathSegment
        holder.image?.let {
            Glide.with(context).load(item.uri ?: item.file?.resizedUrlSmall ?: item.file?.url)
                .placeholder(R.drawable.image_placeholder).into(it)
        }
        holder.itemView.setOnClickListener { listener.onFileClicked(item) }
    }
}
