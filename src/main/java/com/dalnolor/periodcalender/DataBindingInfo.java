/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalnolor.periodcalender;

public class DataBindingInfo {
}
