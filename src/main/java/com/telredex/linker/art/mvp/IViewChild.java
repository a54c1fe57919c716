package com.telredex.linker.art.mvp;

/**
 * An {@link IView} that only needs handleMessage; loading and messages do nothing by default.
 */
public interface IViewChild extends IView {

    @Override
    default void showLoading() {
    }

    @Override
    default void hideLoading() {
    }

    @Override
    default void showMessage(String message) {
    }
}
