package com.torrevel.seekingarrangement.models.retroreqmodels;

/**
 * One security answer in the body of save-security-answers: the question's id (0 for the member's
 * own question, whose text then goes along), the answer, and its order (1 or 2).
 */
public class Answer {
    private String text;
    private String answer;
    private int order;
    private int question_id;

    /** An answer to the member's own question. */
    public Answer(String text, String answer, int order, int questionId) {
        this.text = text;
        this.answer = answer;
        this.order = order;
        this.question_id = questionId;
    }

    /** An answer to one of the listed questions. */
    public Answer(String answer, int order, int questionId) {
        this.answer = answer;
        this.order = order;
        this.question_id = questionId;
    }
}
