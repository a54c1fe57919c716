package com.telredex.linker.ui.activity_.meeting.gson;

/**
 * One live-room chat message: the sender's name and its content (text, plus extras for room
 * entries and rewards).
 */
public class ImMessage {
    public String from_name;
    public ContentBean content;

    public static class ContentBean {
        public String text;
        public ExtrasBean extras;
    }

    public static class ExtrasBean {
        public String type;
        public String redMoney;
    }
}
