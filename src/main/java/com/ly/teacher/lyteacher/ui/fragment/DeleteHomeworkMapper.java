package com.ly.teacher.lyteacher.ui.fragment;

import com.ly.teacher.lyteacher.bean.DeleteHomeworkBean;

import io.reactivex.functions.Function;

/**
 * Stateless, so the single INSTANCE is shared. apply returns the same object.
 */
public final class DeleteHomeworkMapper implements Function {
  public static final DeleteHomeworkMapper INSTANCE = new DeleteHomeworkMapper();

  private DeleteHomeworkMapper() {}

  @Override
  public final Object apply(Object o) throws Exception {
    // Input that is not a DeleteHomeworkBean throws ClassCastException.
    return (DeleteHomeworkBean) o;
  }
}
