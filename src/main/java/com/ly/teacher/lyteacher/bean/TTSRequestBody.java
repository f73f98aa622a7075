/*
 * Request body with two public fields, a text string and an int token, both set once by the
 * constructor.
 */
package com.ly.teacher.lyteacher.bean;

public class TTSRequestBody {
    public String text;
    public int SecretToken;

    public TTSRequestBody(String content, int token) {
        this.text = content;
        this.SecretToken = token;
    }
}
