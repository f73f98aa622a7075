/*
 * Holds one plurals resource ID, whose type byte is 0x0f.
 */
package com.ly.teacher.lyteacher;

public final class R$plurals {
  public static final int error_over_count = 0x7f0f0000;

  private R$plurals() {
  }
}
