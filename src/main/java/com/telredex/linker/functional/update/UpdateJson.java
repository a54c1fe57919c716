package com.telredex.linker.functional.update;

/**
 * The reply of the update check: the offered version in "data".
 */
public class UpdateJson {
    private UpdateDBean data;

    public UpdateDBean getData() {
        return data;
    }
}
