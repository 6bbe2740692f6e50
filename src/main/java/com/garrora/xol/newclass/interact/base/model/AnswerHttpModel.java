/*
 * Gson target for the answer response's data, holding one excitation with its type text and
 * integer value.
 */
package com.garrora.xol.newclass.interact.base.model;

/**
 * The server's answer to a submitted answer: the excitation it gives for it.
 */
public class AnswerHttpModel {
    public Excitation excitation;

    public static class Excitation {
        public String excitationType;
        public int excitationValue;
    }
}
