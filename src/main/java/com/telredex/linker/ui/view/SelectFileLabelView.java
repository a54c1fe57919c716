package com.telredex.linker.ui.view;

import com.telredex.linker.model.response.FileLabelResponse;
import com.telredex.linker.model.response.FileListBean;

import java.util.List;

/**
 * File labels of a product and its files.
 */
public interface SelectFileLabelView {
    void getFileLableList(List<FileLabelResponse.Data> labels);

    void getProductFileList(List<FileListBean> fileList);
}
