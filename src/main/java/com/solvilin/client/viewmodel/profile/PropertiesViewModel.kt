/*
 * Loads the member's profile properties for one screen type and keeps the values as the server
 * gave them. It exposes the distinct section titles, the fields, the result of saving and the
 * result of a photo upload as LiveData. A field edit is forwarded to the screen as a one-entry
 * map. validateButton compares the screen's current list with the remembered server values and a
 * photo-uploaded flag to decide whether Save is enabled. getProperties must have run first, or
 * every field counts as changed.
 */
package com.solvilin.client.viewmodel.profile

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.PropertiesValue
import com.solvilin.client.data.response.UpdateProfileImageInfo
import com.solvilin.client.data.response.UpdatePropertiesInfo
import com.solvilin.client.view.activity.PropertyFieldType
import com.solvilin.client.viewmodel.NetworkViewModel
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * ViewModel class for the member's profile properties: their sections and fields, edits, saving
 * and the profile photo
 */
class PropertiesViewModel(application: Application) : NetworkViewModel(application) {

    private val getRepository = RepositoryProvider.provideGetRepository(application)
    private val postRepository = RepositoryProvider.providePostRepository(application)

    private val _profile = MutableLiveData<ArrayList<PropertiesValue>?>()
    val profileLiveData: LiveData<ArrayList<PropertiesValue>?> = _profile

    private val _sections = MutableLiveData<ArrayList<String>?>()
    val sectionLiveData: LiveData<ArrayList<String>?> = _sections

    private val _updateProperties = MutableLiveData<UpdatePropertiesInfo?>()
    val updatePropertiesInfoLiveData: LiveData<UpdatePropertiesInfo?> = _updateProperties

    private val _updateProfileImage = MutableLiveData<UpdateProfileImageInfo?>()
    val updateProfileImageLiveData: LiveData<UpdateProfileImageInfo?> = _updateProfileImage

    private val _postFieldsHashMap = MutableLiveData<HashMap<String, String>?>()
    val postFieldsHashMap: LiveData<HashMap<String, String>?> = _postFieldsHashMap

    private val _validateButton = MutableLiveData<Boolean>()
    val validateButton: LiveData<Boolean> = _validateButton

    /** The values as the server gave them, by field name. */
    private val savedValues = HashMap<String?, String?>()
    /**
     * This flag is set only after a successful upload and is never cleared in this class. After
     * one upload, Save stays enabled whatever the fields hold, as long as the text fields are
     * filled.
     */
    private var photoUploaded = false

    /** The section titles are posted before the fields, which are grouped by them. */
    fun getProperties(screenType: String) {
        request(getRepository.getProperties(clientID, screenType), NetworkErrorType.NoInternetLayout) { properties ->
            savedValues.clear()
            properties.forEach { savedValues[it.fieldName] = it.fieldValue }
            // Fields with no section are dropped, and distinct keeps the order in which sections
            // first appear. For example, the sections A, B, A and null give the list [A, B].
            _sections.value = properties.mapNotNull { it.fieldSection }.distinct().toCollection(ArrayList())
            _profile.value = properties
        }
    }

    fun updateProperties(screenType: String, postFields: HashMap<String, String>) {
        // The caller's map is copied, so their map is not changed. clientID and screenType are put
        // last and so overwrite any entries with the same keys.
        val body = HashMap(postFields).apply {
            put("clientID", clientID)
            put("screenType", screenType)
        }
        request(postRepository.updateProperties(body), NetworkErrorType.NoInternetMessage) {
            _updateProperties.value = it
        }
    }

    fun uploadProfileImage(file: File) {
        // The part is named "image" and carries the file's own name. It is always labelled
        // image/webp, whatever the file actually contains.
        val image = MultipartBody.Part.createFormData(
            "image", file.name, RequestBody.create(MediaType.parse("image/webp"), file)
        )
        val client = RequestBody.create(MediaType.parse("text/plain"), clientID)
        request(postRepository.uploadProfileImage(client, image), NetworkErrorType.NoInternetMessage) {
            photoUploaded = true
            _updateProfileImage.value = it
        }
    }

    /** A field edit, handed to the screen as the fields to post. */
    fun updateField(fieldName: String, value: String) {
        // A new single-entry map is posted on each edit. It replaces the previous one, so an
        // observer sees only the latest field and must collect the edits itself.
        _postFieldsHashMap.value = hashMapOf(fieldName to value)
    }

    /**
     * Save is enabled when every text field holds a value and something differs from what the
     * server gave: a field or a newly uploaded photo.
     */
    fun validateButton(list: ArrayList<PropertiesValue>) {
        // Checkbox groups and toggles are left out of the emptiness check, because they can
        // legitimately be empty.
        val textFields = list.filter {
            it.fieldType != PropertyFieldType.CheckboxGroup.value && it.fieldType != PropertyFieldType.Toggle.value
        }
        // A field missing from savedValues is compared with null. For example, with saved {name:
        // "Ann"} and no upload, "Ann" leaves Save off. "Anna" turns it on. A blank "" counts as
        // changed but fails the text check, so Save stays off.
        val changed = photoUploaded || list.any { it.fieldValue != savedValues[it.fieldName] }
        _validateButton.value = changed && textFields.all { !it.fieldValue.isNullOrBlank() }
    }
}
