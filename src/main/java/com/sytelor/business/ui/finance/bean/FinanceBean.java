package com.sytelor.business.ui.finance.bean;

public class FinanceBean {
}
