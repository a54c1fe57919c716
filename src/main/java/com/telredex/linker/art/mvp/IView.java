package com.telredex.linker.art.mvp;

/**
 * The view side of the MVP pair: presenters fill a {@link Message} and hand it back here.
 */
public interface IView {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void handleMessage(Message message);
}
