/*
 * Integer ids for binding variables, turned back into names by DataBinderMapperImpl.
 */
package com.dalnolor.periodcalender;

public class BR {
  public static final int _all = 0;

  public static final int carrosselText = 1;
}
