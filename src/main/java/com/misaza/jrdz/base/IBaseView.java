/*
 * Callbacks a presenter can call on its view for loading, errors, retry and messages.
 */
package com.misaza.jrdz.base;

public interface IBaseView {
    void showLoading();

    void hideLoading();

    void showServerErrorView();

    void showRetryView();

    void showFailedError(String message);

    void showMessageToast(String msg);



}
