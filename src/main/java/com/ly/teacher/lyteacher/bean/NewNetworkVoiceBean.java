/*
 * Holds a response with an int result code, a message and a Data payload made of a text string and
 * three audio URL strings named for normal, quick and slow speed.
 */
package com.ly.teacher.lyteacher.bean;

public class NewNetworkVoiceBean {

    private int Code;
    private String Message;
    /**
     * Data may be null when no payload was set, and getData returns it as stored, so callers check
     * it before reading the URLs.
     */
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Plain holder of four Strings with no checks; any of them may be null or empty, and the
     * setters store whatever they receive.
     */
    public static class DataBean {

        private String TTStext;
        private String VoiceUrlNormal;
        private String VoiceUrlQuick;
        private String VoiceUrlSlow;

        public String getTTStext() {
            return TTStext;
        }

        public void setTTStext(String TTStext) {
            this.TTStext = TTStext;
        }

        public String getVoiceUrlNormal() {
            return VoiceUrlNormal;
        }

        public void setVoiceUrlNormal(String VoiceUrlNormal) {
            this.VoiceUrlNormal = VoiceUrlNormal;
        }

        public String getVoiceUrlQuick() {
            return VoiceUrlQuick;
        }

        public void setVoiceUrlQuick(String VoiceUrlQuick) {
            this.VoiceUrlQuick = VoiceUrlQuick;
        }

        public String getVoiceUrlSlow() {
            return VoiceUrlSlow;
        }

        public void setVoiceUrlSlow(String VoiceUrlSlow) {
            this.VoiceUrlSlow = VoiceUrlSlow;
        }
    }
}
