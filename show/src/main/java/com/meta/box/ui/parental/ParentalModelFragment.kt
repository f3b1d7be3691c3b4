/*
 * Shows the parental-control home screen in one of three states (not logged in, logged in with
 * parental mode off, logged in with it on), chosen from the account LiveData and a stored flag in
 * MetaKV. init draws the state once from the current account value and then observes the LiveData,
 * so every account change redraws the screen. The drawn state is saved in currentStatus, and the
 * main button reads it to pick either the login screen or the password screen in open or close
 * mode. Every redraw also logs a page-show analytics event with a status label.
 */
package com.meta.box.ui.parental

import timber.log.Timber

import android.graphics.Color
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View

import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide

import com.meta.analytics.Analytics.AnalyticsEventRecorder
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.interactor.H5PageConfigInteractor
import com.meta.box.data.kv.MetaKV
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.LoginSource
import com.meta.box.data.model.kefu.CustomerServiceSource
import com.meta.box.databinding.FragmentParentalModelBinding
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.core.router.CustomerServiceRouter
import com.meta.box.core.router.H5Navigator
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.login.LoginFragmentArgs
import com.meta.box.util.extension.click
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R

import core.client.MetaCore


import org.koin.android.ext.android.inject

class ParentalModelFragment :  BaseFragment() {
    private val accountInteractor: AccountInteractor by inject()
    private val metaKV: MetaKV by inject()
    /**
     * Starts as NO_LOGIN and is changed only by initParentalModelStatus, in the same branch that
     * draws the matching views; btnGo's click handler branches on it, so view state and this field
     * must stay in step.
     */
    private var currentStatus = Status.NO_LOGIN
    private val h5PageConfigInteractor: H5PageConfigInteractor by inject()
    private val parentalBinding: FragmentParentalModelBinding by LifecycleViewBindingProperty {
        FragmentParentalModelBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentParentalModelBinding = parentalBinding
    /**
     * Carries gamePackageName, which goBack uses to return the user to a game after leaving this
     * screen.
     */
    private val args by navArgs<ParentalModelFragmentArgs>()

    override fun getFragmentName(): String {
        return "家长中心-首页"
    }

    override fun loadFirstData() {
    }

    /**
     * Navigates up first, then resumes or launches the game only when gamePackageName is neither
     * null nor empty. Both the title-bar back icon and the system back button use this path.
     */
    private fun goBack() {
        findNavController().navigateUp()
        if (args.gamePackageName.isNullOrEmpty().not()){
            MetaCore.get().resumeOrLaunchApp(args.gamePackageName)
        }
    }

    private fun initEvent() {
        parentalBinding.titleBar.imgBack.click {
            goBack()
        }
        // The callback is tied to viewLifecycleOwner, so it goes away with the view; while it is
        // active, system back runs goBack instead of the default handling, so the game relaunch
        // happens there too.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            goBack()
        }

        //客服
        parentalBinding.titleBar.ivKefu.click {
            // Routes through the companion launch with source "home", which opens customer service
            // and records the click.
            ParentalModelFragment.launch(requireActivity(), "home")
        }
        //状态修改按钮
        parentalBinding.btnGo.click {
            // Example: a logged-in user with parental mode on has currentStatus LOGIN_OPEN, so the
            // tap opens the password screen with CLOSE_PSWD. The login branch passes
            // R.id.parentalModelHome and LoginSource.PARENTAL_HOME to the login screen.
            when(currentStatus){
                Status.NO_LOGIN->{
                    findNavController().navigate(
                        R.id.login, LoginFragmentArgs(
                            null,
                            R.id.parentalModelHome,
                            LoginSource.PARENTAL_HOME
                        ).toBundle()
                    )
                    AnalyticsEventRecorder.createBuilder(AnalyticsEvents.PARENTAL_HOME_CLICK_LOGIN).log()
                }
                Status.LOGIN_CLOSE->{
                    findNavController().navigate(R.id.parentalModelPswd, ParentalModelPasswordFragmentArgs(
                        PswdStatus.OPEN_NEW_PSWD
                    ).toBundle())
                    AnalyticsEventRecorder.createBuilder(AnalyticsEvents.PARENTAL_HOME_CLICK_OPEN).log()
                }
                Status.LOGIN_OPEN->{
                    findNavController().navigate(R.id.parentalModelPswd, ParentalModelPasswordFragmentArgs(
                        PswdStatus.CLOSE_PSWD
                    ).toBundle())
                    AnalyticsEventRecorder.createBuilder(AnalyticsEvents.PARENTAL_HOME_CLICK_CLOSE).log()
                }
            }
        }
        parentalBinding.tvStatusMess.click {
            // tvStatusMess works as a link only while its text equals the "update time and
            // recharge" string that the open-state branch sets; in the other states it shows the
            // description, and taps do nothing.
            if (TextUtils.equals(getString(R.string.parental_update_time_and_recharge), parentalBinding.tvStatusMess.text)){
                AnalyticsEventRecorder.createBuilder(AnalyticsEvents.PARENTAL_HOME_CLICK_CHANGE_LIMIT).log()
                findNavController().navigate(R.id.parentalModelPswd, ParentalModelPasswordFragmentArgs(
                    PswdStatus.CHANGE_GAME_LIMIT
                ).toBundle())
            }
        }
    }

