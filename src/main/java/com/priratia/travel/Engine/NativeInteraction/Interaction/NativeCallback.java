/*
 * Declares the JNA binding to the native library named Engine, plus the callback signatures native
 * code uses to call back into Java. Each nested Callback interface describes one native function
 * pointer. NativeCallbackMethod holds one field per callback in a structure laid out by
 * getFieldOrder, and PluginAndroidCallback passes that structure to native code in a single call.
 * AndroidSound implements the sound callbacks and NativeNotify implements PostME.
 */
package com.priratia.travel.Engine.NativeInteraction.Interaction;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public interface NativeCallback extends Library {
    public static final String JNA_LIBRARY_NAME = "Engine";
    /**
     * The library loads when this interface is first initialised; JNA throws UnsatisfiedLinkError
     * if it cannot be found.
     */
    public static final NativeCallback INSTANCE = (NativeCallback) Native.loadLibrary(JNA_LIBRARY_NAME,
            NativeCallback.class);

    public interface PostME extends Callback {
        public void callback(int msg);
    }

    public interface InitSound extends Callback {
        public int callback(int sample_rate_in_Hz, int audio_format, int channel_config);
    }

    public interface UninitSound extends Callback {
        public int callback();
    }

    public interface StartPlaySound extends Callback {
        public void callback();
    }

    public interface StopPlaySound extends Callback {
        public void callback();
    }

    /**
     * audio_buf points into native memory; write_offset and write_siz select the byte range to
     * read from it.
     */
    public interface WriteSound extends Callback {
        public int callback(Pointer audio_buf, int audio_buf_siz, int write_offset, int write_siz);
    }

    public interface FlushSound extends Callback {
        public void callback();
    }

    public interface GetSoundStreamMaxVolume extends Callback {
        public int callback();
    }

    public interface GetSoundStreamVolume extends Callback {
        public int callback();
    }

    public interface SetSoundStreamVolume extends Callback {
        public void callback(int index);
    }

    public interface PlayPathSound extends Callback {
        public void callback(String path);
    }

    public interface StopPathSound extends Callback {
        public void callback();
    }

    public interface DrawInit extends Callback {
        public void callback(int x, int y, int bpp);
    }

    public interface GetPixelsBuffer extends Callback {
        public Pointer callback();
    }

    public interface ImageUpdate extends Callback {
        public void callback(int run_State);
    }

    public interface GetNetworkState extends Callback {
        public int callback();
    }

    class NetworkStateEnum {
        public static final int NETWORK_STATE_DISCONNECT = 0;
        public static final int NETWORK_STATE_WIFI = 1;
        public static final int NETWORK_STATE_MOBILE = 2;

    }

    /**
     * JNA calls the single method of a Callback interface even when it is not named callback, as
     * here.
     */
    public interface WeixinPaymentReq extends Callback {
        public byte weixinPaymentReq(String outTradeName );
    }

    public interface ZhifubaoPaymentReq extends Callback {
        public byte zhifubaoPaymentReq(String outTradeName );
    }

    /**
     * Native code receives a pointer to the structure. The Java callback objects it references
     * must stay reachable for as long as native code may call them.
     */
    public void PluginAndroidCallback(NativeCallbackMethod m);

    public class NativeCallbackMethod extends Structure {
        public PostME post_me;
        public InitSound init_sound;
        public UninitSound uninit_sound;
        public StartPlaySound start_play_sound;
        public StopPlaySound stop_play_sound;
        public WriteSound write_sound;
        public FlushSound flush_sound;
        public GetSoundStreamMaxVolume get_sound_stream_max_volume;
        public GetSoundStreamVolume get_sound_stream_volume;
        public SetSoundStreamVolume set_sound_stream_volume;
        public PlayPathSound play_path_sound;
        public StopPathSound stop_path_sound;
        public DrawInit draw_init;
        public GetPixelsBuffer get_pixels_buffer;
        public ImageUpdate image_update;
        public GetNetworkState get_network_state;
        public WeixinPaymentReq weixin_payment_req;
        public ZhifubaoPaymentReq zhifubao_payment_req;

        /**
         * This list, not the Java declaration order, sets each function pointer's offset in the
         * native structure. A new callback must be added at the same position in both the fields
         * and this list.
         */
        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{"post_me", "init_sound", "uninit_sound", "start_play_sound", "stop_play_sound", "write_sound", "flush_sound",
                    "get_sound_stream_max_volume", "get_sound_stream_volume", "set_sound_stream_volume", "play_path_sound", "stop_path_sound", "draw_init",
                    "get_pixels_buffer", "image_update", "get_network_state","weixin_payment_req", "zhifubao_payment_req"});
        }
    }

}
