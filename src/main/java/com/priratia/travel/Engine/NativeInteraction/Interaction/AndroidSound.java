/*
 * Plays PCM audio pushed from native code through an Android AudioTrack, and also handles
 * music-stream volume and playing sound files by path. Each nested class is a single-method
 * callback object matching an interface in NativeCallback, and all of them share the outer
 * instance's track, format fields and buffer size. InitSound must run first: it releases any
 * earlier track, creates a new one and records the sample size, channel count and buffer size that
 * WriteSound relies on. StartPlaySound, StopPlaySound, WriteSound and FlushSound call the track
 * directly, so they need a track created by InitSound and not since released by UninitSound.
 */
package com.priratia.travel.Engine.NativeInteraction.Interaction;

import android.content.Context;
import android.media.AsyncPlayer;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;

import com.sun.jna.Pointer;

import java.io.File;

public class AndroidSound {
    public static final String TAG = "AndroidSound";
    public static final int STREAM_TYPE = AudioManager.STREAM_MUSIC;

    /**
     * Null until InitSound succeeds, and null again after UninitSound releases it.
     */
    public AudioTrack mAudioTrack;
    public Context mContext;
    public AudioManager mAudioManager;
    public AsyncPlayer mAsyncPlayer;
    /**
     * Bytes per sample: 2 for 16-bit PCM, 1 for 8-bit, and 0 for any other encoding. Multiplied by
     * mChannelCount it gives the frame size that WriteSound aligns to.
     */
    public int mSampleBytes;
    public int mChannelCount;
    /**
     * Track buffer size in bytes, chosen by InitSound; WriteSound pads each short write with zero
     * bytes up to this size.
     */
    public int min_buf_siz;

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

    /**
     * Only the AudioManager is fetched here and the track is created later by InitSound; the
     * callback objects are made once and kept for the life of this instance.
     */
    public AndroidSound(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) mContext
                .getSystemService(Context.AUDIO_SERVICE);

