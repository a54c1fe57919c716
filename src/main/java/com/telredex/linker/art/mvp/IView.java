package com.telredex.linker.art.mvp;

import androidx.annotation.NonNull;

/**
 * The view side of the MVP pair: presenters fill a {@link Message} and hand it back here.
 */
public interface IView {

    void showLoading();

    void hideLoading();

    void showMessage(@NonNull String message);

    void handleMessage(@NonNull Message message);
}
