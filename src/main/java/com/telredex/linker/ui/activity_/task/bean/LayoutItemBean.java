package com.telredex.linker.ui.activity_.task.bean;

import com.telredex.linker.ui.activity_.task.gson.SeeTaskPicBean;
import java.util.List;

public class LayoutItemBean {
    private String id;
    private List<String> picNameList;
    private List<String> picUrlList;
    private List<String> picIdList;
    private String summaryContent;
    private String sumpLabelId;
    private String sumpLabelName;
    private int fieldType;
    private List<SeeTaskPicBean> showPicList;
    private String picType;
    private String fieldName;
    private int isAlbum;
    private int picLimit;
    private String picColumn;
    private int isRequired;
    private int isEditable;
    private int choiceType;
    private List<PhotoConfigBean> albumConfig;
    private List<ChildlistBean> childlist;
    private String itemName;
    private String appUrl;
    private String type;
    private String imgUrl;
    private List<String> wingThread;
    private String keyName;
    private double positionInList;
    private String dictId;
    private boolean waterPhoto;
    private boolean gallery;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getPicNameList() {
        return picNameList;
    }

    public void setPicNameList(List<String> picNameList) {
        this.picNameList = picNameList;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public List<String> getPicIdList() {
        return picIdList;
    }

    public void setPicIdList(List<String> picIdList) {
        this.picIdList = picIdList;
    }

    public String getSummaryContent() {
        return summaryContent;
    }

    public void setSummaryContent(String summaryContent) {
        this.summaryContent = summaryContent;
    }

    public String getSumpLabelId() {
        return sumpLabelId;
    }

    public void setSumpLabelId(String sumpLabelId) {
        this.sumpLabelId = sumpLabelId;
    }

    public String getSumpLabelName() {
        return sumpLabelName;
    }

    public void setSumpLabelName(String sumpLabelName) {
        this.sumpLabelName = sumpLabelName;
    }

    public int getFieldType() {
        return fieldType;
    }

    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    public List<SeeTaskPicBean> getShowPicList() {
        return showPicList;
    }

    public void setShowPicList(List<SeeTaskPicBean> showPicList) {
        this.showPicList = showPicList;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public int getIsAlbum() {
        return isAlbum;
    }

    public void setIsAlbum(int isAlbum) {
        this.isAlbum = isAlbum;
    }

    public int getPicLimit() {
        return picLimit;
    }

    public void setPicLimit(int picLimit) {
        this.picLimit = picLimit;
    }

    public String getPicColumn() {
        return picColumn;
    }

    public void setPicColumn(String picColumn) {
        this.picColumn = picColumn;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public int getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(int isEditable) {
        this.isEditable = isEditable;
    }

    public int getChoiceType() {
        return choiceType;
    }

    public void setChoiceType(int choiceType) {
        this.choiceType = choiceType;
    }

    public List<PhotoConfigBean> getAlbumConfig() {
        return albumConfig;
    }

    public void setAlbumConfig(List<PhotoConfigBean> albumConfig) {
        this.albumConfig = albumConfig;
    }

    public List<ChildlistBean> getChildlist() {
        return childlist;
    }

    public void setChildlist(List<ChildlistBean> childlist) {
        this.childlist = childlist;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<String> getWingThread() {
        return wingThread;
    }

    public void setWingThread(List<String> wingThread) {
        this.wingThread = wingThread;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public double getPositionInList() {
        return positionInList;
    }

    public void setPositionInList(double positionInList) {
        this.positionInList = positionInList;
    }

    public String getDictId() {
        return dictId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public boolean isWaterPhoto() {
        return waterPhoto;
    }

    public void setWaterPhoto(boolean waterPhoto) {
        this.waterPhoto = waterPhoto;
    }

    public boolean isGallery() {
        return gallery;
    }

    public void setGallery(boolean gallery) {
        this.gallery = gallery;
    }

    public static class ChildlistBean {
        private String fieldName;
        private boolean checked;
        private String summaryType;
        private String dictId;

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getSummaryType() {
            return summaryType;
        }

        public void setSummaryType(String summaryType) {
            this.summaryType = summaryType;
        }

        public String getDictId() {
            return dictId;
        }

        public void setDictId(String dictId) {
            this.dictId = dictId;
        }
    }

}
