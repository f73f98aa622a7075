/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.ly.teacher.lyteacher;

public class DataBindingInfo {

}
