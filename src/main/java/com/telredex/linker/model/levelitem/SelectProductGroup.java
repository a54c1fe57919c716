/*
 * A Serializable row for a product picker. It holds an id, a name, a factory, a spec string, a
 * file count, a checked flag and the attached FileListBean list. It only carries state through
 * getters and setters, and toString formats the fields for logging.
 */
package com.telredex.linker.model.levelitem;

import com.telredex.linker.model.response.FileListBean;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectProductGroup   implements Serializable {

    private String id;

    private String productName;

    /**
     * The file count is a string that defaults to "0". It is not derived from fileLists, so
     * setting one does not update the other.
     */
    private String fileNum = "0";

    private String productFactory;

    private String productGuige;

    /**
     * The row starts unchecked, and only setChecked changes this flag.
     */
    private boolean isChecked = false;

    /**
     * Declared as ArrayList rather than List. It is null until setFileLists stores the caller's
     * reference.
     */
    private ArrayList<FileListBean> fileLists;

    public String getProductGuige() {
        return productGuige;
    }

    public void setProductGuige(String productGuige) {
        this.productGuige = productGuige;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getFileNum() {
        return fileNum;
    }

    public void setFileNum(String fileNum) {
        this.fileNum = fileNum;
    }

    public String getProductFactory() {
        return productFactory;
    }

    public void setProductFactory(String productFactory) {
        this.productFactory = productFactory;
    }

    public ArrayList<FileListBean> getFileLists() {
        return fileLists;
    }

    public void setFileLists(ArrayList<FileListBean> fileLists) {
        this.fileLists = fileLists;
    }

    @Override
    public String toString() {
        // For id 7, name Pump, no file count set, factory A, unchecked and no files, this gives
        // SelectProductGroup{id='7', productName='Pump', fileNum='0', productFactory='A',
        // isChecked=false, fileLists=null}.
        return "SelectProductGroup{" +
                "id='" + id + '\'' +
                ", productName='" + productName + '\'' +
                ", fileNum='" + fileNum + '\'' +
                ", productFactory='" + productFactory + '\'' +
                ", isChecked=" + isChecked +
                ", fileLists=" + fileLists +
                '}';
    }
}
