package com.telredex.linker.network.bean;

import android.app.Activity;

/**
 * <pre>
 *     desc   : 请求过程中的一些方法
 * </pre>
 */
public interface ByDialogInterface {

    /**
     * Builds the ByDialog for the given activity.
     */
    ByDialog createDialog(Activity mActivity);
}
