/*
 * Property field kinds. Each value matches the fieldType text of a PropertiesValue.
 */
package com.solvilin.client.view.activity

enum class PropertyFieldType(val value: String) {
    CheckboxGroup("CheckboxGroup"),
    Toggle("Toggle")
}
