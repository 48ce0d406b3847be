/*
 * A plain holder: callers fill the list with setAnswers before it goes out as the request body.
 */
package com.torrevel.seekingarrangement.models.retroreqmodels;

import java.util.List;

/**
 * The body of save-security-answers: {answers: [...]}.
 */
public class SecStoreAnswer {
    private List<Answer> answers;

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }
}
