package com.ly.teacher.lyteacher.utils;

/**
 * One network check for NetworkUtils.ping: the host, how many tries, the timeout of each try in
 * seconds, and a log of the tries. getTag gives the average time as "742ms", or "" when no try
 * got through.
 */
public class TextSegment {
    final String host;
    final int count;
    final int timeoutSeconds;
    final StringBuffer log;
    volatile String tag = "";

    public TextSegment(String host, int count, int timeoutSeconds, StringBuffer log) {
        this.host = host;
        this.count = count;
        this.timeoutSeconds = timeoutSeconds;
        this.log = log;
    }

    public String getTag() {
        return tag;
    }
}
