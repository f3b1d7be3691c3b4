/*
 * Connects PayResultFragment's @BindView fields and its onClick handler to the views of an
 * inflated layout. The constructor looks up each id under the given source view, casts it to the
 * field's type, and wires the three clickable ids to target.onClick through debouncing listeners.
 * It keeps those three views in its own fields so that unbind can detach their listeners after
 * clearing every target field. The fragment's ButterKnife.bind call creates this object.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class PayResultFragment_ViewBinding<T extends PayResultFragment> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove its listener, because the matching target field is nulled
     * first.
     */
    private View tvContactServiceView;
    private View tvContactServiceBottomView;
    private View tvPayAgainView;

    @UiThread
    public PayResultFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the quoted field when the id is missing under
        // source, or when the view is not of the given type.
        target.yzTitleBar = Utils.findRequiredViewAsType(source, R.id.yzTitleBar, "field 'yzTitleBar'", YZTitleBar.class);
        // Looked up once and then cast, because this view backs both a field and the click
        // handler; the description names both for the error message.
        View view = Utils.findRequiredView(source, R.id.tv_delay_contact_service, "field 'tvContactService' and method 'onClick'");
        target.tvContactService = Utils.castView(view, R.id.tv_delay_contact_service, "field 'tvContactService'", TextView.class);
        tvContactServiceView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a double tap cannot call onClick twice, for example finishing twice
        // through pay again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_payresult_contact_service, "field 'tvContactServiceBottom' and method 'onClick'");
        target.tvContactServiceBottom = Utils.castView(view, R.id.tv_payresult_contact_service, "field 'tvContactServiceBottom'", TextView.class);
        tvContactServiceBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPayProcess = Utils.findRequiredViewAsType(source, R.id.tv_pay_process, "field 'tvPayProcess'", TextView.class);
        target.tvPaySuccess = Utils.findRequiredViewAsType(source, R.id.tv_pay_success, "field 'tvPaySuccess'", TextView.class);
        target.llPayFail = Utils.findRequiredView(source, R.id.ll_pay_fail, "field 'llPayFail'");
        view = Utils.findRequiredView(source, R.id.tv_pay_again, "field 'tvPayAgain' and method 'onClick'");
        // tvPayAgain is declared as a plain View, so no cast is needed here.
        target.tvPayAgain = view;
        tvPayAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llDelayTip = Utils.findRequiredView(source, R.id.ll_delay_tip, "field 'llDelayTip'");
        target.tvPayFailReason = Utils.findRequiredViewAsType(source, R.id.tv_pay_fail_reason, "field 'tvPayFailReason'", TextView.class);
        target.tvDiamondNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_orange_dimond_num, "field 'tvDiamondNum'", TextView.class);
        target.tvGiveMore = Utils.findRequiredViewAsType(source, R.id.tv_give_more, "field 'tvGiveMore'", TextView.class);
        target.tvMoneyToPay = Utils.findRequiredViewAsType(source, R.id.tv_money_to_pay, "field 'tvMoneyToPay'", TextView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_text, "field 'tvPayWay'", TextView.class);
        target.ivDoubled = Utils.findRequiredViewAsType(source, R.id.iv_first_recharge_double, "field 'ivDoubled'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call reaches this check and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.yzTitleBar = null;
        target.tvContactService = null;
        target.tvContactServiceBottom = null;
        target.tvPayProcess = null;
        target.tvPaySuccess = null;
        target.llPayFail = null;
        target.tvPayAgain = null;
        target.llDelayTip = null;
        target.tvPayFailReason = null;
        target.tvDiamondNum = null;
        target.tvGiveMore = null;
        target.tvMoneyToPay = null;
        target.tvPayWay = null;
        target.ivDoubled = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the fragment.
        tvContactServiceView.setOnClickListener(null);
        tvContactServiceView = null;
        tvContactServiceBottomView.setOnClickListener(null);
        tvContactServiceBottomView = null;
        tvPayAgainView.setOnClickListener(null);
        tvPayAgainView = null;

        this.target = null;
    }
}
