/*
 * Turns each PropertiesValue into a switch or a check box, chosen by view type. Each one is
 * labelled from its field name and checked when fieldValue is "true". Toggling writes the new
 * state back into the item and reports it to the listener with only the matching slot filled.
 * Because the items are shared, the caller's list sees every change.
 */
package com.solvilin.client.view.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.data.response.PropertiesValue
import com.solvilin.client.view.activity.CommunicationPreferenceListener
import com.solvilin.client.view.activity.PropertyFieldType

/**
 * The communication preferences: a switch per Toggle field and a check box per CheckboxGroup field.
 * A change tells the listener the new value of emailOptIn, smsOptIn or masterUnsubscribe ("" for
 * the other two).
 */
class CommunicationPreferencesAdapter(
    private val context: Context,
    private val listener: CommunicationPreferenceListener,
    private val list: ArrayList<PropertiesValue>
) : RecyclerView.Adapter<CommunicationPreferencesAdapter.ViewHolder>() {

    class ViewHolder(val button: CompoundButton) : RecyclerView.ViewHolder(button)

    /**
     * Anything other than Toggle, including a null fieldType, becomes a check box (type 1).
     */
    override fun getItemViewType(position: Int) = if (list[position].fieldType == PropertyFieldType.Toggle.value) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(if (viewType == 0) SwitchCompat(context) else CheckBox(context))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val property = list[position]
        // Cleared before isChecked is set, so binding a recycled view does not fire the previous
        // item's listener.
        holder.button.setOnCheckedChangeListener(null)
        holder.button.text = fieldLabel(property.fieldName ?: "")
        holder.button.isChecked = property.fieldValue == "true"
        holder.button.setOnCheckedChangeListener { _, checked ->
            property.fieldValue = checked.toString()
            // For example, turning smsOptIn on sends ("", "true", ""). A field with any other name
            // sends three empty strings.
            val value = { name: String -> if (property.fieldName == name) checked.toString() else "" }
            listener.commPreValueUpdate(value("emailOptIn"), value("smsOptIn"), value("masterUnsubscribe"))
        }
    }
}
