/*
 * Renders job order items as RecyclerView rows. ListAdapter diffs each new list through DIFF on a
 * background thread. onCreateViewHolder inflates a row binding, and onBindViewHolder passes the
 * item at a position to ViewHolder.bind. bind fills the text fields and colours the status and
 * priority badges from the item's status and priority strings.
 */
package com.evdelia.clientportal.ui.joborders

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.clientportal.data.models.JobOrderItem
import com.evdelia.clientportal.databinding.ItemJobOrderBinding

class JobOrderAdapter : ListAdapter<JobOrderItem, JobOrderAdapter.ViewHolder>(DIFF) {

    companion object {
        /**
         * Rows are matched by id, so an order whose other fields change is rebound in its place
         * rather than removed and inserted again. Contents are compared with equals to decide
         * whether that rebind is needed.
         */
        val DIFF = object : DiffUtil.ItemCallback<JobOrderItem>() {
            override fun areItemsTheSame(a: JobOrderItem, b: JobOrderItem) = a.id == b.id
            override fun areContentsTheSame(a: JobOrderItem, b: JobOrderItem) = a == b
        }
    }

    inner class ViewHolder(private val binding: ItemJobOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: JobOrderItem) {
            binding.referenceNo.text = item.referenceNo
            binding.serviceType.text = item.serviceLabel
            binding.description.text = item.description ?: ""
            // take(10) keeps at most the first ten characters, so a shorter string is shown whole.
            // A null timestamp shows "-".
            binding.date.text = item.createdAt?.take(10) ?: "-"

            // Badge background and text colour per status
            val (bgColor, textColor) = when (item.status) {
                "in_progress" -> Pair(0xFFDBEAFE.toInt(), 0xFF1E40AF.toInt())
                "completed"   -> Pair(0xFFD1FAE5.toInt(), 0xFF065F46.toInt())
                "cancelled"   -> Pair(0xFFFEE2E2.toInt(), 0xFF991B1B.toInt())
                else          -> Pair(0xFFFEF3C7.toInt(), 0xFF92400E.toInt())
            }
            binding.statusBadge.text = item.statusLabel
            binding.statusBadge.setTextColor(textColor)
            val bg = binding.statusBadge.background
            // Reuses the layout's own GradientDrawable so its shape is kept and only the fill
            // changes, mutated first so rows stop sharing one fill; any other background is
            // replaced by a rounded one.
            if (bg is GradientDrawable) (bg.mutate() as GradientDrawable).setColor(bgColor)
            else binding.statusBadge.background = GradientDrawable().apply {
                setColor(bgColor); cornerRadius = 24f
            }

            // Only these three strings get their own colour. Any other value, including "low" and
            // null, gets the fallback colour.
            val pColor = when (item.priority) {
                "high"    -> 0xFFEA580C.toInt()
                "urgent"  -> 0xFFDC2626.toInt()
                "normal"  -> 0xFF2563EB.toInt()
                else      -> 0xFF6B7280.toInt()
            }
            // Only the first character is uppercased, so "urgent" shows as "Urgent". A null
            // priority shows "-".
            binding.priorityBadge.text = item.priority?.replaceFirstChar { it.uppercase() } ?: "-"
            binding.priorityBadge.setTextColor(pColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemJobOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Views are recycled, so bind sets every field and both colours on each call; this stops a row
     * from keeping an earlier order's values.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))
}
