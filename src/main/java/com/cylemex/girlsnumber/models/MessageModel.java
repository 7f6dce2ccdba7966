/*
 * Mutable holder for one message's text with sent and read flags; the empty constructor leaves
 * content null and both flags false.
 */
package com.cylemex.girlsnumber.models;

public class MessageModel {


    public String content;
    public boolean sent;
    public boolean read;

    public MessageModel() {
    }

    public MessageModel(String content, boolean sent, boolean read) {
        this.content = content;
        this.sent = sent;
        this.read = read;
    }
}
