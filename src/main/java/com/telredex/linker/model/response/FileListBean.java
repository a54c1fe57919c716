/*
 * Declares an empty class; SelectFileResponse.DataBean keeps a list of it.
 */
package com.telredex.linker.model.response;

public class FileListBean {
}
