/*
 * Gson-filled properties entry; every field may be null, and fieldValue can be changed in place.
 */
package com.solvilin.client.data.response

class PropertiesValue(
    val fieldName: String?,
    var fieldValue: String?,
    val fieldSection: String?,
    val fieldType: String?
)
