/*
 * A response envelope: meta holds a success flag, a message and an integer code, and data holds a
 * flat set of named settings, every one stored as a string. Nothing in the class ties the two
 * parts together, so any check of meta before reading data is left to the caller. Getters return
 * exactly what was set, or null if a field was never set. Setters store values without validation
 * or conversion.
 */
package com.telredex.linker.ui.activity_.main.gson;

public class SettingDatas {


    /**
     * Status part of the envelope, null until set.
     */
    private MetaBean meta;
    /**
     * Settings part of the envelope, null until set; its fields are independent of meta.
     */
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The boolean, text and number describing the outcome of the response.
     */
    public static class MetaBean {

        /**
         * False by default on a fresh instance, so an unset meta reads as not successful.
         */
        private boolean success;
        private String message;
        /**
         * An int, so it reads 0 when never set.
         */
        private int code;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * Every setting below is a String, even those whose names suggest a distance, time or switch,
     * so any numeric or boolean use needs parsing that copes with null or non-numeric text.
     */
    public static class DataBean {

        /**
         * The one sign-out setting named as conditions rather than as a per-type time.
         */
        private String same_org_sign_out_conditions;
        /**
         * Six sign-out time settings, one per suffix; sign_distance_publicity is declared among
         * them but belongs to the sign_distance_ group by name.
         */
        private String same_org_sign_out_time_brand;
        private String same_org_sign_out_time_clinic;
        private String sign_distance_publicity;
        private String same_org_sign_out_time_distributor;
        private String same_org_sign_out_time_pharmacy;
        private String same_org_sign_out_time_hospital;
        private String same_org_sign_out_time_individual;
        /**
         * Sign distance settings, one per suffix; each is read and written through its own getter
         * and setter, with no shared default.
         */
        private String sign_distance_clinic;
        private String sign_distance_distributor;
        private String sign_distance_hospital;
        private String sign_distance_pharmacy;
        private String sign_distance_individual;
        private String sign_distance_market;
        private String sign_distance_training;
        private String sign_distance_activity;
        private String sign_distance_department;
        private String sign_distance_cityclub;
        /**
         * Two picture-selection distance settings, one general and one with the activity suffix,
         * held separately.
         */
        private String sign_select_pic_distance;
        private String sign_select_pic_distance_activity;
        /**
         * Customer update and add settings, kept as text like the rest.
         */
        private String app_customer_update;
        private String app_customer_add;
        /**
         * Seven app_task_visit_ settings, one per suffix, each independent of the matching
         * sign_distance_ setting.
         */
        private String app_task_visit_manufact;
        private String app_task_visit_distributor;
        private String app_task_visit_pharmacy;
        private String app_task_visit_hospital;
        private String app_task_visit_clinic;
        private String app_task_visit_individual;
        private String app_task_visit_market;
        /**
         * Two auth settings, one with user and one with cus in its name.
         */
        private String app_user_auth_on;
        private String app_cus_auth_on;
        /**
         * Declared after the auth pair but read and written through the first accessor pair below.
         */
        private String app_customer_update_verify;
        /**
         * Last field declared, but its accessors come first in the class.
         */
        private String task_products_progress_on;

        /**
         * Returns the raw string; callers decide how it is interpreted, and null means it was
         * never set.
         */
        public String getTask_products_progress_on() {
            return task_products_progress_on;
        }

        public void setTask_products_progress_on(String task_products_progress_on) {
            this.task_products_progress_on = task_products_progress_on;
        }

        /**
         * Same rule as every getter here: the stored text is returned unchanged, with no trimming
         * or default.
         */
        public String getApp_customer_update_verify() {
            return app_customer_update_verify;
        }

        public void setApp_customer_update_verify(String app_customer_update_verify) {
            this.app_customer_update_verify = app_customer_update_verify;
        }

        /**
         * Pairs with the per-type sign-out times below; the class keeps no link between them, so
         * any combination of these values is decided elsewhere.
         */
        public String getSame_org_sign_out_conditions() {
            return same_org_sign_out_conditions;
        }

