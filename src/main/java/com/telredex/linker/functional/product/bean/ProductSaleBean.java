package com.telredex.linker.functional.product.bean;

public class ProductSaleBean {
}
