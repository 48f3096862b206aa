/*
 * Starts the game's MIDlet once per JVM, in the emulator's headless mode, the first time any test
 * touches this class. A proxy in front of the emulator records page requests and exits and does
 * not carry the exits out, so the single MIDlet survives for later tests. Input methods post key
 * and pointer events, then wait for the event queue to drain. waitFor polls game state, menu and
 * play walk to known screens, and get and set reach private fields.
 */
package com.selneVia;

import static org.junit.Assert.fail;

import com.game.Midlet;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.app.Headless;

/** Runs the MIDlet once per JVM in MicroEmulator's Headless mode and drives it through the host. */
public class Host {

    public static final List<String> platformRequests = new Vector<String>();
    public static final List<Object> destroyed = new Vector<Object>();
    public static final Midlet midlet;

    static {
        // The manifest serves as the descriptor, so the MIDlet's application properties come from
        // the built manifest.
        Headless.main(new String[] {"--usesystemclassloader", "--propertiesjad", "target/classes/META-INF/MANIFEST.MF", "com.game.Midlet"});
        final MicroEmulator host = MIDletBridge.getMicroEmulator();
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(Host.class.getClassLoader(),
                new Class[] {MicroEmulator.class}, (proxy, method, args) -> {
                    if (method.getName().equals("platformRequest")) {
                        // The request is recorded and then still passed on to the real emulator
                        // below.
                        platformRequests.add((String) args[0]);
                    } else if (method.getName().equals("notifyDestroyed")) {
                        destroyed.add(args[0]);
                        // The call is swallowed, so the emulator does not tear the MIDlet down;
                        // the recorded argument is the MIDlet's context.
                        return null;
                    } else if (method.getName().equals("destroyMIDletContext")) {
                        return null;
                    }
                    return method.invoke(host, args);
                }));
        midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
    }

    public static DisplayAccess display() {
        //the host keeps one MIDlet per JVM: an exit is recorded, not carried out, and the MIDlet goes on for the other tests
        if (MIDletBridge.getMIDletContext(midlet) == null) {
            // This needs at least one recorded exit, because the list's last entry is the context
            // put back.
            MIDletBridge.registerMIDletContext((MIDletContext) destroyed.get(destroyed.size() - 1));
        }
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    public static Displayable current() {
        return display().getCurrent();
    }

    /** The host queues input; this waits until what went before has been handled. */
    public static void settle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        display().getDisplay().callSerially(done::countDown);
        // After five seconds it returns whether or not the queue has drained.
        done.await(5, TimeUnit.SECONDS);
    }

    public static void press(int keyCode) throws InterruptedException {
        display().keyPressed(keyCode);
        settle();
    }

    public static void release(int keyCode) throws InterruptedException {
        display().keyReleased(keyCode);
        settle();
    }

    public static void key(int keyCode) throws InterruptedException {
        press(keyCode);
        release(keyCode);
    }

    public static void touch(int x, int y) throws InterruptedException {
        // Both halves of the touch are sent before a single settle.
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        settle();
    }

    /** Polls for up to ten seconds. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // A condition that is already true returns at once; on timeout, fail throws an
        // AssertionError.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** The menu screen, from wherever the game stands: any key past the loading screen, the right soft key elsewhere. */
    public static MainCanvas menu() throws Exception {
        waitFor("the menu", () -> {
            Displayable d = current();
            if (d instanceof MainCanvas && ((MainCanvas) d).screen == ((MainCanvas) d).menuSreen) {
                return true;
            }
            // The condition itself sends one key per poll, with a pause, so each failed check
            // moves one screen closer to the menu.
            key(d instanceof LoadingCanvas ? Constants.HASH_KEY : Constants.RIGHT_SOFT_KEY);
            Thread.sleep(100);
            return false;
        });
        return (MainCanvas) current();
    }

    /** Menu item 1: a new game. */
    public static void play() throws Exception {
        menu();
        for (int i = 0; i < 4; i++) {
            // Four left presses reach item 0 from any position, because the selection stops at the
            // left end.
            key(Constants.LEFT_KEY);
        }
        key(Constants.OK_KEY);
        waitFor("the game", () -> current() == midlet.canvas);
    }

    public static Object get(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses, and
        // setAccessible opens private fields.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    public static void set(Object o, String name, Object value) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }
}
