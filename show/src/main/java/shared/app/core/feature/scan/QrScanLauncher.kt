package shared.app.core.feature.scan

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.meta.box.ui.qrcode.QRCodeScanFragmentArgs
import com.telriro.show.R

/**
 * Opens the QR scan screen from [fragment]. The screen hands what it read back to [fragment] as a
 * fragment result under [requestKey] ("scan.result" in the bundle); a game's scan names the game.
 */
object QrScanLauncher {

    @JvmStatic
    fun launch(
        activity: FragmentActivity,
        fragment: Fragment,
        requestKey: String,
        packageName: String? = null,
        gameName: String? = null,
        gameId: String? = null,
    ) {
        fragment.findNavController().navigate(R.id.qrCodeScan, QRCodeScanFragmentArgs(requestKey, packageName, gameName, gameId).toBundle())
    }
}