    private fun initObserve() {
        Timber.d("Parental-Model accountLiveData initObserve ${accountInteractor.accountLiveData.value}")
        // If the LiveData already holds a value, the observer also receives it when it becomes
        // active, so the screen can be redrawn right after init's direct call. That redraw also
        // logs the page-show event again.
        accountInteractor.accountLiveData.observe(viewLifecycleOwner) {
            Timber.d("Parental-Model accountLiveData isLogin:${accountInteractor.isLogin()}  isGuest:${it?.isGuest}")
            initParentalModelStatus(it)
        }
    }

    /**
     * The open state needs both isLogin() and the stored flag; a stored "open" flag while logged
     * out still shows the not-logged-in state. userInfo only fills the user card in the logged-in,
     * closed branch.
     */
    private fun initParentalModelStatus(userInfo: MetaUserInfo?) {
        if (accountInteractor.isLogin() && metaKV.parentalModelKV().isParentalModelOpen()) {
            Timber.d("Parental-Model initParentalModelStatus isParentalModelOpen")
            parentalBinding.rlUserInfo.visibility = View.GONE
            parentalBinding.ivStatus.setImageResource(R.drawable.ic_parental_status_open)
            parentalBinding.tvStatusTitle.setText(getString(R.string.parental_model_is_open))
            parentalBinding.tvStatusMess.setText(getString(R.string.parental_update_time_and_recharge))
            // Each branch resets the text, colour and visibility of the shared views, because the
            // same views are reused across redraws. Gravity set here stays in place until another
            // branch sets it.
            parentalBinding.tvStatusMess.gravity = Gravity.CENTER
            parentalBinding.tvStatusMess.setTextColor(resources.getColor(R.color.color_ff7210))
            parentalBinding.tvStatusMessRight.visibility = View.VISIBLE
            // Clears the spanned protocol text that the closed branch may have left behind before
            // hiding the view.
            parentalBinding.btnGoMess.setText("")
            parentalBinding.btnGoMess.visibility = View.GONE
            parentalBinding.btnGo.setText(getString(R.string.parental_close_parental_model))
            currentStatus = Status.LOGIN_OPEN
            parentail_home_page_show("already_open")
        } else {
            if (accountInteractor.isLogin() ) {
                Timber.d("Parental-Model initParentalModelStatus isRealLogin")
                initUserInfoView(userInfo)
                parentalBinding.rlUserInfo.visibility = View.VISIBLE
                parentalBinding.ivStatus.setImageResource(R.drawable.ic_parental_status_close)
                parentalBinding.tvStatusTitle.setText(getString(R.string.parental_model_is_close))
                parentalBinding.tvStatusMess.setText(getString(R.string.parental_model_des))
                parentalBinding.tvStatusMess.setTextColor(resources.getColor(R.color.color_999696))
                parentalBinding.tvStatusMess.gravity = Gravity.START
                parentalBinding.tvStatusMessRight.visibility = View.GONE
                parentalBinding.btnGoMess.setText(getString(R.string.parental_agree_before_open))
                // Appends the protocol name after the agreement sentence as coloured, clickable
                // text. A tap reads H5 page config 18 and opens its url and title in a web page,
                // then logs the protocol click.
                parentalBinding.btnGoMess.setText(
                    getNoticeStringBuilder(
                        getString(R.string.parental_agree_before_open),
                        getString(R.string.parental_model_protocol)
                    ) {
                        val h5PageConfigItem = h5PageConfigInteractor.getPageConfig(18)
                        val url = h5PageConfigItem.url
                        val title = h5PageConfigItem.title
                        H5Navigator.toWeb(this, url, title)
                        AnalyticsEventRecorder.createBuilder(AnalyticsEvents.PARENTAL_HOME_CLICK_PROTOCOL).log()
                    }
                )
                // A ClickableSpan gets taps only when the TextView uses LinkMovementMethod;
                // without it the protocol text would not respond.
                parentalBinding.btnGoMess.movementMethod = LinkMovementMethod.getInstance()
                parentalBinding.btnGoMess.visibility = View.VISIBLE
                parentalBinding.btnGo.setText(getString(R.string.parental_open_parental_model))
                currentStatus = Status.LOGIN_CLOSE
                parentail_home_page_show("not_open")
            } else {
                Timber.d("Parental-Model initParentalModelStatus isNotRealLogin")
                parentalBinding.rlUserInfo.visibility = View.GONE
                parentalBinding.ivStatus.setImageResource(R.drawable.ic_parental_status_close)
                parentalBinding.tvStatusTitle.setText(getString(R.string.parental_model_is_close))
                parentalBinding.tvStatusMess.setText(getString(R.string.parental_model_des))
                parentalBinding.tvStatusMess.setTextColor(resources.getColor(R.color.color_999696))
                parentalBinding.tvStatusMessRight.visibility = View.GONE
                parentalBinding.btnGoMess.setText(getString(R.string.parental_login_before_open))
                parentalBinding.btnGoMess.visibility = View.VISIBLE
                parentalBinding.btnGo.setText(getString(R.string.parental_go_login))
                currentStatus = Status.NO_LOGIN
                parentail_home_page_show("not_login")
            }

        }
    }

