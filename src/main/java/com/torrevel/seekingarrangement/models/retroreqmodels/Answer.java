package com.torrevel.seekingarrangement.models.retroreqmodels;

/**
 * One security answer. text holds the question of a custom question (question_id 0) only.
 */
public class Answer {

    public String text;
    public String answer;
    public int order;
    public int question_id;

    public Answer(String text, String answer, int order, int question_id) {
        this.text = text;
        this.answer = answer;
        this.order = order;
        this.question_id = question_id;
    }

    public Answer(String answer, int order, int question_id) {
        this(null, answer, order, question_id);
    }
}
