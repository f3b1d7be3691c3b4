/*
 * Defines the callbacks a payment screen gets during a payment: the start of fetching pay
 * parameters, Alipay or WeChat config loaded or failed, order created or failed, and the final
 * result as success, failure with a message, or still processing. The nested IPayImp gives every
 * callback an empty body.
 */
package com.ixnetor.community.pay.inter;

public interface IPay {
    // 开始获取微信支付参数或支付宝参数
    void onStartPay();

    //加载支付宝配置成功
    void loadAlipayConfigSuccess();

    //加载支付宝配置失败
    void loadAlipayConfigFail();

    //加载微信支付参数成功
    void loadWeChatConfigSuccess();

    //加载微信支付参数失败
    void loadWeChatConfigFail();

    //加载订单
    void onPayOrderSuccess(String orderId, String payInfo);

    //加载订单失败
    void onPayOrderFail(String msg);

    //支付成功
    void onPaySuccess();

    //支付失败，输出错误内容
    void onPayFail(String msg);

    //支付处理未知
    void onPayProcessing();

    //外部可以只覆盖自己需要实现的方法即可
    class IPayImp implements IPay {
        @Override 
        public void onStartPay() {

        }

        @Override 
        public void loadAlipayConfigSuccess() {

        }

        @Override 
        public void loadAlipayConfigFail() {

        }

        @Override 
        public void loadWeChatConfigSuccess() {

        }

        @Override 
        public void loadWeChatConfigFail() {

        }

        /**
         * Carries the created order's id and its pay info string; IPayImp ignores both.
         */
        @Override 
        public void onPayOrderSuccess(String orderId, String payInfo) {

        }

        @Override 
        public void onPayOrderFail(String msg) {

        }

        @Override 
        public void onPaySuccess() {

        }

        @Override 
        public void onPayFail(String msg) {

        }

        @Override 
        public void onPayProcessing() {

        }

    }
}
