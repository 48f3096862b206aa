/*
 * Checks startup: the settings are loaded, and the loading screen appears after the start call and
 * ignores an early OK. A later key then opens the menu.
 */
package com.selneVia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.ConfigValue;

import org.junit.Test;

public class StartTest {

    @Test
    public void theLoadingScreenIgnoresEarlyKeysThenAKeyOpensTheMenu() throws Exception {
        Host.waitFor("the host to create the MIDlet", () -> Host.current() != null);
        assertEquals(1, ConfigValue.SmIdint);
        //what the start ad calls once the MIDlet is created
        Host.midlet.startMainApp();
        long start = System.currentTimeMillis();
        Host.waitFor("the loading screen", () -> Host.current() instanceof LoadingCanvas);
        Host.key(Constants.OK_KEY);
        assertTrue(Host.current() instanceof LoadingCanvas);
        Host.menu();
        // Reaching the menu took more than three seconds from the start call.
        assertTrue(System.currentTimeMillis() - start > 3000);
    }
}
