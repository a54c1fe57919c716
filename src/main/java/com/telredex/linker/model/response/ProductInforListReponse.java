/*
 * Wraps one empty nested static class, ProductDetailInfoList; neither class has fields.
 */
package com.telredex.linker.model.response;

public class ProductInforListReponse {

    public static class ProductDetailInfoList {
    }
}