    /**
     * Glide loads the avatar with a circle crop into ivUserAvatar; when userInfo is null, each
     * field receives null.
     */
    private fun initUserInfoView(userInfo: MetaUserInfo?) {
        Glide.with(this).load(userInfo?.avatar)
            .circleCrop().into(parentalBinding.ivUserAvatar)
        parentalBinding.tvUserName.setText(userInfo?.nickname)
        parentalBinding.tvUserPhone.setText(userInfo?.phoneNumber)
    }

    /**
     * Order: set the title, wire the click handlers, draw from the current account value, then
     * start observing for later changes.
     */
    override fun init() {
        parentalBinding.titleBar.tvTitle.setText(getString(R.string.parental_set_parental_model))
        initEvent()
        initParentalModelStatus(
            accountInteractor.accountLiveData.value
        )
        initObserve()
    }

    companion object {
        private const val TAG = "Parental-Model"
        /**
         * Opens customer service with the Normal source and an empty package name, then records
         * CUSTOMER_SERVICE_CLICK with the given source string.
         */
        fun launch(activity: FragmentActivity, source: String) {
            CustomerServiceRouter.open(
                activity,
                source = CustomerServiceSource.Normal,
                packageName = ""
            )
            val builder = AnalyticsEventRecorder.createBuilder(AnalyticsEvents.CUSTOMER_SERVICE_CLICK)
            builder.put("source", source)
            builder.log()
        }
    }

    /**
     * Both spans cover only the appended highLight, from text.length to the end. Example: text
     * "Agree " (6 chars) plus highLight "Terms" (5) gives spans over 6..11.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the spans.
     */
    fun getNoticeStringBuilder(
        text: String, highLight: String, onHighLightClick: ((View) -> Unit)? = null
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        builder.append(highLight)
        builder.setSpan(
            ForegroundColorSpan(
                Color.parseColor("#FF7210")
            ), text.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onHighLightClick?.invoke(widget)
            }

            // Overriding without calling super skips ClickableSpan's default link colour and
            // underline, so the ForegroundColorSpan colour shows and the text has no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, text.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * Logs PARENTAL_HOME_PAGE_SHOW with one of "already_open", "not_open" or "not_login"; it is
     * called on every redraw, not once per visit.
     */
    fun parentail_home_page_show(status: String) {
        val builder = AnalyticsEventRecorder.createBuilder(AnalyticsEvents.PARENTAL_HOME_PAGE_SHOW)
        builder.put("status", status)
        builder.log()
    }

}
