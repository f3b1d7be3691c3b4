/*
 * Handles a home-screen click according to kind. Kinds 0 and 1 both navigate to my_game through
 * the fragment's NavController. Kind 2 starts a QR scan with the host activity, the fragment and a
 * fixed request key. Any other kind throws NullPointerException.
 */
package com.meta.box.ui.home

import android.view.View
import androidx.navigation.fragment.findNavController
import shared.app.core.feature.scan.QrScanLauncher
import com.telriro.show.R

class HomeClickHandler(
    private val kind: Int,
    private val fragment: HomeFragment,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when(kind) {
            0 -> fragment.findNavController().navigate(R.id.my_game, null, null)
            1 -> fragment.findNavController().navigate(R.id.my_game, null, null)
            2 -> {
                QrScanLauncher.launch(
                    fragment.requireActivity(),
                    fragment,
                    "key_request_scan_qrcode.from.home"
                )
            }
            else -> throw NullPointerException()
        }
    }
}
