/*
 * Holds a MetaBean with a success string and a list of Data entries, each a label paired with a
 * value.
 */
package com.telredex.linker.model.response;

import java.util.List;

public class FileLabelResponse {
    private MetaBean meta;
    private List<Data> data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Same two fields as DictByKeyResponse.Data and TitleDictResopnse.Data, yet a separate type,
     * so items cannot pass between those responses without copying.
     */
    public static class Data {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class MetaBean {
        private String success;

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }
    }
}
