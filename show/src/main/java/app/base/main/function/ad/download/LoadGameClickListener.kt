package app.base.main.function.ad.download

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.meta.box.function.ad.download.DownloadAdController
import com.telriro.show.R
import me.drakeet.support.toast.ToastCompat

/**
 * A tap on the download ad's card: starts the game once its download has finished, else says
 * that it is still downloading.
 */
class LoadGameClickListener(
    private val controller: DownloadAdController,
    private val activity: Activity
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (controller.downloadFinished) {
            controller.launchGame()
        } else {
            ToastCompat.makeText(activity, R.string.download_ad_downloading, Toast.LENGTH_SHORT).show()
        }
    }
}
