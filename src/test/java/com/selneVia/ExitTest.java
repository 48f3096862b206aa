/*
 * From the menu, five right presses reach the last item, and OK there must record exactly one exit
 * with the host.
 */
package com.selneVia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExitTest {

    @Test
    public void exitDestroysTheMidletAndTellsTheHost() throws Exception {
        Host.menu();
        int destroyed = Host.destroyed.size();
        for (int i = 0; i < 5; i++) {
            Host.key(Constants.RIGHT_KEY);
        }
        Host.key(Constants.OK_KEY);
        assertEquals(destroyed + 1, Host.destroyed.size());
    }
}
