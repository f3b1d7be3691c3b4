package app.core.main.ui.realname

import com.meta.box.data.model.realname.RealNameDisplayBean

/** The guide's "real name" button: the real-name dialog for the same check. */
class GuideClickCallback(private val bean: RealNameDisplayBean) : () -> Unit {
    override fun invoke() {
        RealNameDialog(bean).show()
    }
}
