package com.sytelor.business.ui.home.bean;

public class StockOrderBean {
}
