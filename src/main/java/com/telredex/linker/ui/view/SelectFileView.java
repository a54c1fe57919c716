package com.telredex.linker.ui.view;

import com.telredex.linker.utils.bean.File;

import java.util.List;

/**
 * Files of a product, page by page.
 */
public interface SelectFileView {
    void getProductFileList(List<File> files, boolean hasMore);
}
