/*
 * Shows a bottom sheet with three sort options (most recent, A to Z, Z to A) and reports choices
 * to the host through MostRecentRecyclerClickListener. newInstanceForMostRecent packs a sheet
 * type, the current selection and a title into arguments, and onCreate unpacks them. onCreateView
 * builds the list with FilterMostRecentAdapter, which receives the listener, the options, the
 * activity, the dialog and the current selection. The listener is taken from the host in onAttach,
 * which runs before onCreateView, so the adapter is built once the sheet is attached. Cancel only
 * dismisses the sheet.
 */
package com.solvilin.client.view.fragment.cms

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvilin.client.R
import com.solvilin.client.databinding.FragmentSortBottomSheetDialogBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.view.adapters.cms.FilterMostRecentAdapter
import com.solvilin.client.view.callbacks.MostRecentRecyclerClickListener

class SortBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Holds the attaching context cast to the listener; it is null only before onAttach.
     */
    private var mostRecentRecyclerListener: MostRecentRecyclerClickListener? = null
    /**
     * The empty default is replaced from the arguments in onCreate.
     */
    private var selectedMostRecent: ArrayList<String> = arrayListOf()
    private var filterTitle: String = ""
    /**
     * Stays -1 when no arguments were passed.
     */
    private var bottomSheetType: Int = -1

    companion object {
        const val TAG = "SortBottomSheetDialogFragment"
        private const val BOTTOM_SHEET_TYPE = "bottomSheetType"
        private const val SELECTED_MOST_RECENT = "selectedMostRecent"
        private const val FILTER_TITLE = "filterTitle"

        /**
         * All three values are stored as Serializable under the keys that onCreate reads back;
         * ArrayList and String both implement Serializable.
         */
        fun newInstanceForMostRecent(bottomSheetType: Int, mostRecentSelectedItem: ArrayList<String>, categoryTitle: String): SortBottomSheetDialogFragment {

            val fragment = SortBottomSheetDialogFragment()

            val bundle = Bundle()
            bundle.putSerializable(BOTTOM_SHEET_TYPE, bottomSheetType)
            bundle.putSerializable(SELECTED_MOST_RECENT, mostRecentSelectedItem)
            bundle.putSerializable(FILTER_TITLE, categoryTitle)

            fragment.arguments = bundle
            return fragment
        }
    }

    // region Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A hard cast, so a host that does not implement MostRecentRecyclerClickListener throws
        // ClassCastException here.
        mostRecentRecyclerListener = context as MostRecentRecyclerClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the field defaults stay; with arguments, each key must hold a value of
        // its type, because a missing key makes the non-null cast throw.
        arguments?.let {
            bottomSheetType = (it.getSerializable(BOTTOM_SHEET_TYPE)) as Int
            selectedMostRecent = (it.getSerializable(SELECTED_MOST_RECENT)) as ArrayList<String>
            filterTitle = (it.getSerializable(FILTER_TITLE)) as String
        }
    }
    // endregion

    // region View Lifecycle Methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity: Activity = activity as Activity

        // A BottomSheetDialogFragment creates its dialog before onCreateView, so the dialog exists
        // here; setting STATE_EXPANDED opens the sheet fully rather than half open.
        val dialog = dialog as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val binding: FragmentSortBottomSheetDialogBinding =
            FragmentSortBottomSheetDialogBinding.inflate(layoutInflater, container, false)

        // Color.parseColor throws IllegalArgumentException if the secondary colour string is not a
        // valid colour.
        binding.tvCancel.setTextColor(Color.parseColor(ColorHelper.secondaryColor))

        // The order sets list positions: 0 is most recent, 1 is A to Z and 2 is Z to A.
        var actionList: ArrayList<String> = ArrayList()
        actionList.add(activity.resources.getString(R.string.labelFilterMostRecent))
        actionList.add(activity.resources.getString(R.string.labelFilterAtoZ))
        actionList.add(activity.resources.getString(R.string.labelFilterZtoA))

        val rcActionRecyclerView = binding.rcActionRecyclerView
        rcActionRecyclerView.layoutManager = LinearLayoutManager(activity)
        rcActionRecyclerView.itemAnimator = DefaultItemAnimator()
        // If onAttach has not run, the listener is null, no adapter is set and the list stays
        // empty.
        mostRecentRecyclerListener?.let {
            val listAdapter = FilterMostRecentAdapter(
                it,
                actionList,
                activity,
                dialog,
                selectedMostRecent
            )
            rcActionRecyclerView.adapter = listAdapter
        }

        binding.tvCancel.setOnClickListener { dismiss() }

        return binding.root
    }
    // endregion
}
