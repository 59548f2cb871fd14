/*
 * Shows alert cards on a home screen from a mixed list of HomeInfo and ActivePackages items, each
 * item producing one of three card layouts. getItemViewType maps the item's runtime class, and for
 * HomeInfo whether failedPayments is empty, to a HomeAlertsViewType ordinal. onCreateViewHolder
 * inflates the matching binding into a holder, and onBindViewHolder picks a fill method from the
 * holder's class. The fill methods build the card title, often a SpannableString with part of it
 * in a semibold typeface, and wire the button to open a follow-up activity with extras taken from
 * the item.
 */
package com.solvilin.client.view.adapters.home

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solvilin.client.R
import com.solvilin.client.data.response.ActivePackages
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.databinding.FailedPaymentBlockBinding
import com.solvilin.client.databinding.PackageOnholdBlockBinding
import com.solvilin.client.databinding.PendingAgreementBlockBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.getAvertaSemiBoldFont
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.view.activity.FailedPaymentsActivity
import com.solvilin.client.view.activity.PackageAgreementMode
import com.solvilin.client.view.activity.PaymentActivity
import com.solvilin.client.view.activity.PaymentType
import com.solvilin.client.view.activity.PendingAgreementsActivity
import com.solvilin.client.view.activity.PkgAgreementActivity
import com.solvilin.client.view.widgets.CustomTypefaceSpan

import java.io.Serializable

/**
 * Items are typed Any so one list can mix HomeInfo and ActivePackages, and AlertsDiffCallBack
 * diffs them. mContext is a FragmentActivity because it supplies resources, colors and fonts, and
 * the click handlers call startActivity, startActivityForResult and overridePendingTransition on
 * it.
 */
class HomeAlertsAdapter(private val mContext: FragmentActivity) : ListAdapter<Any, RecyclerView.ViewHolder>(AlertsDiffCallBack()) {

