/*
 * Receives an integer id; EngineNative passes implementations to NativeNotify.
 */
package com.priratia.travel.Engine.NativeInteraction;

public interface MEListener 
{
	public void OnReceiveME(int id);
}
