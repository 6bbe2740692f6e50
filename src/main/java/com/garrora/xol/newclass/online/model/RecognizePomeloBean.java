/*
 * Holds the message's status as a plain string, with no checks here.
 */
package com.garrora.xol.newclass.online.model;

/**
 * The body of a groupRecognize message.
 */
public class RecognizePomeloBean {
    public String status;
}
