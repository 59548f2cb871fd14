/*
 * Builds the policy sheet entirely in code from its arguments: a title, an instructor-date-time
 * line, one check-box row per policy, and an Accept button last. Session data travels in the
 * arguments bundle, while the listener is kept in a field that only newInstance sets. Every
 * check-box change re-evaluates whether Accept is enabled. Accept then sends the ids and dismisses
 * the sheet.
 */
package com.solvilin.client.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvilin.client.R
import com.solvilin.client.data.response.PrivateInstructorsInfo
import com.solvilin.client.data.response.PrivateSessionTypeInfo
import com.solvilin.client.data.response.SessionDetailPolicy
import com.solvilin.client.view.callbacks.BlockJoinLiveListener

/**
 * The policies a member accepts before joining a session: the session, then each policy with a
 * check box (its name opens the policy). Accept is enabled once every policy is checked and hands
 * the accepted ids, comma separated, to the listener.
 */
class PrivateSessionBottomSheetsDialogFragment : BottomSheetDialogFragment() {

    private var listener: BlockJoinLiveListener? = null

    companion object {
        const val TAG = "PrivateSessionBottomSheetsDialogFragment"

        fun newInstance(
            type: Int, session: PrivateSessionTypeInfo, instructor: PrivateInstructorsInfo,
            sessionDate: String, sessionTime: String, policies: ArrayList<SessionDetailPolicy>,
            acceptedPolicyIDs: ArrayList<String>, listener: BlockJoinLiveListener
        ) = PrivateSessionBottomSheetsDialogFragment().apply {
            this.listener = listener
            arguments = Bundle().apply {
                putInt("type", type)
                putSerializable("session", session)
                putSerializable("instructor", instructor)
                putString("sessionDate", sessionDate)
                putString("sessionTime", sessionTime)
                putSerializable("policies", policies)
                putStringArrayList("acceptedPolicyIDs", acceptedPolicyIDs)
            }
        }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val session = args.getSerializable("session") as PrivateSessionTypeInfo
        val instructor = args.getSerializable("instructor") as PrivateInstructorsInfo
        val policies = args.getSerializable("policies") as ArrayList<SessionDetailPolicy>
        // When the accepted ids are missing, no box starts checked.
        val accepted = args.getStringArrayList("acceptedPolicyIDs") ?: arrayListOf()
        val context = requireContext()
        val sheet = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
        }
        sheet.addView(TextView(context).apply { text = session.sessionTypeName; textSize = 20f })
        sheet.addView(TextView(context).apply {
            // Null or empty parts are dropped before joining, so an empty date gives "Name ·
            // 10:00" rather than a doubled separator.
            text = listOf(instructor.instructorName, args.getString("sessionDate"), args.getString("sessionTime"))
                .filter { !it.isNullOrEmpty() }.joinToString(" · ")
        })
        val accept = Button(context).apply { text = getString(R.string.btnAccept) }
        // map adds each policy's row to the sheet in list order and returns its box, so boxes
        // lines up with policies.
        val boxes = policies.map { policy ->
            val row = LinearLayout(context)
            val box = CheckBox(context).apply { isChecked = policy.policyID in accepted }
            row.addView(box)
            row.addView(TextView(context).apply {
                text = policy.policyName
                // Tapping the name only asks the listener for that policy; the sheet stays open
                // and the box is unchanged.
                setOnClickListener { listener?.getPolicy(policy.policyID) }
            })
            sheet.addView(row)
            box
        }
        // all is true for an empty list, so with no policies Accept is enabled at once.
        val update = { accept.isEnabled = boxes.all { it.isChecked } }
        boxes.forEach { it.setOnCheckedChangeListener { _, _ -> update() } }
        // Runs once so that Accept reflects any pre-checked boxes before the first change.
        update()
        accept.setOnClickListener {
            // Joins every policy id, so ids a and b give "a,b". Accept is only enabled when all
            // boxes are checked, so this is the checked set.
            listener?.submitPolicy(policies.joinToString(",") { it.policyID })
            dismiss()
        }
        sheet.addView(accept)
        return sheet
    }
}
