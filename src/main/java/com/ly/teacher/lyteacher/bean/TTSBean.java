/*
 * Maps a text-to-speech response. It holds an int code, a message and a nested DataBean of voice
 * URLs and sizes, all as public fields. Every DataBean field is a String, even the numeric ones.
 */
package com.ly.teacher.lyteacher.bean;

public class TTSBean {

    /**
     * Code : 1
     * Data : {"AEVoiceUrlNormal":"","BEVoiceUrlNormal":"","TTStext":"/api/Apptts/GetTTS","VoiceNormalDuration":"11500","VoiceNormalSize":"0","VoiceUrlNormal":"","VoiceUrlQuick":"","VoiceUrlSlow":""}
     * Message : 操作成功!
     */

    public int Code;
    public DataBean Data;
    public String Message;

    public static class DataBean {
        /**
         * AEVoiceUrlNormal :
         * BEVoiceUrlNormal :
         * TTStext : /api/Apptts/GetTTS
         * VoiceNormalDuration : 11500
         * VoiceNormalSize : 0
         * VoiceUrlNormal :
         * VoiceUrlQuick :
         * VoiceUrlSlow :
         */

        public String AEVoiceUrlNormal;
        public String BEVoiceUrlNormal;
        /**
         * The sample value is a request path, not spoken text.
         */
        public String TTStext;
        /**
         * The sample value "11500" is numeric text, so it has to be parsed before use.
         * VoiceNormalSize works the same way.
         */
        public String VoiceNormalDuration;
        public String VoiceNormalSize;
        /**
         * Normal, quick and slow variants are kept in separate URL fields. All of them were empty
         * in the sample.
         */
        public String VoiceUrlNormal;
        public String VoiceUrlQuick;
        public String VoiceUrlSlow;
    }
}