        public void setSame_org_sign_out_conditions(String same_org_sign_out_conditions) {
            this.same_org_sign_out_conditions = same_org_sign_out_conditions;
        }

        /**
         * Each per-type sign-out time has its own accessor pair; no shared fallback is applied
         * when one is missing.
         */
        public String getSame_org_sign_out_time_brand() {
            return same_org_sign_out_time_brand;
        }

        public void setSame_org_sign_out_time_brand(String same_org_sign_out_time_brand) {
            this.same_org_sign_out_time_brand = same_org_sign_out_time_brand;
        }

        public String getSame_org_sign_out_time_clinic() {
            return same_org_sign_out_time_clinic;
        }

        public void setSame_org_sign_out_time_clinic(String same_org_sign_out_time_clinic) {
            this.same_org_sign_out_time_clinic = same_org_sign_out_time_clinic;
        }

        /**
         * Accessors for the publicity distance sit among the sign-out time accessors, matching
         * where the field is declared.
         */
        public String getSign_distance_publicity() {
            return sign_distance_publicity;
        }

        public void setSign_distance_publicity(String sign_distance_publicity) {
            this.sign_distance_publicity = sign_distance_publicity;
        }

        public String getSame_org_sign_out_time_distributor() {
            return same_org_sign_out_time_distributor;
        }

        public void setSame_org_sign_out_time_distributor(String same_org_sign_out_time_distributor) {
            this.same_org_sign_out_time_distributor = same_org_sign_out_time_distributor;
        }

        public String getSame_org_sign_out_time_pharmacy() {
            return same_org_sign_out_time_pharmacy;
        }

        public void setSame_org_sign_out_time_pharmacy(String same_org_sign_out_time_pharmacy) {
            this.same_org_sign_out_time_pharmacy = same_org_sign_out_time_pharmacy;
        }

        public String getSame_org_sign_out_time_hospital() {
            return same_org_sign_out_time_hospital;
        }

        public void setSame_org_sign_out_time_hospital(String same_org_sign_out_time_hospital) {
            this.same_org_sign_out_time_hospital = same_org_sign_out_time_hospital;
        }

        public String getSame_org_sign_out_time_individual() {
            return same_org_sign_out_time_individual;
        }

        public void setSame_org_sign_out_time_individual(String same_org_sign_out_time_individual) {
            this.same_org_sign_out_time_individual = same_org_sign_out_time_individual;
        }

        /**
         * The sign_distance_ getters return text, so a comparison against a measured distance must
         * parse the value first.
         */
        public String getSign_distance_clinic() {
            return sign_distance_clinic;
        }

        public void setSign_distance_clinic(String sign_distance_clinic) {
            this.sign_distance_clinic = sign_distance_clinic;
        }

        public String getSign_distance_distributor() {
            return sign_distance_distributor;
        }

        public void setSign_distance_distributor(String sign_distance_distributor) {
            this.sign_distance_distributor = sign_distance_distributor;
        }

        public String getSign_distance_hospital() {
            return sign_distance_hospital;
        }

        public void setSign_distance_hospital(String sign_distance_hospital) {
            this.sign_distance_hospital = sign_distance_hospital;
        }

        public String getSign_distance_pharmacy() {
            return sign_distance_pharmacy;
        }

        public void setSign_distance_pharmacy(String sign_distance_pharmacy) {
            this.sign_distance_pharmacy = sign_distance_pharmacy;
        }

        public String getSign_distance_individual() {
            return sign_distance_individual;
        }

        public void setSign_distance_individual(String sign_distance_individual) {
            this.sign_distance_individual = sign_distance_individual;
        }

        public String getSign_distance_market() {
            return sign_distance_market;
        }

        public void setSign_distance_market(String sign_distance_market) {
            this.sign_distance_market = sign_distance_market;
        }

        public String getSign_distance_training() {
            return sign_distance_training;
        }

        public void setSign_distance_training(String sign_distance_training) {
            this.sign_distance_training = sign_distance_training;
        }

        public String getSign_distance_activity() {
            return sign_distance_activity;
        }

