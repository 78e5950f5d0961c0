package com.priratia.travel.payment;

/**
 * 可用的支付方式收集器
 */
public class PaymentBridge {

    /**
     * Created eagerly and shared by all callers.
     */
    static private PaymentBridge instance = new PaymentBridge();

    static public PaymentBridge getInstance(){
        return instance;
    }

    /**
     * 获取我选中的支付类型
     * @return Payment Type
     */
    public static interface PaymentCollect{

        /**
         * 获取我选中的支付类型
         * @return selected payment, or null
         */
        public Payment getSelect();

    }

    /**
     * 品质Collect器 <br />
     * 需要根据自己需求调整 event collect <br />
     * 也可直接使用 纯java的 observer 对该类进行扩展
     */
    private PaymentCollect paymentCollect = new PaymentCollect() {
        @Override
        public Payment getSelect() {
            return null;
        }
    };

    public void setPaymentCollect(PaymentCollect collect){
        paymentCollect = collect;
    }

    /**
     * The default collector returns null, and a null collector set by the caller also gives null,
     * so callers must handle no selection.
     */
    public Payment getSelect(){
        return paymentCollect != null ? paymentCollect.getSelect() : null;
    }


}