    /**
     * The view type is chosen from the item's runtime class: a HomeInfo with failed payments is a
     * failed payment block, any other HomeInfo a pending agreement block. Any other class yields
     * -1, which onCreateViewHolder inflates as a failed payment block.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // Branch order matters: this failed-payment test must come before the plain HomeInfo
            // test below, or every HomeInfo would get the pending agreement type.
            getItem(position) is HomeInfo && (getItem(position) as HomeInfo).failedPayments.isNotEmpty() -> HomeAlertsViewType.TYPE_FAILED_PAYMENT.ordinal
            // Any ActivePackages item, whatever its contents, gets the package-on-hold type.
            getItem(position) is ActivePackages -> HomeAlertsViewType.TYPE_PACKAGE_ON_HOLD.ordinal
            getItem(position) is HomeInfo -> HomeAlertsViewType.TYPE_PENDING_AGREEMENT.ordinal
            else -> -1
        }
    }

    /**
     * viewType is compared against the same ordinals that getItemViewType returns, and the else
     * branch takes the -1 case.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when {
            viewType == HomeAlertsViewType.TYPE_FAILED_PAYMENT.ordinal -> {
                val itemView = FailedPaymentBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = FailedPaymentHolder(itemView)
            }
            viewType == HomeAlertsViewType.TYPE_PACKAGE_ON_HOLD.ordinal -> {
                val itemView = PackageOnholdBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = PackageOnHoldHolder(itemView)
            }
            viewType == HomeAlertsViewType.TYPE_PENDING_AGREEMENT.ordinal -> {
                val itemView = PendingAgreementBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = PendingAgreementHolder(itemView)
            }
            else -> {
                val itemView = FailedPaymentBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = FailedPaymentHolder(itemView)
            }
        }
        return viewHolder
    }

    /**
     * Dispatch is on the holder's class, not on the view type. Each cast relies on
     * getItemViewType's mapping: a PackageOnHoldHolder is only created, and so only rebound, for
     * an ActivePackages item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is FailedPaymentHolder -> {
                val failedPayment = getItem(position)!! as HomeInfo
                initLayoutFailedPayment(holder, failedPayment)
            }
            holder is PackageOnHoldHolder -> {
                val packageOnHolds = getItem(position)!! as ActivePackages
                initLayoutPackageOnHold(holder, packageOnHolds)
            }
            holder is PendingAgreementHolder -> {
                val pendingAgreements = getItem(position)!! as HomeInfo
                initLayoutPendingAgreement(holder, pendingAgreements)
            }
        }
    }

    /**
     * Only a size above one and a size of exactly one are handled. With an empty failedPayments
     * list, neither branch sets the title or the button.
     */
    private fun initLayoutFailedPayment(failedPaymentHolder: FailedPaymentHolder, homeInfo: HomeInfo) {
        when {
            homeInfo.failedPayments.size > 1 -> {
                // Plural case: the title is the count, a space and the label, so three failed
                // payments give "3 " followed by the label text.
                failedPaymentHolder.title.text = "${homeInfo.failedPayments.size} ${mContext.resources.getString(R.string.labelFailedPayments)}"
                setRectangleOutlinedDrawable(failedPaymentHolder.btnPayment, 2, mContext.getColorCompat(R.color.borderColor),
                        mContext.getColorCompat(R.color.bgColor1), 50f)
                failedPaymentHolder.btnPayment.text = mContext.resources.getString(R.string.btnFailedPayment)
                failedPaymentHolder.btnPayment.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                failedPaymentHolder.btnPayment.setOnClickListener {
                    val intent = Intent(mContext, FailedPaymentsActivity::class.java)
                    // The cast selects the Serializable overload of putExtra, so the whole list
                    // travels as one extra under the key failedPayment.
                    intent.putExtra("failedPayment", homeInfo.failedPayments as Serializable?)
                    mContext.startActivity(intent)
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
            }
            homeInfo.failedPayments.size == 1 -> {
                val labelYourPaymentOn = "${mContext.resources.getString(R.string.labelYourPaymentOn)} "
                // Converts paymentDate from the DateFormat2 pattern to the DateFormat5 pattern.
                // Only index 0 is read because this branch has exactly one entry.
                val labelDate = homeInfo.failedPayments[0].paymentDate.convertDate(DateFormat.DateFormat2.value, DateFormat.DateFormat5.value)
                val labelHasFailed = " ${mContext.resources.getString(R.string.labelHasFailed)}"
                val firstPart = "${labelYourPaymentOn}${labelDate}"
                val fullText = "${labelYourPaymentOn}${labelDate}${labelHasFailed}"
                // The span runs from where the date begins to where it ends, at firstPart.length.
                // For example, if the prefix with its trailing space is 16 characters and the date
                // is 11, the span covers indices 16 to 27, and the closing label stays regular.
                val start = labelYourPaymentOn.length

                val spannable: Spannable = SpannableString(fullText)
                val averta = Typeface.createFromAsset(mContext.assets, "fonts/averta_semibold.otf")

                // SPAN_EXCLUSIVE_INCLUSIVE would let text inserted at the span's end join it. This
                // text is not edited after being set, so only the range matters.
                spannable.setSpan(CustomTypefaceSpan("", averta), start, firstPart.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                failedPaymentHolder.title.text = spannable
                setRectangleOutlinedDrawable(failedPaymentHolder.btnPayment, 2, mContext.getColorCompat(R.color.borderColor),
                        mContext.getColorCompat(R.color.bgColor1), 50f)
                failedPaymentHolder.btnPayment.text = mContext.resources.getString(R.string.btnRetryFailedPayment)
                failedPaymentHolder.btnPayment.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                failedPaymentHolder.btnPayment.setOnClickListener {
                    val intent = Intent(mContext, PaymentActivity::class.java)
                    // The retry screen gets the RetryPayment ordinal, plus the single failed
                    // payment's invoiceID under the key checkoutID and its siteID.
                    intent.putExtra("paymentType", PaymentType.RetryPayment.ordinal)
                    intent.putExtra("checkoutID", homeInfo.failedPayments[0].invoiceID)
                    intent.putExtra("siteID", homeInfo.failedPayments[0].siteID)
                    mContext.startActivity(intent)
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
            }
        }
    }

    private fun initLayoutPackageOnHold(packageOnHoldHolder: PackageOnHoldHolder, activePackages: ActivePackages) {
        // This uses the same layout as the single failed payment title: a prefix with a trailing
        // space, the name, and a suffix padded on both sides. Only the package name falls in the
        // semibold span; with a 10-character prefix and the name "Yoga", the span is 10 to 14.
        val packageOnHoldFirstString = "${mContext.resources.getString(R.string.labelPackageOnHoldFirstString)} "
        val packageName = activePackages.packageName
        val packageOnHoldLastString = " ${mContext.resources.getString(R.string.labelPackageOnHoldLastString)} "
        val firstPart = "${packageOnHoldFirstString}${packageName}"
        val fullText = "${packageOnHoldFirstString}${packageName}${packageOnHoldLastString}"
        val start = packageOnHoldFirstString.length

        val spannable: Spannable = SpannableString(fullText)
        val averta = Typeface.createFromAsset(mContext.assets, "fonts/averta_semibold.otf")

        spannable.setSpan(CustomTypefaceSpan("", averta), start, firstPart.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        packageOnHoldHolder.title.text = spannable
    }

    /**
     * Mirrors initLayoutFailedPayment: more than one agreement opens a list screen, exactly one
     * builds a two-span title and opens that agreement, and an empty list sets nothing.
     */
    private fun initLayoutPendingAgreement(pendingAgreementHolder: PendingAgreementHolder, homeInfo: HomeInfo) {
        when {
            homeInfo.pendingAgreement.size > 1 -> {
                // The count is followed by literal text here, not by a string resource.
                pendingAgreementHolder.title.text = ("${homeInfo.pendingAgreement.size} ${"pending agreements"}")
                setRectangleOutlinedDrawable(pendingAgreementHolder.btnReviewAgreement, 2, mContext.getColorCompat(R.color.borderColor),
                        mContext.getColorCompat(R.color.bgColor1), 50f)
                pendingAgreementHolder.btnReviewAgreement.text = mContext.resources.getString(R.string.btnReviewAgreements)
                pendingAgreementHolder.btnReviewAgreement.setOnClickListener {
                    val intent = Intent(mContext, PendingAgreementsActivity::class.java)
                    // As with failed payments, the Serializable cast sends the whole list as one
                    // extra, here under pendingAgreement.
                    intent.putExtra("pendingAgreement", homeInfo.pendingAgreement as Serializable?)
                    mContext.startActivity(intent)
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
            }
            homeInfo.pendingAgreement.size == 1 -> {
                val siteName = homeInfo.pendingAgreement[0].siteName
                val packageName = homeInfo.pendingAgreement[0].packageName

                // firstLine, firstPart and fullText share one prefix, so their lengths mark the
                // span edges. The prefix is 34 characters. With siteName "Gym", the site span is
                // 34 to 37; " for " adds 5, so the package starts at 42; with packageName "Yoga",
                // its span is 42 to 46. The word "for" stays regular.
                val firstLine = "You have a pending agreement with ${siteName}"
                val firstPart = "You have a pending agreement with ${siteName} for "
                val fullText = "You have a pending agreement with ${siteName} for ${packageName}"
                // The site name starts right after the fixed prefix
                val start = "You have a pending agreement with ".length

                val startForPackage = firstPart.length

                val spannable: Spannable = SpannableString(fullText)
                // Here the typeface comes from the getAvertaSemiBoldFont extension, whereas the
                // other two titles call createFromAsset directly.
                val averta = mContext.getAvertaSemiBoldFont()

                // Two separate span objects are needed because calling setSpan again with the same
                // object moves it rather than adding a second range.
                spannable.setSpan(CustomTypefaceSpan("", averta), start, firstLine.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                spannable.setSpan(CustomTypefaceSpan("", averta), startForPackage, fullText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                pendingAgreementHolder.title.text = spannable

                setRectangleOutlinedDrawable(pendingAgreementHolder.btnReviewAgreement, 2, mContext.getColorCompat(R.color.borderColor),
                        mContext.getColorCompat(R.color.bgColor1), 50f)
                pendingAgreementHolder.btnReviewAgreement.text = mContext.resources.getString(R.string.btnReviewAgreement)
                pendingAgreementHolder.btnReviewAgreement.setOnClickListener {
                    val intent = Intent(mContext, PkgAgreementActivity::class.java)
                    intent.putExtra("packageID", homeInfo.pendingAgreement[0].packageID)
                    intent.putExtra("packageSubscriptionID", homeInfo.pendingAgreement[0].packageSubscriptionID)
                    intent.putExtra("siteID", homeInfo.pendingAgreement[0].siteID)
                    intent.putExtra("pkgScreenMode", PackageAgreementMode.HomePending.ordinal)
                    // startActivityForResult delivers the outcome to the host activity's
                    // onActivityResult under request code 3001. The other buttons use plain
                    // startActivity and get nothing back.
                    mContext.startActivityForResult(intent, 3001)
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
            }
        }
    }

    /**
     * Each holder keeps the binding's views as fields, so the fill methods set text and listeners
     * without looking the views up again. Being inner, each holder also holds a reference to the
     * adapter.
     */
    inner class FailedPaymentHolder(itemView: FailedPaymentBlockBinding) : RecyclerView.ViewHolder(itemView.root) {
        val title: TextView = itemView.title
        val btnPayment: Button = itemView.btnPayment
    }

    inner class PackageOnHoldHolder(itemView: PackageOnholdBlockBinding) : RecyclerView.ViewHolder(itemView.root) {
        val title: TextView = itemView.title
    }

    inner class PendingAgreementHolder(itemView: PendingAgreementBlockBinding) : RecyclerView.ViewHolder(itemView.root) {
        val title: TextView = itemView.title
        val btnReviewAgreement: Button = itemView.btnReviewAgreement
    }

    /**
     * Both checks use equals. An item replaced by an equal object is therefore neither moved nor
     * rebound, while any change in a field makes DiffUtil treat the item as removed and inserted
     * rather than changed.
     */
    private class AlertsDiffCallBack : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }
    }
}
