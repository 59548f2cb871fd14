/*
 * Acts as a view-less fragment that fetches block module data and a content list through
 * BlockModuleViewModel and hands the results to callbacks the caller supplies. setUpCall and
 * getContentList each store a callback, get the view model and start a request. The view model's
 * two LiveData streams are observed with this fragment as owner, and their observers pass non-null
 * values on to the stored callbacks. Both calls need the fragment attached to an activity, because
 * the view model is only obtained then.
 */
package com.solvilin.client.view.fragment.block

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.solvilin.client.R
import com.solvilin.client.data.response.BlockArticleInfo
import com.solvilin.client.data.response.ContentListInfo
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.block.BlockModuleViewModel

open class BlockFragment : Fragment() {

    companion object {
        const val TAG = "BlockFragment"
        const val TITLE = "title"

        /**
         * Puts title into the arguments bundle under TITLE; a null title is stored as null.
         */
        fun newInstance(title: String?): BlockFragment {
            val fragment = BlockFragment()

            val bundle = Bundle()
            bundle.putSerializable(TITLE, title)

            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var blockModuleViewModel: BlockModuleViewModel
    /**
     * Nullable and set only by setUpCall, so block data that arrives before any setUpCall is
     * dropped.
     */
    private var dataReceived: ((ArrayList<BlockArticleInfo>, HashMap<String, Any>) -> Unit)? = null
    /**
     * Must be assigned by getContentList before myContentListLiveData emits a non-null value, or
     * invoking it throws UninitializedPropertyAccessException.
     */
    private lateinit var contentReceived: (ContentListInfo) -> Unit

    // region Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
    // endregion

    // region View LifeCycle Methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returning null leaves the fragment with no view; it serves only as lifecycle owner and
        // view model host.
        setUpViewModel()

        return null
    }
    // endregion


    // region Private Methods
    private fun setUpViewModel() {
        // When detached, activity is null, nothing is set up and blockModuleViewModel stays
        // uninitialised.
        activity?.let {
            // A provider keyed on this fragment returns the same view model on every call, so
            // repeated setup reuses one instance.
            blockModuleViewModel = ViewModelProvider(
                this,
                MyViewModelFactory(it.application)
            ).get(BlockModuleViewModel::class.java)

            // This fragment is the lifecycle owner, so these observers go when it is destroyed.
            blockModuleViewModel.onDataSourceLiveData.observe(this, renderBlockModuleData)

            // LiveData ignores a second observe with the same observer and owner, so calling
            // setUpViewModel again adds no duplicate observer.
            blockModuleViewModel.myContentListLiveData.observe(this, renderMyContentListLiveData)
        }
    }
    // endregion

    // region LiveData Observer
    private val renderBlockModuleData =
        Observer<Pair<ArrayList<BlockArticleInfo>, HashMap<String, Any>>?> {
            onBlockModuleData(it)
        }

    /**
     * A null pair is skipped; otherwise its list and map go to the callback stored by setUpCall.
     */
    private fun onBlockModuleData(pair: Pair<ArrayList<BlockArticleInfo>, HashMap<String, Any>>?) {
        pair?.let {
            dataReceived?.invoke(it.first, it.second)
        }
    }

    private val renderMyContentListLiveData =
        Observer<ContentListInfo?> {
            onMyContentListData(it)
        }

    private fun onMyContentListData(info: ContentListInfo?) {
        info?.let {
            contentReceived.invoke(it)
        }
    }
    // endregion

    // region Public Methods
    fun setUpCall(moduleID: String, completion: (ArrayList<BlockArticleInfo>, HashMap<String, Any>) -> Unit) {
        activity?.let { act ->
            setUpViewModel()
            // Stored before the request so the observer finds it when the response arrives.
            this.dataReceived = completion
            // Offline, no request is made and only a short toast is shown, but the callback stays
            // stored for any later emission.
            if (MethodHelper.isConnectingToInternet()) {
                blockModuleViewModel.getBlockModule(act, moduleID)
            } else {
                activity?.let {
                    Toast.makeText(it, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * If this is the first call while detached, blockModuleViewModel is still uninitialised and
     * no request is made.
     */
    fun getContentList(completionHandler: (ContentListInfo) -> Unit) {
        setUpViewModel()
        this.contentReceived = completionHandler
        // Guards the lateinit so an unattached first call makes no request instead of throwing.
        if (::blockModuleViewModel.isInitialized) blockModuleViewModel.getContentList()
    }
    // endregion
}
