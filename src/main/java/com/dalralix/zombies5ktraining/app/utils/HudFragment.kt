/*
 * Shows an overlay layout with an optional message passed as a string resource id. newInstance
 * puts the id into the fragment arguments, onCreate reads it back, and onCreateView resolves it to
 * text. The message view is hidden when there is nothing to show.
 */
package com.dalralix.zombies5ktraining.app.utils

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalralix.zombies5ktraining.R

class HudFragment : Fragment() {

    private var messageResource = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both yield 0, which means "no message".
        messageResource = if(arguments == null) 0 else arguments?.getInt(ARG_MESSAGE) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_hud, container, false)
        // The empty click listener consumes taps so they do not reach views beneath the overlay.
        view.setOnClickListener { }

        val msgText = view.findViewById<TextView>(R.id.hud_message)
        val message = if(messageResource == 0) null else getString(messageResource)

        // The view is hidden both for id 0 and for a resource that resolves to an empty string.
        if(TextUtils.isEmpty(message)) {
            msgText.visibility = View.GONE
        } else {
            msgText.text = message
        }

        return view
    }

    companion object {
        private const val ARG_MESSAGE = "message"

        /**
         * Pass 0 to show the overlay without a message.
         */
        fun newInstance(message: Int): HudFragment {
            val fragment = HudFragment()
            val args = Bundle()
            args.putInt(ARG_MESSAGE, message)
            fragment.arguments = args
            return fragment
        }
    }
}
