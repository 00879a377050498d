/*
 * One class serves as a skin-option factory, a clock and a guide callback, and also holds static
 * helpers. Nine shared instances are exposed as constants. The helpers read a long from a string
 * map with a sentinel for failure, round dp to pixels and wrap an index by a size. requireOption
 * supplies an option only for item 1. onShown records in KvStore that the footer pull-up hint was
 * shown.
 */
package app.cast.media;

import android.content.res.Resources;

import java.util.Map;

import app.util2.Clock;
import app.util3.KvStore;
import cast.internal.AppUtils;
import guide.GuideCallback;
import org.alee.component.skin.service.IOptionFactory;
import org.alee.component.skin.service.IThemeSkinOption;

/**
 * 用于新建 {@see IThemeSkinOption} 的工厂方法。
 */
public final class ThemeOptionFactory implements IOptionFactory, Clock, GuideCallback {
  public static final ThemeOptionFactory ALPHA = new ThemeOptionFactory();
  public static final ThemeOptionFactory BETA = new ThemeOptionFactory();
  public static final ThemeOptionFactory GAMMA = new ThemeOptionFactory();
  public static final ThemeOptionFactory DELTA = new ThemeOptionFactory();
  public static final ThemeOptionFactory EPSILON = new ThemeOptionFactory();
  public static final ThemeOptionFactory ZETA = new ThemeOptionFactory();
  public static final ThemeOptionFactory ETA = new ThemeOptionFactory();
  public static final ThemeOptionFactory THETA = new ThemeOptionFactory();
  public static final ThemeOptionFactory IOTA = new ThemeOptionFactory();

  /**
   * 读取映射中的长整型值；缺失或格式错误时返回未设置标记值。
   */
  public static long parseLongOrUnset(Map map, String key) {
    try {
      String value = (String) map.get(key);
      if (value != null) {
        return Long.parseLong(value);
      }
    } catch (NumberFormatException ignored) {
    }
    // The sentinel is Long.MIN_VALUE + 1. It is returned for a missing key, a null value or
    // unparsable text such as "12x".
    return -9223372036854775807L;
  }

  /**
   * dp 转换为像素，四舍五入。
   */
  public static int dpToPx(float dp) {
    // Adding 0.5 before truncating rounds positive results to the nearest pixel; for example, 10dp
    // at density 2.625 gives 26.25 + 0.5, which becomes 26.
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
  }

  /**
   * 取模并修正一次负数下标；size 为 0 时返回 0。
   */
  public static int wrapIndex(int index, int size) {
    if (size == 0) {
      return 0;
    }
    // Only one size is added, so -1 with size 5 gives 4 and 7 gives 2, but -7 gives -2.
    return (index + size) % size;
  }

  /**
   * 返回默认推荐使用的主题ID。
   */
  @Override
  public int defaultTheme() {
    return 0;
  }

  @Override
  public IThemeSkinOption requireOption(int itemId) {
    // Any item id other than 1 gets null.
    switch (itemId) {
      case 1: {
        return new AppUtils();
      }
    }
    return null;
  }

  /**
   * 记录底部上拉提示已展示。
   */
  @Override
  public void onShown() {
    KvStore.put("FOOTER_PULL_UP_SHOWED", Boolean.TRUE);
  }

  /**
   * Removal of the guide needs no action.
   */
  @Override
  public void onRemoved() {
  }

  @Override
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
