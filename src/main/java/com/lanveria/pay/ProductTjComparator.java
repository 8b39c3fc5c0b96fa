package com.lanveria.pay;

import java.util.Comparator;
import java.util.Map;

import com.lanveria.common.utils.ScreenUtils;

/**
 * Orders maps by their productTj value, highest first; equal values compare as 0.
 */
public class ProductTjComparator implements Comparator {

  /**
   * 把productTj按"/"切割成int数组
   */

  private int[] splitPair(String productTj) {
    // Stays null when the text has no '/' or a part fails to parse.
    int[] tjs = new int[2];
    try {
      String[] cjTipStrings = productTj.split("/");
      tjs[0] = ScreenUtils.getInt(cjTipStrings[0]);
      tjs[1] = ScreenUtils.getInt(cjTipStrings[1]);
    } catch (Exception e) {
      tjs = null;
    }
    return tjs;
  }

  public int compareProductTj(Map map1, Map map2) {
    // Spaces and '-' are stripped. When both values are "a/b" pairs they compare part by part;
    // otherwise '/' is also stripped and the rest read as one number. A missing key becomes the text "null".
    String productTj = String.valueOf(map1.get("productTj")).replace(" ", "").replace("-", "");
    String productTj2 = String.valueOf(map2.get("productTj")).replace(" ", "").replace("-", "");
    int[] pair1 = splitPair(productTj);
    int[] pair2 = splitPair(productTj2);
    if (pair1 != null && pair2 != null) {
      for (int i = 0; i < 2; i++) {
        if (pair1[i] != pair2[i]) {
          return pair1[i] > pair2[i] ? -1 : 1;
        }
      }
      return 0;
    }
    int productTj1 = ScreenUtils.getInt(productTj.replace("/", ""));
    int productTj_ = ScreenUtils.getInt(productTj2.replace("/", ""));
    if (productTj1 > productTj_) {
      return -1;
    } else if (productTj1 == productTj_) {
      return 0;
    } else {
      return 1;
    }
  }

  @Override
  public int compare(Object object1, Object object2) {
    Map map1 = (Map) object1;
    Map map2 = (Map) object2;
    return compareProductTj(map1, map2);
  }
}
