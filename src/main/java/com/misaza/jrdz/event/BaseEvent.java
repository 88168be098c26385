/*
 * Mutable event whose action is fixed at construction, while the public tag, code and msg fields
 * are set afterward; code starts at 0.
 */
package com.misaza.jrdz.event;

public class BaseEvent {
    public  BaseEvent(String action) {
        this.action = action;
    }

    public String action;
    public String tag;
    public int code;
    public String msg;
}
