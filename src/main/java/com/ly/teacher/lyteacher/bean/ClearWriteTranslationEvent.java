/*
 * An empty type with no fields or methods; its instances carry no data.
 */
package com.ly.teacher.lyteacher.bean;

public class ClearWriteTranslationEvent {
}