        public void setSign_distance_activity(String sign_distance_activity) {
            this.sign_distance_activity = sign_distance_activity;
        }

        public String getSign_distance_department() {
            return sign_distance_department;
        }

        public void setSign_distance_department(String sign_distance_department) {
            this.sign_distance_department = sign_distance_department;
        }

        public String getSign_distance_cityclub() {
            return sign_distance_cityclub;
        }

        public void setSign_distance_cityclub(String sign_distance_cityclub) {
            this.sign_distance_cityclub = sign_distance_cityclub;
        }

        /**
         * The general picture distance; the activity variant is a separate field and is not
         * derived from this one.
         */
        public String getSign_select_pic_distance() {
            return sign_select_pic_distance;
        }

        public void setSign_select_pic_distance(String sign_select_pic_distance) {
            this.sign_select_pic_distance = sign_select_pic_distance;
        }

        public String getSign_select_pic_distance_activity() {
            return sign_select_pic_distance_activity;
        }

        public void setSign_select_pic_distance_activity(String sign_select_pic_distance_activity) {
            this.sign_select_pic_distance_activity = sign_select_pic_distance_activity;
        }

        /**
         * Customer update setting, separate from app_customer_update_verify, which has its own
         * accessors above.
         */
        public String getApp_customer_update() {
            return app_customer_update;
        }

        public void setApp_customer_update(String app_customer_update) {
            this.app_customer_update = app_customer_update;
        }

        public String getApp_customer_add() {
            return app_customer_add;
        }

        public void setApp_customer_add(String app_customer_add) {
            this.app_customer_add = app_customer_add;
        }

        /**
         * The app_task_visit_ getters, from manufact through market, are seven independent values,
         * with nothing making them agree with each other.
         */
        public String getApp_task_visit_manufact() {
            return app_task_visit_manufact;
        }

        public void setApp_task_visit_manufact(String app_task_visit_manufact) {
            this.app_task_visit_manufact = app_task_visit_manufact;
        }

        public String getApp_task_visit_distributor() {
            return app_task_visit_distributor;
        }

        public void setApp_task_visit_distributor(String app_task_visit_distributor) {
            this.app_task_visit_distributor = app_task_visit_distributor;
        }

        public String getApp_task_visit_pharmacy() {
            return app_task_visit_pharmacy;
        }

        public void setApp_task_visit_pharmacy(String app_task_visit_pharmacy) {
            this.app_task_visit_pharmacy = app_task_visit_pharmacy;
        }

        public String getApp_task_visit_hospital() {
            return app_task_visit_hospital;
        }

        public void setApp_task_visit_hospital(String app_task_visit_hospital) {
            this.app_task_visit_hospital = app_task_visit_hospital;
        }

        public String getApp_task_visit_clinic() {
            return app_task_visit_clinic;
        }

        public void setApp_task_visit_clinic(String app_task_visit_clinic) {
            this.app_task_visit_clinic = app_task_visit_clinic;
        }

        public String getApp_task_visit_individual() {
            return app_task_visit_individual;
        }

        public void setApp_task_visit_individual(String app_task_visit_individual) {
            this.app_task_visit_individual = app_task_visit_individual;
        }

        public String getApp_task_visit_market() {
            return app_task_visit_market;
        }

        public void setApp_task_visit_market(String app_task_visit_market) {
            this.app_task_visit_market = app_task_visit_market;
        }

        /**
         * Auth switches are strings, so a caller testing them must compare text, and a null value
         * must be handled explicitly.
         */
        public String getApp_user_auth_on() {
            return app_user_auth_on;
        }

        public void setApp_user_auth_on(String app_user_auth_on) {
            this.app_user_auth_on = app_user_auth_on;
        }

        /**
         * Last accessor pair; like every setter here, it accepts any string, including null.
         */
        public String getApp_cus_auth_on() {
            return app_cus_auth_on;
        }

        public void setApp_cus_auth_on(String app_cus_auth_on) {
            this.app_cus_auth_on = app_cus_auth_on;
        }
    }
}
