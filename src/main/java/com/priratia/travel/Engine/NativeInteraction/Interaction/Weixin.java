/*
 * Binds NotifyWeixinPayResult from the Engine library, which takes an int code, a trade name and a
 * message. PayResultEnum assigns success, failure and cancel the fixed ints 0, 1 and 2 through
 * getValue.
 */
package com.priratia.travel.Engine.NativeInteraction.Interaction;

import com.sun.jna.Library;
import com.sun.jna.Native;

public interface Weixin extends Library {
    public static final String ENGINE_LIBRARY_NAME = "Engine";
    /**
     * Loaded when this interface is first initialised; JNA throws UnsatisfiedLinkError if the
     * library is absent.
     */
    public static final Weixin INSTANCE = (Weixin) Native.loadLibrary(ENGINE_LIBRARY_NAME, Weixin.class);

    public enum PayResultEnum {
        PAY_SUCCESS(0),
        PAY_FAILURE(1),
        PAY_CANCEL(2);

        private int mValue;

        PayResultEnum(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    public void NotifyWeixinPayResult(int errId, String outTradeName, String errMsg);
}
