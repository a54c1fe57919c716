/*
 * Checked exception for server errors; the int constructor appends the code to the error_code
 * resource string.
 */
package com.telredex.linker.exception;

import com.telredex.linker.R;
import com.telredex.linker.utils.UIUtils;

public class ServerException extends Exception {

    public ServerException(String message){
        super(message);
    }
    public ServerException(int code){
        this(UIUtils.getString(R.string.error_code)+code);
    }
}
