/*
 * Stand-in for the Testin crash agent's TestinUncaughtExceptionHandler (com.testin.agent, not
 * served by any registry): the app's callback after a crash has been reported.
 */
package com.testin.agent;

public interface TestinUncaughtExceptionHandler {
	void testinUncaughtException();
}
