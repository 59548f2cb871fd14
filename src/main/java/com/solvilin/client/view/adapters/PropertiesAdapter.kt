/*
 * Supplies one section for PositionRecyclerViewAdapter; each row is a label above an EditText,
 * built in code. The text watcher is attached once per holder and finds the current field through
 * the holder's property. Binding clears that property while it loads text, so filling the box is
 * not reported as an edit.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.data.response.PropertiesValue
import com.solvilin.client.viewmodel.profile.PropertiesViewModel

/**
 * A section of profile fields, each a label and a text box holding the edited value (from
 * postFields) or the saved one. An edit goes to the view model, which hands it to the screen.
 */
open class PropertiesAdapter(
    private val activity: Activity,
    title: String,
    private val list: ArrayList<PropertiesValue>,
    private val postFields: HashMap<String, String>,
    private val viewModel: PropertiesViewModel
) : Section(title) {

    class FieldViewHolder(view: LinearLayout, val label: TextView, val value: EditText) : RecyclerView.ViewHolder(view) {
        /**
         * Null before the first bind and while a bind is running; edits are forwarded only while
         * it is set.
         */
        var property: PropertiesValue? = null
    }

    override val itemCount: Int
        get() = list.size

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val row = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 8, 32, 8)
        }
        val holder = FieldViewHolder(row, TextView(activity), EditText(activity))
        row.addView(holder.label)
        row.addView(holder.value)
        holder.value.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every change sends the box's whole current text under the field's name. Fields
                // without a name are never sent.
                holder.property?.fieldName?.let { viewModel.updateField(it, s.toString()) }
            }
        })
        return holder
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val field = holder as FieldViewHolder
        val property = list[position]
        // Cleared first, so the setText below does not report the loaded value as an edit to the
        // previous or the new field.
        field.property = null
        field.label.text = fieldLabel(property.fieldName ?: "")
        // A value already in postFields takes priority over the saved fieldValue; with neither,
        // the box is empty.
        field.value.setText(postFields[property.fieldName] ?: property.fieldValue ?: "")
        // Set only after setText, so from now on typing is reported for this field.
        field.property = property
    }
}

/** A field name as a label: "firstName" reads as "First name". */
fun fieldLabel(fieldName: String) =
    fieldName.replace(Regex("([A-Z])"), " $1").lowercase().replaceFirstChar { it.uppercase() }
