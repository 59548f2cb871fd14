package com.solvilin.client.view.adapters

import android.app.Activity
import com.solvilin.client.data.response.PropertiesValue
import com.solvilin.client.viewmodel.profile.PropertiesViewModel

/** A section of the edit-profile screen: the same editable fields as [PropertiesAdapter]. */
class EditProfileAdapter(
    activity: Activity,
    title: String,
    list: ArrayList<PropertiesValue>,
    postFields: HashMap<String, String>,
    viewModel: PropertiesViewModel
) : PropertiesAdapter(activity, title, list, postFields, viewModel)
