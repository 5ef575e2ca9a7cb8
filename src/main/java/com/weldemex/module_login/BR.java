/*
 * _all is 0 and viewModel is 2; DataBinderMapperImpl turns these same ids back into their names.
 */
package com.weldemex.module_login;

/**
 * Ids of the data-binding variables of module_login's layouts; the same numbers as the other
 * modules' BR, so one id names one variable everywhere.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 2;
}
