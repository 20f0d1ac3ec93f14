/*
 * Shows a list of transaction records as RecyclerView rows, each with a date, description, a
 * dot-joined meta line, a type pill, an amount and an optional running balance. Lists handed to
 * the ListAdapter are compared through DIFF, and only rows it reports as changed are bound again
 * through ViewHolder.bind. Each row's colours depend on whether the type is exactly "payment", on
 * the sign of the balance and on an "overdue" status. All amounts go through one peso formatter
 * that the adapter owns.
 */
package com.evdelia.clientportal.ui.payments

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.clientportal.R
import com.evdelia.clientportal.data.models.TransactionItem
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TransactionAdapter : ListAdapter<TransactionItem, TransactionAdapter.ViewHolder>(DIFF) {

    // -- design tokens ---------------------------------------------------
    private val INK = 0xFF1F2937.toInt()
    private val GREEN = 0xFF059669.toInt()
    private val GREEN_BG = 0xFFECFDF5.toInt()
    private val BLUE = 0xFF1E40AF.toInt()
    private val BLUE_BG = 0xFFEFF6FF.toInt()
    private val AMBER = 0xFFB45309.toInt()
    private val RED = 0xFFDC2626.toInt()

    /**
     * Fixing both fraction limits at two means 1500 renders with ".00" and 12.345 is rounded to
     * two places.
     */
    private val peso: NumberFormat = NumberFormat.getCurrencyInstance(Locale("en", "PH")).apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing attachToRoot as false lets RecyclerView attach the row itself while the row
        // still gets layout params from the parent.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_transaction, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(getItem(position))

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Views are looked up once per holder, so binding a recycled row only sets values.
        private val dateText: TextView = itemView.findViewById(R.id.txDate)
        private val descText: TextView = itemView.findViewById(R.id.txDescription)
        private val metaText: TextView = itemView.findViewById(R.id.txMeta)
        private val typeText: TextView = itemView.findViewById(R.id.txType)
        private val amountText: TextView = itemView.findViewById(R.id.txAmount)
        private val balanceText: TextView = itemView.findViewById(R.id.txBalance)

        /**
         * Payments show their amount in green with a leading minus and a green
         * pill; every other type shows the amount in ink with a blue pill.
         */
        fun bind(item: TransactionItem) {
            dateText.text = formatDate(item.date)

            // -- description ---------------------------------------------
            val desc = item.description?.takeIf { it.isNotBlank() }
                ?: item.typeLabel ?: "Transaction"
            // A null or blank description falls back to typeLabel, then to "Transaction".
            descText.text = desc

            // -- meta ---------------------------------------------------
            // Stack reference + period + method on one line, dot-separated.
            val reference = item.reference?.takeIf { it.isNotBlank() }
            val period = item.period?.takeIf { it.isNotBlank() }
            val method = item.method?.takeIf { it.isNotBlank() }
            // Blank fields were already turned to null by takeIf, so only the non-empty ones are
            // joined. For example, reference "OR-1" with method "Cash" gives "OR-1  ·  Cash".
            val metaParts = listOfNotNull(reference, period, method)
            metaText.text = metaParts.joinToString("  \u00b7  ")
            // Visibility is set on every bind because a recycled holder may still be hidden from
            // an earlier item.
            metaText.visibility = if (metaParts.isEmpty()) View.GONE else View.VISIBLE

            // -- type pill ----------------------------------------------
            val isPayment = item.type == "payment"
            // Uppercasing with Locale.US keeps the pill text the same whatever the device locale
            // is. If both fields are null the pill is empty.
            val pillLabel = (item.typeLabel ?: item.type).orEmpty().uppercase(Locale.US)
            typeText.text = pillLabel

            // The match is exact and case-sensitive, so "Payment" takes the else branch. Both
            // branches set the text colour and tint so that recycled rows never keep old styling.
            if (isPayment) {
                amountText.text = "\u2212" + peso.format(item.amount)
                amountText.setTextColor(GREEN)

                typeText.setTextColor(GREEN)
                typeText.backgroundTintList = ColorStateList.valueOf(GREEN_BG)
            } else {
                amountText.text = peso.format(item.amount)
                amountText.setTextColor(INK)

                typeText.setTextColor(BLUE)
                typeText.backgroundTintList = ColorStateList.valueOf(BLUE_BG)
            }

            // -- running balance ---------------------------------------
            val rb = item.balance
            // A null balance hides the line. A positive balance shows the amount due, in red only
            // when status is exactly "overdue". Zero or a negative balance shows "Settled".
            when {
                rb == null -> balanceText.visibility = View.GONE
                rb > 0 -> {
                    balanceText.text = "Due " + peso.format(rb)
                    balanceText.setTextColor(if (item.status == "overdue") RED else AMBER)
                    balanceText.visibility = View.VISIBLE
                }

                else -> {
                    balanceText.text = "Settled"
                    balanceText.setTextColor(GREEN)
                    balanceText.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Compact two-line date string ("Apr 12\n2026") from a yyyy-MM-dd
         * string. Unparseable input is returned unchanged; blank input gives
         * a dash.
         */
        private fun formatDate(raw: String?): String? {
            if (raw.isNullOrBlank()) return "\u2014"
            return try {
                // SimpleDateFormat is lenient by default, so an out-of-range value such as month
                // 13 rolls over instead of throwing. "2026-04-12" becomes "Apr 12\n2026".
                val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(raw)
                SimpleDateFormat("MMM d\nyyyy", Locale.US).format(parsed)
            } catch (_: Exception) {
                raw
            }
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<TransactionItem>() {
            // Rows are matched by id. Contents are compared with equals, so a matched row is bound
            // again only when equals reports a difference.
            override fun areItemsTheSame(oldItem: TransactionItem, newItem: TransactionItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: TransactionItem, newItem: TransactionItem): Boolean =
                oldItem == newItem
        }
    }
}