        init_sound = new InitSound();
        uninit_sound = new UninitSound();
        start_play_sound = new StartPlaySound();
        stop_play_sound = new StopPlaySound();
        write_sound = new WriteSound();
        flush_sound = new FlushSound();
        get_sound_stream_max_volume = new GetSoundStreamMaxVolume();
        get_sound_stream_volume = new GetSoundStreamVolume();
        set_sound_stream_volume = new SetSoundStreamVolume();
        play_path_sound = new PlayPathSound();
        stop_path_sound = new StopPathSound();

    }

    public class InitSound implements NativeCallback.InitSound {
        @Override
        public int callback(int sample_rate_in_hz, int audio_format, int channel_config) {
            // Returns 0 on success, -2 when the platform gives no minimum buffer size for this
            // format, and -3 when the AudioTrack constructor rejects the arguments.
            int ret = 0;
            // Releasing first means that calling InitSound again does not keep the previous track
            // alive.
            uninit_sound.callback();
            min_buf_siz = AudioTrack.getMinBufferSize(sample_rate_in_hz, channel_config, audio_format);
            if (AudioTrack.ERROR_BAD_VALUE == min_buf_siz || AudioTrack.ERROR == min_buf_siz) {
                ret = -2;
            } else {
                // The buffer is at least sample_rate_in_hz bytes. For example, at 8000 Hz with a
                // reported minimum of 4096 bytes the track gets an 8000-byte buffer, while a
                // larger minimum is kept as is.
                if (sample_rate_in_hz > min_buf_siz) {
                    min_buf_siz = sample_rate_in_hz;
                }
                try {
                    mAudioTrack = new AudioTrack(STREAM_TYPE, sample_rate_in_hz, channel_config, audio_format, min_buf_siz, AudioTrack.MODE_STREAM);
                } catch (java.lang.IllegalArgumentException iae) {
                    iae.printStackTrace();
                    // Returning here leaves mAudioTrack null, with mSampleBytes and mChannelCount
                    // still at the zeros UninitSound set.
                    return -3;
                }

                switch (audio_format) {
                    case AudioFormat.ENCODING_PCM_16BIT:
                        //one sample is 2 bytes
                        mSampleBytes = 2;
                        break;
                    case AudioFormat.ENCODING_PCM_8BIT:
                        //one sample is 1 byte
                        mSampleBytes = 1;
                        break;
                    // An encoding other than 8- or 16-bit PCM leaves the sample size at 0, so
                    // WriteSound then writes nothing to this track.
                    default:
                        mSampleBytes = 0;
                        break;
                }

                switch (channel_config) {
                    case AudioFormat.CHANNEL_OUT_MONO:
                        mChannelCount = 1; // one channel
                        break;
                    case AudioFormat.CHANNEL_OUT_STEREO:
                        mChannelCount = 2; // two channels
                        break;
                    // Any other channel mask is counted as one channel for frame alignment.
                    default:
                        mChannelCount = 1; // default mono channel
                        break;
                }
            }
            return ret;
        }
    }

    public class UninitSound implements NativeCallback.UninitSound {
        @Override
        public int callback() {
            //release audio track resource
            if (null != mAudioTrack) {
                mAudioTrack.release();
                mAudioTrack = null;
            }
            //clear the channel count and sample size
            mSampleBytes = 0;
            mChannelCount = 0;
            return 0;
        }
    }

    public class StartPlaySound implements NativeCallback.StartPlaySound {
        @Override
        public void callback() {
            mAudioTrack.play();
        }
    }

    public class StopPlaySound implements NativeCallback.StopPlaySound {
        @Override
        public void callback() {
            mAudioTrack.stop();
        }
    }

    public class WriteSound implements NativeCallback.WriteSound {
        @Override
        public int callback(Pointer audio_buf, int audio_buf_siz, int write_offset, int write_siz) {
            // Sums the byte counts the track reports for the audio and any padding. It writes
            // nothing and returns 0 when the frame size or the aligned size is 0.
            int retval = 0;
            int frame_bytes = mSampleBytes * mChannelCount;
            //align at "frame size" byte boundary
            int correct_size = frame_bytes > 0 ? (write_siz / frame_bytes) * frame_bytes : 0;

            if (correct_size > 0) {
                // write_siz bytes are copied out of native memory starting at write_offset, but
                // only the aligned prefix is passed to the track.
                retval += mAudioTrack.write(audio_buf.getByteArray(write_offset, write_siz), 0, correct_size);

                // pad with silence up to the minimum buffer size
                if (correct_size < min_buf_siz) {
                    // For example, with min_buf_siz 8000 and 1020 bytes written, 6980 zero bytes
                    // follow.
                    byte[] empty_data = new byte[min_buf_siz - correct_size];
                    retval += mAudioTrack.write(empty_data, 0, min_buf_siz - correct_size);
                }
            }

            return retval;
        }
    }

    public class FlushSound implements NativeCallback.FlushSound {
        @Override
        public void callback() {
            mAudioTrack.flush();
        }
    }

    public class GetSoundStreamMaxVolume implements NativeCallback.GetSoundStreamMaxVolume {
        @Override
        public int callback() {
            return mAudioManager.getStreamMaxVolume(STREAM_TYPE);
        }
    }

    public class GetSoundStreamVolume implements NativeCallback.GetSoundStreamVolume {
        @Override
        public int callback() {
            return mAudioManager.getStreamVolume(STREAM_TYPE);
        }
    }

    public class SetSoundStreamVolume implements NativeCallback.SetSoundStreamVolume {
        @Override
        public void callback(int index) {
            // A flags value of 0 changes the music stream volume without showing the system volume
            // UI or playing a sound.
            mAudioManager.setStreamVolume(STREAM_TYPE, index, 0);
        }
    }

    public class PlayPathSound implements NativeCallback.PlayPathSound {
        @Override
        public void callback(String path) {
            // One AsyncPlayer is created on first use and reused for every later path.
            if (null == mAsyncPlayer) {
                mAsyncPlayer = new AsyncPlayer("");
            }

            File file = new File(path);
            // The false argument plays the file once without looping, on the music stream.
            mAsyncPlayer.play(mContext, Uri.fromFile(file), false, STREAM_TYPE);
        }
    }

    public class StopPathSound implements NativeCallback.StopPathSound {
        @Override
        public void callback() {
            // Does nothing when no file has ever been played.
            if (null != mAsyncPlayer) {
                mAsyncPlayer.stop();
            }
        }
    }
}
