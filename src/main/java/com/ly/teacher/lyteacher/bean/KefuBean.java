/*
 * Empty base type that lets KefuBean1 and KefuBean2 share one declared type.
 */
package com.ly.teacher.lyteacher.bean;

public class KefuBean {
}
