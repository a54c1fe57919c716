/*
 * Collects one task's feedback in memory: summary and feedback text, photo lists grouped by
 * category with their addresses and file names, delivery counts, competitor details and two
 * LayoutItemBean lists. It holds no logic; each field has a plain getter and setter that store and
 * return the value as given. List getters therefore hand back the same list object a caller passed
 * in, and later changes to that list show in the bean. Fields never set stay null, or 0 and false
 * for the primitives.
 */
package com.telredex.linker.ui.activity_.task.bean;

import java.util.List;

public class FeedbackToBackstageBean {

    /**
     * taskId is a String, as in TaskDetail: a sample id such as 20191231152226 is larger than
     * int's maximum of 2147483647.
     */
    private String taskId;
    /**
     * Plain int with no range check here; it reads 0 until set.
     */
    private int companyType;
    private String feedbackId;//自添加的随机id
    private String sumUp;//访客实得到的总结
    private String feedback;
    /**
     * layoutPicList and layoutSummaryList share the element type LayoutItemBean but are set and
     * read separately.
     */
    private List<LayoutItemBean> layoutPicList;//陈列
    /**
     * fxsPic is a single String, unlike the photo lists next to it.
     */
    private String fxsPic;
    /**
     * Each photo category has three lists: pictures, addresses and file names. Nothing in this
     * class keeps them the same length or order, so code that fills one must keep the others
     * consistent itself.
     */
    private List<String> paimianPicList;//排面
    private List<String> popPicList;//POP
    private List<String> beizhuPicList;//备注
    private List<String> paimianPicAddressList;//排面图片所在地址
    private List<String> popPicAddressList;//POP图片所在地址
    private List<String> beizhuPicAddressList;//备注图片所在地址

    private List<String> paimianFileNameList;//排面图片名
    private List<String> popFileNameList;//POP图片名
    private List<String> beizhuFileNameList;//备注图片名
    /**
     * The three delivery counts are Strings, so this class accepts any text, including empty or
     * non-numeric values; parsing is left to whoever reads them.
     */
    private String productNum;//商品配送优惠码
    private String salesNum;//商品配送销售套数
    private String jhNum;//商品配送进货套数

    private String jpName;//竞品信息标题

    /**
     * Price is also a String, and no number format is checked here.
     */
    private String jpPrice;//竞品信息价格
    private String jpDes;//竞品信息描述
    private List<String> jpPicList;//竞品图片list
    /**
     * Only stores the path; nothing here reads or checks the file.
     */
    private String filePathtoJson;//拍照得到图片存放的本地路径
    private List<String> jpPicNameList;//竞品图片名
    /**
     * Defaults to false until setYiBao is called. The accessor pair drops the field's is prefix,
     * as JavaBeans naming does for booleans.
     */
    private boolean isYiBao;//出差供应商是否选中壹宝
    private List<LayoutItemBean> layoutSummaryList;//订单模式

    public boolean isYiBao() {
        return isYiBao;
    }

    public void setYiBao(boolean yiBao) {
        isYiBao = yiBao;
    }

    public List<String> getJpPicNameList() {
        return jpPicNameList;
    }

    public void setJpPicNameList(List<String> jpPicNameList) {
        this.jpPicNameList = jpPicNameList;
    }

    public List<LayoutItemBean> getLayoutSummaryList() {
        return layoutSummaryList;
    }

    public void setLayoutSummaryList(List<LayoutItemBean> layoutSummaryList) {
        this.layoutSummaryList = layoutSummaryList;
    }

    public String getJpName() {
        return jpName;
    }

    public void setJpName(String jpName) {
        this.jpName = jpName;
    }

    public String getJpPrice() {
        return jpPrice;
    }

    public void setJpPrice(String jpPrice) {
        this.jpPrice = jpPrice;
    }

    public String getJpDes() {
        return jpDes;
    }

    public void setJpDes(String jpDes) {
        this.jpDes = jpDes;
    }

    public List<String> getJpPicList() {
        return jpPicList;
    }

    public void setJpPicList(List<String> jpPicList) {
        this.jpPicList = jpPicList;
    }

    public String getFilePathtoJson() {
        return filePathtoJson;
    }

    public void setFilePathtoJson(String filePathtoJson) {
        this.filePathtoJson = filePathtoJson;
    }

    public String getFxsPic() {
        return fxsPic;
    }

    public void setFxsPic(String fxsPic) {
        this.fxsPic = fxsPic;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    public String getJhNum() {
        return jhNum;
    }

    public void setJhNum(String jhNum) {
        this.jhNum = jhNum;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so callers that iterate it
     * should check for null first.
     */
    public List<String> getPaimianPicList() {
        return paimianPicList;
    }

    public void setPaimianPicList(List<String> paimianPicList) {
        this.paimianPicList = paimianPicList;
    }

    public List<String> getPopPicList() {
        return popPicList;
    }

    public void setPopPicList(List<String> popPicList) {
        this.popPicList = popPicList;
    }

    public List<String> getBeizhuPicList() {
        return beizhuPicList;
    }

    public void setBeizhuPicList(List<String> beizhuPicList) {
        this.beizhuPicList = beizhuPicList;
    }

    public List<String> getPaimianPicAddressList() {
        return paimianPicAddressList;
    }

    public void setPaimianPicAddressList(List<String> paimianPicAddressList) {
        this.paimianPicAddressList = paimianPicAddressList;
    }

    public List<String> getPopPicAddressList() {
        return popPicAddressList;
    }

    public void setPopPicAddressList(List<String> popPicAddressList) {
        this.popPicAddressList = popPicAddressList;
    }

    public List<String> getBeizhuPicAddressList() {
        return beizhuPicAddressList;
    }

    public void setBeizhuPicAddressList(List<String> beizhuPicAddressList) {
        this.beizhuPicAddressList = beizhuPicAddressList;
    }

    public List<String> getPaimianFileNameList() {
        return paimianFileNameList;
    }

    public void setPaimianFileNameList(List<String> paimianFileNameList) {
        this.paimianFileNameList = paimianFileNameList;
    }

    public List<String> getPopFileNameList() {
        return popFileNameList;
    }

    public void setPopFileNameList(List<String> popFileNameList) {
        this.popFileNameList = popFileNameList;
    }

    public List<String> getBeizhuFileNameList() {
        return beizhuFileNameList;
    }

    public void setBeizhuFileNameList(List<String> beizhuFileNameList) {
        this.beizhuFileNameList = beizhuFileNameList;
    }

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getSumUp() {
        return sumUp;
    }

    public void setSumUp(String sumUp) {
        this.sumUp = sumUp;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    /**
     * May return null. An empty list and an unset one differ here, since no default list is ever
     * created.
     */
    public List<LayoutItemBean> getLayoutPicList() {
        return layoutPicList;
    }

    public void setLayoutPicList(List<LayoutItemBean> layoutPicList) {
        this.layoutPicList = layoutPicList;
    }
}
