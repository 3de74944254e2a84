/*
 * Gives each binding variable used in layouts an int id, which binding code passes when setting or
 * notifying that variable. DataBinderMapperImpl's InnerBrLookup maps the same ids back to these
 * names, so the two lists must stay identical.
 */
package com.norvidor.xingye;

/**
 * Binding variable ids, numbered in alphabetical order of the names; 0 stands for all of them.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int cityId = 2;

  public static final int date = 3;

  public static final int detailviewmodel = 4;

  public static final int hospital = 5;

  public static final int infoadapter = 6;

  public static final int isDingHe = 7;

  public static final int item = 8;

  public static final int oral = 9;

  public static final int photoAdapter = 10;

  public static final int problemcase = 11;

  public static final int pviewmodel = 12;

  public static final int requestManager = 13;

  public static final int response = 14;

  public static final int team = 15;

  public static final int topad = 16;

  public static final int viewModel = 17;

  /**
   * The ids run from 0 to 18 without gaps.
   */
  public static final int vm = 18;
}
