/*
 * Stand-in for the smapps ad SDK: an ad service is not rebuilt here, and this
 * stand-in serves no ads. The observer is told to go on at once.
 */
package smapps;

public interface FullScreenAdsObserver {

    void startMainApp();

    void ExisMainApp();
}
