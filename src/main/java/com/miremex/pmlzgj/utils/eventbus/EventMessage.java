package com.miremex.pmlzgj.utils.eventbus;

/**
 * Message posted on the global bus: msgType tells receivers what happened, message and name carry
 * text (for example a music path and its name), content any object (for example a Sticker).
 */
public class EventMessage {
    private int msgType;
    private String message;
    private String name;
    private Object content;

    public EventMessage() {
    }

    public EventMessage(int msgType) {
        this.msgType = msgType;
    }

    public EventMessage(String message) {
        this.message = message;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
