/*
 * Integer ids for binding variables, numbered from 0; addressInfo and AddressInfo get separate
 * ids.
 */
package com.zb.yuepin;

public class BR {
  public static final int _all = 0;

  public static final int addressInfo = 1;

  public static final int viewHolder = 2;

  public static final int itemEventHandler = 3;

  public static final int model = 4;

  public static final int AddressInfo = 5;
}
