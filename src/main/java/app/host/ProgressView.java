/*
 * Contract for screens that can show and hide a progress indicator.
 */
package app.host;

public interface ProgressView {

    void hideProgress();

    void showProgress(int contextTag);

}
