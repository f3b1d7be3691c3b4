/*
 * Lets the user pick a payment channel for a given amount, creates a pay order on the server, then
 * starts LibraryActivity with a signed request and reads its reply. The amount arrives through
 * getGashTypeFragmentIntent and initExtra, and initView uses it to show only the channels whose
 * range contains it. Each click sets the pay type on the shared YzPayObject and posts it with
 * HttpUtils.requestPay. On code 1 the order is stored and submitPay runs with the tapped view.
 * submitPay copies the order's pay info into fields and builds the Trans with that channel's PAID
 * code and an ERQC. onActivityResult reuses KEY, PASSWORD and IV from those fields to verify the
 * reply, so it depends on submitPay having run first.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.StringUtils;
import com.belviren.appjar.LibraryActivity;
import com.belviren.appjar.Trans;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentGashTypeBinding;
import com.ixnetor.community.entity.net.pay.YzPayOrderBean;
import com.ixnetor.community.lib_level_util.entity.YzPayType;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.pay.model.YzPayObject;
import com.ixnetor.community.util.YzToastUtils;

public class GashTypeFragment extends YzBaseFragment<FragmentGashTypeBinding, NullModel, NullPresenter> implements View.OnClickListener {
    /**
     * 卡密抵用券委付代码 COPGAM05
     */
    public static String PAID_GASH_POINT_CARD = "COPGAM05";
    /**
     * 虚拟游戏币委付代码 COPGAM09
     */
    public static String PAID_GASH_GAME_ACCOUNT = "COPGAM09";
    /**
     * WEB ATM 委付代码 BNK80801
     */
    public static String PAID_YUSHAN_WEB_ATM = "BNK80801";


    /**
     * 智付宝SmartPay 委付代码 BNK80802
     */
    public static String PAID_SMART_PAY = "BNK80802";
    /**
     * VISA/MASTER大额 委付代码 BNK82205
     */
    public static String PAID_VISA_MASTER_LARGE = "BNK82205";



    /**
     * 3D信用卡 委付代码 BNK82201
     */
    public static String PAID_3D_CREDIT_CARD = "BNK82201";
    /**
     * 支付宝 委付代码 BNK80804
     */
    public static String PAID_ALIPAY = "BNK80804";
    /**
     * 银联交易 委付代码 BNK82204
     */
    public static String PAID_UNION_PAY = "BNK82204";

    /**
     * 中华电信手机 委付代码 TELCHT05
     */
    public static String PAID_ZHONGHUADIANXIN_MOBILE = "TELCHT05";
    /**
     * 中华电信HINET 委付代码 TELCHT06
     */
    public static String PAID_ZHONGHUADIANXIN_HINET = "TELCHT06";
    /**
     * 中华电信固网 委付代码 TELCHT07
     */
    public static String PAID_ZHONGHUADIANXIN_TEL = "TELCHT07";
    /**
     * 传源电信手机 委付代码 TELFET01
     */
    public static String PAID_CHUANYUAN_MOBILE = "TELFET01";
    /**
     * 亚太手机 委付代码 TELSON04
     */
    public static String PAID_YATAI_MOBILE = "TELSON04";
    /**
     * 大哥大 委付代码 TELTCC01
     */
    public static String PAID_TAIWANDAGEDA = "TELTCC01";

    /**
     * The request fields below are filled from the order's pay info on each submitPay. Later
     * submits overwrite earlier values.
     */
    String MSG_TYPE;
    String PCODE;
    String CID;
    String ORDER_TYPE;
    String COID;
    String CUID;
    String USER_ACCTID;
    String AMOUNT;
    String RETURN_URL;
    String PASSWORD;
    /**
     * KEY, PASSWORD and IV are read a second time in onActivityResult. Verification there uses
     * whatever the most recent submitPay stored.
     */
    String KEY;
    String IV;
    /**
     * Order from the last request answered with code 1. submitPay reads it without a null check,
     * so it is only called after this is set.
     */
    private YzPayOrderBean yzPayOrderBean;
    /**
     * onActivityResult ignores any result whose request code differs from this one.
     */
    private int REQUEST_CODE = 0x1234;
    /**
     * Amount read from extra_amount, which initView compares against each channel's range.
     * submitPay later overwrites it with the server amount divided by 100.
     */
    private int amount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gash_type;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // Each range includes both ends: an amount of 30 shows tv_zhdx_mobile and 2001 hides it.
        // Views not listed here keep their layout visibility. This relies on initExtra having set
        // amount before initView runs.
        isRangeVisible(0, 99999, R.id.tv_point_card);
        isRangeVisible(0, 99999, R.id.tv_gash_account);
        isRangeVisible(45, 10000, R.id.tv_zgst);
        isRangeVisible(30, 2000, R.id.tv_zhdx_mobile);
        isRangeVisible(30, 2000, R.id.tv_zhdx_hinet);
        isRangeVisible(30, 2000, R.id.tv_zhdx_tel);
        isRangeVisible(30, 3000, R.id.tv_cydx);
        isRangeVisible(30, 2000, R.id.tv_ytdx);
        isRangeVisible(1, 10000, R.id.tv_twdgd);

        // All these views share onClick, which creates the order first. The tapped view is carried
        // through to submitPay to select the channel code.
        binding.tvPointCard.setOnClickListener(this);
        binding.tvGashAccount.setOnClickListener(this);
        binding.tvTwXyk.setOnClickListener(this);
        binding.tvGashAtm.setOnClickListener(this);
        binding.tvSmartPay.setOnClickListener(this);
        binding.tvZgst.setOnClickListener(this);
        binding.tvUnion.setOnClickListener(this);
        binding.tvZhdxMobile.setOnClickListener(this);
        binding.tvZhdxHinet.setOnClickListener(this);
        binding.tvZhdxTel.setOnClickListener(this);
        binding.tvCydx.setOnClickListener(this);
        binding.tvTwdgd.setOnClickListener(this);
        binding.tvYtdx.setOnClickListener(this);

    }

    /**
     * Puts the amount under extra_amount, the key initExtra reads back.
     */
    public static FragmentIntent getGashTypeFragmentIntent(int amount) {
        FragmentIntent intent = new FragmentIntent(GashTypeFragment.class);
        intent.putInt("extra_amount", amount);
        return intent;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        amount = intent.getInt("extra_amount");
    }

    private void submitPay(View v) {
        KEY = yzPayOrderBean.getPayInfo().getKey();
        IV = yzPayOrderBean.getPayInfo().getIv();
        PASSWORD = yzPayOrderBean.getPayInfo().getPassword();
        CID = yzPayOrderBean.getPayInfo().getCid();
        PCODE = yzPayOrderBean.getPayInfo().getPcode();
        MSG_TYPE = yzPayOrderBean.getPayInfo().getMsgType();
        ORDER_TYPE = yzPayOrderBean.getPayInfo().getOrderType();
        COID = yzPayOrderBean.getPayInfo().getCoid();
        USER_ACCTID = yzPayOrderBean.getPayInfo().getUserAcctid();
        CUID = yzPayOrderBean.getPayInfo().getCuid();
        AMOUNT = yzPayOrderBean.getPayInfo().getAmount();
        RETURN_URL = yzPayOrderBean.getPayInfo().getReturnUrl();
        Trans trans = new Trans();
        trans.setKey(KEY);
        trans.setPassword(PASSWORD);
        trans.setIV(IV);
        trans.putNode("MSG_TYPE", MSG_TYPE);
        trans.putNode("PCODE", PCODE);
        trans.putNode("CID", CID);
        trans.putNode("ORDER_TYPE", ORDER_TYPE);
        trans.putNode("COID", COID);
        trans.putNode("CUID", CUID);
        trans.putNode("USER_ACCTID", USER_ACCTID);
        // The server AMOUNT is divided by 100 with integer division and formatted with ".00". For
        // example, "12345" becomes 123 and is sent as "123.00", so any remainder is dropped.
        amount = StringUtils.toInt(AMOUNT) / 100;
        trans.putNode("AMOUNT", amount+".00");
        trans.putNode("RETURN_URL", RETURN_URL);

        // Chooses PAID from the tapped view's id. An id with no matching case adds no PAID node.
        switch (v.getId()) {
            case R.id.tv_point_card:
                trans.putNode("PAID", PAID_GASH_POINT_CARD);
                break;
            case R.id.tv_gash_account:
                trans.putNode("USER_ACCTID", USER_ACCTID);
                trans.putNode("PAID", PAID_GASH_GAME_ACCOUNT);
                break;
            case R.id.tv_gash_atm:
                trans.putNode("PAID", PAID_YUSHAN_WEB_ATM);
                break;
            case R.id.tv_smart_pay:
                trans.putNode("PAID", PAID_SMART_PAY);
                break;
            case R.id.tv_tw_xyk:
                trans.putNode("PAID", PAID_VISA_MASTER_LARGE);
                break;
            case R.id.tv_zgst:
                /**
                 * 3D信用卡 委付代码 BNK82201
                 */
                trans.putNode("PAID", PAID_3D_CREDIT_CARD);
                break;
            case R.id.tv_union:
                /**
                 * 银联交易 委付代码 BNK82204
                 */
                trans.putNode("PAID", PAID_UNION_PAY);
                break;
            case R.id.tv_alipay:
                /**
                 * 支付宝 委付代码 BNK80804
                 */
                trans.putNode("PAID", PAID_ALIPAY);
                break;
            case R.id.tv_zhdx_mobile:
                /**
                 * 中华电信手机 委付代码 TELCHT05
                 */
                trans.putNode("PAID", PAID_ZHONGHUADIANXIN_MOBILE);
                break;
            case R.id.tv_zhdx_hinet:
                /**
                 * 中华电信HINET 委付代码 TELCHT06
                 */
                trans.putNode("PAID", PAID_ZHONGHUADIANXIN_HINET);
                break;
            case R.id.tv_zhdx_tel:
                /**
                 * 中华电信固网 委付代码 TELCHT07
                 */
                trans.putNode("PAID", PAID_ZHONGHUADIANXIN_TEL);
                break;
            case R.id.tv_cydx:
                /**
                 * 传源电信手机 委付代码 TELFET01
                 */
                trans.putNode("PAID", PAID_CHUANYUAN_MOBILE);
                break;
            case R.id.tv_twdgd:
                /**
                 * 大哥大 委付代码 TELTCC01
                 */
                trans.putNode("PAID", PAID_TAIWANDAGEDA);
                break;
            case R.id.tv_ytdx:
                /**
                 * 亚太手机 委付代码 TELSON04
                 */
                trans.putNode("PAID", PAID_YATAI_MOBILE);
                break;
        }
        // ERQC is computed only after every other node, including PAID, has been set. It is then
        // added itself before GetSendData is read for the launch intent.
        String ERQC = trans.GetERQC();
        trans.putNode("ERQC", ERQC);
        Intent newIntent = new Intent(getContext(), LibraryActivity.class);
        newIntent.putExtra("data", trans.GetSendData());
        startActivityForResult(newIntent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only this fragment's request code together with RESULT_OK is handled. A cancelled or
            // failed activity result shows nothing.
            if ((requestCode == REQUEST_CODE) && (resultCode == Activity.RESULT_OK)) {
                Bundle extras = data.getExtras();
                if (null != extras) {
                    // Drops the first five characters of Response before parsing it. A missing
                    // Response throws, and the catch below turns that into the pay_error toast.
                    String extraStr = extras.getString("Response").substring(5);
                    Trans trans = new Trans(extraStr);
                    // The reply Trans gets the same KEY, PASSWORD and IV as the request it
                    // answers. These are taken from the fields set by the last submitPay.
                    trans.setKey(KEY);
                    trans.setPassword(PASSWORD);
                    trans.setIV(IV);
                    if (trans.VerifyERPC()) {
                        // A reply that verifies but has any status other than S, ignoring case,
                        // shows RMSG_CHI as the reply carries it. A reply that fails verification
                        // shows pay_error.
                        if (trans.getNode("PAY_STATUS").equalsIgnoreCase("S")) {
                            YzToastUtils.show(R.string.congratulation_pay_suc);

                        } else {
                            String RMSG_CHI = trans.getNode("RMSG_CHI");
                            YzToastUtils.show(RMSG_CHI);
                        }
                    } else {
                        YzToastUtils.show(R.string.pay_error);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            YzToastUtils.show(R.string.pay_error);
        }
    }

    /**
     * Hides the view with this id when amount falls outside the range from start to end, both
     * included, and shows it otherwise.
     */
    private void isRangeVisible(int start, int end, int id) {
        View view = binding.getRoot().findViewById(id);
        if (amount < start || amount > end) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(final View view) {
        // Every channel posts the same pay type. The tapped channel only matters later, when
        // submitPay picks its PAID code.
        YzPayObject.getObject().getPayEntity().setPayType(YzPayType.GASHP99PAY);
        HttpUtils.requestPay(YzPayObject.getObject().convertToString())
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<YzPayOrderBean>() {
                    @Override
                    public void onSuccess(YzPayOrderBean result) {
                        // On code 1 the order id is stored on the shared pay entity before
                        // submitPay starts the payment. Any other code shows the server's detail
                        // message and starts nothing.
                        if (result.getCode() == 1) {
                            yzPayOrderBean = result;
                            YzPayObject.getObject().getPayEntity().setOrderId(result.getOrderId());

                            submitPay(view);
                        } else {
                            result.toastDetail();
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A failed request stores no order and launches no payment. It only shows
                        // the failure toast.
                        super.onFailed(e);
                        YzToastUtils.show(ResourceUtils.getString(R.string.request_pay_order_fail));
                    }
                });
    }


}
