/*
 * Entry point that wires the screens together and reads settings from the application descriptor.
 * Field initialisers create the Display handle and the MainCanvas first. The constructor then
 * loads the shared images into Res using that canvas's size, builds the game canvas, and reads
 * descriptor properties into ConfigValue. Only after that does it start the opening full-screen
 * ad, which needs the parsed id and path. Screen changes go through callGameCanvas, callMainCanvas
 * and startMainApp, each of which sets the current Displayable on the one Display.
 */
package com.game;

import com.selneVia.LoadingCanvas;
import com.selneVia.MainCanvas;
import com.selneVia.Res;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class Midlet extends MIDlet implements FullScreenAdsObserver {

    public GameCanvas canvas;
    Display dis = Display.getDisplay(this);
    public static String isRFWP = "Yes";
    MainCanvas mainCanvas = new MainCanvas(this);

    public Midlet() {
        // Res keeps its images in static fields, so the instance is not stored; mainCanvas must
        // already exist because Res reads its width and height.
        new Res(mainCanvas);
        canvas = new GameCanvas(this);
        readConfig();
        lunchAdd();
    }
    GetFullScreenAdd getFullScreenAdd;

    private void lunchAdd() {
        getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
        getFullScreenAdd.showAtStart();
    }

    public void midStop() {
        getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
        getFullScreenAdd.showAtEnd();
    }

    public void startApp() {
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    public void callGameCanvas() {
        dis.setCurrent(canvas);
    }

    public void callMainCanvas() {
        dis.setCurrent(mainCanvas);
    }

    private String ourHomePageURL;

    public void iOpenUrl(String URL) {
        System.out.println("iOpenUrl " + URL);
        // Empty strings and anything not starting with "http" fall back to the WWWD value stored
        // by readConfig.
        if (URL.length() == 0 || !URL.startsWith("http")) {
            URL = ourHomePageURL;
        }
        try {
            System.out.println("iOpenUrl " + URL);
            this.platformRequest(URL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readConfig() {
        try {
            ConfigValue.AppVer = "Version" + getAppProperty("MIDlet-Version");
            ConfigValue.VenderName = getAppProperty("MIDlet-Vendor");
            ConfigValue.AppNAme = getAppProperty("MIDlet-Name");

            ConfigValue.SmId = getAppProperty("SMID");
            ConfigValue.OnOffPath = getAppProperty("STATS");
            ConfigValue.isOFi = getAppProperty("IOF");
            ConfigValue.Zid = getAppProperty("ZID");
            ConfigValue.innerID = getAppProperty("IA-X-appID");
            ConfigValue.WwwPath = getAppProperty("WWWD");
            ourHomePageURL = ConfigValue.WwwPath;
            // getAppProperty returns null for a missing key, so parseInt throws and the catch
            // prints it; the assignments above it have already taken effect.
            ConfigValue.SmIdint = Integer.parseInt(ConfigValue.SmId);

        } catch (Exception e) {
            System.out.println(e);
        }
    }

    public void startMainApp() {
        LoadingCanvas ld = new LoadingCanvas(this, true);
        dis.setCurrent(ld);
    }

    public void ExisMainApp() {
        destroyApp(true);
    }

    /**
     * Returns true when microedition.platform contains both "Asha" and "50" anywhere in the
     * string; a null property gives false.
     */
    public static boolean isNokiaAsha501() {
        String model = System.getProperty("microedition.platform");
        return model != null
                && model.indexOf("50") != -1
                && model.indexOf("Asha") != -1;
    }
}
