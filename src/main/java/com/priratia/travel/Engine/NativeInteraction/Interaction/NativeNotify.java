/*
 * Forwards each integer message posted from native code to the MEListener given at construction.
 */
package com.priratia.travel.Engine.NativeInteraction.Interaction;

import com.priratia.travel.Engine.NativeInteraction.MEListener;

public class NativeNotify implements NativeCallback.PostME {
    private MEListener m_listener;

    public NativeNotify(MEListener listener) {
        m_listener = listener;
    }

    @Override
    public void callback(int msg) {
        m_listener.OnReceiveME(msg);
    }
}
