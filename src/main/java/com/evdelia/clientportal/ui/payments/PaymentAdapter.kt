/*
 * Shows payments in a RecyclerView. Submitted lists are diffed by id and equals(), and rows are
 * inflated through the generated view binding. bind writes the amount, date, type and reference
 * into the bound views, and sets the status dot's colour when its background is a
 * GradientDrawable.
 */
package com.evdelia.clientportal.ui.payments

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.clientportal.data.models.PaymentItem
import com.evdelia.clientportal.databinding.ItemPaymentBinding
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

class PaymentAdapter : ListAdapter<PaymentItem, PaymentAdapter.ViewHolder>(DIFF) {

    /**
     * Forces at least two decimals, so 1500 shows as 1,500.00 with the currency sign.
     */
    private val phFormat = NumberFormat.getCurrencyInstance(Locale("en", "PH")).apply {
        minimumFractionDigits = 2
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<PaymentItem>() {
            override fun areItemsTheSame(a: PaymentItem, b: PaymentItem) = a.id == b.id
            override fun areContentsTheSame(a: PaymentItem, b: PaymentItem) = a == b
        }
    }

    inner class ViewHolder(private val binding: ItemPaymentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PaymentItem) {
            binding.amount.text = phFormat.format(item.amount) // cached instance
            // A null paymentDate is parsed as an empty string, which throws and is caught, so the
            // row shows "-". A non-null date that fails to parse is shown as received, and
            // otherwise its leading yyyy-MM-dd part becomes full month name, two-digit day and
            // year.
            binding.date.text = try {
                val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val d = fmt.parse(item.paymentDate ?: "")
                SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(d)
            } catch (e: Exception) { item.paymentDate ?: "-" }
            // A missing type shows "Payment" and a missing reference empties the field, so a
            // recycled row never keeps the previous item's text.
            binding.type.text = item.type ?: "Payment"
            binding.reference.text = item.reference ?: ""
            (binding.statusDot.background as? GradientDrawable)?.setColor(0xFF059669.toInt())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false, since RecyclerView attaches binding.root itself.
        val binding = ItemPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
