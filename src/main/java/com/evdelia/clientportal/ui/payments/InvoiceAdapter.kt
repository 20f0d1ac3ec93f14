/*
 * Shows invoices in a RecyclerView. The ListAdapter diffs each submitted list with DIFF,
 * onCreateViewHolder inflates a row, and onBindViewHolder passes the item at that position to
 * ViewHolder.bind. bind fills in the reference, due line and amount, then picks a label and colour
 * set from the status string. For paid items that have a payment method, it also replaces the due
 * line. Because ViewHolder is an inner class, every holder shares the adapter's one currency
 * formatter.
 */
package com.evdelia.clientportal.ui.payments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.clientportal.R
import com.evdelia.clientportal.data.models.InvoiceItem
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

class InvoiceAdapter : ListAdapter<InvoiceItem, InvoiceAdapter.ViewHolder>(DIFF) {

    /**
     * Formats amounts in the en-PH currency style rounded to whole units, so 1234.56 shows as
     * 1,235 with the currency sign and no decimals.
     */
    private val phFormat = NumberFormat.getCurrencyInstance(Locale("en", "PH")).apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 0
    }

    companion object {
        /**
         * Rows are matched by id, and a matched row is rebound only when equals() reports a
         * difference between the old and new item.
         */
        val DIFF = object : DiffUtil.ItemCallback<InvoiceItem>() {
            override fun areItemsTheSame(a: InvoiceItem, b: InvoiceItem) = a.id == b.id
            override fun areContentsTheSame(a: InvoiceItem, b: InvoiceItem) = a == b
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val refText: TextView = itemView.findViewById(R.id.invoiceRef)
        private val dueText: TextView = itemView.findViewById(R.id.invoiceDueDate)
        private val statusText: TextView = itemView.findViewById(R.id.invoiceStatus)
        private val amountText: TextView = itemView.findViewById(R.id.invoiceAmount)
        private val statusBg: LinearLayout = itemView.findViewById(R.id.statusBadgeBg)
        private val statusIcon: ImageView = itemView.findViewById(R.id.statusIcon)

        fun bind(item: InvoiceItem) {
            // A null reference falls back to the id, so id 42 shows as "Invoice #42".
            refText.text = item.reference ?: "Invoice #${item.id}"
            dueText.text = "Due: ${formatDate(item.dueDate)}"
            amountText.text = phFormat.format(item.amount) // cached instance

            // A null status counts as unpaid, and any value other than the three exact lower-case
            // strings, "PAID" included, also takes the UNPAID branch. Each branch sets the label,
            // both tints, the icon filter and the amount colour, so a recycled holder never keeps
            // the colours of the item it showed before.
            when (item.status ?: "unpaid") {
                "paid" -> {
                    statusText.text = "PAID"
                    statusText.setTextColor(0xFF059669.toInt())
                    statusText.backgroundTintList = android.content.res.ColorStateList.valueOf(0xFFECFDF5.toInt())
                    statusBg.backgroundTintList = android.content.res.ColorStateList.valueOf(0xFFECFDF5.toInt())
                    statusIcon.setColorFilter(0xFF059669.toInt())
                    amountText.setTextColor(0xFF059669.toInt())
                }
                "partial" -> {
                    statusText.text = "PARTIAL"
                    statusText.setTextColor(0xFFEA580C.toInt())
                    statusText.backgroundTintList = android.content.res.ColorStateList.valueOf(0xFFFFF7ED.toInt())
                    statusBg.backgroundTintList = android.content.res.ColorStateList.valueOf(0xFFFFF7ED.toInt())
                    statusIcon.setColorFilter(0xFFEA580C.toInt())
                    amountText.setTextColor(0xFFEA580C.toInt())
                }
                "overdue" -> {
                    statusText.text = "OVERDUE"
                    statusText.setTextColor(0xFFDC2626.toInt())
                    statusText.backgroundTintList = android.content.res.ColorStateList.valueOf(0xFFFEF2F2.toInt())
                    statusBg.backgroundTintList = android.content.res.ColorStateList.valueOf(0xFFFEF2F2.toInt())
                    statusIcon.setColorFilter(0xFFDC2626.toInt())
                    amountText.setTextColor(0xFFDC2626.toInt())
                }
                else -> {
                    statusText.text = "UNPAID"
                    statusText.setTextColor(0xFF1E40AF.toInt())
                    statusText.backgroundTintList = android.content.res.ColorStateList.valueOf(0xFFEFF6FF.toInt())
                    statusBg.backgroundTintList = android.content.res.ColorStateList.valueOf(0xFFEFF6FF.toInt())
                    statusIcon.setColorFilter(0xFF1E40AF.toInt())
                    amountText.setTextColor(0xFF1E40AF.toInt())
                }
            }

            // This runs after the due line is set above, so it replaces that line only for paid
            // items with a method. Every other item gets the due line again, which clears text
            // left by an earlier paid item. A null paidAt shows as "—".
            if (item.status == "paid" && item.paymentMethod != null) {
                dueText.text = "Paid via ${item.paymentMethod} on ${formatDate(item.paidAt)}"
            }
        }

        /**
         * Reads the leading yyyy-MM-dd part of raw and rewrites it as short month name, two-digit
         * day and year. Null or blank input gives "—", and text that does not start with a
         * parsable date is returned unchanged.
         */
        private fun formatDate(raw: String?): String {
            if (raw.isNullOrBlank()) return "—"
            return try {
                val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(raw)
                SimpleDateFormat("MMM dd, yyyy", Locale.US).format(parsed)
            } catch (_: Exception) { raw }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself, and parent is still
        // passed so the row's layout params are resolved.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_invoice, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
