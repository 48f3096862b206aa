/*
 * Stand-in for the smapps ad SDK: an ad service is not rebuilt here, and this
 * stand-in serves no ads.
 */
package smapps;

public interface AdvertisementsListner {

    void advertisementsCallBack(int code);

    void doRepaint();
}
