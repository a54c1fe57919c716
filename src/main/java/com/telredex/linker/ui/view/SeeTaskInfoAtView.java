/*
 * Callback for a task screen, which receives a task's products, its files, and the files of one
 * product within a task, each as a list.
 */
package com.telredex.linker.ui.view;

import com.telredex.linker.model.response.FileBytaskIdAndProductIdReponse;
import com.telredex.linker.model.response.TaskFileResponse;
import com.telredex.linker.model.response.TaskProductResponse;

import java.util.List;

/**
 * A task's products and files.
 */
public interface SeeTaskInfoAtView {
    void getTaskProductList(List<TaskProductResponse.Data> list);

    void getTaskFile(List<TaskFileResponse.Data> list);

    void getFeekPruductFileBytaskIdAndProductId(List<FileBytaskIdAndProductIdReponse.FileList> fileList);
}
