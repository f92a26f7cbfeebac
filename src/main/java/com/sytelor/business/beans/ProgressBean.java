/*
 * Declares a class with no fields or methods of its own.
 */
package com.sytelor.business.beans;

public class ProgressBean {
}
