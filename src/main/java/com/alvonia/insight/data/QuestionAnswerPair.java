package com.alvonia.insight.data;

import java.io.Serializable;

/**
 * An answer of the user to a questionnaire.
 */
public class QuestionAnswerPair implements Serializable {
    public String Question = "";
    public String Answer = "";
}
