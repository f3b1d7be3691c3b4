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

import b.g.a.b_2

import com.meta.analytics.Analytics.AnalyticsEventRecorder
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.interactor.H5PageConfigInteractor
import com.meta.box.data.kv.MetaKV
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.LoginSource
import com.meta.box.data.model.kefu.CustomerServiceSource
import com.meta.box.databinding.FragmentParentalModelBinding
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.router.CustomerServiceNavigator
import com.meta.box.function.router.H5Navigator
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
    private var currentStatus = Status.NO_LOGIN
    private val h5PageConfigInteractor: H5PageConfigInteractor by inject()
    override val binding: FragmentParentalModelBinding by LifecycleViewBindingProperty {
        FragmentParentalModelBinding.inflate(viewBindingLayoutInflater())
    }
    private val args by navArgs<ParentalModelFragmentArgs>()

    override fun getFragmentName(): String {
        return "家长中心-首页"
    }

    override fun loadFirstData() {
    }

    private fun goBack() {
        findNavController().navigateUp()
        if (args.gamePackageName.isNullOrEmpty().not()){
            MetaCore.get().resumeOrLaunchApp(args.gamePackageName)
        }
    }

    private fun initEvent() {
        binding.titleBar.imgBack.click {
            goBack()
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            goBack()
        }

        //客服
        binding.titleBar.ivKefu.click {
            ParentalModelFragment.launch(requireActivity(), "home")
        }
        //状态修改按钮
        binding.btnGo.click {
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
        binding.tvStatusMess.click {
            if (TextUtils.equals(getString(R.string.parental_update_time_and_recharge), binding.tvStatusMess.text)){
                AnalyticsEventRecorder.createBuilder(AnalyticsEvents.PARENTAL_HOME_CLICK_CHANGE_LIMIT).log()
                findNavController().navigate(R.id.parentalModelPswd, ParentalModelPasswordFragmentArgs(
                    PswdStatus.CHANGE_GAME_LIMIT
                ).toBundle())
            }
        }
    }

    private fun initObserve() {
        Timber.d("Parental-Model accountLiveData initObserve ${accountInteractor.accountLiveData.value}")
        accountInteractor.accountLiveData.observe(viewLifecycleOwner) {
            Timber.d("Parental-Model accountLiveData isLogin:${accountInteractor.isLogin()}  isGuest:${it.isGuest}")
            initParentalModelStatus(it)
        }
    }

    private fun initParentalModelStatus(userInfo: MetaUserInfo?) {
        if (accountInteractor.isLogin() && metaKV.parentalModelKV().isParentalModelOpen()) {
            Timber.d("Parental-Model initParentalModelStatus isParentalModelOpen")
            binding.rlUserInfo.visibility = View.GONE
            binding.ivStatus.setImageResource(R.drawable.ic_parental_status_open)
            binding.tvStatusTitle.setText(getString(R.string.parental_model_is_open))
            binding.tvStatusMess.setText(getString(R.string.parental_update_time_and_recharge))
            binding.tvStatusMess.gravity = Gravity.CENTER
            binding.tvStatusMess.setTextColor(resources.getColor(R.color.color_ff7210))
            binding.tvStatusMessRight.visibility = View.VISIBLE
            binding.btnGoMess.setText("")
            binding.btnGoMess.visibility = View.GONE
            binding.btnGo.setText(getString(R.string.parental_close_parental_model))
            currentStatus = Status.LOGIN_OPEN
            parentail_home_page_show("already_open")
        } else {
            if (accountInteractor.isLogin() ) {
                Timber.d("Parental-Model initParentalModelStatus isRealLogin")
                initUserInfoView(userInfo)
                binding.rlUserInfo.visibility = View.VISIBLE
                binding.ivStatus.setImageResource(R.drawable.ic_parental_status_close)
                binding.tvStatusTitle.setText(getString(R.string.parental_model_is_close))
                binding.tvStatusMess.setText(getString(R.string.parental_model_des))
                binding.tvStatusMess.setTextColor(resources.getColor(R.color.color_999696))
                binding.tvStatusMess.gravity = Gravity.START
                binding.tvStatusMessRight.visibility = View.GONE
                binding.btnGoMess.setText(getString(R.string.parental_agree_before_open))
                binding.btnGoMess.setText(
                    getNoticeStringBuilder(
                        getString(R.string.parental_agree_before_open),
                        getString(R.string.parental_model_protocol)
                    ) {
                        val h5PageConfigItem = h5PageConfigInteractor.getPageConfig(18)
                        val url = h5PageConfigItem.url
                        val title = h5PageConfigItem.title
                        H5Navigator.open(this, title, url)
                        AnalyticsEventRecorder.createBuilder(AnalyticsEvents.PARENTAL_HOME_CLICK_PROTOCOL).log()
                    }
                )
                binding.btnGoMess.movementMethod = LinkMovementMethod.getInstance()
                binding.btnGoMess.visibility = View.VISIBLE
                binding.btnGo.setText(getString(R.string.parental_open_parental_model))
                currentStatus = Status.LOGIN_CLOSE
                parentail_home_page_show("not_open")
            } else {
                Timber.d("Parental-Model initParentalModelStatus isNotRealLogin")
                binding.rlUserInfo.visibility = View.GONE
                binding.ivStatus.setImageResource(R.drawable.ic_parental_status_close)
                binding.tvStatusTitle.setText(getString(R.string.parental_model_is_close))
                binding.tvStatusMess.setText(getString(R.string.parental_model_des))
                binding.tvStatusMess.setTextColor(resources.getColor(R.color.color_999696))
                binding.tvStatusMessRight.visibility = View.GONE
                binding.btnGoMess.setText(getString(R.string.parental_login_before_open))
                binding.btnGoMess.visibility = View.VISIBLE
                binding.btnGo.setText(getString(R.string.parental_go_login))
                currentStatus = Status.NO_LOGIN
                parentail_home_page_show("not_login")
            }

        }
    }

    private fun initUserInfoView(userInfo: MetaUserInfo?) {
        b_2.c(context).g(this).o(userInfo?.avatar)
            .d().I(binding.ivUserAvatar)
        binding.tvUserName.setText(userInfo?.nickname)
        binding.tvUserPhone.setText(userInfo?.phoneNumber)
    }

    override fun init() {
        binding.titleBar.tvTitle.setText(getString(R.string.parental_set_parental_model))
        initEvent()
        initParentalModelStatus(
            accountInteractor.accountLiveData.value
        )
        initObserve()
    }

    companion object {
        private const val TAG = "Parental-Model"
        fun launch(activity: FragmentActivity, source: String) {
            CustomerServiceNavigator.launch(
                activity,
                source = CustomerServiceSource.Normal,
                message = ""
            )
            val builder = AnalyticsEventRecorder.createBuilder(AnalyticsEvents.CUSTOMER_SERVICE_CLICK)
            builder.put("source", source)
            builder.log()
        }
    }

    fun getNoticeStringBuilder(
        text: String, highLight: String, onHighLightClick: ((View) -> Unit)? = null
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        builder.append(highLight)
        builder.setSpan(
            ForegroundColorSpan(
                Color.parseColor("")
            ), text.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onHighLightClick?.invoke(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, text.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    fun parentail_home_page_show(status: String) {
        val builder = AnalyticsEventRecorder.createBuilder(AnalyticsEvents.PARENTAL_HOME_PAGE_SHOW)
        builder.put("status", status)
        builder.log()
    }

}
