package com.ly.teacher.lyteacher.bean;

/**
 * Posted after a phone number was bound; carries no data.
 */
public class BindPhoneEvent {
}
